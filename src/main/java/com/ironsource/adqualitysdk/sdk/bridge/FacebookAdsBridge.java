/*
 * Gives the ad quality SDK name-based access to Facebook Audience Network types and calls.
 * createHandlers builds a table from decoded names to handlers; each handler unpacks a List of
 * arguments and calls into AdView, Ad, InterstitialAd, AdAdapter or DynamicLoaderFactory, or
 * builds a ViewReferenceMap. findClass turns a decoded name into a class object. Names are
 * produced at run time by decodeString and decodeStringPairs, which need the keys set by initKeys
 * and helper methods looked up reflectively and kept in ReflectionCache.methods. Many methods
 * advance shared static counters modulo 128, and ViewReferenceMap.put hands the view and reference
 * to BridgeBase.dispatchCall before storing them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Bridge exposing Facebook Audience Network classes and calls to the ad quality SDK.
 */
public final class FacebookAdsBridge extends BridgeBase {
    /**
     * 64-bit key that decodeString XORs, together with a fixed constant, into every value returned
     * by its per-character helper. It is only non-zero after initKeys has run.
     */
    public static long xorKey;
    /**
     * The four round keys feed decodeStringPairs. A and C mix the first and second half of a pair,
     * and B and D are passed to the reflective helper as its last argument. Each is widened to a
     * long, XORed with a constant and narrowed back to a char before use.
     */
    public static char roundKeyC;
    public static char roundKeyD;
    public static char roundKeyA;
    public static char roundKeyB;
    /**
     * Shared counters that nearly every static method reads, advances by a fixed step and stores
     * back modulo 128, so they always stay in 0..127. They are plain static fields, updated
     * without synchronization, and the parity of a new value decides which branch several methods
     * take.
     */
    public static int guardIndexA = 1;
    public static int guardIndexC;
    public static int guardIndexB = 1;
    public static int guardIndexD;

