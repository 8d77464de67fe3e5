/*
 * Loads up to count stored event records from the WebBridge and turns each JSON record into an
 * Event. It then hands the list to a JsonUtils.EventsCallback through TaskExecutor.
 * JsonUtils.dispatch posts this task on WebBridge.handler() when JsonUtils.loadEvents is called.
 * runSafely gets the storage key from dispatch's key branch, which puts the owner's bridge prefix
 * in front of a name built by decode. A record that fails to parse is reported through Logger and
 * skipped, so one bad record does not end the load. onError answers the same callback with an
 * empty list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class EventLoadTask extends Task {
    /**
     * Static counters that decode steps mod 128; the parity of a step picks which formula sets the
     * start position.
     */
    public static int handler;
    public static int Dispatcher = 1;
    /**
     * Byte table read by decode; every entry is XORed with a long constant and cut to a byte
     * before use.
     */
    public static final byte[] json = {};
    public final JsonUtils jsonUtils;
    /**
     * Upper bound on records, passed straight to WebBridge.readEvents.
     */
    public final int count;
    /**
     * Gets the result list from runSafely, or an empty list from onError; both deliver it from a
     * TaskExecutor task.
     */
    public final JsonUtils.EventsCallback eventsCallback;

    @Override
    public final void runSafely() {
        // Captured by the final TaskExecutor task, so nothing may add to it once that task is
        // posted.
        ArrayList events = new ArrayList<>();
        JsonUtils owner = jsonUtils;
        WebBridge target = JsonUtils.getDispatcher(owner);
        // Each seed comes from an Android call on zero or empty arguments; for example
        // PointF.length(0, 0) is 0, so the sign term in initSeed is 0 and the seed is the bare
        // constant.
        short addend = (short) View.combineMeasuredStates(0, 0);
        float zeroLength = PointF.length(0.0F, 0.0F);
        int initSeed = -1023373728 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
        int startSeed = 391977961 + TextUtils.indexOf("", '0');
        byte xorKey = (byte) (52 - (KeyEvent.getMaxKeyCode() >> 16));
        int lengthSeed = -9 - ImageFormat.getBitsPerPixel(0);
        Object[] out;
        Object[] outRef = out = new Object[1];
        // decode writes its string into out[0]; outRef is the same array, read on the next line.
        decode(addend, initSeed, startSeed, xorKey, lengthSeed, out);
        // first + second here is 1, so dispatch takes its key branch and returns owner.bridge
        // followed by the decoded name. readEvents answers with a Map, and only its values, the
        // raw JSON records, are used.
        for (String record : target.readEvents((String) JsonUtils.dispatch(new Object[]{owner, ((String) outRef[0]).intern()}, -1744721318, 1744721319,
                (int) System.currentTimeMillis()), count).values()) {
            try {
                // A record that is not valid JSON throws here and lands in the catch, which logs
                // it and goes on to the next record.
                JSONObject object = new JSONObject(record);
                short dataAddend = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
                int dataInit = -1040150874 - Color.rgb(0, 0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int dataStart = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 391977960;
                byte dataXor = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 123);
                int dataLength = KeyEvent.keyCodeFromString("") - 8;
                Object[] dataOut = new Object[1];
                decode(dataAddend, dataInit, dataStart, dataXor, dataLength, dataOut);
                // getJSONObject throws when the decoded field is missing or is not an object, so
                // such records are skipped instead of becoming events with no data.
                JSONObject data = object.getJSONObject(((String) dataOut[0]).intern());
                short idAddend = (short) TextUtils.indexOf("", "", 0);
                int idInit = -1023373653 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int idStart = 391977969 - Color.red(0);
                byte idXor = (byte) (Color.rgb(0, 0, 0) + 16777114);
                int idLength = -8 - KeyEvent.getDeadChar(0, 0);
                Object[] idOut = new Object[1];
                decode(idAddend, idInit, idStart, idXor, idLength, idOut);
                // optString returns an empty string rather than throwing when the id field is
                // absent, so a record with data but no id still becomes an Event.
                String id = object.optString(((String) idOut[0]).intern());
                events.add(new Event(id, data));
            } catch (Exception error) {
                // The error path builds the owner's tag, decodes a method name and a message, and
                // reports them with the raw record text so the failing record shows up in the log.
                String tag = JsonUtils.buildTag(owner);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                short methodAddend = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int methodInit = -1023373703 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int methodStart = (ViewConfiguration.getFadingEdgeLength() >> 16) + 391977973;
                float complexToFloat = TypedValue.complexToFloat(0);
                byte methodXor = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 94);
                float complexToFloatAgain = TypedValue.complexToFloat(0);
                int methodLength = -8 - (complexToFloatAgain > 0.0F ? 1 : complexToFloatAgain == 0.0F ? 0 : -1);
                Object[] methodOut = new Object[1];
                decode(methodAddend, methodInit, methodStart, methodXor, methodLength, methodOut);
                String method = ((String) methodOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                short messageAddend = (short) (-1 - TextUtils.lastIndexOf("", '0', 0));
                int messageInit = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1023373703;
                int messageStart = 391977984 - MotionEvent.axisFromString("");
                byte messageXor = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 21);
                int messageLength = View.resolveSize(0, 0) - 8;
                Object[] messageOut = new Object[1];
                decode(messageAddend, messageInit, messageStart, messageXor, messageLength, messageOut);
                // Join.Suffixes.build merges the decoded message, the empty builder and the
                // failing record into the text that is reported.
                Logger.reportError(tag, method, Join.Suffixes.build((String) messageOut[0], builder, record), true);
            }
        }
        // Delivery moves to TaskExecutor, off the WebBridge handler thread that runs this task.
        TaskExecutor.execute(new Task() {
            @Override
            public final void runSafely() {
                EventLoadTask.this.eventsCallback.onEvents((List) events);
            }
        });
    }

    /**
     * Created by JsonUtils.dispatch for each loadEvents call; the owner supplies the WebBridge,
     * the key prefix and the log tag.
     */
    public EventLoadTask(JsonUtils jsonUtils, int count, JsonUtils.EventsCallback eventsCallback) {
        this.jsonUtils = jsonUtils;
        this.count = count;
        this.eventsCallback = eventsCallback;
    }

    // Decodes an obfuscated string from the byte table and stores the result in out[0].
    public static void decode(short addend, int initSeed, int startSeed, byte xorKey, int lengthSeed, Object[] out) {
        try {
            ByteDecodeState state = new ByteDecodeState();
            StringBuilder builder = new StringBuilder();
            Throwable failure;
            block: {
                int length;
                int flag;
                try {
                    // A reflected helper first derives the length from lengthSeed; if it returns
                    // -1, flag becomes 1 and the length is read from the byte table instead.
                    Object[] args = new Object[2];
                    args[1] = -105009947;
                    args[0] = lengthSeed;
                    // Each reflected helper is looked up once and cached in
                    // ReflectionCache.methods under a fixed int key. Later calls reuse the cached
                    // Method, so the loadClass arguments matter only on the first lookup for that
                    // key.
                    Map methods = ReflectionCache.methods;
                    Object method = methods.get(975333835);
                    if (method == null) {
                        int classId = ViewConfiguration.getFadingEdgeLength() >> 16;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class helper = (Class) ReflectionCache.loadClass(classId,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                40 - ImageFormat.getBitsPerPixel(0));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = helper.getMethod("", types);
                        methods.put(975333835, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                    if (length == -1) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                } catch (Throwable thrown) {
                    failure = thrown;
                    break block;
                }
                byte[] table = EventLoadTask.json;
                if (flag != 0) {
                    byte[] bytes = new byte[69];
                    for (int index = 0; (index < 69 ? 0 : 1) == 0; index++) {
                        byte value = table[index];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(-881307973);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                        (char) (MotionEvent.axisFromString("") + 1),
                                        41 - View.resolveSizeAndState(0, 0, 0))).getMethod("", int.class);
                                methods.put(-881307973, method);
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break block;
                        }
                        bytes[index] = byteValue;
                    }
                    // Table-length path: the same cached helper turns startSeed into a table
                    // offset, and the length is the byte stored there after the XOR and add.
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = 287262970;
                        args[0] = startSeed;
                        Map methods = ReflectionCache.methods;
                        Object method = methods.get(975333835);
                        if (method == null) {
                            Class helper = (Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    40 - TextUtils.lastIndexOf("", '0', 0));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = helper.getMethod("", types);
                            methods.put(975333835, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break block;
                    }
                    // The result is cut to a byte, so this path gives at most 127 chars, and a
                    // negative byte leaves nothing to decode.
                    length = (byte) ((byte) (int) (table[position] ^ 0x6ed78f9bdace2L)
                            + (int) (-105009947 ^ 0x6ed78f9bdace2L));
                }
                // A length of zero or less skips all decoding, and out[0] gets the empty builder's
                // string.
                if (length > 0) {
                    // The counters advance mod 128, and the parity of step selects one of two
                    // formulas for the start position; extra adds 1 when the length came from the
                    // table.
                    int step = Dispatcher + 13;
                    handler = step % 128;
                    int start;
                    int extra;
                    if (step % 2 != 0) {
                        start = (startSeed + length) * 5 << (int) (287262970 + 1949953702079714L);
                        if (flag != 1) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    } else {
                        start = startSeed + length - 2 + (int) (287262970 ^ 0x6ed78f9bdace2L);
                        if (flag == 0) {
                            extra = 0;
                        } else {
                            extra = 1;
                        }
                    }
                    state.position = start + extra;
                    Object initResult;
                    // The reflected init call sets state.current from initSeed and returns the
                    // builder, which then receives that first character.
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = -985473752;
                        args[1] = initSeed;
                        args[0] = state;
                        Map methods = ReflectionCache.methods;
                        Object method = methods.get(1568265895);
                        if (method == null) {
                            int classId = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class helper = (Class) ReflectionCache.loadClass(classId,
                                    (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    - 1), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40);
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = helper.getMethod("", types);
                            methods.put(1568265895, method);
                        }
                        initResult = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break block;
                    }
                    ((StringBuilder) initResult).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = new byte[69];
                    int step2 = handler + 63;
                    Dispatcher = step2 % 128;
                    int parity2 = step2 % 2;
                    for (int index = 0; index < 69; index++) {
                        bytes[index] = (byte) (int) (table[index] ^ 0x6ed78f9bdace2L);
                    }
                    int step3 = handler + 109;
                    Dispatcher = step3 % 128;
                    int parity3 = step3 % 2;
                    // Characters 1 to length-1 come from reading the table backwards from
                    // state.position. Each one is the previous character plus ((byte + addend) XOR
                    // xorKey), so every character depends on all earlier ones. For example,
                    // previous 'a' (97) plus a masked value of 1 gives 'b' (98).
                    state.index = 1;
                    while (state.index < length) {
                        int current = handler;
                        int step4 = current + 41;
                        Dispatcher = step4 % 128;
                        if (step4 % 2 != 0) {
                            current += 121;
                            Dispatcher = current % 128;
                            int parity4 = current % 2;
                            byte value = (byte) (int) (table[state.position--] ^ 0x6ed78f9bdace2L);
                            builder.append(state.current = (char) (state.previous + ((byte) (value + addend) ^ xorKey)));
                            state.previous = state.current;
                            state.index++;
                            continue;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Failures inside a reflected call arrive wrapped; the cause, when present, is
            // rethrown in place of the wrapper so callers see the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            // rethrow$ lets a checked throwable leave this method without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        TaskExecutor.execute(new Task() {
            @Override
            public final void runSafely() {
                EventLoadTask.this.eventsCallback.onEvents(new ArrayList<>());
            }
        });
    }

    /**
     * The cast to T is erased at run time, so the throwable is thrown as it is. The
     * RuntimeException return type only lets callers write throw rethrow$(...) so that the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
