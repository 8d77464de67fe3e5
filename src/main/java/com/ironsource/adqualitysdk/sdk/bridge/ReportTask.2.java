/*
 * Decides what happens when one adapter starts, based on the host session's token and
 * registration. execute stores a new JSON record for the app with a temporary true flag and then
 * takes one of four paths. A token equal to a decoded value, or a key that is already registered,
 * logs a start line and submits a START ListenerTask. A true dispatch check enqueues an
 * ErrorHandler for this task and adds the session to the manager's list. Any other case marks the
 * record false, submits UNSUPPORTED, reports an error and tells the listener the version is not
 * supported. The temporary flag is then removed. onError submits STOP and reports the throwable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * ErrorHandler reads manager, host and key through its owner reference, so these fields must stay
 * set for as long as an enqueued handler can run.
 */
public final class ReportTask extends Task2 {
    // Counters driving the obfuscated control flow.
    public static int flowCounter;
    /**
     * Starting at 1, while flowCounter starts at 0. The first step in execute is therefore 0 + 87
     * = 87.
     */
    public static int flowRemainder = 1;
    public static int decodeCounter;
    public static int decodeRemainder = 1;
    /**
     * Source words for the round keys. decodeBlocks reads entries 0 to 17 and converts each one
     * through a cached reflective helper before use.
     */
    public static final int[] ROUND_KEYS = {};
    public final SessionManager manager;
    public final TaskManager2 host;
    /**
     * The key used for listener and state tasks and for the registration check. onError appends it
     * to its report text.
     */
    public final String key;
    /**
     * Text that starts the error report on the unsupported path.
     */
    public final String label;

