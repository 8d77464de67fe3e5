/*
 * Builds JSON event payloads on top of the payload made by DeviceInfoReporter and delivers them to
 * an EventCallback. sendEvent and sendBatch only post work to a Handler bound to a HandlerThread
 * that each instance starts in its constructor, so all enrichment for one reporter runs on one
 * thread in posting order. On that thread the event data gets a name, a sequence number and event
 * ids, and then goes through buildPayload, which adds timestamps, the tag, the event type, a
 * first-event flag, an optional active-session flag and optional device info. The finished object
 * is handed to TaskRunner.execute, which invokes the callback. JSON keys and log texts are
 * produced at run time by decodeString, decodeLabel and the nested decoders, from the static
 * tables and keys that initDecodeKeys sets before any decode can run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.CharRotator;

public final class EventReporter extends DeviceInfoReporter {

    // region states
    public static int decodeSeed = 1;
    /**
     * Set by initDecodeKeys; decodeLabel XORs it with a long constant to offset its start position
     * and passes it to the reflective lookup that yields the table index.
     */
    public static int keyA;
    /**
     * Seed that decodeLabel pairs with its lengthKey argument to get the label length, and adds to
     * the table byte when the length has to come from the table.
     */
    public static int keyB;
    /**
     * Passed by decodeLabel as the integer argument of the reflective call that produces the first
     * character of a label.
     */
    public static int keyC;
    /**
     * Byte table read right to left by decodeLabel; each entry is XORed with a long constant and
     * truncated to a byte before use.
     */
    public static byte[] encodedBytes;
    /**
     * Char table whose entries decodeString maps one by one through a reflective call before
     * copying the requested slice out of it.
     */
    public static char[] encodedChars;
    /**
     * The three static counters are stepped modulo 128 by nearly every method, so they always stay
     * in 0..127; they are shared by all instances and updated without locking.
     */
    public static int counterY = 1;
    public static int counterZ;
    public static int counterX;
    // endregion
    // region fields
    public final int eventType;
    /**
     * Starts at 0; advanceFirstFlag changes it when the posted event name matches a fixed decoded
     * name, and buildPayload reports a 0 as 1 without changing the field.
     */
    public int firstEventFlag;
    /**
     * Starts at 1 and is read before it is incremented by the sendEvent task, so the first event
     * of a reporter carries 1, the second 2, and so on.
     */
    public int sequenceNumber;
    /**
     * Copied unchanged into every payload that buildPayload produces.
     */
    public final String sdkTag;
    /**
     * Bound to the looper of this instance's own HandlerThread; tasks posted here run one at a
     * time in posting order, which serializes the sequence and flag updates.
     */
    public final Handler workHandler;
    // endregion

    static {
        // Must run first, because each decoder reads keyA, keyB, keyC and the two tables that this
        // call assigns.
        initDecodeKeys();
        ViewConfiguration.getDoubleTapTimeout();
        ViewConfiguration.getFadingEdgeLength();
        View.resolveSizeAndState(0, 0, 0);
        android.os.Process.myPid();
        TextUtils.lastIndexOf("", '0', 0);
        int initStep = counterY + 51;
        counterX = initStep % 128;
        if ((initStep % 2 != 0 ? 87 : 97) != 97) {
            try {
                int unused = 26 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string from the char table into out[0].
    public static void decodeString(String key, boolean reverse, int[] params, Object[] out) {
        // Reads offset, length, shift and rotation from params[0..3], maps every char of
        // encodedChars through a cached reflective call, and copies length chars starting at
        // offset. Each copied char is then transformed by one of two reflective two-argument
        // calls, chosen by the byte at the same position in the key, and chained to the previous
        // result. Optional rotation, reversal and a subtraction of params[2] follow, and the
        // finished String lands in out[0]. Any failure of a reflective step jumps out of the
        // labeled block and is rethrown.
        try {
            int startStep = counterZ + 45;
            decodeSeed = startStep % 128;
            int startParity = startStep % 2;
            // The key bytes act as per-position flags: a 1 picks the first transform and any other
            // value picks the second.
            byte[] flags = key.getBytes("");
            DecodeCursor cursor = new DecodeCursor();
            int offset = params[0];
            int textLength = params[1];
            int shiftCount = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            Throwable failure;
            decode: {
                // With no table the raw chars are copied as they are; otherwise the whole table is
                // mapped first, even though only a slice is used.
                if (table != null) {
                    int tableStep = counterZ + 123;
                    decodeSeed = tableStep % 128;
                    int tableParity = tableStep % 2;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int position = 0; position < tableLength; position++) {
                        char ch = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            // Resolved Method objects are cached in ReflectionCache.CLASS_MAP
                            // under fixed integer keys, so the class load and getMethod lookup
                            // happen only on the first miss for each key.
                            Map cache = ReflectionCache.CLASS_MAP;
                            Object method = cache.get(-881337764);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(pointLength > 0.0F ? 1
                                        : pointLength == 0.0F ? 0 : -1, (char) TextUtils.getCapsMode("", 0, 0),
                                        Gravity.getAbsoluteGravity(0, 0) + 41)).getMethod("", int.class);
                                cache.put(-881337764, method);
                            }
                            // A null receiver works because the resolved method is invoked as a
                            // static method; the result is unboxed as a Character.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // The labeled break skips all remaining steps and goes to the code
                            // that unwraps and rethrows the failure.
                            failure = e;
                            break decode;
                        }
                        decodedTable[position] = charValue;
                    }
                    table = decodedTable;
                }
                char[] text = new char[textLength];
                // Throws ArrayIndexOutOfBoundsException when offset plus length runs past the end
                // of the table.
                System.arraycopy(table, offset, text, 0, textLength);
                if (flags != null) {
                    char[] decoded = new char[textLength];
                    cursor.index = 0;
                    int copyStep = decodeSeed + 77;
                    counterZ = copyStep % 128;
                    int copyParity = copyStep % 2;
                    char previous = '\0';
                    // The loop index lives in cursor, and only the reflective call at the end of
                    // each pass changes cursor.index, so the loop depends on that call to advance
                    // it.
                    while (true) {
                        int position = cursor.index;
                        if (position >= textLength) {
                            text = decoded;
                            break;
                        }
                        // Flag value 1 picks the method cached under 1862837516; every other flag
                        // value picks the one under 230381263.
                        if ((flags[position] == 1 ? 95 : 44) != 44) {
                            char current = text[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = ReflectionCache.CLASS_MAP;
                                Object method = cache.get(1862837516);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class type = (Class) ReflectionCache.loadClass((globalActionKeyTimeout
                                            < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                            (char) TextUtils.indexOf("", "", 0, 0), TextUtils.indexOf("", "") + 41);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = type.getMethod("", types);
                                    cache.put(1862837516, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        } else {
                            char current = text[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = ReflectionCache.CLASS_MAP;
                                Object method = cache.get(230381263);
                                if (method == null) {
                                    int argb = Color.argb(0, 0, 0, 0);
                                    char deadChar = (char) KeyEvent.getDeadChar(0, 0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) ReflectionCache.loadClass(argb, deadChar,
                                            41 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = type.getMethod("", types);
                                    cache.put(230381263, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = charValue;
                        }
                        // Feeding the char just produced into the next transform chains the
                        // positions, so they must be decoded in order from index 0.
                        previous = decoded[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            // The same cursor object is passed in both argument slots of the call
                            // that advances the loop index.
                            args[0] = cursor;
                            Map cache = ReflectionCache.CLASS_MAP;
                            Object method = cache.get(-249786610);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L),
                                        (char) View.getDefaultSize(0, 0), 41 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-249786610, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Perform bit manipulation if necessary
                if ((rotation > 0 ? 31 : 7) != 7) {
                    int rotateStep = decodeSeed + 5;
                    counterZ = rotateStep % 128;
                    if (rotateStep % 2 != 0) {
                        char[] rotated = new char[textLength];
                        System.arraycopy(text, 1, rotated, 1, textLength);
                        System.arraycopy(rotated, 0, text, textLength >> rotation, rotation);
                        System.arraycopy(rotated, rotation, text, 1, textLength * rotation);
                    } else {
                        char[] rotated = new char[textLength];
                        // CharRotator.rotate receives the text, a scratch buffer of the same
                        // length and the rotation count, and rearranges the chars between them.
                        CharRotator.rotate(text, 0, rotated, 0, textLength, textLength, rotation, rotated, 0, text,
                                rotation, rotated, rotation, text, 0);
                    }
                }
                // Reverse the string if necessary
                if (reverse) {
                    // Fills a new array from the end of the text, so for example "abc" becomes
                    // "cba".
                    char[] reversedText = new char[textLength];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        if (position >= textLength) {
                            break;
                        }
                        int reverseStep = decodeSeed + 45;
                        counterZ = reverseStep % 128;
                        int reverseParity = reverseStep % 2;
                        reversedText[position] = text[textLength - position - 1];
                        position++;
                        cursor.index = position;
                    }
                    text = reversedText;
                }
                // Adjust characters by the shift value
                if ((shiftCount > 0 ? 22 : 63) != 63) {
                    int shiftStep = decodeSeed + 89;
                    counterZ = shiftStep % 128;
                    int shiftParity = shiftStep % 2;
                    int position = 0;
                    while (true) {
                        cursor.index = position;
                        if ((position < textLength ? 96 : 33) == 33) {
                            break;
                        }
                        // Char subtraction wraps around modulo 65536, so a char smaller than the
                        // shift wraps to a high value instead of failing.
                        text[position] -= params[2];
                        position++;
                    }
                }
                out[0] = new String(text);
                return;
            }
            // Reflective invoke wraps the thrown exception in an InvocationTargetException, so the
            // cause is rethrown when present to expose the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the wall clock and elapsed time together, lets the superclass build the base object,
     * and then replaces its TIMESTAMP entry with a pair of wall and elapsed times. When the base
     * object carried an event time, the current pair is stored under its own keys and the general
     * pair is moved back to the event. For example, wall 10000, elapsed 5000 and event time 9400
     * give 10000 and 5000 as current values, with 9400 and 4400 as event values. A JSONException
     * is logged and the partly filled object is still returned.
     */
    @Override
    public final JSONObject buildPayload(JSONObject payload, boolean isInstallSession, boolean withDeviceInfo,
                                         boolean isEventInstall) {
        long wallTime;
        long elapsedTime;
        // Locking on this keeps the two clock reads paired against the other synchronized methods
        // of this instance, such as putDeviceInfo and sendEvent.
        synchronized (this) {
            wallTime = TimeSource.currentTime();
            elapsedTime = TimeSource.elapsedTime();
        }
        JSONObject result = super.buildPayload(payload, isInstallSession, withDeviceInfo, isEventInstall);
        try {
            // optLong returns 0 when the key is missing or unparsable, so 0 counts as having no
            // event time.
            long eventTime = result.optLong(JsonKeys.TIMESTAMP);
            // The raw timestamp is always removed, whether or not it was present.
            result.remove(JsonKeys.TIMESTAMP);
            if (eventTime != 0L) {
                // Move the elapsed time back by how long ago the event happened
                long adjustedElapsed = elapsedTime - (wallTime - eventTime);
                int[] currentWallParams = {};
                Object[] currentWallOut = new Object[1];
                decodeString("", false, currentWallParams, currentWallOut);
                result.put(((String) currentWallOut[0]).intern(), wallTime);
                int[] currentElapsedParams = {};
                Object[] currentElapsedOut = new Object[1];
                decodeString("", false, currentElapsedParams, currentElapsedOut);
                result.put(((String) currentElapsedOut[0]).intern(), elapsedTime);
                // After the current pair is stored, the event's own times take its place, so the
                // general keys below describe when the event happened.
                wallTime = eventTime;
                elapsedTime = adjustedElapsed;
            }
            // This pair is written in every case: current times when no event time was present,
            // event times otherwise.
            int[] wallParams = {};
            Object[] wallOut = new Object[1];
            decodeString("", false, wallParams, wallOut);
            result.put(((String) wallOut[0]).intern(), wallTime);
            int[] elapsedParams = {};
            Object[] elapsedOut = new Object[1];
            decodeString("", true, elapsedParams, elapsedOut);
            result.put(((String) elapsedOut[0]).intern(), elapsedTime);
            int[] tagParams = {};
            Object[] tagOut = new Object[1];
            decodeString("", true, tagParams, tagOut);
            result.put(((String) tagOut[0]).intern(), sdkTag);
            int[] typeParams = {};
            Object[] typeOut = new Object[1];
            decodeString("", false, typeParams, typeOut);
            result.put(((String) typeOut[0]).intern(), this.eventType);
            int[] flagParams = {};
            Object[] flagOut = new Object[1];
            decodeString("", true, flagParams, flagOut);
            String flagKey = ((String) flagOut[0]).intern();
            int counter = counterX;
            int flagStep = counter + 69;
            counterY = flagStep % 128;
            int flagParity = flagStep % 2;
            // The field is read but never written here, so a 0 is reported as 1 while a nonzero
            // value is reported as it is.
            int flag = this.firstEventFlag;
            if ((flag == 0 ? 0 : 1) == 0) {
                int firstStep = counter + 101;
                counterY = firstStep % 128;
                int firstParity = firstStep % 2;
                int checkStep = counter + 1;
                counterY = checkStep % 128;
                if ((checkStep % 2 == 0 ? 48 : 55) != 55) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                flag = 1;
            }
            result.put(flagKey, flag);
            // The flag is added only when the session is active; otherwise the key is left out
            // instead of being set to false.
            if (SessionState.getInstance().isActive()) {
                int[] activeParams = {};
                Object[] activeOut = new Object[1];
                decodeString("", true, activeParams, activeOut);
                result.put(((String) activeOut[0]).intern(), true);
            }
            // sendEvent asks for device info and sendBatch does not, so only single events carry
            // the nested device object.
            if (withDeviceInfo) {
                putDeviceInfo(result);
            }
        } catch (JSONException e) {
            // On a JSONException the decoded log tag and message are logged together with the
            // exception, and the object built so far is returned.
            short salt = (short) (TextUtils.indexOf("", '0') + 1);
            int seed = TextUtils.getTrimmedLength("") + 1889929492;
            int index = TextUtils.getTrimmedLength("") - 1541731955;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte mask = (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int lengthKey = Drawable.resolveOpacity(0, 0) - 18;
            Object[] logTagOut = new Object[1];
            decodeLabel(salt, seed, index, mask, lengthKey, logTagOut);
            String logTag = ((String) logTagOut[0]).intern();
            int[] messageParams = {};
            Object[] messageOut = new Object[1];
            decodeString("", false, messageParams, messageOut);
            Logger.log(logTag, ((String) messageOut[0]).intern(), e);
        }
        // The returned object is the one the superclass built, changed in place by the steps
        // above.
        return result;
    }

    /**
     * Stores the event type and tag, sets the first-event flag to 0 and the sequence to 1, and
     * starts a HandlerThread whose name comes from decodeLabel; each instance therefore owns one
     * worker thread.
     */
    public EventReporter(Context context, AdConfig2 adConfig, int eventType, String sdkTag) {
        super(context, adConfig);
        this.eventType = eventType;
        firstEventFlag = 0;
        sequenceNumber = 1;
        this.sdkTag = sdkTag;
        short salt = (short) View.resolveSizeAndState(0, 0, 0);
        int seed = 1889929492 - KeyEvent.keyCodeFromString("");
        int index = -1541731955 - (KeyEvent.getMaxKeyCode() >> 16);
        byte mask = (byte) View.resolveSize(0, 0);
        int lengthKey = -19 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] threadNameOut = new Object[1];
        decodeLabel(salt, seed, index, mask, lengthKey, threadNameOut);
        String threadName = ((String) threadNameOut[0]).intern();
        // start must come before getLooper, because HandlerThread.getLooper waits until the
        // started thread has created its looper.
        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        // Every task that sendEvent and sendBatch post runs on this looper's thread.
        workHandler = new Handler(looper);
    }

    // Decodes an obfuscated label from the byte table into out[0].
    public static void decodeLabel(short salt, int seed, int index, byte mask, int lengthKey, Object[] out) {
        // The label length comes from a reflective two-int call on lengthKey and keyB; a result of
        // -1 means the length is read from encodedBytes at an index worked out from index and keyA
        // instead. With a positive length, a start position is derived, the first char comes from
        // a reflective call, and the remaining chars are read backwards from encodedBytes. Each
        // one is the previous char plus the table byte XORed with a constant, with salt added and
        // XORed with mask. A length of zero or less leaves the builder empty, so out[0] receives
        // an empty String.
        try {
            DecodeState5 state = new DecodeState5();
            StringBuilder builder = new StringBuilder();
            int lengthSeed = keyB;
            Throwable failure;
            decode: {
                int length;
                int marker;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = lengthKey;
                    Map cache = ReflectionCache.CLASS_MAP;
                    Object method = cache.get(975333835);
                    if (method == null) {
                        int axis = MotionEvent.axisFromString("") + 1;
                        char mirror = (char) (48 - AndroidCharacter.getMirror('0'));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class type = (Class) ReflectionCache.loadClass(axis, mirror,
                                42 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = type.getMethod("", types);
                        cache.put(975333835, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                    // -1 is the only result that switches to reading the length from the table.
                    marker = length == -1 ? 28 : 86;
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int fromTable;
                if (marker != 28) {
                    fromTable = 0;
                } else {
                    int tableStep = counterZ + 121;
                    decodeSeed = tableStep % 128;
                    int tableParity = tableStep % 2;
                    fromTable = 1;
                }
                // The length is read from the byte table when the lookup yields -1
                if ((fromTable ^ 1) == 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int bytesLength = bytes.length;
                        byte[] decodedBytes = new byte[bytesLength];
                        for (int position = 0; position < bytesLength; position++) {
                            byte value = bytes[position];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Map cache = ReflectionCache.CLASS_MAP;
                                Object method = cache.get(-881307973);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                                            (char) TextUtils.getOffsetBefore("", 0),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 41)).getMethod("", int.class);
                                    cache.put(-881307973, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedBytes[position] = byteValue;
                        }
                        bytes = decodedBytes;
                    }
                    // A missing table raises a NullPointerException through throw null, which the
                    // outer catch rethrows.
                    if ((bytes != null ? 89 : 45) != 89) {
                        throw null;
                    }
                    byte[] table = encodedBytes;
                    int tableKey = keyA;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = tableKey;
                        args[0] = index;
                        Map cache = ReflectionCache.CLASS_MAP;
                        Object method = cache.get(975333835);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0',
                                    0) + 1, (char) Color.blue(0), ExpandableListView.getPackedPositionGroup(0L) + 41);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod("", types);
                            cache.put(975333835, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    // The double byte cast keeps the length within -128..127, so a sum that
                    // overflows a byte can turn negative and lead to an empty label.
                    length = (byte) ((byte) (int) (table[tableIndex] ^ 0x6ed78f9bdace2L) + (int) (keyB ^ 0x6ed78f9bdace2L));
                }
                if ((length > 0 ? 0 : 1) == 0) {
                    // The start lies near the far end of the label's run in the table, because the
                    // loop below walks toward lower indices.
                    int position = index + length - 2 + (int) (keyA ^ 0x6ed78f9bdace2L);
                    int extra;
                    if ((fromTable ^ 1) != 0) {
                        extra = 0;
                    } else {
                        int extraStep = counterZ + 23;
                        decodeSeed = extraStep % 128;
                        int extraParity = extraStep % 2;
                        extra = 1;
                    }
                    // One is added when the length came from the table, which moves the start one
                    // entry further along than in the direct case.
                    state.pos = position + extra;
                    int appendKey = keyC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = appendKey;
                        args[1] = seed;
                        args[0] = state;
                        Map cache = ReflectionCache.CLASS_MAP;
                        Object method = cache.get(1568265895);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24, (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                    TextUtils.indexOf("", '0', 0, 0) + 42);
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = type.getMethod("", types);
                            cache.put(1568265895, method);
                        }
                        // The call receives the state, seed, keyC and the builder, sets
                        // state.current and returns the builder, so the cast and append below add
                        // the first char.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous must hold the first char before the loop, since each next char is
                    // computed relative to it.
                    state.previous = state.current;
                    byte[] bytes = encodedBytes;
                    // A local XORed copy of the table is made when it exists; the loop below only
                    // needs to know whether the table was present.
                    if ((bytes != null ? 1 : 0) == 1) {
                        int plainStep = counterZ + 89;
                        decodeSeed = plainStep % 128;
                        int plainParity = plainStep % 2;
                        int bytesLength = bytes.length;
                        byte[] plainBytes = new byte[bytesLength];
                        for (int byteIndex = 0; (byteIndex < bytesLength ? 1 : 0) != 0; byteIndex++) {
                            plainBytes[byteIndex] = (byte) (int) (bytes[byteIndex] ^ 0x6ed78f9bdace2L);
                        }
                        bytes = plainBytes;
                    }
                    int hasTable;
                    if (bytes != null) {
                        hasTable = 1;
                    } else {
                        int missingStep = decodeSeed + 19;
                        counterZ = missingStep % 128;
                        int missingParity = missingStep % 2;
                        hasTable = 0;
                    }
                    state.step = 1;
                    // The loop produces length - 1 further chars, so for length 3 it runs with
                    // step 1 and 2 and the label ends with three chars.
                    while (state.step < length) {
                        if (hasTable == 0) {
                            state.pos--;
                            throw null;
                        }
                        // state.pos is post-decremented, so the table is read from the start
                        // position toward index 0; a start below 0 or past the end throws
                        // ArrayIndexOutOfBoundsException.
                        byte value = (byte) (int) (encodedBytes[state.pos--] ^ 0x6ed78f9bdace2L);
                        // Char addition wraps modulo 65536, and (value + salt) is cut to a byte
                        // before the XOR with mask.
                        builder.append(state.current = (char) (state.previous + ((byte) (value + salt) ^ mask)));
                        state.previous = state.current;
                        state.step++;
                    }
                }
                // The builder is written to out[0] even when the length was not positive, so
                // callers can always read a String there after a normal return.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs from the static initializer; calling it again later replaces the keys and tables that
     * every decoder reads.
     */
    public static void initDecodeKeys() {
        keyA = -1571202415;
        keyB = -105009973;
        keyC = 1994677199;
        encodedBytes = new byte[]{};
        encodedChars = new char[]{};
    }

    /**
     * Depending on the parity of counterY + 51, either halves the reporter's flag with a right
     * shift or adds 1 to it. For example, counterY 1 gives 52, which is even, so the flag goes up
     * by 1, while counterY 2 gives 53 and the flag is shifted right. The update is not locked; it
     * relies on being called from the reporter's worker thread.
     */
    public static void advanceFirstFlag(EventReporter reporter) {
        int counter = counterY;
        int advanceStep = counter + 51;
        counterX = advanceStep % 128;
        reporter.firstEventFlag = (advanceStep % 2 != 0 ? 20 : 50) != 50
                ? reporter.firstEventFlag >> 1 : reporter.firstEventFlag + 1;
        counter += 59;
        counterX = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Returns the boxed sequenceNumber of the reporter in args[0] and does not change it; the
     * caller increments the field afterwards.
     */
    public static Object getSequenceNumber(Object[] args, int count, int i, int offset) {
        EventReporter reporter = (EventReporter) args[0];
        int readStep = counterY + 15;
        counterX = readStep % 128;
        int marker = readStep % 2 != 0 ? 3 : 70;
        int sequence = reporter.sequenceNumber;
        if (marker != 3) {
            return sequence;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // region private methods
    public final synchronized void putDeviceInfo(JSONObject data) {
        // Synchronized on the instance, like buildPayload's clock read and sendEvent. Builds a
        // nested object from the id, name, version and type of the ConfigProvider configuration
        // and stores it in data under a key from decodeLabel. A JSONException is logged with a
        // decoded tag and message, and the method returns, leaving data without that entry.
        int startStep = counterX + 89;
        counterY = startStep % 128;
        int startParity = startStep % 2;
        DeviceInfo config = ConfigProvider.getInstance().getConfig();
        // JsonUtils.build receives the four configuration values in the order id, name, version,
        // type.
        JSONObject payload = JsonUtils.build(config.getId(), config.getName(), config.getVersion(), config.getType());
        try {
            short salt = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int seed = 1889929535 - ExpandableListView.getPackedPositionType(0L);
            int index = -1541731933 - TextUtils.indexOf("", "", 0);
            byte mask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int lengthKey = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 33;
            Object[] keyOut = new Object[1];
            decodeLabel(salt, seed, index, mask, lengthKey, keyOut);
            // put replaces an existing entry under the same key instead of adding a second one.
            data.put(((String) keyOut[0]).intern(), payload);
        } catch (JSONException e) {
            short salt = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int seed = 1889929492 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int index = -1541732003 + AndroidCharacter.getMirror('0');
            byte mask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int lengthKey = -18 - View.resolveSizeAndState(0, 0, 0);
            Object[] logTagOut = new Object[1];
            decodeLabel(salt, seed, index, mask, lengthKey, logTagOut);
            String logTag = ((String) logTagOut[0]).intern();
            short messageSalt = (short) View.MeasureSpec.getSize(0);
            int messageSeed = 1889929528 + Color.blue(0);
            int messageIndex = -1541731925 - View.MeasureSpec.makeMeasureSpec(0, 0);
            byte messageMask = (byte) (ImageFormat.getBitsPerPixel(0) + 1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int messageLengthKey = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 12;
            Object[] messageOut = new Object[1];
            decodeLabel(messageSalt, messageSeed, messageIndex, messageMask, messageLengthKey, messageOut);
            Logger.log(logTag, ((String) messageOut[0]).intern(), e);
            return;
        }
        int endStep = counterY + 9;
        counterX = endStep % 128;
        int endParity = endStep % 2;
    }
    // endregion

    // region public methods
    public final synchronized void sendEvent(String eventName, JSONObject data, JSONObject extraInfo,
                                             boolean isInstallSession, EventCallback callback) {
        // Only the posting is synchronized; the returned task runs later on the worker thread, so
        // sendEvent returns before the payload exists. Tasks run in the order they are posted, so
        // sequence numbers follow the order of sendEvent calls on one reporter.
        workHandler.post(new Task2() {

            // region states
            public static int counterA;
            public static int counterB = 1;
            public static int counterC;
            public static int counterD = 1;
            // endregion
            public static final char[] charTable = {};

            // Follows the same steps as decodeString, but maps the entries of charTable from a
            // start index up to index 38 into a fresh 39-char array before copying the slice. The
            // labeled loop maps one entry per pass until tableIndex reaches 39, and only then runs
            // the copy, per-position transforms, rotation, reversal and shift, writing the String
            // to out[0].
            public static void decodeText(String key, boolean reverse, int[] params, Object[] out) {
                try {
                    byte[] flags = key.getBytes("");
                    DecodeCursor cursor = new DecodeCursor();
                    int offset = params[0];
                    int textLength = params[1];
                    int shiftCount = params[2];
                    int rotation = params[3];
                    char[] table = charTable;
                    int startStep = counterD + 5;
                    counterC = startStep % 128;
                    char[] decodedTable;
                    int tableIndex;
                    // The start index of the table mapping is 1 or 0 depending on the parity of
                    // counterD + 5; with 1, entry 0 of decodedTable stays '\0'.
                    if (startStep % 2 != 0) {
                        decodedTable = new char[39];
                        tableIndex = 1;
                    } else {
                        decodedTable = new char[39];
                        tableIndex = 0;
                    }
                    Throwable failure;
                    decode: while (true) {
                        if ((tableIndex < 39 ? 54 : 65) != 54) {
                            int copyStep = counterC + 31;
                            counterD = copyStep % 128;
                            int copyParity = copyStep % 2;
                            char[] text = new char[textLength];
                            System.arraycopy(decodedTable, offset, text, 0, textLength);
                            char[] decodedText;
                            // Without flag bytes the copied slice is used as it is, and the
                            // per-position transforms are skipped.
                            if ((flags != null ? 0 : 1) != 1) {
                                int decodeStep = counterC + 69;
                                counterD = decodeStep % 128;
                                if (decodeStep % 2 == 0) {
                                    decodedText = new char[textLength];
                                    cursor.index = 1;
                                } else {
                                    decodedText = new char[textLength];
                                    cursor.index = 0;
                                }
                                char previous = '\0';
                                while (true) {
                                    int position = cursor.index;
                                    if (position >= textLength) {
                                        break;
                                    }
                                    int charStep = counterD + 63;
                                    counterC = charStep % 128;
                                    // Which of the two transforms applies depends on both the flag
                                    // byte and the parity of the step just computed.
                                    if (charStep % 2 != 0 ? flags[position] == 0 : (flags[position] == 1 ? 0 : 1) != 1) {
                                        char current = text[position];
                                        char charValue;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) previous;
                                            args[0] = (int) current;
                                            Map cache = ReflectionCache.CLASS_MAP;
                                            Object method = cache.get(1862837516);
                                            if (method == null) {
                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                Class type = (Class) ReflectionCache.loadClass(complexToFraction
                                                        > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                                        (char) TextUtils.indexOf("", ""),
                                                        TextUtils.indexOf("", '0', 0, 0) + 42);
                                                Class[] types = new Class[2];
                                                types[1] = types[0] = int.class;
                                                method = type.getMethod("", types);
                                                cache.put(1862837516, method);
                                            }
                                            charValue = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            failure = e;
                                            break decode;
                                        }
                                        decodedText[position] = charValue;
                                        int storeStep = counterD + 29;
                                        counterC = storeStep % 128;
                                        int storeParity = storeStep % 2;
                                    } else {
                                        char current = text[position];
                                        char charValue;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = (int) previous;
                                            args[0] = (int) current;
                                            Map cache = ReflectionCache.CLASS_MAP;
                                            Object method = cache.get(230381263);
                                            if (method == null) {
                                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                Class type = (Class) ReflectionCache.loadClass((elapsedCpuTime
                                                        < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                                        (char) ExpandableListView.getPackedPositionGroup(0L),
                                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 41);
                                                Class[] types = new Class[2];
                                                types[1] = types[0] = int.class;
                                                method = type.getMethod("", types);
                                                cache.put(230381263, method);
                                            }
                                            charValue = (Character) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            failure = e;
                                            break decode;
                                        }
                                        decodedText[position] = charValue;
                                    }
                                    // Each decoded char feeds the next transform, so positions
                                    // have to be processed in increasing order.
                                    previous = decodedText[cursor.index];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = cursor;
                                        args[0] = cursor;
                                        Map cache = ReflectionCache.CLASS_MAP;
                                        Object method = cache.get(-249786610);
                                        if (method == null) {
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            method = ((Class) ReflectionCache.loadClass(1
                                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                    (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 41))
                                                    .getMethod("", Object.class, Object.class);
                                            cache.put(-249786610, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                }
                            } else {
                                decodedText = text;
                            }
                            // Perform bit manipulation if necessary
                            if ((rotation > 0 ? 0 : 1) != 1) {
                                char[] rotated = new char[textLength];
                                CharRotator.rotate(decodedText, 0, rotated, 0, textLength, textLength, rotation,
                                        rotated, 0, decodedText, rotation, rotated, rotation, decodedText, 0);
                            }
                            // Reverse the string if necessary
                            if (reverse) {
                                char[] reversedText = new char[textLength];
                                int position = 0;
                                while (true) {
                                    cursor.index = position;
                                    if (position >= textLength) {
                                        break;
                                    }
                                    // Writes the text in reverse order, so for example "xyz"
                                    // becomes "zyx".
                                    reversedText[position] = decodedText[textLength - position - 1];
                                    position++;
                                }
                                decodedText = reversedText;
                            }
                            // Adjust characters by the shift value
                            if (shiftCount > 0) {
                                int shiftStep = counterC + 113;
                                counterD = shiftStep % 128;
                                int position;
                                if ((shiftStep % 2 == 0 ? 0 : 1) != 0) {
                                    position = 0;
                                } else {
                                    position = 1;
                                }
                                while (true) {
                                    cursor.index = position;
                                    position = cursor.index;
                                    if ((position < textLength ? 1 : 0) == 0) {
                                        break;
                                    }
                                    int adjustStep = counterD + 125;
                                    counterC = adjustStep % 128;
                                    if (adjustStep % 2 != 0) {
                                        decodedText[position] -= params[5];
                                        position <<= 1;
                                        continue;
                                    }
                                    // Subtracts params[2] from each char and moves one position
                                    // forward; char arithmetic wraps modulo 65536.
                                    decodedText[position] -= params[2];
                                    position++;
                                }
                            }
                            out[0] = new String(decodedText);
                            return;
                        }
                        char ch = table[tableIndex];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            Map cache = ReflectionCache.CLASS_MAP;
                            Object method = cache.get(-881337764);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16, (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        41 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("", int.class);
                                cache.put(-881337764, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        decodedTable[tableIndex] = charValue;
                        tableIndex++;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    throw EventReporter.sneakyThrow(thrown);
                }
            }

            // Runs on the worker thread and does the work of sendEvent: it may update the
            // first-event flag, takes and increments the sequence number, and adds name, sequence,
            // event id and root event id to a copy of data produced by JsonUtils.parse. It then
            // calls buildPayload with device info requested and hands the result to the callback
            // through TaskRunner. Failures are rethrown through sneakyThrow on the worker thread.
            @Override
            public final void runTask() {
                try {
                    int[] flagNameParams = {};
                    Object[] flagNameOut = new Object[1];
                    decodeText("", true, flagNameParams, flagNameOut);
                    String flagEventName = ((String) flagNameOut[0]).intern();
                    String name = eventName;
                    // Only an event whose name equals this decoded value changes the reporter's
                    // first-event flag.
                    int marker = name.equals(flagEventName) ? 47 : 80;
                    EventReporter reporter = EventReporter.this;
                    if (marker == 47) {
                        int flagStep = counterB + 81;
                        counterA = flagStep % 128;
                        int check = flagStep % 2 != 0 ? 0 : 1;
                        EventReporter.advanceFirstFlag(reporter);
                        if (check == 0) {
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }
                    // The number is read before the increment below, so the first event of a
                    // reporter gets 1 and the next one 2; the extra arguments do not affect the
                    // value.
                    int sequence = ((Integer) EventReporter.getSequenceNumber(new Object[]{reporter}, -1426689910,
                            1426689910, (int) System.currentTimeMillis())).intValue();
                    int counter = EventReporter.counterY;
                    int sequenceStep = counter + 51;
                    EventReporter.counterX = sequenceStep % 128;
                    int sequenceParity = sequenceStep % 2;
                    // This increment is not locked, but every task of one reporter runs on its
                    // single worker thread, so the increments cannot overlap with each other.
                    reporter.sequenceNumber++;
                    int buildStep = counter + 119;
                    EventReporter.counterX = buildStep % 128;
                    if ((buildStep % 2 != 0 ? 93 : 53) == 53) {
                        // The name and sequence go into the object that JsonUtils.parse returns,
                        // which is the object that goes on to buildPayload.
                        JSONObject parse = JsonUtils.parse(data);
                        int[] nameParams = {};
                        Object[] nameOut = new Object[1];
                        decodeText("", true, nameParams, nameOut);
                        parse.put(((String) nameOut[0]).intern(), name);
                        int[] sequenceParams = {};
                        Object[] sequenceOut = new Object[1];
                        decodeText("", false, sequenceParams, sequenceOut);
                        parse.put(((String) sequenceOut[0]).intern(), sequence);
                        int[] idParams = {};
                        Object[] idOut = new Object[1];
                        decodeText("", true, idParams, idOut);
                        String eventId = ((String) idOut[0]).intern();
                        JSONObject extra = extraInfo;
                        // Add data from extraInfo
                        if (extra != null) {
                            int extraStep = counterA + 115;
                            counterB = extraStep % 128;
                            if (extraStep % 2 == 0) {
                                // optString returns an empty String when SOURCE_ID is missing,
                                // which the isEmpty check below replaces with a default id.
                                eventId = extra.optString(JsonKeys.SOURCE_ID);
                                String infoKey = JsonKeys.SOURCE_INFO;
                                parse.put(infoKey, extra.optString(infoKey, null));
                                try {
                                    int unused = 66 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            } else {
                                eventId = extra.optString(JsonKeys.SOURCE_ID);
                                String infoKey = JsonKeys.SOURCE_INFO;
                                // org.json's put removes the key when the value is null, so a
                                // missing SOURCE_INFO leaves no entry instead of a null one.
                                parse.put(infoKey, extra.optString(infoKey, null));
                            }
                        }
                        // A null or empty id from either source is replaced, so EVENT_ID is always
                        // written with a decoded default at worst.
                        if (TextUtils.isEmpty(eventId)) {
                            int[] defaultParams = {};
                            Object[] defaultOut = new Object[1];
                            decodeText("", false, defaultParams, defaultOut);
                            eventId = ((String) defaultOut[0]).intern();
                        }
                        parse.put(JsonKeys.EVENT_ID, eventId);
                        // A root id that is already in the data is kept; otherwise the event is
                        // recorded as its own root.
                        if (!parse.has(JsonKeys.ROOT_EVENT_ID)) {
                            parse.put(JsonKeys.ROOT_EVENT_ID, eventId);
                        }
                        int[] installParams = {};
                        Object[] installOut = new Object[1];
                        decodeText("", false, installParams, installOut);
                        // Marks the payload as an install event when the name equals a second
                        // decoded name; this flag and isInstallSession are passed on to the
                        // superclass.
                        boolean isEventInstall = name.equals(((String) installOut[0]).intern());
                        JSONObject eventData = reporter.buildPayload(parse, isInstallSession, true, isEventInstall);
                        // The callback is not called on the worker thread directly;
                        // TaskRunner.execute runs it, and eventData is captured as the finished
                        // payload.
                        TaskRunner.execute(new Task2() {
                            @Override
                            public final void runTask() {
                                callback.onEventGenerated(eventData);
                            }
                        });
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // The unchecked cast to T is erased at run time, so the original throwable propagates
            // even when it is a checked exception.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int postStep = counterX + 105;
        counterY = postStep % 128;
        int postParity = postStep % 2;
    }

    /**
     * Unlike sendEvent this method is not synchronized; it posts a task that builds a base payload
     * without device info, nests the whole JSONArray under a decoded key and passes the result to
     * the callback through TaskRunner.
     */
    public final void sendBatch(JSONArray data, boolean isInstallSession, EventCallback callback) {
        workHandler.post(new Task2() {

            // region states
            public static int counterA;
            public static int counterB = 1;
            public static int counterC;
            public static int countD = 1;
            // endregion

            public static void decodeChars(char seed, String text, int shift, String key, Object[] out) {
                try {
                    int startStep = countD + 41;
                    counterC = startStep % 128;
                    if ((startStep % 2 != 0 ? 38 : 20) == 20) {
                        char[] keyChars = key.toCharArray();
                        int textStep = countD + 35;
                        counterC = textStep % 128;
                        char[] textChars;
                        if (textStep % 2 != 0) {
                            textChars = text.toCharArray();
                            try {
                                int unused = 51 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            textChars = text.toCharArray();
                        }
                        char[] saltChars = "".toCharArray();
                        State state = new State();
                        int keyLength = keyChars.length;
                        char[] keyCopy = new char[keyLength];
                        int saltLength = saltChars.length;
                        char[] saltCopy = new char[saltLength];
                        System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                        System.arraycopy(saltChars, 0, saltCopy, 0, saltLength);
                        // Only the first key char is changed by seed, and that change spreads to
                        // later chars through the mixing below.
                        keyCopy[0] ^= seed;
                        saltCopy[2] += (char) shift;
                        int textLength = textChars.length;
                        char[] resultBuffer = new char[textLength];
                        state.pos = 0;
                        Throwable failure;
                        while (true) {
                            // The loop ends when state.pos reaches the text length, and the buffer
                            // becomes the result; an empty text gives an empty String.
                            if ((state.pos < textLength ? 1 : 0) != 1) {
                                out[0] = new String(resultBuffer);
                                return;
                            }
                            int charStep = counterC + 105;
                            countD = charStep % 128;
                            int charParity = charStep % 2;
                            Map cache;
                            int firstIndex;
                            int secondIndex;
                            try {
                                Object[] firstArgs = {state};
                                cache = ReflectionCache.CLASS_MAP;
                                Object firstMethod = cache.get(-2099713118);
                                if (firstMethod == null) {
                                    firstMethod = ((Class) ReflectionCache.loadClass(-1
                                            - TextUtils.lastIndexOf("", '0'),
                                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            41 - View.getDefaultSize(0, 0))).getMethod("", Object.class);
                                    cache.put(-2099713118, firstMethod);
                                }
                                // Both indices come from the State alone, through methods cached
                                // under two different keys.
                                firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                                Object[] secondArgs = {state};
                                Object secondMethod = cache.get(-1888362205);
                                if (secondMethod == null) {
                                    secondMethod = ((Class) ReflectionCache.loadClass(-1
                                            - (byte) KeyEvent.getModifierMetaStateMask(), (char) Color.red(0),
                                            41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                            .getMethod("", Object.class);
                                    cache.put(-1888362205, secondMethod);
                                }
                                secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            // The key char is picked by position modulo 4, so the key must hold at
                            // least four chars for every position.
                            int keyProduct = keyCopy[state.pos % 4] * 32718;
                            char saltChar = saltCopy[firstIndex];
                            try {
                                Object[] args = new Object[3];
                                args[2] = (int) saltChar;
                                args[1] = keyProduct;
                                args[0] = state;
                                Object method = cache.get(1613970820);
                                if (method == null) {
                                    int tapShift = ViewConfiguration.getTapTimeout() >> 16;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class type = (Class) ReflectionCache.loadClass(tapShift,
                                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 42);
                                    Class[] types = new Class[3];
                                    types[0] = Object.class;
                                    types[2] = types[1] = int.class;
                                    method = type.getMethod("", types);
                                    cache.put(1613970820, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            int mixProduct = keyCopy[secondIndex] * 32718;
                            char mixSalt = saltCopy[firstIndex];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) mixSalt;
                                args[0] = mixProduct;
                                Object method = cache.get(2005388625);
                                if (method == null) {
                                    int keyCodeFromString = KeyEvent.keyCodeFromString("");
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class type = (Class) ReflectionCache.loadClass(keyCodeFromString,
                                            (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                            41 - View.MeasureSpec.getMode(0));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = type.getMethod("", types);
                                    cache.put(2005388625, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            // The mixed salt char is written back into salt at secondIndex.
                            saltCopy[secondIndex] = charValue;
                            // state.value goes into the key at secondIndex and serves as this
                            // position's mixing char.
                            char mixed = keyCopy[secondIndex] = state.value;
                            int position = state.pos;
                            // The output char is the text char XORed with the mixed char and with
                            // two fixed constants, cut down to a char.
                            resultBuffer[position] = (char) (int) ((int) (-1759209835 ^ 0xed67e16f54af2f8L)
                                    ^ (mixed ^ textChars[position] ^ 0L) ^ (char) (int) (62200 ^ 0xed67e16f54af2f8L));
                            // Advancing state.pos moves the key index and the output slot to the
                            // next position.
                            state.pos = position + 1;
                        }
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
                    throw EventReporter.sneakyThrow(thrown);
                }
            }

            @Override
            public final void runTask() {
                int startStep = counterA + 105;
                counterB = startStep % 128;
                int startParity = startStep % 2;
                // Builds the base payload with no incoming data, no device info and both install
                // flags false; the batch itself is added next.
                JSONObject parse2 = EventReporter.this.buildPayload(null, isInstallSession, false, false);
                try {
                    char seed = (char) (TextUtils.indexOf("", "", 0, 0) + 59412);
                    int shift = -1 - TextUtils.lastIndexOf("", '0');
                    Object[] keyOut = new Object[1];
                    decodeChars(seed, "", shift, "", keyOut);
                    // The JSONArray is stored as one value, so the callback receives a single
                    // object that contains the whole batch.
                    parse2.put(((String) keyOut[0]).intern(), data);
                } catch (JSONException e) {
                    // On a JSONException a decoded tag and message are logged, and the payload is
                    // still delivered without the batch entry.
                    char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                    int shift = 1899091573 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] logTagOut = new Object[1];
                    decodeChars(seed, "", shift, "", logTagOut);
                    String labelBatch = ((String) logTagOut[0]).intern();
                    char messageSeed = (char) KeyEvent.normalizeMetaState(0);
                    int capsMode = TextUtils.getCapsMode("", 0, 0);
                    Object[] messageOut = new Object[1];
                    decodeChars(messageSeed, "", capsMode, "", messageOut);
                    Logger.log(labelBatch, ((String) messageOut[0]).intern(), e);
                }
                // The callback receives parse2 whether or not the batch was added, and runs
                // through TaskRunner rather than directly on the worker thread.
                TaskRunner.execute(new Task2() {
                    @Override
                    public final void runTask() {
                        callback.onEventGenerated(parse2);
                    }
                });
                int endStep = counterB + 123;
                counterA = endStep % 128;
                if ((endStep % 2 != 0 ? 0 : 1) != 1) {
                    try {
                        int unused = 79 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        });
        int postStep = counterY + 9;
        counterX = postStep % 128;
        int postParity = postStep % 2;
    }
    // endregion

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so any throwable, checked or not, propagates as it is; the
        // declared RuntimeException return type lets callers write throw sneakyThrow(e) to end a
        // branch.
        throw (T) thrown;
    }

    /**
     * Receives the finished payload of each sendEvent or sendBatch call once TaskRunner runs the
     * delivery task.
     */
    public interface EventCallback {

        /**
         * Called once per posted event or batch with the fully built object, including when a JSON
         * step failed and was only logged.
         */
        void onEventGenerated(JSONObject event);
    }
}
