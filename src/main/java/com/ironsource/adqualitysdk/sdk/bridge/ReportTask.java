/*
 * Runs on the event bus after an activity is destroyed and, when the owning reporter's active flag
 * is set, flushes that reporter. It fetches the reporter's ConfigStore through
 * RevenueReporter.dispatch, turns an encoded char array into a string through reflectively loaded
 * helper methods, saves the string to the store and clears the flag. The flag is set by the task
 * that RevenueReporter.sendRevenue schedules, so a save here follows a revenue event handed to the
 * same store earlier. Helper methods are resolved once and kept in ReflectionCache.methods under
 * fixed integer keys, and the static counters are advanced on each run, with their parity picking
 * the branch taken.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ReportTask extends AbstractTask {
    /**
     * Counters shared by every ReportTask instance; each update stores a non-negative step modulo
     * 128, so they stay within 0..127, and the parity of a step picks between branches.
     */
    public static int sequence;
    public static int slot = 1;
    public static int lastMark;
    public static int turn = 1;
    /**
     * Callbacks object whose reporter this task checks and flushes; it is set once in the
     * constructor and is the only per-task state.
     */
    public final ActivityCallbacks owner;

    @Override
    public final void run() {
        try {
            // The flush path needs an odd step: with sequence 0 the step is 93, slot becomes 93
            // and branch is 76, so control enters the block below.
            int step = sequence + 93;
            slot = step % 128;
            int branch = step % 2 == 0 ? 48 : 76;
            ActivityCallbacks callbacks = owner;
            if (branch != 48) {
                // Nothing is flushed unless the reporter's active flag is set; otherwise control
                // goes straight to the counter update after this block.
                if ((RevenueReporter.isActive(callbacks.reporter) ? 65 : 7) == 65) {
                    Object[] args = new Object[1];
                    RevenueReporter reporter = callbacks.reporter;
                    args[0] = reporter;
                    // With this code and mask pair, dispatch returns the reporter's sink, cast
                    // here to ConfigStore; the last argument is the current time truncated to int.
                    ConfigStore configStore = (ConfigStore) RevenueReporter.dispatch(args, 1606796170, -1606796169, (int) System.currentTimeMillis());
                    int base = 23159 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int step2 = lastMark + 53;
                    turn = step2 % 128;
                    char[] encoded;
                    if (step2 % 2 == 0) {
                        encoded = ""
                                .toCharArray();
                        try {
                            int trap = 86 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        encoded = ""
                                .toCharArray();
                    }
                    // LongState carries base and the running index between this loop and the
                    // reflective helpers, which receive it as their state arguments.
                    LongState longState = new LongState();
                    longState.base = base;
                    int length = encoded.length;
                    // values holds one long per encoded char; chars are only built from it after
                    // every char has been transformed.
                    long[] values = new long[length];
                    longState.index = 0;
                    int step3 = turn + 15;
                    lastMark = step3 % 128;
                    int parity3 = step3 % 2;
                    // Two phases share this labeled loop: while the index lies inside encoded,
                    // each char is transformed into values, and once it reaches the end, chars are
                    // rebuilt and saved. The index is reread from longState on each pass, so
                    // advancing it is left to the helper invoked with the state.
                    decode: while (true) {
                        int index = longState.index;
                        Throwable error;
                        failure: {
                            // When the index has reached the end, the rebuild phase starts: the
                            // index resets to 0 and each stored long is narrowed to a char.
                            if ((index < encoded.length ? 52 : 30) != 52) {
                                char[] chars = new char[length];
                                longState.index = 0;
                                while (true) {
                                    int charIndex = longState.index;
                                    // Once every char is filled, the interned string is saved and
                                    // the active flag cleared, so later destroy events skip the
                                    // flush until sendRevenue sets the flag again.
                                    if (charIndex >= encoded.length) {
                                        configStore.save(new String(chars).intern());
                                        RevenueReporter.setActive(reporter, false);
                                        break decode;
                                    }
                                    // The (char)(int) casts keep only the low 16 bits of the long;
                                    // for example 0x10041 becomes 'A' (0x41).
                                    chars[charIndex] = (char) (int) values[charIndex];
                                    try {
                                        Object[] callArgs = new Object[2];
                                        callArgs[1] = longState;
                                        callArgs[0] = longState;
                                        Map map = ReflectionCache.methods;
                                        // The helper is fetched from the shared cache by a fixed
                                        // key; on a miss its class is loaded from three
                                        // platform-derived arguments, the method is resolved by
                                        // name and parameter types, and it is stored so later
                                        // passes skip the lookup.
                                        Object method = map.get(1802873829);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0),
                                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                                    41 - TextUtils.indexOf("", "", 0)))
                                                    .getMethod("", Object.class, Object.class);
                                            map.put(1802873829, method);
                                        }
                                        ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable thrown) {
                                        // A failed invocation ends the loop, and the error is
                                        // rethrown below, unwrapped to its cause when it has one.
                                        error = thrown;
                                        break;
                                    }
                                }
                            } else {
                                int step4 = lastMark + 65;
                                turn = step4 % 128;
                                int parity4 = step4 % 2;
                                // Transform phase: the char, widened to int, is passed with the
                                // shared state to a helper that returns a long.
                                char encodedChar = encoded[index];
                                Map map;
                                long longValue;
                                try {
                                    Object[] callArgs = new Object[3];
                                    callArgs[2] = longState;
                                    callArgs[1] = longState;
                                    callArgs[0] = (int) encodedChar;
                                    map = ReflectionCache.methods;
                                    Object method = map.get(1040775439);
                                    if (method == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                                (char) (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1),
                                                ImageFormat.getBitsPerPixel(0) + 42))
                                                .getMethod("", int.class, Object.class, Object.class);
                                        map.put(1040775439, method);
                                    }
                                    longValue = (Long) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failure;
                                }
                                // The helper's long is XORed with a fixed 64-bit mask before it is
                                // stored; only its low 16 bits survive the later narrowing to a
                                // char.
                                values[index] = longValue ^ 0x95f6605b19954dc5L;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = longState;
                                    callArgs[0] = longState;
                                    // This reuses the map from the transform call above, and the
                                    // key matches the one used by the rebuild phase, so both
                                    // phases share one advance helper.
                                    Object method = map.get(1802873829);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 1,
                                                (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                                41 - (KeyEvent.getMaxKeyCode() >> 16)))
                                                .getMethod("", Object.class, Object.class);
                                        map.put(1802873829, method);
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                    // continue restarts the outer loop, which rereads the index
                                    // the helper may have moved.
                                    continue;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                }
                            }
                        }
                        // Reflection wraps an invoked method's exception in
                        // InvocationTargetException, so the original cause is thrown when present.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // Counter update reached after a flush or a skip; an even step returns normally.
                int step5 = slot + 3;
                sequence = step5 % 128;
                if ((step5 % 2 != 0 ? 6 : 91) != 6) {
                    return;
                }
                try {
                    int trap = 48 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            RevenueReporter.isActive(callbacks.reporter);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave run without being declared.
            throw sneakyThrow(thrown);
        }
    }

    public ReportTask(ActivityCallbacks callbacks) {
        super();
        this.owner = callbacks;
    }

    /**
     * The unchecked generic cast makes the compiler treat any Throwable as T, so it is thrown
     * unchanged; the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
