/*
 * Runs the start-up check for one adapter in a session. When the host is non-null and its ad unit
 * is not already pending, execute submits a SessionTask, enqueues the fallback task if the host is
 * disabled, and compares the SDK's version with a version string obtained for the host. If the SDK
 * version is not lower, it logs the adapter suffix and flag, notifies the bridge base, initializes
 * the adapter, and moves the ad unit to the pending list when the app id is not registered. If the
 * SDK version is lower, it submits an inner task that records a SKIPPED state, stores a JSON
 * record and a description, and reports an init failure to the listener. All labels are decoded at
 * the point where they are used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is final and set in the constructor, so the task has the same inputs each time it
 * runs. Only the static counters change between runs.
 */
public final class InitTask extends Task2 {
    // Counters driving the obfuscated control flow.
    public static int flowCounter;
    /**
     * Starting at 1, so the first step in execute is 1 + 103 = 104. That step is even, which
     * enters the main body.
     */
    public static int flowRemainder = 1;
    public static int decodeCounter;
    public static int decodeRemainder = 1;
    /**
     * The session that owns the pending list, the task manager, the per-app record map and the
     * cache used below.
     */
    public final SessionManager manager;
    /**
     * The adapter host. A null host makes execute do nothing.
     */
    public final TaskManager2 host;
    /**
     * The ad unit checked against the session's pending list, and added to it when the app id is
     * not yet registered.
     */
    public final AdUnit unit;
    public final String tag;
    /**
     * Passed to the SessionTask, and used to choose between two decoded words at the end of the
     * log line.
     */
    public final boolean flag;
    /**
     * The task enqueued when the host reports it is disabled, and again after a supported start
     * when it reports it is enabled. It may be null, and both enqueue points check for that.
     */
    public final Task2 fallback;
    /**
     * The adapter suffix, appended to the log line and passed to SessionManager.initAdapter.
     */
    public final String suffix;
    /**
     * Notified through notifyStarted once a supported start has been logged.
     */
    public final BridgeBase base;

    public InitTask(Context context, SessionManager manager, BridgeBase base, TaskManager2 host, AdUnit unit, Task2 fallback, String tag, String suffix, boolean flag) {
        // The context argument is not kept. Only the other eight arguments are stored.
        this.manager = manager;
        this.host = host;
        this.unit = unit;
        this.tag = tag;
        this.flag = flag;
        this.fallback = fallback;
        this.suffix = suffix;
        this.base = base;
    }

