/*
 * Static entry points that each take a list of event arguments, pull typed entries from it by
 * position through ArgumentReader.getArgument, and either hand them to VideoViewHelper,
 * ContextUtils or DeviceInfo2 or read a field of a Pair. Every method also advances the shared
 * static counters flowState and flowCounter, always taken modulo 128, and the parity of the new
 * value selects the branch that follows. removeReceiver packs its list into a one-element array so
 * that unregisterReceiver can read it back from index 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ImageFormat;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.VideoView;

import java.util.List;

public final class ArgumentUtils extends ArgumentReader {
    // Control-flow counters used by the obfuscated branches.
    public static int flowState = 1;
    public static int flowCounter;

    static {
        // initialize has an empty body, and the framework queries that follow discard their
        // results, so class loading only sets up the counters below.
        initialize();
        ViewConfiguration.getScrollBarSize();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.getOffsetAfter("", 0);
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getJumpTapTimeout();
        SystemClock.currentThreadTimeMillis();
        // With the initial flowState of 1 and flowCounter of 0, next is 22, flowCounter becomes
        // 22, and the even parity selects 72, so the block below is not entered.
        int next = flowState + 21;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 28 : 72) == 28) {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public static void initialize() {
    }

    /**
     * Takes the VideoView at argument 0, obtains its MediaPlayer through
     * VideoViewHelper.getMediaPlayer and returns it as a plain Object; flowState is set from
     * flowCounter plus 21 and flowCounter from flowState plus 79.
     */
    public static Object createMediaPlayer(List<Object> eventData) {
        int next = flowCounter + 21;
        flowState = next % 128;
        int parity = next % 2;
        MediaPlayer player = VideoViewHelper.getMediaPlayer(ArgumentReader.getArgument(eventData, 0, VideoView.class));
        int after = flowState + 79;
        flowCounter = after % 128;
        // The early return is taken when after is even; for example, flowState 1 gives after 80.
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            return player;
        }
        try {
            int trap = 13 / 0;
            return player;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Resolves the Context at argument 0 through ContextUtils.resolve and returns the result
     * unchanged; both counter steps start from flowCounter, so flowCounter itself is not updated
     * here.
     */
    public static Object getSystemServiceHandle(List<Object> eventData) {
        int next = flowCounter + 23;
        flowState = next % 128;
        int parity = next % 2;
        Object handle = ContextUtils.resolve(ArgumentReader.getArgument(eventData, 0, Context.class));
        int after = flowCounter + 35;
        flowState = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return handle;
        }
        try {
            int trap = 82 / 0;
            return handle;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reads the Pair at argument 0 and returns its second element; the empty parity check has no
     * effect on the result.
     */
    public static Object getSecond(List<Object> eventData) {
        int next = flowCounter + 97;
        flowState = next % 128;
        if (next % 2 == 0) {}
        Object second = ArgumentReader.getArgument(eventData, 0, Pair.class).second;
        int after = flowState + 59;
        flowCounter = after % 128;
        int parity = after % 2;
        return second;
    }

    /**
     * Expects a Context, a BroadcastReceiver and an IntentFilter at positions 0, 1 and 2, resolves
     * the Context first and registers through ContextUtils; the return value is always null.
     */
    public static Object registerReceiver(List<Object> eventData) {
        int next = flowCounter + 55;
        flowState = next % 128;
        int parity = next % 2;
        Context context = ArgumentReader.getArgument(eventData, 0, Context.class);
        BroadcastReceiver receiver = ArgumentReader.getArgument(eventData, 1, BroadcastReceiver.class);
        IntentFilter filter = ArgumentReader.getArgument(eventData, 2, IntentFilter.class);
        ContextUtils.registerReceiver(ContextUtils.resolve(context), receiver, filter);
        int after = flowCounter + 93;
        flowState = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * objArr[0] must hold the argument List, or the cast throws ClassCastException; the Context at
     * 0 is resolved before the BroadcastReceiver at 1 is unregistered through ContextUtils, and
     * the result is always null.
     */
    public static Object unregisterReceiver(Object[] objArr, int i, int i2, int i3) {
        List list = (List) objArr[0];
        int next = flowState + 39;
        flowCounter = next % 128;
        int parity = next % 2;
        Context context = ArgumentReader.getArgument(list, 0, Context.class);
        BroadcastReceiver receiver = ArgumentReader.getArgument(list, 1, BroadcastReceiver.class);
        ContextUtils.unregisterReceiver(ContextUtils.resolve(context), receiver);
        int after = flowState + 89;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Wraps list as the sole element of the array that unregisterReceiver reads from index 0.
     */
    public static Object removeReceiver(List<Object> list) {
        return unregisterReceiver(new Object[]{list}, -538909951, 538909951, (int) System.currentTimeMillis());
    }

    /**
     * The uptime from DeviceInfo2.getUptime is returned only when next is odd and after is even;
     * for example, flowCounter 0 gives next 65 and, with flowState then 65, after 128.
     */
    public static long getUptime() {
        int next = flowCounter + 65;
        flowState = next % 128;
        if ((next % 2 == 0 ? 52 : 23) != 52) {
            long uptime = DeviceInfo2.getUptime();
            int after = flowState + 63;
            flowCounter = after % 128;
            if ((after % 2 != 0 ? 0 : 1) != 0) {
                return uptime;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        DeviceInfo2.getUptime();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the first element of the Pair at argument 0; the normal return below is reached when
     * after is even.
     */
    public static Object getFirst(List<Object> list) {
        int next = flowCounter + 79;
        flowState = next % 128;
        if (next % 2 == 0) {}
        Object first = ArgumentReader.getArgument(list, 0, Pair.class).first;
        int after = flowState + 17;
        flowCounter = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 24 / 0;
                return first;
            } catch (Throwable th) {
                throw th;
            }
        }
        return first;
    }
}
