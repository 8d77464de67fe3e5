/*
 * Forwards each generated event payload to a reporting handler and then posts it over HTTP,
 * turning the server's answer into callbacks. onEventGenerated obtains an EventHandler, a
 * UrlProvider and the controller's ClickLoader from the SessionController, picks a base URL from
 * settings according to test mode, and sends the payload with an anonymous ErrorCallback. That
 * callback sorts responses by status code: 2xx acknowledges listener payloads and reports success,
 * 403 re-queues the controller's pending tasks, and other codes are logged. Outcomes reach the
 * stored callback through TaskExecutor. Shared static step counters on SessionController are
 * advanced modulo 128 throughout.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All four fields are final and set once in the constructor, and the nested callbacks read them
 * through EventForwarder.this when a response arrives, which may be long after onEventGenerated
 * has returned.
 */
class EventForwarder implements EventReporter.EventCallback {

    /**
     * Used only on the 2xx path, where it is handed to Logger.log together with the decoded tag
     * and text.
     */
    public final JSONArray trackingUrls;
    /**
     * After a 2xx response, each listener's getPayload() is acknowledged with the controller's
     * session, one call per listener in list order.
     */
    public final List<Event2> listeners;
    /**
     * Receives the final outcome of every send: onResponse for 2xx, onError for transport errors
     * and any other status. It is always reached through TaskExecutor.execute, never called
     * directly from the loader's callback.
     */
    public final ErrorCallback callback;
    /**
     * Supplies the event handler, URL provider, settings, storage and pending task list, and its
     * monitor guards the 403 handling.
     */
    public final SessionController sessionController;

    public EventForwarder(SessionController sessionController, JSONArray trackingUrls, List<Event2> listeners, ErrorCallback callback) {
        this.sessionController = sessionController;
        this.trackingUrls = trackingUrls;
        this.listeners = listeners;
        this.callback = callback;
    }

