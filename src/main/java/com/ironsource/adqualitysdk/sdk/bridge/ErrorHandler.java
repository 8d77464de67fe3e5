/*
 * Finishes one adapter start on behalf of the ReportTask that created it. execute calls
 * onInitialized on the owner's host, submits a ListenerTask that marks the owner's key as
 * INITIALIZED in the session's task manager, and logs a line built around the host's API key.
 * onError sets a flag to false in the app's stored JSON record, submits a StateTask with OPENED
 * for the same key, and then sends both an error report that carries the throwable and a plain log
 * message. Every tag and text comes from decodeString, which writes its result into a one-element
 * array rather than returning it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The handler keeps no session data of its own; host, manager and key are all read through the
 * owning ReportTask when a method runs.
 */
public final class ErrorHandler extends Task2 {
    // Counters driving the obfuscated control flow.
    public static int flowCounter;
    /**
     * Starting at 1, so the first flow step in execute is 1 + 41 = 42, which leaves flowCounter at
     * 42 after the modulo.
     */
    public static int flowRemainder = 1;
    /**
     * Shared by every decodeString call in this class. Each call advances it and decodeCounter,
     * and the values always stay within 0 to 127.
     */
    public static int decodeCounter;
    public static int decodeRemainder = 1;
    /**
     * The task whose host, manager and key this handler reports on. It is set once in the
     * constructor and never replaced.
     */
    public final ReportTask owner;