    static {
        // initKeys must run first in the static initializer, because every decode call reads
        // xorKey and the round keys; a decode before this point would see zeros.
        initKeys();
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getScrollFriction();
        TextUtils.getTrimmedLength("");
        AudioTrack.getMinVolume();
        View.combineMeasuredStates(0, 0);
        KeyEvent.getDeadChar(0, 0);
        View.resolveSize(0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.getTrimmedLength("");
        View.MeasureSpec.getMode(0);
        TextUtils.indexOf("", '0', 0, 0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.indexOf("", '0');
        View.combineMeasuredStates(0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        Color.argb(0, 0, 0, 0);
        View.MeasureSpec.getSize(0);
        ExpandableListView.getPackedPositionChild(0L);
        View.resolveSizeAndState(0, 0, 0);
        View.getDefaultSize(0, 0);
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getEdgeSlop();
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getScrollDefaultDelay();
        Color.blue(0);
        android.os.Process.getThreadPriority(0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        KeyEvent.normalizeMetaState(0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getScrollDefaultDelay();
        ViewConfiguration.getGlobalActionKeyTimeout();
        // Static field initializers run before this block, so guardIndexA is still 1 here, and
        // guardIndexD becomes (1 + 21) % 128 = 22.
        int guard = guardIndexA + 21;
        guardIndexD = guard % 128;
        int parity = guard % 2;
    }

    // Picks one of several branches from the three seed values.
    public static Object dispatch(Object[] args, int seedA, int seedB, int seedC) {
        // The next three lines build a selector from the three seeds with mixed bitwise and
        // arithmetic terms.
        int notA = ~seedA;
        int mixed = ~(notA | seedC) | ~(~seedB | notA);
        // The expression reduces to seedA + seedB, and seedC cancels out. The terms in b|c, the
        // term that needs c but not a or b, and mixed together sum to exactly seedA, so the total
        // is 496a + 496b - 495a - 495b. For example, -1887190120 + 1887190123 = 3 and -1706893925
        // + 1706893926 = 1. The current time that callers pass as seedC therefore never affects
        // which branch runs.
        int selector = (seedB | seedC) * 496 + ((~(seedA | ~seedC | seedB) | mixed) * -496 + (mixed * 992 + (seedB * -495 + seedA * -495)));
        int zero = 0;
        int one = 1;
        Object result;
        // Selector 1 builds a ViewReferenceMap, 2 re-enters dispatch, 3 and every other value
        // decode a string. Callers pick the branch only through the sum of their first two seeds.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    // Fallback branch, also reached for selector 0, as with the seeds -138809706
                    // and 138809706. It decodes a string with a key built from
                    // AudioTrack.getMaxVolume(): the maximum is 1.0, so the sign term is 1 and the
                    // key is 57558 - 1 = 57557.
                    int entry = FacebookAdsBridge.guardIndexA + 117;
                    guardIndexD = entry % 128;
                    int entryParity = entry % 2;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int seed = 57558 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    Object[] out = new Object[1];
                    decodeString("",
                            seed, out);
                    // Interning lets callers compare the returned name by reference with other
                    // interned strings.
                    result = ((String) out[0]).intern();
                    int exit = FacebookAdsBridge.guardIndexA + 83;
                    guardIndexD = exit % 128;
                    if ((exit % 2 != 0 ? 0 : one) == 0) {
                        try {
                            int trap = 5 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                } else {
                    // Selector 3 branch, used by the fourth handler in createHandlers. It decodes
                    // a different key and returns the interned result.
                    int entry = guardIndexD + 27;
                    FacebookAdsBridge.guardIndexA = entry % 128;
                    int entryParity = entry % 2;
                    int seed = 43969 - TextUtils.indexOf("", "", 0, 0);
                    Object[] out = new Object[1];
                    decodeString("", seed, out);
                    result = ((String) out[0]).intern();
                    int exit = FacebookAdsBridge.guardIndexA + 21;
                    guardIndexD = exit % 128;
                    if ((exit % 2 == 0 ? 1 : zero) != 1) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            } else {
                // Selector 2 branch. Both arms call dispatch again with seeds that sum to 0, so
                // the result is the string from the fallback branch. One extra recursion level, no
                // loop.
                int entry = guardIndexD + 113;
                FacebookAdsBridge.guardIndexA = entry % 128;
                if ((entry % 2 == 0 ? 43 : 42) != 43) {
                    result = (String) dispatch(new Object[0], -138809706, 138809706, (int) System.currentTimeMillis());
                } else {
                    result = (String) dispatch(new Object[0], -138809706, 138809706, (int) System.currentTimeMillis());
                    try {
                        int trap = 74 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        } else {
            // Selector 1 expects args to hold the bridge, a WeakHashMap and a CallContext in that
            // order. A shorter array or other types fail with an array index or cast exception.
            FacebookAdsBridge bridge = (FacebookAdsBridge) args[0];
            WeakHashMap map = (WeakHashMap) args[1];
            CallContext context = (CallContext) args[2];
            int entry = guardIndexD + 45;
            FacebookAdsBridge.guardIndexA = entry % 128;
            int entryParity = entry % 2;
            // ViewReferenceMap is an inner class, so it must be created through a bridge instance;
            // the new map copies the given map's entries and keeps the context.
            ViewReferenceMap viewMap = bridge.new ViewReferenceMap(map, context);
            int current = FacebookAdsBridge.guardIndexA;
            int check = current + 105;
            guardIndexD = check % 128;
            if ((check % 2 != 0 ? 99 : 18) == 99) {
                try {
                    int trap = 4 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int exit = current + 1;
            guardIndexD = exit % 128;
            int exitParity = exit % 2;
            result = viewMap;
        }
        return result;
    }

    /**
     * The name is passed unchanged to BridgeBase, which owns it.
     */
    public FacebookAdsBridge(String name) {
        super(name);
    }

    // Decodes an encoded string into out[0] through the reflectively loaded helpers.
    public static void decodeString(String encoded, int key, Object[] out) {
        // Decodes encoded into out[0] with key as the starting state. For each input character a
        // reflective helper returns a long that is XORed with xorKey ^ 0x2c76e012532bf148L; a
        // second pass narrows each long to a char and builds the string. Any failure inside the
        // helpers is unwrapped and rethrown unchecked through sneakyThrow, so callers see the
        // original exception type.
        try {
            int guardB = FacebookAdsBridge.guardIndexB;
            int entry = guardB + 7;
            guardIndexC = entry % 128;
            int entryParity = entry % 2;
            int check = guardB + 105;
            guardIndexC = check % 128;
            if ((check % 2 != 0 ? 1 : 0) != 1) {
                char[] chars = encoded.toCharArray();
                // DecodeState carries the key and the current index between helper calls, and the
                // same object is passed to every helper.
                DecodeState state = new DecodeState();
                state.key = key;
                int length = chars.length;
                // One long per input character holds the results of the first pass before they are
                // narrowed, so the output string always has as many characters as the input.
                long[] decoded = new long[length];
                state.index = 0;
                Throwable failure;
                // First pass. Nothing in this method increments state.index inside the loop;
                // progress depends on the stepping helper advancing it. If that helper left the
                // index unchanged, the loop would not end.
                while (true) {
                    int index = state.index;
                    // Once the index reaches the input length, state.index is reset to 0 and the
                    // second pass begins over the same positions.
                    if (index >= chars.length) {
                        char[] result = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            // The second pass ends when the index reaches the input length. The
                            // finished string goes into out[0], the only way the result reaches
                            // the caller.
                            if ((position < chars.length ? 1 : 0) == 0) {
                                String text = new String(result);
                                int exit = guardIndexC + 65;
                                FacebookAdsBridge.guardIndexB = exit % 128;
                                int exitParity = exit % 2;
                                out[0] = text;
                                return;
                            }
                            int step = FacebookAdsBridge.guardIndexB + 17;
                            guardIndexC = step % 128;
                            int stepParity = step % 2;
                            // Narrowing keeps only the low 16 bits of each decoded long.
                            result[position] = (char) (int) decoded[position];
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = state;
                                callArgs[0] = state;
                                // Helper methods are looked up lazily and cached under fixed
                                // integer keys in ReflectionCache.methods, so the class lookup and
                                // getMethod cost is paid once per key. Every decoder in this class
                                // shares key 1802873829 for the stepping helper.
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(1802873829);
                                if (method == null) {
                                    int tid = android.os.Process.myTid() >> 22;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionCache.loadClass(tid,
                                            (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            41 - Color.alpha(0))).getMethod("", Object.class, Object.class);
                                    cache.put(1802873829, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                // A failure ends both loops; the shared handling after the first
                                // loop unwraps and rethrows it.
                                failure = e;
                                break;
                            }
                        }
                        break;
                    }
                    // The character, widened to int, is the first helper argument, followed by the
                    // state object twice.
                    char symbol = chars[index];
                    Map cache;
                    long longValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = state;
                        callArgs[1] = state;
                        callArgs[0] = (int) symbol;
                        cache = ReflectionCache.methods;
                        // Key 1040775439 caches the per-character helper, which takes an int and
                        // two Objects and returns a boxed Long; a null result would fail on
                        // unboxing.
                        Object method = cache.get(1040775439);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0), (char) TextUtils.getCapsMode("", 0, 0),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 41))
                                    .getMethod("", int.class, Object.class, Object.class);
                            cache.put(1040775439, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // xorKey is combined with the constant at each use, so changing either one
                    // changes every decoded character.
                    decoded[index] = longValue ^ (xorKey ^ 0x2c76e012532bf148L);
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        // After each character the stepping helper receives the state twice; this
                        // call is what moves state.index forward.
                        Object method = cache.get(1802873829);
                        if (method == null) {
                            int classIndex = TextUtils.lastIndexOf("", '0', 0) + 1;
                            char classKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey, 41 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(1802873829, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                // Reflective invoke wraps exceptions from the helper in an
                // InvocationTargetException; rethrowing the cause surfaces the helper's own
                // exception, and the wrapper itself is thrown only when it has no cause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            encoded.toCharArray();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            // The method declares no checked exceptions, so sneakyThrow rethrows any Throwable,
            // checked or not, without wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes two characters at a time with 16 mixing rounds, keeping the first length characters.
    public static void decodeStringPairs(String encoded, int length, Object[] out) {
        // Decodes encoded two characters at a time with 16 rounds that update each half from the
        // other, then keeps only the first length characters. length must not exceed the input
        // length, or the String constructor at the end throws.
        try {
            int entry = guardIndexC + 53;
            guardIndexB = entry % 128;
            if (entry % 2 != 0) {
                char[] chars = encoded.toCharArray();
                PairDecodeState state = new PairDecodeState();
                // The output buffer matches the input length; characters past length are decoded
                // but dropped at the end.
                char[] result = new char[chars.length];
                state.index = 0;
                // One two-character buffer is reused for every pair and holds the working values
                // during the rounds.
                char[] pair = new char[2];
                pairs: while (true) {
                    int index = state.index;
                    if (index >= chars.length) {
                        break;
                    }
                    int step = guardIndexC + 61;
                    guardIndexB = step % 128;
                    int stepParity = step % 2;
                    pair[0] = chars[index];
                    // The input must have an even number of characters; with an odd count the read
                    // of the second half goes past the end and throws
                    // ArrayIndexOutOfBoundsException. state.index is left unchanged here, and the
                    // advancing helper moves it.
                    index++;
                    pair[1] = chars[index];
                    // The round sum starts at 58224 and drops by 40503 after each round, so the
                    // first round uses 58224 and the second 17721. With int arithmetic it simply
                    // goes negative in later rounds.
                    int sum = 58224;
                    int round = 0;
                    Throwable failure;
                    while (true) {
                        // Exactly 16 rounds run per pair before the pair is written out.
                        if ((round < 16 ? 38 : 39) != 39) {
                            char second = pair[1];
                            char first = pair[0];
                            // The first half is mixed with the sum, itself shifted left by four
                            // and round key A. The result, the first half shifted right by five
                            // and round key B are handed with the second half to the helper that
                            // returns its new value.
                            int mixedFirst = first + sum ^ (first << 4) + (char) (int) (FacebookAdsBridge.roundKeyA ^ 0x27a9b000c0cd3254L);
                            int shiftedFirst = first >>> 5;
                            char keyB = roundKeyB;
                            char updatedSecond;
                            Map cache;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) keyB;
                                callArgs[2] = shiftedFirst;
                                callArgs[1] = mixedFirst;
                                callArgs[0] = (int) second;
                                cache = ReflectionCache.methods;
                                Object method = cache.get(-810904765);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString(""),
                                            (char) View.MeasureSpec.getSize(0), (KeyEvent.getMaxKeyCode() >> 16) + 41);
                                    Class[] types = new Class[4];
                                    Class<Integer> intType = int.class;
                                    types[0] = intType;
                                    types[1] = intType;
                                    types[2] = intType;
                                    types[3] = intType;
                                    method = owner.getMethod("", types);
                                    cache.put(-810904765, method);
                                }
                                // The helper returns a boxed Character that becomes the new second
                                // half; the next step reads this updated value, so the two updates
                                // within a round must stay in this order.
                                updatedSecond = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            pair[1] = updatedSecond;
                            char currentFirst = pair[0];
                            // Same mixing applied to the updated second half with round key C, and
                            // the helper, given round key D, returns the new first half.
                            int mixedSecond = updatedSecond + sum ^ (updatedSecond << 4) + (char) (int) (roundKeyC ^ 0x27a9b000c0cd3254L);
                            int shiftedSecond = updatedSecond >>> 5;
                            char keyD = FacebookAdsBridge.roundKeyD;
                            char updatedFirst;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = (int) keyD;
                                callArgs[2] = shiftedSecond;
                                callArgs[1] = mixedSecond;
                                callArgs[0] = (int) currentFirst;
                                Object method = cache.get(-810904765);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                            (char) TextUtils.getOffsetBefore("", 0), 41 - TextUtils.indexOf("", "", 0));
                                    Class[] types = new Class[4];
                                    Class<Integer> intType = int.class;
                                    types[0] = intType;
                                    types[1] = intType;
                                    types[2] = intType;
                                    types[3] = intType;
                                    method = owner.getMethod("", types);
                                    cache.put(-810904765, method);
                                }
                                updatedFirst = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            pair[0] = updatedFirst;
                            // The sum changes only after both halves are updated, so both updates
                            // in a round see the same sum.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The finished pair is written at the pair's starting index, read again
                        // from state because the helper may have moved it.
                        int position = state.index;
                        result[position] = pair[0];
                        result[position + 1] = pair[1];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Map cache = ReflectionCache.methods;
                            // Key 290860264 caches the helper that advances state.index between
                            // pairs; without that advance the outer loop would decode the same
                            // pair forever.
                            Object method = cache.get(290860264);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                                        (char) (android.os.Process.myPid() >> 22), View.resolveSize(0, 0) + 41))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(290860264, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue pairs;
                        } catch (Throwable e) {
                            failure = e;
                        }
                        break;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Only the first length characters become the result. With length 24 and a
                // 30-character input, the last six decoded characters are dropped.
                out[0] = new String(result, 0, length);
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the loader from DynamicLoaderFactory; the counter update here does not change which
     * loader is returned.
     */
    public static DynamicLoader getDynamicLoader() {
        int guard = guardIndexD + 59;
        guardIndexA = guard % 128;
        DynamicLoader dynamicLoader;
        if ((guard % 2 == 0 ? 1 : 0) != 1) {
            dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
        } else {
            dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
            try {
                int trap = 33 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return dynamicLoader;
    }

    /**
     * Sets the keys read by both decoders. It runs from the static initializer, and calling it
     * again resets the same fixed values.
     */
    public static void initKeys() {
        xorKey = -7320422206825434151L;
        roundKeyA = '\u2965';
        roundKeyD = '\u9912';
        roundKeyB = '\u0d13';
        roundKeyC = '\uaaf6';
    }

    /**
     * Attaches the listener directly to the AdView; the surrounding counter steps do not change
     * the call.
     */
    public static void setAdListener(AdView adView, AdListener adListener) {
        int entry = guardIndexA + 115;
        guardIndexD = entry % 128;
        int entryParity = entry % 2;
        adView.setAdListener(adListener);
        int exit = guardIndexD + 73;
        guardIndexA = exit % 128;
        int exitParity = exit % 2;
    }

    /**
     * Attaches the interstitial listener; the call is made before the counter parity is tested.
     */
    public static void setInterstitialAdListener(InterstitialAd interstitialAd, InterstitialAdListener interstitialAdListener) {
        int guard = guardIndexD + 1;
        guardIndexA = guard % 128;
        int marker = guard % 2 == 0 ? 87 : 1;
        interstitialAd.setAdListener(interstitialAdListener);
        if (marker == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the placement type from the adapter, and the counter parity then decides whether the
     * value is returned.
     */
    public static AdPlacementType getPlacementType(AdAdapter adAdapter) {
        int entry = guardIndexA + 91;
        guardIndexD = entry % 128;
        int entryParity = entry % 2;
        AdPlacementType placementType = adAdapter.getPlacementType();
        int exit = guardIndexD + 25;
        guardIndexA = exit % 128;
        if ((exit % 2 == 0 ? 1 : 0) != 1) {
            return placementType;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the placement ID from the AdView before the counter check.
     */
    public static String getPlacementId(AdView adView) {
        int guard = guardIndexD + 111;
        guardIndexA = guard % 128;
        int marker = guard % 2 == 0 ? 3 : 0;
        String placementId = adView.getPlacementId();
        if (marker == 3) {
            try {
                int trap = 17 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return placementId;
    }

    @Override
    public final Map<String, BridgeBase.BridgeHandler> createHandlers() {
        // Builds a fresh table from decoded names to handlers on every call; a handler receives
        // its arguments as a List in a fixed order and casts them, so a wrong type or missing
        // element fails with ClassCastException or IndexOutOfBoundsException. Two names decoding
        // to the same string would leave only the later handler.
        HashMap<String, BridgeBase.BridgeHandler> handlers = new HashMap<>();
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never below -1, so the sign term is 1 and 24 characters are kept from
        // the decoded name.
        int placementIdSeed = 25 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        Object[] out = new Object[1];
        decodeStringPairs("",
                placementIdSeed, out);
        // Handler that reads the placement ID of the AdView passed as the first list element.
        handlers.put(((String) out[0]).intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                AdView adView = (AdView) list.get(0);
                int guard = FacebookAdsBridge.guardIndexD + 69;
                FacebookAdsBridge.guardIndexA = guard % 128;
                if ((guard % 2 == 0 ? 53 : 10) != 53) {
                    return FacebookAdsBridge.getPlacementId(adView);
                }
                FacebookAdsBridge.getPlacementId(adView);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        // KeyEvent.getMaxKeyCode() is far below 65536, so the shift yields 0 and the name keeps 20
        // characters.
        int adPlacementIdSeed = 20 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] out1 = new Object[1];
        decodeStringPairs("",
                adPlacementIdSeed, out1);
        handlers.put(((String) out1[0]).intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Handler taking an Ad rather than an AdView, so it also works for interstitial,
                // rewarded and native ads that implement Ad.
                Ad ad = (Ad) list.get(0);
                int first = FacebookAdsBridge.guardIndexA + 41;
                int firstIndex = FacebookAdsBridge.guardIndexD = first % 128;
                int marker = first % 2 != 0 ? 70 : 17;
                int second = firstIndex + 23;
                FacebookAdsBridge.guardIndexA = second % 128;
                if ((second % 2 == 0 ? 0 : 1) == 1) {
                    String placementId = ad.getPlacementId();
                    if (marker != 17) {
                        try {
                            int trap = 84 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int third = FacebookAdsBridge.guardIndexA + 109;
                    FacebookAdsBridge.guardIndexD = third % 128;
                    if ((third % 2 != 0 ? 90 : 23) != 23) {
                        try {
                            int trap = 26 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return placementId;
                }
                ad.getPlacementId();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        // Gravity.getAbsoluteGravity(0, 0) has no relative bits to resolve and returns 0, so the
        // name keeps 13 characters.
        int adListenerSeed = 13 - Gravity.getAbsoluteGravity(0, 0);
        Object[] out2 = new Object[1];
        decodeStringPairs("", adListenerSeed, out2);
        handlers.put(((String) out2[0]).intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Handler expecting an AdView and an AdListener, in that order; it returns null
                // after attaching the listener.
                AdView adView = (AdView) list.get(0);
                AdListener adListener = (AdListener) list.get(1);
                int entry = FacebookAdsBridge.guardIndexA + 75;
                FacebookAdsBridge.guardIndexD = entry % 128;
                int entryParity = entry % 2;
                FacebookAdsBridge.setAdListener(adView, adListener);
                int exit = FacebookAdsBridge.guardIndexA + 61;
                FacebookAdsBridge.guardIndexD = exit % 128;
                int exitParity = exit % 2;
                return null;
            }
        });
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // getPackedPositionForGroup(0) packs group 0 as 0, so the sign term is 0 and the key is
        // 58271.
        int firstDispatchSeed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 58271;
        Object[] out3 = new Object[1];
        decodeString("",
                firstDispatchSeed, out3);
        handlers.put(((String) out3[0]).intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                int entry = FacebookAdsBridge.guardIndexD + 47;
                FacebookAdsBridge.guardIndexA = entry % 128;
                int entryParity = entry % 2;
                // These seeds sum to 3, so dispatch takes its selector 3 branch and the handler
                // returns that decoded string.
                String text = (String) FacebookAdsBridge.dispatch(new Object[0], -1887190120, 1887190123, (int) System.currentTimeMillis());
                int exit = FacebookAdsBridge.guardIndexA + 101;
                FacebookAdsBridge.guardIndexD = exit % 128;
                if ((exit % 2 != 0 ? 0 : 1) == 0) {
                    try {
                        int trap = 63 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return text;
            }
        });
        // Color.argb(0, 0, 0, 0) is 0, so the name keeps 42 characters.
        int secondDispatchSeed = Color.argb(0, 0, 0, 0) + 42;
        Object[] out4 = new Object[1];
        decodeStringPairs("",
                secondDispatchSeed, out4);
        handlers.put(((String) out4[0]).intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // These seeds sum to 2; dispatch re-enters itself with a sum of 0 and returns the
                // string from its fallback branch.
                return (String) FacebookAdsBridge.dispatch(new Object[0], -2142443210, 2142443212, (int) System.currentTimeMillis());
            }
        });
        // The maximum drawing cache size is below 2 to the 24th, so the shift yields 0 and the key
        // is 1471.
        int interstitialListenerSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1471;
        Object[] out5 = new Object[1];
        decodeString("",
                interstitialListenerSeed, out5);
        handlers.put(((String) out5[0]).intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Handler expecting an InterstitialAd and an InterstitialAdListener, in that
                // order, and returning null after attaching the listener.
                InterstitialAd interstitialAd = (InterstitialAd) list.get(0);
                InterstitialAdListener interstitialAdListener = (InterstitialAdListener) list.get(1);
                int guard = FacebookAdsBridge.guardIndexA + 57;
                FacebookAdsBridge.guardIndexD = guard % 128;
                int marker = guard % 2 == 0 ? 1 : 0;
                FacebookAdsBridge.setInterstitialAdListener(interstitialAd, interstitialAdListener);
                if (marker == 1) {
                    int exit = FacebookAdsBridge.guardIndexD + 115;
                    FacebookAdsBridge.guardIndexA = exit % 128;
                    int exitParity = exit % 2;
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        // The touch slop is far below 256, so the shift yields 0 and the key is 25537.
        int dynamicLoaderSeed = (ViewConfiguration.getTouchSlop() >> 8) + 25537;
        Object[] out6 = new Object[1];
        decodeString("", dynamicLoaderSeed, out6);
        handlers.put(((String) out6[0]).intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                int guard = FacebookAdsBridge.guardIndexD + 11;
                FacebookAdsBridge.guardIndexA = guard % 128;
                if ((guard % 2 == 0 ? 83 : 20) != 83) {
                    // Handler that ignores its arguments and returns the shared DynamicLoader.
                    DynamicLoader dynamicLoader = FacebookAdsBridge.getDynamicLoader();
                    int exit = FacebookAdsBridge.guardIndexD + 111;
                    FacebookAdsBridge.guardIndexA = exit % 128;
                    int exitParity = exit % 2;
                    return dynamicLoader;
                }
                FacebookAdsBridge.getDynamicLoader();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        // Thread priorities range from -20 to 19, so adding 20 gives 0 to 39, the shift by six
        // yields 0, and the key is 29059.
        int placementTypeSeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 29059;
        Object[] out7 = new Object[1];
        decodeString("", placementTypeSeed, out7);
        handlers.put(((String) out7[0]).intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Handler expecting an AdAdapter and returning its AdPlacementType.
                AdAdapter adAdapter = (AdAdapter) list.get(0);
                int guard = FacebookAdsBridge.guardIndexA + 77;
                FacebookAdsBridge.guardIndexD = guard % 128;
                int marker = guard % 2 != 0 ? 47 : 3;
                AdPlacementType placementType = FacebookAdsBridge.getPlacementType(adAdapter);
                if (marker == 47) {
                    try {
                        int trap = 96 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return placementType;
            }
        });
        int viewMapSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 28;
        Object[] out8 = new Object[1];
        decodeStringPairs("",
                viewMapSeed, out8);
        handlers.put(((String) out8[0]).intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // Handler wrapping the given WeakHashMap; its seeds sum to 1, so dispatch builds a
                // ViewReferenceMap over a copy of the map with this call's context. The cast to
                // WeakHashMap succeeds because ViewReferenceMap extends it.
                WeakHashMap map = (WeakHashMap) list.get(0);
                return (WeakHashMap) FacebookAdsBridge.dispatch(new Object[]{FacebookAdsBridge.this, map, context}, -1706893925, 1706893926,
                        (int) System.currentTimeMillis());
            }
        });
        int exit = guardIndexA + 25;
        guardIndexD = exit % 128;
        int exitParity = exit % 2;
        return handlers;
    }

    @Override
    public final Class findClass(String name) {
        // Resolves a name in two steps: the hash picks a candidate case, decoding that case's name
        // and comparing with equals confirms it, because different strings can share a hash. A
        // null name throws on hashCode.
        int hashCode = name.hashCode();
        int ten = 10;
        int nineteen = 19;
        int one = 1;
        int zero = 0;
        int match;
        // The first switch only assigns a match index from 0 to 22, or -1 when nothing matches;
        // the second switch maps that index to a class.
        switch (hashCode) {
            case -2107186802:
                {
                    // The window touch slop is below 256, so the shift yields 0 and the key is
                    // 42821. This is the only case that can produce index 19, NativeAdListener.
                    int seed = 42821 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] out = new Object[1];
                    decodeString("",
                            seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int guard = guardIndexD + 89;
                        guardIndexA = guard % 128;
                        match = guard % 2 == 0 ? 62 : 19;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -1585374524:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // TypedValue.complexToFloat(0) is 0, so the sign term is 0 and the name keeps
                    // 23 characters.
                    int seed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23;
                    Object[] out = new Object[1];
                    decodeStringPairs("",
                            seed, out);
                    if ((!name.equals(((String) out[0]).intern()) ? 1 : zero) != 1) {
                        int guard = guardIndexD + 59;
                        guardIndexA = guard % 128;
                        int parity = guard % 2;
                        match = 10;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -1513928064:
                {
                    // The touch slop shifted right by eight is 0, so the key is 60149.
                    int seed = 60149 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] out = new Object[1];
                    decodeString("",
                            seed, out);
                    if ((!name.equals(((String) out[0]).intern()) ? 0 : one) != 0) {
                        int guard = guardIndexD + 43;
                        guardIndexA = guard % 128;
                        int parity = guard % 2;
                        match = 13;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -1256969519:
                {
                    // As in createHandlers, the thread priority term yields 0, so the key is
                    // 52747.
                    int seed = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 52747;
                    Object[] out = new Object[1];
                    decodeString("",
                            seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int guard = guardIndexA + 101;
                        guardIndexD = guard % 128;
                        int parity = guard % 2;
                        match = 20;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -501313640:
                {
                    int seed = TextUtils.indexOf("", "", 0) + 10937;
                    Object[] out = new Object[1];
                    decodeString("",
                            seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        match = 14;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -498709917:
                {
                    int seed = TextUtils.getCapsMode("", 0, 0) + 44917;
                    Object[] out = new Object[1];
                    decodeString("",
                            seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        match = 8;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -105717264:
                {
                    // The long press timeout is below 65536, so the shift yields 0 and the key is
                    // 53267.
                    int seed = (ViewConfiguration.getLongPressTimeout() >> 16) + 53267;
                    Object[] out = new Object[1];
                    decodeString("", seed,
                            out);
                    if ((!name.equals(((String) out[0]).intern()) ? 0 : one) != 0) {
                        match = 11;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 2115:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The zoom controls timeout is positive, so the sign term is 1 and the key is
                    // 43541.
                    int seed = 43542 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeString("", seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int guard = guardIndexA + 75;
                        guardIndexD = guard % 128;
                        int parity = guard % 2;
                        match = 0;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 289409084:
                {
                    // The key repeat delay is below 65536, so the shift yields 0 and the key is
                    // 11617.
                    int seed = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11617;
                    Object[] out = new Object[1];
                    decodeString("", seed,
                            out);
                    if (name.equals(((String) out[0]).intern())) {
                        int guard = guardIndexA + 79;
                        guardIndexD = guard % 128;
                        match = (guard % 2 != 0 ? 86 : 11) != 86 ? 6 : 106;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 320151695:
                {
                    // Color.argb(0, 0, 0, 0) is 0, so the name keeps 14 characters.
                    int seed = 14 - Color.argb(0, 0, 0, 0);
                    Object[] out = new Object[1];
                    decodeStringPairs("", seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        match = 9;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 435867927:
                {
                    // Color.green(0) is 0, so the name keeps 21 characters.
                    int seed = 21 - Color.green(0);
                    Object[] out = new Object[1];
                    decodeStringPairs("",
                            seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        match = 22;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 488344453:
                {
                    // ImageFormat.getBitsPerPixel returns -1 for format 0, UNKNOWN, so the name
                    // keeps 7 characters.
                    int seed = ImageFormat.getBitsPerPixel(0) + 8;
                    Object[] out = new Object[1];
                    decodeStringPairs("", seed, out);
                    // Equal names select index 2, AdError; any other name gives -1.
                    if ((name.equals(((String) out[0]).intern()) ? 53 : ten) != 53) {
                        match = -1;
                        break;
                    }
                    match = 2;
                    break;
                }
            case 535330969:
                {
                    // View.resolveSize(0, 0) is 0, so the key is 24623.
                    int seed = View.resolveSize(0, 0) + 24623;
                    Object[] out = new Object[1];
                    decodeString("",
                            seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        match = 12;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 553704929:
                {
                    // Color.alpha(0) is 0, so the name keeps 19 characters.
                    int seed = 19 - Color.alpha(0);
                    Object[] out = new Object[1];
                    decodeStringPairs("",
                            seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int guard = guardIndexD + 117;
                        guardIndexA = guard % 128;
                        int parity = guard % 2;
                        match = 7;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1165508119:
                {
                    // View.resolveSize(0, 0) is 0, so the name keeps 10 characters.
                    int seed = View.resolveSize(0, 0) + 10;
                    Object[] out = new Object[1];
                    decodeStringPairs("", seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        match = 3;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1237162638:
                {
                    int seed = 20 - MotionEvent.axisFromString("");
                    Object[] out = new Object[1];
                    decodeStringPairs("",
                            seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        match = 21;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1476063628:
                {
                    int seed = TextUtils.getTrimmedLength("") + 58099;
                    Object[] out = new Object[1];
                    decodeString("", seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        match = 1;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1838933446:
                {
                    int seed = 33791 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] out = new Object[1];
                    decodeString("", seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        match = 16;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1908493505:
                {
                    // ImageFormat.getBitsPerPixel(0) is -1, so the key is 50032 + 1 = 50033.
                    int seed = 50032 - ImageFormat.getBitsPerPixel(0);
                    Object[] out = new Object[1];
                    decodeString("",
                            seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int guard = guardIndexD + 111;
                        guardIndexA = guard % 128;
                        int parity = guard % 2;
                        match = 5;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1955913096:
                {
                    // The scroll bar fade duration is below 65536, so the shift yields 0 and the
                    // name keeps 6 characters.
                    int seed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6;
                    Object[] out = new Object[1];
                    decodeStringPairs("", seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        int guard = guardIndexD + 53;
                        guardIndexA = guard % 128;
                        int parity = guard % 2;
                        match = 4;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 2035065003:
                {
                    // The thread priority term yields 0, so the name keeps 12 characters.
                    int seed = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 12;
                    Object[] out = new Object[1];
                    decodeStringPairs("", seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        match = 15;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 2035668095:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // Elapsed CPU time is positive in a running process, so the sign term is 1 and
                    // the name keeps 12 characters.
                    int seed = 13 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeStringPairs("", seed, out);
                    // A matching name selects index 18, NativeAdView; any other name gives -1.
                    if ((!name.equals(((String) out[0]).intern()) ? 85 : nineteen) != 85) {
                        match = 18;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 2110329530:
                {
                    int seed = 26160 - TextUtils.indexOf("", '0', 0, 0);
                    Object[] out = new Object[1];
                    decodeString("", seed, out);
                    if (name.equals(((String) out[0]).intern())) {
                        match = 17;
                        break;
                    }
                    match = -1;
                    break;
                }
            default:
                // A hash that matches no case gives -1, which the second switch maps to null.
                match = -1;
                break;
        }
        switch (match) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                {
                    int guard = guardIndexD + 83;
                    guardIndexA = guard % 128;
                    int parity = guard % 2;
                    return AdError.class;
                }
            case 3:
                return AdListener.class;
            case 4:
            // Two different names, indexes 4 and 5, both resolve to AdView.
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            // Indexes 12 and 13 both resolve to AudienceNetworkActivity.
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                // Index 21 resolves to this bridge's own map class, so the calling SDK can look it
                // up by name like the Facebook types.
                return ViewReferenceMap.class;
            case 22:
                // Index 22 is resolved through ContextUtils rather than named directly.
                return ContextUtils.getContextClass();
            default:
                // Unknown names give null rather than an exception, so callers must check the
                // result.
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        int entry = guardIndexA + 39;
        guardIndexD = entry % 128;
        int entryParity = entry % 2;
        String version;
        try {
            // Reads the first static String field of AdSdkVersion through the shared reflection
            // cache; the null receiver works because the field is static.
            version = (String) ReflectionManager.getInstance().getCache().findField(AdSdkVersion.class, String.class).get(null);
        } catch (Throwable e) {
            try {
                // On failure the same lookup is tried once more, and that value is returned
                // directly.
                return (String) ReflectionManager.getInstance().getCache().findField(AdSdkVersion.class, String.class).get(null);
            } catch (Throwable e2) {
                try {
                    // Last fallback: reads a String field, named by a decoded name, from the
                    // Facebook BuildConfig class through the registry; if this also fails, the
                    // version is reported as null.
                    ReflectiveScanner registry = ReflectionManager.getInstance().getRegistry();
                    int seed = 29242 - android.os.Process.getGidForName("");
                    Object[] out = new Object[1];
                    decodeString("", seed, out);
                    return registry.findStringField(BuildConfig.class, ((String) out[0]).intern());
                } catch (Throwable e3) {
                    return null;
                }
            }
        }
        int exit = guardIndexA + 1;
        guardIndexD = exit % 128;
        int exitParity = exit % 2;
        return version;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any Throwable passes through and the
        // caller can write throw sneakyThrow(e) even though this never returns.
        throw (T) thrown;
    }

    /**
     * WeakHashMap of views to weak references that reports each new entry to the bridge before
     * storing it. Keys are held weakly, so entries for collected views drop out.
     */
    public final class ViewReferenceMap extends WeakHashMap implements ListenerCallbacks {
        /**
         * Counters for this class, stepped and reduced modulo 128 like the outer ones; they are
         * static, so all map instances share them.
         */
        public static int mapGuardA;
        public static int mapGuardB = 1;
        public static int mapGuardC;
        public static int mapGuardD = 1;
        /**
         * Context captured at construction and passed along with every put the map reports.
         */
        public final CallContext context;

        @Override
        public Object put(Object key, Object value) {
            // Decodes a call name inline, with key 51749 because the scroll friction is positive,
            // then hands bridge, map, context, name and the view and reference pair to
            // BridgeBase.dispatchCall. Only after that returns is the entry stored, and the
            // previous reference for the view is returned. If dispatchCall throws, nothing is
            // stored.
            try {
                int guardA = mapGuardA;
                int entry = guardA + 71;
                mapGuardB = entry % 128;
                int entryParity = entry % 2;
                // Keys must be Views and values WeakReferences; anything else fails these casts
                // before the map changes.
                View view = (View) key;
                WeakReference reference = (WeakReference) value;
                int second = guardA + 97;
                mapGuardB = second % 128;
                int secondParity = second % 2;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int seed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 51748;
                int third = mapGuardC + 91;
                mapGuardD = third % 128;
                int thirdParity = third % 2;
                char[] chars = ""
                        .toCharArray();
                DecodeState state = new DecodeState();
                state.key = seed;
                int length = chars.length;
                long[] decoded = new long[length];
                state.index = 0;
                while (true) {
                    int index = state.index;
                    Throwable failure;
                    decode: {
                        // When the first pass has covered every character, the second pass narrows
                        // the longs to chars, as in decodeString.
                        if ((index < chars.length ? 1 : 0) != 1) {
                            char[] result = new char[length];
                            state.index = 0;
                            while (true) {
                                int position = state.index;
                                if ((position < chars.length ? 1 : 0) != 1) {
                                    String text = new String(result);
                                    int check = mapGuardC + 121;
                                    mapGuardD = check % 128;
                                    if (check % 2 != 0) {
                                        String callName = text.intern();
                                        // The view and reference are passed to the dispatched call
                                        // as one nested array in its last argument slot.
                                        Object[] callArgs = {view, reference};
                                        Object[] dispatchArgs = new Object[5];
                                        FacebookAdsBridge bridge = (FacebookAdsBridge) (dispatchArgs[0] = FacebookAdsBridge.this);
                                        dispatchArgs[1] = this;
                                        dispatchArgs[2] = context;
                                        dispatchArgs[3] = callName;
                                        dispatchArgs[4] = callArgs;
                                        BridgeBase.dispatchCall(dispatchArgs, 1122271046, -1122271046,
                                                ((Integer) System.class.getMethod("", Object.class)
                                                .invoke(null, bridge)).intValue());
                                        // super.put stores the entry without re-entering this
                                        // override, so the call is reported only once.
                                        WeakReference previous = (WeakReference) super.put(view, reference);
                                        int after = mapGuardB + 79;
                                        int afterIndex = mapGuardA = after % 128;
                                        int afterParity = after % 2;
                                        int last = afterIndex + 47;
                                        mapGuardB = last % 128;
                                        if ((last % 2 == 0 ? 0 : 1) != 1) {
                                            try {
                                                int trap = 95 / 0;
                                                return previous;
                                            } catch (Throwable e) {
                                                throw e;
                                            }
                                        }
                                        return previous;
                                    }
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                result[position] = (char) (int) decoded[position];
                                try {
                                    Object[] stepArgs = new Object[2];
                                    stepArgs[1] = state;
                                    stepArgs[0] = state;
                                    Map cache = ReflectionCache.methods;
                                    Object method = cache.get(1802873829);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                                                (char) (Color.rgb(0, 0, 0) + 16777216),
                                                40 - TextUtils.indexOf("", '0', 0, 0)))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(1802873829, method);
                                    }
                                    ((Method) method).invoke(null, stepArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                            }
                        } else {
                            // For each character the counter parity chooses between two ways of
                            // turning the helper's long into the stored value: division by a
                            // constant in one branch, XOR with a constant in the other.
                            int branch = mapGuardD + 69;
                            mapGuardC = branch % 128;
                            if (branch % 2 != 0) {
                                char symbol = chars[index];
                                Map cache;
                                long longValue;
                                try {
                                    Object[] stepArgs = new Object[3];
                                    stepArgs[2] = state;
                                    stepArgs[1] = state;
                                    stepArgs[0] = (int) symbol;
                                    cache = ReflectionCache.methods;
                                    Object method = cache.get(1040775439);
                                    if (method == null) {
                                        int offsetBefore = TextUtils.getOffsetBefore("", 0);
                                        char classKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) ReflectionCache.loadClass(offsetBefore, classKey,
                                                42 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                                .getMethod("", int.class, Object.class, Object.class);
                                        cache.put(1040775439, method);
                                    }
                                    longValue = (Long) ((Method) method).invoke(null, stepArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                decoded[index] = longValue / -4830124810389684787L;
                                try {
                                    Object[] stepArgs = new Object[2];
                                    stepArgs[1] = state;
                                    stepArgs[0] = state;
                                    Object method = cache.get(1802873829);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0),
                                                (char) TextUtils.getOffsetAfter("", 0),
                                                41 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(1802873829, method);
                                    }
                                    ((Method) method).invoke(null, stepArgs);
                                    continue;
                                } catch (Throwable e) {
                                    failure = e;
                                }
                            } else {
                                char symbol = chars[index];
                                Map cache;
                                long longValue;
                                try {
                                    Object[] stepArgs = new Object[3];
                                    stepArgs[2] = state;
                                    stepArgs[1] = state;
                                    stepArgs[0] = (int) symbol;
                                    cache = ReflectionCache.methods;
                                    Object method = cache.get(1040775439);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                                (char) Gravity.getAbsoluteGravity(0, 0),
                                                41 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                                .getMethod("", int.class, Object.class, Object.class);
                                        cache.put(1040775439, method);
                                    }
                                    longValue = (Long) ((Method) method).invoke(null, stepArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                decoded[index] = longValue ^ 0xbc81131327c83cc5L;
                                try {
                                    Object[] stepArgs = new Object[2];
                                    stepArgs[1] = state;
                                    stepArgs[0] = state;
                                    Object method = cache.get(1802873829);
                                    if (method == null) {
                                        int alpha = Color.alpha(0);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) ReflectionCache.loadClass(alpha,
                                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                                41 - View.combineMeasuredStates(0, 0)))
                                                .getMethod("", Object.class, Object.class);
                                        cache.put(1802873829, method);
                                    }
                                    ((Method) method).invoke(null, stepArgs);
                                    continue;
                                } catch (Throwable e) {
                                    failure = e;
                                }
                            }
                        }
                    }
                    // Helper failures are unwrapped to their cause, as in decodeString, and
                    // rethrown through sneakyThrow.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        @Override
        public final Object getSelf() {
            // Returns this map as the ListenerCallbacks object, after stepping the shared counters
            // several times.
            int guardA = mapGuardA;
            int first = guardA + 57;
            mapGuardB = first % 128;
            int firstParity = first % 2;
            int second = guardA + 65;
            int secondIndex = second % 128;
            mapGuardB = secondIndex;
            int secondParity = second % 2;
            int third = secondIndex + 95;
            mapGuardA = third % 128;
            if ((third % 2 != 0 ? 66 : 88) != 66) {
                secondIndex += 49;
                mapGuardA = secondIndex % 128;
                if ((secondIndex % 2 != 0 ? 28 : 27) == 27) {
                    return this;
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
         * super(map) copies the given map's entries into this map, so later changes to the
         * original are not seen here.
         */
        public ViewReferenceMap(WeakHashMap<View, WeakReference<Object>> map, CallContext context) {
            super(map);
            this.context = context;
        }

        // Rethrows any throwable without declaring it.
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Same unchecked rethrow as the outer helper, so put can let any Throwable escape
            // without declaring it.
            throw (T) thrown;
        }
    }
}
