/*
 * Holds a small record (name, label, ratio, tag, enabled, flagged) and exposes it through a
 * string-named command interface. Calls to invoke and setTag both enter dispatch, which adds its
 * first two int arguments to pick one of three paths: run a named command, store the tag, or read
 * the ratio. The command path matches the command name against strings produced by resolveString
 * or resolveStringAlt, maps it to an action number, and then reads or writes one field, builds a
 * text value, or serialises the record with toJson. Static counters stateA to stateD are shared by
 * every method and updated on almost every call, and initKeys must have run before any string is
 * resolved.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import support.StringConcat;

/**
 * Each instance is one record; a caller sends a command name, an argument list and a CallContext
 * to invoke, and gets back a field value, a built string, a JSONObject or null.
 */
public class CommandHandler extends ArgumentReader implements Command {

    /**
     * Set only by initKeys; keyA is mixed into each value in resolveString and keyB into each
     * character in resolveStringAlt.
     */
    public static long keyA;
    public static long keyB;
    /**
     * Shared, unsynchronised counters that are rewritten as x % 128 after small positive
     * additions, so they stay in 0..127.
     */
    public static int stateA = 1;
    public static int stateB;
    public static int stateC = 1;
    public static int stateD;

    public String name;
    /**
     * Starts empty rather than null, so command 12 appends an empty label if none was ever set.
     */
    public String label = "";
    /**
     * -1.0 marks "unset": toJson writes the ratio only when it is greater than -1.0.
     */
    public double ratio = -1.0;
    public String tag;
    public boolean enabled;
    /**
     * Written by setFlagged and added to the JSON only when the state object already has at least
     * one key.
     */
    public boolean flagged = false;