    @Override
    public final void execute() {
        try {
            int step = flowCounter + 87;
            flowRemainder = step % 128;
            int parity = step % 2;
            TaskManager2 session = host;
            // A new record is created from the session on every run, and the map entry for the app
            // id is replaced below.
            JSONObject record = SessionManager.createRecord(session);
            int[] flagBlocks = {1590257265, 705530489};
            int flagLength = 2 - Color.alpha(0);
            Object[] flagOut = new Object[1];
            // Two ints decode to four chars. The length of 2 keeps only the first two as the
            // record key.
            decodeBlocks(flagLength, flagBlocks, flagOut);
            // The temporary true flag is visible in the stored record while one of the paths runs,
            // and is removed at the end.
            record.put(((String) flagOut[0]).intern(), true);
            Object[] dispatchArgs = new Object[1];
            SessionManager sessionManager = manager;
            dispatchArgs[0] = sessionManager;
            ((Map) SessionManager.dispatch(dispatchArgs, 1743292857, -1743292853, (int) System.currentTimeMillis())).put(session.getAppId(), record);
            String token = session.getToken();
            int tokenLength = 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int tokenShift = 1 - View.MeasureSpec.getMode(0);
            int tokenBase = ImageFormat.getBitsPerPixel(0) + 188;
            Object[] tokenOut = new Object[1];
            decodeString(tokenLength, true, "", tokenShift, tokenBase, tokenOut);
            // Path one: the session's token equals a decoded constant string.
            boolean equals = ((String) tokenOut[0]).intern().equals(token);
            String entryKey = key;
            if (equals) {
                int[] tagBlocks = {};
                int tagLength = (byte) KeyEvent.getModifierMetaStateMask() + 17;
                Object[] tagOut = new Object[1];
                decodeBlocks(tagLength, tagBlocks, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder().append(session.getApiKey());
                int[] suffixBlocks = {};
                int suffixLength = 22 - View.getDefaultSize(0, 0);
                Object[] suffixOut = new Object[1];
                decodeBlocks(suffixLength, suffixBlocks, suffixOut);
                Logger.dispatch(new Object[]{tag, StringHelper.Concat.build((String) suffixOut[0], builder)}, -211567472, 211567474,
                        (int) System.currentTimeMillis());
                TaskManager taskManager = SessionManager.getTaskManager(sessionManager);
                AdapterEntry.EntryType type = AdapterEntry.EntryType.START;
                TaskExecutor.submit(new ListenerTask(taskManager, entryKey, type));
            } else if (SessionManager.isRegistered(sessionManager, entryKey)) {
                int[] tagBlocks = {};
                int tagLength = android.os.Process.getGidForName("") + 17;
                Object[] tagOut = new Object[1];
                decodeBlocks(tagLength, tagBlocks, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder().append(session.getApiKey());
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                int suffixLength = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 39;
                int suffixShift = Color.argb(0, 0, 0, 0) + 5;
                int suffixBase = 210 - TextUtils.lastIndexOf("", '0');
                Object[] suffixOut = new Object[1];
                decodeString(suffixLength, true,
                        "",
                        suffixShift, suffixBase, suffixOut);
                Logger.dispatch(new Object[]{tag, StringHelper.Concat.build((String) suffixOut[0], builder)}, -211567472, 211567474,
                        (int) System.currentTimeMillis());
                TaskManager taskManager = SessionManager.getTaskManager(sessionManager);
                AdapterEntry.EntryType type = AdapterEntry.EntryType.START;
                TaskExecutor.submit(new ListenerTask(taskManager, entryKey, type));
                // A second decoded key is set to true. Unlike the temporary flag, it is not
                // removed at the end.
                int keyLength = MotionEvent.axisFromString("") + 4;
                int keyShift = View.MeasureSpec.getSize(0) + 2;
                int keyBase = android.os.Process.getGidForName("") + 221;
                Object[] keyOut = new Object[1];
                decodeString(keyLength, true, "", keyShift, keyBase, keyOut);
                record.put(((String) keyOut[0]).intern(), true);
            } else if ((Boolean) SessionManager.dispatch(new Object[]{session, token}, 75885706, -75885704, (int) System.currentTimeMillis())) {
                // An ErrorHandler bound to this task is enqueued, so its execute or onError later
                // works with this task's host, manager and key.
                TaskExecutor.enqueue(new ErrorHandler(this));
                int listStep = SessionManager.flowCounter + 1;
                SessionManager.flowRemainder = listStep % 128;
                // An even list step reads the list and then throws. An odd step adds the session.
                if ((listStep % 2 == 0 ? 1 : 0) != 0) {
                    sessionManager.getList();
                    try {
                        throw null;
                    } catch (Throwable failure) {
                        throw failure;
                    }
                }
                ((ArrayList) sessionManager.getList()).add(session);
            } else {
                // Path four: the token did not match, the key is not registered, and the dispatch
                // check is false.
                int statusLength = 3 - (android.os.Process.myPid() >> 22);
                int statusShift = TextUtils.indexOf("", '0', 0) + 4;
                int statusBase = 232 - Gravity.getAbsoluteGravity(0, 0);
                Object[] statusOut = new Object[1];
                decodeString(statusLength, false, "", statusShift, statusBase, statusOut);
                // The decoded status key is set to false in the record before the state task is
                // queued.
                record.put(((String) statusOut[0]).intern(), false);
                TaskManager taskManager = SessionManager.getTaskManager(sessionManager);
                AdapterEntry.EntryState state = AdapterEntry.EntryState.UNSUPPORTED;
                // UNSUPPORTED is submitted under the entry key.
                TaskExecutor.submit(new StateTask(taskManager, entryKey, state));
                int[] tagBlocks = {};
                int tagLength = TextUtils.lastIndexOf("", '0') + 17;
                Object[] tagOut = new Object[1];
                decodeBlocks(tagLength, tagBlocks, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder().append(label);
                int suffixLength = 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int suffixShift = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 10;
                int suffixBase = TextUtils.lastIndexOf("", '0', 0, 0) + 212;
                Object[] suffixOut = new Object[1];
                decodeString(suffixLength, false,
                        "",
                        suffixShift, suffixBase, suffixOut);
                // The report text is label followed by a decoded suffix, with no throwable.
                ErrorReporter.report(tag, StringHelper.Concat.build((String) suffixOut[0], builder), null, true, true, true);
                ISAdQualityInitListener listener = sessionManager.getListener();
                ISAdQualityInitError error = ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET;
                StringBuilder details = new StringBuilder().append(session.getApiKey());
                int[] separatorBlocks = {};
                int separatorLength = 13 - View.resolveSizeAndState(0, 0, 0);
                Object[] separatorOut = new Object[1];
                decodeBlocks(separatorLength, separatorBlocks, separatorOut);
                StringBuilder detailsWithToken = details.append(((String) separatorOut[0]).intern()).append(session.getToken());
                int[] endBlocks = {};
                int endLength = 38 - (android.os.Process.myTid() >> 22);
                Object[] endOut = new Object[1];
                decodeBlocks(endLength, endBlocks, endOut);
                // The listener text is API key, decoded separator, token, then decoded ending,
                // sent with the error value for an unsupported network version.
                listener.adQualitySdkInitFailed(error, detailsWithToken.append(((String) endOut[0]).intern()).toString());
                int endStep = flowCounter + 87;
                flowRemainder = endStep % 128;
                int endParity = endStep % 2;
            }
            // These are the same two blocks and the same length as the flag key at the start. This
            // therefore removes the temporary flag and leaves the other keys added along the way.
            int[] removeBlocks = {1590257265, 705530489};
            int removeLength = 2 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] removeOut = new Object[1];
            decodeBlocks(removeLength, removeBlocks, removeOut);
            // The removal is skipped if a path throws, in which case the temporary flag stays in
            // the stored record.
            record.remove(((String) removeOut[0]).intern());
            int finalStep = flowRemainder + 45;
            flowCounter = finalStep % 128;
            int finalParity = finalStep % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public ReportTask(SessionManager manager, TaskManager2 host, String key, String label) {
        this.manager = manager;
        this.host = host;
        this.key = key;
        this.label = label;
    }

    // Decodes an obfuscated block-encoded string into out[0].
    public static void decodeBlocks(int length, int[] blocks, Object[] out) {
        // A 16-round Feistel network over pairs of ints. Each pair is split into four 16-bit
        // chars, put through the rounds with the round keys, and written back as four output
        // chars. out[0] gets the first length of them.
        try {
            BlockState state = new BlockState();
            char[] chunk = new char[4];
            // Each input int yields two output chars, so result holds blocks.length * 2 chars, and
            // length must not exceed that.
            char[] result = new char[blocks.length * 2];
            int[] keys = ROUND_KEYS;
            int step = decodeRemainder + 109;
            decodeCounter = step % 128;
            int parity = step % 2;
            try {
                // Each key source word is converted through the cached helper stored under key
                // -882440031.
                int[] firstPass = new int[18];
                int keyIndex = 0;
                while (keyIndex < 18) {
                    int rawKey = keys[keyIndex];
                    Map map = ReflectionCache.reflectionCache;
                    Object converter = map.get(-882440031);
                    if (converter == null) {
                        converter = ((Class) ReflectionCache.findClass(Color.green(0), (char) ExpandableListView.getPackedPositionType(0L),
                                41 - TextUtils.getCapsMode("", 0, 0))).getMethod("", int.class);
                        map.put(-882440031, converter);
                    }
                    firstPass[keyIndex] = (Integer) ((Method) converter).invoke(null, new Object[]{rawKey});
                    keyIndex++;
                }
                int[] roundKeys = new int[18];
                int nextStep = decodeCounter + 121;
                int nextRemainder = decodeRemainder = nextStep % 128;
                int nextParity = nextStep % 2;
                // This second conversion pass fills keyCopy, which is then copied into roundKeys
                // for the rounds.
                int[] keyCopy = new int[18];
                int thirdStep = nextRemainder + 63;
                decodeCounter = thirdStep % 128;
                int thirdParity = thirdStep % 2;
                int copyIndex = 0;
                while ((copyIndex < 18 ? 0 : 1) == 0) {
                    int rawKey = keys[copyIndex];
                    Map map = ReflectionCache.reflectionCache;
                    Object converter = map.get(-882440031);
                    if (converter == null) {
                        int touchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
                        char gid = (char) (-1 - android.os.Process.getGidForName(""));
                        long uptime = SystemClock.uptimeMillis();
                        converter = ((Class) ReflectionCache.findClass(touchSlop, gid, 42 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)))
                                .getMethod("", int.class);
                        map.put(-882440031, converter);
                    }
                    keyCopy[copyIndex] = (Integer) ((Method) converter).invoke(null, new Object[]{rawKey});
                    copyIndex++;
                }
                System.arraycopy(keyCopy, 0, roundKeys, 0, 18);
                state.position = 0;
                int blockStep = decodeRemainder + 11;
                decodeCounter = blockStep % 128;
                int blockParity = blockStep % 2;
                // state.position selects the block pair. Each pass reads blocks[position] and
                // blocks[position + 1], so blocks needs an even length. The loop ends once
                // position reaches blocks.length.
                while (true) {
                    int position = state.position;
                    if (position >= blocks.length) {
                        break;
                    }
                    int high = blocks[position];
                    char first = chunk[0] = (char) (high >> 16);
                    char second = chunk[1] = (char) high;
                    position++;
                    int low = blocks[position];
                    char third = chunk[2] = (char) (low >> 16);
                    char fourth = chunk[3] = (char) low;
                    // The split into chars and the recombination give back the original int
                    // exactly. The high char holds bits 16 to 31 and the low char holds bits 0 to
                    // 15.
                    state.left = (first << 16) + second;
                    state.right = (third << 16) + fourth;
                    // roundKeys is mixed before the rounds and again after the output is written,
                    // so every block is decoded with a key schedule that has moved on.
                    BlockState.mixKeys(roundKeys);
                    int round = 0;
                    while ((round < 16 ? 1 : 0) != 0) {
                        // Each round XORs left with its round key, applies roundFunction, and
                        // combines the result with the state through the cached round helper. The
                        // halves then swap.
                        int mixed = BlockState.roundFunction(state.left ^= roundKeys[round]);
                        Map map = ReflectionCache.reflectionCache;
                        Object roundMethod = map.get(574736634);
                        if (roundMethod == null) {
                            roundMethod = ((Class) ReflectionCache.findClass(-1 - TextUtils.indexOf("", '0', 0),
                                    (char) KeyEvent.normalizeMetaState(0), 40 - TextUtils.indexOf("", '0')))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            map.put(574736634, roundMethod);
                        }
                        int value = (Integer) ((Method) roundMethod).invoke(null, new Object[]{state, mixed, state, state});
                        state.left = state.right;
                        state.right = value;
                        round++;
                        int roundStep = decodeRemainder + 25;
                        decodeCounter = roundStep % 128;
                        int roundParity = roundStep % 2;
                    }
                    // After 16 rounds, the halves are swapped and XORed with round keys 16 and 17.
                    int left = state.left;
                    int right = state.right;
                    int newRight = left ^ roundKeys[16];
                    state.right = newRight;
                    int newLeft = right ^ roundKeys[17];
                    state.left = newLeft;
                    // Unsigned shifts take the high 16 bits of each half, and the char casts take
                    // the low 16 bits.
                    chunk[0] = (char) (newLeft >>> 16);
                    chunk[1] = (char) newLeft;
                    chunk[2] = (char) (newRight >>> 16);
                    chunk[3] = (char) newRight;
                    BlockState.mixKeys(roundKeys);
                    // The output offset is state.position * 2. For example, the pair starting at
                    // index 2 writes chars 4 to 7.
                    int offset = state.position * 2;
                    result[offset] = chunk[0];
                    result[offset + 1] = chunk[1];
                    result[offset + 2] = chunk[2];
                    result[offset + 3] = chunk[3];
                    Map map = ReflectionCache.reflectionCache;
                    Object advance = map.get(-980079902);
                    if (advance == null) {
                        advance = ((Class) ReflectionCache.findClass(TextUtils.indexOf("", ""),
                                (char) (ImageFormat.getBitsPerPixel(0) + 1),
                                41 - TextUtils.getCapsMode("", 0, 0)))
                                .getMethod("", Object.class, Object.class);
                        map.put(-980079902, advance);
                    }
                    ((Method) advance).invoke(null, new Object[]{state, state});
                }
                // Only the first length chars are kept, so any extra chars from the last block are
                // dropped.
                out[0] = new String(result, 0, length);
            } catch (Throwable failure) {
                // This unwraps the reflective wrapper so the helper's own exception is rethrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated shifted string into out[0].
    public static void decodeString(int length, boolean reverse, String data, int shift, int base, Object[] out) {
        // Shifted decoding is the same as in InitTask.decodeString. It uses the same cached
        // transform and advance keys, but passes a different fixed second argument to the
        // transform.
        try {
            int counter = decodeRemainder;
            int step = counter + 119;
            decodeCounter = step % 128;
            int parity = step % 2;
            int nextStep = counter + 49;
            decodeCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            char[] dataChars = (char[]) data.toCharArray();
            ShiftState state = new ShiftState();
            char[] result = new char[length];
            state.index = 0;
            try {
                while ((state.index < length ? 45 : 57) != 57) {
                    int index = state.index;
                    int loopStep = decodeRemainder + 59;
                    decodeCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // base is added to the raw data char with char wraparound, and the transform
                    // then replaces the value.
                    char shifted = result[index] = (char) (base + (state.current = dataChars[index]));
                    Map map = ReflectionCache.reflectionCache;
                    Object transform = map.get(1402987162);
                    if (transform == null) {
                        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class target = (Class) ReflectionCache.findClass(measureSpec,
                                (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                                View.MeasureSpec.getSize(0) + 41);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        transform = target.getMethod("", types);
                        map.put(1402987162, transform);
                    }
                    result[index] = (Character) ((Method) transform).invoke(null, new Object[]{(int) shifted, -388451154});
                    Object advance = map.get(-67213287);
                    if (advance == null) {
                        advance = ((Class) ReflectionCache.findClass(View.MeasureSpec.getSize(0),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.indexOf("", "") + 41))
                                .getMethod("", Object.class, Object.class);
                        map.put(-67213287, advance);
                    }
                    ((Method) advance).invoke(null, new Object[]{state, state});
                }
                // This is a left rotation by shift. For example, length 4, shift 1 and "abcd" give
                // "bcda". A shift of zero or less is skipped, and a shift greater than length
                // would make arraycopy throw.
                if (shift > 0) {
                    int shiftStep = decodeCounter + 33;
                    decodeRemainder = shiftStep % 128;
                    int shiftParity = shiftStep % 2;
                    state.offset = shift;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int offset = state.offset;
                    System.arraycopy(copy, 0, result, length - offset, offset);
                    int restart = state.offset;
                    System.arraycopy(copy, restart, result, 0, length - restart);
                }
                // Reversal runs after the rotation. For example, "bcda" becomes "adcb".
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while ((state.index < length ? 1 : 0) != 0) {
                        int index = state.index;
                        reversed[index] = result[length - index - 1];
                        Map map = ReflectionCache.reflectionCache;
                        Object advance = map.get(-67213287);
                        if (advance == null) {
                            advance = ((Class) ReflectionCache.findClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 41))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-67213287, advance);
                        }
                        ((Method) advance).invoke(null, new Object[]{state, state});
                    }
                    result = reversed;
                }
                // The decoded text is returned through out[0].
                out[0] = new String(result);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // Checked throwables leave the method unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // STOP is submitted before any reporting, so the state change is queued even if decoding
        // or reporting throws.
        TaskManager taskManager = SessionManager.getTaskManager(manager);
        AdapterEntry.EntryState state = AdapterEntry.EntryState.STOP;
        String entryKey;
        TaskExecutor.submit(new StateTask(taskManager, entryKey = key, state));
        int[] tagBlocks = {};
        int zero = 0;
        int tagLength = 15 - ImageFormat.getBitsPerPixel(0);
        Object[] tagOut = new Object[1];
        decodeBlocks(tagLength, tagBlocks, tagOut);
        String tag = ((String) tagOut[0]).intern();
        StringBuilder builder = new StringBuilder();
        int[] prefixBlocks = {};
        int prefixLength = View.getDefaultSize(0, 0) + 29;
        Object[] prefixOut = new Object[1];
        decodeBlocks(prefixLength, prefixBlocks, prefixOut);
        // The report text is a decoded prefix followed by the entry key, and it carries the
        // throwable with three true flags.
        ErrorReporter.report(tag, builder.append(((String) prefixOut[0]).intern()).append(entryKey).toString(), e, true, true, true);
        int step = flowCounter + 29;
        flowRemainder = step % 128;
        // The method returns when the step is odd and goes on to the throw when it is even. With
        // flowCounter at 0, the step is 29 and the method returns.
        if ((step % 2 == 0 ? 1 : zero) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable failure) {
            throw failure;
        }
    }

    /**
     * This generic cast lets checked throwables pass through execute and the decoders without
     * throws clauses.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
