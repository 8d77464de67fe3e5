/*
 * Task that asks the session controller to send its pending session. On failure it logs the
 * throwable, with a tag and message produced by decodeString, and then unpauses the controller.
 * decodeString walks the input one character at a time. Methods fetched by reflection and cached
 * in ReflectionCache.methodCache step a DecodeState2 and mix a working table with a copy of the
 * key. Each output character is the state's value XORed with the input character and constants. As
 * a side effect, the static counters decodeCounter and decodeIndex are updated and kept in the
 * range 0 to 127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Holds the callback whose controller it acts on; TimeoutCallback.scheduleRetry creates it and
 * posts it to that controller's handler.
 */
public final class RetryTask extends Task {
    public static int decodeCounter = 0;
    public static int decodeIndex = 1;
    public final TimeoutCallback callback;

    public RetryTask(TimeoutCallback callback) {
        this.callback = callback;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Writes its result into result[0] instead of returning it, so callers pass a one-element
     * array. The key is copied first so the caller's characters are left unchanged, and the seed
     * alters only the first key character.
     */
    public static void decodeString(char seed, String input, int offset, String key, Object[] result) {
        try {
            char[] keyChars = key.toCharArray();
            char[] inputChars = input.toCharArray();
            int i1 = decodeIndex + 41;
            decodeCounter = i1 % 128;
            char[] tableSource = "".toCharArray();
            DecodeState2 state = new DecodeState2();
            char[] keyCopy = new char[keyChars.length];
            char[] table = new char[tableSource.length];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.length);
            System.arraycopy(tableSource, 0, table, 0, tableSource.length);
            keyCopy[0] ^= seed;
            table[2] += (char) offset;
            char[] output = new char[inputChars.length];
            state.index = 0;
            while (state.index < output.length) {
                try {
                    // Each reflective method is looked up once per integer key and then reused
                    // from the shared cache; the loadClass arguments are computed from platform
                    // calls only at that first lookup.
                    Map map = ReflectionCache.methodCache;
                    Object first = map.get(-2099713118);
                    if (first == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        first = ((Class<?>) ReflectionCache.loadClass(48 - AndroidCharacter.getMirror('0'), (char) View.combineMeasuredStates(0, 0), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 40)).getMethod("", Object.class);
                        map.put(-2099713118, first);
                    }
                    int firstIndex = (Integer) ((Method) first).invoke(null, new Object[]{state});
                    Object second = map.get(-1888362205);
                    if (second == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        second = ((Class<?>) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1, (char) (ViewConfiguration.getTapTimeout() >> 16), (android.os.Process.myPid() >> 22) + 41)).getMethod("", Object.class);
                        map.put(-1888362205, second);
                    }
                    int secondIndex = (Integer) ((Method) second).invoke(null, new Object[]{state});
                    // The key slot cycles through the first four key characters as the index
                    // grows, e.g. index 5 uses keyCopy[5 % 4] = keyCopy[1].
                    int scaledKey = keyCopy[state.index % 4] * 32718;
                    char tableChar = table[firstIndex];
                    Object step = map.get(1613970820);
                    if (step == null) {
                        step = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0), (char) KeyEvent.normalizeMetaState(0), 40 - MotionEvent.axisFromString(""))).getMethod("", Object.class, int.class, int.class);
                        map.put(1613970820, step);
                    }
                    ((Method) step).invoke(null, state, scaledKey, (int) tableChar);
                    int scaledSecond = keyCopy[secondIndex] * 32718;
                    char secondTableChar = table[firstIndex];
                    Object mix = map.get(2005388625);
                    if (mix == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        mix = ((Class<?>) ReflectionCache.loadClass(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), (ViewConfiguration.getTouchSlop() >> 8) + 41)).getMethod("", int.class, int.class);
                        map.put(2005388625, mix);
                    }
                    char mixed = (Character) ((Method) mix).invoke(null, scaledSecond, (int) secondTableChar);
                    table[secondIndex] = mixed;
                    // The state's value overwrites the key character at secondIndex, so later
                    // positions depend on earlier ones and the characters must be produced in
                    // order.
                    char current = keyCopy[secondIndex] = state.value;
                    int pos = state.index;
                    output[pos] = (char) (int) (current ^ inputChars[pos] ^ 0L ^ (int) (-179637512 ^ 0xed67e16f54af2f8L) ^ (char) (int) (46197 ^ 0xed67e16f54af2f8L));
                    state.index = pos + 1;
                    int i3 = decodeCounter + 109;
                    decodeIndex = i3 % 128;
                } catch (Throwable th) {
                    // Method.invoke wraps failures in InvocationTargetException; throwing the
                    // cause surfaces the error raised inside the invoked method rather than the
                    // wrapper.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The string is built only after every position has been filled; any throw inside the
            // loop leaves result[0] untouched.
            result[0] = new String(output);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void runGuarded() {
        try {
            // Any Throwable from the send is caught, not just exceptions, so a failed attempt
            // still ends with logging and an unpaused controller.
            SessionController.maybeSendSession(this.callback.controller);
        } catch (Throwable th) {
            char tagSeed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            Object[] tagResult = new Object[1];
            // The signum of the CPU time (-1, 0 or 1) shifts the offset, giving 2017412721,
            // 2017412722 or 2017412723.
            decodeString(tagSeed, "", (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 2017412722, "", tagResult);
            String intern = ((String) tagResult[0]).intern();
            char messageSeed = (char) (37866 - Color.green(0));
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] messageResult = new Object[1];
            // Here the signum is subtracted, so the offset is 1924642945, 1924642944 or 1924642943
            // for a timeout below, equal to or above zero.
            decodeString(messageSeed, "", 1924642944 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), "", messageResult);
            Logger.error(intern, ((String) messageResult[0]).intern(), th);
            // Runs only on the failure path, after the error has been logged.
            SessionController.unpause(this.callback.controller);
        }
    }
}
