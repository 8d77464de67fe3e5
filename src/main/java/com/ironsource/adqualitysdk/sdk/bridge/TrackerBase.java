/*
 * Forms one link in a chain of JsonFieldWriter objects. Each write callback first fills default
 * fields into the JSONObject: an event name from the subclass's eventName and an extra value from
 * ExtraValueProvider. It then logs a tag, the class name and the JSON, and forwards the same call
 * unchanged to the next writer, falling back to a per-instance NoOpJsonWriter when none is set.
 * Log tags and messages are built at runtime by two static decoders, which look up helper methods
 * reflectively and cache them in ReflectionCache.cache under fixed int keys. setNext and
 * writeRawKeyed both go through dispatchBridge, which picks its branch from an arithmetic test on
 * its selector arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * K is the key type and T the value type of the chain; only T is interpreted here, through
 * eventName, while keys and the extra four-argument object are passed through untouched.
 */
public abstract class TrackerBase<K, T> implements JsonFieldWriter<K, T> {
    /**
     * Source character table for decodeString: each call copies a window out of it after
     * optionally passing every char through a cached reflective transform.
     */
    public static char[] decodeChars;
    /**
     * Passed as the second int argument to decodeRotated's per-character reflective transform, so
     * every decodeRotated call shares this one key.
     */
    public static int decodeKey;
    /**
     * These shared counters are moved by fixed additions and stored modulo 128, so from their
     * non-negative starting values they stay within 0 to 127; they are static and therefore shared
     * by every tracker in the process.
     */
    public static int sequenceIndex;
    public static int decodeIndex;
    public static int decodeSlot;
    public static int rotationSlot;
    /**
     * Downstream writer that receives every forwarded call; it is only assigned inside
     * dispatchBridge (reached from setNext) and read through getNext, which substitutes noOpWriter
     * while it is null.
     */
    public JsonFieldWriter<K, T> next;
    /**
     * Created once per tracker, so forwarding after getNext never needs a null check.
     */
    public final NoOpJsonWriter noOpWriter = new NoOpJsonWriter();

    static {
        // Both slots are set before initKeys so the counters start from 1 rather than the default
        // 0.
        rotationSlot = 1;
        decodeSlot = 1;
        // Must run before any decoder call, because decodeString reads decodeChars and
        // decodeRotated reads decodeKey.
        initKeys();
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getGlobalActionKeyTimeout();
        int i = TrackerBase.sequenceIndex + 7;
        rotationSlot = i % 128;
        if ((i % 2 == 0 ? 91 : 20) == 91) {
            throw null;
        }
    }

