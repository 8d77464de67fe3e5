/*
 * Builds a JSON payload for a click: optional true flags when the call is prioritized or the
 * config is enabled, the click body, then data merged in from the session manager. Every JSON key
 * and log text comes from decodeString, which maps the bytes of an input string through a
 * character table and shifts each char by a seed-derived amount. Reflectively resolved methods are
 * cached in ReflectionCache.methodCache under integer keys and reused on later calls. The static
 * counters sequence, offset and counter are updated modulo 128 as calls run; guard is fixed once
 * at class load.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadBuilder {
    /**
     * The puts run in a fixed order: prioritized flag, config flag, click body. A JSONException in
     * one put skips the rest, but both session merges still run afterwards on the same object. Any
     * other throwable is rethrown unchecked through sneakyThrow.
     */
    public static JSONObject buildPayload(String clickBody, SessionManager sessionManager, boolean isPrioritized, AdConfig adConfig) {
        try {
            JSONObject jSONObject = new JSONObject();
            int step = guard;
            // A failed put skips the remaining puts and is only logged
            try {
                if (isPrioritized) {
                    // This only advances sequence; step itself is left unchanged for the config
                    // branch. With guard at 110, sequence becomes 225 % 128 = 97.
                    int next = step + 115;
                    sequence = next % 128;
                    Object[] prioritizedKey = new Object[1];
                    decodeString(-16777089 - Color.rgb(0, 0, 0), "", prioritizedKey);
                    jSONObject.put(((String) prioritizedKey[0]).intern(), true);
                }
                if (adConfig.isEnabled()) {
                    step += 83;
                    sequence = step % 128;
                    String s2;
                    // The parity of step picks the capacity passed to decodeString. Since guard is
                    // always 110, step is 110 + 83 = 193, which is odd, so the else branch runs.
                    if (step % 2 == 0) {
                        Object[] configKey = new Object[1];
                        decodeString(38 >> ViewConfiguration.getKeyRepeatTimeout() / 111, "", configKey);
                        s2 = (String) configKey[0];
                    } else {
                        Object[] configKey = new Object[1];
                        // Shifting the key repeat timeout right by 16 yields 0 for any timeout
                        // below 65536, which gives a capacity of 127.
                        decodeString(127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", configKey);
                        s2 = (String) configKey[0];
                    }
                    jSONObject.put(s2.intern(), true);
                }
                Object[] bodyKey = new Object[1];
                decodeString((ViewConfiguration.getTouchSlop() >> 8) + 127, "", bodyKey);
                jSONObject.put(((String) bodyKey[0]).intern(), clickBody);
            } catch (JSONException e) {
                Object[] tagHolder = new Object[1];
                decodeString(127 - View.MeasureSpec.makeMeasureSpec(0, 0), "", tagHolder);
                String tag = ((String) tagHolder[0]).intern();
                Object[] messageHolder = new Object[1];
                decodeString(Gravity.getAbsoluteGravity(0, 0) + 127, "", messageHolder);
                Logger.logError(tag, ((String) messageHolder[0]).intern(), e);
            }
            // Session data is merged only after the local puts, including when a put failed.
            JsonUtils.merge(jSONObject, sessionManager.getData());
            JsonUtils.merge(jSONObject, (JSONObject) SessionManager.dispatch(new Object[]{sessionManager}, -1400020414, 1400020414, ((Integer) System.class.getMethod("", Object.class).invoke(null, sessionManager)).intValue()));
            return jSONObject;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The decoded text goes into output[0] rather than being returned. capacity is added to each
     * input byte to form an index into the char table, so it acts as a table offset. The
     * seed-derived result is subtracted from every char that is looked up.
     */
    public static void decodeString(int capacity, String input, Object[] output) {
        try {
            byte[] bytes = input.getBytes("");
            DecodeState3 state = new DecodeState3();
            char[] chars = charTable;

            // Every table entry is first passed through a reflectively resolved transform
            if (chars != null) {
                int length = chars.length;
                char[] tempChars = new char[length];
                // A fresh array receives the transformed chars, so the static charTable itself
                // keeps its values between calls.
                for (int i = 0; i < length; i++) {
                    char c = chars[i];
                    char transformed;
                    try {
                        Object[] args = {(int) c};
                        Map instances = ReflectionCache.methodCache;
                        Object method = instances.get(-881218600);
                        // The method is resolved only on a cache miss and then stored under the
                        // same key for later calls.
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(Color.rgb(0, 0, 0) + 16777216, (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), MotionEvent.axisFromString("") + 42)).getMethod("", int.class);
                            instances.put(-881218600, method);
                        }
                        transformed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Reflection wraps a target's exception. Rethrowing the cause lets the
                        // caller see the target's own exception rather than the wrapper.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    tempChars[i] = transformed;
                }
                chars = tempChars;
            }

            // The seed is transformed once per call into result, the amount removed from every
            // decoded char.
            int seedValue = seed;
            int result;
            try {
                Object[] args = {seedValue};
                Map instances = ReflectionCache.methodCache;
                Object method = instances.get(-881129227);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(Color.red(0), (char) View.MeasureSpec.makeMeasureSpec(0, 0), (ViewConfiguration.getScrollBarSize() >> 8) + 41)).getMethod("", int.class);
                    instances.put(-881129227, method);
                }
                result = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }

            if (enabled) {
                int step = offset + 121;
                counter = step % 128;
                char[] decoded;
                // The parity of offset + 121 sets the first write position. With offset at 0, step
                // is 121, which is odd, so decoding starts at index 0. In the even case it starts
                // at 1, and decoded[0] keeps its default char.
                if (step % 2 != 0) {
                    decoded = new char[state.length = bytes.length];
                    state.position = 0;
                } else {
                    decoded = new char[state.length = bytes.length];
                    state.position = 1;
                }

                // Bytes are read back to front; the reflective call advances state.position
                while (true) {
                    int charIndex = state.position;
                    int end = state.length;
                    if (charIndex >= end) {
                        break;
                    }
                    int next = offset + 81;
                    counter = next % 128;
                    end--;
                    // end is reloaded from state.length each pass, so the byte read is
                    // bytes[length - 1 - charIndex]. For example, with length 3 and position 0,
                    // decoded[0] comes from bytes[2]. Each byte plus capacity must be a valid
                    // index into chars.
                    decoded[charIndex] = (char) (chars[bytes[end - charIndex] + capacity] - result);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map instances = ReflectionCache.methodCache;
                        Object method = instances.get(-914506731);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0') + 1, (char) (ViewConfiguration.getEdgeSlop() >> 16), View.getDefaultSize(0, 0) + 41)).getMethod("", Object.class, Object.class);
                            instances.put(-914506731, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // offset is refreshed from counter on each pass, so the parity chosen at the
                    // next call depends on how many chars were decoded here.
                    int after = counter + 45;
                    offset = after % 128;
                }

                output[0] = new String(decoded);
                return;
            }

            if (flagged) {
                throw null;
            }
            throw null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    static {
        // initDefaults sets fields that are declared further down. They have no initializers of
        // their own, so these values survive the later field initialization.
        initDefaults();
        Process.getElapsedCpuTime();
        TextUtils.indexOf("", "", 0);
    }

    /**
     * Resets the decoding inputs. An empty charTable makes the transform loop produce an empty
     * array.
     */
    public static void initDefaults() {
        flagged = true;
        charTable = new char[]{};
        enabled = true;
        seed = 881237891;
    }

    /**
     * Every update to these counters takes % 128 of a non-negative sum, so each stays within 0 to
     * 127.
     */
    public static int sequence = 1;
    public static int offset = 0;

    public static int counter = 1;
    /**
     * guard is assigned in the second static block from sequence after sequence is set to 1,
     * giving (1 + 109) % 128 = 110.
     */
    public static final int guard;
    public static char[] charTable;
    public static boolean flagged;
    public static boolean enabled;
    public static int seed;

    static {
        int next = sequence + 109;
        guard = next % 128;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
