/*
 * Forwards WebView and page lifecycle callbacks to an AdQualityBridge. Each typed callback calls
 * decode with its own set of numbers to build a string from ENCODED_DATA. It then passes that
 * string to runScript, which joins it with a uri and hands it to AdQualityBridge.dispatchLoad
 * together with the JSON data and the views. Callbacks typed with Object cast their arguments and
 * forward to a typed sibling. Three callbacks instead go through the static dispatch, whose branch
 * is fixed by the two constants they pass. The static counters branchState and branchCounter are
 * rewritten on every call and are shared by all instances and threads.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each instance holds only its dispatcher and enabled flag, both final. All other state is static
 * and shared.
 */
public final class WebViewJsBridge extends AbstractJsBridge {
    /**
     * Each callback sets this as the other counter plus a constant, modulo 128. Because only
     * positive constants are added, the value stays in 0..127.
     */
    public static int branchState;
    public static int branchCounter = 1;
    /**
     * Used only in runScript, where it is passed as the first argument of
     * AdQualityBridge.dispatchLoad.
     */
    public final AdQualityBridge dispatcher;
    /**
     * Passed as the third argument of dispatchLoad. The fourth argument is always false.
     */
    public final boolean enabled;

    /**
     * Stores both values as given. Neither is checked for null.
     */
    public WebViewJsBridge(AdQualityBridge dispatcher, boolean enabled) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    /**
     * The uri is appended after a decoded prefix. The other four arguments travel unchanged into
     * dispatchLoad, and target and view may be null.
     */
    public final void runScript(String uri, JSONObject data, WebView webView, Object target, View view) {
        StringBuilder scriptBuilder = new StringBuilder();
        // PointF.length(0, 0) is 0, so the sign expression below gives 0 and the shift becomes
        // -103.
        float zeroLength = PointF.length(0.0F, 0.0F);
        AdQualityBridge bridge = this.dispatcher;
        boolean isEnabled = this.enabled;
        // Color.argb(0, 0, 0, 0) is 0, so seed is 1409452701.
        int seed = 1409452701 - Color.argb(0, 0, 0, 0);
        int start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 264650956;
        byte mask = (byte) (-123 - Color.green(0));
        // Thread priorities lie in -20..19. Adding 20 gives 0..39, and shifting right by 6 gives
        // 0, so lengthSeed is -102.
        int lengthSeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 102;
        Object[] result = new Object[1];
        decode((short) ((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) - 103), seed, start, mask, lengthSeed, result);
        // The list always has four entries in this order: data, webView, target, view.
        // Arrays.asList accepts the null target that several callers pass.
        AdQualityBridge.dispatchLoad(bridge, TextSupport.Concat.join((String) result[0], scriptBuilder, uri), isEnabled, false,
                Arrays.asList(data, webView, target, view));
        int next = branchCounter + 81;
        branchState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 49 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    final public void onSessionStart(JSONObject jsonObject, WebView webView, View view) {
        try {
            // Selector = first + second (see dispatch), here -744315188 + 744315190 = 2. That
            // picks the branch that reads only four array entries, matching this array.
            dispatch(new Object[]{this, jsonObject, webView, view}, -744315188, 744315190,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            // A checked exception from getMethod or invoke leaves this method unwrapped and
            // undeclared.
            throw rethrow(thrown);
        }
    }

    @Override
    final public void onSessionEnd(JSONObject jsonObject, WebView webView, View view) {
        int next = branchState + 43;
        branchCounter = next % 128;
        int parity = next % 2;
        short shift = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 90);
        int seed = 1409452711 - Color.red(0);
        int start = View.resolveSize(0, 0) + 264650865;
        byte mask = (byte) (-4 - Gravity.getAbsoluteGravity(0, 0));
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int. So lengthSeed =
        // -16777318 + 16777216 = -102.
        int lengthSeed = -16777318 - Color.rgb(0, 0, 0);
        Object[] result = new Object[1];
        decode(shift, seed, start, mask, lengthSeed, result);
        // Session end has no target, so null fills that slot of the dispatchLoad list.
        runScript(((String) result[0]).intern(), jsonObject, webView, null, view);
        int after = branchState + 9;
        branchCounter = after % 128;
        if ((after % 2 == 0 ? 57 : 5) != 57) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    final public void onPageCommit(JSONObject jsonObject, WebView webView, Object o2, View view) {
        int next = branchState + 59;
        branchCounter = next % 128;
        int parity = next % 2;
        // View.combineMeasuredStates(0, 0) is 0, so shift is 7.
        short shift = (short) (View.combineMeasuredStates(0, 0) + 7);
        long uptimeMillis = SystemClock.uptimeMillis();
        // This is the sign of the uptime. Once the clock has advanced it is 1, making seed
        // 1409452711.
        int seed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1409452710;
        // Color.rgb(0, 0, 0) is -16777216, so start = 281428097 - 16777216 = 264650881.
        int start = 281428097 + Color.rgb(0, 0, 0);
        byte mask = (byte) (-75 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int lengthSeed = -101 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decode(shift, seed, start, mask, lengthSeed, result);
        // Unlike the session callbacks, page commit forwards its extra object as the target.
        runScript(((String) result[0]).intern(), jsonObject, webView, o2, view);
        int after = branchState + 17;
        branchCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    final public void onPageStart(JSONObject jsonObject, WebView webView, Object o2, View view) {
        int next = branchCounter + 9;
        branchState = next % 128;
        int parity = next % 2;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // TypedValue.complexToFraction(0, 0, 0) is 0, so shift is -85.
        short shift = (short) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 85);
        // TextUtils.lastIndexOf on an empty string returns -1, giving seed 1409452711.
        int seed = TextUtils.lastIndexOf("", '0') + 1409452712;
        int start = (ViewConfiguration.getEdgeSlop() >> 16) + 264650890;
        byte mask = (byte) (Color.red(0) + 111);
        // TextUtils.indexOf on an empty string returns -1, so lengthSeed is -102.
        int lengthSeed = -103 - TextUtils.indexOf("", '0');
        Object[] result = new Object[1];
        decode(shift, seed, start, mask, lengthSeed, result);
        runScript(((String) result[0]).intern(), jsonObject, webView, o2, view);
        int after = branchState + 31;
        branchCounter = after % 128;
        if ((after % 2 == 0 ? 40 : 55) == 55) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    final public void onPageFinish(JSONObject jsonObject, WebView webView, View view) {
        int next = branchState + 29;
        branchCounter = next % 128;
        int parity = next % 2;
        short shift = (short) (-32 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int seed = Color.green(0) + 1409452711;
        // TextUtils.indexOf("", '0') is -1, so start is 264650905.
        int start = 264650904 - TextUtils.indexOf("", '0');
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte mask = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 46);
        int lengthSeed = KeyEvent.keyCodeFromString("") - 102;
        Object[] result = new Object[1];
        decode(shift, seed, start, mask, lengthSeed, result);
        // Page finish carries no extra object, so the target is null.
        runScript(((String) result[0]).intern(), jsonObject, webView, null, view);
        int after = branchState + 43;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    final public void onPageError(JSONObject jsonObject, WebView webView, View view) {
        int next = branchState + 83;
        branchCounter = next % 128;
        int parity = next % 2;
        short shift = (short) (ExpandableListView.getPackedPositionChild(0L) + 91);
        int seed = 1409452733 + MotionEvent.axisFromString("");
        int start = 264650913 + (android.os.Process.myPid() >> 22);
        byte mask = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] result = new Object[1];
        // ViewConfiguration.getScrollFriction() is positive, so the last argument is -101 - 1 =
        // -102.
        decode(shift, seed, start, mask, -101 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), result);
        runScript(((String) result[0]).intern(), jsonObject, webView, null, view);
        int after = branchState + 77;
        branchCounter = after % 128;
        if ((after % 2 != 0 ? 1 : 0) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    final public void onResourceLoad(JSONObject jsonObject, WebView webView, Object o2, View view) {
        int next = branchState + 81;
        branchCounter = next % 128;
        int parity = next % 2;
        // KeyEvent.normalizeMetaState(0) is 0, so shift is -105.
        short shift = (short) (KeyEvent.normalizeMetaState(0) - 105);
        int seed = 1409452733 - (android.os.Process.myTid() >> 22);
        float complexToFloat = TypedValue.complexToFloat(0);
        // TypedValue.complexToFloat(0) is 0, so start is 264650925.
        int start = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 264650925;
        byte mask = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 79);
        int lengthSeed = -102 - KeyEvent.getDeadChar(0, 0);
        Object[] result = new Object[1];
        decode(shift, seed, start, mask, lengthSeed, result);
        // The extra object o2 becomes the target in the dispatchLoad list.
        runScript(((String) result[0]).intern(), jsonObject, webView, o2, view);
        int after = branchCounter + 85;
        branchState = after % 128;
        int afterParity = after % 2;
    }

    @Override
    final public void onScriptEvent(JSONObject jsonObject, WebView webView, View view) {
        try {
            // Selector = 1941716124 + (-1941716123) = 1. That is the final branch of dispatch,
            // which reads four entries.
            dispatch(new Object[]{this, jsonObject, webView, view}, 1941716124, -1941716123,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    final public void onLoadError(JSONObject jsonObject, Object webView, Object view) {
        int next = branchCounter + 61;
        branchState = next % 128;
        int parity = next % 2;
        // A webView that is not a WebView, or a view that is not a View, throws ClassCastException
        // here, before any script runs.
        onScriptEvent(jsonObject, (WebView) webView, (View) view);
        int after = branchState + 101;
        branchCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    final public void onPageLoaded(JSONObject jsonObject, Object webView, Object view) {
        int next = branchCounter + 1;
        branchState = next % 128;
        int parity = next % 2;
        // Page-loaded events reuse the session-end script path, with a null target.
        onSessionEnd(jsonObject, (WebView) webView, (View) view);
        int after = branchCounter + 109;
        branchState = after % 128;
        if ((after % 2 != 0 ? 91 : 94) != 91) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    final public void onFocus(JSONObject jsonObject, Object webView, Object view) {
        int next = branchCounter + 35;
        branchState = next % 128;
        int parity = next % 2;
        // Focus events reuse the session-start route through dispatch.
        onSessionStart(jsonObject, (WebView) webView, (View) view);
        int after = branchCounter + 121;
        branchState = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    final public void onRequest(JSONObject jsonObject, Object webView, Object o2, Object view) {
        int next = branchCounter + 33;
        branchState = next % 128;
        int parity = next % 2;
        // Both casts must succeed. o2 is passed through uncast as the target.
        onResourceLoad(jsonObject, (WebView) webView, o2, (View) view);
        int after = branchState + 25;
        branchCounter = after % 128;
        if ((after % 2 == 0 ? 81 : 66) == 66) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    final public void onPause(JSONObject jsonObject, Object webView, Object view) {
        int next = branchCounter + 65;
        branchState = next % 128;
        int parity = next % 2;
        int zero = 0;
        int odd = parity != 0 ? 1 : 0;
        // Pause events reuse the page-finish script.
        onPageFinish(jsonObject, (WebView) webView, (View) view);
        if (odd != 0) {
            try {
                int quotient = 43 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = branchState + 111;
        branchCounter = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    final public void onResume(JSONObject jsonObject, Object webView, Object o2, Object view) {
        int next = branchCounter + 103;
        branchState = next % 128;
        int parity = next % 2;
        // Resume events reuse the page-commit script, keeping o2 as the target.
        onPageCommit(jsonObject, (WebView) webView, o2, (View) view);
        int after = branchState + 97;
        branchCounter = after % 128;
        if ((after % 2 == 0 ? 28 : 38) != 28) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    final public void onStop(JSONObject jsonObject, Object webView, Object view) {
        int next = branchState + 71;
        branchCounter = next % 128;
        int parity = next % 2;
        // Stop events reuse the page-error script.
        onPageError(jsonObject, (WebView) webView, (View) view);
        int after = branchCounter + 77;
        branchState = after % 128;
        int afterParity = after % 2;
    }

    @Override
    final public void onClick(JSONObject jsonObject, Object webView, Object o2, Object view) {
        try {
            // Selector = 1853567420 - 1853567420 = 0. That is the default branch, which needs five
            // entries and reads o2 from index 3 as the target.
            dispatch(new Object[]{this, jsonObject, webView, o2, view}, 1853567420, -1853567420,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Every decode call reads this shared 119-byte table by index, walking backwards from a start
     * derived from its arguments. Changing any byte can change every decoded string.
     */
    public static final byte[] ENCODED_DATA = {68, -21, -6, -114, -19, -22, -27, -100, -67, -58, 103, 73, -113, -66, -72, -53, -107, -65, -120, -36, -127, -72, -71, -78, -47, -108, -69, 70, -95, -86, 84, -86, -93, 119, -127, 77, 72, 121, -27, 4, 5, 122, 0, 7, 8, 94, 8, 5, 121, -25, 35, 65, 18, 31, -87, -82, -60, -14, -82, 69, 116, 122, 82, 81, 106, 87, 0, -119, 33, 123, 64, 77, 80, 77, -21, 5, -27, 80, 77, -2, -7, 45, 24, -62, -8, -7, 76, 49, -11, -7, -24, 68, -5, -8, 34, 0, 41, 83, 78, -16, 83, -25, 78, 66, 13, 59, 17, 57, 9, 20, 29, 54, -17, 84, 22, 23, 56, 5, 28};

    // Decodes one entry of ENCODED_DATA and stores the resulting string in out[0].
    public static void decode(short shift, int seed, int start, byte mask, int lengthSeed, Object[] out) {
        try {
            // DecodeState carries the read position (index), the loop count (counter), and the
            // last two characters (current, previous) between the reflective helper and the loop
            // below.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            Throwable failure;
            decoding: {
                int length;
                int flag;
                try {
                    Object[] args = new Object[2];
                    args[1] = -105010041;
                    // The helper j receives lengthSeed and a constant. Its int result is the
                    // string length, or -1 to select the table-driven path.
                    args[0] = lengthSeed;
                    Map map = DecoderClasses.methodCache;
                    // This cache key is also used for the j lookup further down. Whichever lookup
                    // runs first fills it, and the other reuses the same Method.
                    Object method = map.get(975333835);
                    if (method == null) {
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        Class type = (Class) DecoderClasses.load(zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                KeyEvent.normalizeMetaState(0) + 41);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = type.getMethod("j", types);
                        map.put(975333835, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                    // A length of exactly -1 sets flag to 1. The flag both selects the table path
                    // and adds 1 to the starting read index below.
                    if ((length == -1 ? 62 : 18) != 62) {
                        flag = 0;
                    } else {
                        flag = 1;
                    }
                } catch (Throwable thrown) {
                    // Any reflective failure skips to the unwrapping code after the labelled
                    // block, so out[0] is left unset.
                    failure = thrown;
                    break decoding;
                }
                byte[] data = ENCODED_DATA;
                if (flag != 0) {
                    byte[] bytes = new byte[119];
                    // Each of the 119 bytes goes through the cached helper i. A failure on any
                    // byte aborts decoding through the same failure path.
                    for (int i = 0; i < 119; i++) {
                        byte value = data[i];
                        byte converted;
                        try {
                            Object[] args = {(int) value};
                            Map map = DecoderClasses.methodCache;
                            Object method = map.get(-881307973);
                            if (method == null) {
                                method = ((Class) DecoderClasses.load(-1 - android.os.Process.getGidForName(""),
                                        (char) TextUtils.indexOf("", "", 0), TextUtils.indexOf("", '0', 0) + 42))
                                        .getMethod("i", int.class);
                                map.put(-881307973, method);
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        bytes[i] = converted;
                    }
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = 159650680;
                        args[0] = start;
                        Map map = DecoderClasses.methodCache;
                        Object method = map.get(975333835);
                        if (method == null) {
                            int selector = ViewConfiguration.getEdgeSlop() >> 16;
                            char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) DecoderClasses.load(selector, key,
                                    41 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod("j", types);
                            map.put(975333835, method);
                        }
                        // On the table path, j maps start to the position in ENCODED_DATA that
                        // holds the length byte.
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    // The length is narrowed to a byte, so it falls in -128..127. Zero or negative
                    // values produce an empty string.
                    length = (byte) ((byte) (int) (data[index] ^ 0x6ed78f9bdace2L)
                            + (int) (-105010041 ^ 0x6ed78f9bdace2L));
                }
                // When length is not positive, out[0] becomes an empty string, never null.
                if (length > 0) {
                    // This is the first position read by the loop below. Reading then moves
                    // downward, so start must point high enough in the table that the index never
                    // drops below 0.
                    state.index = start + length - 2 + (int) (159650680 ^ 0x6ed78f9bdace2L) + flag;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = 1379981656;
                        args[1] = seed;
                        args[0] = state;
                        Map map = DecoderClasses.methodCache;
                        Object method = map.get(1568265895);
                        if (method == null) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int selector = 1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                            char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class type = (Class) DecoderClasses.load(selector, key,
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 40);
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = type.getMethod("f", types);
                            map.put(1568265895, method);
                        }
                        // The helper f receives the state, the seed, a constant and the builder.
                        // Its return value is cast to StringBuilder and receives the first
                        // character, which is taken from state.current.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = new byte[119];
                    for (int i = 0; i < 119; i++) {
                        bytes[i] = (byte) (int) (data[i] ^ 0x6ed78f9bdace2L);
                    }
                    state.counter = 1;
                    // Because counter starts at 1, the loop adds length - 1 characters after the
                    // first.
                    while ((state.counter < length ? 0 : 1) != 1) {
                        // The index is post-decremented, so characters come from successively
                        // lower positions. An out-of-range index throws, and the outer catch
                        // rethrows it.
                        byte value = (byte) (int) (data[state.index--] ^ 0x6ed78f9bdace2L);
                        // Each character depends on the one before it. For example, previous 97
                        // with value 10, shift -3 and mask 1 gives (7 ^ 1) = 6, so the character
                        // is 103. One wrong byte therefore shifts every later character.
                        builder.append(state.current = (char) (state.previous + ((byte) (value + shift) ^ mask)));
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException. The cause is
            // rethrown instead of the wrapper, and the wrapper is thrown only when it has no
            // cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Sneaky-throws whatever escaped, so decode declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Routes a call to one of the handlers, chosen by a selector mixed from the given numbers.
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        // Checking all eight bit combinations of first, second and hash, the bitwise terms
        // weighted 140, -280, 140, -279 and 141 always sum to first + second per bit. The selector
        // is therefore first + second, and hash has no effect. For example, 1941716124 +
        // (-1941716123) = 1.
        int mixed = ~first | second;
        int inverted = ~hash;
        int selector = (~(first | inverted) | ~(~second | first) | ~(mixed | hash)) * 140
                + ((~mixed | ~(inverted | second)) * -280 + ((second | hash) * 140 + (second * -279 + first * 141)));
        int zero = 0;
        if (selector != 1) {
            int fallback = 48;
            if (selector != 2) {
                // This is the default branch, for any selector other than 1 or 2. It casts five
                // array entries, so an array with only four throws ArrayIndexOutOfBoundsException.
                WebViewJsBridge bridge = (WebViewJsBridge) args[0];
                JSONObject jsonObject = (JSONObject) args[1];
                Object webView = args[2];
                Object target = args[3];
                Object view = args[4];
                int next = branchCounter + 63;
                branchState = next % 128;
                int parity = next % 2;
                // The default branch only delegates to onPageStart, which does its own decoding.
                bridge.onPageStart(jsonObject, (WebView) webView, target, (View) view);
                int after = branchCounter + 125;
                branchState = after % 128;
                if ((after % 2 != 0 ? 11 : fallback) == 11) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            } else {
                // Selector 2 decodes its own string and runs it with a null target, using four
                // entries.
                WebViewJsBridge bridge = (WebViewJsBridge) args[0];
                JSONObject jsonObject = (JSONObject) args[1];
                WebView webView = (WebView) args[2];
                View view = (View) args[3];
                int next = branchState + 91;
                branchCounter = next % 128;
                int parity = next % 2;
                short shift = (short) (-71 - TextUtils.indexOf("", "", 0));
                int seed = 1409452711 - ExpandableListView.getPackedPositionGroup(0L);
                // The four-argument TextUtils.indexOf on an empty string returns -1, so start is
                // 264650854.
                int start = TextUtils.indexOf("", '0', 0, 0) + 264650855;
                byte mask = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 61);
                // Color.green(0) is 0, so lengthSeed is -102.
                int lengthSeed = Color.green(0) - 102;
                Object[] result = new Object[1];
                decode(shift, seed, start, mask, lengthSeed, result);
                bridge.runScript(((String) result[0]).intern(), jsonObject, webView, null, view);
                int after = branchCounter + 67;
                branchState = after % 128;
                if ((after % 2 != 0 ? 1 : zero) != 0) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        } else {
            // Selector 1, the onScriptEvent route, also reads four entries and runs its decoded
            // string with a null target.
            WebViewJsBridge bridge = (WebViewJsBridge) args[0];
            JSONObject jsonObject = (JSONObject) args[1];
            WebView webView = (WebView) args[2];
            View view = (View) args[3];
            int next = branchState + 97;
            branchCounter = next % 128;
            int parity = next % 2;
            short shift = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 98);
            int seed = (android.os.Process.myTid() >> 22) + 1409452713;
            int start = 264650945 - TextUtils.getOffsetAfter("", 0);
            byte mask = (byte) (-79 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            int lengthSeed = -102 - KeyEvent.normalizeMetaState(0);
            Object[] result = new Object[1];
            decode(shift, seed, start, mask, lengthSeed, result);
            bridge.runScript(((String) result[0]).intern(), jsonObject, webView, null, view);
            int after = branchState + 71;
            branchCounter = after % 128;
            int afterParity = after % 2;
        }
        // Every branch returns null, and every caller ignores the value.
        return null;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as is. The
     * RuntimeException return type lets callers write throw rethrow(x), even though this method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