    // Decodes an obfuscated string through the reflective char transforms and stores it in out[0].
    public static void decodeString(String s, boolean reverse, int[] params, Object[] out) {
        // Every failure, including ones from the reflective calls, ends in the outer catch and
        // leaves through sneakyThrow, so callers see the original throwable without a throws
        // clause.
        try {
            int i = decodeIndex + 75;
            decodeSlot = i % 128;
            if (i % 2 != 0) {
                byte[] bytes = s.getBytes("");
                IntBox cursor = new IntBox();
                // params carries four values in a fixed order: the start index into the table, the
                // output length, a per-char subtraction amount and the count handed to the mix
                // step.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int mixCount = params[3];
                char[] table = TrackerBase.decodeChars;
                Throwable error;
                decode: {
                    // The table transform runs only for a non-null table; each char is passed as
                    // an int to a one-int reflective method and its Character result replaces it
                    // in a fresh array, leaving decodeChars itself unchanged.
                    if ((table != null ? 1 : 0) != 0) {
                        int i5 = decodeIndex + 107;
                        decodeSlot = i5 % 128;
                        int i6 = i5 % 2;
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            int i8 = decodeSlot + 27;
                            decodeIndex = i8 % 128;
                            int i9 = i8 % 2;
                            char ch = table[j];
                            char charValue;
                            try {
                                Object[] args = {(int) ch};
                                Map map = ReflectionCache.cache;
                                // The Method is resolved once through ReflectionCache.loadClass
                                // and then kept in the shared map under this int key, so later
                                // calls skip the lookup.
                                Object method = map.get(-881337764);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0), (char) View.getDefaultSize(0, 0),
                                            40 - ExpandableListView.getPackedPositionChild(0L)))
                                            .getMethod("", int.class);
                                    map.put(-881337764, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                error = ex;
                                break decode;
                            }
                            decodedTable[j] = charValue;
                        }
                        table = decodedTable;
                    }
                    // Only the window from start to start plus length is decoded; a window that
                    // runs past the table end makes System.arraycopy throw, which surfaces through
                    // sneakyThrow.
                    char[] chars = new char[length];
                    System.arraycopy(table, start, chars, 0, length);
                    // Each position is combined with the previously produced char: a byte value of
                    // 1 picks one two-int method and any other value picks a different one, so the
                    // byte array acts as a per-position selector between the two transforms.
                    if (bytes != null) {
                        char[] mixed = new char[length];
                        cursor.value = 0;
                        char previous = '\0';
                        while (true) {
                            int pos = cursor.value;
                            if (pos >= length) {
                                break;
                            }
                            if (bytes[pos] == 1) {
                                char current = chars[pos];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map map = ReflectionCache.cache;
                                    Object method = map.get(1862837516);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                                (char) (-1 - TextUtils.lastIndexOf("", '0')),
                                                40 - (byte) KeyEvent.getModifierMetaStateMask());
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = owner.getMethod("", types);
                                        map.put(1862837516, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    error = ex;
                                    break decode;
                                }
                                mixed[pos] = charValue;
                            } else {
                                char current = chars[pos];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map map = ReflectionCache.cache;
                                    Object method = map.get(230381263);
                                    if (method == null) {
                                        int first = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                        char second = (char) Color.alpha(0);
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class owner = (Class) ReflectionCache.loadClass(first, second,
                                                41 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = owner.getMethod("", types);
                                        map.put(230381263, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    error = ex;
                                    break decode;
                                }
                                mixed[pos] = charValue;
                                int i6 = decodeIndex + 59;
                                decodeSlot = i6 % 128;
                                int i7 = i6 % 2;
                            }
                            // The freshly written output char becomes the previous char for the
                            // next position, so each result depends on the one before it, starting
                            // from the zero char.
                            previous = mixed[cursor.value];
                            // The loop has no increment of its own; it relies on this reflective
                            // call, which receives the cursor twice, to move cursor.value forward.
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map map = ReflectionCache.cache;
                                Object method = map.get(-249786610);
                                if (method == null) {
                                    int first = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                                    char second = (char) ExpandableListView.getPackedPositionGroup(0L);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.loadClass(first, second,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-249786610, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                error = ex;
                                break decode;
                            }
                            int i6 = decodeSlot + 59;
                            decodeIndex = i6 % 128;
                            int i7 = i6 % 2;
                        }
                        chars = mixed;
                    }
                    // The mix step runs only for a positive count; it is handed chars and a
                    // same-length scratch buffer.
                    if (mixCount > 0) {
                        char[] mixBuffer = new char[length];
                        ArrayHelpers.ArrayCopier.mix(chars, 0, mixBuffer, 0, length, length, mixCount, mixBuffer, 0, chars, mixCount, mixBuffer, mixCount, chars, 0);
                    }
                    // Reversal writes chars[length - pos - 1] into position pos, so for length 3
                    // the input "abc" becomes "cba".
                    if (reverse) {
                        int i5 = decodeSlot + 49;
                        decodeIndex = i5 % 128;
                        char[] reversed;
                        if (i5 % 2 != 0) {
                            reversed = new char[length];
                            cursor.value = 1;
                        } else {
                            reversed = new char[length];
                            cursor.value = 0;
                        }
                        while (true) {
                            int pos = cursor.value;
                            if (pos >= length) {
                                break;
                            }
                            reversed[pos] = chars[length - pos - 1];
                            pos++;
                            cursor.value = pos;
                        }
                        chars = reversed;
                    }
                    // Each char is lowered by params[2]; with a shift of 3, 'd' becomes 'a'.
                    if (shift > 0) {
                        int i5 = decodeSlot + 15;
                        decodeIndex = i5 % 128;
                        int i6 = i5 % 2;
                        cursor.value = 0;
                        while (true) {
                            int pos = cursor.value;
                            if ((pos < length ? 45 : 35) == 35) {
                                break;
                            }
                            chars[pos] -= params[2];
                            pos++;
                            cursor.value = pos;
                            int i8 = decodeIndex + 43;
                            decodeSlot = i8 % 128;
                            int i9 = i8 % 2;
                        }
                    }
                    // The result is returned through out[0] because the method itself is void;
                    // callers pass a one-element array and read slot 0.
                    out[0] = new String(chars);
                    return;
                }
                // Reflection wraps failures of the invoked method, so the cause is rethrown when
                // present and the wrapper is rethrown only when there is none.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the log line for one forwarded write: a tag from decodeRotated, then a format string
     * from decodeString filled with the concrete class name and the method tag, passed to
     * Logger.log together with the JSON and the current wall-clock time.
     */
    public final void logEvent(String method, JSONObject json) {
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The sign of the thread clock reading is added to 13, so any reading of 0 or more gives a
        // length of 14.
        int length = (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1) + 13;
        int rotation = 12 - ExpandableListView.getPackedPositionGroup(0L);
        int offset = 231 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] objArr = new Object[1];
        decodeRotated(length, "", rotation, offset, objArr);
        String tag = ((String) objArr[0]).intern();
        // getClass returns the runtime subclass, so the logged name identifies the concrete
        // tracker rather than TrackerBase.
        StringBuilder builder = new StringBuilder().append(getClass().getName());
        int[] params = {};
        Object[] objArr2 = new Object[1];
        decodeString("", false, params, objArr2);
        Logger.log(new Object[]{tag, Strings.StringFormatter.format((String) objArr2[0], builder, method), json}, 891112307, -891112307,
                (int) System.currentTimeMillis());
        int i3 = sequenceIndex + 33;
        rotationSlot = i3 % 128;
        int i4 = i3 % 2;
    }

    // Decodes an obfuscated string by offsetting, rotating and reversing its chars; stores it in out[0].
    public static void decodeRotated(int length, String s, int rotation, int offset, Object[] out) {
        try {
            int i3 = decodeIndex + 99;
            decodeSlot = i3 % 128;
            char[] source;
            if ((i3 % 2 == 0 ? 23 : 33) != 23) {
                source = s.toCharArray();
            } else {
                source = s.toCharArray();
                int trap = 28 / 0;
            }
            // CharCursor holds the loop position, the char just read and the rotation amount, so
            // the reflective helpers that receive the cursor can see and change all three.
            CharCursor cursor = new CharCursor();
            char[] decoded = new char[length];
            cursor.pos = 0;
            Throwable error;
            while (true) {
                int pos = cursor.pos;
                if ((pos < length ? 64 : 91) != 91) {
                    // Each source char is first raised by offset, then passed with decodeKey to a
                    // two-int reflective method whose Character result replaces it.
                    char c = decoded[pos] = (char) (offset + (cursor.current = source[pos]));
                    int key = TrackerBase.decodeKey;
                    Map map;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) c;
                        map = ReflectionCache.cache;
                        Object method = map.get(1402987162);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                    (char) TextUtils.getTrimmedLength(""), 41 - KeyEvent.getDeadChar(0, 0));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = owner.getMethod("", types);
                            map.put(1402987162, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable ex) {
                        error = ex;
                        break;
                    }
                    decoded[pos] = charValue;
                    // As in decodeString, this call receives the cursor twice and is the only
                    // thing that advances cursor.pos, so the loop ends only through it.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = map.get(-67213287);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 1),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 41))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-67213287, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable ex) {
                        error = ex;
                        break;
                    }
                    int i5 = decodeIndex + 9;
                    decodeSlot = i5 % 128;
                    int i6 = i5 % 2;
                    continue;
                }
                // A positive rotation moves the first rotation chars to the end, a left rotation:
                // for length 5, "abcde" with rotation 2 becomes "cdeab".
                if ((rotation > 0 ? 68 : 71) != 71) {
                    cursor.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int tailShift = cursor.shift;
                    // The copy is taken first because both arraycopy calls read from the original
                    // order while writing into decoded.
                    System.arraycopy(copy, 0, decoded, length - tailShift, tailShift);
                    int headShift = cursor.shift;
                    System.arraycopy(copy, headShift, decoded, 0, length - headShift);
                }
                int i5 = decodeSlot + 7;
                decodeIndex = i5 % 128;
                int i6 = i5 % 2;
                // The rotated chars are then reversed, so the example above ends as "baedc" in
                // out[0].
                char[] reversed = new char[length];
                cursor.pos = 0;
                while (true) {
                    int index = cursor.pos;
                    if (index >= length) {
                        out[0] = new String(reversed);
                        return;
                    }
                    reversed[index] = decoded[length - index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map map = ReflectionCache.cache;
                        Object method = map.get(-67213287);
                        if (method == null) {
                            int first = -1 - ImageFormat.getBitsPerPixel(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(first,
                                    (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    42 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-67213287, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable ex) {
                        error = ex;
                        break;
                    }
                }
                break;
            }
            // Reached only after a reflective failure breaks out of a loop; the cause is unwrapped
            // the same way as in decodeString.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resets the decoder inputs that the static initializer relies on; running it again restores
     * the same table and key.
     */
    public static void initKeys() {
        decodeChars = new char[]{};
        decodeKey = -388451239;
    }

    // The mixed expression over the selector arguments chooses between the two bridged operations.
    public static Object dispatchBridge(Object[] args, int selectorA, int selectorB, int selectorC) {
        // Worked bit by bit, the whole expression on the next lines equals selectorA + selectorB
        // for every selectorC, since every combined term cancels down to that sum.
        int i3 = selectorA | selectorB;
        int i4 = ~selectorA;
        int i5 = i4 | ~selectorC;
        int i6 = ~(selectorC | i3);
        // So the first branch runs when the sum is not 1: setNext passes -2006119491 and
        // 2006119491, summing to 0, and stores the writer; writeRawKeyed passes -1796289996 and
        // 1796289997, summing to 1, and takes the else branch.
        if ((~(i5 | selectorB) | i6) * 502 + ((~(~selectorB | i4) | ~i5 | i6) * -502 + (i3 * -502 + (selectorB * 503 + selectorA * 503))) != 1) {
            TrackerBase tracker = (TrackerBase) args[0];
            JsonFieldWriter writer = (JsonFieldWriter) args[1];
            int slot = TrackerBase.rotationSlot;
            int i7 = slot + 83;
            sequenceIndex = i7 % 128;
            int i8 = i7 % 2;
            // This is the only assignment of next, so setNext replaces any earlier downstream
            // writer rather than appending to it.
            tracker.next = writer;
            int i9 = slot + 111;
            sequenceIndex = i9 % 128;
            int i10 = i9 % 2;
        } else {
            TrackerBase tracker = (TrackerBase) args[0];
            JSONObject json = (JSONObject) args[1];
            Object keyObj = args[2];
            Object obj = args[3];
            Object value = args[4];
            int i7 = TrackerBase.rotationSlot + 55;
            sequenceIndex = i7 % 128;
            int i8 = i7 % 2 != 0 ? 1 : 0;
            // The else branch follows the same fill, log, forward order as the other write
            // methods, reading the tracker, JSON, key, extra object and value from fixed slots 0
            // to 4 of args.
            tracker.putDefaultFields(json, value);
            Object method;
            if (i8 != 1) {
                int[] params = {};
                Object[] objArr = new Object[1];
                decodeString("", false, params, objArr);
                method = objArr[0];
            } else {
                int[] params = {};
                Object[] objArr = new Object[1];
                decodeString("", false, params, objArr);
                method = objArr[0];
            }
            tracker.logEvent(((String) method).intern(), json);
            // Forwarding uses writeRawKeyed on the next writer, so the raw keyed call keeps its
            // own kind all the way down the chain.
            tracker.getNext().writeRawKeyed(json, keyObj, obj, value);
        }
        return null;
    }

    /**
     * Returns the stored downstream writer, or this tracker's noOpWriter while none is set, so
     * every forward call has a target.
     */
    public final JsonFieldWriter<K, T> getNext() {
        int slot = TrackerBase.rotationSlot;
        int i = slot + 91;
        TrackerBase.sequenceIndex = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 != 0 ? 1 : 0) == 0) {
            JsonFieldWriter<K, T> current = next;
            if ((current == null ? 1 : i2) != 1) {
                return current;
            }
            slot += 97;
            TrackerBase.sequenceIndex = slot % 128;
            int i3 = slot % 2;
            return noOpWriter;
        }
        throw null;
    }

    /**
     * Fills in the event and extra fields only when they are missing, so values already present in
     * the JSON, for example from an earlier link in the chain, are never overwritten.
     */
    public final void putDefaultFields(JSONObject json, Object value) {
        int i = rotationSlot + 15;
        TrackerBase.sequenceIndex = i % 128;
        int i1 = i % 2;
        JSONException error;
        putValues: {
            // The event name comes from the subclass's eventName applied to the value cast to T; a
            // value of the wrong type fails there with a ClassCastException, which this method
            // does not catch.
            if (!json.has(JsonKeys.EVENT)) {
                int i2 = rotationSlot + 105;
                TrackerBase.sequenceIndex = i2 % 128;
                int i3 = i2 % 2;
                try {
                    json.put(JsonKeys.EVENT, eventName((T) value));
                } catch (JSONException ex) {
                    error = ex;
                    break putValues;
                }
                if ((i3 != 0 ? 0 : 1) != 1) {
                    throw null;
                }
            }
            // When the extra field is already present the method returns at once; otherwise it
            // puts ExtraValueProvider's value and returns.
            if ((!json.has(JsonKeys.EXTRA) ? 28 : 51) == 51) {
                return;
            }
            int i2 = TrackerBase.sequenceIndex + 107;
            rotationSlot = i2 % 128;
            int i3 = i2 % 2;
            try {
                json.put(JsonKeys.EXTRA, ExtraValueProvider.get());
                return;
            } catch (JSONException ex) {
                error = ex;
            }
        }
        // A JSONException from either put ends here; it is logged with a decoded tag and message
        // instead of being rethrown, so the write continues with whatever fields were added.
        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 14;
        int rotation = ExpandableListView.getPackedPositionChild(0L) + 13;
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset = 231 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] objArr = new Object[1];
        decodeRotated(length, "", rotation, offset, objArr);
        String tag = ((String) objArr[0]).intern();
        int[] params = {};
        Object[] objArr2 = new Object[1];
        decodeString("", true, params, objArr2);
        Logger.log(tag, ((String) objArr2[0]).intern(), error);
    }

    /**
     * Fills defaults, logs under a tag from decodeRotated, then forwards the same arguments to the
     * next writer's writeField; the log therefore shows the JSON after defaults but before any
     * downstream changes.
     */
    @Override
    public final void writeField(JSONObject json, K keyObj, T value) {
        int i = TrackerBase.sequenceIndex + 77;
        rotationSlot = i % 128;
        int i1 = i % 2;
        putDefaultFields(json, value);
        int length = 13 - (android.os.Process.myPid() >> 22);
        int rotation = ExpandableListView.getPackedPositionChild(0L) + 8;
        int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 228;
        Object[] objArr = new Object[1];
        decodeRotated(length, "", rotation, offset, objArr);
        logEvent(((String) objArr[0]).intern(), json);
        // Forwarding happens after this link's own fields and log, so links further down see the
        // fields this one added.
        getNext().writeField(json, keyObj, value);
        int i5 = rotationSlot + 47;
        TrackerBase.sequenceIndex = i5 % 128;
        if ((i5 % 2 != 0 ? 6 : 37) == 37) {
            return;
        }
        throw null;
    }

    /**
     * Supplies the value stored under the event key, and is called only when that key is absent
     * from the JSON.
     */
    public abstract String eventName(T value);

    /**
     * Same fill, log and forward order as writeField, except that the tag comes from decodeString;
     * both branches of the parity check decode with the same arguments.
     */
    @Override
    public void writeEntry(JSONObject json, K keyObj, T value) {
        int i = sequenceIndex + 35;
        rotationSlot = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        putDefaultFields(json, value);
        Object method;
        if (i1 != 1) {
            int[] params = {};
            Object[] objArr = new Object[1];
            decodeString("", false, params, objArr);
            method = objArr[0];
        } else {
            int[] params = {};
            Object[] objArr = new Object[1];
            decodeString("", false, params, objArr);
            method = objArr[0];
        }
        logEvent(((String) method).intern(), json);
        getNext().writeEntry(json, keyObj, value);
    }

    /**
     * Differs from writeEntry only in that the reverse flag for the tag depends on the parity of
     * the counter step, so the same call can be logged under either decoding.
     */
    @Override
    public void writeKey(JSONObject json, K keyObj, T value) {
        int i = sequenceIndex + 23;
        rotationSlot = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        putDefaultFields(json, value);
        Object method;
        if (i1 != 1) {
            int[] params = {};
            Object[] objArr = new Object[1];
            decodeString("", false, params, objArr);
            method = objArr[0];
        } else {
            int[] params = {};
            Object[] objArr = new Object[1];
            decodeString("", true, params, objArr);
            method = objArr[0];
        }
        logEvent(((String) method).intern(), json);
        getNext().writeKey(json, keyObj, value);
        int i2 = sequenceIndex + 27;
        rotationSlot = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The extra object is not read by this link; it is handed unchanged to the next writer's
     * writeKeyed.
     */
    @Override
    public final void writeKeyed(JSONObject json, K keyObj, Object obj, T value) {
        int i = sequenceIndex + 95;
        rotationSlot = i % 128;
        int i1 = i % 2;
        putDefaultFields(json, value);
        int[] params = {};
        Object[] objArr = new Object[1];
        decodeString("", true, params, objArr);
        logEvent(((String) objArr[0]).intern(), json);
        getNext().writeKeyed(json, keyObj, obj, value);
        int i2 = rotationSlot + 75;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Uses decodeRotated for its tag, with length, rotation and offset each derived from a sign
     * comparison on a platform value plus a constant.
     */
    @Override
    public final void writeRaw(JSONObject json, K keyObj, T value) {
        int i = rotationSlot + 87;
        TrackerBase.sequenceIndex = i % 128;
        int i1 = i % 2;
        putDefaultFields(json, value);
        float maxVolume = AudioTrack.getMaxVolume();
        int rotation = (byte) KeyEvent.getModifierMetaStateMask() + 9;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 222;
        Object[] objArr = new Object[1];
        decodeRotated((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8, "", rotation, offset,
                objArr);
        logEvent(((String) objArr[0]).intern(), json);
        getNext().writeRaw(json, keyObj, value);
        int i4 = rotationSlot + 121;
        TrackerBase.sequenceIndex = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : 1) != 0) {
            int trap = 25 / 0;
            return;
        }
    }

    /**
     * Delegates to dispatchBridge with selectors that sum to 1, so the else branch fills defaults,
     * logs and forwards this call; the third selector comes from a reflective call on System that
     * receives this tracker.
     */
    @Override
    public final void writeRawKeyed(JSONObject json, K keyObj, Object obj, T value) {
        try {
            dispatchBridge(new Object[]{this, json, keyObj, obj, value}, -1796289996, 1796289997,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Delegates to dispatchBridge with selectors that sum to 0, which stores next; passing null
     * makes getNext fall back to the NoOpJsonWriter.
     */
    public final void setNext(JsonFieldWriter<K, T> next) {
        try {
            dispatchBridge(new Object[]{this, next}, -2006119491, 2006119491,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same pattern as writeEntry, with the tag decoded once without reversal before forwarding to
     * writeValue.
     */
    @Override
    public final void writeValue(JSONObject json, K keyObj, T value) {
        int i = rotationSlot + 27;
        TrackerBase.sequenceIndex = i % 128;
        int i1 = i % 2;
        putDefaultFields(json, value);
        int[] params = {};
        Object[] objArr = new Object[1];
        decodeString("", false, params, objArr);
        logEvent(((String) objArr[0]).intern(), json);
        getNext().writeValue(json, keyObj, value);
        int i2 = TrackerBase.sequenceIndex + 43;
        rotationSlot = i2 % 128;
        if ((i2 % 2 == 0 ? 60 : 1) == 1) {
            return;
        }
        throw null;
    }

    /**
     * Mirrors writeKeyed with a reversed tag decoding; the extra object again passes through
     * untouched to writeValueKeyed.
     */
    @Override
    public final void writeValueKeyed(JSONObject json, K keyObj, Object obj, T value) {
        int i = sequenceIndex + 25;
        rotationSlot = i % 128;
        int i1 = i % 2;
        putDefaultFields(json, value);
        int[] params = {};
        Object[] objArr = new Object[1];
        decodeString("", true, params, objArr);
        logEvent(((String) objArr[0]).intern(), json);
        getNext().writeValueKeyed(json, keyObj, obj, value);
        int i2 = rotationSlot + 41;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast to E lets a checked throwable pass through; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...) so the compiler sees their
        // path end.
        throw (E) thrown;
    }
}
