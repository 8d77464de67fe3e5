/*
 * Defines the configuration surface the SDK reads at run time, plus a lazily created singleton,
 * SdkConfigImpl, that answers it from a settings JSONObject kept in SettingsHolder and falls back
 * to fixed defaults when a key is absent. init must run first: it opens the WebBridge preferences,
 * creates a main-looper Handler, builds one ConfigStorage shared by three settings views, and
 * seeds the settings from JSON saved in preferences. loadConfig then clears the ready flag, hands
 * a device payload to ClickLoader.loadFromJson with a ResponseHandler, and can schedule a check
 * that reports onAllowed or onDenied to the LoadCallback. Listener registration goes through the
 * main handler, and release drops queued handler work before clearing the request lists and
 * callback on a TaskExecutor task. Lookup keys are built at run time by decodeChars and
 * decodeBlock, and several getters go through dispatch, whose case is the sum of its first two
 * selector arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base whose only concrete subclass in this document is the nested SdkConfigImpl;
 * settings storage and the data source come from SettingsHolder.
 */
public abstract class SdkConfig extends SettingsHolder {

    /**
     * Set only by getInstance on its first call. Because the field is public, reading it directly
     * before that call yields null, so callers should go through getInstance.
     */
    public static SdkConfigImpl instance;

    /**
     * Private, so only code nested in this class can reach it, through the int constructor below.
     */
    private SdkConfig() {}

    /**
     * The int argument is not used; it gives SdkConfigImpl an accessible super constructor (it
     * passes 0) while the no-argument one stays private.
     */
    public SdkConfig(int ignored) {
        // Delegates to the private constructor, which does nothing beyond the implicit
        // SettingsHolder construction.
        this();
    }

    /**
     * Retrieves the singleton instance of SdkConfig, creating it on first use.
     *
     * @return The instance of SdkConfig.
     */
    public static synchronized SdkConfig getInstance() {
        // The static synchronized modifier locks on the SdkConfig class, so two threads racing on
        // the first call still create exactly one SdkConfigImpl through this method.
        if (instance == null) {
            // Creating the instance triggers SdkConfigImpl's static initializer first, which
            // installs the decoding keys before the constructor decodes any strings.
            instance = new SdkConfigImpl();
        }
        // Later calls return the same object; nothing in this class resets the field, so release
        // does not discard the singleton.
        return instance;
    }

    /**
     * Returns the sdk settings.
     */
    public abstract SettingsReader getSdkSettings();

    /**
     * Returns the general settings.
     */
    public abstract SettingsAccessor getGeneralSettings();

    /**
     * Returns the ad settings.
     *
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     * @throws IllegalAccessException
     */
    public abstract SettingsReader2 getAdSettings()
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    /**
     * In the implementation this reads the flag that loadConfig clears and setReady writes, under
     * the instance lock.
     */
    public abstract boolean isReady();

    /**
     * The implementation reads an int setting under the settings lock with a default of 100
     * (dispatch case 5).
     */
    public abstract int getReadTimeout();

    /**
     * The implementation returns the data source's getTimeout value, or 3000 when no data source
     * is set (dispatch case 6).
     */
    public abstract int getRetryCount();

    /**
     * The implementation defaults to 5.0 when the setting is missing.
     */
    public abstract double getSampleRate();

    public abstract boolean isTestMode();

    /**
     * The implementation defaults to 1.0 when the setting is missing.
     */
    public abstract double getMultiplier();

    /**
     * The implementation posts the registration to the main handler and does nothing if the
     * handler is null.
     */
    public abstract void setListener(UpdateListener listener);

    /**
     * The implementation stores the result of the dispatcher's requestAd call into the current
     * data source.
     */
    public abstract void attachProvider(RequestDispatcher requestProvider);

    public abstract boolean isEnabledByDefault();

    /**
     * The implementation defaults to 24 hours, expressed in milliseconds.
     */
    public abstract int getCacheTtl();

    /**
     * The implementation resets readiness, builds a request body from device information and sends
     * it through the client.
     */
    public abstract void loadConfig(Context context, AdConfig2 config,
                                    boolean isCrossConversionEnabled);

    /**
     * The implementation answers true unless a policy entry exists for the id and reports itself
     * expired for the second argument.
     */
    public abstract boolean isPermitted(String id, String version);

    /**
     * The implementation builds a new map from the settings on each call, so results are not
     * cached.
     */
    public abstract Map<String, CacheEntry> getPolicyMap();

    public abstract void notifyListener(UpdateListener callback);

    /**
     * The implementation reads a boolean setting and yields false when the key is absent.
     */
    public abstract boolean isEnabled();

    /**
     * The implementation parses the list once and keeps returning that first result.
     */
    public abstract List getCachedItems();

    public abstract JSONObject getConfigJson();

    /**
     * The implementation returns null when no settings are present and falls back to the data
     * source when the setting is empty.
     */
    public abstract String getServerUrl();

    public abstract int getRetryDelayMs();

    public abstract int getRequestTimeoutMs();

    public abstract String getAppKey();

    public abstract boolean isVerboseLogging();

    /**
     * The implementation requires a prior init, because it dereferences the handler that init
     * creates.
     */
    public abstract void release();

    /**
     * Must be called before the settings getters and loadConfig, since it creates the handler,
     * preferences, settings views, data source and request lists they use.
     */
    public abstract void init(Context context, ClickLoader client, UrlProvider urlProvider,
                              LoadCallback loadListener, boolean isTestModeEnabled);

    /**
     * Callback for the result of loading the configuration.
     */
    public interface LoadCallback {
        /**
         * Invoked from the task scheduled by loadConfig when the client reports itself enabled and
         * the configuration is not yet ready.
         */
        void onAllowed();

        /**
         * Invoked from the same task when the client reports itself disabled; onAllowed is then
         * not called.
         */
        void onDenied();
    }

    /**
     * Keeps all mutable configuration in public fields; the static getters such as getPendingOf
     * exist so anonymous tasks and other classes read those fields through one path.
     */
    public static final class SdkConfigImpl extends SdkConfig {

        // Counters driving the opaque branch predicates of the string decoders.
        public static int decodeCounter;
        public static int decodeState = 1;
        /**
         * Int keys that decodeBlock maps through a reflective lookup before building its round
         * keys; set by initKeys.
         */
        public static int[] keys5R;
        /**
         * Long key used by decodeChars both XORed into the prepare seed and passed unchanged to
         * the per-character reflective call.
         */
        public static long keyL;
        // Counters driving the opaque branch predicates of the other members.
        public static int branchCounter;
        /**
         * Both branch counters start at 0 and 1 and are only ever set to a non-negative sum modulo
         * 128, so they always stay within 0 to 127; their parity selects branches throughout the
         * class.
         */
        public static int branchState;

        /**
         * 24 hours is 86,400,000 ms, which fits in an int; getCacheTtl uses it as the default.
         */
        public final int cacheTtlMs = (int) TimeUnit.HOURS.toMillis(24);
        /**
         * 5,000 ms, the default returned by dispatch case 1 (getShortDelayMs) when its setting is
         * absent.
         */
        public final int shortDelayMs = (int) TimeUnit.SECONDS.toMillis(5);
        /**
         * 12 hours is 43,200,000 ms, the default for getCacheDuration.
         */
        public final int cacheDurationMs = (int) TimeUnit.HOURS.toMillis(12);
        /**
         * 3,000 ms, the default for getRetryDelayMs, which loadConfig also passes along with its
         * scheduled check.
         */
        public final int retryDelayMs = (int) TimeUnit.SECONDS.toMillis(3);
        /**
         * 10,000 ms, the default for getRequestTimeoutMs.
         */
        public final int requestTimeoutMs = (int) TimeUnit.SECONDS.toMillis(10);

