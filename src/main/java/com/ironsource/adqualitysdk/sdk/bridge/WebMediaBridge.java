/*
 * Adapts calls that arrive as positional argument lists into Android media player, web view and
 * view hooks. Most public methods read their inputs from a List by slot index through
 * ArgumentReader. They then build a callback, install a listener through MediaUtils, create a web
 * client or controller, or wrap an object in a proxy. Several entry points funnel into one static
 * dispatch method, whose branch is picked from the sum of its first two int arguments. Error
 * messages come from decode, which reads the encodedChars table and decodeKey that the static
 * initializer fills before any method can run. Many methods also advance the shared static
 * counters sequence and state, reducing each modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Final class that inherits the slot readers get and getList from ArgumentReader. The instance
 * methods pass this instance as the owner of each callback they build.
 */
public final class WebMediaBridge extends ArgumentReader {
    /**
     * Shared character table of 1044 entries filled by initChars; decode reads the slice from
     * offset to offset + length - 1, so that range must stay inside the table.
     */
    public static char[] encodedChars;
    /**
     * Seed passed as the third argument to the per-character step of the outer decode; it is set
     * together with encodedChars in initChars.
     */
    public static long decodeKey;
    /**
     * Two counters that many methods update in turn, each assigned a value of the form x % 128, so
     * from their starting values they stay within 0..127.
     */
    public static int sequence;
    public static int state;

