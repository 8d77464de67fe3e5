/*
 * Sends JSON objects to HTTP endpoints and reads text replies, with every protocol string (request
 * method, header names and values, charset, log tags and messages) rebuilt at run time by one of
 * two char-array decoders. post() runs buildPayload to append a checksum, preparePayloadBytes to
 * encode and possibly gzip the text and set a header, then writes the bytes and reads the reply;
 * get() opens a connection and reads straight away. Both return an HttpResponse with body, status
 * code, status message and elapsed time, or null after logging a failure. The decoders share the
 * static key fields, which the static initializer fills before any method can run, and a
 * process-wide reflective method cache.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

import text.TextJoiner;

public final class HttpJsonClient {

    /**
     * Key fields are read by decodeXor (KEY_LONG, KEY_INT, KEY_CHAR1) and decodeBlocks (KEY_CHAR2
     * to KEY_CHAR5) on every decoded char; they are public and mutable, so any reassignment
     * changes every string decoded afterwards.
     */
    public static long KEY_LONG;
    public static int KEY_INT;
    public static char KEY_CHAR1;
    public static char KEY_CHAR2;
    public static char KEY_CHAR3;
    public static char KEY_CHAR4;
    public static char KEY_CHAR5;

    static {
        // Runs before any static method of the class, so the decoders never see the keys at their
        // default zero values.
        initKeys();
    }

    /**
     * Only assigns constants, so calling it again just restores the same values; the order of the
     * assignments does not matter.
     */
    public static void initKeys() {
        KEY_INT = -179637512;
        KEY_LONG = -5856262921826467233L;
        KEY_CHAR1 = 62200;
        KEY_CHAR4 = 12303;
        KEY_CHAR3 = 45405;
        KEY_CHAR5 = 33509;
        KEY_CHAR2 = 7168;
    }

    // Build payload and add checksum
    public static String buildPayload(JSONObject json) {
        // The checksum covers the complete JSON text, including the closing brace that is cut off
        // on the next lines.
        String jsonString = json.toString();
        String checksum = HashUtil.hash(jsonString);

        // The text up to the last '}' is kept, so the object is left open and the separator and
        // checksum land inside it; JSONObject.toString always ends with '}', so the index is never
        // -1.
        StringBuilder sb = androidx.fragment.app.a_2.e(jsonString.substring(0, jsonString.lastIndexOf('}')));
        Object[] separator = new Object[1];
        decodeBlocks("", 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), separator);
        sb.append(((String) separator[0]).intern()).append(checksum);

        Object[] suffix = new Object[1];
        decodeXor((char) (61983 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "",
                1 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L), "", suffix);

        return TextJoiner.join((String) suffix[0], sb);
    }

    // Open a connection that sends a request body
    public static HttpURLConnection openPostConnection(String url) throws IOException {
        // Request properties must be set before post() calls connect(), which is why the header
        // and timeouts are configured here and not after opening.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        Object[] method = new Object[1];
        decodeBlocks("", 3 - TextUtils.lastIndexOf("", '0', 0, 0), method);
        connection.setRequestMethod(((String) method[0]).intern());
        Object[] headerName = new Object[1];
        decodeBlocks("", 11 - TextUtils.lastIndexOf("", '0', 0), headerName);
        String name = ((String) headerName[0]).intern();
        Object[] headerValue = new Object[1];
        decodeXor((char) (56771 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "",
                -1856837054 - (ViewConfiguration.getLongPressTimeout() >> 16), "", headerValue);
        connection.setRequestProperty(name, ((String) headerValue[0]).intern());
        // Caches are off so each post reaches the server; output is enabled because post() writes
        // the payload, input because readResponse reads the reply.
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        // Both timeouts are 60000 ms, so a stalled connect or read fails after one minute and is
        // caught in post().
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        return connection;
    }

    // Open a connection with only the request method set
    public static HttpURLConnection openGetConnection(String url) throws IOException {
        // No timeouts or doOutput are set here, so the connection keeps the platform defaults and
        // is opened implicitly when readResponse asks for the input stream.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        Object[] method = new Object[1];
        decodeXor((char) (5608 - Long.compare(SystemClock.uptimeMillis(), 0L)), "",
                262404480 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", method);
        connection.setRequestMethod(((String) method[0]).intern());
        return connection;
    }

    // Read and return the response body
    public static String readResponse(HttpURLConnection connection) {
        // Stays null if opening or reading the stream fails, which callers see as a null body, not
        // an exception.
        String response = null;
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            inputStream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer result = new StringBuffer();
            String line;
            // readLine strips line endings and lines are rejoined with a single '\r', so "a\nb\n"
            // becomes "a\rb" and an empty body becomes "".
            while((line = reader.readLine()) != null) {
                if(result.length() > 0) {
                    result.append('\r');
                }
                result.append(line);
            }
            response = result.toString();
        } catch (final Throwable t) {
            Object[] tag = new Object[1];
            decodeXor((char) View.MeasureSpec.getSize(0), "",
                    Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 1, "", tag);
            String tagText = ((String) tag[0]).intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] message = new Object[1];
            decodeXor((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), "",
                    ViewConfiguration.getTouchSlop() >> 8, "", message);
            Logger.log(tagText, ((String) message[0]).intern(), t);
        } finally {
            // Closing the reader also closes the stream, so the second close is usually redundant;
            // closeQuietly absorbs any resulting error.
            closeQuietly(inputStream);
            closeQuietly(reader);
        }

        return response;
    }

    // Sends the JSON payload and reads the response
    public static HttpResponse post(final JSONObject json, final String url) {
        String response;
        long before;
        HttpURLConnection connection;
        try {
            // preparePayloadBytes must run before connect() because it may add a compression
            // header, which cannot be set once the connection is open.
            connection = openPostConnection(url);
            byte[] payload = preparePayloadBytes(connection, json);
            // Elapsed time starts just before connect and ends after the reply is read, so it
            // covers connecting, upload and download.
            before = TimeUtil.now();
            connection.connect();
            OutputStream outputStream = new DataOutputStream(connection.getOutputStream());
            outputStream.write(payload);
            outputStream.flush();
            // The output stream is closed before reading; the reply is read from the same
            // connection, which stays open.
            closeQuietly(outputStream);
            // For an error status this yields a null body, but the code and message are still read
            // below, so a 500 reply gives HttpResponse(null, 500, message, elapsed).
            response = readResponse(connection);
            final int responseCode = connection.getResponseCode();
            final String responseMessage = connection.getResponseMessage();
            // Connections that ended in an error status are disconnected; successful ones are left
            // to the connection pool.
            if (responseCode >= 400) connection.disconnect();
            return new HttpResponse(response, responseCode, responseMessage, TimeUtil.now() - before);
        } catch (final Throwable e) {
            Object[] tag = new Object[1];
            decodeXor((char) (-1 - ExpandableListView.getPackedPositionChild(0L)), "",
                    ViewConfiguration.getScrollDefaultDelay() >> 16, "", tag);
            String tagText = ((String) tag[0]).intern();
            StringBuilder builder = new StringBuilder();
            Object[] message = new Object[1];
            decodeBlocks("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 28, message);
            Logger.log(tagText, builder.append(((String) message[0]).intern())
                    .append(e.getLocalizedMessage()).toString(), e);
        }

        return null;
    }

    // Requests the URL and reads the response
    public static HttpResponse get(String url) {
        String response;
        long before;
        try {
            // connect() is never called; readResponse triggers the connection through
            // getInputStream, so timing covers connect and read together.
            HttpURLConnection connection = openGetConnection(url);
            before = TimeUtil.now();
            response = readResponse(connection);
            final int responseCode = connection.getResponseCode();
            final String responseMessage = connection.getResponseMessage();
            if (responseCode >= 400) connection.disconnect();
            return new HttpResponse(response, responseCode, responseMessage, TimeUtil.now() - before);
        } catch (final Throwable e) {
            float minVolume = AudioTrack.getMinVolume();
            Object[] tag = new Object[1];
            decodeXor((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "",
                    Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) - 1, "", tag);
            String tagText = ((String) tag[0]).intern();
            StringBuilder builder = new StringBuilder();
            Object[] message = new Object[1];
            decodeXor((char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 25556), "",
                    TextUtils.indexOf("", "", 0, 0) - 1184725624, "", message);
            Logger.log(tagText, builder.append(((String) message[0]).intern())
                    .append(e.getLocalizedMessage()).toString(), e);
        }

        return null;
    }

    // Payloads longer than this are sent gzip-compressed
    public static boolean shouldCompress(final String payload) {
        // Compares UTF-16 char count, not encoded byte size: a 256-char payload is sent plain and
        // a 257-char one gzipped, whatever its multi-byte content.
        return payload.length() > 256;
    }

    public static byte[] preparePayloadBytes(final URLConnection conn, final JSONObject json) throws IOException {
        // The threshold is checked on this final text, so the added checksum and suffix count
        // towards the 256-char limit.
        String payload = buildPayload(json);

        Object[] charset = new Object[1];
        decodeXor((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 50097), "",
                1801708511 - View.combineMeasuredStates(0, 0), "", charset);
        byte[] bytes = payload.getBytes(((String) charset[0]).intern());

        if (shouldCompress(payload)) {
            Object[] headerName = new Object[1];
            decodeXor((char) (TextUtils.lastIndexOf("", '0') + 59157), "",
                    Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), "", headerName);
            String name = ((String) headerName[0]).intern();
            Object[] headerValue = new Object[1];
            decodeXor((char) (KeyEvent.keyCodeFromString("") + 28479), "",
                    Color.rgb(0, 0, 0) + 16777216, "", headerValue);
            // The header goes on the caller's connection, which is why the connection is passed in
            // and this must run before connect().
            conn.setRequestProperty(name, ((String) headerValue[0]).intern());
            ByteArrayOutputStream baos = null;
            GZIPOutputStream gzip = null;
            try {
                baos = new ByteArrayOutputStream();
                gzip = new GZIPOutputStream(baos);
                gzip.write(bytes);
                gzip.flush();
                // Closing the gzip stream writes its trailer; toByteArray must come after the
                // close, or the compressed data would be cut short.
                gzip.close();
                bytes = baos.toByteArray();
            } catch (Exception e) {
                // Wrapped as unchecked so the method signature only declares IOException; post()
                // catches it with all other throwables.
                throw new RuntimeException(e);
            } finally {
                if (gzip != null) {
                    try {
                        // A second close on an already closed GZIPOutputStream has no effect; this
                        // close only matters when write or flush failed first.
                        gzip.close();
                    } catch (Exception ignored) {
                        // the original failure is the one rethrown
                    }
                }
            }
        }

        return bytes;
    }

    // Returns response object if exists
    public static String getResponseBody(final HttpResponse response) {
        // Lets callers chain post() or get() straight into this without their own null check,
        // since both return null on failure.
        if (response != null) {
            return response.getBody();
        }

        return null;
    }

    // Closes any object safely
    public static void closeQuietly(final Closeable closeable) {
        // Swallows every Throwable, including Errors, so cleanup in finally blocks never replaces
        // the outcome of the main work.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final Throwable e) {
            }
        }
    }

    // Decodes an encoded string constant into result[0]
    public static void decodeXor(char seed, String data, int offset, String key, Object[] result) {
        // Key and table are copied before the seed and offset are mixed in, so the source arrays
        // are never altered. Each output char is state.value XORed with the input char and
        // constants taken from the static keys, after reflective helpers update the state.
        try {
            char[] keySource = key.toCharArray();
            char[] input = data.toCharArray();
            char[] tableSource = "".toCharArray();
            CipherState state = new CipherState();
            int keyLength = keySource.length;
            char[] keyChars = new char[keyLength];
            int tableLength = tableSource.length;
            char[] table = new char[tableLength];
            System.arraycopy(keySource, 0, keyChars, 0, keyLength);
            System.arraycopy(tableSource, 0, table, 0, tableLength);
            keyChars[0] ^= seed;
            table[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            state.index = 0;
            while (state.index < length) {
                try {
                    // The cache is static and keyed by fixed ints, so each helper Method is
                    // located once per process and reused by every later call of either decoder.
                    Map cache = ReflectionHelper.methodCache;
                    Object firstMethod = cache.get(-2099713118);
                    if (firstMethod == null) {
                        int classIndex = ViewConfiguration.getTouchSlop() >> 8;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        firstMethod = ((Class) ReflectionHelper.loadClass(classIndex,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                41 - (android.os.Process.myPid() >> 22))).getMethod("", Object.class);
                        cache.put(-2099713118, firstMethod);
                    }
                    // The two helper results are used as indexes into the table and the key copy,
                    // so they must fall within those arrays' bounds.
                    int first = (Integer) ((Method) firstMethod).invoke(null, new Object[]{state});
                    Object secondMethod = cache.get(-1888362205);
                    if (secondMethod == null) {
                        int classIndex = -1 - ExpandableListView.getPackedPositionChild(0L);
                        float minVolume = AudioTrack.getMinVolume();
                        secondMethod = ((Class) ReflectionHelper.loadClass(classIndex,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                Color.blue(0) + 41)).getMethod("", Object.class);
                        cache.put(-1888362205, secondMethod);
                    }
                    int second = (Integer) ((Method) secondMethod).invoke(null, new Object[]{state});

                    // The key copy is indexed modulo 4, so it needs at least four chars.
                    int keyMix = keyChars[state.index % 4] * 32718;
                    char tableChar = table[first];
                    Object mixMethod = cache.get(1613970820);
                    if (mixMethod == null) {
                        Class helper = (Class) ReflectionHelper.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                40 - TextUtils.indexOf("", '0', 0));
                        mixMethod = helper.getMethod("", Object.class, int.class, int.class);
                        cache.put(1613970820, mixMethod);
                    }
                    ((Method) mixMethod).invoke(null, new Object[]{state, keyMix, (int) tableChar});

                    int keyMix2 = keyChars[second] * 32718;
                    char tableChar2 = table[first];
                    Object valueMethod = cache.get(2005388625);
                    if (valueMethod == null) {
                        Class helper = (Class) ReflectionHelper.loadClass(View.MeasureSpec.getMode(0),
                                (char) (android.os.Process.myPid() >> 22),
                                android.os.Process.getGidForName("") + 42);
                        valueMethod = helper.getMethod("", int.class, int.class);
                        cache.put(2005388625, valueMethod);
                    }
                    char value = (Character) ((Method) valueMethod).invoke(null, new Object[]{keyMix2, (int) tableChar2});

                    table[second] = value;
                    // The key slot is overwritten with the new state value, so each char's
                    // decoding depends on all earlier chars; decoding must run from the start and
                    // in order.
                    char stateValue = keyChars[second] = state.value;
                    int index = state.index;
                    long mixedValue = stateValue ^ input[index] ^ (KEY_LONG ^ 0xed67e16f54af2f8L);
                    output[index] = (char) (int) ((int) (KEY_INT ^ 0xed67e16f54af2f8L) ^ mixedValue
                            ^ (char) (int) (KEY_CHAR1 ^ 0xed67e16f54af2f8L));
                    state.index = index + 1;
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without declaring it, so callers see
            // the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an encoded string constant, two chars per block, into result[0]
    public static void decodeBlocks(String data, int length, Object[] result) {
        try {
            char[] input = data.toCharArray();
            DecoderState state = new DecoderState();
            char[] output = new char[input.length];
            state.index = 0;
            char[] block = new char[2];
            while (state.index < input.length) {
                int position = state.index;
                block[0] = input[position];
                position++;
                block[1] = input[position];
                // Each block gets 16 rounds in which the two halves update each other in turn; sum
                // starts at 58224 and drops by 40503 per round as int arithmetic, so it can go
                // negative without error.
                int sum = 58224;
                try {
                    Map cache = ReflectionHelper.methodCache;
                    for (int round = 0; round < 16; round++) {
                        char right = block[1];
                        char left = block[0];
                        // Java precedence makes this (left + sum) ^ ((left << 4) + key), so the
                        // XOR joins the two sums; adding parentheses differently would change
                        // every decoded char.
                        int leftMix = left + sum ^ (left << 4) + (char) (int) (KEY_CHAR4 ^ 0x27a9b000c0cd3254L);
                        int leftShift = left >>> 5;
                        char roundKey = KEY_CHAR5;
                        Object roundMethod = cache.get(-810904765);
                        if (roundMethod == null) {
                            int classIndex = KeyEvent.getMaxKeyCode() >> 16;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class helper = (Class) ReflectionHelper.loadClass(classIndex,
                                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    ExpandableListView.getPackedPositionChild(0L) + 42);
                            roundMethod = helper.getMethod("", int.class, int.class, int.class, int.class);
                            cache.put(-810904765, roundMethod);
                        }
                        char newRight = (Character) ((Method) roundMethod).invoke(null,
                                new Object[]{(int) right, leftMix, leftShift, (int) roundKey});
                        block[1] = newRight;

                        char leftAgain = block[0];
                        int rightMix = newRight + sum ^ (newRight << 4) + (char) (int) (KEY_CHAR2 ^ 0x27a9b000c0cd3254L);
                        int rightShift = newRight >>> 5;
                        char roundKey2 = KEY_CHAR3;
                        // Looks up the same cache id as the first half-round; after the first
                        // round it is always present, so this load branch can only run on the very
                        // first pass.
                        roundMethod = cache.get(-810904765);
                        if (roundMethod == null) {
                            Class helper = (Class) ReflectionHelper.loadClass(TextUtils.indexOf("", "", 0, 0),
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    41 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            roundMethod = helper.getMethod("", int.class, int.class, int.class, int.class);
                            cache.put(-810904765, roundMethod);
                        }
                        char newLeft = (Character) ((Method) roundMethod).invoke(null,
                                new Object[]{(int) leftAgain, rightMix, rightShift, (int) roundKey2});
                        block[0] = newLeft;
                        sum -= 40503;
                    }

                    int outPosition = state.index;
                    // Both halves are written back at the block's starting index before the state
                    // is advanced by the reflective helper, which must move the index or the loop
                    // would not end.
                    output[outPosition] = block[0];
                    output[outPosition + 1] = block[1];
                    Object advanceMethod = cache.get(290860264);
                    if (advanceMethod == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        advanceMethod = ((Class) ReflectionHelper.loadClass(Long.compare(globalActionKeyTimeout, 0L) - 1,
                                (char) (Color.rgb(0, 0, 0) + 16777216), 41 - View.resolveSize(0, 0)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(290860264, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{state, state});
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Only the first length chars are kept, so padding in the last block is dropped; a
            // length above the input size makes this constructor throw, which is rethrown below.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