        /**
         * Created empty in init and cleared by the release task through getPendingOf.
         */
        public ArrayList pendingRequests;
        /**
         * Created empty in init and cleared by the release task through getFailedOf.
         */
        public ArrayList failedRequests;
        /**
         * This view and the two below are built in init over the same ConfigStorage, and
         * setSettings pushes every new settings object into all three.
         */
        public SettingsAccessor generalSettings;
        public SettingsReader sdkSettings;
        public SettingsReader2 adSettings;

        /**
         * Opened in init with a decoded name and key; dispatch's default case reads the saved
         * settings JSON from it.
         */
        public WebBridge preferences;
        public UrlProvider urlProvider;
        /**
         * Filled lazily by getCachedItems; setSettings does not clear it, so a later settings
         * change does not refresh the list.
         */
        public List cachedItems;

        /**
         * Guarded by the instance monitor through the synchronized isReady and setReady, so the
         * main-thread task and loadConfig's caller see the same value.
         */
        public boolean ready;
        public boolean testMode;

        public ClickLoader client;
        /**
         * Bound to the main looper in init and set to null by release; setListener checks for null
         * before posting.
         */
        public Handler handler;
        public LoadCallback loadListener;
        /**
         * Written by the listener task and cleared to null by the release task.
         */
        public UpdateListener callback;

        static {
            // Assigned here even though the declaration also sets it to 1, keeping the value fixed
            // before the step below reads the counters.
            branchState = 1;
            // Must run before any decode call, because decodeBlock and decodeChars read keys5R and
            // keyL; the constructor decodes strings right after this initializer.
            initKeys();
            TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ViewConfiguration.getWindowTouchSlop();
            TextUtils.indexOf("", "", 0);
            View.MeasureSpec.makeMeasureSpec(0, 0);
            Color.green(0);
            // The counter sum is taken modulo 128, keeping branchState in range, and the parity is
            // computed but not used.
            int step = branchCounter + 53;
            branchState = step % 128;
            int parity = step % 2;
        }