    @Override
    public void onEventGenerated(JSONObject payload) {
        int enabled = 1;
        Object[] handlerArgs = new Object[1];
        SessionController controller = this.sessionController;
        // The dispatch call receives the controller as its only argument and its result is cast to
        // EventHandler, which gets the payload before any URL is built.
        handlerArgs[0] = controller;
        ((EventHandler) SessionController.dispatch(handlerArgs, 1787627643, -1787627638, (int) System.currentTimeMillis())).tryReport(payload);
        // The parity of stepCounter + 75 selects the path. For example stepCounter 0 gives step
        // 75, stepIndex 75 and odd parity, so branch is 7 and the send runs; stepCounter 1 gives
        // 76, branch 25, and control falls to the throw at the end of the method.
        int step = SessionController.stepCounter + 75;
        SessionController.stepIndex = step % 128;
        int branch = step % 2 == 0 ? 25 : 7;
        // Storage is read before the branch check, so it is captured for the send path regardless
        // of which settings source is used.
        final ClickLoader storage = controller.storage;
        if (branch == 7) {
            // Built from the controller the same way as the EventHandler; its buildUrl turns the
            // chosen base URL into the address the payload is posted to.
            UrlProvider urlProvider = (UrlProvider) SessionController.dispatch(new Object[]{controller}, 1577006461, -1577006460, (int) System.currentTimeMillis());
            int providerStep = SessionController.stepCounter + 39;
            SessionController.stepIndex = providerStep % 128;
            int providerParity = providerStep % 2;
            int modeStep = SessionController.stepCounter + 61;
            SessionController.stepIndex = modeStep % 128;
            int modeParity = modeStep % 2;
            String baseUrl;
            // Outside test mode the base URL comes from getNestedText; in test mode it comes from
            // getNestedString instead.
            if (!SdkConfig.getInstance().isTestMode()) {
                int settingsStep = SessionController.stepIndex + 63;
                SessionController.stepCounter = settingsStep % 128;
                // An odd settingsStep sets check to 0, and that path reads the text and then
                // throws NullPointerException; only an even settingsStep keeps the value and
                // continues.
                int check = settingsStep % 2 != 0 ? 0 : enabled;
                Settings settings = controller.getSettings();
                if (check == 0) {
                    settings.getNestedText();
                    throw null;
                }
                baseUrl = settings.getNestedText();
                int textStep = SessionController.stepIndex + 109;
                SessionController.stepCounter = textStep % 128;
                int textParity = textStep % 2;
            }
            else {
                baseUrl = controller.getSettings().getNestedString();
            }
            int loadStep = SessionController.stepCounter + 61;
            SessionController.stepIndex = loadStep % 128;
            int loadParity = loadStep % 2;
            // The anonymous ErrorCallback below is the only way the result of this request comes
            // back; onError covers transport failure and onResponse covers any HTTP status.
            storage.loadFromJson(urlProvider.buildUrl(baseUrl), payload, new ErrorCallback() {
                // Byte source read by decode; each entry is XORed with a long constant and
                // narrowed to a byte before use.
                public static final byte[] STRING_TABLE = {};

                @Override
                public final void onError(final HttpResponse errorResponse, final String error) {
                    TaskExecutor.execute(new Task2() {
                        @Override
                        public final void run() {
                            EventForwarder.this.callback.onError(errorResponse, error);
                        }
                    });
                }

                @Override
                public final void onResponse(final HttpResponse response) {
                    final int code = response.getResponse().getCode();
                    final String body = response.getResponse().getBody();
                    // Stays true only for the inclusive 200 to 299 range; every other code clears
                    // it and ends in the error task.
                    boolean delivered = true;
                    // Both bounds are inclusive, so 200 and 299 count as success while 300 does
                    // not.
                    if (code >= 200 && code <= 299) {
                        // The two decode calls here take arguments computed from platform calls
                        // plus fixed offsets; the resulting tag and text are logged with the
                        // tracking URLs.
                        short tagShift = (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int tagStart = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 210043152;
                        int tagOffset = KeyEvent.normalizeMetaState(0) - 298898693;
                        byte tagMask = (byte) (android.os.Process.myTid() >> 22);
                        int tagCount = -49 - TextUtils.lastIndexOf("", '0', 0);
                        Object[] tagOut = new Object[1];
                        decode(tagShift, tagStart, tagOffset, tagMask, tagCount, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        short textShift = (short) View.getDefaultSize(0, 0);
                        int textStart = Color.green(0) - 210043145;
                        int textOffset = KeyEvent.keyCodeFromString("") - 298898685;
                        byte textMask = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
                        int textCount = ExpandableListView.getPackedPositionGroup(0L) - 20;
                        Object[] textOut = new Object[1];
                        decode(textShift, textStart, textOffset, textMask, textCount, textOut);
                        Logger.log(tag, ((String) textOut[0]).intern(), EventForwarder.this.trackingUrls);
                    } else {
                        // A 403 does not retry this request; it wraps each pending Callback of the
                        // controller in a TaskWrapper and queues it, then still falls through to
                        // the error report below.
                        if (code == 403) {
                            // Iterating inside the controller's monitor serializes this pass with
                            // any other code that synchronizes on the same controller, so the list
                            // is walked as one step.
                            synchronized (EventForwarder.this.sessionController) {
                                SessionController owner = EventForwarder.this.sessionController;
                                int index = SessionController.stepIndex;
                                int lockStep = index + 91;
                                SessionController.stepCounter = lockStep % 128;
                                int lockParity = lockStep % 2;
                                ArrayList pending = owner.pendingTasks;
                                int listStep = index + 75;
                                SessionController.stepCounter = listStep % 128;
                                int listParity = listStep % 2;
                                // The raw list is iterated as Callback entries; a non-Callback
                                // element would fail the cast at this point.
                                for (Callback task : (ArrayList<Callback>) pending) {
                                    TaskExecutor.execute(new TaskWrapper(task));
                                }
                            }
                        } else {
                            // Any status other than 2xx and 403 is logged: the message is a
                            // decoded prefix followed by the numeric code, joined with a decoded
                            // suffix and the body through Strings.Concat.join.
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            short tagShift = (short) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                            int tagStart = View.resolveSizeAndState(0, 0, 0) - 210043151;
                            int tagOffset = TextUtils.indexOf("", "", 0, 0) - 298898693;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            byte tagMask = (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            int tagCount = View.MeasureSpec.getMode(0) - 48;
                            Object[] tagOut = new Object[1];
                            decode(tagShift, tagStart, tagOffset, tagMask, tagCount, tagOut);
                            String tag = ((String) tagOut[0]).intern();
                            StringBuilder message = new StringBuilder();
                            short textShift = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int textStart = (ViewConfiguration.getWindowTouchSlop() >> 8) - 210043133;
                            int textOffset = -298898650 - android.os.Process.getGidForName("");
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            byte textMask = (byte) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                            int textCount = TextUtils.indexOf("", '0', 0, 0) - 5;
                            Object[] textOut = new Object[1];
                            decode(textShift, textStart, textOffset, textMask, textCount, textOut);
                            StringBuilder withCode = message.append(((String) textOut[0]).intern()).append(code);
                            float complexValue = TypedValue.complexToFloat(0);
                            short suffixShift = (short) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                            int suffixStart = ImageFormat.getBitsPerPixel(0) - 210043183;
                            int suffixOffset = -298898599 - View.getDefaultSize(0, 0);
                            byte suffixMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int suffixCount = -56 - (ViewConfiguration.getTapTimeout() >> 16);
                            Object[] suffixOut = new Object[1];
                            decode(suffixShift, suffixStart, suffixOffset, suffixMask, suffixCount, suffixOut);
                            Logger.dispatch(new Object[]{tag, Strings.Concat.join((String) suffixOut[0], withCode, body)}, -211567472, 211567474,
                                    (int) System.currentTimeMillis());
                        }
                        // Both non-success branches clear the flag, so a 403 ends with an error
                        // callback just like a 500 does.
                        delivered = false;
                    }

                    // On success the method returns right after queueing onResponse, so the error
                    // task below is queued only when delivered is false.
                    if (delivered) {
                        for (Event2 listener : EventForwarder.this.listeners) {
                            // The session is looked up from the controller once per listener, and
                            // each listener's payload is acknowledged in list order before the
                            // success callback is queued.
                            SessionController.getSession(EventForwarder.this.sessionController).acknowledge(listener.getPayload());
                        }
                        TaskExecutor.execute(new Task2() {
                            @Override
                            public final void run() {
                                EventForwarder.this.callback.onResponse(response);
                            }
                        });
                        return;
                    }

                    // Error path: builds a message from a decoded prefix, the status code, a
                    // decoded separator and the body, and passes it with the response to the
                    // stored callback's onError.
                    TaskExecutor.execute(new Task2() {
                        // These counters belong to this task class and are separate from the
                        // SessionController statics updated elsewhere in this file.
                        public static int stepCounter;
                        public static int stepIndex = 1;

                        // Decodes an obfuscated character sequence with the given key into out[0].
                        public static void decodeText(String encoded, int key, Object[] out) {
                            int entryStep = stepCounter + 79;
                            stepIndex = entryStep % 128;
                            int entryParity = entryStep % 2;
                            char[] chars = encoded.toCharArray();
                            CipherCursor cursor = new CipherCursor();
                            cursor.key = key;
                            int length = chars.length;
                            long[] values = new long[length];
                            cursor.index = 0;
                            while (true) {
                                int position = cursor.index;
                                Throwable failure;
                                failed: {
                                    // Once every input character has been read, the second pass
                                    // starts with the cursor reset to zero.
                                    if ((position < chars.length ? 0 : 1) == 1) {
                                        char[] result = new char[length];
                                        cursor.index = 0;
                                        while (true) {
                                            int current = cursor.index;
                                            if ((current < chars.length ? 51 : 13) != 51) {
                                                out[0] = new String(result);
                                                return;
                                            }
                                            int nextStep = stepIndex + 97;
                                            stepCounter = nextStep % 128;
                                            // Both branches copy values[current] into result the
                                            // same way; only the arguments used to resolve the
                                            // method differ on a cache miss.
                                            if ((nextStep % 2 != 0 ? 36 : 59) != 36) {
                                                result[current] = (char) (int) values[current];
                                                try {
                                                    Object[] callArgs = new Object[2];
                                                    callArgs[1] = cursor;
                                                    callArgs[0] = cursor;
                                                    // The resolved Method is stored in
                                                    // ReflectionCache.cache under a fixed integer key,
                                                    // so class loading and getMethod run only on the
                                                    // first call and later calls reuse the cached entry.
                                                    Map cache = ReflectionCache.cache;
                                                    Object method = cache.get(1802873829);
                                                    if (method == null) {
                                                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength()
                                                                >> 16, (char) (48 - AndroidCharacter.getMirror('0')),
                                                                View.resolveSize(0, 0) + 41))
                                                                .getMethod("", Object.class, Object.class);
                                                        cache.put(1802873829, method);
                                                    }
                                                    ((Method) method).invoke(null, callArgs);
                                                } catch (Throwable error) {
                                                    failure = error;
                                                    break;
                                                }
                                            } else {
                                                result[current] = (char) (int) values[current];
                                                try {
                                                    Object[] callArgs = new Object[2];
                                                    callArgs[1] = cursor;
                                                    callArgs[0] = cursor;
                                                    Map cache = ReflectionCache.cache;
                                                    Object method = cache.get(1802873829);
                                                    if (method == null) {
                                                        method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                                                (char) KeyEvent.keyCodeFromString(""),
                                                                40 - TextUtils.lastIndexOf("", '0')))
                                                                .getMethod("", Object.class, Object.class);
                                                        cache.put(1802873829, method);
                                                    }
                                                    ((Method) method).invoke(null, callArgs);
                                                } catch (Throwable error) {
                                                    failure = error;
                                                    break;
                                                }
                                                int trap = 12 / 0;
                                            }
                                        }
                                    } else {
                                        // Nothing in this loop increments cursor.index directly;
                                        // the loop moves forward only through the method invoked
                                        // with the cursor after each value is stored.
                                        int readStep = stepIndex + 59;
                                        stepCounter = readStep % 128;
                                        int readParity = readStep % 2;
                                        char character = chars[position];
                                        Map cache;
                                        long value;
                                        try {
                                            Object[] callArgs = new Object[3];
                                            callArgs[2] = cursor;
                                            callArgs[1] = cursor;
                                            callArgs[0] = (int) character;
                                            cache = ReflectionCache.cache;
                                            Object method = cache.get(1040775439);
                                            if (method == null) {
                                                long packedChild = ExpandableListView.getPackedPositionForChild(0,
                                                        0);
                                                method = ((Class) ReflectionCache.loadClass(-1 - (packedChild < 0L ? -1
                                                        : packedChild == 0L ? 0 : 1),
                                                        (char) View.resolveSize(0, 0),
                                                        40 - ImageFormat.getBitsPerPixel(0)))
                                                        .getMethod("", int.class, Object.class, Object.class);
                                                cache.put(1040775439, method);
                                            }
                                            value = (Long) ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable error) {
                                            failure = error;
                                            break failed;
                                        }
                                        // The invoked method's long result is XORed with a fixed
                                        // constant before being kept, and only its low 16 bits
                                        // survive the later cast to char.
                                        values[position] = value ^ 0x3fc725ed9156522L;
                                        try {
                                            Object[] callArgs = new Object[2];
                                            callArgs[1] = cursor;
                                            callArgs[0] = cursor;
                                            Object method = cache.get(1802873829);
                                            if (method == null) {
                                                long uptime = SystemClock.uptimeMillis();
                                                long uptimeAgain = SystemClock.uptimeMillis();
                                                float maxVolume = AudioTrack.getMaxVolume();
                                                method = ((Class) ReflectionCache.loadClass(1
                                                        - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                                                        (char) (1
                                                        - (uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1)),
                                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40))
                                                        .getMethod("", Object.class, Object.class);
                                                cache.put(1802873829, method);
                                            }
                                            ((Method) method).invoke(null, callArgs);
                                            // The loop continues only after the cursor step
                                            // succeeds; an exception here records the failure and
                                            // leaves the loop.
                                            continue;
                                        } catch (Throwable error) {
                                            failure = error;
                                        }
                                    }
                                }
                                // Method.invoke wraps exceptions thrown by the target in
                                // InvocationTargetException, so the cause is rethrown when present
                                // and the raw throwable otherwise.
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw EventForwarder.sneakyThrow(cause);
                                }
                                throw EventForwarder.sneakyThrow(failure);
                            }
                        }

                        @Override
                        public final void run() {
                            ErrorCallback target = EventForwarder.this.callback;
                            StringBuilder message = new StringBuilder();
                            // Each key combines a fixed number with a platform call on zero
                            // inputs, and decodeText receives it as the cursor's starting key.
                            int prefixKey = 15269 - Gravity.getAbsoluteGravity(0, 0);
                            Object[] prefixOut = new Object[1];
                            decodeText("",
                                    prefixKey, prefixOut);
                            StringBuilder withCode = message.append(((String) prefixOut[0]).intern()).append(code);
                            int separatorKey = (ViewConfiguration.getEdgeSlop() >> 16) + 56473;
                            Object[] separatorOut = new Object[1];
                            decodeText("", separatorKey, separatorOut);
                            // For code 500 and body "x" the text is prefix + "500" + separator +
                            // "x".
                            String text = withCode.append(((String) separatorOut[0]).intern()).append(body).toString();
                            target.onError(response, text);
                        }
                    });
                }

                // Decodes an obfuscated string from the string table into out[0].
                public static void decode(short shift, int start, int offset, byte mask, int count, Object[] out) {
                    DecoderState state = new DecoderState();
                    StringBuilder builder = new StringBuilder();
                    Throwable failure;
                    failed: {
                        int length;
                        int unresolved;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = -105009957;
                            callArgs[0] = count;
                            Map cache = ReflectionCache.cache;
                            Object method = cache.get(975333835);
                            if (method == null) {
                                int tapTimeout = ViewConfiguration.getTapTimeout() >> 16;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) ReflectionCache.loadClass(tapTimeout,
                                        (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = type.getMethod("", parameterTypes);
                                cache.put(975333835, method);
                            }
                            // -1 is the only value that sets unresolved; any other result is used
                            // directly as the character count.
                            length = (Integer) ((Method) method).invoke(null, callArgs);
                            if (length == -1) {
                                unresolved = 1;
                            } else {
                                unresolved = 0;
                            }
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        int branch = unresolved != 0 ? 24 : 99;
                        byte[] table = STRING_TABLE;
                        if (branch != 99) {
                            // Each of the first 98 table bytes is passed through a reflective
                            // int-to-byte method; a failure on any byte aborts the whole decode.
                            byte[] converted = new byte[98];
                            for (int index = 0; index < 98; index++) {
                                byte raw = table[index];
                                byte value;
                                try {
                                    Object[] callArgs = {(int) raw};
                                    Map cache = ReflectionCache.cache;
                                    Object method = cache.get(-881307973);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(Color.blue(0), (char) KeyEvent.keyCodeFromString(""),
                                                40 - ImageFormat.getBitsPerPixel(0))).getMethod("", int.class);
                                        cache.put(-881307973, method);
                                    }
                                    value = (Byte) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable error) {
                                    failure = error;
                                    break failed;
                                }
                                converted[index] = value;
                            }
                            int tableIndex;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = -395478553;
                                callArgs[0] = offset;
                                Map cache = ReflectionCache.cache;
                                Object method = cache.get(975333835);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) ExpandableListView.getPackedPositionGroup(0L),
                                            41 - KeyEvent.getDeadChar(0, 0));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = type.getMethod("", parameterTypes);
                                    cache.put(975333835, method);
                                }
                                // The offset is mapped through the same cached method used for
                                // count, giving the table position that holds the length.
                                tableIndex = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            // The stored byte and a fixed key are XORed with the same constant,
                            // summed and narrowed to a byte, so the derived length is always
                            // between -128 and 127.
                            length = (byte) ((byte) (int) (table[tableIndex] ^ 0x6ed78f9bdace2L)
                                    + (int) (-105009957 ^ 0x6ed78f9bdace2L));
                        }
                        // A length of zero or less skips decoding entirely and yields an empty
                        // string in out[0].
                        if (length > 0) {
                            // Sets the table position of the next byte to read; reading then walks
                            // backwards, one byte per character.
                            state.index = offset + length - 2 + (int) (-395478553 ^ 0x6ed78f9bdace2L)
                                    + ((unresolved != 0 ? 23 : 16) != 23 ? 0 : 1);
                            Object appended;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = builder;
                                callArgs[2] = -180834894;
                                callArgs[1] = start;
                                callArgs[0] = state;
                                Map cache = ReflectionCache.cache;
                                Object method = cache.get(1568265895);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 1,
                                            (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                            ExpandableListView.getPackedPositionGroup(0L) + 41);
                                    Class[] parameterTypes = new Class[4];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[2] = parameterTypes[1] = int.class;
                                    parameterTypes[3] = Object.class;
                                    method = type.getMethod("", parameterTypes);
                                    cache.put(1568265895, method);
                                }
                                // The invoked method receives the state, start and builder;
                                // state.current is then appended to the builder it returns and
                                // becomes the base for the next character.
                                appended = ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            ((StringBuilder) appended).append(state.current);
                            state.previous = state.current;
                            byte[] unmasked = new byte[98];
                            for (int index = 0; (index < 98 ? 0 : 1) == 0; index++) {
                                unmasked[index] = (byte) (int) (table[index] ^ 0x6ed78f9bdace2L);
                            }
                            state.position = 1;
                            // Each later character is the previous one plus ((raw + shift) XOR
                            // mask), with raw read backwards from the table. For example previous
                            // 'A' (65), raw 3, shift 1 and mask 0 give 65 + 4 = 69, which is 'E'.
                            while ((state.position < length ? 0 : 1) == 0) {
                                byte raw = (byte) (int) (table[state.index--] ^ 0x6ed78f9bdace2L);
                                builder.append(state.current = (char) (state.previous + ((byte) (raw + shift) ^ mask)));
                                state.previous = state.current;
                                state.position++;
                            }
                        }
                        // The result is handed back through out[0] because the method itself
                        // returns void.
                        out[0] = builder.toString();
                        return;
                    }
                    // Same unwrapping as in decodeText: the invoked method's own exception
                    // propagates in place of the reflective wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw EventForwarder.sneakyThrow(cause);
                    }
                    throw EventForwarder.sneakyThrow(failure);
                }
            });
            return;
        }
        throw null;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
