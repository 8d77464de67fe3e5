/*
 * CallOptions is a mutable settings holder with two integer flag words and an option toggle and
 * value that it inherits, plus a class type, its own flags word, an enabled switch and a list of
 * classes. FieldKeyProvider is a chaining builder that owns one CallOptions and edits it in place,
 * either through its direct methods or through execute, which takes an operation name and an
 * argument list. Both execute and build go through the static dispatch, whose branch depends on
 * the sum of its selector and salt arguments: 0 returns the builder's CallOptions, and 1 runs a
 * named operation. Operation names are matched first by hash code and then against strings
 * produced by decode. Most builder methods also advance the class-wide counters branchToggle and
 * branchCounter, which all builders share.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the settings that the builder assembles; the inherited fields primaryFlags,
 * secondaryFlags, optionEnabled and optionValue are set here alongside the fields declared below.
 */
public class CallOptions extends ConfigBase {
    /**
     * Filled one entry at a time by the builder's add-class operation; duplicates are kept because
     * it is a plain list, and reset empties it rather than replacing it.
     */
    public final ArrayList<Class> classes = new ArrayList();
    public Class type;
    /**
     * Replaced as a whole by the builder's set-flags operation, unlike primaryFlags, which the
     * builder ORs into.
     */
    public int flags;
    /**
     * Defaults to true in both the constructor and reset, so a fresh or reset options object is
     * enabled.
     */
    public boolean enabled;

    /**
     * Sets the same defaults as reset; if a default changes, change it in both places so that a
     * reset object matches a new one.
     */
    public CallOptions() {
        primaryFlags = 0;
        secondaryFlags = 0;
        optionEnabled = false;
        optionValue = 0;
        type = null;
        flags = 0;
        enabled = true;
        classes.clear();
    }

    /**
     * Restores every field to the constructor defaults on this same instance, so anyone already
     * holding this CallOptions, including a builder's earlier build result, sees the cleared
     * state.
     */
    public final void reset() {
        primaryFlags = 0;
        secondaryFlags = 0;
        optionEnabled = false;
        optionValue = 0;
        type = null;
        flags = 0;
        enabled = true;
        classes.clear();
    }

    /**
     * Returns the backing list itself, so changes made through the returned list change this
     * object's classes.
     */
    public final List<Class> getClasses() {
        return this.classes;
    }

