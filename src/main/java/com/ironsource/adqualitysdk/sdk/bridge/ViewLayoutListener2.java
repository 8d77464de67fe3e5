/*
 * Reacts to layout changes by asking a ViewTracker to collect entries for a target object, then
 * processing them and reporting the first one. When something is collected, the tracked view for
 * the target is looked up and this listener detaches from it unless the tracker's config sets
 * keepListener. Any throwable is caught and sent to ErrorReporter.logError with a tag and message
 * produced by decode, which rebuilds strings from the embedded byte table through reflectively
 * loaded helpers cached in ReflectionCache.methods. counter and sequenceState are shared step
 * counters that decode advances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public final class ViewLayoutListener2 implements View.OnLayoutChangeListener {
    public static int counter = 0;
    public static int sequenceState = 1;
    /**
     * Shared source for every string decode builds; each string is read from its own region picked
     * by start and length, and the loops below assume exactly 42 entries.
     */
    public static final byte[] encodedBytes = {20, 2, -10, 7, -7, 2, 22, -21, 44, -36, 6, 15, -4, 0, -1, 8, 15, -8, 32, 24, 82, 85,
            -95, 85, -119, 99, 83, -86, 90, -76, -71, 114, 83, -29, 30, -87, -27, 2, -81, 81, -84, -127};
    /**
     * Both fields are set once by the constructor; target is the key passed to every tracker call
     * in onLayoutChange.
     */
    public final Object target;
    public final ViewTracker tracker;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object target = this.target;
        ViewTracker tracker = this.tracker;
        try {
            ArrayList list = new ArrayList<>();
            // collect fills list for target; an empty list means nothing is processed and the
            // listener stays attached.
            tracker.collect(list, target);
            if (!list.isEmpty()) {
                // Removal happens before process and report, so a listener not kept by config is
                // detached from the tracked view after its first non-empty pass; a null view skips
                // removal but processing still goes ahead.
                View trackedView = tracker.findView(target);
                if (trackedView != null) {
                    int checkStep = ViewTracker.stepCounter + 87;
                    ViewTracker.stepState = checkStep % 128;
                    ViewTracker.Config config = tracker.config;
                    // the counter state decides whether this call fails with a NullPointerException
                    if (checkStep % 2 == 0) {
                        throw null;
                    }
                    if (!config.keepListener) {
                        trackedView.removeOnLayoutChangeListener(this);
                    }
                }
                int step = ViewTracker.stepCounter + 79;
                ViewTracker.stepState = step % 128;
                int parity = step % 2;
                // process sees the whole list, while report gets a fresh JSONObject and only the
                // first collected element.
                tracker.process(list, target);
                int nextStep = ViewTracker.stepState + 95;
                ViewTracker.stepCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                tracker.report(new JSONObject(), list.get(0), target);
            }
            return;
        } catch (Throwable e) {
            // Catching Throwable keeps a failure in collect, process or report from propagating
            // out of the layout callback; the tag and message strings are decoded only on this
            // path.
            short tagShift = (short) (MotionEvent.axisFromString("") + 1);
            int tagSeed = -1539567688 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int tagStart = KeyEvent.keyCodeFromString("") - 1168860947;
            byte tagMask = (byte) (MotionEvent.axisFromString("") - 18);
            int tagLengthKey = -16777246 - Color.rgb(0, 0, 0);
            Object[] tagResult = new Object[1];
            decode(tagShift, tagSeed, tagStart, tagMask, tagLengthKey, tagResult);
            String tag = ((String) tagResult[0]).intern();
            short messageShift = (short) (android.os.Process.myPid() >> 22);
            int messageSeed = (ViewConfiguration.getTouchSlop() >> 8) - 1539567689;
            float length = PointF.length(0.0F, 0.0F);
            int messageStart = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 1168860928;
            byte messageMask = (byte) (78 - ExpandableListView.getPackedPositionType(0L));
            float maxVolume = AudioTrack.getMaxVolume();
            int messageLengthKey = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 31;
            Object[] messageResult = new Object[1];
            decode(messageShift, messageSeed, messageStart, messageMask, messageLengthKey, messageResult);
            ErrorReporter.logError(tag, ((String) messageResult[0]).intern(), e, false);
            return;
        }
    }

    public ViewLayoutListener2(ViewTracker viewTracker, Object obj) {
        this.tracker = viewTracker;
        this.target = obj;
    }

    // Decodes a string from encodedBytes and stores it in out[0].
    public static void decode(short shift, int seed, int start, byte mask, int lengthKey, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            Throwable failure;
            // Any reflected call that throws breaks out of this labelled block to the rethrow code
            // below, skipping the normal result.
            failed: {
                int length;
                boolean lookup;
                try {
                    Object[] args = new Object[2];
                    args[1] = -105009921;
                    args[0] = lengthKey;
                    Map map = ReflectionCache.methods;
                    Object method = map.get(975333835);
                    if (method == null) {
                        int velocity = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ReflectionCache.loadClass(velocity,
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                Color.argb(0, 0, 0, 0) + 41);
                        method = type.getMethod("j", int.class, int.class);
                        map.put(975333835, method);
                    }
                    // length is either the number of characters to produce or -1, which selects
                    // the lookup path that reads the count from encodedBytes instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                    lookup = length == -1;
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                byte[] data = encodedBytes;
                if (lookup) {
                    byte[] unpacked = new byte[42];
                    for (int index = 0; index < 42; index++) {
                        byte value = data[index];
                        byte converted;
                        try {
                            Object[] args = {(int) value};
                            Map map = ReflectionCache.methods;
                            Object method = map.get(-881307973);
                            if (method == null) {
                                int duration = ViewConfiguration.getPressedStateDuration() >> 16;
                                char marker = (char) KeyEvent.normalizeMetaState(0);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(duration, marker, 41 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("i", int.class);
                                map.put(-881307973, method);
                            }
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        unpacked[index] = converted;
                    }
                    int step = counter + 51;
                    sequenceState = step % 128;
                    int parity = step % 2;
                    int lengthIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = -1139356687;
                        args[0] = start;
                        Map map = ReflectionCache.methods;
                        Object method = map.get(975333835);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop() >> 8,
                                    (char) (android.os.Process.myPid() >> 22),
                                    41 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            method = type.getMethod("j", int.class, int.class);
                            map.put(975333835, method);
                        }
                        // lengthIndex, derived from start, picks the byte of encodedBytes that
                        // holds the count on the lookup path.
                        lengthIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    length = (byte) ((byte) (int) (data[lengthIndex] ^ 0x6ed78f9bdace2L)
                            + (int) (-105009921 ^ 0x6ed78f9bdace2L));
                }
                // A count of zero or less leaves the builder empty, so out[0] receives an empty
                // string.
                if (length > 0) {
                    // position marks where reading starts; it moves backwards through encodedBytes
                    // one byte per character after the first, and the lookup path starts one byte
                    // further along.
                    int position = start + length - 2 + (int) (-1139356687 ^ 0x6ed78f9bdace2L);
                    int adjust;
                    if (lookup) {
                        int step = counter + 101;
                        sequenceState = step % 128;
                        int parity = step % 2;
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    state.position = position + adjust;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = -1568777108;
                        args[1] = seed;
                        args[0] = state;
                        Map map = ReflectionCache.methods;
                        Object method = map.get(1568265895);
                        if (method == null) {
                            int tid = android.os.Process.myTid() >> 22;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class type = (Class) ReflectionCache.loadClass(tid,
                                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    41 - View.MeasureSpec.getMode(0));
                            method = type.getMethod("f", Object.class, int.class, int.class, Object.class);
                            map.put(1568265895, method);
                        }
                        // The reflected step gets the state, seed and builder; its result is used
                        // as the StringBuilder that receives the first character, taken from
                        // state.current.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each later character is built relative to the one before it, so previous
                    // must hold the first character before the loop below starts.
                    state.previous = state.current;
                    int step = sequenceState + 85;
                    counter = step % 128;
                    int parity = step % 2;
                    byte[] unpacked = new byte[42];
                    int index = 0;
                    // an odd counter state keeps this loop from advancing
                    while (index < 42) {
                        int loopStep = sequenceState + 109;
                        counter = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            unpacked[index] = (byte) (int) (data[index] ^ 0x6ed78f9bdace2L);
                            index++;
                            continue;
                        }
                        unpacked[index] = (byte) (int) (data[index] & 0x6ed78f9bdace2L);
                    }
                    state.count = 1;
                    // Produces length minus 1 more characters, for example three more when length
                    // is 4, each from the byte at position as it counts down, shifted by shift,
                    // XORed with mask and added to the previous character.
                    while (state.count < length) {
                        int loopStep = counter + 121;
                        sequenceState = loopStep % 128;
                        int loopParity = loopStep % 2;
                        byte value = (byte) (int) (data[state.position--] ^ 0x6ed78f9bdace2L);
                        builder.append(state.current = (char) (state.previous + ((byte) (value + shift) ^ mask)));
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // Written on every normal return, including a non-positive count, so callers
                // reading out[0] always find a string.
                out[0] = builder.toString();
                return;
            }
            // Reflected calls wrap their exceptions in InvocationTargetException, so the cause is
            // rethrown when present and callers see the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged; the declared
     * RuntimeException return lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