    static {
        // Runs first in the static initialiser because every string resolution reads keyA or keyB.
        initKeys();
        View.MeasureSpec.getSize(0);
        View.resolveSize(0, 0);
        android.os.Process.myTid();
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getTouchSlop();
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.indexOf("", '0', 0, 0);
        KeyEvent.getMaxKeyCode();
        PointF.length(0.0F, 0.0F);
        AudioTrack.getMinVolume();
        KeyEvent.getDeadChar(0, 0);
        TextUtils.indexOf("", '0');
        View.MeasureSpec.getSize(0);
        // Starts the shared counter sequence: stateA of 1 gives i = 6 and stateD = 6.
        int i = stateA + 5;
        stateD = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Combines the three keys into a selector: 1 runs a named command,
     * 2 stores the tag, anything else reads the ratio.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        try {
            int notSecond = ~second;
            int notThird = ~third;
            int notFirst = ~first;
            // The mixed bitwise expression works out to first + second, whatever third is;
            // checking every bit combination gives (0,0,t)=0, (1,0,t)=1, (0,1,t)=1 and (1,1,t)=2.
            // So invoke (-178726167 + 178726168) gives 1, setTag (-790277601 + 790277603) gives 2,
            // and action 5 (1008472227 - 1008472227) gives 0.
            int branch = (~(first | third) | (~(notSecond | third) | ~(notFirst | notThird))) * 959
                    + (~(second | first) * -959 + ((~(notSecond | notThird) | ~(notFirst | third) | ~(notThird | first)) * 959
                    + (second * -958 + first * -958)));
            Object result = null;
            // Branch 1 runs a command, branch 2 stores a tag, and any other value, including 0,
            // returns the ratio.
            if (branch != 1) {
                if (branch != 2) {
                    CommandHandler handler = (CommandHandler) args[0];
                    int counter = stateA + 71;
                    stateD = counter % 128;
                    int parity = counter % 2;
                    // The double is auto-boxed, so action 5 can cast the returned Object back to
                    // Double.
                    result = handler.ratio;
                    int next = stateD + 91;
                    stateA = next % 128;
                    int nextParity = next % 2;
                } else {
                    CommandHandler handler = (CommandHandler) args[0];
                    String tag = (String) args[1];
                    int base = stateA;
                    int counter = base + 81;
                    stateD = counter % 128;
                    boolean odd = counter % 2 != 0;
                    // The tag is written before the parity checks, and this path leaves result
                    // null.
                    handler.tag = tag;
                    if (odd) {
                        throw null;
                    }
                    base += 37;
                    stateD = base % 128;
                    if (base % 2 != 0) {
                        throw null;
                    }
                }
            } else {
                CommandHandler handler = (CommandHandler) args[0];
                String command = (String) args[1];
                @SuppressWarnings("unchecked")
                List<Object> arguments = (List<Object>) args[2];
                // The value 3 (return the label) is kept only when the -303276684 case matches;
                // every other case sets its own action or -1.
                int action = 3;
                CallContext callContext = (CallContext) args[3];
                // The hashCode switch only narrows the candidates; each case also compares the
                // whole name with a resolved string, and any mismatch, or any hash not listed,
                // gives action -1, which returns null.
                switch (command.hashCode()) {
                    case -2010356102: {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int key = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 44537;
                        Object[] out = new Object[1];
                        resolveString("", key, out);
                        // The resolved string is interned before the comparison; equals would give
                        // the same result without interning.
                        if (command.equals(((String) out[0]).intern())) {
                            action = 12;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case -1679773410: {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int key = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5004;
                        Object[] out = new Object[1];
                        resolveString("", key, out);
                        if (command.equals(((String) out[0]).intern())) {
                            action = 8;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case -1457409854: {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int key = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                        Object[] out = new Object[1];
                        resolveStringAlt("", key, out);
                        if (command.equals(((String) out[0]).intern())) {
                            action = 1;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case -1033133001: {
                        int key = 9133 - Color.green(0);
                        Object[] out = new Object[1];
                        resolveString("", key, out);
                        if (command.equals(((String) out[0]).intern())) {
                            action = 4;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case -869156349: {
                        int key = 34536 - ExpandableListView.getPackedPositionChild(0L);
                        Object[] out = new Object[1];
                        resolveString("", key, out);
                        if (command.equals(((String) out[0]).intern())) {
                            action = 13;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case -303276684: {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int key = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                        Object[] out = new Object[1];
                        resolveStringAlt("", key, out);
                        // a match keeps the initial action 3
                        if (!command.equals(((String) out[0]).intern())) {
                            action = -1;
                        }
                        break;
                    }
                    case 91962794: {
                        int key = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 44633;
                        Object[] out = new Object[1];
                        resolveString("", key, out);
                        if (command.equals(((String) out[0]).intern())) {
                            int counter = stateA + 1;
                            stateD = counter % 128;
                            action = counter % 2 != 0 ? 69 : 9;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 701278346: {
                        int key = 63719 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        Object[] out = new Object[1];
                        resolveString("", key, out);
                        if (command.equals(((String) out[0]).intern())) {
                            action = 6;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 1006114614: {
                        int key = 27090 - TextUtils.lastIndexOf("", '0', 0);
                        Object[] out = new Object[1];
                        resolveString("", key, out);
                        if (command.equals(((String) out[0]).intern())) {
                            int counter = stateD + 1;
                            stateA = counter % 128;
                            int parity = counter % 2;
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 1009851624: {
                        int key = View.MeasureSpec.getSize(0);
                        Object[] out = new Object[1];
                        resolveStringAlt("", key, out);
                        if (command.equals(((String) out[0]).intern())) {
                            int counter = stateA + 47;
                            stateD = counter % 128;
                            int parity = counter % 2;
                            action = 2;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 1314266045: {
                        int key = 6871 - KeyEvent.normalizeMetaState(0);
                        Object[] out = new Object[1];
                        resolveString("", key, out);
                        if (command.equals(((String) out[0]).intern())) {
                            action = 10;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 1402845873: {
                        int key = 37889 - (android.os.Process.myPid() >> 22);
                        Object[] out = new Object[1];
                        resolveString("", key, out);
                        if (!command.equals(((String) out[0]).intern())) {
                            action = -1;
                            break;
                        }
                        action = 11;
                        break;
                    }
                    case 1641431166: {
                        int key = TextUtils.getCapsMode("", 0, 0);
                        Object[] out = new Object[1];
                        resolveStringAlt("", key, out);
                        if (command.equals(((String) out[0]).intern())) {
                            action = 7;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 1712841667: {
                        int key = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                        Object[] out = new Object[1];
                        resolveStringAlt("", key, out);
                        if (command.equals(((String) out[0]).intern())) {
                            action = 5;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    default:
                        action = -1;
                        break;
                }
                boolean flag;
                String text;
                // Setter actions (0, 2, 4, 6, 8) break out and return null through result; getter
                // actions and actions 12 and 13 return directly.
                switch (action) {
                    case 0:
                        // The first list element is read as a String by the inherited read helper;
                        // read is also used for the Double and Boolean actions below.
                        handler.setName(read(arguments, 0, String.class));
                        break;
                    case 1: {
                        int base = stateD;
                        int counter = base + 51;
                        stateA = counter % 128;
                        int parity = counter % 2;
                        // Returns the name as set by action 0 or setName, or null if it was never
                        // set.
                        text = handler.name;
                        int next = base + 49;
                        stateA = next % 128;
                        if (next % 2 != 0) {
                            return text;
                        }
                        throw null;
                    }
                    case 2: {
                        // The label is read from the argument list before any of the counter work.
                        String label = read(arguments, 0, String.class);
                        int base = stateA;
                        int counter = base + 3;
                        stateD = counter % 128;
                        boolean odd = counter % 2 != 0;
                        handler.label = label;
                        if (!odd) {
                            int next = base + 1;
                            stateD = next % 128;
                            int parity = next % 2;
                            break;
                        }
                        throw null;
                    }
                    case 3: {
                        int counter = stateA + 95;
                        stateD = counter % 128;
                        boolean odd = counter % 2 != 0;
                        // Returns the label field, which is empty until action 2 stores a value.
                        text = handler.label;
                        if (!odd) {
                            return text;
                        }
                        int failure = 7 / 0;
                        return text;
                    }
                    case 4:
                        // setRatio unboxes its argument, so a null Double here raises a
                        // NullPointerException, which the outer catch rethrows unchanged.
                        handler.setRatio(read(arguments, 0, Double.class));
                        break;
                    case 5:
                        // Re-enters dispatch with only the handler, and the first two keys add up
                        // to 0, so the ratio branch answers.
                        return (Double) dispatch(new Object[]{handler}, 1008472227, -1008472227,
                                (Integer) System.class.getMethod("", Object.class).invoke(null, handler));
                    case 6: {
                        // Unboxed at once, so the list must hold a Boolean at index 0.
                        boolean enabled = read(arguments, 0, Boolean.class).booleanValue();
                        int base = stateD;
                        int counter = base + 55;
                        stateA = counter % 128;
                        int parity = counter % 2;
                        handler.enabled = enabled;
                        int next = base + 85;
                        stateA = next % 128;
                        if (next % 2 != 0) {
                            break;
                        }
                        throw null;
                    }
                    case 7:
                        flag = handler.isEnabled();
                        return flag;
                    case 8:
                        // The keys add up to 2, so this takes the same tag-storing branch that
                        // setTag uses, with the String from index 0.
                        dispatch(new Object[]{handler, (String) read(arguments, 0, String.class)}, -790277601, 790277603,
                                (Integer) System.class.getMethod("", Object.class).invoke(null, handler));
                        break;
                    case 9: {
                        int counter = stateD + 75;
                        int reduced = counter % 128;
                        stateA = reduced;
                        if (counter % 2 != 0) {
                            // Returns the tag stored by action 8 or setTag.
                            result = handler.tag;
                            reduced += 79;
                            stateD = reduced % 128;
                            int parity = reduced % 2;
                            return result;
                        }
                        throw null;
                    }
                    case 10:
                        // setFlagged stores the value from index 0 and does not return, so control
                        // reaches action 11 below.
                        handler.setFlagged(read(arguments, 0, Boolean.class).booleanValue());
                        // falls through and returns the stored flag
                    case 11: {
                        int base = stateD;
                        int counter = base + 71;
                        stateA = counter % 128;
                        if (counter % 2 == 0) {
                            throw null;
                        }
                        // Read after any write from action 10, so the caller gets back the value
                        // just stored.
                        flag = handler.flagged;
                        base += 79;
                        stateA = base % 128;
                        int parity = base % 2;
                        return flag;
                    }
                    case 12: {
                        int counter = stateA + 97;
                        stateD = counter % 128;
                        if (counter % 2 == 0) {
                            // Picks one of two resolved strings depending on isEnabled, to be
                            // combined with the label below.
                            String selected;
                            if (handler.isEnabled()) {
                                int key = 45613 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                Object[] out = new Object[1];
                                resolveString("", key, out);
                                selected = ((String) out[0]).intern();
                            } else {
                                int key = (ViewConfiguration.getScrollBarSize() >> 8) + 64553;
                                Object[] out = new Object[1];
                                resolveString("", key, out);
                                selected = ((String) out[0]).intern();
                                int next = stateD + 33;
                                stateA = next % 128;
                                int parity = next % 2;
                            }
                            // Appends a resolved prefix and then the label into one builder.
                            StringBuilder builder = new StringBuilder();
                            int firstKey = -16777216 - Color.rgb(0, 0, 0);
                            Object[] firstOut = new Object[1];
                            resolveStringAlt("", firstKey, firstOut);
                            StringBuilder withLabel = builder.append(((String) firstOut[0]).intern()).append(handler.label);
                            int secondKey = 57527 - View.MeasureSpec.getMode(0);
                            Object[] secondOut = new Object[1];
                            resolveString("", secondKey, secondOut);
                            // StringConcat.concat takes a third resolved string, the
                            // prefix-plus-label builder and the enabled-dependent string, and its
                            // result is returned.
                            return StringConcat.concat((String) secondOut[0], withLabel, selected);
                        }
                        handler.isEnabled();
                        throw null;
                    }
                    case 13:
                        // Serialises the current fields; see toJson for which keys appear.
                        return handler.toJson();
                    default:
                        break;
                }
                // Reached only by actions that break, so result is still null here.
                int counter = stateD + 75;
                stateA = counter % 128;
                if (counter % 2 == 0) {
                    int failure = 84 / 0;
                }
            }
            // Non-null only when the ratio branch ran.
            return result;
        } catch (Throwable thrown) {
            // Any exception, checked or not, leaves dispatch without a wrapper.
            throw rethrow(thrown);
        }
    }

    /** Decodes an obfuscated string into out[0] through reflectively resolved steps. */
    public static void resolveString(String encoded, int mixKey, Object[] out) {
        try {
            // Works in two passes over the input chars, with one decoder object carrying position
            // (seeded from mixKey) and offset (the current index) between reflective calls.
            char[] chars = encoded.toCharArray();
            StringDecoder1 decoder = new StringDecoder1();
            decoder.position = mixKey;
            int length = chars.length;
            // One long per input char, filled in the first pass and narrowed to chars in the
            // second.
            long[] keys = new long[length];
            decoder.offset = 0;
            Throwable failure;
            while (true) {
                // Nothing in this loop increments offset itself, so the loop ends only because the
                // step method it invokes moves decoder.offset forward.
                int index = decoder.offset;
                if (index >= chars.length) {
                    // Second pass: offset goes back to 0 and each stored long becomes one output
                    // char.
                    char[] result = new char[length];
                    decoder.offset = 0;
                    int counter = stateB + 75;
                    stateC = counter % 128;
                    while (true) {
                        int parity = counter % 2;
                        int pos = decoder.offset;
                        if (pos >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each long.
                        result[pos] = (char) (int) keys[pos];
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = decoder;
                            stepArgs[0] = decoder;
                            // Methods are looked up once by class and name and then reused from
                            // ReflectionCache.cache under a fixed integer key; both passes share
                            // the key 1802873829 for the step method.
                            Map map = ReflectionCache.cache;
                            Object method = map.get(1802873829);
                            if (method == null) {
                                method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 41))
                                        .getMethod("", Object.class, Object.class);
                                map.put(1802873829, method);
                            }
                            ((Method) method).invoke(null, stepArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        counter = stateC + 17;
                        stateB = counter % 128;
                    }
                    break;
                }
                int counter = stateB + 101;
                stateC = counter % 128;
                int parity = counter % 2;
                char current = chars[index];
                Map map;
                long value;
                try {
                    Object[] mixArgs = new Object[3];
                    mixArgs[2] = decoder;
                    mixArgs[1] = decoder;
                    // The mixing call gets the current char code and the decoder twice, and must
                    // return a Long.
                    mixArgs[0] = (int) current;
                    map = ReflectionCache.cache;
                    Object method = map.get(1040775439);
                    if (method == null) {
                        int mode = View.MeasureSpec.getMode(0);
                        char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.lookupClass(mode, seed,
                                41 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("", int.class, Object.class, Object.class);
                        map.put(1040775439, method);
                    }
                    value = (Long) ((Method) method).invoke(null, mixArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // keyA is XORed with a fixed constant, and that result is XORed into each mixed
                // value.
                keys[index] = value ^ (keyA ^ 0x2c76e012532bf148L);
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = decoder;
                    stepArgs[0] = decoder;
                    Object method = map.get(1802873829);
                    if (method == null) {
                        int defaultSize = View.getDefaultSize(0, 0);
                        char seed = (char) KeyEvent.getDeadChar(0, 0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.lookupClass(defaultSize, seed,
                                40 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        map.put(1802873829, method);
                    }
                    ((Method) method).invoke(null, stepArgs);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // A reflective call wraps its target's exception in InvocationTargetException, so the
            // cause is rethrown when present and the wrapper only when there is none.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Decodes an obfuscated string into out[0]; the first four decoded chars are a header and are dropped. */
    public static void resolveStringAlt(String encoded, int keyIndex, Object[] out) {
        try {
            // Unlike resolveString, a library routine first turns the input into a char array, and
            // the reflective loop then rewrites that array in place.
            int counter = stateC + 125;
            stateB = counter % 128;
            int parity = counter % 2;
            char[] encodedChars = encoded.toCharArray();
            StringDecoder5 decoder = new StringDecoder5();
            // keyB XORed with a constant, the input chars and keyIndex go into
            // StringDecoder5.decode, whose output must be at least four chars long for the final
            // String constructor to succeed.
            char[] encodedData = StringDecoder5.decode(keyB ^ 0xd9054af8bfb68abL, encodedChars, keyIndex);
            // The first four chars act as a rotating mask and are never rewritten; work starts at
            // index 4.
            decoder.position = 4;
            while (true) {
                int pos = decoder.position;
                if (pos >= encodedData.length) {
                    break;
                }
                int step = stateB + 53;
                stateC = step % 128;
                int stepParity = step % 2;
                // offset is the index counted from the end of the four-char header, so position 4
                // gives offset 0.
                int offset = decoder.offset = pos - 4;
                // pos % 4 cycles through the header: position 6 is XORed with header char 2 and
                // given offset 2, and position 9 with header char 1 and offset 5.
                long mixed = encodedData[pos] ^ encodedData[pos % 4];
                long offsetValue = offset;
                long key = keyB;
                Throwable failure;
                attempt: {
                    Map lookupCache;
                    char decoded;
                    try {
                        Object[] invokeArgs = new Object[3];
                        invokeArgs[2] = key;
                        invokeArgs[1] = offsetValue;
                        invokeArgs[0] = mixed;
                        lookupCache = ReflectionCache.cache;
                        Object method = lookupCache.get(-95847284);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) ReflectionCache.lookupClass(
                                    1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) Drawable.resolveOpacity(0, 0),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            // The target takes three long parameters (masked char, offset, keyB)
                            // and must return a Character.
                            method = type.getMethod("", parameterTypes);
                            lookupCache.put(-95847284, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break attempt;
                    }
                    // Writing back in place is safe because later positions read only the
                    // untouched header, never earlier results.
                    encodedData[pos] = decoded;
                    try {
                        Object[] stepArgs = new Object[2];
                        stepArgs[1] = decoder;
                        stepArgs[0] = decoder;
                        Object method = lookupCache.get(-490860009);
                        if (method == null) {
                            method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                                    (char) Color.argb(0, 0, 0, 0), 41 - Color.blue(0)))
                                    .getMethod("", Object.class, Object.class);
                            lookupCache.put(-490860009, method);
                        }
                        ((Method) method).invoke(null, stepArgs);
                        // As in resolveString, nothing here advances decoder.position; the step
                        // call must move it, or the loop does not end.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four header chars, so a decoded array of exactly four chars gives an empty
            // string.
            out[0] = new String(encodedData, 4, encodedData.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called from the static initialiser, so both keys are set before any method in this class can
     * run.
     */
    public static void initKeys() {
        keyA = -4028257442683174525L;
        keyB = 1104644364001632611L;
    }

    /**
     * Returns the enabled flag stored by action 6, and moves the shared counters.
     */
    public final boolean isEnabled() {
        int i = stateD + 87;
        stateA = i % 128;
        if (i % 2 != 0) {
            return enabled;
        }
        throw null;
    }

    /**
     * Unboxes the argument into the primitive field, and also moves the shared counters.
     */
    public final void setRatio(Double ratio) {
        int i = stateA + 95;
        stateD = i % 128;
        if (i % 2 == 0) {
            this.ratio = ratio.doubleValue();
            return;
        }
        this.ratio = ratio.doubleValue();
        throw null;
    }

    /**
     * Builds a two-level object: the fields go into a nested state object, which is put into the
     * result under JsonKeys.STATE only if it ended up with at least one key; otherwise an empty
     * object is returned. JSON errors are ignored, so whatever was added before a failure is kept.
     */
    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        JSONObject state = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null name or tag simply
            // does not appear.
            state.put(JsonKeys.NAME, name);
            double currentRatio = ratio;
            // The default -1.0 and any value below it are left out; for example 0.5 is written and
            // -1.0 is not.
            if (currentRatio > -1.0) {
                int i = stateA + 21;
                stateD = i % 128;
                int i2 = i % 2;
                state.put(JsonKeys.RATIO, currentRatio);
            }
            state.put(JsonKeys.TAG, tag);
        } catch (JSONException e) {
        }
        try {
            if (state.length() > 0) {
                // flagged alone cannot create the state object, because this check comes after the
                // emptiness test.
                if (flagged) {
                    state.put(JsonKeys.FLAGGED, true);
                }
                result.put(JsonKeys.STATE, state);
            }
        } catch (JSONException e) {
        }
        int i2 = stateD + 33;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    /**
     * Stores the tag by entering dispatch with keys that add up to 2; the reflective third
     * argument has no effect on the branch.
     */
    public final void setTag(String tag) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, tag}, -790277601, 790277603,
                (Integer) System.class.getMethod("", Object.class).invoke(null, this));
    }

    /**
     * Entry point for commands: the keys add up to 1, so dispatch takes the command-matching
     * branch with this, the name, the argument list and the context.
     */
    @Override
    public final Object invoke(String command, List<Object> args, CallContext callContext) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return dispatch(new Object[]{this, command, args, callContext}, -178726167, 178726168,
                (Integer) System.class.getMethod("", Object.class).invoke(null, this));
    }

    /**
     * Plain assignment of the name, plus an update of the shared counters.
     */
    public final void setName(String name) {
        int i = stateD + 9;
        stateA = i % 128;
        boolean even = i % 2 == 0;
        this.name = name;
        if (!even) {
            return;
        }
        throw null;
    }

    /**
     * Stores the flag before the counter checks, and later reads through action 11 see it.
     */
    public final void setFlagged(boolean flagged) {
        int i = stateD + 107;
        int reduced = i % 128;
        stateA = reduced;
        boolean even = i % 2 == 0;
        this.flagged = flagged;
        if (even) {
            int failure = 1 / 0;
        }
        reduced += 81;
        stateD = reduced % 128;
        int i3 = reduced % 2;
    }

    /**
     * The unchecked cast to T lets any Throwable pass without a throws clause; the
     * RuntimeException return type only lets callers write "throw rethrow(e)", since the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
