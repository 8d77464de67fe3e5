/*
 * Runs JSONObject operations for bridge callers. Each method reads its operands from a
 * List<Object> through ArgumentReader.getArg, then does one of three things: installs a config on
 * an AdQualityBridge, merges or copies through JsonUtils, or fetches a bridge's JSON through
 * AdQualityBridge.dispatch. The shared counters flagA and flagB are advanced modulo 128 on each
 * call, and their parity picks between argument indices in some methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONObject;

public final class JsonBridge extends ArgumentReader {
    public static int flagA = 1;
    public static int flagB;

    static {
        // The Android framework calls below pass zero or empty arguments and their results are
        // discarded.
        init();
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getScrollFriction();
        TextUtils.indexOf("", "");
        ViewConfiguration.getScrollBarFadeDuration();
        Color.rgb(0, 0, 0);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getScrollFriction();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getScrollDefaultDelay();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // With flagA at 1 the step is 118, so flagB starts at 118 and the even parity skips the
        // division.
        int step = flagA + 117;
        flagB = step % 128;
        if ((step % 2 != 0 ? 83 : 11) != 11) {
            try {
                int quotient = 36 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static void init() {
    }

    /**
     * Installs a JSONObject argument as the bridge's config and returns null. An odd flagB + 9
     * reads index 0 and an even one reads index 1; for example, flagB 118 gives 127, which is odd,
     * so index 0 is read.
     */
    public static Object sendJson(AdQualityBridge context, List<Object> rawArgs) {
        int step = flagB + 9;
        flagA = step % 128;
        context.setConfig((step % 2 == 0 ? 0 : 1) != 0 ? ArgumentReader.getArg(rawArgs, 0, JSONObject.class)
                : ArgumentReader.getArg(rawArgs, 1, JSONObject.class));
        return null;
    }

    /**
     * Passes the first two JSONObject arguments to JsonUtils.merge and returns null. When more
     * than two arguments are present, a Boolean argument becomes the merge flag; otherwise the
     * flag is true.
     */
    public static Object mergeJson(List<Object> list) {
        int step = flagB + 29;
        flagA = step % 128;
        int parity = step % 2;
        JSONObject jSONObject = ArgumentReader.getArg(list, 0, JSONObject.class);
        boolean z = true;
        JSONObject jSONObject2 = ArgumentReader.getArg(list, 1, JSONObject.class);
        if ((list.size() > 2 ? 1 : 0) == 1) {
            int step2 = flagA + 25;
            flagB = step2 % 128;
            // An odd flagA + 25 reads the flag from index 3 and an even one reads it from index 2.
            z = (step2 % 2 != 0 ? 65 : 69) != 69 ? ArgumentReader.getArg(list, 3, Boolean.class)
                    : ArgumentReader.getArg(list, 2, Boolean.class);
        }
        JsonUtils.merge(jSONObject, jSONObject2, z);
        int step3 = flagB + 67;
        flagA = step3 % 128;
        if ((step3 % 2 == 0 ? 40 : 44) == 44) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Asks AdQualityBridge.dispatch for the bridge's JSONObject. It passes the bridge, two fixed
     * keys and the bridge's identity hash, which it gets through a reflective call to
     * System.identityHashCode.
     */
    public static JSONObject getJsonByIdentity(AdQualityBridge adQualityBridge) {
        try {
            int step = flagB + 101;
            flagA = step % 128;
            if ((step % 2 == 0 ? 0 : 1) == 1) {
                JSONObject json = (JSONObject) AdQualityBridge.dispatch(new Object[]{adQualityBridge}, -1211091399, 1211091409,
                        ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, adQualityBridge))
                        .intValue());
                int step2 = flagA + 123;
                flagB = step2 % 128;
                if ((step2 % 2 != 0 ? 3 : 86) != 86) {
                    try {
                        int quotient = 0 / 0;
                        return json;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return json;
            }
            JSONObject json = (JSONObject) AdQualityBridge.dispatch(new Object[]{adQualityBridge}, -1211091399, 1211091409,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, adQualityBridge)).intValue());
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns JsonUtils.copy of the first argument. An optional second Boolean argument becomes
     * the copy flag, which defaults to true when the list has one element.
     */
    public static JSONObject copyJson(List<Object> list) {
        int step = flagA + 107;
        flagB = step % 128;
        int parity = step % 2;
        JSONObject jSONObject = ArgumentReader.getArg(list, 0, JSONObject.class);
        int size = list.size();
        boolean z = true;
        if ((size > 1 ? 21 : 30) != 30) {
            z = ArgumentReader.getArg(list, 1, Boolean.class).booleanValue();
            int step2 = flagA + 69;
            flagB = step2 % 128;
            int parity2 = step2 % 2;
        }
        return JsonUtils.copy(jSONObject, z);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
