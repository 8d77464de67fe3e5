/*
 * Holds a script function: a normalized template name, an ordered list of parameter names and a
 * parsed body. All three are built once from a JSON definition in the constructor. call binds the
 * arguments to the parameter names by position in a new Request scope and runs the body. Errors
 * for a wrong argument count, a missing body or a parse failure go to ErrorReporter instead of
 * being thrown. The JSON keys and error texts come from decode, which turns encoded text into
 * strings using the shared cipherKey and cipherTable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Function {
    /**
     * The character table used by decode. Each entry goes through a reflectively loaded mapping
     * before decode uses it.
     */
    public static char[] cipherTable;
    /**
     * The key that decode passes through the same mapping. The mapped key sets the row width used
     * to index the table.
     */
    public static char cipherKey;
    // Counters stepped by the control-flow checks in this class
    public static int sequence;
    /**
     * decodeSequence and decodeCursor are stepped only inside decode, apart from the static
     * counters used by the other methods.
     */
    public static int decodeSequence;
    public static int decodeCursor;
    public static int cursor;
    /**
     * Holds the template after KeyFactory.normalize. It is returned by getTemplate and used in
     * error messages.
     */
    public final String template;
    /**
     * The order of these names decides which argument each name is bound to in call.
     */
    public final String[] parameterNames;
    /**
     * Null when parsing the body failed in the constructor. call then reports the problem and
     * returns null.
     */
    public final CompositeStep step;

    static {
        cursor = 1;
        decodeCursor = 1;
        // Must run before any decode call, because decode reads the key and table that this sets
        // up.
        initCipher();
        ViewConfiguration.getGlobalActionKeyTimeout();
        AudioTrack.getMinVolume();
        ViewConfiguration.getEdgeSlop();
        AudioTrack.getMaxVolume();
        int next = sequence + 53;
        cursor = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    // Decodes an encoded string of the given length and stores the result in out[0].
    public static void decode(int length, byte offset, String encoded, Object[] out) {
        try {
            int next = decodeCursor + 15;
            int current = decodeSequence = next % 128;
            int parity = next % 2;
            int following = current + 1;
            decodeCursor = following % 128;
            int followingParity = following % 2;
            // The table and the key are each mapped before any pair is decoded, so a failure there
            // stops decoding before result is built.
            char[] chars = encoded.toCharArray();
            DecodeState state = new DecodeState();
            char[] table = cipherTable;
            Throwable failure;
            decoding: {
                // Builds a mapped copy of the table, entry by entry, and leaves the static table
                // itself unchanged.
                if (table != null) {
                    int tableNext = decodeCursor + 27;
                    decodeSequence = tableNext % 128;
                    int tableParity = tableNext % 2;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char decodedEntry;
                        try {
                            Object[] args = {(int) entry};
                            // The mapping Method is loaded once through
                            // ReflectionRegistry.loadClass and cached in
                            // ReflectionRegistry.methods under a fixed id. The key lookup below
                            // uses the same id, so it reuses this Method once it is cached.
                            Map cache = ReflectionRegistry.methods;
                            Object method = cache.get(-881546301);
                            if (method == null) {
                                method = ((Class) ReflectionRegistry.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                        (char) TextUtils.getOffsetBefore("", 0),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41))
                                        .getMethod("", int.class);
                                cache.put(-881546301, method);
                            }
                            decodedEntry = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // Jumps out of the labeled block with failure set, skipping the result
                            // assembly and landing on the unwrap-and-rethrow code.
                            break decoding;
                        }
                        decodedTable[index] = decodedEntry;
                    }
                    table = decodedTable;
                }
                char key;
                try {
                    Object[] args = {(int) cipherKey};
                    Map cache = ReflectionRegistry.methods;
                    Object method = cache.get(-881546301);
                    if (method == null) {
                        method = ((Class) ReflectionRegistry.loadClass(View.MeasureSpec.getMode(0),
                                (char) KeyEvent.keyCodeFromString(""),
                                View.resolveSizeAndState(0, 0, 0) + 41)).getMethod("", int.class);
                        cache.put(-881546301, method);
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decoding;
                }
                char[] result = new char[length];
                int pairedLength;
                // With an odd length, the last character has no partner and is only shifted by
                // offset. For example, length 5 gives pairedLength 4, result[4] = chars[4] -
                // offset, and pairs start at indexes 0 and 2.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (chars[pairedLength] - offset);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    state.index = 0;
                    // Walks the input two characters at a time. state carries the current index
                    // and pair, and the reflective helpers below receive it.
                    while (true) {
                        int index = state.index;
                        if (index >= pairedLength) {
                            break;
                        }
                        char first = chars[index];
                        state.first = first;
                        int nextIndex = index + 1;
                        char second = chars[nextIndex];
                        state.second = second;
                        // A pair of equal characters skips the table and is only shifted by
                        // offset, like the odd last character.
                        if (first != second) {
                            Map cache;
                            int column;
                            try {
                                Object[] args = {state, state, (int) key, state, state, (int) key, state, state,
                                        (int) key, state, state, (int) key, state};
                                cache = ReflectionRegistry.methods;
                                Object method = cache.get(-1705462189);
                                if (method == null) {
                                    Class owner = (Class) ReflectionRegistry.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                            (char) View.combineMeasuredStates(0, 0), 41 - TextUtils.indexOf("", "", 0));
                                    method = owner.getMethod("", new Class[]{Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                    cache.put(-1705462189, method);
                                }
                                // After this helper returns, the code reads state's row1, row2,
                                // col1 and col2 fields. Nothing in this method sets those fields
                                // itself.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            int secondColumn = state.col2;
                            // When the columns differ, the table slot is row * key + column. The
                            // rows decide between the two branches below.
                            if (column != secondColumn) {
                                int firstRow = state.row1;
                                int secondRow = state.row2;
                                // Same row: both columns are moved by a_2.b, and each character
                                // comes from its own row at the moved column.
                                if (firstRow == secondRow) {
                                    int shiftedFirst = state.col1 = androidx.fragment.app.a_2.b(state.col1, key, 1, key);
                                    int shiftedSecond = state.col2 = androidx.fragment.app.a_2.b(secondColumn, key, 1, key);
                                    int position = state.index;
                                    result[position] = table[firstRow * key + shiftedFirst];
                                    result[position + 1] = table[secondRow * key + shiftedSecond];
                                } else {
                                    // Different rows: the columns are swapped. For example, with
                                    // key 5, row1 = 1, col1 = 0, row2 = 2 and col2 = 3, the pair
                                    // becomes table[1*5+3] = table[8] and table[2*5+0] =
                                    // table[10].
                                    int secondSlot = secondRow * key + state.col1;
                                    int position = state.index;
                                    result[position] = table[firstRow * key + secondColumn];
                                    result[position + 1] = table[secondSlot];
                                }
                            } else {
                                int firstSlot;
                                try {
                                    Object[] args = {state, state, (int) key, (int) key, state, state, (int) key,
                                            (int) key, state, (int) key, state};
                                    Object method = cache.get(1445588609);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionRegistry.loadClass(android.os.Process.myPid() >> 22,
                                                (char) View.resolveSize(0, 0),
                                                41 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                        method = owner.getMethod("", new Class[]{Object.class, Object.class, int.class,
                                                int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                        cache.put(1445588609, method);
                                    }
                                    firstSlot = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decoding;
                                }
                                int secondSlot = state.row2 * key + state.col2;
                                int position = state.index;
                                result[position] = table[firstSlot];
                                result[position + 1] = table[secondSlot];
                                int pairNext = decodeSequence + 83;
                                decodeCursor = pairNext % 128;
                                int pairParity = pairNext % 2;
                            }
                        } else {
                            result[index] = (char) (first - offset);
                            result[nextIndex] = (char) (second - offset);
                        }
                        state.index += 2;
                    }
                }
                // Every character, shifted or looked up, is XORed with the same 16-bit mask before
                // the String is built.
                for (int charIndex = 0; charIndex < length; charIndex++) {
                    result[charIndex] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Reflective calls wrap a thrown exception in InvocationTargetException. The cause is
            // rethrown when present, so callers see the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null when the body is missing. On a count mismatch, it reports the error and still
     * runs the body with a scope that has no bindings.
     */
    public final EvalResult call(Request request, AdQualityBridge bridge, List<Object> arguments) {
        int requestCounter = Request.flowCounter;
        List<String> names = Arrays.asList(this.parameterNames);
        int next = cursor + 33;
        sequence = next % 128;
        int parity = next % 2;
        int argumentCount = arguments.size();
        int parameterCount = names.size();
        String name = template;
        HashMap<String, Object> bindings;
        // Arguments are bound only when their count equals the parameter count. With duplicate
        // parameter names, the later argument replaces the earlier one in the HashMap.
        if (argumentCount == parameterCount) {
            bindings = new HashMap<>();
            int bindNext = cursor + 125;
            sequence = bindNext % 128;
            int bindParity = bindNext % 2;
            int index = 0;
            while (index < arguments.size()) {
                int loopNext = cursor + 19;
                sequence = loopNext % 128;
                if (loopNext % 2 != 0) {
                    bindings.put(names.get(index), arguments.get(index));
                    index += 55;
                    continue;
                }
                bindings.put(names.get(index), arguments.get(index));
                index++;
            }
        } else {
            // Builds an error message holding the template, the expected parameter count and the
            // actual argument count. Two decoded fragments sit between these values.
            String tag = bridge.getLogTag();
            StringBuilder builder = androidx.fragment.app.a_2.e(name);
            int prefixLength = Drawable.resolveOpacity(0, 0) + 17;
            byte prefixOffset = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            Object[] prefix = new Object[1];
            decode(prefixLength, prefixOffset, "", prefix);
            StringBuilder message = builder.append(((String) prefix[0]).intern()).append(names.size());
            int middleLength = View.getDefaultSize(0, 0) + 24;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            byte middleOffset = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 61);
            Object[] middle = new Object[1];
            decode(middleLength, middleOffset, "", middle);
            ErrorReporter.report(tag, message.append(((String) middle[0]).intern()).append(arguments.size()).toString(), null);
            bindings = null;
        }
        // The new scope's parent is the root of the caller's request, not the caller's request
        // itself.
        Request parent = request.getRoot();
        Request scope = new Request(bindings, parent);
        CompositeStep body = this.step;
        // step is null only when the constructor failed to parse the body. This is reported with
        // the template name, and nothing is executed.
        if (body == null) {
            String tag = bridge.getLogTag();
            StringBuilder builder = new StringBuilder();
            int prefixLength = KeyEvent.normalizeMetaState(0) + 7;
            byte prefixOffset = (byte) (ImageFormat.getBitsPerPixel(0) + 77);
            Object[] prefix = new Object[1];
            decode(prefixLength, prefixOffset, "", prefix);
            StringBuilder message = builder.append(((String) prefix[0]).intern()).append(name);
            int suffixLength = 14 - TextUtils.getOffsetBefore("", 0);
            byte suffixOffset = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 123);
            Object[] suffix = new Object[1];
            decode(suffixLength, suffixOffset, "", suffix);
            ErrorReporter.report(tag, message.append(((String) suffix[0]).intern()).toString(), null);
            return null;
        }
        int runNext = cursor + 67;
        sequence = runNext % 128;
        int runParity = runNext % 2;
        // The body runs with the new scope and the same bridge, and its EvalResult is passed back
        // to the caller.
        EvalResult result = body.execute(scope, bridge);
        int doneNext = cursor + 85;
        sequence = doneNext % 128;
        if (doneNext % 2 == 0) {
            return result;
        }
        throw null;
    }

    /**
     * Failures in the body parse are caught and reported, so construction still completes. A
     * failure while reading the parameter list is not caught here.
     */
    public Function(String tag, String rawTemplate, JSONObject definition) {
        // The normalized template is stored first so that the parse-error message below can
        // include it.
        template = KeyFactory.normalize(rawTemplate);
        int keyLength = ImageFormat.getBitsPerPixel(0) + 5;
        byte keyOffset = (byte) (61 - MotionEvent.axisFromString(""));
        Object[] key = new Object[1];
        decode(keyLength, keyOffset, "", key);
        // Reads the parameter array under a decoded key. JsonListParser turns it into a List with
        // MacroValueMapper, so every name is normalized in the same way as the template.
        List list = (List) JsonListParser.invoke(new Object[]{definition.optJSONArray(((String) key[0]).intern()), new MacroValueMapper()},
                -1474567827, 1474567827, (int) System.currentTimeMillis());
        this.parameterNames = new String[list.size()];
        list.toArray(this.parameterNames);
        CompositeStep parsed = null;
        try {
            int bodyKeyLength = 4 - TextUtils.indexOf("", "");
            byte bodyKeyOffset = (byte) (TextUtils.indexOf("", '0', 0, 0) + 22);
            Object[] bodyKey = new Object[1];
            decode(bodyKeyLength, bodyKeyOffset, "", bodyKey);
            // The body is read as a string under another decoded key, split into steps by
            // StepParser and then combined by CompositeStepBuilder. Both receive the raw,
            // unnormalized template.
            List<Step> steps = StepParser.parse(tag, rawTemplate, definition.optString(((String) bodyKey[0]).intern()));
            parsed = new CompositeStepBuilder(tag, rawTemplate).build(steps);
        } catch (Throwable e) {
            StringBuilder builder = new StringBuilder();
            int messageLength = (byte) KeyEvent.getModifierMetaStateMask() + 22;
            byte messageOffset = (byte) (87 - ImageFormat.getBitsPerPixel(0));
            Object[] message = new Object[1];
            decode(messageLength, messageOffset, "", message);
            // The exception is passed to ErrorReporter with the message, and parsed stays null, so
            // step ends up null.
            ErrorReporter.report(tag, builder.append(((String) message[0]).intern()).append(template).toString(), e);
        }
        this.step = parsed;
    }

    /**
     * Sets the key and an empty, non-null table. With a zero-length table, decode's table-mapping
     * loop runs no iterations.
     */
    public static void initCipher() {
        cipherKey = '\u8ec8';
        cipherTable = new char[]{};
    }

    /**
     * Returns the normalized template and steps the static counters along the way.
     */
    public final String getTemplate() {
        int next = cursor + 47;
        int current = sequence = next % 128;
        int parity = next % 2;
        int following = current + 113;
        cursor = following % 128;
        if (following % 2 != 0) {
            return this.template;
        }
        throw null;
    }

    /**
     * Because of generic type erasure, any Throwable, including a checked one, is rethrown without
     * being declared or wrapped. The RuntimeException return type only lets callers write throw
     * sneakyThrow(t); this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