        // Runs the operation selected by the three selector values.
        public static Object dispatch(Object[] args, int first, int second, int third) {
            // The bitwise terms below combine into first + second for every input: checked bit by
            // bit over all eight combinations of the three inputs, each bit of third cancels out.
            // For example getShortDelayMs passes -1595574348 and 1595574349, which sum to 1, so
            // case 1 runs whatever third is.
            int invSecond = ~second;
            int noneFirstThird = ~(first | third);
            int invFirst = ~first;
            int onlyFirst = ~(invFirst | second);
            int defaultMarker = 11;
            // Stays null for case 3, the only case that returns no value.
            Object result = null;
            int zero = 0;
            // Case map as used in this class: 0 (init) loads saved JSON, 1 short delay, 3
            // (notifyListener) posts a callback task, 4 (getAdSettings) ad settings view, 5
            // (getReadTimeout) locked int read, 6 (getRetryCount) storage timeout. Case 2, which
            // returns the preferences, has no caller in this document.
            switch ((~(invFirst | third) | onlyFirst | ~(second | third)) * 407
                    + ((~(invSecond | ~third) | onlyFirst | noneFirstThird) * 407
                    + ((~(invSecond | first) | noneFirstThird) * -814 + (second * 408 + first * -813)))) {
                // Reads an int setting with shortDelayMs, 5000, as the default; the branch only
                // changes the variant used to decode the key.
                case 1: {
                    SdkConfigImpl config = (SdkConfigImpl) args[0];
                    int step = branchCounter + 11;
                    branchState = step % 128;
                    JSONObject settings;
                    Object key;
                    if ((step % 2 == 0 ? 0 : 1) != 0) {
                        settings = config.getSettings();
                        int variant = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        Object[] out = new Object[1];
                        decodeChars("", variant, out);
                        key = out[0];
                    } else {
                        settings = config.getSettings();
                        int variant = 0 >>> (ViewConfiguration.getDoubleTapTimeout() >>> 77);
                        Object[] out = new Object[1];
                        decodeChars("", variant, out);
                        key = out[0];
                    }
                    // optInt also returns the default when the stored value cannot be converted to
                    // an int.
                    int value = settings.optInt(((String) key).intern(), config.shortDelayMs);
                    int after = branchCounter + 85;
                    branchState = after % 128;
                    int afterParity = after % 2;
                    // Autoboxed to Integer; getShortDelayMs unboxes it again.
                    result = value;
                    break;
                }
                // Returns the WebBridge opened by init, or null if init has not run.
                case 2: {
                    SdkConfigImpl config = (SdkConfigImpl) args[0];
                    int counter = branchCounter;
                    int step = counter + 77;
                    branchState = step % 128;
                    int parity = step % 2;
                    // Counter updates around this read do not change the returned object.
                    result = config.preferences;
                    int after = counter + 5;
                    branchState = after % 128;
                    int afterParity = after % 2;
                    break;
                }
                // Expects args[1] to be the UpdateListener passed to notifyListener.
                case 3: {
                    SdkConfigImpl config = (SdkConfigImpl) args[0];
                    UpdateListener listener = (UpdateListener) args[1];
                    int step = branchCounter + 85;
                    branchState = step % 128;
                    if ((step % 2 != 0 ? 1 : zero) == 1) {
                        // A null handler, before init or after release, means nothing is posted
                        // and the call returns quietly.
                        Handler handler = config.handler;
                        if (handler != null) {
                            // The registration runs later on the main thread, so the listener is
                            // not registered when notifyListener returns.
                            handler.post(new SdkConfig$SdkConfigImpl$AddCallbackTask(config, listener));
                            int after = branchState + 85;
                            branchCounter = after % 128;
                            int afterParity = after % 2;
                        }
                        break;
                    }
                    Handler handler = config.handler;
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Hands back the SettingsReader2 view that init built over the shared
                // ConfigStorage.
                case 4: {
                    SdkConfigImpl config = (SdkConfigImpl) args[0];
                    int step = branchState + 125;
                    int stepState = step % 128;
                    branchCounter = stepState;
                    int flag = step % 2 != 0 ? 0 : 1;
                    // The result is taken before the parity checks, so every successful path
                    // returns the same object.
                    result = config.adSettings;
                    if (flag == 1) {
                        stepState += 115;
                        branchState = stepState % 128;
                        if ((stepState % 2 == 0 ? 0 : 1) != 1) {
                            try {
                                int trap = 27 / 0;
                                break;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        break;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Holds the SettingsHolder monitor, which is the same object the synchronized
                // setSettings locks, so the settings object cannot be swapped mid-read.
                case 5: {
                    SettingsHolder holder = (SdkConfigImpl) args[0];
                    int value;
                    synchronized (holder) {
                        JSONObject settings = holder.getSettings();
                        int[] blocks = {};
                        int length = 3 - TextUtils.indexOf("", "", 0, 0);
                        Object[] out = new Object[1];
                        decodeBlock(length, blocks, out);
                        // Defaults to 100 when the key is absent or not convertible to an int.
                        value = settings.optInt(((String) out[0]).intern(), 100);
                    }
                    result = value;
                    break;
                }
                // Reads the timeout from the current data source rather than from the settings
                // JSON.
                case 6: {
                    SettingsHolder holder = (SdkConfigImpl) args[0];
                    int step = branchState + 35;
                    branchCounter = step % 128;
                    int parity = step % 2;
                    ConfigStorage storage = holder.getDataSource();
                    int timeout;
                    // The 46 and 82 markers just encode whether a data source exists; 82 means
                    // none.
                    if ((storage != null ? 46 : 82) != 82) {
                        int inner = branchCounter + 73;
                        branchState = inner % 128;
                        if ((inner % 2 == 0 ? 62 : 4) != 4) {
                            storage.getTimeout();
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        timeout = storage.getTimeout();
                    } else {
                        // Fallback used when no data source is set, for example before init
                        // attaches one.
                        timeout = 3000;
                    }
                    result = timeout;
                    break;
                }
                // Reached with selector sum 0, which init uses to seed the settings object.
                default: {
                    SdkConfigImpl config = (SdkConfigImpl) args[0];
                    int step = branchState + 11;
                    branchCounter = step % 128;
                    int marker = step % 2 != 0 ? 61 : defaultMarker;
                    // Requires init to have opened the preferences; a null value here would fail
                    // on the read below.
                    WebBridge preferences = config.preferences;
                    readSaved: {
                        String saved;
                        if (marker != 61) {
                            int variant = 1 - Color.green(0);
                            Object[] out = new Object[1];
                            decodeChars("", variant, out);
                            // The two branches differ only in how the variant that decodes the
                            // preference key is computed.
                            saved = preferences.getString(((String) out[0]).intern());
                            // No saved value skips parsing and falls through to the empty object.
                            if (saved == null) {
                                break readSaved;
                            }
                        } else {
                            int variant = 1 << Color.green(0);
                            Object[] out = new Object[1];
                            decodeChars("", variant, out);
                            saved = preferences.getString(((String) out[0]).intern());
                            if (saved == null) {
                                break readSaved;
                            }
                        }
                        try {
                            // A successful parse returns the saved settings directly, skipping the
                            // empty-object fallback.
                            result = new JSONObject(saved);
                            break;
                        } catch (JSONException e) {
                            // falls back to an empty object below
                        }
                    }
                    // Used when nothing was saved or the saved text is not a valid JSON object, so
                    // init always receives a non-null object.
                    result = new JSONObject();
                    int after = branchState + 47;
                    branchCounter = after % 128;
                    if ((after % 2 != 0 ? 1 : zero) != 1) {
                        break;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            // For case 3 the value is null and callers ignore it.
            return result;
        }

        /**
         * Requires a data source, since store is called on it directly; the StorageUpdateHandler
         * is bound to that same storage, so later updates land where the initial result was
         * stored.
         */
        @Override
        public final void attachProvider(RequestDispatcher requestProvider) {
            int step = branchCounter + 53;
            branchState = step % 128;
            int parity = step % 2;
            ConfigStorage storage = getDataSource();
            int[] blocks = {};
            Object[] out = new Object[1];
            // The boolean argument selects a different decoding path in ConfigStorage for each of
            // the two request keys.
            ConfigStorage.decode("", true, blocks, out);
            String requestKey = ((String) out[0]).intern();
            int[] blocks2 = {};
            Object[] out2 = new Object[1];
            ConfigStorage.decode("", false, blocks2, out2);
            // requestAd is called synchronously and its return value is stored immediately.
            storage.store(requestProvider.requestAd(requestKey, ((String) out2[0]).intern(),
                    new StorageUpdateHandler(storage)));
            // Also advances ConfigStorage's own counters, keeping them modulo 128.
            int storageStep = ConfigStorage.flowCounter + 95;
            ConfigStorage.flowState = storageStep % 128;
            int storageParity = storageStep % 2;
            int after = branchState + 11;
            branchCounter = after % 128;
            int afterParity = after % 2;
        }

        /**
         * Passes 0 to the int super constructor, the only accessible one.
         */
        public SdkConfigImpl() {
            super(0);
            int[] blocks = {};
            int length = 2 - TextUtils.lastIndexOf("", '0', 0);
            Object[] out = new Object[1];
            // Each length argument is a small number built from platform calls plus a constant,
            // and it limits how many decoded chars form the string.
            decodeBlock(length, blocks, out);
            ((String) out[0]).intern();
            int[] blocks2 = {};
            int length2 = ImageFormat.getBitsPerPixel(0) + 4;
            Object[] out2 = new Object[1];
            decodeBlock(length2, blocks2, out2);
            ((String) out2[0]).intern();
            int variant3 = -android.os.Process.getGidForName("");
            Object[] out3 = new Object[1];
            decodeChars("", variant3, out3);
            ((String) out3[0]).intern();
            int[] blocks4 = {1081808647, -38962324};
            int length4 = Gravity.getAbsoluteGravity(0, 0) + 4;
            Object[] out4 = new Object[1];
            decodeBlock(length4, blocks4, out4);
            ((String) out4[0]).intern();
            int[] blocks5 = {-2132389947, -1673210319};
            int length5 = ImageFormat.getBitsPerPixel(0) + 5;
            Object[] out5 = new Object[1];
            decodeBlock(length5, blocks5, out5);
            ((String) out5[0]).intern();
            int[] blocks6 = {-1840826739, 1294873815};
            int length6 = Color.rgb(0, 0, 0) + 16777220;
            Object[] out6 = new Object[1];
            decodeBlock(length6, blocks6, out6);
            ((String) out6[0]).intern();
            int variant7 = -ExpandableListView.getPackedPositionChild(0L);
            Object[] out7 = new Object[1];
            decodeChars("", variant7, out7);
            ((String) out7[0]).intern();
            int[] blocks8 = {57700988, 494153686};
            int length8 = Color.alpha(0) + 3;
            Object[] out8 = new Object[1];
            decodeBlock(length8, blocks8, out8);
            ((String) out8[0]).intern();
        }

        // Decodes an obfuscated string from packed int blocks into out[0].
        public static void decodeBlock(int length, int[] blocks, Object[] out) {
            // Runs as a keyed block decryption: round keys come from keys5R mapped through a
            // reflective int-to-int method, then each pair of ints is split into four chars and
            // put through 16 rounds. Failures are unwrapped to their cause and rethrown unchecked.
            try {
                // Holds left, right and index, shared with the reflective round and advance
                // methods, which receive it as arguments.
                BlockCipherState state = new BlockCipherState();
                char[] chunk = new char[4];
                // Each int carries two chars, so two ints yield four chars and the array has room
                // for every block.
                char[] chars = new char[blocks.length * 2];
                // Read from the static field, so initKeys must already have run.
                int[] keys = SdkConfigImpl.keys5R;
                // Boxed once so cache lookups and stores use the same Integer key value.
                Integer keyMethodId = -882440031;
                Throwable failure;
                decoding: {
                    // A null key array skips the mapping, but the length read after this block
                    // would then fail.
                    if (keys != null) {
                        int step = decodeCounter + 63;
                        decodeState = step % 128;
                        int parity = step % 2;
                        // This first pass only establishes how many round keys to allocate; the
                        // second pass below produces the values that are copied.
                        int count = keys.length;
                        int[] mapped = new int[count];
                        int index = 0;
                        // Loops while index is less than count; the 0 and 1 flags only encode that
                        // test.
                        while ((index < count ? 0 : 1) != 1) {
                            int key = keys[index];
                            int value;
                            try {
                                Object[] callArgs = {key};
                                // Shared cache of reflective Method objects keyed by ints, so each
                                // method is looked up once and reused.
                                Map cache = ClassCache.methodCache;
                                Object method = cache.get(keyMethodId);
                                // On a miss the owning class is loaded through ClassCache with
                                // arguments built from platform calls, and the method is stored
                                // for later calls.
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int classIndex = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    char classKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                    long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ClassCache.loadClass(classIndex, classKey,
                                            42 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1)))
                                            .getMethod("", int.class);
                                    cache.put(keyMethodId, method);
                                }
                                // The reflective call is static, hence the null receiver, and must
                                // return an Integer.
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                // Any failure, including InvocationTargetException, stops decoding
                                // and is rethrown below.
                                failure = e;
                                break decoding;
                            }
                            mapped[index] = value;
                            index++;
                            int loopStep = decodeCounter + 33;
                            decodeState = loopStep % 128;
                            int loopParity = loopStep % 2;
                        }
                        // Replaces the local reference only; keys5R itself is not modified.
                        keys = mapped;
                    }
                    int count = keys.length;
                    // Sized by the mapped key count; the code then reads entries 16 and 17, so at
                    // least 18 keys are needed for any block to decode.
                    int[] roundKeys = new int[count];
                    int[] sourceKeys = SdkConfigImpl.keys5R;
                    // Repeats the mapping on a fresh read of keys5R; these values are what the
                    // round keys are copied from.
                    if (sourceKeys != null) {
                        int sourceCount = sourceKeys.length;
                        int[] mapped = new int[sourceCount];
                        for (int index = 0; index < sourceCount; index++) {
                            int key = sourceKeys[index];
                            int value;
                            try {
                                Object[] callArgs = {key};
                                Map cache = ClassCache.methodCache;
                                Object method = cache.get(keyMethodId);
                                if (method == null) {
                                    method = ((Class) ClassCache.loadClass(Color.blue(0),
                                            (char) (ViewConfiguration.getTouchSlop() >> 8),
                                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41))
                                            .getMethod("", int.class);
                                    cache.put(keyMethodId, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            mapped[index] = value;
                        }
                        sourceKeys = mapped;
                    }
                    // Copies exactly count keys, the length measured by the first pass.
                    System.arraycopy(sourceKeys, 0, roundKeys, 0, count);
                    // index counts ints consumed; only the reflective call at the end of each
                    // iteration moves it forward.
                    state.index = 0;
                    blocksLoop: while (true) {
                        int blockIndex = state.index;
                        // When index reaches the end of the block array, decoding is complete and
                        // the string is built.
                        if (blockIndex < blocks.length) {
                            // Each int is split into a high char and a low char; two ints fill the
                            // four-char chunk.
                            int high = blocks[blockIndex];
                            char highUpper = chunk[0] = (char) (high >> 16);
                            char highLower = chunk[1] = (char) high;
                            blockIndex++;
                            int low = blocks[blockIndex];
                            char lowUpper = chunk[2] = (char) (low >> 16);
                            char lowLower = chunk[3] = (char) low;
                            // Reassembles the two 32-bit halves from the chunk chars.
                            state.left = (highUpper << 16) + highLower;
                            state.right = (lowUpper << 16) + lowLower;
                            // Permutes the round keys before the rounds; it is permuted again
                            // after them.
                            BlockCipherState.permute(roundKeys);
                            // Sixteen rounds: the left half is XORed with the round key and
                            // scrambled, a reflective method combines the result with the state,
                            // and the halves then swap.
                            for (int round = 0; round < 16; round++) {
                                // Compound assignment: left is updated in the state before
                                // scramble sees the value.
                                int mixed = BlockCipherState.scramble(state.left ^= roundKeys[round]);
                                int value;
                                try {
                                    // The same state object fills three argument slots; only slot
                                    // 1 carries the scrambled value.
                                    Object[] callArgs = new Object[4];
                                    callArgs[3] = state;
                                    callArgs[2] = state;
                                    callArgs[1] = mixed;
                                    callArgs[0] = state;
                                    Map cache = ClassCache.methodCache;
                                    // Each reflective method has its own cache key, so the three
                                    // lookups in this method never collide.
                                    Object method = cache.get(574736634);
                                    if (method == null) {
                                        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                                        char classKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        method = ((Class) ClassCache.loadClass(resolveSizeAndState, classKey,
                                                42 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                                .getMethod("", Object.class, int.class, Object.class, Object.class);
                                        cache.put(574736634, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break blocksLoop;
                                }
                                // The old right becomes the new left and the method's result
                                // becomes the new right.
                                state.left = state.right;
                                state.right = value;
                            }
                            // After the rounds the halves are swapped and XORed with round keys 16
                            // and 17.
                            int left = state.left;
                            int right = state.right;
                            int newRight = left ^ roundKeys[16];
                            state.right = newRight;
                            int newLeft = right ^ roundKeys[17];
                            state.left = newLeft;
                            // Splits the two output halves back into chars with unsigned shifts.
                            chunk[0] = (char) (newLeft >>> 16);
                            chunk[1] = (char) newLeft;
                            chunk[2] = (char) (newRight >>> 16);
                            chunk[3] = (char) newRight;
                            // Second permutation of the round keys for this block.
                            BlockCipherState.permute(roundKeys);
                            // index counts ints and each int holds two chars, so index * 2 is the
                            // char offset; for example, at index 2 the chars go to positions 4 to
                            // 7.
                            int offset = state.index * 2;
                            chars[offset] = chunk[0];
                            chars[offset + 1] = chunk[1];
                            chars[offset + 2] = chunk[2];
                            chars[offset + 3] = chunk[3];
                            // This reflective call must advance state.index; nothing else in the
                            // loop changes it.
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Map cache = ClassCache.methodCache;
                                Object method = cache.get(-980079902);
                                if (method == null) {
                                    method = ((Class) ClassCache.loadClass(Drawable.resolveOpacity(0, 0),
                                            (char) TextUtils.getCapsMode("", 0, 0), 41 - View.MeasureSpec.getSize(0)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-980079902, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                                // Returns to the top to test the updated index.
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                        // Only the first length chars are used, so length must not exceed twice
                        // the number of blocks.
                        String decoded = new String(chars, 0, length);
                        int step = decodeState + 9;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        out[0] = decoded;
                        return;
                    }
                }
                // Rethrowing the cause unwraps reflection wrappers so callers see the original
                // error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable e) {
                // Wraps every exit failure so this method need not declare checked exceptions.
                throw sneakyThrow(e);
            }
        }

        // Decodes an obfuscated string from its characters into out[0].
        public static void decodeChars(String source, int variant, Object[] out) {
            // Turns the source chars into a keyed char array whose first four chars act as a
            // header; each later char is mixed with a header char, its offset and keyL through a
            // reflective method, and the result is the array without the header.
            try {
                int step = decodeState + 111;
                decodeCounter = step % 128;
                int parity = step % 2;
                // A null source would fail here and be rethrown unchecked below.
                char[] sourceChars = source.toCharArray();
                int step2 = decodeState + 97;
                decodeCounter = step2 % 128;
                int parity2 = step2 % 2;
                // Shared with the reflective advance method, which receives it twice.
                CharCipherState state = new CharCipherState();
                // The seed is keyL XORed with a fixed constant; variant is passed unchanged to
                // prepare.
                char[] chars = CharCipherState.prepare(SdkConfigImpl.keyL ^ 0xd9054af8bfb68abL, sourceChars, variant);
                // Starts after the four header chars.
                state.position = 4;
                while (true) {
                    int position = state.position;
                    // Loop ends once position passes the last char; prepared arrays of four chars
                    // or fewer produce an empty string.
                    if ((position < chars.length ? 1 : 0) == 0) {
                        break;
                    }
                    int loopStep = decodeCounter + 41;
                    decodeState = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // offset is the position relative to the first decoded char, so position 4
                    // gives offset 0.
                    int offset = state.offset = position - 4;
                    // position % 4 cycles through the header: positions 4 to 9 use header chars 0,
                    // 1, 2, 3, 0, 1.
                    long mixed = chars[position] ^ chars[position % 4];
                    long offsetValue = offset;
                    // Re-read on each iteration, so the static value at call time is what is used.
                    long key = SdkConfigImpl.keyL;
                    Throwable failure;
                    decoding: {
                        Map cache;
                        char decoded;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = key;
                            callArgs[1] = offsetValue;
                            callArgs[0] = mixed;
                            cache = ClassCache.methodCache;
                            // Cache key for the char-producing method, taking three long
                            // arguments.
                            Object method = cache.get(-95847284);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int classIndex = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class owner = (Class) ClassCache.loadClass(classIndex, classKey,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40);
                                Class[] parameterTypes = new Class[3];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(-95847284, method);
                            }
                            // The result must be a Character; anything else fails the cast and is
                            // rethrown below.
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        // Written back in place, so later reads at this position see the decoded
                        // char.
                        chars[position] = decoded;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            // This call must advance state.position; the loop body changes it
                            // nowhere else.
                            Object method = cache.get(-490860009);
                            if (method == null) {
                                method = ((Class) ClassCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                        (char) Drawable.resolveOpacity(0, 0),
                                        41 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-490860009, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            // Only a successful advance reaches continue; any failure falls
                            // through to the rethrow.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // A failure's cause is rethrown in preference to the wrapper, matching
                    // decodeBlock.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Drops the four header chars, so a prepared array of 10 chars yields a 6-char
                // string.
                out[0] = new String(chars, 4, chars.length - 4);
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Called from the static initializer before any decoding in this class.
         */
        public static void initKeys() {
            // An empty array means the mapped key count, and so the round-key array, is zero.
            keys5R = new int[]{};
            keyL = 2321863155476972036L;
        }

        /**
         * Read accessor used by code outside the instance, such as posted tasks; the counter
         * updates do not affect the value returned.
         */
        public static UpdateListener getCallbackOf(SdkConfigImpl config) {
            int state = SdkConfigImpl.branchState;
            int step = state + 119;
            branchCounter = step % 128;
            int parity = step % 2;
            UpdateListener callback = config.callback;
            int after = state + 69;
            branchCounter = after % 128;
            if ((after % 2 != 0 ? 1 : 0) != 1) {
                return callback;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Used by the release task to reach the list it clears.
         */
        public static ArrayList getPendingOf(SdkConfigImpl config) {
            int state = SdkConfigImpl.branchState;
            int step = state + 43;
            branchCounter = step % 128;
            int marker = step % 2 != 0 ? 46 : 42;
            ArrayList pending = config.pendingRequests;
            if (marker == 46) {
                try {
                    int trap = 95 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            state += 113;
            branchCounter = state % 128;
            int parity = state % 2;
            return pending;
        }

        /**
         * Used by the loadConfig task to deliver onAllowed or onDenied.
         */
        public static LoadCallback getLoadListenerOf(SdkConfigImpl config) {
            int state = SdkConfigImpl.branchState;
            int step = state + 115;
            branchCounter = step % 128;
            int flag = step % 2 != 0 ? 0 : 1;
            LoadCallback loadCallback = config.loadListener;
            if (flag != 0) {
                state += 51;
                branchCounter = state % 128;
                int parity = state % 2;
                return loadCallback;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Used by the release task alongside getPendingOf.
         */
        public static ArrayList getFailedOf(SdkConfigImpl config) {
            int step = branchState + 61;
            branchCounter = step % 128;
            int marker = step % 2 != 0 ? 53 : 86;
            ArrayList failed = config.failedRequests;
            if (marker != 86) {
                try {
                    int trap = 56 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return failed;
        }

        /**
         * The field is written before any parity check, so it is set even on paths that go on to
         * throw; the release task uses this to clear the callback and the listener task to set it.
         */
        public static void setCallbackOf(SdkConfigImpl config, UpdateListener updateListener) {
            int step = branchState + 65;
            int state = step % 128;
            branchCounter = state;
            int parity = step % 2;
            int zero = 0;
            int flag = parity != 0 ? 1 : 0;
            config.callback = updateListener;
            if (flag != 1) {
                state += 23;
                branchState = state % 128;
                if ((state % 2 == 0 ? 1 : zero) != 1) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Reads an int setting with cacheDurationMs, 12 hours, as the default; no override in this
         * class routes through it.
         */
        public final int getCacheDuration() {
            int step = branchState + 5;
            branchCounter = step % 128;
            int parity = step % 2;
            JSONObject settings = getSettings();
            int[] blocks = {};
            int length = KeyEvent.getDeadChar(0, 0) + 3;
            Object[] out = new Object[1];
            decodeBlock(length, blocks, out);
            // optInt returns the default both for a missing key and for a value it cannot convert.
            int value = settings.optInt(((String) out[0]).intern(), cacheDurationMs);
            int after = branchState + 49;
            branchCounter = after % 128;
            int afterParity = after % 2;
            return value;
        }

        /**
         * Dispatch selectors sum to 1, so this runs case 1. Unlike most getters it declares its
         * reflection exceptions instead of rethrowing them unchecked.
         */
        public final int getShortDelayMs() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The third argument is computed reflectively, but its value does not affect which
            // case runs.
            return ((Integer) dispatch(new Object[]{this}, -1595574348, 1595574349,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue()))
                    .intValue();
        }

        /**
         * The two branches differ only in how the decoding variant is computed; both read the same
         * settings object.
         */
        @Override
        public final boolean isEnabled() {
            int step = branchState + 105;
            branchCounter = step % 128;
            JSONObject settings;
            Object key;
            if ((step % 2 != 0 ? 68 : 32) != 68) {
                settings = getSettings();
                int variant = Gravity.getAbsoluteGravity(0, 0) + 1;
                Object[] out = new Object[1];
                decodeChars("", variant, out);
                key = out[0];
            } else {
                settings = getSettings();
                int variant = 1 / Gravity.getAbsoluteGravity(0, 0);
                Object[] out = new Object[1];
                decodeChars("", variant, out);
                key = out[0];
            }
            // optBoolean without a default yields false for a missing key; it also accepts the
            // strings true and false.
            boolean enabled = settings.optBoolean(((String) key).intern());
            int after = branchState + 113;
            branchCounter = after % 128;
            if ((after % 2 != 0 ? 30 : 63) != 30) {
                return enabled;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Parses once and reuses the result; a null cachedItems triggers parsing, so a parse that
         * yields null is repeated on the next call.
         */
        @Override
        public final List getCachedItems() {
            int step = branchCounter + 15;
            branchState = step % 128;
            loaded: {
                // Parity chooses the branch; the reachable path only checks whether a list is
                // already cached.
                if ((step % 2 == 0 ? 53 : 55) != 55) {
                    List items = this.cachedItems;
                    try {
                        int trap = 72 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (items != null) {
                        break loaded;
                    }
                } else if (this.cachedItems != null) {
                    break loaded;
                }
                // Missing settings key gives a null JSONArray to JsonParsing, whose handling of
                // null is not shown here.
                JSONObject settings = getSettings();
                int[] blocks = {};
                int length = 4 - Color.green(0);
                Object[] out = new Object[1];
                decodeBlock(length, blocks, out);
                // Each array element is converted with AdTypeParser through JsonParsing.dispatch.
                this.cachedItems = (List) JsonParsing.dispatch(new Object[]{settings.optJSONArray(((String) out[0]).intern()),
                                new SdkConfig$SdkConfigImpl$AdTypeParser()},
                        -1474567827, 1474567827, (int) System.currentTimeMillis());
                int after = branchCounter + 57;
                branchState = after % 128;
                int afterParity = after % 2;
            }
            // Read after the labelled block so both the cached and the freshly parsed paths return
            // the field.
            List items = this.cachedItems;
            int end = branchCounter + 81;
            branchState = end % 128;
            int endParity = end % 2;
            return items;
        }

        /**
         * Returns null when no data source is attached; otherwise the JSON comes from
         * ConfigStorage.dispatch on the current storage.
         */
        @Override
        public final JSONObject getConfigJson() {
            try {
                int step = branchState + 19;
                branchCounter = step % 128;
                if ((step % 2 != 0 ? 6 : 80) != 80) {
                    ConfigStorage storage = getDataSource();
                    try {
                        int trap = 78 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (storage == null) {
                        return null;
                    }
                } else if ((getDataSource() != null ? 1 : 0) != 1) {
                    return null;
                }
                // Fetched again rather than reusing the checked value; a data source swapped
                // between the calls would be the one used.
                ConfigStorage storage = getDataSource();
                JSONObject config = (JSONObject) ConfigStorage.dispatch(new Object[]{storage}, -1946404590, 1946404591,
                        (Integer) System.class.getMethod("", Object.class).invoke(null, storage));
                int after = branchCounter + 43;
                branchState = after % 128;
                int afterParity = after % 2;
                return config;
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Dispatch selectors sum to 5, so this runs case 5: an int setting read under the settings
         * lock with default 100.
         */
        @Override
        public final int getReadTimeout() {
            try {
                return ((Integer) dispatch(new Object[]{this}, 1774693493, -1774693488,
                        ((Integer) System.class.getMethod("", Object.class).invoke(null, this))
                        .intValue())).intValue();
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Synchronized, so the client set in init is read under the instance monitor.
         */
        public final synchronized ClickLoader getClient() {
            int step = branchState + 93;
            branchCounter = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                return client;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Null settings give null; an empty or missing url setting falls back to the data source's
         * server url.
         */
        @Override
        public final String getServerUrl() {
            int step = branchState + 55;
            branchCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            if (parity != 0) {
                JSONObject settings = getSettings();
                int marker;
                try {
                    int trap = 27 / 0;
                    marker = settings != null ? 83 : 37;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 37) {
                    return null;
                }
            } else if (getSettings() == null) {
                return null;
            }
            // Settings are read again after the null check; the url key's decoding variant is the
            // sign of a platform timeout.
            JSONObject settings = getSettings();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int variant = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
            Object[] out = new Object[1];
            decodeChars("", variant, out);
            // optString returns an empty string for a missing key, which the isEmpty check below
            // treats like an empty value.
            String url = settings.optString(((String) out[0]).intern());
            if ((TextUtils.isEmpty(url) ? 1 : 0) == 1) {
                int inner = branchState + 35;
                branchCounter = inner % 128;
                int flag = inner % 2 == 0 ? 1 : zero;
                ConfigStorage storage = getDataSource();
                if (flag == 0) {
                    storage.getServerUrl();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Requires a data source; the fallback calls it without a null check.
                url = storage.getServerUrl();
                int after = branchCounter + 59;
                branchState = after % 128;
                int afterParity = after % 2;
            }
            return url;
        }

        /**
         * Reads an int setting with retryDelayMs, 3000, as the default; both branches differ only
         * in the decoding variant.
         */
        @Override
        public final int getRetryDelayMs() {
            int step = branchCounter + 41;
            branchState = step % 128;
            int marker = step % 2 == 0 ? 81 : 39;
            // Captured before the branch so both paths use the same default.
            int fallback = retryDelayMs;
            JSONObject settings;
            Object key;
            if (marker != 39) {
                settings = getSettings();
                long packedPosition = ExpandableListView.getPackedPositionForChild(1, 1);
                int variant = -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                Object[] out = new Object[1];
                decodeChars("", variant, out);
                key = out[0];
            } else {
                settings = getSettings();
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int variant = -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                Object[] out = new Object[1];
                decodeChars("", variant, out);
                key = out[0];
            }
            return settings.optInt(((String) key).intern(), fallback);
        }

        /**
         * Reads an int setting with requestTimeoutMs, 10000, as the default; the branch changes
         * the decode length passed to decodeBlock.
         */
        @Override
        public final int getRequestTimeoutMs() {
            int step = branchState + 77;
            branchCounter = step % 128;
            int marker = step % 2 != 0 ? 87 : 30;
            int fallback = this.requestTimeoutMs;
            JSONObject settings;
            Object key;
            if (marker != 87) {
                settings = getSettings();
                int[] blocks = {};
                int length = KeyEvent.keyCodeFromString("") + 4;
                Object[] out = new Object[1];
                decodeBlock(length, blocks, out);
                key = out[0];
            } else {
                settings = getSettings();
                int[] blocks = {};
                int length = KeyEvent.keyCodeFromString("") + 2;
                Object[] out = new Object[1];
                decodeBlock(length, blocks, out);
                key = out[0];
            }
            return settings.optInt(((String) key).intern(), fallback);
        }

        /**
         * Returns the app key setting, or an empty string when absent, since optString without a
         * default yields one.
         */
        @Override
        public final String getAppKey() {
            int step = branchState + 123;
            branchCounter = step % 128;
            int parity = step % 2;
            JSONObject settings = getSettings();
            int[] blocks = {};
            int length = TextUtils.getOffsetBefore("", 0) + 3;
            Object[] out = new Object[1];
            decodeBlock(length, blocks, out);
            String appKey = settings.optString(((String) out[0]).intern());
            int after = branchState + 1;
            branchCounter = after % 128;
            int afterParity = after % 2;
            return appKey;
        }

        /**
         * Requires a prior init and a handler not already cleared, because the first line
         * dereferences it; a second release would fail there.
         */
        @Override
        public final synchronized void release() {
            // Passing null removes every pending callback and message, including registrations not
            // yet run.
            handler.removeCallbacksAndMessages(null);
            // Cleared under the lock so setListener sees null and stops posting afterwards.
            handler = null;

            // List and callback clearing runs later on an executor thread, so they may still hold
            // data when release returns.
            TaskExecutor.submit(new Task2() {
                @Override
                public final void perform() {
                    SdkConfigImpl config = SdkConfigImpl.this;
                    // Both lists come from init; clearing them before init would fail on null.
                    SdkConfigImpl.getPendingOf(config).clear();
                    SdkConfigImpl.getFailedOf(config).clear();
                    // Clearing the callback stops later update notifications from reaching the old
                    // listener.
                    SdkConfigImpl.setCallbackOf(config, null);
                }
            });
            int step = branchState + 85;
            branchCounter = step % 128;
            int parity = step % 2;
        }

        /**
         * Dispatch selectors sum to 4, so this runs case 4 and returns the SettingsReader2 built
         * in init.
         */
        @Override
        public final SettingsReader2 getAdSettings()
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            return (SettingsReader2) dispatch(new Object[]{this}, 480675260, -480675256,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
        }

        /**
         * Returns the SettingsReader built in init, or null before init.
         */
        @Override
        public final SettingsReader getSdkSettings() {
            int step = branchCounter + 15;
            int state = step % 128;
            branchState = state;
            SettingsReader settings;
            if ((step % 2 == 0 ? 74 : 47) != 74) {
                settings = this.sdkSettings;
            } else {
                settings = this.sdkSettings;
                try {
                    int trap = 14 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            state += 113;
            branchCounter = state % 128;
            int parity = state % 2;
            return settings;
        }

        /**
         * Returns the SettingsAccessor built in init; counter updates do not affect the value.
         */
        @Override
        public final SettingsAccessor getGeneralSettings() {
            int counter = SdkConfigImpl.branchCounter;
            int step = counter + 55;
            branchState = step % 128;
            int parity = step % 2;
            SettingsAccessor settings = this.generalSettings;
            int after = counter + 77;
            branchState = after % 128;
            int afterParity = after % 2;
            return settings;
        }

        /**
         * Synchronized with setReady so the flag written by loadConfig is visible to other
         * threads.
         */
        @Override
        public final synchronized boolean isReady() {
            int step = branchCounter + 33;
            int state = branchState = step % 128;
            int parity = step % 2;
            boolean ready = this.ready;
            int after = state + 85;
            branchCounter = after % 128;
            if ((after % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int trap = 18 / 0;
                    return ready;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return ready;
        }

        /**
         * Dispatch selectors sum to 6, so this runs case 6 and returns the data source's timeout,
         * or 3000 without a data source.
         */
        @Override
        public final int getRetryCount() {
            try {
                return ((Integer) dispatch(new Object[]{this}, 1149600280, -1149600274,
                        ((Integer) System.class.getMethod("", Object.class).invoke(null, this))
                        .intValue())).intValue();
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Reads a double setting with 5.0 as the default; the branch changes only the decode
         * length.
         */
        @Override
        public final double getSampleRate() {
            int step = branchState + 85;
            branchCounter = step % 128;
            JSONObject settings;
            Object key;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                settings = getSettings();
                int[] blocks = {};
                int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3;
                Object[] out = new Object[1];
                decodeBlock(length, blocks, out);
                key = out[0];
            } else {
                settings = getSettings();
                int[] blocks = {};
                int length = 4 >> (ViewConfiguration.getDoubleTapTimeout() << 74);
                Object[] out = new Object[1];
                decodeBlock(length, blocks, out);
                key = out[0];
            }
            // optDouble also returns 5.0 when the value cannot be read as a number.
            return settings.optDouble(((String) key).intern(), 5.0);
        }

        /**
         * Returns the flag captured by init; nothing else in this class writes it.
         */
        @Override
        public final boolean isTestMode() {
            int state = SdkConfigImpl.branchState;
            int step = state + 43;
            branchCounter = step % 128;
            int parity = step % 2;
            boolean testMode = this.testMode;
            int after = state + 115;
            branchCounter = after % 128;
            if ((after % 2 != 0 ? 69 : 26) != 69) {
                return testMode;
            }
            try {
                int trap = 32 / 0;
                return testMode;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Reads a double setting with 1.0 as the default when the key is missing or not numeric.
         */
        @Override
        public final double getMultiplier() {
            int step = branchState + 93;
            branchCounter = step % 128;
            int parity = step % 2;
            JSONObject settings = getSettings();
            int[] blocks = {};
            int length = 4 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] out = new Object[1];
            decodeBlock(length, blocks, out);
            double multiplier = settings.optDouble(((String) out[0]).intern(), 1.0);
            int after = branchCounter + 5;
            branchState = after % 128;
            int afterParity = after % 2;
            return multiplier;
        }

        /**
         * The registration runs later on the main looper; if the config is already ready at that
         * point, the listener is notified at once so it does not miss an earlier load.
         */
        @Override
        public final void setListener(final UpdateListener callback) {
            int step = branchCounter + 109;
            branchState = step % 128;
            int parity = step % 2;
            // Read into a local so a concurrent release nulling the field cannot break the post
            // after the check.
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new Task2() {
                    @Override
                    public final void perform() {
                        SdkConfigImpl config = SdkConfigImpl.this;
                        UpdateListener listener = callback;
                        // Stored before the ready check so later updates also reach this listener.
                        SdkConfigImpl.setCallbackOf(config, listener);
                        // Not ready means no immediate call; the listener waits for a later
                        // notification.
                        if (config.isReady()) {
                            listener.onUpdate();
                        }
                    }
                });
            }
            int after = branchCounter + 109;
            branchState = after % 128;
            int afterParity = after % 2;
        }

        /**
         * Reads a boolean setting that defaults to true when the key is absent.
         */
        @Override
        public final boolean isEnabledByDefault() {
            int step = branchState + 59;
            branchCounter = step % 128;
            int parity = step % 2;
            JSONObject settings = getSettings();
            int variant = -ExpandableListView.getPackedPositionChild(0L);
            Object[] out = new Object[1];
            decodeChars("", variant, out);
            boolean enabled = settings.optBoolean(((String) out[0]).intern(), true);
            int after = branchCounter + 113;
            branchState = after % 128;
            if ((after % 2 == 0 ? 0 : 1) != 0) {
                return enabled;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Reads an int setting with cacheTtlMs, 24 hours, as the default.
         */
        @Override
        public final int getCacheTtl() {
            int step = branchCounter + 61;
            branchState = step % 128;
            int parity = step % 2;
            JSONObject settings = getSettings();
            int variant = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] out = new Object[1];
            decodeChars("", variant, out);
            int ttl = settings.optInt(((String) out[0]).intern(), cacheTtlMs);
            int after = branchState + 61;
            branchCounter = after % 128;
            int afterParity = after % 2;
            return ttl;
        }

        /**
         * Requires init: it uses the client, url provider, load listener and handler state set
         * there.
         */
        @Override
        public final void loadConfig(
                Context context,
                AdConfig2 config,
                boolean isCrossConversionEnabled
        ) {
            try {
                int step = branchState + 31;
                branchCounter = step % 128;
                int parity = step % 2;
                // Only with cross-conversion enabled is a check scheduled through TaskExecutor,
                // with getRetryDelayMs passed as a Long alongside it.
                if (isCrossConversionEnabled) {
                    // The check decides between onDenied and onAllowed based on the client state
                    // when the task runs, not when loadConfig was called.
                    TaskExecutor.dispatch(new Object[]{new Task2() {
                        @Override
                        public final void perform() {
                            try {
                                SdkConfigImpl sdkConfig = SdkConfigImpl.this;
                                ClickLoader client = sdkConfig.getClient();
                                // A disabled client reports onDenied and stops; onAllowed is not
                                // called in that case.
                                if (!((ClientState) ClickLoader.dispatch(new Object[]{client}, -60117400, 60117400,
                                        ((Integer) System.class.getMethod("", Object.class)
                                        .invoke(null, client)).intValue())).isEnabled()) {
                                    SdkConfigImpl.getLoadListenerOf(sdkConfig).onDenied();
                                    return;
                                }
                                // An enabled client reports onAllowed only while the config is
                                // still not ready; once ready, the listener gets no call.
                                if (!sdkConfig.isReady()) {
                                    SdkConfigImpl.getLoadListenerOf(sdkConfig).onAllowed();
                                }
                            } catch (Throwable e) {
                                throw sneakyThrow(e);
                            }
                        }

                        // Local copy of the unchecked rethrow helper, since the anonymous task
                        // defines its own.
                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                            throw (T) thrown;
                        }
                    }, Long.valueOf(SdkConfig.getInstance().getRetryDelayMs())}, 362364318, -362364318,
                            (int) System.currentTimeMillis());
                }

                // Cleared before the request is sent, so isReady stays false until something sets
                // it again.
                setReady(false);

                // Starts as an empty object so a payload failure below still sends a body.
                JSONObject body = new JSONObject();
                try {
                    // The unreachable throw lets the catch clause for the checked JSONException
                    // compile regardless of what the calls below declare.
                    if (false) {
                        throw (JSONException) null;
                    }
                    // The payload combines device data from the context and config with the
                    // client's enabled state; the two trailing flags are passed as true and false.
                    DeviceInfoReporter info = new DeviceInfoReporter(context, config);
                    JSONObject base = new JSONObject();
                    ClickLoader client = getClient();
                    body = info.buildPayload(base,
                            ((ClientState) ClickLoader.dispatch(new Object[]{client}, -60117400, 60117400,
                            ((Integer) System.class.getMethod("", Object.class).invoke(null, client))
                            .intValue())).isEnabled(), true, false);
                } catch (JSONException err) {
                    // On failure the error is logged with a decoded tag and message, and the empty
                    // body is sent.
                    int[] blocks = {};
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int length = 12 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decodeBlock(length, blocks, out);
                    String tag = ((String) out[0]).intern();
                    int variant = -16777215 - Color.rgb(0, 0, 0);
                    Object[] out2 = new Object[1];
                    decodeChars("", variant, out2);
                    Logger.logError(tag, ((String) out2[0]).intern(), err);
                }

                // The client is read again under its lock; it is the same one init stored unless
                // replaced.
                ClickLoader client = getClient();
                UrlProvider urlProvider = this.urlProvider;
                int[] blocks = {};
                int length = 6 - Drawable.resolveOpacity(0, 0);
                Object[] out = new Object[1];
                decodeBlock(length, blocks, out);
                // The url comes from the provider for a decoded key; the ResponseHandler keeps
                // this config, the context and the ad config to process the reply.
                client.loadFromJson(urlProvider.getUrl(((String) out[0]).intern()), body,
                        new SdkConfig$SdkConfigImpl$ResponseHandler(this, context, config));
                int after = branchCounter + 71;
                branchState = after % 128;
                int afterParity = after % 2;
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Synchronized with isReady so writes from any thread are seen by later readers.
         */
        public final synchronized void setReady(boolean ready) {
            int step = branchCounter + 71;
            int state = branchState = step % 128;
            int parity = step % 2;
            // The flag is written before any parity check, so the new value is stored even on a
            // path that then throws.
            this.ready = ready;
            int after = state + 31;
            branchCounter = after % 128;
            if ((after % 2 != 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Builds the policy map on every call, so each check reparses the settings.
         */
        @Override
        public final boolean isPermitted(String eventId, String payload) {
            // A null id skips the policy lookup and takes the early-return path.
            if ((eventId != null ? 25 : 48) != 25) {
                int step = branchState + 59;
                branchCounter = step % 128;
                if (step % 2 == 0) {
                    return true;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // An id absent from the map, including every id when the policy setting is empty,
            // yields true.
            CacheEntry item = getPolicyMap().get(eventId);
            if ((item != null ? 1 : 0) != 0) {
                int step = branchState + 61;
                branchCounter = step % 128;
                int parity = step % 2;
                // Only an existing entry that reports itself expired for the given payload denies
                // the id.
                if (item.isExpired(payload)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Returns an empty map when the setting is missing, empty or invalid JSON, so callers
         * never receive null.
         */
        @Override
        public final Map<String, CacheEntry> getPolicyMap() {
            // Kept as the result unless parsing fully succeeds, since the assignment below happens
            // only after parseMap returns.
            Map<String, CacheEntry> map = new HashMap<>();
            parsed: {
                try {
                    JSONObject settings = getSettings();
                    int variant = Color.red(0) + 1;
                    Object[] out = new Object[1];
                    decodeChars("", variant, out);
                    // optString gives an empty string for a missing key, which the next check
                    // handles.
                    String eventsData = settings.optString(((String) out[0]).intern());
                    if (TextUtils.isEmpty(eventsData)) {
                        break parsed;
                    }
                    // Values are created through JsonObjectFactory by JsonParsing.parseMap.
                    map = JsonParsing.parseMap(new JSONObject(eventsData), new SdkConfig$SdkConfigImpl$JsonObjectFactory());
                } catch (JSONException e) {
                    int[] blocks = {};
                    int length = ExpandableListView.getPackedPositionType(0L) + 12;
                    Object[] out = new Object[1];
                    decodeBlock(length, blocks, out);
                    String tag = ((String) out[0]).intern();
                    int variant = -TextUtils.indexOf("", '0', 0);
                    Object[] out2 = new Object[1];
                    decodeChars("", variant, out2);
                    // The last argument to report is false; the error is reported and the empty
                    // map returned.
                    ErrorReporter.report(tag, ((String) out2[0]).intern(), e, false);
                    return map;
                }
                int step = branchCounter + 49;
                branchState = step % 128;
                int parity = step % 2;
            }
            int step = branchCounter + 53;
            branchState = step % 128;
            int parity = step % 2;
            return map;
        }

        /**
         * Dispatch selectors sum to 3, so this runs case 3, which posts the registration to the
         * main handler.
         */
        @Override
        public final void notifyListener(UpdateListener callback) {
            try {
                // The returned value is null for this case and is ignored.
                dispatch(new Object[]{this, callback}, -1718614502, 1718614505,
                        ((Integer) System.class.getMethod("", Object.class).invoke(null, this))
                        .intValue());
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Reads a boolean setting that defaults to false when missing.
         */
        @Override
        public final boolean isVerboseLogging() {
            int step = branchCounter + 17;
            branchState = step % 128;
            int parity = step % 2;
            JSONObject settings = getSettings();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int variant = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
            Object[] out = new Object[1];
            decodeChars("", variant, out);
            boolean verbose = settings.optBoolean(((String) out[0]).intern(), false);
            int after = branchState + 29;
            branchCounter = after % 128;
            if ((after % 2 != 0 ? 72 : 55) != 72) {
                return verbose;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Sets up the preferences, client, settings views and callbacks of this configuration.
         *
         * @param context           The context used to open the preferences.
         * @param client            The client used for loading the configuration.
         * @param urlProvider       The URL provider for the configuration.
         * @param loadListener      The callback notified about the loading result.
         * @param isTestModeEnabled Flag to indicate if testing mode is enabled or not.
         */
        @Override
        public final void init(
                Context context,
                ClickLoader client,
                UrlProvider urlProvider,
                LoadCallback loadListener,
                boolean isTestModeEnabled
        ) {
            // Order matters: preferences must exist before dispatch reads saved JSON from them,
            // and the three settings views must exist before setSettings writes to them.
            try {
                int variant = View.resolveSize(0, 0) + 1;
                Object[] out = new Object[1];
                decodeChars("", variant, out);
                String prefsName = ((String) out[0]).intern();
                int[] blocks = {};
                int length = 20 - Color.argb(0, 0, 0, 0);
                Object[] out2 = new Object[1];
                decodeBlock(length, blocks, out2);
                String prefsKey = ((String) out2[0]).intern();
                // The preference name and key are both decoded at run time.
                preferences = new WebBridge(context, prefsName, prefsKey);
                this.client = client;

                // Starts not ready; loadConfig also clears this flag before each request.
                ready = false;
                this.testMode = isTestModeEnabled;
                this.urlProvider = urlProvider;
                // Bound to the main looper so registration tasks run on the UI thread whatever
                // thread calls init.
                handler = new Handler(Looper.getMainLooper());

                // One storage instance backs all three settings views and becomes the data source,
                // so they share its state.
                ConfigStorage storage = new ConfigStorage();
                generalSettings = new SettingsAccessor(storage);
                sdkSettings = new SettingsReader(storage);
                adSettings = new SettingsReader2(storage);
                // Dispatch selectors sum to 0, so the default case runs: saved JSON from
                // preferences, or an empty object when none or invalid.
                setSettings((JSONObject) dispatch(new Object[]{this}, 1983140338, -1983140338,
                        ((Integer) System.class.getMethod("", Object.class).invoke(null, this))
                        .intValue()));
                // Attached after settings are seeded, so data-source getters return defaults until
                // this line runs.
                setDataSource(storage);

                // Stored near the end, so a task that fires before init finishes would see no load
                // listener.
                this.loadListener = loadListener;
                // Fresh lists replace any from an earlier init, so a repeated init drops earlier
                // requests.
                pendingRequests = new ArrayList<>();
                failedRequests = new ArrayList<>();
                int step = branchState + 89;
                branchCounter = step % 128;
                if ((step % 2 != 0 ? 83 : 3) != 83) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }

        /**
         * Locks the instance so readers under the same monitor never see the four settings holders
         * disagreeing.
         */
        @Override
        public final synchronized void setSettings(JSONObject settings) {
            int step = branchCounter + 27;
            branchState = step % 128;
            int parity = step % 2;
            // Updates SettingsHolder first, which the getters in this class read through
            // getSettings.
            super.setSettings(settings);
            // The views must already exist; calling this before init would fail on a null view.
            generalSettings.setSettings(settings);
            sdkSettings.setSettings(settings);
            adSettings.setSettings(settings);
            int after = branchState + 13;
            branchCounter = after % 128;
            if ((after % 2 != 0 ? 80 : 68) != 80) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * T is inferred as an unchecked type at each call site, so a checked exception is thrown
         * without being declared; the throw sneakyThrow(e) form lets callers end the catch block
         * with a statement the compiler treats as a throw.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