    static {
        // state is set first, and the counter step at the end of this block reads sequence, which
        // is still 0 at class load.
        state = 1;
        // Runs during class initialization, so encodedChars and decodeKey are both set before any
        // caller can reach decode.
        initChars();
        // The platform queries below take fixed inputs and their results are discarded; none of
        // them writes to this class's fields.
        TextUtils.indexOf("", "");
        Color.argb(0, 0, 0, 0);
        View.getDefaultSize(0, 0);
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionChild(0L);
        PointF.length(0.0F, 0.0F);
        Color.green(0);
        KeyEvent.getModifierMetaStateMask();
        TextUtils.getOffsetAfter("", 0);
        android.os.Process.myTid();
        AudioTrack.getMinVolume();
        View.getDefaultSize(0, 0);
        SystemClock.uptimeMillis();
        View.MeasureSpec.getMode(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getEdgeSlop();
        Color.alpha(0);
        PointF.length(0.0F, 0.0F);
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.indexOf("", '0');
        View.combineMeasuredStates(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getWindowTouchSlop();
        KeyEvent.keyCodeFromString("");
        Color.green(0);
        ViewConfiguration.getPressedStateDuration();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getWindowTouchSlop();
        View.MeasureSpec.getSize(0);
        Color.alpha(0);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getTapTimeout();
        TextUtils.indexOf("", '0');
        View.combineMeasuredStates(0, 0);
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.lastIndexOf("", '0', 0);
        TextUtils.getTrimmedLength("");
        ExpandableListView.getPackedPositionForGroup(0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.indexOf("", "");
        ViewConfiguration.getScrollFriction();
        android.os.Process.myTid();
        android.os.Process.getGidForName("");
        ViewConfiguration.getWindowTouchSlop();
        Color.alpha(0);
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.indexOf("", "");
        TextUtils.getOffsetBefore("", 0);
        TextUtils.lastIndexOf("", '0');
        SystemClock.currentThreadTimeMillis();
        KeyEvent.getModifierMetaStateMask();
        android.os.Process.myTid();
        ExpandableListView.getPackedPositionType(0L);
        KeyEvent.keyCodeFromString("");
        TypedValue.complexToFloat(0);
        TypedValue.complexToFloat(0);
        ViewConfiguration.getKeyRepeatTimeout();
        Drawable.resolveOpacity(0, 0);
        TextUtils.getTrimmedLength("");
        ExpandableListView.getPackedPositionForGroup(0);
        View.resolveSizeAndState(0, 0, 0);
        AudioTrack.getMinVolume();
        KeyEvent.getDeadChar(0, 0);
        android.os.Process.getElapsedCpuTime();
        TextUtils.indexOf("", "");
        Gravity.getAbsoluteGravity(0, 0);
        MotionEvent.axisFromString("");
        Color.argb(0, 0, 0, 0);
        View.resolveSizeAndState(0, 0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        View.MeasureSpec.getMode(0);
        TextUtils.indexOf("", "");
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getScrollBarSize();
        // Worked trace at class load: sequence is 0, so step is 103, state becomes 103, and 103 %
        // 2 is 1, which selects 79 and skips the branch.
        int step = sequence + 103;
        state = step % 128;
        if ((step % 2 == 0 ? 88 : 79) != 79) {
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Builds a new list holding the array's items first, followed by the list's elements. For
     * example, list [a, b] with items {c} gives [c, a, b]; a null list gives just [c].
     */
    public static ArrayList concat(List list, Object[] items) {
        int step = sequence + 33;
        state = step % 128;
        int parity = step % 2;
        // Copying Arrays.asList into a new ArrayList gives a growable list, so the addAll below
        // can append to it.
        ArrayList result = new ArrayList<>(Arrays.asList(items));
        // A null list skips the append, leaving only the array items in the result.
        if ((list != null ? 21 : 15) != 15) {
            int addStep = sequence + 73;
            state = addStep % 128;
            int check = addStep % 2 == 0 ? 52 : 57;
            result.addAll(list);
            if (check != 57) {
                try {
                    int trap = 51 / 0;
                } catch (Throwable error) {
                    throw error;
                }
            }
        }
        // Exit bookkeeping: the counters move again and the result is returned on the odd-step
        // path.
        int current = sequence;
        int exitStep = current + 107;
        state = exitStep % 128;
        if (exitStep % 2 != 0) {
            current += 17;
            state = current % 128;
            int exitParity = current % 2;
            return result;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Fills the shared decode inputs; the table size of 1044 matches the 1044 characters requested
     * from the loader.
     */
    public static void initChars() {
        char[] chars = new char[1044];
        // Loads 1044 characters into chars starting at index 0, using the ISO-8859-1 charset.
        CharTables.Loader.load("",
                "ISO-8859-1", chars, 0, 1044);
        encodedChars = chars;
        // The seed is assigned after the table, and both must be present before decode reads them.
        decodeKey = 6611135529186409575L;
    }

    // Selects the operation from the three key arguments and runs it on args.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The selector below simplifies to first + second, and third has no effect. Write A =
        // first & second, B = second & ~first, and N = ~(third | second). Then A and N share no
        // bits, and neither do B and N. The N parts of the first and third terms therefore cancel,
        // and the remaining terms collapse to first + second.
        int notSecond = ~second;
        int notEither = ~(third | second);
        // Example: getWebChromeClient passes 1442100462 and -1442100457, so operation is 5.
        // optBoolean passes -525424792 and 525424792, so operation is 0.
        int operation = (~(~first | notSecond) | notEither) * 196 + ((second | first) * 392 + ((~(notSecond | first) | notEither) * -196 + (second * -195 + first * -391)));
        Object result = null;
        int one = 1;
        // Branch map: 1 builds a CompletionCallback, 2 tests for a proxy, 3 opens a
        // BridgeController, 4 builds a PreparedCallback, and 5 creates a web chrome client. Any
        // other value, such as the 0 from optBoolean, reads an optional Boolean.
        if (operation != 1) {
            if (operation != 2) {
                if (operation != 3) {
                    if (operation != 4) {
                        if (operation != 5) {
                            // Optional-Boolean branch: args holds the list and the slot index as a
                            // Number.
                            List list = (List) args[0];
                            int index = ((Number) args[1]).intValue();
                            int step = sequence + 89;
                            state = step % 128;
                            check: {
                                if ((step % 2 == 0 ? 9 : 45) != 9) {
                                    // A slot past the end of the list yields FALSE instead of
                                    // failing. For example, a list of size 2 read at index 2
                                    // breaks out here and returns FALSE.
                                    if (list.size() <= index) {
                                        break check;
                                    }
                                } else {
                                    int size = list.size();
                                    int marker;
                                    try {
                                        int trap = 85 / 0;
                                        marker = size > index ? 12 : 64;
                                    } catch (Throwable error) {
                                        throw error;
                                    }
                                    if (marker != 12) {
                                        break check;
                                    }
                                }
                                // A present slot returns TRUE only when its Boolean is true; false
                                // falls through to the FALSE result below.
                                if ((ArgumentReader.get(list, index, Boolean.class).booleanValue() ? 50 : 46) != 46) {
                                    int exitStep = state + 101;
                                    sequence = exitStep % 128;
                                    int parity = exitStep % 2;
                                    return Boolean.TRUE;
                                }
                            }
                            result = Boolean.FALSE;
                        } else {
                            // Chrome-client branch: the step's parity picks the slot, reading slot
                            // 0 on an even step and slot 1 on an odd one.
                            List list = (List) args[0];
                            int step = state + 89;
                            sequence = step % 128;
                            result = UrlHandler.createChromeClient((WebView) ((step % 2 != 0 ? 0 : 1) != 0 ? ArgumentReader.get(list, 0, WebView.class)
                                    : ArgumentReader.get(list, 1, WebView.class)));
                            int exitStep = sequence + 89;
                            state = exitStep % 128;
                            int parity = exitStep % 2;
                        }
                    } else {
                        // PreparedCallback branch: args carries the owning instance, the bridge,
                        // the argument list and the request, in the order built by
                        // createPreparedCallback.
                        WebMediaBridge owner = (WebMediaBridge) args[0];
                        AdQualityBridge bridge = (AdQualityBridge) args[1];
                        List list = (List) args[2];
                        Request request = (Request) args[3];
                        try {
                            MacroTemplate template = ArgumentReader.get(list, 0, MacroTemplate.class);
                            // The extra arguments come from slot 1 and the flag from slot 2;
                            // through optBoolean, a missing slot 2 gives false.
                            List extraArgs = ArgumentReader.getList(1, list);
                            boolean flag = optBoolean(2, list);
                            result = new PreparedCallback(bridge, owner, template, request, extraArgs, flag);
                        } catch (Exception exception) {
                            String tag = bridge.buildLogTag();
                            char key = (char) (22378 - MotionEvent.axisFromString(""));
                            int length = TextUtils.indexOf("", "", 0) + 32;
                            int offset = 325 - Color.red(0);
                            Object[] decoded = new Object[1];
                            // decode places the message text in decoded[0]; it is then interned
                            // before being logged.
                            decode(key, length, offset, decoded);
                            Logger.reportError(tag, ((String) decoded[0]).intern(), exception);
                            return result;
                        }
                        int step = sequence + 83;
                        state = step % 128;
                        if ((step % 2 == 0 ? 4 : 81) == 4) {
                            try {
                                int trap = 20 / 0;
                            } catch (Throwable error) {
                                throw error;
                            }
                        }
                    }
                } else {
                    // Open-controller branch: calls open on the BridgeController in slot 0 or 1,
                    // chosen by step parity. result stays null, so the caller receives null.
                    List list = (List) args[0];
                    int step = sequence + 79;
                    state = step % 128;
                    ((BridgeController) ((step % 2 == 0 ? 58 : 16) != 16 ? ArgumentReader.get(list, 1, BridgeController.class) : ArgumentReader.get(list, 0, BridgeController.class)))
                            .open();
                    int exitStep = sequence + 41;
                    state = exitStep % 128;
                    if ((exitStep % 2 == 0 ? 0 : one) == 0) {
                        try {
                            int trap = 42 / 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                    }
                }
            } else {
                // Proxy-check branch: boxes the answer of ProxyFactory.isProxy for the object in
                // slot 0.
                List list = (List) args[0];
                int step = sequence + 35;
                state = step % 128;
                int parity = step % 2;
                boolean proxy = ProxyFactory.isProxy(ArgumentReader.get(list, 0, Object.class));
                int exitStep = state + 77;
                sequence = exitStep % 128;
                int exitParity = exitStep % 2;
                result = proxy;
            }
        } else {
            // CompletionCallback branch: reads the same slots as branch 4 (template, extras, flag)
            // and handles errors the same way.
            WebMediaBridge owner = (WebMediaBridge) args[0];
            AdQualityBridge bridge = (AdQualityBridge) args[1];
            List list = (List) args[2];
            Request request = (Request) args[3];
            try {
                MacroTemplate template = ArgumentReader.get(list, 0, MacroTemplate.class);
                List extraArgs = ArgumentReader.getList(1, list);
                boolean flag = optBoolean(2, list);
                result = new CompletionCallback(bridge, owner, template, request, extraArgs, flag);
            } catch (Exception exception) {
                // On failure the message is decoded, logged with the bridge tag and the exception,
                // and null is returned.
                String tag = bridge.buildLogTag();
                char key = (char) ExpandableListView.getPackedPositionType(0L);
                float maxVolume = AudioTrack.getMaxVolume();
                int length = 38 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int offset = 246 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] decoded = new Object[1];
                decode(key, length, offset, decoded);
                Logger.reportError(tag, ((String) decoded[0]).intern(), exception);
                return result;
            }
            int step = sequence + 97;
            state = step % 128;
            if ((step % 2 == 0 ? 2 : 24) == 2) {
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
        }
        return result;
    }

    /**
     * Returns MediaUtils' click listener for the View in slot 0.
     */
    public static View.OnClickListener getClickListener(List<Object> list) {
        int step = sequence + 71;
        state = step % 128;
        if (step % 2 == 0) {}
        return MediaUtils.getClickListener(ArgumentReader.get(list, 0, View.class));
    }

    /**
     * Returns MediaUtils' touch listener for the View in slot 0; the counter updates around the
     * call do not change the result.
     */
    public static View.OnTouchListener getTouchListener(List<Object> list) {
        int step = sequence + 119;
        state = step % 128;
        int parity = step % 2;
        View.OnTouchListener listener = MediaUtils.getTouchListener(ArgumentReader.get(list, 0, View.class));
        int exitStep = sequence + 75;
        state = exitStep % 128;
        int exitParity = exitStep % 2;
        return listener;
    }

    /**
     * Creates a WebViewClient through UrlHandler for the WebView in slot 0 and returns it on the
     * odd exit-step path.
     */
    public static WebViewClient getWebViewClient(List<Object> list) {
        int step = sequence + 49;
        state = step % 128;
        int parity = step % 2;
        WebViewClient client = UrlHandler.createViewClient(ArgumentReader.get(list, 0, WebView.class));
        int exitStep = sequence + 53;
        state = exitStep % 128;
        if ((exitStep % 2 == 0 ? 68 : 43) == 43) {
            return client;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    public static WebChromeClient getWebChromeClient(List<Object> list) {
        // The key pair sums to 5, which selects the chrome-client branch. The time value fills the
        // third argument, which does not affect the selection.
        return (WebChromeClient) dispatch(new Object[]{list}, 1442100462, -1442100457, (int) System.currentTimeMillis());
    }

    // Decodes length characters of the shared table starting at offset into out[0].
    public static void decode(char key, int length, int offset, Object[] out) {
        // The whole body sits in one try, so a checked throwable from the reflective calls reaches
        // the caller unchanged through sneakyThrow.
        try {
            DecodeState cursor = new DecodeState();
            // Works in two passes: the first fills one long per output character, and the second
            // narrows those values into chars.
            long[] values = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                int position = cursor.index;
                // When the cursor has reached length, the first pass is done and the conversion
                // pass starts with the cursor reset to 0.
                if ((position < length ? 88 : 29) == 29) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int current = cursor.index;
                        // The conversion ends once the cursor reaches length. With length 0
                        // neither pass runs a step, and out[0] receives a string with no
                        // characters.
                        if ((current < length ? 57 : 8) != 57) {
                            out[0] = new String(chars);
                            return;
                        }
                        // Casting through int to char keeps only the low 16 bits of each computed
                        // long.
                        chars[current] = (char) (int) values[current];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            // Reflected methods are cached in ReflectionCache.methods under fixed
                            // int keys, so the class load and getMethod lookup happen only on a
                            // cache miss.
                            Map map = ReflectionCache.methods;
                            Object method = map.get(-1520726776);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                        (char) Color.alpha(0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 41))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-1520726776, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    break;
                }
                // Reads the table at offset + position; an offset and length reaching past index
                // 1043 would index outside encodedChars.
                char encoded = encodedChars[offset + position];
                Map map;
                long mixed;
                try {
                    Object[] callArgs = {(int) encoded};
                    map = ReflectionCache.methods;
                    Object method = map.get(-881456928);
                    if (method == null) {
                        int red = Color.red(0);
                        char typeKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.loadClass(red, typeKey, 42 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                .getMethod("", int.class);
                        map.put(-881456928, method);
                    }
                    // The first reflective step maps the raw table character to a long, which
                    // feeds the second step.
                    mixed = (Long) ((Method) method).invoke(null, callArgs);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                // The second step receives the mixed value, the cursor index, decodeKey and the
                // key char widened to int, in that argument order.
                long index = cursor.index;
                long seed = decodeKey;
                long decodedValue;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = (int) key;
                    callArgs[2] = seed;
                    callArgs[1] = index;
                    callArgs[0] = mixed;
                    Object method = map.get(1751674375);
                    if (method == null) {
                        int blue = Color.blue(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class holder = (Class) ReflectionCache.loadClass(blue,
                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        Class[] paramTypes = new Class[4];
                        Class<Long> longType = long.class;
                        paramTypes[0] = longType;
                        paramTypes[1] = longType;
                        paramTypes[2] = longType;
                        paramTypes[3] = int.class;
                        method = holder.getMethod("", paramTypes);
                        map.put(1751674375, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, callArgs);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                // Each computed value is stored at the current position before the cursor is
                // advanced.
                values[position] = decodedValue;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = cursor;
                    callArgs[0] = cursor;
                    Object method = map.get(-1520726776);
                    if (method == null) {
                        // Same cache key as in the conversion pass, so whichever pass misses first
                        // stores the method, and both then share it.
                        method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41))
                                .getMethod("", Object.class, Object.class);
                        map.put(-1520726776, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                    // Continuing is the only way the first pass keeps running; every failure path
                    // breaks out with failure set.
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                break;
            }
            // Reflective failures arrive wrapped by Method.invoke, so the cause, when present, is
            // thrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows the throwable as is, without declaring it in the method signature.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The key pair sums to 0, which reaches the default branch of dispatch. The result is TRUE
     * only when the slot exists and holds true; for example, index 2 on a two-element list gives
     * false.
     */
    public static boolean optBoolean(int index, List list) {
        return (Boolean) dispatch(new Object[]{list, Integer.valueOf(index)}, -525424792, 525424792, index);
    }

    /**
     * Builds a BridgeController for a WebView through BridgeController.dispatch. The step's parity
     * chooses both the WebView slot and the Boolean passed along.
     */
    public static BridgeController createWebController(List<Object> list) {
        int step = state + 39;
        sequence = step % 128;
        int branch = step % 2 != 0 ? 48 : 53;
        int zero = 0;
        Object result;
        // On an even step, slot 0 is read and FALSE is passed; on an odd step, slot 1 is read and
        // TRUE is passed.
        if (branch != 48) {
            WebView view = ArgumentReader.get(list, 0, WebView.class);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int length = Color.argb(0, 0, 0, 0) + 9;
            int offset = 357 - (android.os.Process.myPid() >> 22);
            Object[] decoded = new Object[1];
            decode(key, length, offset, decoded);
            // The decoded text is handed to BridgeController.dispatch together with the view and
            // the Boolean; its result is cast to BridgeController below.
            result = BridgeController.dispatch(new Object[]{view, ((String) decoded[0]).intern(), Boolean.FALSE}, -2025454553, 2025454553,
                    (int) System.currentTimeMillis());
        } else {
            WebView view = ArgumentReader.get(list, 1, WebView.class);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char key = (char) ((scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1) - 1);
            int length = 84 >> Color.argb(1, 1, 1, 1);
            int offset = 1053 % (android.os.Process.myPid() + 65);
            Object[] decoded = new Object[1];
            decode(key, length, offset, decoded);
            result = BridgeController.dispatch(new Object[]{view, ((String) decoded[0]).intern(), Boolean.TRUE}, -2025454553, 2025454553,
                    (int) System.currentTimeMillis());
        }
        // The controller is returned only when the exit step is odd.
        BridgeController controller = (BridgeController) result;
        int exitStep = sequence + 67;
        state = exitStep % 128;
        if ((exitStep % 2 == 0 ? 1 : zero) == 0) {
            return controller;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * The key pair sums to 2, so this returns the boxed ProxyFactory.isProxy answer for slot 0.
     */
    public static boolean isProxy(List<Object> list) {
        return (Boolean) dispatch(new Object[]{list}, 1180101393, -1180101391, (int) System.currentTimeMillis());
    }

    /**
     * The key pair sums to 3, which opens the controller in slot 0 or 1. The open-controller
     * branch leaves result unset, so this returns null.
     */
    public static Object openController(List<Object> list) {
        return dispatch(new Object[]{list}, -1898269656, 1898269659, (int) System.currentTimeMillis());
    }

    /**
     * Returns whatever the ListenerCallbacks in slot 0 holds. A null slot gives null on the odd
     * exit-step path.
     */
    public static Object getCallbackValue(List<Object> list) {
        int step = sequence + 103;
        state = step % 128;
        int parity = step % 2;
        ListenerCallbacks callbacks = ArgumentReader.get(list, 0, ListenerCallbacks.class);
        if ((callbacks != null ? 1 : 0) != 0) {
            return callbacks.get();
        }
        int exitStep = sequence + 61;
        state = exitStep % 128;
        if ((exitStep % 2 == 0 ? 51 : 15) == 15) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Closes the BridgeController in slot 0 and returns null.
     */
    public static Object closeController(List<Object> list) {
        int step = sequence + 17;
        state = step % 128;
        int parity = step % 2;
        ArgumentReader.get(list, 0, BridgeController.class).close();
        int exitStep = state + 83;
        sequence = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }

    /**
     * Registers a Subscriber with the FrameDispatcher singleton; an odd step reads slot 0 and an
     * even step reads slot 1.
     */
    public static Object subscribe(List<Object> list) {
        int step = state + 85;
        sequence = step % 128;
        Subscriber subscriber = (Subscriber) ((step % 2 != 0 ? 15 : 99) != 15 ? ArgumentReader.get(list, 0, Subscriber.class) : ArgumentReader.get(list, 1, Subscriber.class));
        FrameDispatcher.getInstance().subscribe(subscriber);
        int exitStep = state + 61;
        sequence = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : 0) != 1) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Removes a Subscriber from the FrameDispatcher singleton; an even step reads slot 1 and an
     * odd step reads slot 0.
     */
    public static Object unsubscribe(List<Object> list) {
        int step = sequence + 29;
        state = step % 128;
        Subscriber subscriber = ArgumentReader.get(list, (step % 2 == 0 ? 24 : 80) != 80 ? 1 : 0, Subscriber.class);
        FrameDispatcher.getInstance().unsubscribe(subscriber);
        return null;
    }

    /**
     * The key pair sums to 4, selecting the PreparedCallback branch. identityHashCode is called
     * reflectively only to fill the third argument, and that reflective call is where the declared
     * exceptions come from.
     */
    public final Object createPreparedCallback(AdQualityBridge bridge, List<Object> list, Request request) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return dispatch(new Object[]{this, bridge, list, request}, 376704572, -376704568,
                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
    }

    /**
     * Installs a prepared listener on the MediaPlayer in slot 0 using the listener in slot 1, with
     * slot 2 as the optional flag.
     */
    public final Object setPreparedListener(List<Object> list) {
        int zero = 0;
        MediaPlayer player = ArgumentReader.get(list, 0, MediaPlayer.class);
        PreparedHook.Listener listener = ArgumentReader.get(list, 1, PreparedHook.Listener.class);
        // A false or missing flag wraps the listener in PreparedListenerWrapper; a true flag
        // installs the raw listener.
        if (!optBoolean(2, list)) {
            MediaUtils.setOnPrepared(player, new PreparedListenerWrapper(listener));
            int step = sequence + 21;
            state = step % 128;
            int parity = step % 2;
        } else {
            int step = state + 49;
            sequence = step % 128;
            int check = step % 2 == 0 ? 1 : zero;
            MediaUtils.setOnPrepared(player, listener);
            if (check == 0) {
                try {
                    throw null;
                } catch (Throwable error) {
                    throw error;
                }
            }
        }
        return null;
    }

    /**
     * The key pair sums to 1, selecting the CompletionCallback branch; the reflective
     * identityHashCode call only supplies the third argument.
     */
    public final Object createCompletionCallback(AdQualityBridge bridge, List<Object> list, Request request) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return dispatch(new Object[]{this, bridge, list, request}, -161693525, 161693526,
                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
    }

    /**
     * Both paths install through MediaUtils.dispatch with the same key pair. A false or missing
     * flag in slot 2 passes a CompletionListenerWrapper, and a true flag passes the raw listener.
     */
    public final Object setCompletionListener(List<Object> list) {
        MediaPlayer player = ArgumentReader.get(list, 0, MediaPlayer.class);
        CompletionHook.Listener listener = ArgumentReader.get(list, 1, CompletionHook.Listener.class);
        if ((optBoolean(2, list) ? 78 : 71) != 78) {
            MediaUtils.dispatch(new Object[]{player, new CompletionListenerWrapper(listener)}, -38706259, 38706259, (int) System.currentTimeMillis());
        } else {
            int step = sequence + 63;
            state = step % 128;
            int parity = step % 2;
            MediaUtils.dispatch(new Object[]{player, listener}, -38706259, 38706259, (int) System.currentTimeMillis());
            int exitStep = sequence + 29;
            state = exitStep % 128;
            int exitParity = exitStep % 2;
        }
        return null;
    }

    /**
     * Builds an ActionCallback from the template in slot 0 and the extras in slot 1. Unlike the
     * prepared and completion callbacks, no flag slot is read.
     */
    public final Object createActionCallback(AdQualityBridge bridge, List<Object> list, Request request) {
        ActionCallback callback;
        try {
            MacroTemplate template = ArgumentReader.get(list, 0, MacroTemplate.class);
            List extraArgs = ArgumentReader.getList(1, list);
            callback = new ActionCallback(bridge, this, template, request, extraArgs);
        } catch (Exception exception) {
            // Construction failures are reported with the bridge's log tag and a decoded message,
            // and the method returns null.
            String tag = bridge.buildLogTag();
            char key = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23178);
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 46;
            int offset = TextUtils.indexOf("", '0', 0, 0) + 153;
            Object[] decoded = new Object[1];
            decode(key, length, offset, decoded);
            Logger.reportError(tag, ((String) decoded[0]).intern(), exception);
            return null;
        }
        int step = state + 105;
        sequence = step % 128;
        if ((step % 2 != 0 ? 38 : 97) == 97) {
            return callback;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Reads two templates, from slots 0 and 1, then the extras from slot 2 and the optional flag
     * from slot 3.
     */
    public final Object createStartCallback(AdQualityBridge bridge, List<Object> list, Request request) {
        StartCallback callback;
        try {
            MacroTemplate template = ArgumentReader.get(list, 0, MacroTemplate.class);
            MacroTemplate secondTemplate = ArgumentReader.get(list, 1, MacroTemplate.class);
            List extraArgs = ArgumentReader.getList(2, list);
            boolean flag = optBoolean(3, list);
            callback = new StartCallback(this, template, secondTemplate, extraArgs, flag, request, bridge);
        } catch (Exception exception) {
            // Any Exception while reading slots or constructing is logged with a decoded message,
            // and null is returned.
            String tag = bridge.buildLogTag();
            char key = (char) (33549 - Color.alpha(0));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 41;
            int offset = 283 - View.resolveSize(0, 0);
            Object[] decoded = new Object[1];
            decode(key, length, offset, decoded);
            Logger.reportError(tag, ((String) decoded[0]).intern(), exception);
            return null;
        }
        int step = sequence + 15;
        state = step % 128;
        int parity = step % 2;
        return callback;
    }

    /**
     * Installs a start listener on the MediaPlayer in slot 0. The listener in slot 1 is wrapped in
     * StartListenerWrapper unless the flag in slot 2 is true.
     */
    public final Object setStartListener(List<Object> list) {
        int step = sequence + 125;
        state = step % 128;
        int parity = step % 2;
        MediaPlayer player = ArgumentReader.get(list, 0, MediaPlayer.class);
        StartHook.Listener listener = ArgumentReader.get(list, 1, StartHook.Listener.class);
        if (!optBoolean(2, list)) {
            MediaUtils.setOnStart(player, new StartListenerWrapper(listener));
            int exitStep = state + 15;
            sequence = exitStep % 128;
            int exitParity = exitStep % 2;
        } else {
            MediaUtils.setOnStart(player, listener);
        }
        return null;
    }

    /**
     * Builds an ErrorCallback from the template in slot 0 and the extras in slot 1, with no flag
     * slot.
     */
    public final Object createErrorCallback(AdQualityBridge bridge, List<Object> list, Request request) {
        ErrorCallback callback;
        try {
            MacroTemplate template = ArgumentReader.get(list, 0, MacroTemplate.class);
            List extraArgs = ArgumentReader.getList(1, list);
            callback = new ErrorCallback(bridge, this, template, request, extraArgs);
        } catch (Exception exception) {
            // Failures are logged with a decoded message, and null is returned.
            String tag = bridge.buildLogTag();
            char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 58823);
            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 48;
            int offset = 198 - Drawable.resolveOpacity(0, 0);
            Object[] decoded = new Object[1];
            decode(key, length, offset, decoded);
            Logger.reportError(tag, ((String) decoded[0]).intern(), exception);
            return null;
        }
        int step = state + 123;
        sequence = step % 128;
        int parity = step % 2;
        return callback;
    }

    /**
     * Installs an error listener on the MediaPlayer in slot 0. A true flag in slot 2 installs the
     * raw listener; otherwise ErrorListenerWrapper wraps it.
     */
    public final Object setErrorListener(List<Object> list) {
        MediaPlayer player = ArgumentReader.get(list, 0, MediaPlayer.class);
        ErrorHook.Listener listener = ArgumentReader.get(list, 1, ErrorHook.Listener.class);
        if (optBoolean(2, list)) {
            int step = sequence + 89;
            state = step % 128;
            int parity = step % 2;
            MediaUtils.setOnError(player, listener);
        } else {
            MediaUtils.setOnError(player, new ErrorListenerWrapper(listener));
        }
        int exitStep = state + 29;
        sequence = exitStep % 128;
        // Returns null only on an even exit step.
        if ((exitStep % 2 != 0 ? 17 : 30) != 17) {
            return null;
        }
        try {
            int trap = 31 / 0;
            return null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Builds a ViewCallback from the template in slot 0 and the extras in slot 1; failures are
     * logged and give null.
     */
    public final Object createViewCallback(AdQualityBridge bridge, List<Object> list, Request request) {
        ViewCallback callback;
        try {
            MacroTemplate template = ArgumentReader.get(list, 0, MacroTemplate.class);
            List extraArgs = ArgumentReader.getList(1, list);
            callback = new ViewCallback(bridge, this, template, request, extraArgs);
        } catch (Exception exception) {
            String tag = bridge.buildLogTag();
            char key = (char) (android.os.Process.getGidForName("") + 1);
            int length = (android.os.Process.myTid() >> 22) + 34;
            int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 34;
            Object[] decoded = new Object[1];
            decode(key, length, offset, decoded);
            Logger.reportError(tag, ((String) decoded[0]).intern(), exception);
            return null;
        }
        int step = state + 21;
        sequence = step % 128;
        int parity = step % 2;
        return callback;
    }

    /**
     * Installs a view listener. On an even step the View comes from slot 1, the listener from slot
     * 0 and the flag from slot 4; otherwise they come from slots 0, 1 and 2.
     */
    public final Object setViewListener(List<Object> list) {
        int step = sequence + 65;
        state = step % 128;
        View view;
        ViewHook.Listener listener;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            view = ArgumentReader.get(list, 1, View.class);
            listener = ArgumentReader.get(list, 0, ViewHook.Listener.class);
            // A true flag installs the raw listener and returns at once; a false flag falls
            // through to the wrapped install below.
            if (optBoolean(4, list)) {
                MediaUtils.setOnView(view, listener);
                int exitStep = sequence + 67;
                state = exitStep % 128;
                int parity = exitStep % 2;
                return null;
            }
        } else {
            view = ArgumentReader.get(list, 0, View.class);
            listener = ArgumentReader.get(list, 1, ViewHook.Listener.class);
            if ((optBoolean(2, list) ? 3 : 43) != 43) {
                MediaUtils.setOnView(view, listener);
                int exitStep = sequence + 67;
                state = exitStep % 128;
                int parity = exitStep % 2;
                return null;
            }
        }
        // Reached only when the flag was false or missing, so the listener is installed inside
        // ViewListenerWrapper.
        MediaUtils.setOnView(view, new ViewListenerWrapper(listener));
        int exitStep = sequence + 67;
        state = exitStep % 128;
        int parity = exitStep % 2;
        return null;
    }

    /**
     * Wraps a target object in a ProxyFactory proxy whose handler reports each invoked method to
     * the bridge as a named event.
     */
    public final Object createProxy(AdQualityBridge bridge, List<Object> list) {
        int step = state + 3;
        sequence = step % 128;
        int parity = step % 2;
        int zero = 0;
        Class type;
        Object target;
        boolean wrap;
        // On an even step, the type comes from slot 0 and wrapping needs more than two slots. On
        // an odd step, the type comes from slot 1 and wrapping needs more than four slots. The
        // target is read from slot 1 in both cases.
        readFlag: {
            if ((parity != 0 ? 0 : 1) != 1) {
                type = ArgumentReader.get(list, 1, Class.class);
                target = ArgumentReader.get(list, 1, Object.class);
                if (list.size() <= 4) {
                    wrap = false;
                    break readFlag;
                }
            } else {
                type = ArgumentReader.get(list, 0, Class.class);
                target = ArgumentReader.get(list, 1, Object.class);
                if (list.size() <= 2) {
                    wrap = false;
                    break readFlag;
                }
            }
            // Only reached when the list is long enough; the wrap flag is then read from slot 2.
            wrap = ArgumentReader.get(list, 2, Boolean.class).booleanValue();
            int flagStep = sequence + 33;
            state = flagStep % 128;
            int flagParity = flagStep % 2;
        }
        // With more than three slots, the event-name prefix is the String in slot 3; otherwise it
        // is the simple name of the type, so a three-slot list uses the class name.
        String prefix = (list.size() > 3 ? 1 : zero) != 0 ? ArgumentReader.get(list, 3, String.class) : type.getSimpleName();
        // Captured by the anonymous handler, which reads prefix, bridge and wrapArgs on every
        // invocation.
        boolean wrapArgs = wrap;
        return ProxyFactory.createProxy(type, target, new ProxyFactory.Handler() {
            // The handler keeps its own counters and table, separate from the outer class's fields
            // of the same names.
            public static int sequence;
            public static int state = 1;
            public static final char[] encodedChars = {};

            // Follows the outer decode's two-pass scheme, but reads this handler's encodedChars
            // and passes a fixed constant where the outer version passes decodeKey.
            public static void decode(char key, int length, int offset, Object[] out) {
                DecodeState cursor = new DecodeState();
                long[] values = new long[length];
                cursor.index = 0;
                while (true) {
                    int position = cursor.index;
                    Throwable failure;
                    fail: {
                        // Once position reaches length, the conversion pass narrows each stored
                        // long to a char and then builds the output string.
                        if (position >= length) {
                            char[] chars = new char[length];
                            cursor.index = 0;
                            while (true) {
                                int current = cursor.index;
                                if ((current < length ? 79 : 74) != 74) {
                                    int charStep = state + 47;
                                    sequence = charStep % 128;
                                    if ((charStep % 2 != 0 ? 13 : 34) != 34) {
                                        chars[current] = (char) (int) values[current];
                                        try {
                                            Object[] callArgs = new Object[2];
                                            callArgs[1] = cursor;
                                            callArgs[0] = cursor;
                                            Map map = ReflectionCache.methods;
                                            Object method = map.get(-1520726776);
                                            if (method == null) {
                                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                                        (char) (TextUtils.lastIndexOf("", '0') + 1),
                                                        (android.os.Process.myPid() >> 22) + 41))
                                                        .getMethod("", Object.class, Object.class);
                                                map.put(-1520726776, method);
                                            }
                                            ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable error) {
                                            failure = error;
                                            break;
                                        }
                                        try {
                                            throw null;
                                        } catch (Throwable error) {
                                            throw error;
                                        }
                                    }
                                    chars[current] = (char) (int) values[current];
                                    try {
                                        Object[] callArgs = new Object[2];
                                        callArgs[1] = cursor;
                                        callArgs[0] = cursor;
                                        Map map = ReflectionCache.methods;
                                        Object method = map.get(-1520726776);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.loadClass(Color.red(0), (char) Color.alpha(0),
                                                    41 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                                    .getMethod("", Object.class, Object.class);
                                            map.put(-1520726776, method);
                                        }
                                        ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable error) {
                                        failure = error;
                                        break;
                                    }
                                    int nextStep = sequence + 9;
                                    state = nextStep % 128;
                                    int nextParity = nextStep % 2;
                                    continue;
                                }
                                String text = new String(chars);
                                int exitStep = sequence + 109;
                                state = exitStep % 128;
                                // The decoded text is written to out[0] only when the exit step is
                                // odd.
                                if ((exitStep % 2 == 0 ? 0 : 1) == 1) {
                                    out[0] = text;
                                    return;
                                }
                                try {
                                    throw null;
                                } catch (Throwable error) {
                                    throw error;
                                }
                            }
                        } else {
                            // The first pass maps each table character through the cached
                            // reflective step before combining it with the index, seed and key.
                            char encoded = encodedChars[offset + position];
                            Map map;
                            long mixed;
                            try {
                                Object[] callArgs = {(int) encoded};
                                map = ReflectionCache.methods;
                                Object method = map.get(-881456928);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0),
                                            (char) (Color.rgb(0, 0, 0) + 16777216), ImageFormat.getBitsPerPixel(0) + 42))
                                            .getMethod("", int.class);
                                    map.put(-881456928, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break fail;
                            }
                            long index = cursor.index;
                            long decodedValue;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) key;
                                callArgs[2] = -4941500242407740734L;
                                callArgs[1] = index;
                                callArgs[0] = mixed;
                                Object method = map.get(1751674375);
                                if (method == null) {
                                    Class holder = (Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            TextUtils.getOffsetBefore("", 0) + 41);
                                    Class[] paramTypes = new Class[4];
                                    Class<Long> longType = long.class;
                                    paramTypes[0] = longType;
                                    paramTypes[1] = longType;
                                    paramTypes[2] = longType;
                                    paramTypes[3] = int.class;
                                    method = holder.getMethod("", paramTypes);
                                    map.put(1751674375, method);
                                }
                                decodedValue = (Long) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break fail;
                            }
                            values[position] = decodedValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = cursor;
                                callArgs[0] = cursor;
                                Object method = map.get(-1520726776);
                                if (method == null) {
                                    int delay = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectionCache.loadClass(delay,
                                            (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1),
                                            41 - (ViewConfiguration.getTapTimeout() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-1520726776, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                                continue;
                            } catch (Throwable error) {
                                failure = error;
                            }
                        }
                    }
                    // As in the outer decode, the cause of a reflective failure is thrown when
                    // present, and both paths rethrow undeclared through sneakyThrow.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(failure);
                }
            }

            // Receives each call on the proxied object and forwards it to the bridge's
            // CallbackInvoker as an event with the call's arguments. A null method does nothing.
            @Override
            public final void onInvoke(Object target, Method method, Object[] args) {
                String name = prefix;
                AdQualityBridge owner = bridge;
                if (method != null) {
                    try {
                        StringBuilder builder = new StringBuilder().append(name);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                        float distance = PointF.length(0.0F, 0.0F);
                        int size = 1 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                        int offset = View.resolveSizeAndState(0, 0, 0);
                        Object[] decoded = new Object[1];
                        decode(key, size, offset, decoded);
                        // The event name is the prefix, followed by a decoded fragment, followed
                        // by the invoked method's name.
                        String event = builder.append(((String) decoded[0]).intern()).append(method.getName()).toString();
                        // The target must be a ListenerCallbacks; any other type fails the cast,
                        // and the resulting exception is caught below.
                        ListenerCallbacks callbacks = (ListenerCallbacks) target;
                        // concat puts the callbacks object first: args {x, y} become [callbacks,
                        // x, y], and null args become [callbacks].
                        ArrayList callArgs = WebMediaBridge.concat(args != null ? Arrays.asList(args) : new ArrayList<>(), new Object[]{callbacks});
                        ArrayList wrapped = new ArrayList<>();
                        // When wrapping is on, the whole argument list becomes the single element
                        // of a new list, so the invoker receives [[callbacks, x, y]].
                        if ((wrapArgs ? 65 : 42) == 65) {
                            wrapped.add(callArgs);
                            callArgs = wrapped;
                        }
                        ((CallbackInvoker) AdQualityBridge.dispatch(new Object[]{owner}, 6185272, -6185269,
                                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, owner))
                                .intValue())).invoke(event, callArgs);
                    } catch (Exception exception) {
                        // Any Exception during forwarding is logged with the bridge's tag. The
                        // message joins three decoded fragments with the method name and the
                        // prefix.
                        String tag = owner.buildLogTag();
                        StringBuilder builder = new StringBuilder();
                        char key = (char) View.combineMeasuredStates(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int size = 16 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        int offset = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        Object[] decoded = new Object[1];
                        decode(key, size, offset, decoded);
                        StringBuilder withMethod = builder.append(((String) decoded[0]).intern()).append(method.getName());
                        char secondKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int secondSize = 11 - ExpandableListView.getPackedPositionGroup(0L);
                        int secondOffset = 15 - (byte) KeyEvent.getModifierMetaStateMask();
                        Object[] secondDecoded = new Object[1];
                        decode(secondKey, secondSize, secondOffset, secondDecoded);
                        StringBuilder withName = withMethod.append(((String) secondDecoded[0]).intern()).append(name);
                        char thirdKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int thirdSize = 9 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int thirdOffset = 27 - Color.red(0);
                        Object[] thirdDecoded = new Object[1];
                        decode(thirdKey, thirdSize, thirdOffset, thirdDecoded);
                        Logger.reportError(tag, withName.append(((String) thirdDecoded[0]).intern()).toString(), exception);
                    }
                }
            }
        });
    }

    /**
     * Builds a ViewStateCallback from the template in slot 0 and the extras in slot 1. Failures
     * are logged and give null, and the callback is returned on an even step.
     */
    public final Object createViewStateCallback(AdQualityBridge bridge, List<Object> list, Request request) {
        ViewStateCallback callback;
        try {
            MacroTemplate template = ArgumentReader.get(list, 0, MacroTemplate.class);
            List extraArgs = ArgumentReader.getList(1, list);
            callback = new ViewStateCallback(bridge, this, template, request, extraArgs);
        } catch (Exception exception) {
            String tag = bridge.buildLogTag();
            float maxVolume = AudioTrack.getMaxVolume();
            char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18509);
            int length = Color.rgb(0, 0, 0) + 16777250;
            int offset = -1 - TextUtils.indexOf("", '0');
            Object[] decoded = new Object[1];
            decode(key, length, offset, decoded);
            Logger.reportError(tag, ((String) decoded[0]).intern(), exception);
            return null;
        }
        int step = state + 115;
        sequence = step % 128;
        if ((step % 2 != 0 ? 29 : 36) == 36) {
            return callback;
        }
        try {
            throw null;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Installs a view-state listener on the View in slot 0. The listener in slot 1 is wrapped in
     * ViewStateListenerWrapper unless the flag in slot 2 is true.
     */
    public final Object setViewStateListener(List<Object> list) {
        int step = state + 99;
        sequence = step % 128;
        int parity = step % 2;
        View view = ArgumentReader.get(list, 0, View.class);
        ViewStateHook.Listener listener = ArgumentReader.get(list, 1, ViewStateHook.Listener.class);
        if (!optBoolean(2, list)) {
            MediaUtils.setOnViewState(view, new ViewStateListenerWrapper(listener));
        } else {
            int rawStep = sequence + 115;
            state = rawStep % 128;
            int rawParity = rawStep % 2;
            MediaUtils.setOnViewState(view, listener);
        }
        return null;
    }

    /**
     * Builds a FrameSubscriber from the template in slot 0 and an optional extras list. Unlike the
     * other factories it catches no exceptions, and it returns null when the template is null.
     */
    public final Subscriber createFrameSubscriber(AdQualityBridge bridge, List<Object> list, Request request) {
        int zero = 0;
        MacroTemplate template = ArgumentReader.get(list, 0, MacroTemplate.class);
        ArrayList extraArgs = new ArrayList<>();
        // Extras are copied only when the list has more than one slot; the step's parity picks
        // slot 0 or slot 1 as their source.
        if ((list.size() > 1 ? 21 : 16) == 21) {
            int step = state + 97;
            sequence = step % 128;
            extraArgs.addAll((Collection) (step % 2 != 0 ? ArgumentReader.get(list, 0, List.class) : ArgumentReader.get(list, 1, List.class)));
        }
        // A null template skips construction, and the method returns null after updating the
        // counters.
        if (template != null) {
            FrameSubscriber subscriber = new FrameSubscriber(bridge, template, request, extraArgs);
            int step = state + 61;
            sequence = step % 128;
            if ((step % 2 != 0 ? 1 : zero) == 0) {
                return subscriber;
            }
            try {
                throw null;
            } catch (Throwable error) {
                throw error;
            }
        }
        int step = state + 3;
        sequence = step % 128;
        int parity = step % 2;
        return null;
    }

    /**
     * Builds an EventCallback from the template in slot 0 and the extras in slot 1; failures are
     * logged with a decoded message and give null.
     */
    public final Object createEventCallback(AdQualityBridge bridge, List<Object> list, Request request) {
        EventCallback callback;
        try {
            MacroTemplate template = ArgumentReader.get(list, 0, MacroTemplate.class);
            List extraArgs = ArgumentReader.getList(1, list);
            callback = new EventCallback(bridge, this, template, request, extraArgs);
        } catch (Exception exception) {
            String tag = bridge.buildLogTag();
            char key = (char) (Color.alpha(0) + 7164);
            int length = TextUtils.indexOf("", '0') + 41;
            int offset = 111 - TextUtils.indexOf("", '0');
            Object[] decoded = new Object[1];
            decode(key, length, offset, decoded);
            Logger.reportError(tag, ((String) decoded[0]).intern(), exception);
            return null;
        }
        int step = sequence + 57;
        state = step % 128;
        // The callback is returned directly on an odd step.
        if ((step % 2 == 0 ? 82 : 7) != 82) {
            return callback;
        }
        try {
            int trap = 35 / 0;
            return callback;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Builds a TaskCallback from the template in slot 0 and the extras in slot 1; failures are
     * logged and give null.
     */
    public final Object createTaskCallback(AdQualityBridge bridge, List<Object> list, Request request) {
        TaskCallback callback;
        try {
            MacroTemplate template = ArgumentReader.get(list, 0, MacroTemplate.class);
            List extraArgs = ArgumentReader.getList(1, list);
            callback = new TaskCallback(bridge, this, template, request, extraArgs);
        } catch (Exception exception) {
            String tag = bridge.buildLogTag();
            char key = (char) TextUtils.getCapsMode("", 0, 0);
            int length = 44 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int offset = 67 - TextUtils.lastIndexOf("", '0');
            Object[] decoded = new Object[1];
            decode(key, length, offset, decoded);
            Logger.reportError(tag, ((String) decoded[0]).intern(), exception);
            return null;
        }
        int step = sequence + 13;
        state = step % 128;
        // On an odd step, control skips the block and returns the callback below.
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 97 / 0;
                return callback;
            } catch (Throwable error) {
                throw error;
            }
        }
        return callback;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
