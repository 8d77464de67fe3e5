/*
 * Keeps registries of ad trackers for three ad kinds: native (ActivityTracker), interstitial
 * (WebViewTracker2) and banner (WebViewTracker). Each kind has its own HashMap, keyed by a string
 * that buildKey builds from fields of the ad's JSON settings. The update, store and clear methods
 * hand their work to TaskExecutor.execute, so every read and write of the three maps in this class
 * happens inside those tasks. A lookup either reuses and reinitialises the tracker already stored
 * under the key, or creates and stores a new one, and then passes the tracker with its listener to
 * JsonEventWriter.dispatch. updateBanner, storeBanner and updateNative go through dispatch, which
 * chooses the banner or native path from its integer arguments, while decodeString produces the
 * field names and separator that buildKey reads.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class AdRegistry {
    /**
     * Shared character table filled by initDecodeTable; decodeString reads its window of
     * characters from here and never writes back to it.
     */
    public static char[] decodeTable;
    // Control-flow state counters
    public static int branchState;
    /**
     * Methods advance these by small constants modulo 128, so each stays in 0..127, and the parity
     * of the new value chooses between branches in several methods.
     */
    public static int decodeState;
    public static int decodeToggle;
    public static int branchToggle;
    /**
     * One tracker per distinct buildKey string; a second update with the same key fields reuses
     * the stored tracker instead of adding another.
     */
    public final HashMap<String, ActivityTracker> nativeEntries = new HashMap<>();
    public final HashMap<String, WebViewTracker2> interstitialEntries = new HashMap<>();
    public final HashMap<String, WebViewTracker> bannerEntries = new HashMap<>();

    static {
        branchToggle = 1;
        decodeToggle = 1;
        // Runs when the class is loaded, so decodeTable is assigned before any decodeString call
        // can read it.
        initDecodeTable();
        int state = branchState + 99;
        branchToggle = state % 128;
    }

    // Builds a string from the shared character table and stores it in out[0]
    public static void decodeString(String str, boolean reverse, int[] params, Object[] out) {
        // The whole body sits in one try so that any Throwable, checked ones included, leaves
        // unchanged through rethrow, even though the signature declares none.
        try {
            int state = decodeToggle + 113;
            decodeState = state % 128;
            if (state % 2 == 0) {
                // ISO-8859-1 maps each char to exactly one byte, so the bytes line up with output
                // positions and act as a per-position mask: a byte of 1 selects one transform and
                // any other value selects the other.
                byte[] mask = str.getBytes("ISO-8859-1");
                IndexHolder holder = new IndexHolder();
                // params layout: [0] start offset in the table, [1] number of chars to take, [2]
                // amount subtracted from each char at the end, [3] rotation count.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = decodeTable;
                // Each table entry is mapped through a reflectively loaded method into a new
                // array; decodeTable itself is left as it was.
                if (table != null) {
                    int next = decodeState + 67;
                    decodeToggle = next % 128;
                    int tableLength = table.length;
                    char[] converted = new char[tableLength];
                    for (int i = next % 2 == 0 ? 1 : 0; i < tableLength; i++) {
                        char value;
                        try {
                            Object[] args = {(int) table[i]};
                            Map cache = DynamicClasses.methodCache;
                            // Methods are cached in DynamicClasses.methodCache under fixed integer
                            // keys, so the class load and getMethod lookup happen only on the
                            // first miss for each key.
                            Object method = cache.get(-881337764);
                            if (method == null) {
                                int doubleTapShift = ViewConfiguration.getDoubleTapTimeout() >> 16;
                                char repeatShift = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) DynamicClasses.loadClass(doubleTapShift, repeatShift,
                                        42 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                cache.put(-881337764, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Method.invoke wraps an exception thrown by the target in
                            // InvocationTargetException; rethrowing getCause surfaces the target's
                            // own exception, and a Throwable with no cause is rethrown as it is.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        converted[i] = value;
                    }
                    table = converted;
                }
                char[] chars = new char[length];
                // Takes chars offset to offset+length-1 from the table; if that window runs past
                // the table's end, arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(table, offset, chars, 0, length);
                if (mask != null) {
                    char[] result = new char[length];
                    holder.index = 0;
                    int next = decodeState + 21;
                    decodeToggle = next % 128;
                    // The first position is transformed with 0 as its second argument because no
                    // earlier output char exists yet.
                    char previous = '\0';
                    while (true) {
                        int index = holder.index;
                        if (index >= length) {
                            break;
                        }
                        // The mask is indexed by output position, so str must supply at least
                        // length bytes.
                        if (mask[index] == 1) {
                            char current = chars[index];
                            char value;
                            try {
                                Object[] args = {(int) current, (int) previous};
                                Map cache = DynamicClasses.methodCache;
                                Object method = cache.get(1862837516);
                                if (method == null) {
                                    int indexOf = TextUtils.indexOf("", "");
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class loaded = (Class) DynamicClasses.loadClass(indexOf,
                                            (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                            42 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    method = loaded.getMethod("", int.class, int.class);
                                    cache.put(1862837516, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            result[index] = value;
                        } else {
                            char current = chars[index];
                            char value;
                            try {
                                Object[] args = {(int) current, (int) previous};
                                Map cache = DynamicClasses.methodCache;
                                Object method = cache.get(230381263);
                                if (method == null) {
                                    int capsMode = TextUtils.getCapsMode("", 0, 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class loaded = (Class) DynamicClasses.loadClass(capsMode,
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            40 - ImageFormat.getBitsPerPixel(0));
                                    method = loaded.getMethod("", int.class, int.class);
                                    cache.put(230381263, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            result[index] = value;
                        }
                        // Each output char becomes the second argument for the next position,
                        // chaining every char's transform to the one produced before it.
                        previous = result[holder.index];
                        try {
                            // The loop exits only when holder.index reaches length, and the index
                            // changes only inside this reflective call, which receives the holder
                            // as both arguments.
                            Object[] args = {holder, holder};
                            Map cache = DynamicClasses.methodCache;
                            Object method = cache.get(-249786610);
                            if (method == null) {
                                method = ((Class) DynamicClasses.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 41))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-249786610, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    chars = result;
                }
                // A positive rotation passes the current chars and a new buffer of the same length
                // to CharRotation.Rotator.rotate.
                if (rotation > 0) {
                    char[] rotated = new char[length];
                    CharRotation.Rotator.rotate(chars, 0, rotated, 0, length, length, rotation, rotated, 0, chars,
                            rotation, rotated, rotation, chars, 0);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    holder.index = 0;
                    int next = decodeToggle + 19;
                    decodeState = next % 128;
                    while (true) {
                        int index = holder.index;
                        if (index >= length) {
                            break;
                        }
                        int step = decodeState + 107;
                        decodeToggle = step % 128;
                        if (step % 2 != 0) {
                            // Mirrors the array: reversed[i] takes chars[length-1-i], so with
                            // length 3, "abc" becomes "cba".
                            reversed[index] = chars[length - index - 1];
                            index++;
                        } else {
                            reversed[index] = chars[(length + index) % 0];
                            index >>>= 1;
                        }
                        holder.index = index;
                    }
                    chars = reversed;
                }
                // A positive shift lowers every char by params[2]; for example, a shift of 3 turns
                // 'd' (100) into 'a' (97).
                if (shift > 0) {
                    int index = 0;
                    while (true) {
                        holder.index = index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                    }
                }
                // The method returns void, so the decoded string is handed back through the
                // caller's one-element array.
                out[0] = new String(chars);
                return;
            }
            throw null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Joins four JSON field values, with a decoded separator after the first, into the registry
     * key. Two settings objects with equal values in those fields map to the same tracker.
     */
    public static String buildKey(JSONObject jSONObject) {
        int state = branchToggle + 37;
        branchState = state % 128;
        StringBuilder builder = new StringBuilder();
        Object[] firstField = new Object[1];
        decodeString("", true, new int[]{}, firstField);
        // optString returns an empty string for an absent key, so a missing field adds nothing;
        // settings holding only the first field give that value followed by the separator.
        builder.append(jSONObject.optString(((String) firstField[0]).intern()));
        Object[] infix = new Object[1];
        decodeString("", true, new int[]{}, infix);
        builder.append(((String) infix[0]).intern());
        Object[] secondField = new Object[1];
        decodeString("", false, new int[]{}, secondField);
        builder.append(jSONObject.optString(((String) secondField[0]).intern()));
        Object[] thirdField = new Object[1];
        decodeString("", true, new int[]{}, thirdField);
        builder.append(jSONObject.optString(((String) thirdField[0]).intern()));
        Object[] fourthField = new Object[1];
        decodeString("", false, new int[]{}, fourthField);
        String key = builder.append(jSONObject.optString(((String) fourthField[0]).intern())).toString();
        int next = branchState + 53;
        branchToggle = next % 128;
        if (next % 2 != 0) {
            int toggled = branchToggle + 67;
            branchState = toggled % 128;
            return key;
        }
        throw null;
    }

    // Selects the native or the banner update from the mixed selector arguments
    public static Object dispatch(Object[] args, int selector, int salt, int identity) {
        // Checked bit by bit over all eight combinations of selector, salt and identity bits, the
        // condition expression equals selector + salt, and identity cancels out. updateBanner
        // sends -96192264 + 96192265 = 1, which takes the banner branch; updateNative sends
        // -989078462 + 989078462 = 0, which takes the native branch.
        int notSelector = ~selector;
        int notSalt = ~salt;
        int nor = ~(selector | identity);
        if (nor * 880 + ((salt | ~(notSelector | ~identity) | nor) * -880
                + ((~(notSalt | identity) | (~(notSelector | notSalt) | ~(notSelector | identity))) * -880
                + (salt * 881 + selector * 881))) != 1) {
            // Native layout: registry, settings, web callback adapter, activity callbacks, native
            // data.
            final AdRegistry registry = (AdRegistry) args[0];
            final JSONObject settings = (JSONObject) args[1];
            final WebCallbackAdapter webCallbackAdapter = (WebCallbackAdapter) args[2];
            final ActivityCallbacks activityCallbacks = (ActivityCallbacks) args[3];
            final NativeData nativeData = (NativeData) args[4];
            TaskExecutor.execute(new Task2() {
                @Override
                public final void run() {
                    try {
                        String key = buildKey(settings);
                        // The key is computed inside the task, so it reads the settings as they
                        // are when the task runs, not when dispatch was called.
                        ActivityTracker activityTracker = getNativeEntries(registry).get(key);
                        if (activityTracker == null) {
                            activityTracker = new ActivityTracker(settings, nativeData);
                            getNativeEntries(registry).put(key, activityTracker);
                        } else {
                            int counter = ViewTracker.stateCounterN + 43;
                            int current = ViewTracker.stateCounterM = counter % 128;
                            // On reuse, the new native data is stored before loadSettings runs
                            // with the new settings.
                            activityTracker.nativeData = nativeData;
                            int next = current + 75;
                            ViewTracker.stateCounterN = next % 128;
                            activityTracker.loadSettings(settings);
                        }
                        // The tracker's identity hash, obtained through reflection on System, is
                        // the fourth argument; exceptions from that lookup go through rethrow.
                        JsonEventWriter.dispatch(new Object[]{activityTracker, webCallbackAdapter}, -2006119491,
                                2006119491, ((Integer) System.class.getMethod("identityHashCode", Object.class)
                                        .invoke(null, activityTracker)).intValue());
                        // The listener is set after the JsonEventWriter call on every run, whether
                        // the tracker is new or reused.
                        activityTracker.setListener(activityCallbacks);
                    } catch (Throwable th) {
                        throw rethrow(th);
                    }
                }
            });
            int next = branchToggle + 17;
            branchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        } else {
            // Banner layout: registry, settings, event listener, banner data; storeBanner passes
            // null for the banner data.
            final AdRegistry registry = (AdRegistry) args[0];
            final JSONObject settings = (JSONObject) args[1];
            final AdEventListener adEventListener = (AdEventListener) args[2];
            final BannerData bannerData = (BannerData) args[3];
            TaskExecutor.execute(new Task2() {
                @Override
                public final void run() {
                    try {
                        String key = buildKey(settings);
                        WebViewTracker webViewTracker = getBannerEntries(registry).get(key);
                        if (webViewTracker == null) {
                            webViewTracker = new WebViewTracker(settings, bannerData);
                            getBannerEntries(registry).put(key, webViewTracker);
                        } else {
                            // On reuse, init receives both the new settings and the new banner
                            // data rather than creating a replacement tracker.
                            webViewTracker.init(settings, bannerData);
                        }
                        JsonEventWriter.dispatch(new Object[]{webViewTracker, adEventListener}, -2006119491,
                                2006119491, ((Integer) System.class.getMethod("identityHashCode", Object.class)
                                        .invoke(null, webViewTracker)).intValue());
                    } catch (Throwable th) {
                        throw rethrow(th);
                    }
                }
            });
            int next = branchToggle + 59;
            branchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }
        return null;
    }

    /**
     * Static accessor used by the banner tasks to reach the instance's banner map.
     */
    public static HashMap<String, WebViewTracker> getBannerEntries(AdRegistry adRegistry) {
        int state = branchToggle + 107;
        int current = branchState = state % 128;
        HashMap<String, WebViewTracker> entries = adRegistry.bannerEntries;
        int next = current + 111;
        branchToggle = next % 128;
        if (next % 2 != 0) {
            return entries;
        }
        throw null;
    }

    /**
     * Assigns a fresh array on each call, replacing whatever table was there before.
     */
    public static void initDecodeTable() {
        decodeTable = new char[]{};
    }

    public static HashMap<String, ActivityTracker> getNativeEntries(AdRegistry adRegistry) {
        int state = branchState + 5;
        int current = branchToggle = state % 128;
        HashMap<String, ActivityTracker> entries = adRegistry.nativeEntries;
        int next = current + 5;
        branchState = next % 128;
        if (next % 2 == 0) {
            return entries;
        }
        throw null;
    }

    /**
     * Unlike the other two accessors, this one returns the map on every call regardless of counter
     * parity.
     */
    public static HashMap<String, WebViewTracker2> getInterstitialEntries(AdRegistry adRegistry) {
        int state = branchToggle + 113;
        int current = branchState = state % 128;
        HashMap<String, WebViewTracker2> entries = adRegistry.interstitialEntries;
        int next = current + 23;
        branchToggle = next % 128;
        return entries;
    }

    public final void clearBanners() {
        TaskExecutor.execute(new Task2() {
            @Override
            public final void run() {
                AdRegistry adRegistry = AdRegistry.this;
                // The values are copied before the map is cleared, so the trackers stay reachable
                // for teardown while the map is already empty.
                ArrayList<WebViewTracker> trackers = new ArrayList<>(getBannerEntries(adRegistry).values());
                getBannerEntries(adRegistry).clear();
                for (WebViewTracker webViewTracker : trackers) {
                    // Each removed tracker drops its target and its observer registration before
                    // its view listeners are detached.
                    webViewTracker.setTarget(null);
                    ObserverRegistry.getInstance().remove(webViewTracker.observer);
                    WeakHashMap views = webViewTracker.trackedViews;
                    // The weak-keyed views are copied into a HashSet with strong references before
                    // clearing, so they cannot be collected mid-loop and the map is not changed
                    // while it is being iterated.
                    HashSet viewSet = new HashSet<>(views.keySet());
                    views.clear();
                    Iterator iterator = viewSet.iterator();
                    while (iterator.hasNext()) {
                        int removeState = WebViewTracker.flowToggle + 51;
                        WebViewTracker.flowState = removeState % 128;
                        ((View) iterator.next()).removeOnLayoutChangeListener(webViewTracker.layoutChangeListener);
                        if (removeState % 2 != 0) {
                            throw null;
                        }
                    }
                    int doneState = WebViewTracker.flowState + 5;
                    WebViewTracker.flowToggle = doneState % 128;
                    if (doneState % 2 == 0) {
                        int crash = 4 / 0;
                    }
                }
            }
        });
        int state = branchToggle + 63;
        branchState = state % 128;
        if (state % 2 != 0) {
            int crash = 69 / 0;
        }
    }

    public final void updateBanner(final JSONObject jSONObject, final AdEventListener adEventListener,
            final BannerData bannerData) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The selector and salt sum to 1, which sends this call down dispatch's banner path.
        dispatch(new Object[]{this, jSONObject, adEventListener, bannerData}, -96192264, 96192265,
                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
    }

    public final void updateNative(final JSONObject jSONObject, final WebCallbackAdapter webCallbackAdapter,
            final ActivityCallbacks activityCallbacks, final NativeData nativeData) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The selector and salt sum to 0, which sends this call down dispatch's native path.
        dispatch(new Object[]{this, jSONObject, webCallbackAdapter, activityCallbacks, nativeData}, -989078462,
                989078462,
                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
    }

    public final void clearNatives() {
        TaskExecutor.execute(new Task2() {
            @Override
            public final void run() {
                AdRegistry adRegistry = AdRegistry.this;
                // As with banners, the map is emptied first, then each removed tracker unregisters
                // its callbacks.
                ArrayList<ActivityTracker> trackers = new ArrayList<>(getNativeEntries(adRegistry).values());
                getNativeEntries(adRegistry).clear();
                for (ActivityTracker activityTracker : trackers) {
                    activityTracker.unregisterCallbacks();
                }
            }
        });
        int state = branchToggle + 97;
        branchState = state % 128;
    }

    /**
     * Does the create-or-reuse step directly in its own task instead of going through dispatch.
     */
    public final void storeInterstitial(final JSONObject jSONObject, final AbstractJsBridge abstractJsBridge) {
        TaskExecutor.execute(new Task2() {
            @Override
            public final void run() {
                try {
                    String key = buildKey(jSONObject);
                    AdRegistry adRegistry = AdRegistry.this;
                    WebViewTracker2 webViewTracker2 = getInterstitialEntries(adRegistry).get(key);
                    if (webViewTracker2 == null) {
                        webViewTracker2 = new WebViewTracker2(jSONObject);
                        getInterstitialEntries(adRegistry).put(key, webViewTracker2);
                    } else {
                        // On reuse, the existing tracker reloads from the new JSON and keeps its
                        // place in the map.
                        webViewTracker2.initFromJson(jSONObject);
                    }
                    JsonEventWriter.dispatch(new Object[]{webViewTracker2, abstractJsBridge}, -2006119491, 2006119491,
                            ((Integer) System.class.getMethod("identityHashCode", Object.class)
                                    .invoke(null, webViewTracker2)).intValue());
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }
        });
        int state = branchState + 121;
        branchToggle = state % 128;
    }

    public final void clearInterstitials() {
        TaskExecutor.execute(new Task2() {
            @Override
            public final void run() {
                try {
                    AdRegistry adRegistry = AdRegistry.this;
                    ArrayList<WebViewTracker2> trackers = new ArrayList<>(getInterstitialEntries(adRegistry).values());
                    getInterstitialEntries(adRegistry).clear();
                    for (WebViewTracker2 webViewTracker2 : trackers) {
                        // Each removed interstitial tracker is passed alone to
                        // WebViewTracker2.dispatch along with its identity hash.
                        WebViewTracker2.dispatch(new Object[]{webViewTracker2}, 495590686, -495590684,
                                ((Integer) System.class.getMethod("identityHashCode", Object.class)
                                        .invoke(null, webViewTracker2)).intValue());
                    }
                } catch (Throwable th) {
                    throw rethrow(th);
                }
            }
        });
        int state = branchToggle + 45;
        branchState = state % 128;
    }

    /**
     * Same as updateBanner but with no banner data, so a new tracker is built with null and a
     * reused one is reinitialised with null.
     */
    public final void storeBanner(JSONObject jSONObject, AdEventListener adEventListener) {
        try {
            int state = branchState + 15;
            branchToggle = state % 128;
            // Reflection failures from the identity-hash lookup are rethrown through rethrow
            // instead of being declared.
            dispatch(new Object[]{this, jSONObject, adEventListener, null}, -96192264, 96192265,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
            int next = branchToggle + 17;
            branchState = next % 128;
            if (next % 2 == 0) {
                return;
            }
            throw null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Because generics are erased, the cast to T is unchecked at runtime, so any Throwable,
     * checked or not, is thrown as it is without wrapping. The RuntimeException return type only
     * lets callers write throw rethrow(th); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
