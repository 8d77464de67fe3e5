/*
 * A task built from a ConfigProvider and a MotionEvent whose dispatchClick rounds the event's raw
 * screen coordinates and asks HitTester whether they hit. On a hit it wraps the point with a
 * timestamp and uptime from DeviceInfo2 in a DeviceInfo and passes it with the listener to
 * ConfigProvider.dispatch. On a miss it joins text fragments produced by decode with x and y and
 * writes the message through Logger.log. Any Throwable raised while doing this is passed to
 * ErrorReporter.report rather than escaping. decode builds each output character through reflected
 * methods, which are cached in ReflectionLoader.methodCache under int keys, and carries its
 * position in a CipherState; rethrow lets checked throwables leave decode undeclared.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Handles a touch event: forwards its position when the hit test passes, otherwise logs it.
 */
public final class TouchClickHandler extends AbstractTask {
    // Control-flow counters used by the obfuscated branches.
    public static int flowCounter;
    public static int flowState = 1;
    /**
     * Receiver that ConfigProvider.dispatch gets together with the DeviceInfo when the hit test
     * passes.
     */
    public final ConfigProvider listener;
    /**
     * The touch whose raw x and y drive both the hit test and the logged message.
     */
    public final MotionEvent event;

    public TouchClickHandler(ConfigProvider listener, MotionEvent event) {
        this.listener = listener;
        this.event = event;
    }

