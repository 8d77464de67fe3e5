/*
 * Applies a MacroTemplate across a list for script callers: mapList collects each item's template
 * result, filterList keeps items whose result is true, and invokeMap runs mapList and returns
 * null. Both list methods share one argument layout (items, template, an optional AdQualityBridge
 * target, then extra arguments) and one failure path. On failure the exception is logged through
 * Logger.reportError with a message built by decryptString, and the input list is returned
 * unchanged. decryptString builds its output one char at a time through helper methods found by
 * reflection and cached in ReflectionLoader.methodCache, mixing in the keys set by initKeys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ReflectiveBridge extends ArgumentReader {
    /**
     * keyChar, keyInt and keyLong are set by initKeys from the static initializer, and in this
     * class only decryptString reads them.
     */
    public static char keyChar;
    public static int keyInt;
    public static long keyLong;
    /**
     * stateF and stateG are advanced by the list methods and stateH and stateI by decryptString,
     * each by storing a sum modulo 128; stateG and stateI start at 1.
     */
    public static int stateF;
    public static int stateG;
    public static int stateH;
    public static int stateI;

    static {
        stateG = 1;
        stateI = 1;
        // initKeys runs here so the keys are set before any decryptString call reads them.
        initKeys();
        View.getDefaultSize(0, 0);
        SystemClock.currentThreadTimeMillis();
        KeyEvent.getDeadChar(0, 0);
        Drawable.resolveOpacity(0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        PointF.length(0.0F, 0.0F);
        int step = stateF + 11;
        stateG = step % 128;
        int parity = step % 2;
    }

    // Decodes an obfuscated string and stores it in result[0].
    public static void decryptString(char keySeed, String data, int offset, String key, Object[] result) {
        try {
            char[] keyChars = key.toCharArray();
            int step = stateH + 107;
            stateI = step % 128;
            if (step % 2 != 0) {
                char[] dataChars = data.toCharArray();
                char[] tableChars = "".toCharArray();
                DecodeState2 state = new DecodeState2();
                int keyLength = keyChars.length;
                char[] keyBuffer = new char[keyLength];
                int tableLength = tableChars.length;
                char[] table = new char[tableLength];
                // Works on copies of the key and table, so the seed and offset changes below apply
                // only to this call.
                System.arraycopy(keyChars, 0, keyBuffer, 0, keyLength);
                System.arraycopy(tableChars, 0, table, 0, tableLength);
                // Seeds the state before the loop: the first key char is XORed with keySeed and
                // offset is added to table slot 2.
                keyBuffer[0] ^= keySeed;
                table[2] += (char) offset;
                int dataLength = dataChars.length;
                char[] output = new char[dataLength];
                state.index = 0;
                Throwable failure;
                // Each pass fills output[state.index] and advances the index by one; when the
                // index reaches the data length, the output becomes result[0].
                while (true) {
                    if ((state.index < dataLength ? 1 : 0) != 1) {
                        result[0] = new String(output);
                        return;
                    }
                    Map methods;
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] stateArgs = {state};
                        // Each helper Method is resolved once per integer key through
                        // ReflectionLoader.resolveClass and getMethod, then reused from the shared
                        // cache on later passes and calls.
                        methods = ReflectionLoader.methodCache;
                        Object method = methods.get(-2099713118);
                        if (method == null) {
                            method = ((Class) ReflectionLoader.resolveClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0), 41 - TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("", Object.class);
                            methods.put(-2099713118, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, stateArgs);
                        Object[] stateArgs2 = {state};
                        Object method2 = methods.get(-1888362205);
                        if (method2 == null) {
                            int classKey = ViewConfiguration.getDoubleTapTimeout() >> 16;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method2 = ((Class) ReflectionLoader.resolveClass(classKey,
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 41)).getMethod("", Object.class);
                            methods.put(-1888362205, method2);
                        }
                        keyIndex = (Integer) ((Method) method2).invoke(null, stateArgs2);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The key char at index % 4 is scaled by 32718 and passed, together with the
                    // table char and the state, to the three-argument helper.
                    int mixedKey = keyBuffer[state.index % 4] * 32718;
                    char tableChar = table[tableIndex];
                    try {
                        Object[] mixArgs = new Object[3];
                        mixArgs[2] = (int) tableChar;
                        mixArgs[1] = mixedKey;
                        mixArgs[0] = state;
                        Object method = methods.get(1613970820);
                        if (method == null) {
                            Class loaderClass = (Class) ReflectionLoader.resolveClass(Color.red(0), (char) TextUtils.getOffsetAfter("", 0),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 41);
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = loaderClass.getMethod("", parameterTypes);
                            methods.put(1613970820, method);
                        }
                        ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int mixedKey2 = keyBuffer[keyIndex] * 32718;
                    char tableChar2 = table[tableIndex];
                    char nextChar;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = (int) tableChar2;
                        charArgs[0] = mixedKey2;
                        Object method = methods.get(2005388625);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class loaderClass = (Class) ReflectionLoader.resolveClass((packedPosition < 0L ? -1
                                    : packedPosition == 0L ? 0 : 1) + 1,
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = loaderClass.getMethod("", parameterTypes);
                            methods.put(2005388625, method);
                        }
                        nextChar = (Character) ((Method) method).invoke(null, charArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The helper's char replaces table[keyIndex] and state.value replaces
                    // keyBuffer[keyIndex]. That state char is then XORed with the data char and
                    // the three static keys, each first XORed with the same 64-bit constant.
                    table[keyIndex] = nextChar;
                    char stateChar = keyBuffer[keyIndex] = state.value;
                    int position = state.index;
                    output[position] = (char) (int) (stateChar ^ dataChars[position] ^ (keyLong ^ 0xed67e16f54af2f8L)
                            ^ (int) (keyInt ^ 0xed67e16f54af2f8L) ^ (char) (int) (keyChar ^ 0xed67e16f54af2f8L));
                    state.index = position + 1;
                    int step2 = stateI + 23;
                    stateH = step2 % 128;
                    int parity = step2 % 2;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown when present to surface the helper's own exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            data.toCharArray();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions from reflection leave a method that declares
            // none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sets the fixed key values that decryptString folds into each output char.
     */
    public static void initKeys() {
        keyLong = 1069180598616781560L;
        keyInt = -179637512;
        keyChar = 43186;
    }

    /**
     * Returns a new list of template.resolve(...).get() results, one per item in order, or the
     * original items if any step throws.
     */
    public final Object mapList(AdQualityBridge bridge, List<Object> list) {
        List items = ArgumentReader.getArg(list, 0, List.class);
        Exception failure;
        failed: {
            MacroTemplate template;
            List callArgs;
            AdQualityBridge target;
            resolved: {
                try {
                    template = ArgumentReader.getArg(list, 1, MacroTemplate.class);
                    callArgs = new ArrayList<>();
                    // With only items and template, the calling bridge is the target and there are
                    // no extra arguments.
                    if (list.size() <= 2) {
                        target = bridge;
                        break resolved;
                    }
                    // If index 2 fails the isStaticCaller check for AdQualityBridge,
                    // ArgumentReader.slice(2, list) supplies the extra arguments and the calling
                    // bridge stays the target.
                    if (!ArgumentReader.isStaticCaller(list, 2, AdQualityBridge.class)) {
                        callArgs = ArgumentReader.slice(2, list);
                        target = bridge;
                        break resolved;
                    }
                } catch (Exception e) {
                    failure = e;
                    break failed;
                }
                int step = stateG + 51;
                stateF = step % 128;
                int parity = step % 2;
                try {
                    // Otherwise the target bridge is read from index 2 when stateG + 51 is even,
                    // or from index 4 when it is odd, and slice(3, list) supplies the extra
                    // arguments. For example, [items, template, otherBridge, "a"] with even parity
                    // targets otherBridge.
                    if ((parity != 0 ? 0 : 1) != 0) {
                        target = ArgumentReader.getArg(list, 2, AdQualityBridge.class);
                        if ((list.size() > 3 ? 14 : 36) != 36) {
                            callArgs = ArgumentReader.slice(3, list);
                        }
                    } else {
                        target = ArgumentReader.getArg(list, 4, AdQualityBridge.class);
                        if (list.size() > 2) {
                            callArgs = ArgumentReader.slice(3, list);
                        }
                    }
                } catch (Exception e) {
                    failure = e;
                    break failed;
                }
            }
            ArrayList results;
            try {
                results = new ArrayList<>();
            } catch (Exception e) {
                failure = e;
                break failed;
            }
            int step = stateF + 89;
            stateG = step % 128;
            int parity = step % 2;
            try {
                // Each item is pushed to position 0 of callArgs for its call and removed
                // afterwards, so callArgs must be mutable. For example, items [x, y] with extras
                // ["a"] resolve with [x, "a"] and then [y, "a"].
                for (int i = 0; i < items.size(); i++) {
                    callArgs.add(0, items.get(i));
                    // Resolves against the target's script context, which is the calling bridge's
                    // only when no other target was given.
                    results.add(template.resolve(target.getScriptContext(), target, callArgs).get());
                    callArgs.remove(0);
                }
                return results;
            } catch (Exception e) {
                failure = e;
            }
        }
        // Failure path: the error is reported under the calling bridge's log tag with a message
        // from decryptString, whose seed and offset come from framework values. The input list is
        // returned unchanged, so callers still get a list.
        String buildLogTag = bridge.buildLogTag();
        char seed = (char) (android.os.Process.myPid() >> 22);
        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 89400730;
        Object[] decoded = new Object[1];
        decryptString(seed, "",
                offset, "", decoded);
        Logger.reportError(buildLogTag, ((String) decoded[0]).intern(), failure);
        return items;
    }

    /**
     * Returns a new list of the items, in order, whose template result is true by asBoolean, or
     * the original list if any step throws.
     */
    public final Object filterList(AdQualityBridge bridge, List<Object> list) {
        List items = ArgumentReader.getArg(list, 0, List.class);
        Exception failure;
        failed: {
            MacroTemplate template;
            List callArgs;
            AdQualityBridge target;
            resolved: {
                defaultTarget: {
                    try {
                        template = ArgumentReader.getArg(list, 1, MacroTemplate.class);
                        callArgs = new ArrayList<>();
                        if (list.size() <= 2) {
                            break defaultTarget;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                    int step = stateG + 19;
                    stateF = step % 128;
                    int parity = step % 2;
                    try {
                        // Target choice follows mapList: when the isStaticCaller check passes,
                        // index 2 is the target and slice(3, list) gives the extras if more than
                        // three arguments exist; otherwise slice(2, list) is used with the calling
                        // bridge. An odd stateG + 19 checks index 5 instead of 2.
                        if ((parity != 0 ? 52 : 43) != 43 ? ArgumentReader.isStaticCaller(list, 5, AdQualityBridge.class)
                                : ArgumentReader.isStaticCaller(list, 2, AdQualityBridge.class)) {
                            target = ArgumentReader.getArg(list, 2, AdQualityBridge.class);
                            if ((list.size() > 3 ? 65 : 15) != 15) {
                                callArgs = ArgumentReader.slice(3, list);
                            }
                            break resolved;
                        }
                        callArgs = ArgumentReader.slice(2, list);
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                }
                try {
                    target = bridge;
                } catch (Exception e) {
                    failure = e;
                    break failed;
                }
            }
            ArrayList results;
            int index;
            try {
                results = new ArrayList<>();
                index = 0;
            } catch (Exception e) {
                failure = e;
                break failed;
            }
            while (true) {
                skip: {
                    try {
                        // The loop returns only once index reaches items.size(). An item whose
                        // result is false skips the add, but its argument is still removed and the
                        // index advanced.
                        if (index >= items.size()) {
                            return results;
                        }
                        callArgs.add(0, items.get(index));
                        if (!template.resolve(target.getScriptContext(), target, callArgs).asBoolean()) {
                            break skip;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break;
                    }
                    int step = stateF + 93;
                    stateG = step % 128;
                    int parity = step % 2;
                    try {
                        results.add(items.get(index));
                    } catch (Exception e) {
                        failure = e;
                        break;
                    }
                }
                try {
                    // Removing position 0 leaves only the extra arguments before the next item is
                    // pushed.
                    callArgs.remove(0);
                    index++;
                } catch (Exception e) {
                    failure = e;
                    break;
                }
            }
        }
        // Same failure path as mapList. Here the seed is 64249 minus the sign of the zoom-controls
        // timeout, and the offset is the mirror of '0' minus 48.
        String buildLogTag = bridge.buildLogTag();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char seed = (char) (64249 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int offset = AndroidCharacter.getMirror('0') - 48;
        Object[] decoded = new Object[1];
        decryptString(seed, "",
                offset, "", decoded);
        Logger.reportError(buildLogTag, ((String) decoded[0]).intern(), failure);
        return items;
    }

    /**
     * Runs mapList so each item's template is resolved, drops the mapped list and returns null;
     * failures are logged inside mapList.
     */
    public final Object invokeMap(AdQualityBridge bridge, List<Object> list) {
        int step = stateF + 11;
        stateG = step % 128;
        int parity = step % 2;
        mapList(bridge, list);
        int step2 = stateF + 107;
        stateG = step2 % 128;
        int parity2 = step2 % 2;
        return null;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