    public final Class getType() {
        return this.type;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Plain setter; the builder's type operation writes the type field directly instead of calling
     * this.
     */
    public final void setType(Class type) {
        this.type = type;
    }

    /**
     * Builder for one CallOptions that also acts as a Command: each operation writes into config
     * and, on its normal path, returns this builder so that calls can be chained.
     */
    public static final class FieldKeyProvider extends ConfigBase.DeclaredAccessCheck implements Command {
        /**
         * Read only in decode, where it is first XORed with a fixed 64-bit constant; it is set by
         * initCipherKeys when the class loads.
         */
        public static long cipherKey;
        /**
         * Also masked with the same 64-bit constant in decode before it is mixed into each output
         * character.
         */
        public static int cipherMask;
        /**
         * Third masked term mixed into every character that decode produces.
         */
        public static char cipherChar;
        /**
         * Shared with branchCounter as a pair of counters kept in the range 0 to 127 (each update
         * is taken mod 128); the builder methods read one of them and write the other.
         */
        public static int branchToggle = 1;
        /**
         * Written by decode on entry from decodeToggle plus 85, mod 128; decodeToggle and
         * decodeCounter form a second pair of counters used only by decode.
         */
        public static int decodeCounter;
        public static int decodeToggle = 1;
        public static int branchCounter;
        /**
         * Created once per builder and never replaced, so build returns this same instance every
         * time and later builder calls keep changing it.
         */
        public final CallOptions config = new CallOptions();

        static {
            // Runs first so that the cipher fields hold their values before any decode call in
            // this initializer or later.
            initCipherKeys();
            ViewConfiguration.getMaximumFlingVelocity();
            android.os.Process.getGidForName("");
            View.resolveSize(0, 0);
            KeyEvent.getDeadChar(0, 0);
            KeyEvent.normalizeMetaState(0);
            TextUtils.indexOf("", "");
            KeyEvent.getMaxKeyCode();
            android.os.Process.getGidForName("");
            // Starts branchCounter from branchToggle's initial value of 1: (1 + 109) % 128 gives
            // 110.
            int next = branchToggle + 109;
            branchCounter = next % 128;
            int parity = next % 2;
        }

        /**
         * Stores the class in config.type; whether it then returns this depends on the parity of
         * branchCounter plus 41 and then plus 44, both checked mod 128.
         */
        public final CallOptions.FieldKeyProvider withType(Class type) {
            // Reads branchCounter and writes branchToggle, the reverse of what some other builder
            // methods do, so the two counters take turns.
            int counter = CallOptions.FieldKeyProvider.branchCounter;
            int next = counter + 41;
            branchToggle = next % 128;
            int odd = next % 2 == 0 ? 0 : 1;
            CallOptions config = this.config;
            if (odd != 0) {
                config.type = type;
                counter += 3;
                branchToggle = counter % 128;
                if ((counter % 2 == 0 ? 64 : 69) != 64) {
                    return this;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            config.type = type;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Routes a call either to returning the built options or to a named builder command.
        public static Object dispatch(Object[] args, int selector, int salt, int identity) {
            // The branch test below reduces to selector + salt for every identity value; bit by
            // bit, each combination of the three inputs gives the same total as the plain sum.
            try {
                int notIdentity = ~identity;
                int notSalt = ~salt;
                BridgeObject result = null;
                int zero = 0;
                // Example: build passes 2100131480 and -2100131480, which sum to 0 and are not 1,
                // so the builder's config is returned; execute passes 1519879837 and -1519879836,
                // which sum to 1, so the named-operation branch runs.
                if ((~(selector | notSalt) | ~(notSalt | notIdentity)) * 859
                        + ((~(identity | (~selector | notSalt)) | ~(notIdentity | selector)) * 859
                        + ((selector | identity) * -859 + (salt * -858 + selector * 860))) != 1) {
                    // In this branch only args[0] is used, and it must be the builder; the result
                    // is its own config, with no copy made.
                    CallOptions.FieldKeyProvider builder = (CallOptions.FieldKeyProvider) args[0];
                    int next = CallOptions.FieldKeyProvider.branchCounter + 97;
                    CallOptions.FieldKeyProvider.branchToggle = next % 128;
                    int even = next % 2 == 0 ? 1 : zero;
                    result = builder.config;
                    if (even == 1) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                } else {
                    // Named-operation branch: args must hold the builder, the operation name, the
                    // argument list and the call context, in that order, and the context is not
                    // read afterward.
                    CallOptions.FieldKeyProvider builder = (CallOptions.FieldKeyProvider) args[0];
                    String name = (String) args[1];
                    List list = (List) args[2];
                    CallContext context = (CallContext) args[3];
                    // A null name fails here with an exception that the outer catch rethrows
                    // unchanged.
                    int hashCode = name.hashCode();
                    // Index 8 is the build operation; only one hash case leaves it at 8, and every
                    // other matching case overwrites it.
                    int index = 8;
                    // Default option value for the two-argument option operation when only one
                    // argument is supplied.
                    int value = -1;
                    // The hash code picks a candidate operation, and an exact comparison with a
                    // decoded string then confirms it; a collision or an unknown name sets index
                    // to -1, and the call then returns null.
                    switch (hashCode) {
                        // In each case the decode key and offset are built from a constant
                        // combined with the result of a platform call, and the decoded name is
                        // interned before the comparison.
                        case -1347544616:
                            {
                                char key = (char) (TextUtils.indexOf("", '0', 0) + 47145);
                                int offset = View.resolveSizeAndState(0, 0, 0);
                                Object[] decoded = new Object[1];
                                decode(key, "",
                                        offset, "", decoded);
                                if (name.equals(((String) decoded[0]).intern())) {
                                    index = 2;
                                    break;
                                }
                                index = -1;
                                break;
                            }
                        case -923635536:
                            {
                                char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 29232);
                                int offset = (ViewConfiguration.getLongPressTimeout() >> 16) - 1997779748;
                                Object[] decoded = new Object[1];
                                decode(key, "",
                                        offset, "", decoded);
                                if (name.equals(((String) decoded[0]).intern())) {
                                    int next = CallOptions.FieldKeyProvider.branchCounter + 35;
                                    CallOptions.FieldKeyProvider.branchToggle = next % 128;
                                    int parity = next % 2;
                                    index = 0;
                                    break;
                                }
                                index = -1;
                                break;
                            }
                        // For this name, the parity of branchToggle plus 39 decides between index
                        // 0 (set type) and index 1 (set flags).
                        case -216533736:
                            {
                                char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int offset = Color.blue(0);
                                Object[] decoded = new Object[1];
                                decode(key, "", offset,
                                        "", decoded);
                                if (name.equals(((String) decoded[0]).intern())) {
                                    int next = CallOptions.FieldKeyProvider.branchToggle + 39;
                                    CallOptions.FieldKeyProvider.branchCounter = next % 128;
                                    if (next % 2 != 0) {
                                        index = 0;
                                        break;
                                    }
                                    index = 1;
                                    break;
                                }
                                index = -1;
                                break;
                            }
                        // A match here breaks without changing index, so it stays 8 and the call
                        // returns the built options.
                        case 94094958:
                            {
                                char key = (char) (14142 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                int offset = Color.argb(0, 0, 0, 0) + 176074386;
                                Object[] decoded = new Object[1];
                                decode(key, "", offset, "", decoded);
                                if (name.equals(((String) decoded[0]).intern())) {
                                    break;
                                }
                                index = -1;
                                break;
                            }
                        case 108404047:
                            {
                                char key = (char) (25660 - TextUtils.indexOf("", "", 0, 0));
                                int offset = -234817686 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                Object[] decoded = new Object[1];
                                decode(key, "", offset, "", decoded);
                                if (name.equals(((String) decoded[0]).intern())) {
                                    index = 7;
                                    break;
                                }
                                index = -1;
                                break;
                            }
                        case 387034026:
                            {
                                char key = (char) (TextUtils.getOffsetAfter("", 0) + 41880);
                                int offset = TextUtils.indexOf("", '0', 0) + 1;
                                Object[] decoded = new Object[1];
                                decode(key, "",
                                        offset, "", decoded);
                                if (name.equals(((String) decoded[0]).intern())) {
                                    int next = CallOptions.FieldKeyProvider.branchCounter + 37;
                                    CallOptions.FieldKeyProvider.branchToggle = next % 128;
                                    int parity = next % 2;
                                    index = 5;
                                    break;
                                }
                                index = -1;
                                break;
                            }
                        case 391966482:
                            {
                                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                                int offset = Color.rgb(0, 0, 0) + 1734527447;
                                Object[] decoded = new Object[1];
                                decode(key, "",
                                        offset, "", decoded);
                                if (name.equals(((String) decoded[0]).intern())) {
                                    index = 3;
                                    break;
                                }
                                index = -1;
                                break;
                            }
                        case 1067445448:
                            {
                                char key = (char) (TextUtils.getOffsetAfter("", 0) + 56042);
                                int offset = -1790719588 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                Object[] decoded = new Object[1];
                                decode(key, "",
                                        offset, "", decoded);
                                if (name.equals(((String) decoded[0]).intern())) {
                                    index = 6;
                                    break;
                                }
                                index = -1;
                                break;
                            }
                        case 1423210564:
                            {
                                char key = (char) Color.red(0);
                                int offset = -588194180 - TextUtils.indexOf("", "");
                                Object[] decoded = new Object[1];
                                decode(key, "",
                                        offset, "", decoded);
                                // The ternary maps a match to 44 and a miss to 93, so any result
                                // other than 44 means the name did not match.
                                if ((name.equals(((String) decoded[0]).intern()) ? 44 : 93) != 44) {
                                    index = -1;
                                    break;
                                }
                                int next = CallOptions.FieldKeyProvider.branchCounter + 19;
                                CallOptions.FieldKeyProvider.branchToggle = next % 128;
                                int parity = next % 2;
                                index = 4;
                                break;
                            }
                        default:
                            index = -1;
                            break;
                    }
                    // Maps the index to an operation: 0 type, 1 flags, 2 enabled, 3 primary flags,
                    // 4 secondary flags, 5 option toggle and value, 6 add class, 7 reset, 8 build;
                    // -1 falls to the default and leaves result null.
                    switch (index) {
                        case 0:
                            // Reads the first list entry as a Class and returns whatever withType
                            // returns.
                            result = builder.withType(BridgeObject.getArgument(list, 0, Class.class));
                            break;
                        case 1:
                            {
                                // The value is read before the null check on the builder, so a bad
                                // argument is reported first.
                                int intValue = BridgeObject.getArgument(list, 0, Integer.class).intValue();
                                // Acts as a null check: a null builder throws here before any
                                // config field is touched.
                                builder.getClass();
                                int toggle = CallOptions.FieldKeyProvider.branchToggle;
                                int next = toggle + 95;
                                CallOptions.FieldKeyProvider.branchCounter = next % 128;
                                int even = next % 2 == 0 ? 1 : zero;
                                CallOptions options = builder.config;
                                if (even == 1) {
                                    // Overwrites flags instead of merging them: with flags at 0x6,
                                    // passing 0x1 leaves 0x1.
                                    options.flags = intValue;
                                    toggle += 125;
                                    CallOptions.FieldKeyProvider.branchCounter = toggle % 128;
                                    int parity = toggle % 2;
                                    result = builder;
                                    break;
                                }
                                options.flags = intValue;
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                        case 2:
                            {
                                // Reads the first argument as a Boolean and unboxes it, so a null
                                // Boolean would throw while unboxing.
                                boolean booleanValue = BridgeObject.getArgument(list, 0, Boolean.class).booleanValue();
                                builder.getClass();
                                int counter = CallOptions.FieldKeyProvider.branchCounter;
                                int next = counter + 71;
                                CallOptions.FieldKeyProvider.branchToggle = next % 128;
                                int parity = next % 2;
                                // Sets the enabled switch directly; on this path the result is
                                // always the builder.
                                builder.config.enabled = booleanValue;
                                int after = counter + 103;
                                CallOptions.FieldKeyProvider.branchToggle = after % 128;
                                int afterParity = after % 2;
                                result = builder;
                                break;
                            }
                        case 3:
                            // Merges the first argument into primaryFlags by bitwise OR through
                            // addPrimaryFlags.
                            result = builder.addPrimaryFlags(BridgeObject.getArgument(list, 0, Integer.class).intValue());
                            break;
                        case 4:
                            // Combines the first argument with secondaryFlags through
                            // addSecondaryFlags, whose operator depends on counter parity.
                            result = builder.addSecondaryFlags(BridgeObject.getArgument(list, 0, Integer.class).intValue());
                            break;
                        case 5:
                            {
                                boolean booleanValue = BridgeObject.getArgument(list, 0, Boolean.class).booleanValue();
                                // The second argument is optional: with [true] the option value
                                // stays -1, and with [false, 7] it becomes 7.
                                if ((list.size() > 1 ? 1 : 0) != 0) {
                                    int next = CallOptions.FieldKeyProvider.branchCounter + 15;
                                    CallOptions.FieldKeyProvider.branchToggle = next % 128;
                                    int parity = next % 2;
                                    value = BridgeObject.getArgument(list, 1, Integer.class).intValue();
                                }
                                builder.getClass();
                                int toggle = CallOptions.FieldKeyProvider.branchToggle;
                                int next = toggle + 85;
                                CallOptions.FieldKeyProvider.branchCounter = next % 128;
                                int marker = next % 2 != 0 ? 66 : 62;
                                ConfigBase options = builder.config;
                                // Both inherited option fields are written before the parity
                                // checks that decide how the case ends.
                                options.optionEnabled = booleanValue;
                                options.optionValue = value;
                                if (marker != 66) {
                                    int after = toggle + 3;
                                    CallOptions.FieldKeyProvider.branchCounter = after % 128;
                                    if ((after % 2 != 0 ? 1 : zero) == 0) {
                                        result = builder;
                                        break;
                                    }
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                        case 6:
                            {
                                // Appends the first argument to the classes list; no check is made
                                // for a duplicate or a null entry.
                                Class added = BridgeObject.getArgument(list, 0, Class.class);
                                builder.getClass();
                                int next = CallOptions.FieldKeyProvider.branchCounter + 117;
                                CallOptions.FieldKeyProvider.branchToggle = next % 128;
                                int marker = next % 2 == 0 ? 92 : 27;
                                CallOptions options = builder.config;
                                if (marker != 27) {
                                    options.classes.add(added);
                                    try {
                                        int quotient = 36 / 0;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                } else {
                                    options.classes.add(added);
                                }
                                int after = CallOptions.FieldKeyProvider.branchToggle + 57;
                                CallOptions.FieldKeyProvider.branchCounter = after % 128;
                                if ((after % 2 != 0 ? 75 : 54) == 54) {
                                    result = builder;
                                    break;
                                }
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                        case 7:
                            {
                                builder.getClass();
                                int next = CallOptions.FieldKeyProvider.branchToggle + 37;
                                CallOptions.FieldKeyProvider.branchCounter = next % 128;
                                int parity = next % 2;
                                // Clears the config in place through reset, so earlier build
                                // results held elsewhere are cleared too.
                                builder.config.reset();
                                int after = CallOptions.FieldKeyProvider.branchCounter + 27;
                                CallOptions.FieldKeyProvider.branchToggle = after % 128;
                                if ((after % 2 == 0 ? 34 : 68) == 68) {
                                    result = builder;
                                    break;
                                }
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                        case 8:
                            // Calls dispatch again with the build selector and salt, which sum to
                            // 0, so this returns the builder's config exactly as build does.
                            result = (CallOptions) dispatch(new Object[]{builder}, 2100131480, -2100131480,
                                    ((Integer) System.class.getMethod("", Object.class).invoke(null, builder))
                                    .intValue());
                            break;
                        default:
                            break;
                    }
                }
                // The value depends on the path: the CallOptions for build, usually the builder
                // for an operation, or null for a name that was not recognised.
                return result;
            } catch (Throwable thrown) {
                // Any throwable, checked or not, leaves unchanged through sneakyThrow, so
                // reflection exceptions can escape without being declared.
                throw sneakyThrow(thrown);
            }
        }

        // Decodes an obfuscated string and stores it in out[0].
        public static void decode(char seed, String data, int offset, String keyText, Object[] out) {
            try {
                // Advances the decode counters on entry; the parity of decodeToggle plus 85 and
                // then decodeCounter plus 15 decides whether the decoding loop runs.
                int next = decodeToggle + 85;
                CallOptions.FieldKeyProvider.decodeCounter = next % 128;
                if (next % 2 == 0) {
                    char[] keyChars = keyText.toCharArray();
                    int step = CallOptions.FieldKeyProvider.decodeCounter + 55;
                    decodeToggle = step % 128;
                    int parity = step % 2;
                    char[] dataChars = (char[]) data.toCharArray();
                    int check = CallOptions.FieldKeyProvider.decodeCounter + 15;
                    decodeToggle = check % 128;
                    if ((check % 2 == 0 ? 0 : 1) != 0) {
                        char[] tableSource = (char[]) "".toCharArray();
                        // The cursor holds the position in the data and the current character,
                        // which are passed to the reflective helpers on each step.
                        DecodeCursor cursor = new DecodeCursor();
                        int keyLength = keyChars.length;
                        char[] keyCopy = new char[keyLength];
                        int tableLength = tableSource.length;
                        char[] table = new char[tableLength];
                        // Works on copies of the key and table, so the source arrays are left
                        // unchanged by the in-place updates below.
                        System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                        System.arraycopy(tableSource, 0, table, 0, tableLength);
                        // The seed changes only the first key character, and the offset changes
                        // only the third table entry, so different calls with the same data can
                        // give different output.
                        keyCopy[0] ^= seed;
                        table[2] += (char) offset;
                        int dataLength = dataChars.length;
                        char[] decoded = new char[dataLength];
                        cursor.index = 0;
                        // Runs once per data character, so the output has the same length as data;
                        // empty data gives an empty string.
                        while ((cursor.index < dataLength ? 0 : 1) != 1) {
                            Throwable failure;
                            reflective: {
                                Map cache;
                                int first;
                                int second;
                                try {
                                    Object[] cursorArgs = {cursor};
                                    cache = ReflectionCache.methods;
                                    // Each helper Method is looked up in ReflectionCache.methods
                                    // under a fixed integer key and is loaded and stored only when
                                    // the cache has no entry for it.
                                    Object method = cache.get(-2099713118);
                                    if (method == null) {
                                        int classIndex = ViewConfiguration.getWindowTouchSlop() >> 8;
                                        char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                                41 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1))).getMethod("", Object.class);
                                        cache.put(-2099713118, method);
                                    }
                                    // The first helper's result indexes the table, and the second
                                    // helper's result indexes the key copy below.
                                    first = (Integer) ((Method) method).invoke(null, cursorArgs);
                                    Object[] secondArgs = {cursor};
                                    Object secondMethod = cache.get(-1888362205);
                                    if (secondMethod == null) {
                                        secondMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                                (char) (AndroidCharacter.getMirror('0') - 48),
                                                (byte) KeyEvent.getModifierMetaStateMask() + 42))
                                                .getMethod("", Object.class);
                                        cache.put(-1888362205, secondMethod);
                                    }
                                    second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break reflective;
                                }
                                // The key copy is read cyclically by position modulo 4; for
                                // example, position 5 reads keyCopy[1].
                                int scaledKey = keyCopy[cursor.index % 4] * 32718;
                                char tableChar = table[first];
                                try {
                                    Object[] updateArgs = new Object[3];
                                    updateArgs[2] = (int) tableChar;
                                    updateArgs[1] = scaledKey;
                                    updateArgs[0] = cursor;
                                    Object method = cache.get(1613970820);
                                    if (method == null) {
                                        int classIndex = ViewConfiguration.getEdgeSlop() >> 16;
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class owner = (Class) ReflectionCache.loadClass(classIndex,
                                                (char) ((currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                                41 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                        Class[] parameterTypes = new Class[3];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[2] = parameterTypes[1] = int.class;
                                        method = owner.getMethod("", parameterTypes);
                                        cache.put(1613970820, method);
                                    }
                                    ((Method) method).invoke(null, updateArgs);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break reflective;
                                }
                                int mixedKey = keyCopy[second] * 32718;
                                char mixedTableChar = table[first];
                                char charValue;
                                try {
                                    Object[] mixArgs = new Object[2];
                                    mixArgs[1] = (int) mixedTableChar;
                                    mixArgs[0] = mixedKey;
                                    Object method = cache.get(2005388625);
                                    if (method == null) {
                                        int classIndex = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class owner = (Class) ReflectionCache.loadClass(classIndex,
                                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                                41 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                        Class[] parameterTypes = new Class[2];
                                        parameterTypes[1] = parameterTypes[0] = int.class;
                                        method = owner.getMethod("", parameterTypes);
                                        cache.put(2005388625, method);
                                    }
                                    // The mixing helper returns a Character, which replaces the
                                    // table entry chosen by the second index, so later steps see a
                                    // changed table.
                                    charValue = (Character) ((Method) method).invoke(null, mixArgs);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break reflective;
                                }
                                table[second] = charValue;
                                // The cursor's current character also feeds back into the key
                                // copy, so every output character depends on all the earlier
                                // steps.
                                char current = keyCopy[second] = cursor.current;
                                int position = cursor.index;
                                // Each output character is the XOR of the cursor character, the
                                // data character and the three cipher fields, each masked with the
                                // same 64-bit constant, then cut to 16 bits.
                                long mixed = current ^ dataChars[position] ^ (cipherKey ^ 0xed67e16f54af2f8L);
                                decoded[position] = (char) (int) ((int) (CallOptions.FieldKeyProvider.cipherMask ^ 0xed67e16f54af2f8L) ^ mixed
                                        ^ (char) (int) (cipherChar ^ 0xed67e16f54af2f8L));
                                cursor.index = position + 1;
                                int after = CallOptions.FieldKeyProvider.decodeCounter + 3;
                                decodeToggle = after % 128;
                                int afterParity = after % 2;
                                continue;
                            }
                            // Method.invoke wraps a helper's exception in
                            // InvocationTargetException, so the underlying cause is rethrown when
                            // there is one, and the wrapper itself otherwise.
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        // The result is returned through the array because the method returns
                        // void; callers pass a new one-element array and read element 0.
                        out[0] = new String(decoded);
                        return;
                    }
                    "".toCharArray();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                keyText.toCharArray();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Called from the static initializer; decode uses these three values only after XORing
         * each with the same 64-bit constant.
         */
        public static void initCipherKeys() {
            cipherMask = -1962834569;
            cipherKey = 1069180598616781560L;
            cipherChar = '\uf2f8';
        }

        /**
         * Selector and salt sum to 0, so dispatch returns this builder's own config, the same
         * object on every call.
         */
        public final CallOptions build() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            return (CallOptions) dispatch(new Object[]{this}, 2100131480, -2100131480,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
        }

        /**
         * The parity of branchToggle plus 53 picks the operator: if even, OR (0x1 with 0x4 gives
         * 0x5); if odd, AND (0x5 with 0x4 gives 0x4).
         */
        public final CallOptions.FieldKeyProvider addSecondaryFlags(int value) {
            int next = branchToggle + 53;
            branchCounter = next % 128;
            int odd = next % 2 != 0 ? 1 : 0;
            ConfigBase options = this.config;
            options.secondaryFlags = odd != 1 ? value | options.secondaryFlags : value & options.secondaryFlags;
            return this;
        }

        /**
         * ORs the value into primaryFlags, so flags already set stay set: 0x5 combined with 0x2
         * gives 0x7.
         */
        public final CallOptions.FieldKeyProvider addPrimaryFlags(int value) {
            int counter = CallOptions.FieldKeyProvider.branchCounter;
            int next = counter + 39;
            branchToggle = next % 128;
            int parity = next % 2;
            ConfigBase options = this.config;
            options.primaryFlags = value | options.primaryFlags;
            int after = counter + 69;
            branchToggle = after % 128;
            if ((after % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 56 / 0;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        @Override
        public final Object execute(String name, List<Object> list, CallContext context) throws IllegalAccessException,
                NoSuchMethodException, InvocationTargetException {
            // Selector and salt sum to 1, so dispatch treats this as a named operation and uses
            // the name, list and context passed here.
            return dispatch(new Object[]{this, name, list, context}, 1519879837, -1519879836,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
        }

        /**
         * Because of erasure, the cast to T is unchecked and the original throwable is thrown as
         * it is; the RuntimeException return type lets callers write throw sneakyThrow(x) so the
         * compiler sees the path end.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