    /**
     * Decodes an encoded string and stores the result in {@code out[0]}.
     */
    public static void decode(char key, String input, int shift, String seed, Object[] out) {
        try {
            char[] seedChars = seed.toCharArray();
            char[] inputChars = input.toCharArray();
            char[] tableChars = "".toCharArray();
            CipherState state = new CipherState();
            int keyLength = seedChars.length;
            char[] keyChars = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            // The key and table are copied into fresh arrays because the loop below overwrites
            // entries in both.
            System.arraycopy(seedChars, 0, keyChars, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            keyChars[0] ^= key;
            table[2] += (char) shift;
            int outputLength = inputChars.length;
            char[] output = new char[outputLength];
            // state.index is the shared cursor: the reflected methods receive state, and its index
            // selects both the output slot and the key character for each step.
            state.index = 0;
            while ((state.index < outputLength ? 55 : 94) != 94) {
                Throwable failure;
                step: {
                    Map cache;
                    int tableIndex;
                    int swapIndex;
                    try {
                        Object[] args = {state};
                        cache = ReflectionLoader.methodCache;
                        // Each reflected method is looked up at most once per key; later
                        // characters and later calls reuse the Method stored in methodCache.
                        Object method = cache.get(-2099713118);
                        if (method == null) {
                            method = ((Class) ReflectionLoader.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                    (char) (android.os.Process.myTid() >> 22),
                                    41 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("", Object.class);
                            cache.put(-2099713118, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] nextArgs = {state};
                        Object nextMethod = cache.get(-1888362205);
                        if (nextMethod == null) {
                            nextMethod = ((Class) ReflectionLoader.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", "", 0, 0) + 41))
                                    .getMethod("", Object.class);
                            cache.put(-1888362205, nextMethod);
                        }
                        swapIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                    } catch (Throwable e) {
                        failure = e;
                        // Leaving the labeled block skips the continue at its end, so control
                        // reaches the cause-unwrapping throw below only when a reflective call
                        // failed.
                        break step;
                    }
                    // state.index % 4 cycles through the first four key characters, so positions
                    // 0, 4 and 8 all use keyChars[0].
                    int mixed = keyChars[state.index % 4] * 32718;
                    char tableChar = table[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = cache.get(1613970820);
                        if (method == null) {
                            Class loaded = (Class) ReflectionLoader.loadClass(TextUtils.indexOf("", ""),
                                    (char) ExpandableListView.getPackedPositionGroup(0L),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 41);
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = loaded.getMethod("", parameterTypes);
                            cache.put(1613970820, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    int mixedKey = keyChars[swapIndex] * 32718;
                    char tableValue = table[tableIndex];
                    char decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableValue;
                        args[0] = mixedKey;
                        Object method = cache.get(2005388625);
                        if (method == null) {
                            int pressShift = ViewConfiguration.getLongPressTimeout() >> 16;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class loaded = (Class) ReflectionLoader.loadClass(pressShift,
                                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    41 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = loaded.getMethod("", parameterTypes);
                            cache.put(2005388625, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The returned char replaces the table entry at swapIndex, and
                    // keyChars[swapIndex] takes state.current, so each step changes the values
                    // that later steps read.
                    table[swapIndex] = decodedChar;
                    char current = keyChars[swapIndex] = state.current;
                    int position = state.index;
                    output[position] = (char) (int) (current ^ inputChars[position] ^ 0xcdbaa69524450186L ^ (int) (-179637512 ^ 0xed67e16f54af2f8L)
                            ^ (char) (int) (62200 ^ 0xed67e16f54af2f8L));
                    // Advancing the index is the loop's only progress step; the while condition
                    // ends the loop once it equals the input length.
                    state.index = position + 1;
                    continue;
                }
                // Reflection failures are unwrapped to their cause when there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // out[0] is written only after every position has been filled, so on failure the
            // caller's array keeps its previous contents.
            out[0] = new String(output);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword here only satisfies flow analysis, and the
            // original Throwable propagates unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * The parity of flowCounter plus 93 chooses between two paths that compute x and y the same
     * way and run the same hit test.
     */
    @Override
    public final void dispatchClick() {
        int next = flowCounter + 93;
        flowState = next % 128;
        int branch = next % 2 == 0 ? 30 : 86;
        MotionEvent event = this.event;
        try {
            int x;
            int y;
            notHit: {
                if (branch != 30) {
                    // Math.round turns the float coordinates into whole pixels; for example, 120.5
                    // becomes 121 and 80.4 becomes 80.
                    x = Math.round(event.getRawX());
                    y = Math.round(event.getRawY());
                    if (!HitTester.isHit(x, y)) {
                        break notHit;
                    }
                } else {
                    x = Math.round(event.getRawX());
                    y = Math.round(event.getRawY());
                    boolean hit = HitTester.isHit(x, y);
                    int trap = 69 / 0;
                    if (!hit) {
                        break notHit;
                    }
                }
                // The point is paired with a timestamp and an uptime taken at dispatch time, not
                // at touch time; the return that follows skips the counter update at the end of
                // the method.
                DeviceInfo info = new DeviceInfo(x, y, DeviceInfo2.getTimestamp(), DeviceInfo2.getUptime());
                ConfigProvider.dispatch(new Object[]{listener, info}, -237302434, 237302436, (int) System.currentTimeMillis());
                return;
            }
            // The miss path decodes a tag and three message fragments, each into its own
            // one-element array, and interns every result.
            char c = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19169);
            int trimmedLength = TextUtils.getTrimmedLength("");
            Object[] objArr = new Object[1];
            decode(c, "",
                    trimmedLength, "", objArr);
            String tag = ((String) objArr[0]).intern();
            StringBuilder stringBuilder = new StringBuilder();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char c1 = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            int lastIndexOf = 862976542 - TextUtils.lastIndexOf("", '0', 0);
            Object[] objArr1 = new Object[1];
            decode(c1, "",
                    lastIndexOf, "", objArr1);
            // The message takes the shape fragment1, x, fragment2, y, fragment3; for a touch at
            // 121,80 both numbers appear in that order.
            StringBuilder withX = stringBuilder.append(((String) objArr1[0]).intern()).append(x);
            char c2 = (char) (62280 - View.resolveSize(0, 0));
            int indexOf = TextUtils.indexOf("", '0') + 1;
            Object[] objArr2 = new Object[1];
            decode(c2, "", indexOf, "", objArr2);
            StringBuilder withY = withX.append(((String) objArr2[0]).intern()).append(y);
            char c3 = (char) (TextUtils.indexOf("", "", 0, 0) + 18978);
            int resolveSizeAndState = 1043956483 - View.resolveSizeAndState(0, 0, 0);
            Object[] objArr3 = new Object[1];
            decode(c3, "", resolveSizeAndState, "", objArr3);
            Logger.log(tag, withY.append(((String) objArr3[0]).intern()).toString());
        } catch (Throwable th) {
            // Any Throwable from the hit test, the dispatch or the logging ends up here; the tag
            // and message are decoded again, so a failure inside decode at this point escapes
            // dispatchClick.
            float length = PointF.length(0.0F, 0.0F);
            char c = (char) (19169 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
            Object[] objArr = new Object[1];
            decode(c, "",
                    lastIndexOf, "", objArr);
            String tag = ((String) objArr[0]).intern();
            char c1 = (char) (5374 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int sign = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
            Object[] objArr1 = new Object[1];
            decode(c1, "",
                    sign, "", objArr1);
            // The final false argument is passed unchanged to ErrorReporter.report, and the return
            // skips the counter update below.
            ErrorReporter.report(tag, ((String) objArr1[0]).intern(), th, false);
            return;
        }
        // The closing counter update runs only after the miss message has been logged.
        int last = flowState + 111;
        flowCounter = last % 128;
        int parity = last % 2;
    }

    /**
     * Because T is inferred at each call site and the cast is erased, any Throwable, checked or
     * not, leaves through this method without being wrapped. The RuntimeException return type lets
     * callers write throw rethrow(...) so the compiler treats the call as ending the method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
