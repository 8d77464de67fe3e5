/*
 * Receives the result of the cache fetch started by ConfigLoadTask and turns it into session
 * reports. When the fetched value is null or empty, it first saves a decoded key and value into
 * the manager's CacheStore. In every case it then decodes an event type, chooses the token to
 * report, builds a payload from the token, the session manager, the empty-result flag and the
 * manager's config, and sends it through the SessionController. A launch report follows only when
 * the task was created with force set. The static decode method turns a key char and offset into a
 * string by running reflectively found helpers over a CharDecoderState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Links the fetch result back to the task that started it; slotIndex and slotSeed form a counter
 * pair that decode rewrites modulo 128 and whose parity picks a branch.
 */
public final class ResponseListener implements CacheStore.Callback {
    public static int slotIndex;
    public final ConfigLoadTask loader;
    public static int slotSeed = 1;

    public ResponseListener(ConfigLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public final void onDataReady(String configPayload) {
        // True when the cache returned null or an empty string; that case writes a decoded entry
        // into the cache and the same flag is later passed to the payload builder.
        boolean isCachedConfig = configPayload == null || configPayload.isEmpty();
        ConfigLoadTask task = this.loader;
        AdManager manager = task.adManager;
        if (isCachedConfig) {
            // Same shared counter step as in ConfigLoadTask.load: an odd sum makes 12 / 0 throw
            // ArithmeticException before anything is saved.
            int branch = AdManager.branchSeed + 23;
            AdManager.branchState = branch % 128;
            int odd = branch % 2 != 0 ? 1 : 0;
            CacheStore cacheStore = manager.cacheStore;
            if (odd != 0) {
                try {
                    int unused = 12 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Each decoded string starts from a key char and an offset computed from platform
            // calls, and decode puts its result in element 0 of the array it is given.
            char firstKey = (char) (1968 - ExpandableListView.getPackedPositionChild(0L));
            int firstOffset = android.os.Process.getThreadPriority(0) + 20 >> 6;
            Object[] firstResult = new Object[1];
            decode(firstKey, "", firstOffset,
                    "", firstResult);
            // The first decoded string is the cache key and the second is the value saved under
            // it; both are interned.
            String cacheKey = ((String) firstResult[0]).intern();
            char secondKey = (char) (KeyEvent.keyCodeFromString("") + 31815);
            int secondOffset = View.combineMeasuredStates(0, 0) + 828295439;
            Object[] secondResult = new Object[1];
            decode(secondKey, "", secondOffset, "", secondResult);
            cacheStore.save(cacheKey, ((String) secondResult[0]).intern());
        }

        // Everything from here runs on every callback, whether or not a payload arrived.
        SessionController session = AdManager.getSessionController(manager);
        char eventKey = (char) (android.os.Process.myTid() >> 22);
        int eventOffset = TextUtils.indexOf("", '0', 0) + 1997270518;
        Object[] eventResult = new Object[1];
        decode(eventKey, "", eventOffset, "", eventResult);
        String eventType = ((String) eventResult[0]).intern();
        // task.flag decides whether any token is reported; when it is false, tokenValue stays null
        // for the payload builder.
        boolean hasToken = task.flag;

        String tokenValue = null;
        if (hasToken) {
            tokenValue = task.token;
            // A set flag with a null token falls back to a decoded default, so the builder gets a
            // non-null token whenever the flag is set.
            if (tokenValue == null) {
                char tokenKey = (char) (32838 - Gravity.getAbsoluteGravity(0, 0));
                int tokenOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                Object[] tokenResult = new Object[1];
                decode(tokenKey, "", tokenOffset, "", tokenResult);
                tokenValue = ((String) tokenResult[0]).intern();
            }
        }

        SessionManager sessionManager = AdManager.getSessionManager(manager);
        // AdManager.dispatch gets the manager, two fixed codes and the low 32 bits of the current
        // time, and its result is cast to Context to build a ViewWarmer.
        new ViewWarmer((Context) AdManager.dispatch(new Object[]{manager}, -1875732770, 1875732773,
                (int) System.currentTimeMillis()));
        Context context = (Context) AdManager.dispatch(new Object[]{manager}, -1875732770, 1875732773,
                (int) System.currentTimeMillis());
        // The payload combines the chosen token, the session manager, the empty-result flag and
        // the manager's config, and is reported under the decoded event type.
        String payload = PayloadBuilder.buildPayload(
                tokenValue, sessionManager, isCachedConfig, AdManager.getConfig(manager));
        session.reportWithData(eventType, payload);
        // With force set, a launch report follows the data report, in that order.
        if (task.force) {
            AdManager.getSessionController(manager).reportLaunch();
        }
    }

    // Decodes an obfuscated string and stores it in output[0].
    public static void decode(char key, String input, int keyOffset, String seed, Object[] output) {
        // Mixes key and keyOffset into working copies of the key and seed arrays, then builds one
        // output char per input char from reflectively computed indices and masks, and stores the
        // text in output[0].
        try {
            // First counter step: slotSeed + 19 modulo 128 goes to slotIndex; an odd sum copies
            // seed and then makes 63 / 0 throw ArithmeticException.
            int seedVal = slotSeed + 19;
            slotIndex = seedVal % 128;
            char[] seedChars;
            if ((seedVal % 2 != 0 ? 0 : 1) != 1) {
                seedChars = seed.toCharArray();
                try {
                    int unused = 63 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                seedChars = seed.toCharArray();
            }
            char[] inputChars = input.toCharArray();
            // Second counter step: slotIndex + 67 modulo 128 goes to slotSeed; only an odd sum
            // reaches the decoding path, and an even one falls through to throw null.
            int newSeedVal = slotIndex + 67;
            slotSeed = newSeedVal % 128;
            if ((newSeedVal % 2 == 0 ? 0 : 1) != 0) {
                char[] tempSeed = "".toCharArray();
                CharDecoderState state = new CharDecoderState();
                int keysLength = seedChars.length;
                char[] keysCopy = new char[keysLength];
                int tempLength = tempSeed.length;
                char[] seedCopy = new char[tempLength];
                // The mixing below writes into these copies, so seedChars keeps the contents it
                // was read with.
                System.arraycopy(seedChars, 0, keysCopy, 0, keysLength);
                System.arraycopy(tempSeed, 0, seedCopy, 0, tempLength);
                // The key is XORed into slot 0 of the key copy and keyOffset is added to slot 2 of
                // the seed copy, with the sum narrowed to char.
                keysCopy[0] ^= key;
                seedCopy[2] += (char) keyOffset;
                int resultLength = inputChars.length;
                char[] result = new char[resultLength];
                state.pos = 0;
                // Runs once per input char, so the output is exactly as long as input, and an
                // empty input yields an empty string.
                while ((state.pos < resultLength ? 0 : 1) != 1) {
                    Throwable failure;
                    decodeStep: {
                        Map map;
                        int firstIndex;
                        int secondIndex;
                        try {
                            Object[] args = {state};
                            map = ClassResolver.methodCache;
                            Object method = map.get(-2099713118);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolveClass(ViewConfiguration.getScrollBarSize() >> 8,
                                        (char) KeyEvent.keyCodeFromString(""),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41))
                                        .getMethod("", Object.class);
                                map.put(-2099713118, method);
                            }
                            // Two helpers derive from state the indices that pick the seed and key
                            // slots for this step; both must stay inside those arrays.
                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                            Object[] secondArgs = {state};
                            Object secondMethod = map.get(-1888362205);
                            if (secondMethod == null) {
                                int typeIndex = TextUtils.lastIndexOf("", '0') + 1;
                                char typeKey = (char) KeyEvent.getDeadChar(0, 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                secondMethod = ((Class) ClassResolver.resolveClass(typeIndex, typeKey,
                                        42
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                                        .getMethod("", Object.class);
                                map.put(-1888362205, secondMethod);
                            }
                            secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decodeStep;
                        }
                        // state.pos % 4 cycles over key slots 0 to 3, so keysCopy must hold at
                        // least four chars; the scaled value is an int, so a key char of 3 gives 3
                        // * 32718 = 98154.
                        int token1 = keysCopy[state.pos % 4] * 32718;
                        char firstChar = seedCopy[firstIndex];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) firstChar;
                            args[1] = token1;
                            args[0] = state;
                            // This helper receives state together with the scaled key and a seed
                            // char, and is called before state.value is read further down.
                            Object method = map.get(1613970820);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class owner = (Class) ClassResolver.resolveClass(1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (char) (-1 - android.os.Process.getGidForName("")),
                                        TextUtils.getOffsetBefore("", 0) + 41);
                                Class[] parameterTypes = new Class[3];
                                parameterTypes[0] = Object.class;
                                parameterTypes[2] = parameterTypes[1] = int.class;
                                method = owner.getMethod("", parameterTypes);
                                map.put(1613970820, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decodeStep;
                        }
                        int token2 = keysCopy[secondIndex] * 32718;
                        char secondChar = seedCopy[firstIndex];
                        char mixedChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) secondChar;
                            // The last helper combines a second scaled key with a seed char into
                            // one char, which is then written back into the seed.
                            args[0] = token2;
                            Object method = map.get(2005388625);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class owner = (Class) ClassResolver.resolveClass((zoomControlsTimeout < 0L ? -1
                                        : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                        41 - TextUtils.getOffsetAfter("", 0));
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = owner.getMethod("", parameterTypes);
                                map.put(2005388625, method);
                            }
                            mixedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decodeStep;
                        }
                        // Writing the mixed char back means later steps read the updated seed, so
                        // each output char depends on the ones before it.
                        seedCopy[secondIndex] = mixedChar;
                        // state.value becomes both the new key in slot secondIndex and the mask
                        // for this output char.
                        char keyChar = keysCopy[secondIndex] = state.value;
                        int pos = state.pos;
                        // The output char is the input char XORed with that mask and two fixed
                        // constants, then narrowed to 16 bits.
                        result[pos] = (char) (int) (0L ^ (keyChar ^ inputChars[pos]) ^ (int) (-179637512 ^ 0xed67e16f54af2f8L)
                                ^ (char) (int) (30322 ^ 0xed67e16f54af2f8L));
                        // Advancing pos here is the only change that moves this loop toward its
                        // end.
                        state.pos = pos + 1;
                        int nextSeed = slotSeed + 35;
                        slotIndex = nextSeed % 128;
                        int nextOdd = nextSeed % 2;
                        continue;
                    }
                    // As in load, the cause of an InvocationTargetException is rethrown in
                    // preference to the wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Callers read element 0, cast it to String and intern it.
                output[0] = new String(result);
                return;
            }
            "".toCharArray();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Any Throwable from the steps above leaves decode unchecked, since decode declares no
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
