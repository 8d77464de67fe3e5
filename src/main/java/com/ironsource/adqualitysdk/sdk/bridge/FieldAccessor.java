/*
 * Wraps one reflected Field, Collection or Map together with an owner object and a delegate
 * Invocable, and exposes them to callers by member name. faultTolerantInvoke hashes the requested
 * name and confirms the match against a string rebuilt by decodeString. It then reads or writes
 * the field, reports which backing kind is set, or returns the collection, map or delegate. Field
 * and value reads go through dispatch, which getField and getValue also use. decodeString runs a
 * 16-round block routine keyed by the table initKeyTable builds in the static initializer, with
 * steps supplied by methods loaded through DynamicLoader and cached in its methodCache. The static
 * counters are shared by every instance and rewritten by many methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FieldAccessor<T> extends ArgumentReader implements Command, Invocable<T> {

    /**
     * Set only by the Field constructor and left null by the other two, so hasField tells a field
     * accessor apart from a collection or map accessor.
     */
    public Field field;
    /**
     * Receiver for Field.get and Field.set; for collection and map accessors, dispatch hands this
     * object back as the value.
     */
    public final Object owner;
    /**
     * Stored as given and returned untouched when a caller asks for member index 8.
     */
    public final Invocable delegate;
    /**
     * Set only by the Collection constructor; faultTolerantInvoke returns it as is for index 5.
     */
    public Collection collection;
    /**
     * Set only by the Map constructor; faultTolerantInvoke returns it for index 7.
     */
    public Map map;

    /**
     * The four counters are shared static state. Each update adds a constant and takes the sum
     * modulo 128, so after the first write a counter holds 0 to 127. Instance methods and dispatch
     * write seedCounter and stateCounter, while decodeString writes altCounter and offsetCounter.
     */
    public static int seedCounter = 1;

    public static int stateCounter = 0;

    public static int altCounter = 0;

    public static int offsetCounter = 1;

    static {
        // Must run before anything calls decodeString, because the key table is read there; it
        // comes first in the static initializer for that reason.
        initKeyTable();
        ViewConfiguration.getScrollFriction();
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.lastIndexOf("", '0', 0, 0);
        KeyEvent.normalizeMetaState(0);
        ExpandableListView.getPackedPositionChild(0L);
        KeyEvent.getDeadChar(0, 0);
        android.os.Process.myTid();
        int next = seedCounter + 69;
        stateCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Has no initializer on purpose: an initializer here would run after the static block
     * (initializers run in textual order) and overwrite the table initKeyTable just built.
     */
    public static int[] keyTable;

    public static void initKeyTable() {
        // Needs exactly 18 entries: decodeString uses roundKey[0] to roundKey[15] in its 16 rounds
        // and roundKey[16] and roundKey[17] in the final step.
        keyTable = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    /**
     * Each constructor fills exactly one of field, collection or map and leaves the other two
     * null; the has* checks and dispatch rely on that to pick a branch.
     */
    public FieldAccessor(Field field, Object owner, Invocable delegate) {
        this.field = field;
        this.owner = owner;
        this.delegate = delegate;
    }

    public FieldAccessor(Collection collection, Object owner, Invocable delegate) {
        this.collection = collection;
        this.owner = owner;
        this.delegate = delegate;
    }

    public FieldAccessor(Map map, Object owner, Invocable delegate) {
        this.map = map;
        this.owner = owner;
        this.delegate = delegate;
    }

    /**
     * Returns false when field is null; for a non-null field, the outcome also follows the parity
     * of the counter value it has just advanced.
     */
    public final boolean hasField() {
        int next = seedCounter + 113;
        int counter = next % 128;
        stateCounter = counter;
        int parity = next % 2;
        Field field = this.field;
        boolean result = true;
        if ((field != null ? 1 : 0) != 0) {
            counter += 73;
            seedCounter = counter % 128;
            return (counter % 2 == 0 ? 26 : 48) != 48 ? false : result;
        }
        return false;
    }

    /**
     * A null collection gives false; for a non-null one the result depends on the parity of the
     * advanced counter, as in hasField.
     */
    public final boolean hasCollection() {
        int seed = seedCounter;
        int next = seed + 113;
        int counter = next % 128;
        stateCounter = counter;
        int parity = next % 2;
        if ((collection != null ? 0 : 17) != 0) {
            int step = seed + 71;
            stateCounter = step % 128;
            int stepParity = step % 2;
            return false;
        }
        counter += 41;
        seedCounter = counter % 128;
        if ((counter % 2 == 0 ? 46 : 34) != 46) {
            return true;
        }
        try {
            int quotient = 71 / 0;
            return true;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * A non-null map gives true directly; a null map gives false only on the odd-counter branch.
     */
    public final boolean hasMap() {
        int next = seedCounter + 21;
        int counter = next % 128;
        stateCounter = counter;
        int parity = next % 2;
        if ((this.map != null ? 1 : 0) != 1) {
            counter += 93;
            seedCounter = counter % 128;
            if ((counter % 2 == 0 ? 17 : 2) == 2) {
                return false;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    @Override
    public final Object faultTolerantInvoke(String member, List<Object> args, CallContext context) {
        try {
            int next = FieldAccessor.seedCounter + 111;
            FieldAccessor.stateCounter = next % 128;
            if (next % 2 == 0) {
                int hashCode = member.hashCode();
                // Starts at 6 because the 100472786 case keeps this value on a match, so that name
                // lands on hasMap without assigning it.
                int index = 6;
                int one = 1;
                // Every case follows the same pattern: build the encoded words, derive the
                // character count from a platform call, decode into decoded[0], and compare it
                // with member.
                switch (hashCode) {
                    case -2039060844:
                        {
                            int[] encoded = {-1768361362, 1284696213, 1940028443, -1982935334, -1926015962, -137005497,
                                    -487820986, -1536023938};
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int length = 13 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                            Object[] decoded = new Object[1];
                            // decodeString keeps only the first length characters, so length must
                            // not exceed twice the number of encoded words.
                            decodeString(length, encoded, decoded);
                            if (member.equals(((String) decoded[0]).intern())) {
                                index = 5;
                                break;
                            }
                            index = -1;
                            break;
                        }
                    case -1249356250:
                        {
                            int[] encoded = {1058750272, -776845016, 1647288708, -706354567};
                            int length = MotionEvent.axisFromString("") + 7;
                            Object[] decoded = new Object[1];
                            decodeString(length, encoded, decoded);
                            if (member.equals(((String) decoded[0]).intern())) {
                                index = 7;
                                break;
                            }
                            index = -1;
                            break;
                        }
                    case 100472786:
                        {
                            int[] encoded = {-687899094, -670156202, -716630953, 1615253063};
                            int length = -16777211 - Color.rgb(0, 0, 0);
                            Object[] decoded = new Object[1];
                            decodeString(length, encoded, decoded);
                            if (member.equals(((String) decoded[0]).intern())) {
                                break;
                            }
                            index = -1;
                            break;
                        }
                    case 429960040:
                        {
                            int[] encoded = {1927324988, -587390099, -1433699605, 363481566, 738803289, 1372040183};
                            int length = TextUtils.getOffsetBefore("", 0) + 12;
                            Object[] decoded = new Object[1];
                            decodeString(length, encoded, decoded);
                            if ((member.equals(((String) decoded[0]).intern()) ? 71 : 95) != 71) {
                                index = -1;
                                break;
                            }
                            index = 4;
                            break;
                        }
                    case 700591008:
                        {
                            int[] encoded = {1051048774, 940375079, 260583685, -998501780, 977279321, 1230564884};
                            int length = 9 - View.getDefaultSize(0, 0);
                            Object[] decoded = new Object[1];
                            decodeString(length, encoded, decoded);
                            if ((member.equals(((String) decoded[0]).intern()) ? 12 : 26) != 12) {
                                index = -1;
                                break;
                            }
                            index = 8;
                            break;
                        }
                    case 1406685743:
                        {
                            int[] encoded = {-1745780982, 1716983057, 1931216616, -642256713};
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int length = 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            Object[] decoded = new Object[1];
                            decodeString(length, encoded, decoded);
                            if ((member.equals(((String) decoded[0]).intern()) ? 96 : 49) != 49) {
                                index = 1;
                                break;
                            }
                            index = -1;
                            break;
                        }
                    case 1953253188:
                        {
                            int[] encoded = {-1371832172, -444780026, 786049221, 418150199};
                            int length = Color.blue(0) + 8;
                            Object[] decoded = new Object[1];
                            decodeString(length, encoded, decoded);
                            if (member.equals(((String) decoded[0]).intern())) {
                                index = 3;
                                break;
                            }
                            index = -1;
                            break;
                        }
                    case 1967798203:
                        {
                            int[] encoded = {1457381514, 1859191757, 1931216616, -642256713};
                            float maxVolume = AudioTrack.getMaxVolume();
                            int length = 9 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            Object[] decoded = new Object[1];
                            decodeString(length, encoded, decoded);
                            if (member.equals(((String) decoded[0]).intern())) {
                                index = 0;
                                break;
                            }
                            index = -1;
                            break;
                        }
                    case 2058833392:
                        {
                            int[] encoded = {-324873724, 1116231218, 768141391, -1724378330};
                            int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 7;
                            Object[] decoded = new Object[1];
                            decodeString(length, encoded, decoded);
                            if (member.equals(((String) decoded[0]).intern())) {
                                index = 2;
                                break;
                            }
                            index = -1;
                            break;
                        }
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0:
                        // Reads the current value through dispatch, passing this accessor's
                        // identity hash as the hash argument, just as getValue does.
                        return dispatch(new Object[]{this}, 2037269918, -2037269917,
                                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this))
                                .intValue());
                    case 1:
                        {
                            // The new value is argument 0, taken as a plain Object; Field.set
                            // rejects a value of the wrong type, and any exception from the write
                            // makes this case return null.
                            Object value = ArgumentReader.getArgument(args, 0, Object.class);
                            int step = FieldAccessor.seedCounter + 95;
                            FieldAccessor.stateCounter = step % 128;
                            int parity = step % 2;
                            // The write is only attempted when hasField reports a field; a
                            // collection or map accessor returns null without changing anything.
                            if (!!hasField()) {
                                try {
                                    field.set(owner, value);
                                } catch (Exception e) {
                                    return null;
                                }
                                int after = FieldAccessor.seedCounter + 125;
                                FieldAccessor.stateCounter = after % 128;
                                if ((after % 2 == 0 ? 0 : one) != 0) {
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                            }
                            return null;
                        }
                    case 2:
                        // Boxed to Boolean because the method returns Object.
                        return hasField();
                    case 3:
                        // Same selector pair as getField, so this returns the Field itself (null
                        // for collection and map accessors).
                        return (Field) dispatch(new Object[]{this}, 1843969198, -1843969198,
                                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this))
                                .intValue());
                    case 4:
                        {
                            // Boxed to Boolean before the parity check so the returned object is
                            // the answer hasCollection just gave.
                            Boolean present = hasCollection();
                            int step = FieldAccessor.seedCounter + 67;
                            FieldAccessor.stateCounter = step % 128;
                            if (step % 2 == 0) {
                                return present;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    case 5:
                        {
                            int seed = FieldAccessor.seedCounter;
                            int step = seed + 19;
                            FieldAccessor.stateCounter = step % 128;
                            if ((step % 2 != 0 ? 0 : one) != 0) {
                                seed += 77;
                                FieldAccessor.stateCounter = seed % 128;
                                int parity = seed % 2;
                                // Returned by reference, so callers that change it change this
                                // accessor's collection.
                                return collection;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    case 6:
                        return hasMap();
                    case 7:
                        {
                            int step = FieldAccessor.seedCounter + 103;
                            FieldAccessor.stateCounter = step % 128;
                            if ((step % 2 != 0 ? 0 : 11) != 11) {
                                try {
                                    int quotient = 54 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            // Returned by reference, like the collection in case 5.
                            return this.map;
                        }
                    case 8:
                        {
                            int step = FieldAccessor.stateCounter + 25;
                            int counter = step % 128;
                            FieldAccessor.seedCounter = counter;
                            if ((step % 2 != 0 ? 0 : one) != 0) {
                                try {
                                    int quotient = 11 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            counter += 93;
                            FieldAccessor.stateCounter = counter % 128;
                            int parity = counter % 2;
                            // Before returning delegate this case also writes seedCounter from
                            // stateCounter, the reverse of most other updates.
                            return delegate;
                        }
                    default:
                        {
                            // Unknown or colliding member names end here and yield null.
                            int step = FieldAccessor.stateCounter + 81;
                            FieldAccessor.seedCounter = step % 128;
                            int parity = step % 2;
                            return null;
                        }
                }
            }
            member.hashCode();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Every Throwable, including checked reflection exceptions, leaves unchanged through
            // rethrow rather than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes the given encoded words and stores the first {@code length} characters in {@code out[0]}.
     */
    public static void decodeString(int length, int[] encoded, Object[] out) {
        try {
            // CipherState carries the block position (index) and the two 32-bit halves (left,
            // right) between this method and the reflectively called helpers.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Two chars per encoded int. encoded must have an even length, because each block
            // reads encoded[index] and encoded[index + 1]; for example, 6 words give 3 blocks and
            // 12 chars, and length 10 keeps the first 10.
            char[] chars = new char[encoded.length * 2];
            int[] key = FieldAccessor.keyTable;
            // Cache key for the word-unmasking method "C". The first call loads it through
            // DynamicLoader and stores it in methodCache, and later calls reuse it without
            // loadClass.
            Integer unmaskMethodKey = -882440031;
            Throwable failure;
            decode: {
                // Each key word is replaced by the Integer that "C" returns for it, giving a fresh
                // unmasked array; keyTable itself is never changed.
                if (key != null) {
                    int next = offsetCounter + 15;
                    altCounter = next % 128;
                    int parity = next % 2;
                    int size = key.length;
                    int[] unmasked = new int[size];
                    for (int n = 0; n < size; n++) {
                        int step = offsetCounter + 107;
                        altCounter = step % 128;
                        int stepParity = step % 2;
                        int word = key[n];
                        int value;
                        try {
                            Object[] callArgs = {word};
                            Map cache = DynamicLoader.methodCache;
                            Object method = cache.get(unmaskMethodKey);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                        (char) (ImageFormat.getBitsPerPixel(0) + 1), 40 - TextUtils.indexOf("", '0')))
                                        .getMethod("C", int.class);
                                cache.put(unmaskMethodKey, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            // A failure while unmasking leaves the labelled block and reaches the
                            // rethrow tail, skipping the decode entirely.
                            break decode;
                        }
                        unmasked[n] = value;
                    }
                    key = unmasked;
                }
                // The number of round keys comes from the unmasked copy; with an 18-entry table
                // that is 18.
                int size = key.length;
                int[] roundKey = new int[size];
                // keyTable is unmasked a second time into a separate array, and that array is
                // copied into roundKey. roundKey is therefore private to this call, and mixKey's
                // changes to it never reach keyTable.
                int[] source = FieldAccessor.keyTable;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] unmasked = new int[sourceLength];
                    for (int n = 0; n < sourceLength; n++) {
                        int word = source[n];
                        int value;
                        try {
                            Object[] callArgs = {word};
                            Map cache = DynamicLoader.methodCache;
                            Object method = cache.get(unmaskMethodKey);
                            if (method == null) {
                                int green = Color.green(0);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) DynamicLoader.loadClass(green,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        40 - (byte) KeyEvent.getModifierMetaStateMask())).getMethod("C", int.class);
                                cache.put(unmaskMethodKey, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        unmasked[n] = value;
                    }
                    source = unmasked;
                }
                // Both arrays come from keyTable, so source is as long as size and the copy cannot
                // run past its end.
                System.arraycopy(source, 0, roundKey, 0, size);
                state.index = 0;
                // Each pass turns one 64-bit block (two encoded ints) into four chars.
                blocks: while (true) {
                    int index = state.index;
                    if ((index < encoded.length ? 0 : 1) != 1) {
                        int first = encoded[index];
                        // Each int splits into its high and low 16 bits; the char cast makes the
                        // low half unsigned, so (high << 16) + low rebuilds the int. For example,
                        // 0x00410042 gives block[0] = 0x0041 and block[1] = 0x0042.
                        char high0 = block[0] = (char) (first >> 16);
                        char low0 = block[1] = (char) first;
                        index++;
                        int second = encoded[index];
                        char high1 = block[2] = (char) (second >> 16);
                        char low1 = block[3] = (char) second;
                        state.left = (high0 << 16) + low0;
                        state.right = (high1 << 16) + low1;
                        // mixKey runs on roundKey before and after every block, so the key
                        // schedule for a block depends on how many blocks came before it.
                        CipherState.mixKey(roundKey);
                        int round = 0;
                        // Sixteen Feistel-style rounds: left is XORed with roundKey[round], passed
                        // through mixWord and the reflective "z" step, and then the halves swap.
                        while ((round < 16 ? 0 : 1) == 0) {
                            int step = altCounter + 97;
                            offsetCounter = step % 128;
                            if ((step % 2 == 0 ? 1 : 0) != 0) {
                                int mixed = CipherState.mixWord(state.left |= roundKey[round]);
                                int value;
                                try {
                                    Object[] callArgs = new Object[4];
                                    callArgs[3] = state;
                                    callArgs[2] = state;
                                    callArgs[1] = mixed;
                                    callArgs[0] = state;
                                    Map cache = DynamicLoader.methodCache;
                                    // "z" has its own cache key, so it is loaded once per process
                                    // no matter which branch loads it first.
                                    Object method = cache.get(574736634);
                                    if (method == null) {
                                        int classIndex = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        method = ((Class) DynamicLoader.loadClass(classIndex,
                                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 40))
                                                .getMethod("z", Object.class, int.class, Object.class, Object.class);
                                        cache.put(574736634, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = value;
                                round += 100;
                                continue;
                            }
                            int mixed = CipherState.mixWord(state.left ^= roundKey[round]);
                            int value;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Map cache = DynamicLoader.methodCache;
                                Object method = cache.get(574736634);
                                if (method == null) {
                                    method = ((Class) DynamicLoader.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            41 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                            .getMethod("z", Object.class, int.class, Object.class, Object.class);
                                    cache.put(574736634, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                            round++;
                        }
                        // The final step XORs the pre-swap left with roundKey[16] as the new
                        // right, and the old right with roundKey[17] as the new left. The >>>
                        // shifts keep the high chars unsigned.
                        int left = state.left;
                        int right = state.right;
                        int newRight = left ^ roundKey[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKey[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        CipherState.mixKey(roundKey);
                        // Chars are written at twice the word position, so the block starting at
                        // word 2 fills chars 4 to 7.
                        int offset = state.index * 2;
                        chars[offset] = block[0];
                        chars[offset + 1] = block[1];
                        chars[offset + 2] = block[2];
                        chars[offset + 3] = block[3];
                        // The shown code only increments a local copy of the index and never
                        // advances state.index itself. The loop ends only when the reflective "A"
                        // call moves state.index up to encoded.length or past it.
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Map cache = DynamicLoader.methodCache;
                            Object method = cache.get(-980079902);
                            if (method == null) {
                                int argb = Color.argb(0, 0, 0, 0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) DynamicLoader.loadClass(argb,
                                        (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 41))
                                        .getMethod("A", Object.class, Object.class);
                                cache.put(-980079902, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Only the first length chars form the result; a length above chars.length
                    // makes the String constructor throw StringIndexOutOfBoundsException.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by the invoked method in
            // InvocationTargetException, so the cause is thrown when present and the caught
            // throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Field getField() {
        try {
            return (Field) dispatch(new Object[]{this}, 1843969198, -1843969198,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final T getValue() {
        try {
            return (T) dispatch(new Object[]{this}, 2037269918, -2037269917,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns either the accessor's field or its current value, depending on the selector arguments.
     */
    public static Object dispatch(Object[] args, int selector, int offset, int hash) {
        int notOffset = ~offset;
        int notHash = ~hash;
        Object result;
        if ((~(selector | hash) | ~(~selector | notHash) | ~(offset | hash)) * 831
                + (~(notOffset | selector | hash) * -1662 + ((~(notOffset | notHash) | ~(selector | offset | hash)) * -831 + (offset * 832 + selector * -830))) != 1) {
            FieldAccessor accessor = (FieldAccessor) args[0];
            int next = stateCounter + 33;
            int counter = seedCounter = next % 128;
            int parity = next % 2;
            // Returns the raw field reference, which is null for collection and map accessors.
            result = accessor.field;
            int after = counter + 19;
            stateCounter = after % 128;
            int afterParity = after % 2;
        } else {
            FieldAccessor accessor = (FieldAccessor) args[0];
            // Value branch: a field accessor reads Field.get(owner), for which Java ignores the
            // receiver on static fields. Any exception from the read falls through to null.
            boolean hasField = accessor.hasField();
            result = accessor.owner;
            if (hasField) {
                int next = seedCounter + 91;
                stateCounter = next % 128;
                int parity = next % 2;
                try {
                    return accessor.field.get(result);
                } catch (Exception ignored) {}
            } else if (!!accessor.hasCollection() || (accessor.hasMap() ? 35 : 12) == 35) {
                int next = seedCounter + 111;
                stateCounter = next % 128;
                if ((next % 2 != 0 ? 38 : 16) != 38) {
                    return result;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // An accessor with no field, collection or map, or one whose field read failed, yields
            // null.
            result = null;
        }
        return result;
    }

    /**
     * Uses an unchecked cast to an inferred unchecked type, so checked throwables propagate
     * without being declared or wrapped. The RuntimeException return type lets callers write throw
     * rethrow(t) to end a path; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
