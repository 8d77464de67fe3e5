/*
 * Receives activity lifecycle callbacks and turns each one into a named event that is forwarded to
 * an AdQualityBridge. Most callbacks first call AdQualityBridge.isActivityExcluded with
 * trackedActivities and report only when it returns true, while onActivityPostCreated and the
 * pre-create path report without that check. The event name is produced at runtime by decodeCipher
 * or decodeTable and interned. It is then passed with the activity, and the bundle where there is
 * one, through reportActivity or reportActivityWithState to sendToTracker. sendToTracker calls
 * sendEvent once on the calling thread and schedules a second sendEvent through TaskExecutor, and
 * sendEvent hands everything to AdQualityBridge.dispatchLoad. Static counters are stepped on most
 * calls and their parity picks between alternative branches, so results depend on the sequence of
 * earlier calls across all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ActivityLifecycleTracker extends ActivityCallbacks {
    /**
     * Shared step counters for the callbacks. Each update adds an odd constant to one counter and
     * stores the sum modulo 128 in the other, so both stay in 0..127, and the parity of the sum
     * picks a branch.
     */
    public static int callbackCounterA;
    public static int callbackCounterB = 1;
    /**
     * Counters stepped the same way by decodeTable and decodeCipher. They are static, so every
     * instance and every thread shares them.
     */
    public static int indexStateA;
    public static int indexStateB = 1;
    /**
     * Source from which decodeTable builds its 24-entry character lookup, converting one entry per
     * reflective call.
     */
    public static final char[] keyTable = {};
    /**
     * Bridge that receives every event built in sendEvent.
     */
    public final AdQualityBridge handler;
    /**
     * List handed to AdQualityBridge.isActivityExcluded by the callbacks to decide whether an
     * activity is reported. It is held by reference, so later changes made through the creator's
     * list are seen here.
     */
    public final List trackedActivities;

    /**
     * Builds the event name by decoding a fixed prefix and combining it with methodName through
     * StringSupport.Concat.join and a fresh StringBuilder, then dispatches it with the argument
     * list. isPrivateSdk is passed through unchanged, and the fourth dispatch argument is always
     * false.
     */
    public final void sendEvent(String methodName, List list, boolean isPrivateSdk) {
        StringBuilder sb = new StringBuilder();
        // Character.getMirror-style lookup returns '0' itself because a digit has no mirrored
        // form, so the key is 48 + 26173 = 26221.
        char key = (char) (AndroidCharacter.getMirror('0') + 26173);
        // Thread priority lies in -20..19, so adding 20 gives 0..39 and the shift by 6 yields 0.
        int offset = android.os.Process.getThreadPriority(0) + 20 >> 6;
        Object[] decoded = new Object[1];
        decodeCipher(key, "",
                offset, "", decoded);
        String eventName = StringSupport.Concat.join((String) decoded[0], sb, methodName);
        AdQualityBridge.dispatchLoad(handler, eventName, isPrivateSdk, false, list);
        int counter = ActivityLifecycleTracker.callbackCounterB + 33;
        callbackCounterA = counter % 128;
        if ((counter % 2 != 0 ? 96 : 64) != 64) {
            try {
                int unused = 54 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stores both references as given. The list becomes trackedActivities, which every checking
     * callback reads.
     */
    public ActivityLifecycleTracker(AdQualityBridge adQualityBridge, ArrayList arrayList) {
        this.trackedActivities = arrayList;
        this.handler = adQualityBridge;
    }

    // Decodes a string by looking up each byte of the source in the key table.
    public static void decodeTable(int offset, String source, Object[] out) {
        // Every failure, including those raised inside reflective calls, ends at the outer catch
        // and is rethrown unchecked through rethrow.
        try {
            // Decoding proceeds only when indexStateA + 119 is odd, and this step also updates
            // indexStateB for later calls.
            int counter = indexStateA + 119;
            indexStateB = counter % 128;
            if ((counter % 2 == 0 ? 1 : 0) == 0) {
                // Bytes of the source index the lookup built below, so each byte plus offset must
                // land in 0..23 or the array access throws.
                byte[] bytes = source.getBytes("");
                TableCursor cursor = new TableCursor();
                char[] table = ActivityLifecycleTracker.keyTable;
                int counter2 = indexStateB + 27;
                indexStateA = counter2 % 128;
                int parity = counter2 % 2;
                // First pass converts each of the 24 table entries to a character through a
                // reflective static method taking an int. The Method is cached in
                // ReflectionCache.methods under a fixed integer key, so later calls skip the
                // lookup.
                char[] chars = new char[24];
                int index = 0;
                Throwable failure;
                while (true) {
                    if (index < 24) {
                        char raw = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) raw};
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-881218600);
                            if (method == null) {
                                // The declaring class comes from ReflectionCache.loadClass with
                                // three arguments computed from framework calls on empty or zero
                                // input. This lookup runs only when the cache has no entry.
                                method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        android.os.Process.getGidForName("") + 42)).getMethod("", int.class);
                                cache.put(-881218600, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        chars[index] = charValue;
                        index++;
                        continue;
                    }
                    // A reflective call with a fixed int argument returns the shift that is
                    // subtracted from every output character.
                    int shift;
                    try {
                        Object[] args = {881237764};
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-881129227);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'),
                                    (char) (MotionEvent.axisFromString("") + 1),
                                    40 - android.os.Process.getGidForName(""))).getMethod("", int.class);
                            cache.put(-881129227, method);
                        }
                        shift = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int counter3 = indexStateA + 13;
                    indexStateB = counter3 % 128;
                    int parity2 = counter3 % 2;
                    // Output has one char per source byte, and cursor.length and cursor.position
                    // drive the loop below.
                    char[] result = new char[cursor.length = bytes.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int length = cursor.length;
                        // When position reaches length, the decoded string is published through
                        // out[0], the caller's single-slot result array.
                        if ((position < length ? 5 : 73) != 5) {
                            out[0] = new String(result);
                            return;
                        }
                        int counter4 = indexStateA + 35;
                        indexStateB = counter4 % 128;
                        int parity3 = counter4 % 2;
                        // Decrementing the local copy makes the read index length - 1 - position,
                        // so bytes are taken from last to first and the output is the reversed
                        // source mapped through the table. Example: with three bytes, position 0
                        // reads byte 2 and position 2 reads byte 0.
                        length--;
                        result[position] = (char) (chars[bytes[length - position] + offset] - shift);
                        // This loop never changes cursor.position itself. Advancing it is left to
                        // the reflective call that receives the cursor, and the loop ends only
                        // once that call moves position up to length.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-914506731);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0),
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                        41 - View.MeasureSpec.getSize(0))).getMethod("", Object.class, Object.class);
                                cache.put(-914506731, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                // Reached only after a caught failure. The cause is preferred so callers see the
                // underlying exception rather than the reflection wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string by xoring the source with a rolling key derived from the seed.
    public static void decodeCipher(char key, String source, int offset, String seed, Object[] out) {
        // As in decodeTable, all failures are funnelled to rethrow.
        try {
            int counter = indexStateA + 7;
            indexStateB = counter % 128;
            // Decoding proceeds only when indexStateA + 7 is odd.
            if ((counter % 2 == 0 ? 77 : 32) == 32) {
                // keyChars and ivChars are working copies, so the caller's strings are not
                // modified while the copies are mutated step by step below.
                char[] seedChars = seed.toCharArray();
                char[] sourceChars = source.toCharArray();
                char[] ivSource = "".toCharArray();
                CipherCursor cursor = new CipherCursor();
                int keyLength = seedChars.length;
                char[] keyChars = new char[keyLength];
                int ivLength = ivSource.length;
                char[] ivChars = new char[ivLength];
                System.arraycopy(seedChars, 0, keyChars, 0, keyLength);
                System.arraycopy(ivSource, 0, ivChars, 0, ivLength);
                // The caller's key is folded into the first key char and offset into the third
                // state char before any output is produced, so different key and offset pairs
                // yield different text from the same source.
                keyChars[0] ^= key;
                ivChars[2] += (char) offset;
                int sourceLength = sourceChars.length;
                char[] result = new char[sourceLength];
                cursor.position = 0;
                int counter2 = indexStateB + 41;
                indexStateA = counter2 % 128;
                int parity = counter2 % 2;
                // Produces one output character per source character. Unlike decodeTable, this
                // loop advances cursor.position itself at the end of each step.
                while ((cursor.position < sourceLength ? 0 : 1) != 1) {
                    Throwable failure;
                    // The labelled block lets any reflective failure skip to the rethrow code
                    // after it, while a normal step continues the loop.
                    step: {
                        Map cache;
                        int ivIndex;
                        int keyIndex;
                        try {
                            // Two reflective calls on the cursor return the index into the state
                            // array and the index into the key array for this step. Both Methods
                            // are cached under fixed keys.
                            Object[] args = {cursor};
                            cache = ReflectionCache.methods;
                            Object method = cache.get(-2099713118);
                            if (method == null) {
                                int alpha = Color.alpha(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(alpha,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 41)).getMethod("", Object.class);
                                cache.put(-2099713118, method);
                            }
                            ivIndex = (Integer) ((Method) method).invoke(null, args);
                            Object[] args2 = {cursor};
                            Object method2 = cache.get(-1888362205);
                            if (method2 == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method2 = ((Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 41)).getMethod("", Object.class);
                                cache.put(-1888362205, method2);
                            }
                            keyIndex = (Integer) ((Method) method2).invoke(null, args2);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        // The key char at position modulo 4 is scaled by 32718 and passed, with
                        // the current state char and the cursor, to a third reflective method. For
                        // sources of four or more chars this needs a seed of at least four chars.
                        // Any effect of that call reaches this code only through the cursor, such
                        // as cursor.current read below.
                        int mixed = keyChars[cursor.position % 4] * 32718;
                        char ivChar = ivChars[ivIndex];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) ivChar;
                            args[1] = mixed;
                            args[0] = cursor;
                            Object method = cache.get(1613970820);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                        41 - TextUtils.getTrimmedLength(""));
                                Class[] paramTypes = new Class[3];
                                paramTypes[0] = Object.class;
                                paramTypes[2] = paramTypes[1] = int.class;
                                method = owner.getMethod("", paramTypes);
                                cache.put(1613970820, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        // A fourth reflective call derives a new state char from the scaled key
                        // char at keyIndex and the state char at ivIndex. It is written back at
                        // keyIndex, so later steps see the updated state.
                        int mixed2 = keyChars[keyIndex] * 32718;
                        char ivChar2 = ivChars[ivIndex];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) ivChar2;
                            args[0] = mixed2;
                            Object method = cache.get(2005388625);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int classIndex = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
                                char classKey = (char) Color.argb(0, 0, 0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class owner = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                        42 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                Class[] paramTypes = new Class[2];
                                paramTypes[1] = paramTypes[0] = int.class;
                                method = owner.getMethod("", paramTypes);
                                cache.put(2005388625, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        ivChars[keyIndex] = charValue;
                        // The key char at keyIndex is replaced by cursor.current, and that same
                        // value masks the source char. The long constants are combined by xor, and
                        // the char cast cuts the result to 16 bits.
                        char current = keyChars[keyIndex] = cursor.current;
                        int position = cursor.position;
                        result[position] = (char) (int) (current ^ sourceChars[position] ^ 0x913641b53a63883dL
                                ^ (int) (-179637512 ^ 0xed67e16f54af2f8L) ^ (char) (int) (62200 ^ 0xed67e16f54af2f8L));
                        // Advances exactly one position per step, so the loop ends after
                        // sourceLength steps when no call fails.
                        cursor.position = position + 1;
                        continue;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Publishes the result through the caller's one-slot array, as decodeTable does.
                out[0] = new String(result);
                return;
            }
            seed.toCharArray();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Shared body for onActivityPreCreated and onActivityDestroyed. args holds the tracker and
     * then the activity, and the first two ints choose the branch.
     */
    public static Object handleLifecycleEvent(Object[] args, int first, int second, int hash) {
        int notFirst = ~first;
        int mask = ~(~hash | notFirst);
        // Bit by bit, the expression reduces to first + second, so hash has no effect.
        // onActivityDestroyed passes 1555556444 and -1555556444, which sum to 0, and takes this
        // branch. onActivityPreCreated passes 878022154 and -878022153, which sum to 1, and takes
        // the else branch.
        if ((~(first | second | hash) | mask) * 338
                + (~(notFirst | second) * 338 + ((~(~second | first) | mask | ~(first | hash)) * -338 + (second * 339 + first * -337))) != 1) {
            ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) args[0];
            Activity activity = (Activity) args[1];
            int counter = callbackCounterA + 47;
            callbackCounterB = counter % 128;
            int parity = counter % 2;
            // The destroy path reports only when isActivityExcluded returns true.
            if ((AdQualityBridge.isActivityExcluded(activity, tracker.trackedActivities) ? 59 : 94) != 94) {
                // TextUtils.indexOf on an empty string finds nothing and returns -1, so the key is
                // 34615.
                char key = (char) (TextUtils.indexOf("", '0') + 34616);
                int offset = 706267373 - TextUtils.indexOf("", "");
                Object[] decoded = new Object[1];
                decodeCipher(key, "",
                        offset, "", decoded);
                tracker.reportActivity(activity, ((String) decoded[0]).intern());
                int counter2 = callbackCounterA + 67;
                callbackCounterB = counter2 % 128;
                int parity2 = counter2 % 2;
            }
        } else {
            // The pre-create path reports without consulting trackedActivities.
            ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) args[0];
            Activity activity = (Activity) args[1];
            int counter = callbackCounterB + 123;
            callbackCounterA = counter % 128;
            Object name;
            // Counter parity picks the table offset. An even sum gives View.resolveSize(0, 0) +
            // 127 = 127, and an odd one gives 62 % View.resolveSize(1, 0) = 62 % 1 = 0.
            if ((counter % 2 != 0 ? 57 : 4) != 57) {
                int offset = View.resolveSize(0, 0) + 127;
                Object[] decoded = new Object[1];
                decodeTable(offset, "",
                        decoded);
                name = decoded[0];
            } else {
                int offset = 62 % View.resolveSize(1, 0);
                Object[] decoded = new Object[1];
                decodeTable(offset, "",
                        decoded);
                name = decoded[0];
            }
            tracker.reportActivity(activity, ((String) name).intern());
        }
        // Returns null on both paths, and the callers discard it.
        return null;
    }

    /**
     * Wraps the single activity in an immutable one-element list and forwards it, with the event
     * name, to sendToTracker.
     */
    public final void reportActivity(Activity activity, String str) {
        int counter = callbackCounterB + 97;
        callbackCounterA = counter % 128;
        int parity = counter % 2;
        sendToTracker(str, Collections.singletonList(activity));
        int counter2 = callbackCounterB + 125;
        callbackCounterA = counter2 % 128;
        int parity2 = counter2 % 2;
    }

    /**
     * Works like reportActivity, but the list holds the activity followed by the bundle, which may
     * be null. Arrays.asList keeps that order and accepts null elements.
     */
    public final void reportActivityWithState(String str, Activity activity, Bundle bundle) {
        int counter = callbackCounterB + 105;
        callbackCounterA = counter % 128;
        int parity = counter % 2;
        sendToTracker(str, Arrays.asList(new Object[]{activity, bundle}));
        int counter2 = callbackCounterB + 25;
        callbackCounterA = counter2 % 128;
        int parity2 = counter2 % 2;
    }

    /**
     * Routes through handleLifecycleEvent with a pair that sums to 1, which selects the unchecked
     * pre-create report. The reflective hash of this does not change the branch, but any failure
     * while obtaining it is rethrown unchecked.
     */
    @Override
    public final void onActivityPreCreated(Activity activity) {
        try {
            handleLifecycleEvent(new Object[]{this, activity}, 878022154, -878022153,
                    (Integer) System.class.getMethod("", Object.class).invoke(null, this));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reports every activity without checking trackedActivities, using a decodeTable name whose
     * offset depends on counter parity.
     */
    @Override
    public final void onActivityPostCreated(Activity activity) {
        int counter = ActivityLifecycleTracker.callbackCounterB + 37;
        callbackCounterA = counter % 128;
        Object name;
        // An even sum takes the first offset, and an odd sum takes the second.
        if ((counter % 2 != 0 ? 20 : 56) != 20) {
            int offset = ExpandableListView.getPackedPositionChild(0L) + 128;
            Object[] decoded = new Object[1];
            decodeTable(offset, "",
                    decoded);
            name = decoded[0];
        } else {
            int offset = ExpandableListView.getPackedPositionChild(0L) * 11464;
            Object[] decoded = new Object[1];
            decodeTable(offset, "",
                    decoded);
            name = decoded[0];
        }
        // Interning gives every report of the same name one shared String instance.
        reportActivity(activity, ((String) name).intern());
        int counter2 = callbackCounterA + 113;
        ActivityLifecycleTracker.callbackCounterB = counter2 % 128;
        if ((counter2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int unused = 44 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Dispatches the event twice: first immediately on the caller's thread with isPrivateSdk true,
     * then again from a task handed to TaskExecutor.
     */
    public final void sendToTracker(String methodName, List<Object> list) {
        sendEvent(methodName, list, true);
        TaskExecutor.execute(new AbstractTask() {
            @Override
            public final void run() {
                // The counter is read when the task runs, not when it was scheduled, so the flag
                // depends on calls made in between. Example: if callbackCounterB is 1 at that
                // moment, 1 + 93 = 94 is even and the second dispatch passes false. If it is 2,
                // the sum 95 is odd and the dispatch passes true.
                int counter = ActivityLifecycleTracker.callbackCounterB + 93;
                ActivityLifecycleTracker.callbackCounterA = counter % 128;
                int even = counter % 2 != 0 ? 0 : 1;
                ActivityLifecycleTracker tracker = ActivityLifecycleTracker.this;
                String name = methodName;
                List arguments = list;
                if (even != 0) {
                    tracker.sendEvent(name, arguments, false);
                } else {
                    tracker.sendEvent(name, arguments, true);
                }
            }
        });
        int counter = callbackCounterB + 55;
        callbackCounterA = counter % 128;
        if ((counter % 2 != 0 ? 94 : 33) != 33) {
            try {
                int unused = 96 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reports creation together with the saved-state bundle, but only when isActivityExcluded
     * returns true for trackedActivities.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int counter = callbackCounterB + 71;
        callbackCounterA = counter % 128;
        int parity = counter % 2;
        if ((AdQualityBridge.isActivityExcluded(activity, trackedActivities) ? 33 : 74) != 74) {
            int counter2 = callbackCounterA + 91;
            callbackCounterB = counter2 % 128;
            Object name;
            // An odd counter2 takes the first key: View.combineMeasuredStates(0, 0) is 0, giving
            // key 20015. The even branch shifts 21498 right by combineMeasuredStates(1, 0) = 1,
            // giving 10749.
            if ((counter2 % 2 == 0 ? 0 : 1) != 0) {
                char key = (char) (View.combineMeasuredStates(0, 0) + 20015);
                // MeasureSpec.makeMeasureSpec(0, 0) is 0, which leaves the offset at 1508874511.
                int offset = 1508874511 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] decoded = new Object[1];
                decodeCipher(key, "",
                        offset, "", decoded);
                name = decoded[0];
            } else {
                char key = (char) (21498 >> View.combineMeasuredStates(1, 0));
                int offset = 1508874511 - View.MeasureSpec.makeMeasureSpec(0, 1);
                Object[] decoded = new Object[1];
                decodeCipher(key, "",
                        offset, "", decoded);
                name = decoded[0];
            }
            reportActivityWithState(((String) name).intern(), activity, savedInstanceState);
        }
    }

    /**
     * The pair sums to 0, so handleLifecycleEvent takes its checked destroy branch.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        try {
            handleLifecycleEvent(new Object[]{this, activity}, 1555556444, -1555556444,
                    (Integer) System.class.getMethod("", Object.class).invoke(null, this));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reports the pause only when isActivityExcluded returns true. The table offset is
     * View.resolveSize(0, 0) + 127 = 127.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        int counter = callbackCounterA + 15;
        callbackCounterB = counter % 128;
        int parity = counter % 2;
        if (AdQualityBridge.isActivityExcluded(activity, trackedActivities)) {
            int counter2 = callbackCounterA + 53;
            callbackCounterB = counter2 % 128;
            int parity2 = counter2 % 2;
            int offset = View.resolveSize(0, 0) + 127;
            Object[] decoded = new Object[1];
            decodeTable(offset, "",
                    decoded);
            reportActivity(activity, ((String) decoded[0]).intern());
        }
    }

    /**
     * Only an odd counter sum reaches the reporting path. For example, callbackCounterA at 0 gives
     * 81, which is odd, so the check and report run and the method returns.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        int counter = callbackCounterA + 81;
        ActivityLifecycleTracker.callbackCounterB = counter % 128;
        int even = counter % 2 == 0 ? 1 : 0;
        List activities = trackedActivities;
        if (even != 1) {
            if (AdQualityBridge.isActivityExcluded(activity, activities)) {
                int counter2 = callbackCounterA + 51;
                ActivityLifecycleTracker.callbackCounterB = counter2 % 128;
                int parity = counter2 % 2;
                // getPackedPositionGroup(0L) is 0 and getPackedPositionType(0L) is the group type
                // 0, so the key and offset are 50340 and 1868285059.
                char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 50340);
                int offset = 1868285059 - ExpandableListView.getPackedPositionType(0L);
                Object[] decoded = new Object[1];
                decodeCipher(key, "",
                        offset, "", decoded);
                reportActivity(activity, ((String) decoded[0]).intern());
            }
            int counter2 = callbackCounterA + 121;
            ActivityLifecycleTracker.callbackCounterB = counter2 % 128;
            int parity = counter2 % 2;
            return;
        }
        AdQualityBridge.isActivityExcluded(activity, activities);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Passes outState along with the activity when isActivityExcluded returns true. The fade
     * duration shifted right by 16 is 0 for durations below 65536, giving offset 127.
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if ((AdQualityBridge.isActivityExcluded(activity, trackedActivities) ? 35 : 53) != 53) {
            int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
            Object[] decoded = new Object[1];
            decodeTable(offset, "",
                    decoded);
            reportActivityWithState(((String) decoded[0]).intern(), activity, outState);
            int counter = ActivityLifecycleTracker.callbackCounterB + 3;
            callbackCounterA = counter % 128;
            int parity = counter % 2;
        }
        int counter = callbackCounterA + 65;
        ActivityLifecycleTracker.callbackCounterB = counter % 128;
        if ((counter % 2 == 0 ? 68 : 36) == 36) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reports the start when the check passes. The zoom timeout is positive, so its sign term is
     * 1: the even branch uses offset 127 and the odd branch 3825.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        int counter = callbackCounterA + 125;
        callbackCounterB = counter % 128;
        int parity = counter % 2;
        if ((AdQualityBridge.isActivityExcluded(activity, trackedActivities) ? 67 : 9) != 9) {
            int counter2 = callbackCounterB + 41;
            callbackCounterA = counter2 % 128;
            Object name;
            if ((counter2 % 2 != 0 ? 3 : 95) != 3) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset = 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] decoded = new Object[1];
                decodeTable(offset, "",
                        decoded);
                name = decoded[0];
            } else {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset = 3826 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] decoded = new Object[1];
                decodeTable(offset, "",
                        decoded);
                name = decoded[0];
            }
            reportActivity(activity, ((String) name).intern());
            int counter3 = callbackCounterA + 49;
            callbackCounterB = counter3 % 128;
            int parity2 = counter3 % 2;
        }
    }

    /**
     * The double negation leaves the result of isActivityExcluded unchanged, so the stop is
     * reported when it returns true.
     */
    @Override
    public final void onActivityStopped(Activity activity) {
        int counter = callbackCounterA + 31;
        callbackCounterB = counter % 128;
        int parity = counter % 2;
        if (!!AdQualityBridge.isActivityExcluded(activity, trackedActivities)) {
            int counter2 = callbackCounterB + 9;
            callbackCounterA = counter2 % 128;
            int parity2 = counter2 % 2;
            // The thread-priority term shifts to 0 as in sendEvent, and complexToFraction(0, 0, 0)
            // is 0, so the key and offset are 14545 and 1962780018.
            char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 14545);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset = 1962780018 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            decodeCipher(key, "",
                    offset, "", decoded);
            reportActivity(activity, ((String) decoded[0]).intern());
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass through without a throws
        // clause. Declaring a RuntimeException return lets callers write throw rethrow(e), so the
        // compiler treats the call as ending the path, although the method never returns.
        throw (T) thrown;
    }
}