    @Override
    public final void execute() {
        try {
            // Only an even step enters the main body. An odd step falls through to the throw after
            // it.
            int step = flowRemainder + 103;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                TaskManager2 session = host;
                // A null host ends the task with no side effects.
                if (session != null) {
                    SessionManager sessionManager = manager;
                    ArrayList pending = SessionManager.getPendingList(sessionManager);
                    AdUnit adUnit = unit;
                    // An ad unit that is already pending is not processed again, so repeated runs
                    // for the same unit do nothing while it stays in the list.
                    if (!pending.contains(adUnit)) {
                        TaskManager taskManager = SessionManager.getTaskManager(sessionManager);
                        boolean enabledFlag;
                        // The flag is captured in enabledFlag at this point, and the same value is
                        // later used to pick the word in the log message.
                        TaskExecutor.submit(new SessionTask(taskManager, tag, session, enabledFlag = flag));
                        boolean enabled = session.isEnabled();
                        Task2 fallbackTask = fallback;
                        // A disabled host triggers the fallback immediately, but execution still
                        // goes on to the version check.
                        if (!enabled) {
                            int check = flowCounter + 69;
                            int remainder = check % 128;
                            flowRemainder = remainder;
                            int checkParity = check % 2;
                            // The values 88 and 23 only encode whether fallbackTask is non-null.
                            // The fallback is enqueued only when it is present.
                            if ((fallbackTask != null ? 88 : 23) == 88) {
                                remainder += 115;
                                flowCounter = remainder % 128;
                                int marker = remainder % 2 != 0 ? 44 : 56;
                                TaskExecutor.enqueue(fallbackTask);
                                if (marker != 56) {
                                    try {
                                        throw null;
                                    } catch (Throwable failure) {
                                        throw failure;
                                    }
                                }
                            }
                        }
                        // These steps only advance SessionManager's shared counters. They do not
                        // change which path is taken below.
                        int counter = SessionManager.flowCounter;
                        int first = counter + 63;
                        SessionManager.flowRemainder = first % 128;
                        int firstParity = first % 2;
                        int second = counter + 103;
                        SessionManager.flowRemainder = second % 128;
                        int secondParity = second % 2;
                        // TaskManager2.dispatch with this code pair returns a String, which is
                        // compared with the SDK's own version below. The last argument is an int
                        // produced by a reflective System method applied to the session.
                        String requiredVersion = (String) TaskManager2.dispatch(new Object[]{session}, 348850205, -348850204,
                                ((Integer) System.class.getMethod("", Object.class).invoke(null, session))
                                .intValue());
                        int supported;
                        // The version counts as supported unless requiredVersion is non-null and
                        // compareVersions returns a negative value. For example, a result of -1
                        // maps to 56 and sets supported to 0, while a null requiredVersion always
                        // counts as supported.
                        if (requiredVersion != null && (VersionUtils.compareVersions(IronSourceAdQuality.getSDKVersion(), requiredVersion) >= 0 ? 98 : 56) == 56) {
                            supported = 0;
                        } else {
                            int versionStep = SessionManager.flowRemainder + 85;
                            SessionManager.flowCounter = versionStep % 128;
                            // Depending on parity, this either throws or goes on to mark the
                            // version as supported. Only the path that continues reaches supported
                            // = 1.
                            if ((versionStep % 2 != 0 ? 0 : 1) != 1) {
                                try {
                                    throw null;
                                } catch (Throwable failure) {
                                    throw failure;
                                }
                            }
                            supported = 1;
                        }
                        int afterStep = SessionManager.flowRemainder + 71;
                        SessionManager.flowCounter = afterStep % 128;
                        int afterParity = afterStep % 2;
                        // On the supported path the start is logged and the adapter is
                        // initialized. On the other path the failure is handed to an inner task.
                        if (supported != 0) {
                            int tagLength = TextUtils.lastIndexOf("", '0', 0, 0) + 17;
                            int tagShift = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1;
                            int tagBase = 250 - ImageFormat.getBitsPerPixel(0);
                            Object[] tagOut = new Object[1];
                            // The shifted decoder takes an output length, a reverse flag, the
                            // data, a rotation shift and a base that is added to every char. Here
                            // these are computed from framework calls and constants.
                            decodeString(tagLength, true, "", tagShift,
                                    tagBase, tagOut);
                            String logTag = ((String) tagOut[0]).intern();
                            StringBuilder builder = new StringBuilder();
                            int prefixLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13;
                            int prefixShift = Color.alpha(0) + 8;
                            int prefixBase = TextUtils.getOffsetAfter("", 0) + 248;
                            Object[] prefixOut = new Object[1];
                            decodeString(prefixLength, false, "",
                                    prefixShift, prefixBase, prefixOut);
                            StringBuilder withPrefix = builder.append(((String) prefixOut[0]).intern());
                            String adapterSuffix = suffix;
                            // The log line is built as decoded prefix, then adapter suffix, then
                            // decoded middle, then one of two decoded words chosen by enabledFlag.
                            StringBuilder withSuffix = withPrefix.append(adapterSuffix);
                            int middleLength = 18 - Drawable.resolveOpacity(0, 0);
                            int middleShift = 17 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            float complexValue = TypedValue.complexToFloat(0);
                            int middleBase = 244 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                            Object[] middleOut = new Object[1];
                            decodeString(middleLength, false,
                                    "",
                                    middleShift, middleBase, middleOut);
                            StringBuilder withMiddle = withSuffix.append(((String) middleOut[0]).intern());
                            Object flagText;
                            // The value read is the enabledFlag captured when the SessionTask was
                            // created, not a fresh read of the field.
                            if (enabledFlag) {
                                int trueLength = 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int trueShift = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int trueBase = 234 - View.MeasureSpec.getSize(0);
                                Object[] trueOut = new Object[1];
                                decodeString(trueLength, false, "", trueShift, trueBase, trueOut);
                                flagText = trueOut[0];
                            } else {
                                float complexOther = TypedValue.complexToFloat(0);
                                int falseLength = (complexOther > 0.0F ? 1 : complexOther == 0.0F ? 0 : -1) + 9;
                                float maxVolume = AudioTrack.getMaxVolume();
                                int falseShift = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int falseBase = 238 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                Object[] falseOut = new Object[1];
                                decodeString(falseLength, false, "", falseShift, falseBase, falseOut);
                                flagText = falseOut[0];
                            }
                            InitLog.info(logTag, withMiddle.append(((String) flagText).intern()).toString());
                            // The bridge base is notified before any adapter initialization or
                            // registration check.
                            base.notifyStarted();
                            // An enabled host enqueues the fallback at this point, while a
                            // disabled host already did so earlier. As long as isEnabled returns
                            // the same answer both times, the fallback is enqueued exactly once on
                            // the supported path.
                            if ((session.isEnabled() ? 99 : 9) != 9 && fallbackTask != null) {
                                TaskExecutor.enqueue(fallbackTask);
                            }
                            // After SdkState reports a shutdown, the adapter is not initialized
                            // and the pending list is left unchanged.
                            if (!SdkState.getInstance().isShutDown()) {
                                int registerStep = flowRemainder + 59;
                                flowCounter = registerStep % 128;
                                int registerParity = registerStep % 2;
                                // The adapter is initialized before registration is checked, so it
                                // runs even for an app id that then goes onto the pending list.
                                SessionManager.initAdapter(sessionManager, session, adapterSuffix);
                                String appId = session.getAppId();
                                // On an odd register step the registration check is made and then
                                // a throw follows. The even step goes on to the real check.
                                if (registerParity != 0) {
                                    SessionManager.isRegistered(sessionManager, appId);
                                    try {
                                        throw null;
                                    } catch (Throwable failure) {
                                        throw failure;
                                    }
                                }
                                // An unregistered app id parks the ad unit in the pending list and
                                // ends the task. Because of the pending check at the top, later
                                // runs for this unit are then skipped.
                                if (!SessionManager.isRegistered(sessionManager, appId)) {
                                    SessionManager.getPendingList(sessionManager).add(adUnit);
                                    return;
                                }
                            }
                        } else {
                            // For an unsupported version, the rest of the work runs in a
                            // separately submitted task that reads the outer fields through
                            // InitTask.this.
                            TaskExecutor.submit(new Task2() {
                                // These counters belong to the inner task and are separate from
                                // the counters of InitTask.
                                public static int flowCounter;
                                public static int flowRemainder = 1;
                                public static int decodeCounter;
                                public static int decodeRemainder = 1;

                                @Override
                                public final void execute() {
                                    try {
                                        // The real work happens only when the step is odd. An even
                                        // step evaluates the cache check and then throws.
                                        int step = flowCounter + 39;
                                        flowRemainder = step % 128;
                                        int odd = step % 2 == 0 ? 0 : 1;
                                        InitTask outer = InitTask.this;
                                        if (odd != 0) {
                                            HashMap cache = SessionManager.getCache(outer.manager);
                                            TaskManager2 session = outer.host;
                                            // The failure is reported only once per app id. The
                                            // cache entry added below counts even if the
                                            // description is null, because HashMap.containsKey is
                                            // true for a key mapped to null.
                                            if (!cache.containsKey(session.getAppId())) {
                                                SessionManager sessionManager = outer.manager;
                                                TaskManager taskManager = SessionManager.getTaskManager(sessionManager);
                                                String appId = session.getAppId();
                                                AdapterEntry.EntryState state = AdapterEntry.EntryState.SKIPPED;
                                                // SKIPPED is submitted under the app id, not under
                                                // an adapter key.
                                                TaskExecutor.submit(new StateTask(taskManager, appId, state));
                                                // A new record gets the decoded flag set to false
                                                // and is stored in the per-app map, replacing any
                                                // earlier record for this app id.
                                                JSONObject record = SessionManager.createRecord(session);
                                                try {
                                                    char flagSeed = (char) (28818
                                                            - ExpandableListView.getPackedPositionChild(0L));
                                                    int flagShift = -222276912 - TextUtils.getCapsMode("", 0, 0);
                                                    Object[] flagOut = new Object[1];
                                                    decodeString(flagSeed, "", flagShift, "", flagOut);
                                                    record.put(((String) flagOut[0]).intern(), false);
                                                } catch (JSONException ignored) {
                                                }
                                                ((Map) SessionManager.dispatch(new Object[]{sessionManager}, 1743292857, -1743292853,
                                                        (int) System.currentTimeMillis())).put(session.getAppId(), record);
                                                TaskManager entryManager = SessionManager.getTaskManager(sessionManager);
                                                String entryAppId = session.getAppId();
                                                // If entries is null, or if it has no entry for the
                                                // app id, the description is null.
                                                HashMap entries = entryManager.entries;
                                                AdapterEntry entry;
                                                if (entries != null) {
                                                    entry = (AdapterEntry) entries.get(entryAppId);
                                                } else {
                                                    entry = null;
                                                }
                                                String description;
                                                if (entry != null) {
                                                    int entryStep = AdapterEntry.flowCounter + 37;
                                                    AdapterEntry.flowRemainder = entryStep % 128;
                                                    int entryParity = entryStep % 2;
                                                    // The description is whatever the entry returns from
                                                    // describe for its current status.
                                                    description = entry.describe(entry.status);
                                                    int nextEntryStep = AdapterEntry.flowRemainder + 123;
                                                    AdapterEntry.flowCounter = nextEntryStep % 128;
                                                    int nextEntryParity = nextEntryStep % 2;
                                                } else {
                                                    description = null;
                                                }
                                                // Storing the description under the app id is what
                                                // makes the containsKey check above skip later runs.
                                                SessionManager.getCache(sessionManager).put(session.getAppId(), description);
                                                ISAdQualityInitListener listener = sessionManager.getListener();
                                                ISAdQualityInitError error = ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK;
                                                // The failure text is API key, decoded text, token,
                                                // decoded text, the version string fetched again
                                                // through dispatch, and then a decoded ending.
                                                StringBuilder builder = new StringBuilder().append(session.getApiKey());
                                                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                int prefixShift = -281301956 - TextUtils.lastIndexOf("", '0');
                                                Object[] prefixOut = new Object[1];
                                                decodeString((char) ((packedGroup < 0L ? -1
                                                        : packedGroup == 0L ? 0 : 1) + 31341),
                                                        "",
                                                        prefixShift, "", prefixOut);
                                                StringBuilder withToken = builder.append(((String) prefixOut[0]).intern())
                                                        .append(session.getToken());
                                                char versionSeed = (char) (54985 - AndroidCharacter.getMirror('0'));
                                                int versionShift = -501075622 - TextUtils.lastIndexOf("", '0', 0);
                                                Object[] versionOut = new Object[1];
                                                decodeString(versionSeed, "",
                                                        versionShift, "", versionOut);
                                                StringBuilder withVersion = withToken.append(((String) versionOut[0]).intern())
                                                        .append((String) TaskManager2.dispatch(new Object[]{session}, 348850205,
                                                        -348850204,
                                                        ((Integer) System.class
                                                        .getMethod("", Object.class).invoke(null, session))
                                                        .intValue()));
                                                char endSeed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                                int endShift = 176936276 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                                Object[] endOut = new Object[1];
                                                decodeString(endSeed, "", endShift,
                                                        "", endOut);
                                                // The listener receives the fixed error value for a
                                                // network SDK that requires a newer SDK, together
                                                // with the built text.
                                                listener.adQualitySdkInitFailed(error,
                                                        withVersion.append(((String) endOut[0]).intern()).toString());
                                                char tagSeed = (char) (37976 - (ViewConfiguration.getTapTimeout() >> 16));
                                                int tagShift = TextUtils.indexOf("", "");
                                                Object[] tagOut = new Object[1];
                                                decodeString(tagSeed, "",
                                                        tagShift, "", tagOut);
                                                // The description is reported without a throwable,
                                                // with the same three true flags used elsewhere.
                                                ErrorReporter.report(((String) tagOut[0]).intern(), description, null, true, true, true);
                                            }
                                            // The flow counters move on only after a successful
                                            // pass, and then the task returns.
                                            int doneStep = flowRemainder + 79;
                                            flowCounter = doneStep % 128;
                                            int doneParity = doneStep % 2;
                                            return;
                                        }
                                        SessionManager.getCache(outer.manager).containsKey(outer.host.getAppId());
                                        try {
                                            throw null;
                                        } catch (Throwable failure) {
                                            throw failure;
                                        }
                                    } catch (Throwable undeclared) {
                                        // A checked throwable from reflection or decoding is
                                        // rethrown unwrapped.
                                        throw sneakyThrow(undeclared);
                                    }
                                }

                                // Decodes an obfuscated string into out[0].
                                public static void decodeString(char seed, String data, int offset, String key, Object[] out) throws Throwable {
                                    // This works like ErrorHandler.decodeString but uses different
                                    // mask constants, and it decodes only when the branch value is
                                    // even. It declares throws Throwable, so it rethrows without
                                    // sneakyThrow.
                                    char[] keyChars = key.toCharArray();
                                    int counter = decodeRemainder;
                                    int step = counter + 109;
                                    decodeCounter = step % 128;
                                    int parity = step % 2;
                                    int branch = counter + 25;
                                    decodeCounter = branch % 128;
                                    // The branch depends on decodeRemainder plus 25. Only an even
                                    // sum decodes, and any other value reaches the throw at the
                                    // end.
                                    if (branch % 2 == 0) {
                                        char[] dataChars = data.toCharArray();
                                        int nextStep = decodeRemainder + 93;
                                        decodeCounter = nextStep % 128;
                                        int nextParity = nextStep % 2;
                                        char[] tableChars = "".toCharArray();
                                        DecodeState state = new DecodeState();
                                        int keyLength = keyChars.length;
                                        char[] keyCopy = new char[keyLength];
                                        int tableLength = tableChars.length;
                                        char[] tableCopy = new char[tableLength];
                                        System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                                        System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
                                        keyCopy[0] ^= seed;
                                        tableCopy[2] += (char) offset;
                                        int dataLength = dataChars.length;
                                        char[] result = new char[dataLength];
                                        state.index = 0;
                                        try {
                                            while ((state.index < dataLength ? 92 : 34) == 92) {
                                                int loopStep = decodeCounter + 85;
                                                decodeRemainder = loopStep % 128;
                                                int loopParity = loopStep % 2;
                                                Map map = ReflectionCache.reflectionCache;
                                                // These cache keys are the same as in ErrorHandler.
                                                // Because reflectionCache is one static map, a
                                                // Method cached by either class is reused by the
                                                // other.
                                                Object tableLookup = map.get(-2099713118);
                                                if (tableLookup == null) {
                                                    int packedGroup = ExpandableListView.getPackedPositionGroup(0L);
                                                    float maxVolume = AudioTrack.getMaxVolume();
                                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                                    tableLookup = ((Class) ReflectionCache.findClass(packedGroup,
                                                            (char) (1
                                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                                            42
                                                            - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)))
                                                            .getMethod("", Object.class);
                                                    map.put(-2099713118, tableLookup);
                                                }
                                                int tableIndex = (Integer) ((Method) tableLookup).invoke(null, new Object[]{state});
                                                Object keyLookup = map.get(-1888362205);
                                                if (keyLookup == null) {
                                                    keyLookup = ((Class) ReflectionCache.findClass(android.os.Process.myTid() >> 22,
                                                            (char) TextUtils.indexOf("", "", 0),
                                                            KeyEvent.keyCodeFromString("") + 41))
                                                            .getMethod("", Object.class);
                                                    map.put(-1888362205, keyLookup);
                                                }
                                                int keyIndex = (Integer) ((Method) keyLookup).invoke(null, new Object[]{state});
                                                // As in the other cipher, key char index modulo 4
                                                // times a fixed factor is passed to the mixer
                                                // together with the current table char.
                                                int keyProduct = keyCopy[state.index % 4] * 32718;
                                                char tableChar = tableCopy[tableIndex];
                                                Object mixer = map.get(1613970820);
                                                if (mixer == null) {
                                                    Class target = (Class) ReflectionCache.findClass(ViewConfiguration.getScrollDefaultDelay()
                                                            >> 16, (char) (android.os.Process.myTid() >> 22),
                                                            41 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                                    Class[] types = new Class[3];
                                                    types[0] = Object.class;
                                                    types[2] = types[1] = int.class;
                                                    mixer = target.getMethod("", types);
                                                    map.put(1613970820, mixer);
                                                }
                                                ((Method) mixer).invoke(null, new Object[]{state, keyProduct, (int) tableChar});
                                                int nextProduct = keyCopy[keyIndex] * 32718;
                                                char nextTableChar = tableCopy[tableIndex];
                                                Object combiner = map.get(2005388625);
                                                if (combiner == null) {
                                                    Class target = (Class) ReflectionCache.findClass(TextUtils.getOffsetBefore("", 0),
                                                            (char) View.resolveSize(0, 0),
                                                            41 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                                    Class[] types = new Class[2];
                                                    types[1] = types[0] = int.class;
                                                    combiner = target.getMethod("", types);
                                                    map.put(2005388625, combiner);
                                                }
                                                char combined = (Character) ((Method) combiner).invoke(null, new Object[]{nextProduct, (int) nextTableChar});
                                                tableCopy[keyIndex] = combined;
                                                // The key and table change after every output char,
                                                // so decoding must run strictly from index 0 upward.
                                                char current = keyCopy[keyIndex] = state.current;
                                                int position = state.index;
                                                // The output char is state.current XOR the data char
                                                // XOR two fixed masks, which differ from
                                                // ErrorHandler's masks.
                                                result[position] = (char) (int) (current ^ dataChars[position] ^ 0L
                                                        ^ (int) (1310789431 ^ 0xed67e16f54af2f8L)
                                                        ^ (char) (int) (62200 ^ 0xed67e16f54af2f8L));
                                                state.index = position + 1;
                                            }
                                        } catch (Throwable failure) {
                                            // This unwraps the reflective wrapper so the helper's
                                            // own exception propagates.
                                            Throwable cause = failure.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw failure;
                                        }
                                        out[0] = new String(result);
                                        return;
                                    }
                                    data.toCharArray();
                                    try {
                                        throw null;
                                    } catch (Throwable failure) {
                                        throw failure;
                                    }
                                }

                                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                                    throw (T) thrown;
                                }
                            });
                        }
                    }
                }
                return;
            }
            try {
                throw null;
            } catch (Throwable failure) {
                throw failure;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated shifted string into out[0].
    public static void decodeString(int length, boolean reverse, String data, int shift, int base, Object[] out) {
        // Shifted decoding works in three stages. First, each data char is added to base and
        // passed through a cached two-int transform with a fixed second argument. Next, the result
        // is rotated left by shift. Finally, it is reversed when reverse is true.
        try {
            int step = decodeRemainder + 107;
            decodeCounter = step % 128;
            int parity = step % 2;
            char[] chars = data.toCharArray();
            int nextStep = decodeRemainder + 15;
            decodeCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            char[] dataChars = (char[]) chars;
            ShiftState state = new ShiftState();
            // The output length comes from the length argument, not from the data, and the loop
            // reads one data char for each output position.
            char[] result = new char[length];
            state.index = 0;
            try {
                // The body never changes state.index directly. It changes only through the cached
                // advance helper, which is called with the state as both arguments.
                while ((state.index < length ? 27 : 78) != 78) {
                    int index = state.index;
                    // state.current holds the raw data char. result gets base plus that char, cast
                    // to char, so the sum wraps modulo 65536 before the transform replaces it.
                    char shifted = result[index] = (char) (base + (state.current = dataChars[index]));
                    Map map = ReflectionCache.reflectionCache;
                    Object transform = map.get(1402987162);
                    // The transform Method is found once and cached under a fixed key that
                    // ReportTask.decodeString also uses.
                    if (transform == null) {
                        int cacheSize = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                        char pressed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class target = (Class) ReflectionCache.findClass(cacheSize, pressed, 42 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        transform = target.getMethod("", types);
                        map.put(1402987162, transform);
                    }
                    result[index] = (Character) ((Method) transform).invoke(null, new Object[]{(int) shifted, -388451249});
                    Object advance = map.get(-67213287);
                    if (advance == null) {
                        int gid = android.os.Process.getGidForName("") + 1;
                        char measured = (char) View.resolveSizeAndState(0, 0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        advance = ((Class) ReflectionCache.findClass(gid, measured, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40))
                                .getMethod("", Object.class, Object.class);
                        map.put(-67213287, advance);
                    }
                    ((Method) advance).invoke(null, new Object[]{state, state});
                }
                // This is a left rotation by shift, and it needs shift to be no greater than
                // length. For example, length 5, shift 2 and "abcde" give "cdeab". A shift of zero
                // or less leaves the order unchanged.
                if (shift > 0) {
                    state.offset = shift;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int offset = state.offset;
                    // The first offset chars of the copy move to the end of result.
                    System.arraycopy(copy, 0, result, length - offset, offset);
                    int restart = state.offset;
                    // The remaining chars of the copy fill result from the start.
                    System.arraycopy(copy, restart, result, 0, length - restart);
                    int shiftStep = decodeCounter + 7;
                    decodeRemainder = shiftStep % 128;
                    int shiftParity = shiftStep % 2;
                }
                // The values 77 and 78 only encode the reverse flag.
                if ((reverse ? 77 : 78) == 77) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while ((state.index < length ? 78 : 31) == 78) {
                        int index = state.index;
                        // Reversal runs after the rotation. For example, "cdeab" becomes "baedc".
                        reversed[index] = result[length - index - 1];
                        Map map = ReflectionCache.reflectionCache;
                        Object advance = map.get(-67213287);
                        if (advance == null) {
                            advance = ((Class) ReflectionCache.findClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    41 - TextUtils.getOffsetAfter("", 0)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-67213287, advance);
                        }
                        ((Method) advance).invoke(null, new Object[]{state, state});
                    }
                    // result now points to the reversed array, so out[0] receives the reversed
                    // text.
                    result = reversed;
                }
                out[0] = new String(result);
            } catch (Throwable failure) {
                // The helper's own exception is rethrown in place of the
                // InvocationTargetException.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // Checked throwables are passed through unchanged without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The generic cast makes this an unchecked throw. The return type exists only so callers can
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
