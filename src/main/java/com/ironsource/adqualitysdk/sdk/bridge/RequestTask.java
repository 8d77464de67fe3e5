/*
 * Performs the network half of a load. doInBackground unpacks the URL, request, key and callback
 * from RequestDispatcherCallback and runs processRequest. processRequest checks connectivity,
 * fetches the URL with HttpJsonClient, turns a 200 body into a value with parseConfig, stores that
 * value in the dispatcher's CacheStore and posts a ResultNotifierTask to the caller. When
 * connectivity is off, the request is parked on the ConnectivityReceiver through a
 * SettingsListenerAdapter. A 403 or 404 on a marked URL sends the request back through
 * RequestDispatcher.resolveAndLoad. decodeCipher and decodeXor produce the JSON key names, charset
 * name and log texts used along the way.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Map;

import org.json.JSONObject;

public final class RequestTask extends AsyncTask<Object, Object, Object> {
    public static int cursorA;
    public static int cursorB = 1;
    public static int cursorC;
    public static int cursorD = 1;
    /**
     * Source table for decodeCipher. Every call maps its first 125 entries, so decoding needs at
     * least that many.
     */
    public static final char[] cipherTable = {};
    /**
     * Link back to the dispatcher through RequestDispatcherCallback.dispatcher, used for settings,
     * cache access and retries.
     */
    public final RequestDispatcherCallback owner;

    public RequestTask(RequestDispatcherCallback owner) {
        this.owner = owner;
    }

    // Decodes a slice of the cipher table; params holds offset, length, shift and rotation.
    public static void decodeCipher(String input, boolean reverse, int[] params, Object[] output) {
        // params must hold four entries. Unlike decodeString, here the input's bytes are
        // per-position flags that choose a mixing method, not table indices.
        try {
            cursorD = (cursorC + 103) % 128;
            byte[] flags = input.getBytes("ISO-8859-1");
            cursorD = (cursorC + 57) % 128;
            CharCursor cursor = new CharCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = cipherTable;
            char[] decoded = new char[125];
            Throwable failure;
            decode: {
                // All 125 entries are mapped on every call, whatever slice is requested; a shorter
                // table makes table[k] throw.
                for (int k = 0; k < 125; k++) {
                    cursorC = (cursorD + 3) % 128;
                    char source = table[k];
                    char mapped;
                    try {
                        Object[] args = {(int) source};
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(-881337764);
                        if (method == null) {
                            method = ((Class) ReflectionCache.find(ExpandableListView.getPackedPositionGroup(0L),
                                    (char) ExpandableListView.getPackedPositionType(0L),
                                    KeyEvent.normalizeMetaState(0) + 41)).getMethod("", int.class);
                            map.put(-881337764, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break decode;
                    }
                    decoded[k] = mapped;
                }
                char[] chars = new char[length];
                // Copies the requested slice. If offset + length exceeds 125, or either value is
                // negative, arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(decoded, offset, chars, 0, length);
                // String.getBytes never returns null, so this mixing pass always runs, and flags
                // must hold at least length bytes.
                if (flags != null) {
                    cursorD = (cursorC + 29) % 128;
                    char[] mixed = new char[length];
                    char previous = '\0';
                    cursor.index = 0;
                    while (cursor.index < length) {
                        int pos = cursor.index;
                        // A flag byte of 1 selects the first mixing method and any other value
                        // selects the second. Both receive the current character and the previous
                        // mixed output, so each character depends on all earlier ones: position 0
                        // is mixed with '\0', and position 1 with the result for position 0.
                        if (flags[pos] == 1) {
                            char source = chars[pos];
                            char value;
                            try {
                                Object[] args = {(int) source, (int) previous};
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(1862837516);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.find(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                            (char) View.resolveSize(0, 0), 41 - (KeyEvent.getMaxKeyCode() >> 16));
                                    method = owner.getMethod("", int.class, int.class);
                                    map.put(1862837516, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            mixed[pos] = value;
                        } else {
                            char source = chars[pos];
                            char value;
                            try {
                                Object[] args = {(int) source, (int) previous};
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(230381263);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.find(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                            (char) (MotionEvent.axisFromString("") + 1),
                                            41 - KeyEvent.getDeadChar(0, 0));
                                    method = owner.getMethod("", int.class, int.class);
                                    map.put(230381263, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            mixed[pos] = value;
                            cursorC = (cursorD + 19) % 128;
                        }
                        // previous is taken from the mixed output rather than from the input,
                        // which is what chains the positions together.
                        previous = mixed[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-249786610);
                            if (method == null) {
                                method = ((Class) ReflectionCache.find(Color.blue(0), (char) Color.alpha(0), 41 - Color.green(0)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-249786610, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    char[] rotated = new char[length];
                    CharArrays.Rotation.rotate(chars, 0, rotated, 0, length, length, rotation, rotated, 0, chars, rotation,
                            rotated, rotation, chars, 0);
                }
                // Reversal runs after mixing, so it reverses the mixed characters: for length 3,
                // reversed[0] is chars[2].
                if (reverse) {
                    cursorD = (cursorC + 29) % 128;
                    char[] reversed = new char[length];
                    for (cursor.index = 0; cursor.index < length; cursor.index++) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                    }
                    chars = reversed;
                }
                // Each character is lowered by params[2]; with a shift of 2, 'c' becomes 'a'. A
                // zero or negative shift leaves the characters unchanged.
                if (shift > 0) {
                    for (cursor.index = 0; cursor.index < length; cursor.index++) {
                        chars[cursor.index] -= params[2];
                    }
                }
                output[0] = new String(chars);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Parses the body as a JSON object; malformed text raises a JSONException, which passes out
     * through rethrow. If the first decoded key holds a non-empty string, the three values read
     * with optString are combined with RequestDispatcher.resolvedKey by DeviceInfo2.buildUrl;
     * optString yields an empty string for a missing key. Otherwise the body is returned
     * unchanged.
     */
    public static String parseConfig(String input) {
        try {
            JSONObject root = new JSONObject(input);
            int firstKey = 48270 - ExpandableListView.getPackedPositionChild(0L);
            Object[] firstName = new Object[1];
            decodeXor("", firstKey, firstName);
            String v1 = root.optString(((String) firstName[0]).intern());
            if (!TextUtils.isEmpty(v1)) {
                int[] secondParams = {};
                Object[] secondName = new Object[1];
                decodeCipher("", false, secondParams, secondName);
                String v2 = root.optString(((String) secondName[0]).intern());
                long packed = ExpandableListView.getPackedPositionForGroup(0);
                int thirdKey = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 12503;
                Object[] thirdName = new Object[1];
                decodeXor("", thirdKey, thirdName);
                String v3 = root.optString(((String) thirdName[0]).intern());
                int step = RequestDispatcher.cursorB + 23;
                int next = RequestDispatcher.cursorA = step % 128;
                int after = next + 57;
                RequestDispatcher.cursorB = after % 128;
                if (after % 2 != 0) {
                    return DeviceInfo2.buildUrl(v1, RequestDispatcher.resolvedKey, v2, v3);
                }
                throw null;
            }
            int counter = cursorB;
            int step = counter + 113;
            cursorA = step % 128;
            if (step % 2 == 0) {
                counter += 63;
                cursorA = counter % 128;
                if (counter % 2 == 0) {
                    return input;
                }
                throw null;
            }
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Possible outcomes: if connectivity is off at the start, the request is parked with
     * deliverLater. A 200 body that becomes non-empty text the decoded charset can encode is
     * cached and delivered. Text the charset cannot encode is reported with the URL and dropped,
     * and an empty result is dropped silently. A 403 or 404 on a URL containing the marker is
     * resubmitted. An Exception during the attempt is reported with the URL, or the request is
     * parked if connectivity is off by then.
     */
    public final void processRequest(String url, DecodedString request, String cacheKey, RequestCallback callback) {
        try {
            RequestDispatcher dispatcher = this.owner.dispatcher;
            ClickLoader settings = RequestDispatcher.getSettings(dispatcher);
            if (!((ConnectivityReceiver) ClickLoader.unwrapStore(new Object[]{settings}, -60117400, 60117400,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, settings)).intValue()))
                    .isEnabled()) {
                cursorB = (cursorA + 25) % 128;
                deliverLater(request, callback);
                return;
            }
            Exception failure;
            attempt: {
                HttpResponse response;
                received: {
                    try {
                        // A null response leaves the received block and takes the same path as a
                        // non-200 status.
                        response = HttpJsonClient.get(url);
                        if (response == null) {
                            break received;
                        }
                    } catch (Exception error) {
                        failure = error;
                        break attempt;
                    }
                    int step = cursorB + 45;
                    cursorA = step % 128;
                    int parity = step % 2;
                    try {
                        if (parity != 0) {
                            if (response.getStatusLine().getCode() != 14163) {
                                break received;
                            }
                        } else if (response.getStatusLine().getCode() != 200) {
                            break received;
                        }
                    } catch (Exception error) {
                        failure = error;
                        break attempt;
                    }
                    int next = cursorA + 9;
                    cursorB = next % 128;
                    int nextParity = next % 2;
                    try {
                        String result;
                        validate: {
                            if (nextParity == 0) {
                                // The body goes through parseConfig first, so the charset check
                                // below applies to the exact value that would be cached.
                                result = parseConfig(HttpJsonClient.getResponseBody(response));
                                int charsetKey = 61751 - Color.alpha(0);
                                Object[] charsetName = new Object[1];
                                decodeXor("", charsetKey, charsetName);
                                // canEncode returning false means the text contains characters the
                                // charset cannot represent; that case falls through to the error
                                // report instead of the cache.
                                if (Charset.forName(((String) charsetName[0]).intern()).newEncoder().canEncode(result)) {
                                    break validate;
                                }
                            } else {
                                result = parseConfig(HttpJsonClient.getResponseBody(response));
                                int charsetKey = Color.alpha(0) + 61751;
                                Object[] charsetName = new Object[1];
                                decodeXor("", charsetKey, charsetName);
                                if (Charset.forName(((String) charsetName[0]).intern()).newEncoder().canEncode(result)) {
                                    break validate;
                                }
                            }
                            int[] tagParams = {};
                            Object[] tag = new Object[1];
                            decodeCipher("", false, tagParams, tag);
                            String tagName = ((String) tag[0]).intern();
                            StringBuilder builder = new StringBuilder();
                            int[] prefixParams = {};
                            Object[] prefix = new Object[1];
                            decodeCipher("", false, prefixParams, prefix);
                            StringBuilder message = builder.append(((String) prefix[0]).intern()).append(url);
                            int[] suffixParams = {};
                            Object[] suffix = new Object[1];
                            decodeCipher("", false, suffixParams, suffix);
                            ErrorReporter.report(tagName, message.append(((String) suffix[0]).intern()).toString(), null, false);
                            return;
                        }
                        // An empty string is neither cached nor delivered, so the callback gets no
                        // call for it.
                        if (!TextUtils.isEmpty(result)) {
                            CacheStore cache = (CacheStore) RequestDispatcher.getCacheStore(new Object[]{dispatcher},
                                    -480261060, 480261060, (int) System.currentTimeMillis());
                            // Stored under the same key that resolveAndLoad looks up;
                            // ResultNotifierTask is then handed to TaskExecutor, which calls
                            // onResult with the result.
                            CacheStore.dispatch(new Object[]{cache, cacheKey, result}, 1442195393, -1442195391,
                                    (Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, cache));
                            TaskExecutor.submit(new ResultNotifierTask(callback, cacheKey, result));
                        }
                        return;
                    } catch (Exception error) {
                        failure = error;
                        break attempt;
                    }
                }
                // Reached after a null response or a non-200 status. Connectivity is checked again
                // here because it may have dropped during the fetch; if it has, the request is
                // parked instead of dropped.
                offline: {
                    try {
                        ClickLoader currentSettings = RequestDispatcher.getSettings(dispatcher);
                        if (!((ConnectivityReceiver) ClickLoader.unwrapStore(new Object[]{currentSettings}, -60117400, 60117400,
                                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, currentSettings))
                                .intValue())).isEnabled()) {
                            break offline;
                        }
                        // Only 403 and 404 lead to a retry. Any other failing status ends the
                        // attempt with no callback and no report.
                        if (response.getStatusLine().getCode() != 403 && response.getStatusLine().getCode() != 404) {
                            return;
                        }
                        int[] markerParams = {};
                        Object[] marker = new Object[1];
                        decodeCipher("", false, markerParams, marker);
                        if (!url.contains(((String) marker[0]).intern())) {
                            return;
                        }
                        // clearFlag is applied to the request, with the request's identity hash,
                        // before it is resubmitted. resolveAndLoad then recomputes the key,
                        // returns the cached value and either loads now or queues the load until
                        // SdkConfig is ready.
                        DecodedString.clearFlag(new Object[]{request}, 792766293, -792766293,
                                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, request))
                                .intValue());
                        dispatcher.resolveAndLoad(request, callback);
                    } catch (Exception error) {
                        failure = error;
                        break attempt;
                    }
                    cursorB = (cursorA + 81) % 128;
                    return;
                }
                cursorA = (cursorB + 121) % 128;
                try {
                    deliverLater(request, callback);
                    return;
                } catch (Exception error) {
                    failure = error;
                }
            }
            // While connectivity is off, the failure is not reported; the request waits for a
            // ConnectivityReceiver notification instead.
            ClickLoader currentSettings = RequestDispatcher.getSettings(dispatcher);
            if (!((ConnectivityReceiver) ClickLoader.unwrapStore(new Object[]{currentSettings}, -60117400, 60117400,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, currentSettings)).intValue()))
                    .isEnabled()) {
                deliverLater(request, callback);
                return;
            }
            int[] tagParams = {};
            Object[] tag = new Object[1];
            decodeCipher("", false, tagParams, tag);
            String tagName = ((String) tag[0]).intern();
            StringBuilder builder = new StringBuilder();
            int[] prefixParams = {};
            Object[] prefix = new Object[1];
            decodeCipher("", false, prefixParams, prefix);
            // The report carries the caught exception together with a message built from a decoded
            // prefix and the URL.
            ErrorReporter.report(tagName, Strings.StringFormatter.appendAll((String) prefix[0], builder, url), failure, false);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string by XOR-ing reflectively computed values with a fixed mask.
    public static void decodeXor(String input, int key, Object[] output) {
        // Each character's value comes from a reflective method that also receives the shared
        // XorState, which carries key and the current index. As in RequestDispatcher.decodeString,
        // the Method handles are cached in ReflectionCache.methodCache under fixed integer keys.
        try {
            cursorD = (cursorC + 117) % 128;
            char[] chars = input.toCharArray();
            XorState state = new XorState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            cursorC = (cursorD + 121) % 128;
            Throwable failure;
            decode: {
                // The decoding takes two passes: the first fills values and the second narrows
                // each value to a char. In both passes a second reflective method advances
                // state.index, so both loops depend on it to terminate.
                while (state.index < chars.length) {
                    int pos = state.index;
                    char source = chars[pos];
                    Map map;
                    long value;
                    try {
                        Object[] args = {(int) source, state, state};
                        map = ReflectionCache.methodCache;
                        Object method = map.get(1040775439);
                        if (method == null) {
                            int indexOf = TextUtils.indexOf("", "", 0, 0);
                            char priority = (char) (Process.getThreadPriority(0) + 20 >> 6);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.find(indexOf, priority,
                                    42 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            map.put(1040775439, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break decode;
                    }
                    values[pos] = value ^ 0x75e7e6051c45ff2fL;
                    try {
                        Object[] args = {state, state};
                        Object method = map.get(1802873829);
                        if (method == null) {
                            int red = -16777216 - Color.rgb(0, 0, 0);
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.find(red,
                                    (char) (-1 - (packed < 0L ? -1 : packed == 0L ? 0 : 1)),
                                    41 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(1802873829, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break decode;
                    }
                }
                char[] result = new char[length];
                state.index = 0;
                while (state.index < chars.length) {
                    int pos = state.index;
                    cursorD = (cursorC + 63) % 128;
                    // Narrowing a long to char keeps only its low 16 bits.
                    result[pos] = (char) (int) values[pos];
                    try {
                        Object[] args = {state, state};
                        Map map = ReflectionCache.methodCache;
                        Object method = map.get(1802873829);
                        if (method == null) {
                            method = ((Class) ReflectionCache.find(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    41 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(1802873829, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break decode;
                    }
                    cursorD = (cursorC + 41) % 128;
                }
                // The output length equals the input length, so an empty input gives an empty
                // string.
                output[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * params must be the URL, request, cache key and callback, in that order, matching the array
     * that RequestDispatcherCallback passes to DeviceInfo2.dispatch. An Exception from
     * processRequest is reported to ErrorReporter rather than propagated; Errors are not caught
     * here.
     */
    @Override
    public final Object doInBackground(Object... params) {
        cursorA = (cursorB + 123) % 128;
        try {
            processRequest((String) params[0], (DecodedString) params[1], (String) params[2], (RequestCallback) params[3]);
        } catch (Exception error) {
            int[] tagParams = {};
            Object[] tag = new Object[1];
            decodeCipher("", false, tagParams, tag);
            String tagName = ((String) tag[0]).intern();
            int[] messageParams = {};
            Object[] message = new Object[1];
            decodeCipher("", true, messageParams, message);
            ErrorReporter.report(tagName, ((String) message[0]).intern(), error, false);
        }
        int step = cursorA + 23;
        cursorB = step % 128;
        if (step % 2 != 0) {
            return null;
        }
        throw null;
    }

    /**
     * Registers a SettingsListenerAdapter on the dispatcher's ConnectivityReceiver. When that
     * adapter's start runs, it unregisters itself and retries the load through
     * RequestDispatcher.retryLoad; until then the callback receives nothing.
     */
    public final void deliverLater(DecodedString request, RequestCallback callback)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClickLoader settings = RequestDispatcher.getSettings(this.owner.dispatcher);
        ((ConnectivityReceiver) ClickLoader.unwrapStore(new Object[]{settings}, -60117400, 60117400,
                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, settings)).intValue()))
                .addListener(new SettingsListenerAdapter(this, request, callback));
        cursorB = (cursorA + 37) % 128;
    }

    /**
     * Same unchecked rethrow as in RequestDispatcher: the Throwable passes out unchanged and
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