    @Override
    public final void execute() {
        ReportTask task = owner;
        // The host is notified before the listener task is queued. The ListenerTask is keyed by
        // the owner's key, not by the app id.
        task.host.onInitialized();
        TaskManager taskManager = SessionManager.getTaskManager(task.manager);
        AdapterEntry.EntryType type = AdapterEntry.EntryType.INITIALIZED;
        TaskExecutor.submit(new ListenerTask(taskManager, task.key, type));
        // The seed and offset for each decode call are computed inline from framework calls
        // combined with fixed constants, and are passed straight into decodeString.
        char tagSeed = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 43947);
        int tagShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        Object[] tagOut = new Object[1];
        decodeString(tagSeed, "", tagShift,
                "", tagOut);
        // intern returns the pooled canonical copy of the decoded text, so equal tags share one
        // String instance.
        String tag = ((String) tagOut[0]).intern();
        StringBuilder builder = new StringBuilder().append(task.host.getApiKey());
        char suffixSeed = (char) TextUtils.indexOf("", "", 0);
        int suffixShift = 1226802753 - TextUtils.getTrimmedLength("");
        Object[] suffixOut = new Object[1];
        decodeString(suffixSeed, "",
                suffixShift, "", suffixOut);
        // Logger.dispatch takes its arguments packed in an Object array, followed by three ints.
        // The last int is the current time in milliseconds, truncated to int.
        Logger.dispatch(new Object[]{tag, StringHelper.Concat.build((String) suffixOut[0], builder)}, -211567472, 211567474,
                (int) System.currentTimeMillis());
        // The counter wraps within 0 to 127 because of the modulo. For example, a flowRemainder of
        // 100 gives a step of 141 and a flowCounter of 13.
        int step = flowRemainder + 41;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Only the owner is stored, so everything this handler does depends on the owner's fields at
     * the time execute or onError runs.
     */
    public ErrorHandler(ReportTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Throwable e) {
        ReportTask task = owner;
        // The flow step is taken from flowCounter here, while execute takes it from flowRemainder.
        // The two methods therefore feed each other's counters.
        int step = flowCounter + 35;
        flowRemainder = step % 128;
        int parity = step % 2;
        // Only a JSONException from put is caught here. In that case the code logs and carries on,
        // so the state task and both reports below still run.
        try {
            // SessionManager.dispatch with this code pair returns a Map of per-app JSON records.
            // The record found under the host's app id is changed in place, so no put back into
            // the map is needed. If the app id has no record, record is null and put throws
            // NullPointerException, which the catch below does not handle.
            JSONObject record = (JSONObject) ((Map) SessionManager.dispatch(new Object[]{task.manager}, 1743292857, -1743292853,
                    (int) System.currentTimeMillis())).get(task.host.getAppId());
            char flagSeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 31855);
            int flagShift = -1 - TextUtils.indexOf("", '0', 0, 0);
            Object[] flagOut = new Object[1];
            decodeString(flagSeed, "", flagShift, "", flagOut);
            // The decoded key is set to false in the shared record, so anything that later reads
            // the record sees this app as not started.
            record.put(((String) flagOut[0]).intern(), false);
            int nextStep = flowRemainder + 57;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        } catch (JSONException jsonError) {
            // These decode arguments come from framework calls, just like the ones on the normal
            // path.
            char errorTagSeed = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 43947);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int errorTagShift = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
            Object[] errorTagOut = new Object[1];
            decodeString(errorTagSeed, "",
                    errorTagShift, "", errorTagOut);
            String errorTag = ((String) errorTagOut[0]).intern();
            char messageSeed = (char) (38747 - Color.green(0));
            int messageShift = View.resolveSize(0, 0);
            Object[] messageOut = new Object[1];
            decodeString(messageSeed, "",
                    messageShift, "", messageOut);
            // The JSON failure goes to Logger.reportError with its own tag, message and the caught
            // exception, separate from the report made for e below.
            Logger.reportError(errorTag, ((String) messageOut[0]).intern(), jsonError);
        }
        // This part runs whether or not the record update succeeded, because the JSON step handles
        // its own exception.
        TaskManager taskManager = SessionManager.getTaskManager(task.manager);
        AdapterEntry.EntryState state = AdapterEntry.EntryState.OPENED;
        // The OPENED state is queued under the owner's key before any reporting, so the state
        // change is submitted even if a later report throws.
        TaskExecutor.submit(new StateTask(taskManager, task.key, state));
        char tagSeed = (char) (Color.red(0) + 43947);
        int tagShift = -1 - TextUtils.indexOf("", '0', 0);
        Object[] tagOut = new Object[1];
        decodeString(tagSeed, "", tagShift,
                "", tagOut);
        String tag = ((String) tagOut[0]).intern();
        StringBuilder builder = new StringBuilder();
        char prefixSeed = (char) (13486 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        TaskManager2 host = task.host;
        Object[] prefixOut = new Object[1];
        decodeString(prefixSeed, "",
                (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 540483306,
                "", prefixOut);
        // The message is a decoded prefix followed by the host's API key.
        // StringHelper.Concat.build then joins it with the decoded suffix.
        StringBuilder message = builder.append(((String) prefixOut[0]).intern()).append(host.getApiKey());
        char suffixSeed = (char) (KeyEvent.getMaxKeyCode() >> 16);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int suffixShift = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        Object[] suffixOut = new Object[1];
        decodeString(suffixSeed, "", suffixShift, "", suffixOut);
        // The original throwable e goes to ErrorReporter.report together with three true flags.
        ErrorReporter.report(tag, StringHelper.Concat.build((String) suffixOut[0], message), e, true, true, true);
        char logTagSeed = (char) (android.os.Process.myPid() >> 22);
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        int logTagShift = packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1;
        Object[] logTagOut = new Object[1];
        decodeString(logTagSeed, "", logTagShift,
                "", logTagOut);
        // A second tag, decoded separately, is used for the plain log line below.
        String logTag = ((String) logTagOut[0]).intern();
        StringBuilder logBuilder = new StringBuilder();
        char headSeed = (char) (16960 - TextUtils.indexOf("", '0', 0, 0));
        int headShift = TextUtils.getTrimmedLength("") - 78814499;
        Object[] headOut = new Object[1];
        decodeString(headSeed, "",
                headShift, "", headOut);
        // The log text is a decoded head, then the API key, then a decoded tail, built with the
        // same host reference as the error report.
        StringBuilder logMessage = logBuilder.append(((String) headOut[0]).intern()).append(host.getApiKey());
        char tailSeed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        int tailShift = -477791748 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] tailOut = new Object[1];
        decodeString(tailSeed, "", tailShift, "", tailOut);
        // The same failure is also written through Logger.reportMessage, so it appears both as an
        // error report with the throwable and as a plain log line without it.
        Logger.reportMessage(logTag, logMessage.append(((String) tailOut[0]).intern()).toString());
    }

    // Decodes an obfuscated string into out[0].
    public static void decodeString(char seed, String data, int offset, String key, Object[] out) {
        // This is a seeded character cipher. The seed is mixed into a copy of the key, the offset
        // into a copy of the table, and then each data char is XORed with a running value that
        // four cached reflective helpers produce from a shared DecodeState.
        try {
            int step = decodeRemainder + 57;
            decodeCounter = step % 128;
            int parity = step % 2;
            // The key and table are copied into new arrays below, so the per-character updates
            // never touch the arrays returned by toCharArray.
            char[] keyChars = (char[]) key.toCharArray();
            int nextStep = decodeCounter + 101;
            decodeRemainder = nextStep % 128;
            int nextParity = nextStep % 2;
            char[] dataChars = data.toCharArray();
            char[] tableChars = (char[]) "".toCharArray();
            // DecodeState carries the loop index and the current running char between the
            // reflective helper calls. Each call gets a fresh state, so calls do not affect one
            // another.
            DecodeState state = new DecodeState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // The seed is XORed into key char 0 and the offset is added to table char 2 before the
            // loop. Different seed and offset pairs therefore give different output from the same
            // data.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) offset;
            int dataLength = dataChars.length;
            char[] result = new char[dataLength];
            state.index = 0;
            try {
                // One output char is produced for each data char. state.index is the only loop
                // variable and is moved forward at the bottom of the body.
                while ((state.index < dataLength ? 1 : 0) != 0) {
                    int loopStep = decodeCounter + 67;
                    decodeRemainder = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // Each helper Method is looked up once through ReflectionCache.findClass and
                    // stored in the static reflectionCache map under a fixed integer key. Later
                    // iterations and later calls, including those from other classes that use the
                    // same key, reuse the cached Method.
                    Map map = ReflectionCache.reflectionCache;
                    Object tableLookup = map.get(-2099713118);
                    if (tableLookup == null) {
                        tableLookup = ((Class) ReflectionCache.findClass(TextUtils.indexOf("", ""),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (ViewConfiguration.getTapTimeout() >> 16) + 41)).getMethod("", Object.class);
                        map.put(-2099713118, tableLookup);
                    }
                    // The two index helpers read the state and return the table position and key
                    // position for this step. Both are used as array indexes below.
                    int tableIndex = (Integer) ((Method) tableLookup).invoke(null, new Object[]{state});
                    Object keyLookup = map.get(-1888362205);
                    if (keyLookup == null) {
                        keyLookup = ((Class) ReflectionCache.findClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                (char) (android.os.Process.getGidForName("") + 1),
                                android.os.Process.getGidForName("") + 42)).getMethod("", Object.class);
                        map.put(-1888362205, keyLookup);
                    }
                    int keyIndex = (Integer) ((Method) keyLookup).invoke(null, new Object[]{state});
                    // The key char at index modulo 4 is multiplied by a fixed factor and passed
                    // with the current table char to the mixer. The mixer works through the state,
                    // and its return value is not read.
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    Object mixer = map.get(1613970820);
                    if (mixer == null) {
                        int packedType = ExpandableListView.getPackedPositionType(0L);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class target = (Class) ReflectionCache.findClass(packedType,
                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 41);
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
                        Class target = (Class) ReflectionCache.findClass(Color.red(0), (char) Color.argb(0, 0, 0, 0),
                                41 - (KeyEvent.getMaxKeyCode() >> 16));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        combiner = target.getMethod("", types);
                        map.put(2005388625, combiner);
                    }
                    // The combiner's char result overwrites the table at keyIndex, and
                    // state.current then overwrites the key at that same index. The key and table
                    // therefore change after every character, and each output depends on all
                    // earlier ones.
                    char combined = (Character) ((Method) combiner).invoke(null, new Object[]{nextProduct, (int) nextTableChar});
                    tableCopy[keyIndex] = combined;
                    char current = keyCopy[keyIndex] = state.current;
                    int position = state.index;
                    // Each output char is state.current XOR the data char XOR two fixed masks. The
                    // XOR with 0L leaves the value unchanged, and the final cast keeps the low 16
                    // bits.
                    result[position] = (char) (int) (current ^ dataChars[position] ^ 0L ^ (int) (-179637512 ^ 0xed67e16f54af2f8L)
                            ^ (char) (int) (28246 ^ 0xed67e16f54af2f8L));
                    state.index = position + 1;
                }
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The decoded text is returned through out[0]. Callers cast it to String and usually
            // intern it.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, is rethrown without being wrapped, so this
            // method needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Casting to the type parameter T makes the throw unchecked, so checked throwables can leave
     * methods that do not declare them. The RuntimeException return type lets callers write throw
     * sneakyThrow(e) and satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
