/*
 * Resolves requests against a local CacheStore and fetches fresh values from the network once the
 * SDK configuration is ready. requestAd and resolveAndLoad return whatever the cache holds for the
 * request's key. loadRequest builds the fetch URL from baseUrl and passes the cache, key, TTL and
 * a RequestDispatcherCallback to CacheStore.dispatch, and the fetched value later reaches the
 * caller's RequestCallback. Requests made before SdkConfig reports ready are queued in
 * pendingTasks under this object's lock and replayed by the listener registered in the
 * constructor. decodeString supplies the text constants the class needs, using a character table
 * and mapping methods resolved by reflection.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class RequestDispatcher {
    /**
     * Created in the constructor from two decoded strings. resolveAndLoad reads from this
     * instance, and RequestTask reaches it through getCacheStore to store fetched results, so both
     * sides share one cache.
     */
    public final CacheStore cacheStore;
    public final ClickLoader settings;
    public final String baseUrl;
    /**
     * Holds loads requested before SdkConfig is ready. It is guarded by this dispatcher's monitor:
     * resolveAndLoad appends under synchronized(this), and the constructor's listener copies and
     * clears it under the same lock, so no task is lost or run twice between the copy and the
     * clear.
     */
    public final ArrayList pendingTasks = new ArrayList<>();

    /**
     * The database path and folder names are decoded before the CacheStore is built. This relies
     * on the static initializer, which the language runs before any constructor, having already
     * set encodedChars, keySeed and enabled through initDefaults.
     */
    public RequestDispatcher(Context appContext, final ClickLoader settings, final String baseUrl) {
        int dbPathIndex = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] dbPathResult = new Object[1];
        decodeString(dbPathIndex, "", dbPathResult);
        String dbPath = ((String) dbPathResult[0]).intern();
        int folderIndex = 126 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] folderResult = new Object[1];
        decodeString(folderIndex, "", folderResult);
        String folder = ((String) folderResult[0]).intern();
        this.cacheStore = new CacheStore(appContext, dbPath, folder);
        this.settings = settings;
        this.baseUrl = baseUrl;
        // When the configuration updates, the listener copies pendingTasks and clears it while
        // holding the dispatcher lock, then runs the copies after releasing it. Slow replayed
        // loads therefore don't keep other threads out of resolveAndLoad.
        SdkConfig.getInstance().notifyListener(new UpdateListener() {
            @Override
            public final void onUpdate() {
                ArrayList<Runnable> snapshot;
                synchronized (RequestDispatcher.this) {
                    snapshot = new ArrayList(getPendingTasks(RequestDispatcher.this));
                    getPendingTasks(RequestDispatcher.this).clear();
                }
                // Each queued task calls retryLoad, which goes straight to loadRequest without
                // checking readiness again.
                Iterator<Runnable> it = snapshot.iterator();
                while (it.hasNext()) {
                    it.next().run();
                }
            }
        });
    }

    /**
     * Wraps the two strings in a DecodedString.ByteArrayString and defers to resolveAndLoad. It
     * returns null under the same conditions and otherwise returns the current cached value.
     */
    public final String requestAd(String first, String second, RequestCallback callback) {
        String result = resolveAndLoad(new DecodedString.ByteArrayString(first, second), callback);
        cursorB = (cursorA + 123) % 128;
        return result;
    }

    /**
     * Set once in the static initializer. RequestTask.parseConfig passes it to
     * DeviceInfo2.buildUrl.
     */
    public static final String resolvedKey;

    /**
     * Returns null, touching neither cache nor network, when the request's first or third part is
     * empty; TextUtils.isEmpty also treats null as empty. Otherwise it starts a load, either now
     * or once SdkConfig is ready, and returns CacheStore.lookup for buildReplaced() without
     * waiting for that load, so the fetched value arrives later through callback.onResult.
     * RequestTask calls this again to resubmit a request after a 403 or 404 on a marked URL.
     */
    public final String resolveAndLoad(final DecodedString request, final RequestCallback callback) {
        if (!TextUtils.isEmpty(request.getFirst()) && !TextUtils.isEmpty(request.getThird())) {
            String cacheKey = request.buildReplaced();

            // The readiness check and the enqueue happen under one lock, so they cannot interleave
            // with the listener's copy-and-clear of pendingTasks.
            boolean loadImmediately = false;
            synchronized (this) {
                if (SdkConfig.getInstance().isReady()) {
                    loadImmediately = true;
                } else {
                    // Replayed once the SDK configuration becomes ready
                    this.pendingTasks.add(new Task2() {
                        @Override
                        public final void execute() {
                            DecodedString pendingRequest = request;
                            RequestCallback pendingCallback = callback;
                            RequestDispatcher.retryLoad(RequestDispatcher.this, pendingRequest, pendingCallback);
                        }
                    });
                }
            }

            // loadRequest runs outside the synchronized block, so dispatching to the cache does
            // not hold the dispatcher lock.
            if (loadImmediately) {
                loadRequest(request, callback);
            }
            // The key is the same buildReplaced() value that loadRequest passes to the cache and
            // that RequestTask stores under. A completed fetch is therefore what a later call sees
            // here.
            return this.cacheStore.lookup(cacheKey);
        } else {
            return null;
        }
    }

    /**
     * Builds the fetch URL with Strings.StringFormatter.appendAll: baseUrl, then a decoded
     * constant, then request.buildString(). It then asks CacheStore.dispatch to handle the key
     * with the TTL from SdkConfig. The RequestDispatcherCallback passed along carries the URL,
     * request, key and callback, so that a later onComplete(true) can start the network fetch in
     * RequestTask. Checked reflection exceptions pass through rethrow unchanged.
     */
    public final void loadRequest(DecodedString request, RequestCallback callback) {
        try {
            String raw = request.buildString();
            StringBuilder builder = new StringBuilder();
            String base;
            synchronized (this) {
                int counter = cursorA;
                cursorB = (counter + 117) % 128;
                base = this.baseUrl;
                cursorB = (counter + 65) % 128;
            }
            StringBuilder prefix = builder.append(base);
            int index = View.resolveSize(0, 0) + 127;
            Object[] decoded = new Object[1];
            decodeString(index, "", decoded);
            String url = Strings.StringFormatter.appendAll((String) decoded[0], prefix, raw);

            String cacheKey = request.buildReplaced();
            CacheStore cache = this.cacheStore;
            long ttl = SdkConfig.getInstance().getCacheTtl();
            RequestDispatcherCallback listener = new RequestDispatcherCallback(this, url, request, cacheKey, callback);

            // The last argument is the identity hash of the cache object, obtained by calling
            // System.identityHashCode through reflection.
            CacheStore.dispatch(new Object[]{cache, cacheKey, ttl, listener}, 371849806, -371849806,
                    (Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, cache));
            int step = cursorA + 25;
            cursorB = step % 128;
            if (step % 2 != 0) {
                return;
            }
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Character table read by decodeString. initDefaults sets it, and decodeString maps each entry
     * through a reflectively resolved method before indexing into it.
     */
    public static char[] encodedChars;
    public static int cursorA;
    public static int cursorB = 1;
    public static int cursorC;
    public static int cursorD = 1;
    /**
     * decodeString maps this value once per call; the result is subtracted from every output
     * character.
     */
    public static int keySeed;
    /**
     * When false, decodeString writes nothing to its output array.
     */
    public static boolean enabled;
    public static boolean ready;

    /**
     * Must run before any decodeString call, because decodeString reads all three decoding fields
     * set here.
     */
    public static void initDefaults() {
        ready = true;
        encodedChars = new char[]{};
        enabled = true;
        keySeed = 881237872;
    }

    static {
        // Has to come before the decodeString call below, which depends on the table, seed and
        // flag set by initDefaults.
        initDefaults();
        AudioTrack.getMaxVolume();
        TextUtils.indexOf("", '0');
        ViewConfiguration.getPressedStateDuration();
        int num1 = (Process.myTid() >> 22) + 127;
        Object[] result = new Object[1];
        decodeString(num1, "", result);
        resolvedKey = ((String) result[0]).intern();
        int lastBefore = cursorA + 41;
        cursorB = lastBefore % 128;
        if (lastBefore % 2 == 0) {
            int divided = 88 / 0;
        }
    }

    // Decodes a string through the character table; the mapping methods are looked up reflectively and cached.
    public static void decodeString(int index, String input, Object[] output) {
        // ISO-8859-1 maps characters up to 255 one-to-one onto byte values, so each byte equals
        // its character's code.
        try {
            cursorD = (cursorC + 21) % 128;
            byte[] bytes = input.getBytes("ISO-8859-1");
            DecodeState3 data = new DecodeState3();
            // The mapped table goes into a new array on every call; encodedChars itself keeps its
            // raw entries.
            char[] charTable = encodedChars;
            Throwable failure;
            decode: {
                if (charTable != null) {
                    int length = charTable.length;
                    char[] newTable = new char[length];
                    cursorD = (cursorC + 113) % 128;
                    int k = 0;
                    while (k < length) {
                        int step = cursorC + 97;
                        cursorD = step % 128;
                        if (step % 2 != 0) {
                            char source = charTable[k];
                            char mappedChar;
                            try {
                                Object[] args = {(int) source};
                                Map map = ReflectionCache.methodCache;
                                // The resolved Method is cached in ReflectionCache.methodCache
                                // under a fixed integer key, so ReflectionCache.find and getMethod
                                // run only on the first miss. Both branches use the same key and
                                // therefore share one cached Method.
                                Object method = map.get(-881218600);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.find(TextUtils.indexOf("", "", 0, 0),
                                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 41)).getMethod("", int.class);
                                    map.put(-881218600, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            newTable[k] = mappedChar;
                            k += 1;
                        } else {
                            char source = charTable[k];
                            char mappedChar;
                            try {
                                Object[] args = {(int) source};
                                Map map = ReflectionCache.methodCache;
                                Object method = map.get(-881218600);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.find(ViewConfiguration.getJumpTapTimeout() >> 16,
                                            (char) TextUtils.indexOf("", "", 0), TextUtils.getOffsetBefore("", 0) + 41))
                                            .getMethod("", int.class);
                                    map.put(-881218600, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            newTable[k] = mappedChar;
                            k = k >> 1;
                        }
                        cursorC = (cursorD + 9) % 128;
                    }
                    charTable = newTable;
                }
                // keySeed is mapped once per call, and the result is subtracted from every output
                // character below.
                int seed = keySeed;
                int mapped;
                try {
                    Object[] args = {seed};
                    Map map = ReflectionCache.methodCache;
                    Object method = map.get(-881129227);
                    if (method == null) {
                        method = ((Class) ReflectionCache.find(Color.argb(0, 0, 0, 0),
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                41 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getMethod("", int.class);
                        map.put(-881129227, method);
                    }
                    mapped = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                if (enabled) {
                    // The output has exactly one character per input byte, so an empty input gives
                    // an empty string.
                    char[] buffer = new char[data.length = bytes.length];
                    data.index = 0;
                    while (data.index < data.length) {
                        int pos = data.index;
                        int last = data.length - 1;
                        // Characters are produced in reverse order. Output position pos reads byte
                        // last - pos, adds index to choose a table entry, and subtracts mapped.
                        // For a three-byte input, buffer[0] comes from bytes[2] and buffer[2] from
                        // bytes[0]. The sum must fall inside charTable, or the array access
                        // throws.
                        buffer[pos] = (char) (charTable[bytes[last - pos] + index] - mapped);
                        try {
                            // The loop index is advanced by the reflective method acting on data,
                            // so the loop ends only once that method moves data.index to
                            // data.length.
                            Object[] args = {data, data};
                            Map map = ReflectionCache.methodCache;
                            Object method = map.get(-914506731);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.find(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        (char) ExpandableListView.getPackedPositionType(0L),
                                        TextUtils.getTrimmedLength("") + 41)).getMethod("", Object.class, Object.class);
                                map.put(-914506731, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                    }
                    output[0] = new String(buffer);
                    return;
                }
                if (!ready) {
                    throw null;
                }
                int step = cursorD + 93;
                cursorC = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                throw null;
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
     * Static accessor through which the constructor's listener reaches pendingTasks. The listener
     * calls it while holding the dispatcher's lock, which the list requires.
     */
    public static ArrayList getPendingTasks(RequestDispatcher dispatcher) {
        int counter = cursorB;
        int step = counter + 87;
        cursorA = step % 128;
        boolean odd = step % 2 != 0;
        ArrayList tasks = dispatcher.pendingTasks;
        if (odd) {
            int divided = 31 / 0;
        }
        counter += 99;
        cursorA = counter % 128;
        if (counter % 2 == 0) {
            return tasks;
        }
        throw null;
    }

    /**
     * Entry point for replayed loads, both from the pending queue and from
     * SettingsListenerAdapter. It calls loadRequest directly and skips the empty-field and
     * readiness checks in resolveAndLoad.
     */
    public static void retryLoad(RequestDispatcher dispatcher, DecodedString request, RequestCallback callback) {
        cursorA = (cursorB + 85) % 128;
        dispatcher.loadRequest(request, callback);
        int step = cursorB + 51;
        cursorA = step % 128;
        if (step % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Gives RequestTask and SettingsListenerAdapter the ClickLoader from which they unwrap the
     * ConnectivityReceiver.
     */
    public static ClickLoader getSettings(RequestDispatcher dispatcher) {
        int step = cursorA + 99;
        int next = step % 128;
        cursorB = next;
        boolean even = step % 2 == 0;
        ClickLoader result = dispatcher.settings;
        if (!even) {
            next += 103;
            cursorA = next % 128;
            return result;
        }
        throw null;
    }

    /**
     * Reads the dispatcher from args[0] and returns its cache; the integer arguments are not used.
     * RequestTask calls it to reach the cache where it stores fetched results.
     */
    public static Object getCacheStore(Object[] args, int code, int check, int hash) {
        RequestDispatcher dispatcher = (RequestDispatcher) args[0];
        int step = cursorA + 113;
        int next = step % 128;
        cursorB = next;
        boolean odd = step % 2 != 0;
        CacheStore cache = dispatcher.cacheStore;
        if (odd) {
            next += 71;
            cursorA = next % 128;
            if (next % 2 == 0) {
                return cache;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Throws the given Throwable unchanged. T is inferred as an unchecked type at call sites and
     * the cast is erased, so checked exceptions escape without being wrapped or declared. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
