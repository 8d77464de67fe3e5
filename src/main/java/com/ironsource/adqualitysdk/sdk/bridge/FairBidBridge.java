/*
 * Exposes parts of the FairBid mediation SDK to BridgeBase: impression fields, placement data,
 * adapter configurations, listener registration and the started check. It also resolves FairBid
 * classes by name. getHandlers builds a name-to-handler table through dispatchHandler, whose case
 * is the sum of its first two ints. findClass and parseAdType match names by hash code and then by
 * equality against strings that decryptInts or decryptString produce at runtime. The static
 * counters are shared with every handler class, and each write adds an odd constant to the partner
 * counter. That keeps cursorA and cursorC odd and cursorD and cursorB even, which fixes the result
 * of every parity test.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FairBidBridge extends BridgeBase {
    /**
     * Key table for decryptInts. Each entry is mapped through a reflectively loaded int-to-int
     * method, and the mapped values become the round keys. Indexes 16 and 17 are read, so the
     * table needs at least 18 entries.
     */
    public static int[] intKeys;
    /**
     * Character table for decryptString. Each entry is mapped through a reflective int-to-char
     * method, and the result is indexed by byte value plus offset.
     */
    public static char[] charKeys;
    /**
     * Input to a reflective int-to-int method. decryptString subtracts its result from every table
     * character it emits.
     */
    public static int seed;
    public static boolean secondaryDecode;
    /**
     * When true, decryptString runs its byte-to-char decode loop.
     */
    public static boolean primaryDecode;
    /**
     * Starts odd and stays odd, because every assignment is cursorD plus an odd constant, taken
     * mod 128.
     */
    public static int cursorA = 1;
    /**
     * Even, because every assignment is cursorC plus an odd constant, mod 128. It is used only by
     * the two decoders.
     */
    public static int cursorB;
    /**
     * Odd, because it starts at 1 and every later assignment is cursorB plus an odd constant.
     */
    public static int cursorC = 1;
    /**
     * Starts at 0 and stays even, because every assignment is cursorA plus an odd constant. With
     * both counters in 0..127 and constants below 128, no tick is ever negative.
     */
    public static int cursorD;

    static {
        // Must run first: the decoders read intKeys, charKeys and seed, and class initialization
        // completes this block before any static method here runs.
        initTables();
        // Platform calls whose results are discarded.
        ViewConfiguration.getKeyRepeatTimeout();
        PointF.length(0.0F, 0.0F);
        int zero = 0;
        ExpandableListView.getPackedPositionForChild(0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getDoubleTapTimeout();
        TextUtils.lastIndexOf("", '0', 0);
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getDoubleTapTimeout();
        PointF.length(0.0F, 0.0F);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.indexOf("", '0', 0);
        AndroidCharacter.getMirror('0');
        View.getDefaultSize(0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        KeyEvent.getDeadChar(0, 0);
        Color.red(0);
        View.MeasureSpec.getSize(0);
        AndroidCharacter.getMirror('0');
        android.os.Process.getGidForName("");
        AudioTrack.getMinVolume();
        android.os.Process.getGidForName("");
        TextUtils.indexOf("", "", 0, 0);
        android.os.Process.getThreadPriority(0);
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        Drawable.resolveOpacity(0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        android.os.Process.myTid();
        ViewConfiguration.getPressedStateDuration();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        TextUtils.indexOf("", '0');
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getFadingEdgeLength();
        View.combineMeasuredStates(0, 0);
        KeyEvent.getModifierMetaStateMask();
        // cursorA is still 1 here, so tick is 82 and cursorD becomes 82. The even tick gives 1, so
        // the block below is skipped.
        int tick = cursorA + 81;
        cursorD = tick % 128;
        if ((tick % 2 == 0 ? 1 : zero) == 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public FairBidBridge(String demandSource) {
        super(demandSource);
    }

    /**
     * Reads a static String field of FairBid whose name is decoded at runtime. It is reached
     * through dispatchHandler case 7 from getTypeName. On any Exception it retries through
     * ReflectionHelper.readStaticString with a second decoded name, and returns null if that also
     * throws.
     */
    public static String readFairBidConstant(Object[] args) {
        int zero = 0;
        FairBidBridge bridge = (FairBidBridge) args[0];
        int tick = cursorD + 83;
        cursorA = tick % 128;
        // cursorD is even, so tick is odd and branch is 87, which takes the first block.
        // View.MeasureSpec.getSize(0) is 0, so that name is decoded to 11 characters.
        int branch = tick % 2 == 0 ? 65 : 87;
        String value;
        try {
            Class cls;
            String fieldName;
            if (branch != 65) {
                cls = FairBid.class;
                int[] encoded = {};
                int offset = View.MeasureSpec.getSize(0) + 11;
                Object[] decoded = new Object[1];
                decryptInts(offset, encoded, decoded);
                fieldName = (String) decoded[0];
            } else {
                cls = FairBid.class;
                int[] encoded = {};
                int offset = View.MeasureSpec.getSize(0) + 86;
                Object[] decoded = new Object[1];
                decryptInts(offset, encoded, decoded);
                fieldName = (String) decoded[0];
            }
            // get(null) reads the static field. A value that is not a String throws
            // ClassCastException, which the catch below handles like a missing field.
            value = (String) cls.getDeclaredField(fieldName.intern()).get(null);
        } catch (Exception e) {
            try {
                ReflectionHelper helper = SdkComponents.getInstance().getReflectionHelper();
                Class<FairBid> cls = FairBid.class;
                // The double-tap timeout is far below 65536, so the shift gives 0 and the table
                // offset is 127.
                int offset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] decoded = new Object[1];
                decryptString(offset, "", decoded);
                return helper.readStaticString(cls, ((String) decoded[0]).intern());
            } catch (Exception inner) {
                return null;
            }
        }
        int tick2 = cursorA + 11;
        cursorD = tick2 % 128;
        // cursorA is odd, so tick2 is even and the test yields 1. The method returns value.
        if ((tick2 % 2 == 0 ? 1 : zero) == 1) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets the decoder tables, the seed and both decode flags. Its only caller shown is the static
     * initializer, which runs it before any decode.
     */
    public static void initTables() {
        intKeys = new int[]{};
        secondaryDecode = true;
        charKeys = new char[]{};
        primaryDecode = true;
        seed = 881237965;
    }

    /**
     * Reads the public store field of the config. cursorD is even, so tick is odd, branch is 38,
     * and store is returned.
     */
    public static String getStore(FairBid.AdsConfig config) {
        int tick = cursorD + 101;
        cursorA = tick % 128;
        int branch = tick % 2 == 0 ? 25 : 38;
        String store = config.store;
        if (branch != 25) {
            return store;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Registers the listener globally with Interstitial; this is dispatchHandler case 5. cursorD
     * is even after the first update, so tick2 is odd and the method returns.
     */
    public static void setInterstitialListener(Object[] args) {
        InterstitialListener listener = (InterstitialListener) args[0];
        int tick = cursorA + 9;
        cursorD = tick % 128;
        int parity = tick % 2;
        Interstitial.setInterstitialListener(listener);
        int tick2 = cursorD + 113;
        cursorA = tick2 % 128;
        if ((tick2 % 2 == 0 ? 93 : 12) == 12) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns placement.getName(). cursorD is even, so tick2 is odd and the test yields 1, which
     * returns the name.
     */
    public static String getPlacementName(Placement placement) {
        int tick = cursorD + 107;
        cursorA = tick % 128;
        int parity = tick % 2;
        String name = placement.getName();
        int tick2 = cursorD + 21;
        cursorA = tick2 % 128;
        if ((tick2 % 2 == 0 ? 0 : 1) != 0) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Unpacks args[0] as a Placement for getPlacementName; this is dispatchHandler case 3. A
     * non-Placement element throws ClassCastException.
     */
    public static String getPlacementNameFrom(Object[] args) {
        Placement placement = (Placement) args[0];
        int tick = cursorA + 85;
        cursorD = tick % 128;
        int parity = tick % 2;
        String name = getPlacementName(placement);
        int tick2 = cursorD + 87;
        cursorA = tick2 % 128;
        if ((tick2 % 2 == 0 ? 62 : 66) == 66) {
            return name;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes int-packed text with the block cipher; the string is written to output[0].
    public static void decryptInts(int length, int[] input, Object[] output) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Output holds two chars per input int. Each pair of ints becomes one four-char block,
            // and reading input[position + 1] makes an odd-length input throw on its last int.
            char[] chars = new char[input.length * 2];
            int[] keys = intKeys;
            // Cache key in DynamicLoader.methodCache for the key-mapping method. Both key loops
            // use this key, so whichever loop misses first loads and stores the method, and later
            // lookups reuse it.
            Integer keyLookup = -882440031;
            Throwable failure;
            // A throwable from any reflective call is stored in failure and breaks out of this
            // block to the unwrap-and-rethrow code below.
            failed: {
                // intKeys is mapped entry by entry, and the mapped copy replaces keys. Its length
                // then sizes roundKeys.
                if (keys != null) {
                    int tick = cursorC + 53;
                    cursorB = tick % 128;
                    int parity = tick % 2;
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int tick2 = cursorB + 33;
                        cursorC = tick2 % 128;
                        int parity2 = tick2 % 2;
                        int key = keys[index];
                        int intValue;
                        try {
                            Object[] callArgs = {key};
                            Map cache = DynamicLoader.methodCache;
                            Object method = cache.get(keyLookup);
                            if (method == null) {
                                int indexOf = TextUtils.indexOf("", "", 0);
                                char marker = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) DynamicLoader.loadClass(indexOf, marker,
                                        42 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                cache.put(keyLookup, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        mapped[index] = intValue;
                    }
                    keys = mapped;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // A second pass maps intKeys again. The arraycopy of keyCount entries fits because
                // both passes start from the same array and so have the same length.
                int[] source = intKeys;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] mapped = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int key = source[index];
                        int intValue;
                        try {
                            Object[] callArgs = {key};
                            Map cache = DynamicLoader.methodCache;
                            Object method = cache.get(keyLookup);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) DynamicLoader.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        41 - View.combineMeasuredStates(0, 0))).getMethod("", int.class);
                                cache.put(keyLookup, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        mapped[index] = intValue;
                    }
                    source = mapped;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                // state.index counts input ints. Nothing in this method advances it except the
                // reflective call after each block, so the loop relies on that call to reach the
                // end.
                state.index = 0;
                rounds: while (true) {
                    int position = state.index;
                    if ((position < input.length ? 0 : 1) != 1) {
                        int first = input[position];
                        char high1 = block[0] = (char) (first >> 16);
                        char low1 = block[1] = (char) first;
                        position++;
                        int second = input[position];
                        char high2 = block[2] = (char) (second >> 16);
                        char low2 = block[3] = (char) second;
                        // Splitting each int into its high and low 16 bits and adding them back
                        // restores it exactly, e.g. 0x12345678 gives 0x1234 and 0x5678. left and
                        // right therefore equal input[position] and input[position + 1].
                        state.left = (high1 << 16) + low1;
                        state.right = (high2 << 16) + low2;
                        CipherState.cycleKeys(roundKeys);
                        // Sixteen Feistel rounds. left is XORed with roundKeys[round] and mixed, a
                        // reflective call turns the mixed value and state into a new int, and the
                        // old right moves to left while the call result becomes right.
                        for (int round = 0; (round < 16 ? 1 : 0) == 1; round++) {
                            int mixed = CipherState.mix(state.left ^= roundKeys[round]);
                            int intValue;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = state;
                                callArgs[2] = state;
                                callArgs[1] = mixed;
                                callArgs[0] = state;
                                Map cache = DynamicLoader.methodCache;
                                Object method = cache.get(574736634);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) DynamicLoader.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) (android.os.Process.myPid() >> 22),
                                            40 - MotionEvent.axisFromString("")))
                                            .getMethod("", Object.class, int.class, Object.class, Object.class);
                                    cache.put(574736634, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        int left = state.left;
                        int right = state.right;
                        // After the rounds the halves swap and are XORed with roundKeys[16] and
                        // roundKeys[17]. A key table shorter than 18 entries throws
                        // ArrayIndexOutOfBoundsException here.
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        CipherState.cycleKeys(roundKeys);
                        // The block is written to chars[index*2 .. index*2+3], two chars per input
                        // int. For the int pair starting at index p, this covers exactly the slots
                        // for input[p] and input[p + 1].
                        int offset = state.index * 2;
                        chars[offset] = block[0];
                        chars[offset + 1] = block[1];
                        chars[offset + 2] = block[2];
                        chars[offset + 3] = block[3];
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Map cache = DynamicLoader.methodCache;
                            Object method = cache.get(-980079902);
                            if (method == null) {
                                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                                char mode = (char) View.MeasureSpec.getMode(0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) DynamicLoader.loadClass(keyCodeFromString, mode,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 41))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-980079902, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            // The loop continues only after the index-advancing call succeeds. If
                            // it throws, failure is set and the break leaves the loop for the
                            // rethrow code.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Reached once state.index is no longer below input.length. Only the first
                    // length chars become the string: for example, length 11 keeps chars 0 to 10
                    // and drops the rest.
                    output[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Method.invoke wraps the target's exception in InvocationTargetException, so the
            // cause is rethrown when present. That way callers see the invoked method's own
            // exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked and unchecked throwables alike, so the original type
            // reaches callers without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes byte text through the char table; the string is written to output[0].
    public static void decryptString(int offset, String input, Object[] output) {
        try {
            int tick = cursorC + 45;
            cursorB = tick % 128;
            int parity = tick % 2;
            byte[] bytes = input.getBytes("");
            DecodeState state = new DecodeState();
            char[] table = charKeys;
            Throwable failure;
            failed: {
                // charKeys is mapped entry by entry through a reflective int-to-char method, and
                // the mapped copy becomes the lookup table for the decode loop.
                if (table != null) {
                    int tick2 = cursorB + 59;
                    cursorC = tick2 % 128;
                    int parity2 = tick2 % 2;
                    int tableSize = table.length;
                    char[] mapped = new char[tableSize];
                    for (int index = 0; index < tableSize; index++) {
                        char entry = table[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) entry};
                            Map cache = DynamicLoader.methodCache;
                            Object method = cache.get(-881218600);
                            if (method == null) {
                                method = ((Class) DynamicLoader.loadClass(KeyEvent.getDeadChar(0, 0),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 42)).getMethod("", int.class);
                                cache.put(-881218600, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The seed is mapped once through a reflective int-to-int method. The result,
                // intValue, is subtracted from every decoded character.
                int key = seed;
                int intValue;
                try {
                    Object[] callArgs = {key};
                    Map cache = DynamicLoader.methodCache;
                    Object method = cache.get(-881129227);
                    if (method == null) {
                        int blue = Color.blue(0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) DynamicLoader.loadClass(blue,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41)).getMethod("", int.class);
                        cache.put(-881129227, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                if (primaryDecode) {
                    // state.length holds the byte count, and chars gets one slot per byte.
                    char[] chars = new char[state.length = bytes.length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        int end = state.length;
                        // The loop exits only when state.index reaches state.length. The index
                        // moves only through the reflective call below, so that call must advance
                        // it.
                        if ((position < end ? 38 : 29) == 29) {
                            output[0] = new String(chars);
                            return;
                        }
                        // end becomes length - 1, so position 0 reads the last byte and the bytes
                        // are consumed in reverse. Each signed byte plus offset indexes the table:
                        // with offset 127, a byte of -127 reads table[0] and a byte of 0 reads
                        // table[127].
                        end--;
                        chars[position] = (char) (table[bytes[end - position] + offset] - intValue);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Map cache = DynamicLoader.methodCache;
                            Object method = cache.get(-914506731);
                            if (method == null) {
                                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) DynamicLoader.loadClass(combineMeasuredStates,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                        40 - ExpandableListView.getPackedPositionChild(0L)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-914506731, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                }
                if ((secondaryDecode ? 90 : 55) != 55) {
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
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns data.getCreativeId(). cursorA is odd, so tick is even, the test yields 0, and the
     * first branch returns the id.
     */
    public static String getCreativeId(ImpressionData data) {
        int tick = cursorA + 71;
        cursorD = tick % 128;
        if ((tick % 2 != 0 ? 1 : 0) == 0) {
            return data.getCreativeId();
        }
        data.getCreativeId();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the advertiser domain. With cursorA odd, tick is even and the outer test enters the
     * block. With cursorD even, tick2 is odd, giving 86 and the return.
     */
    public static String getAdvertiserDomain(ImpressionData data) {
        int tick = cursorA + 23;
        cursorD = tick % 128;
        if ((tick % 2 != 0 ? 0 : 1) != 0) {
            String advertiserDomain = data.getAdvertiserDomain();
            int tick2 = cursorD + 49;
            cursorA = tick2 % 128;
            if ((tick2 % 2 == 0 ? 37 : 86) == 86) {
                return advertiserDomain;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        data.getAdvertiserDomain();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns data.getDemandSource(). The counter updates do not affect the result.
     */
    public static String getDemandSource(ImpressionData data) {
        int tick = cursorD + 11;
        cursorA = tick % 128;
        int parity = tick % 2;
        String demandSource = data.getDemandSource();
        int tick2 = cursorA + 123;
        cursorD = tick2 % 128;
        int parity2 = tick2 % 2;
        return demandSource;
    }

    /**
     * Returns data.getRenderingSdk(). cursorD is even, so tick is odd, the ternary gives 5, and 5
     * differs from 82, which returns the value.
     */
    public static String getRenderingSdk(ImpressionData data) {
        int tick = cursorD + 71;
        cursorA = tick % 128;
        if ((tick % 2 == 0 ? 82 : 5) != 82) {
            return data.getRenderingSdk();
        }
        data.getRenderingSdk();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns data.getVariantId(). Both ticks use cursorA, which is odd, so tick2 is even and the
     * test yields 1, which returns the value.
     */
    public static String getVariantId(ImpressionData data) {
        int tick = cursorA + 123;
        cursorD = tick % 128;
        int parity = tick % 2;
        String variantId = data.getVariantId();
        int tick2 = cursorA + 87;
        cursorD = tick2 % 128;
        if ((tick2 % 2 != 0 ? 0 : 1) != 0) {
            return variantId;
        }
        try {
            int trap = 50 / 0;
            return variantId;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns data.getRenderingSdkVersion(). cursorA is odd after the first update, so tick2 is
     * even, the ternary gives 77, and the version is returned.
     */
    public static String getRenderingSdkVersion(ImpressionData data) {
        int tick = cursorD + 105;
        cursorA = tick % 128;
        int parity = tick % 2;
        String renderingSdkVersion = data.getRenderingSdkVersion();
        int tick2 = cursorA + 109;
        cursorD = tick2 % 128;
        if ((tick2 % 2 != 0 ? 19 : 77) == 77) {
            return renderingSdkVersion;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the primitive net payout; NetPayoutFunction boxes it as a Double. cursorA is odd, so
     * tick2 is even and the test yields 1, which returns the value.
     */
    public static double getNetPayout(ImpressionData data) {
        int tick = cursorA + 51;
        cursorD = tick % 128;
        int parity = tick % 2;
        double netPayout = data.getNetPayout();
        int tick2 = cursorA + 41;
        cursorD = tick2 % 128;
        if ((tick2 % 2 != 0 ? 0 : 1) != 0) {
            return netPayout;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns data.getPlacementType(). The counter updates do not affect the result.
     */
    public static PlacementType getPlacementType(ImpressionData data) {
        int tick = cursorA + 35;
        cursorD = tick % 128;
        int parity = tick % 2;
        PlacementType placementType = data.getPlacementType();
        int tick2 = cursorD + 81;
        cursorA = tick2 % 128;
        int parity2 = tick2 % 2;
        return placementType;
    }

    /**
     * dispatchHandler case 8: unpacks args[0] as a Placement and returns its ad type. cursorD is
     * even, so tick2 is odd, the ternary gives 97, and the value is returned.
     */
    public static Object getPlacementAdType(Object[] args) {
        Placement placement = (Placement) args[0];
        int tick = cursorD + 71;
        cursorA = tick % 128;
        int parity = tick % 2;
        Constants.AdType type = getAdType(placement);
        int tick2 = cursorD + 111;
        cursorA = tick2 % 128;
        if ((tick2 % 2 == 0 ? 32 : 97) != 32) {
            return type;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the singleton from MediationManager.Companion.getInstance().
     */
    public static MediationManager getMediationManager() {
        int tick = cursorD + 101;
        cursorA = tick % 128;
        int parity = tick % 2;
        MediationManager instance = MediationManager.Companion.getInstance();
        int tick2 = cursorA + 73;
        cursorD = tick2 % 128;
        int parity2 = tick2 % 2;
        return instance;
    }

    /**
     * Maps an ad-type name to a Constants.AdType. The hash code narrows the name to one of four
     * candidates, and equals against a decoded string confirms it, so a hash collision alone still
     * ends at -1. match 0 gives UNKNOWN, 1 BANNER, 2 INTERSTITIAL and 3 REWARDED; any other name
     * returns null. A null name throws NullPointerException at hashCode.
     */
    public static Constants.AdType parseAdType(String name) {
        int match;
        switch (name.hashCode()) {
            case -1372958932:
                {
                    int[] encoded = {};
                    int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 12;
                    Object[] decoded = new Object[1];
                    decryptInts(offset, encoded, decoded);
                    // A match makes the ternary 95, which differs from 91 and sets match 2
                    // (INTERSTITIAL). A mismatch gives 91 and falls to -1.
                    if ((name.equals(((String) decoded[0]).intern()) ? 95 : 91) != 91) {
                        match = 2;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 433141802:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
                    Object[] decoded = new Object[1];
                    decryptString(offset, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int tick = cursorD + 63;
                        cursorA = tick % 128;
                        int parity = tick % 2;
                        match = 0;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 543046670:
                {
                    int offset = 127 - TextUtils.getTrimmedLength("");
                    Object[] decoded = new Object[1];
                    decryptString(offset, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        match = 3;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1951953708:
                {
                    int[] encoded = {};
                    int offset = TextUtils.indexOf("", "", 0) + 6;
                    Object[] decoded = new Object[1];
                    decryptInts(offset, encoded, decoded);
                    if (!name.equals(((String) decoded[0]).intern())) {
                        match = -1;
                        break;
                    }
                    int tick = cursorD + 121;
                    cursorA = tick % 128;
                    int parity = tick % 2;
                    match = 1;
                    break;
                }
            default:
                match = -1;
                break;
        }
        if (match != 0) {
            if (match != 1) {
                if (match != 2) {
                    if (match != 3) {
                        return null;
                    }
                    return Constants.AdType.REWARDED;
                }
                return Constants.AdType.INTERSTITIAL;
            }
            Constants.AdType type = Constants.AdType.BANNER;
            // cursorA is odd, so tick is even and the block below is skipped. BANNER is then
            // returned.
            int tick = cursorA + 87;
            cursorD = tick % 128;
            if (tick % 2 != 0) {
                try {
                    int trap = 95 / 0;
                    return type;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return type;
        }
        return Constants.AdType.UNKNOWN;
    }

    /**
     * Reads the public appId field of the config.
     */
    public static String getAppId(FairBid.AdsConfig config) {
        int tick = cursorA + 27;
        cursorD = tick % 128;
        int parity = tick % 2;
        String appId = config.appId;
        int tick2 = cursorD + 7;
        cursorA = tick2 % 128;
        int parity2 = tick2 % 2;
        return appId;
    }

    /**
     * dispatchHandler case 6: unpacks args[0] as a MediationConfig. cursorD is even, so tick2 is
     * odd and the test yields 1, which returns the list.
     */
    public static List getAdapterConfigurations(Object[] args) {
        MediationConfig config = (MediationConfig) args[0];
        int tick = cursorA + 61;
        cursorD = tick % 128;
        int parity = tick % 2;
        List adapterConfigurations = config.getAdapterConfigurations();
        int tick2 = cursorD + 51;
        cursorA = tick2 % 128;
        if ((tick2 % 2 != 0 ? 1 : 0) != 0) {
            return adapterConfigurations;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns manager.getPlacementsHandler(). A null manager throws NullPointerException.
     */
    public static PlacementsHandler getPlacementsHandler(MediationManager manager) {
        int tick = cursorA + 9;
        cursorD = tick % 128;
        int parity = tick % 2;
        PlacementsHandler placementsHandler = manager.getPlacementsHandler();
        int tick2 = cursorA + 59;
        cursorD = tick2 % 128;
        int parity2 = tick2 % 2;
        return placementsHandler;
    }

    /**
     * Returns type.getPlacementType(). cursorA is odd, so tick is even, the test yields 0, and the
     * first branch returns the value.
     */
    public static PlacementType toPlacementType(Constants.AdType type) {
        int tick = cursorA + 85;
        cursorD = tick % 128;
        if ((tick % 2 != 0 ? 1 : 0) != 1) {
            return type.getPlacementType();
        }
        type.getPlacementType();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns placement.getAdType(). The counter updates do not affect the result.
     */
    public static Constants.AdType getAdType(Placement placement) {
        int tick = cursorD + 75;
        cursorA = tick % 128;
        int parity = tick % 2;
        Constants.AdType adType = placement.getAdType();
        int tick2 = cursorD + 87;
        cursorA = tick2 % 128;
        int parity2 = tick2 % 2;
        return adType;
    }

    /**
     * Returns the result of FairBid.assertStarted(). cursorA is odd, so tick is even and the test
     * yields 1, which takes the first branch.
     */
    public static boolean isSdkStarted() {
        int tick = cursorA + 93;
        cursorD = tick % 128;
        boolean assertStarted;
        if ((tick % 2 != 0 ? 0 : 1) != 0) {
            assertStarted = FairBid.assertStarted();
        } else {
            assertStarted = FairBid.assertStarted();
            try {
                int trap = 73 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return assertStarted;
    }

    // Picks the operation from the three keys; the default case builds the handler table.
    public static Object dispatchHandler(Object[] args, int first, int second, int third) {
        int inverted = ~third;
        int zero = 0;
        String result;
        int tick;
        // Only first and second decide the case. Checked bit by bit, the terms multiplied by 560
        // cancel against 560 times (second - first), leaving second + first (mod 2^32) whatever
        // third holds. For example, -1889435306 with 1889435312 gives 6, and -1799129512 with
        // 1799129512 gives 0, which falls to the default case.
        switch ((~(~first | second) | ~(second | inverted)) * 560
                + (~(third | (~second | first)) * -560 + (~(inverted | first) * -560 + (second * 561 + first * -559)))) {
            // Forwards to case 2 with keys that sum to 2 (-247126597 + 247126599), so the result
            // is the impression's campaign id.
            case 1:
                {
                    ImpressionData data = (ImpressionData) args[0];
                    int entry = cursorA + 13;
                    cursorD = entry % 128;
                    int parity = entry % 2;
                    result = (String) dispatchHandler(new Object[]{data}, -247126597, 247126599, (int) System.currentTimeMillis());
                    tick = cursorA + 3;
                    cursorD = tick % 128;
                    break;
                }
            case 2:
                {
                    ImpressionData data = (ImpressionData) args[0];
                    int entry = cursorA + 19;
                    cursorD = entry % 128;
                    int parity = entry % 2;
                    result = data.getCampaignId();
                    tick = cursorD + 89;
                    cursorA = tick % 128;
                    break;
                }
            case 3:
                return getPlacementNameFrom(args);
            // Registers the rewarded listener globally, then leaves through the shared exit with
            // result null.
            case 4:
                {
                    RewardedListener listener = (RewardedListener) args[0];
                    int entry = cursorA + 119;
                    cursorD = entry % 128;
                    int parity = entry % 2;
                    Rewarded.setRewardedListener(listener);
                    tick = cursorA + 85;
                    result = null;
                    cursorD = tick % 128;
                    break;
                }
            case 5:
                setInterstitialListener(args);
                return null;
            case 6:
                return getAdapterConfigurations(args);
            case 7:
                return readFairBidConstant(args);
            case 8:
                return getPlacementAdType(args);
            // Builds a new HashMap on every call, mapping 21 decoded names to handlers that each
            // receive the bridge from args[0]. HashMap.put replaces an existing key, so two equal
            // decoded names would keep only the later handler.
            default:
                {
                    FairBidBridge bridge = (FairBidBridge) args[0];
                    HashMap handlers = new HashMap<>();
                    int[] encoded1 = {};
                    // Color.blue(0) is 0, so this name is decoded to 27 characters.
                    int offset1 = 27 - Color.blue(0);
                    Object[] name1 = new Object[1];
                    decryptInts(offset1, encoded1, name1);
                    handlers.put(((String) name1[0]).intern(), new MediationManagerFunction(bridge));
                    int[] encoded2 = {};
                    // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so offset2 is 22.
                    int offset2 = Color.rgb(0, 0, 0) + 16777238;
                    Object[] name2 = new Object[1];
                    decryptInts(offset2, encoded2, name2);
                    handlers.put(((String) name2[0]).intern(), new AdTypePlacementTypeFunction(bridge));
                    int[] encoded3 = {};
                    int offset3 = 30 - KeyEvent.keyCodeFromString("");
                    Object[] name3 = new Object[1];
                    decryptInts(offset3, encoded3, name3);
                    handlers.put(((String) name3[0]).intern(), new ImpressionPlacementTypeFunction(bridge));
                    int[] encoded4 = {};
                    int offset4 = (ViewConfiguration.getPressedStateDuration() >> 16) + 29;
                    Object[] name4 = new Object[1];
                    decryptInts(offset4, encoded4, name4);
                    handlers.put(((String) name4[0]).intern(), new RenderingSdkFunction(bridge));
                    int[] encoded5 = {};
                    int offset5 = TextUtils.getTrimmedLength("") + 36;
                    Object[] name5 = new Object[1];
                    decryptInts(offset5, encoded5, name5);
                    handlers.put(((String) name5[0]).intern(), new RenderingSdkVersionFunction(bridge));
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset6 = 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    Object[] name6 = new Object[1];
                    decryptString(offset6, "", name6);
                    handlers.put(((String) name6[0]).intern(), new DemandSourceFunction(bridge));
                    int[] encoded7 = {};
                    int offset7 = MotionEvent.axisFromString("") + 27;
                    Object[] name7 = new Object[1];
                    decryptInts(offset7, encoded7, name7);
                    handlers.put(((String) name7[0]).intern(), new VariantIdFunction(bridge));
                    int[] encoded8 = {};
                    int offset8 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 26;
                    Object[] name8 = new Object[1];
                    decryptInts(offset8, encoded8, name8);
                    handlers.put(((String) name8[0]).intern(), new NetPayoutFunction(bridge));
                    // '0' has no mirror character, so getMirror returns it unchanged (48), and 175
                    // - 48 gives 127.
                    int offset9 = 175 - AndroidCharacter.getMirror('0');
                    Object[] name9 = new Object[1];
                    decryptString(offset9, "", name9);
                    handlers.put(((String) name9[0]).intern(), new CreativeIdFunction(bridge));
                    float minVolume = AudioTrack.getMinVolume();
                    int offset10 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
                    Object[] name10 = new Object[1];
                    decryptString(offset10, "", name10);
                    handlers.put(((String) name10[0]).intern(), new AdvertiserDomainFunction(bridge));
                    int offset11 = 175 - AndroidCharacter.getMirror('0');
                    Object[] name11 = new Object[1];
                    decryptString(offset11, "", name11);
                    handlers.put(((String) name11[0]).intern(), new CampaignIdFunction(bridge));
                    int[] encoded12 = {};
                    int offset12 = TextUtils.getCapsMode("", 0, 0) + 8;
                    Object[] name12 = new Object[1];
                    decryptInts(offset12, encoded12, name12);
                    handlers.put(((String) name12[0]).intern(), new AppIdFunction(bridge));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int offset13 = 128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    Object[] name13 = new Object[1];
                    decryptString(offset13, "", name13);
                    handlers.put(((String) name13[0]).intern(), new StoreFunction(bridge));
                    int[] encoded14 = {};
                    int offset14 = 24 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] name14 = new Object[1];
                    decryptInts(offset14, encoded14, name14);
                    handlers.put(((String) name14[0]).intern(), new AdapterConfigurationsFunction(bridge));
                    int[] encoded15 = {};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset15 = 19 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] name15 = new Object[1];
                    decryptInts(offset15, encoded15, name15);
                    handlers.put(((String) name15[0]).intern(), new PlacementAdTypeFunction(bridge));
                    int[] encoded16 = {};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset16 = 17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    Object[] name16 = new Object[1];
                    decryptInts(offset16, encoded16, name16);
                    handlers.put(((String) name16[0]).intern(), new PlacementNameFunction(bridge));
                    int[] encoded17 = {};
                    int offset17 = (ViewConfiguration.getTouchSlop() >> 8) + 20;
                    Object[] name17 = new Object[1];
                    decryptInts(offset17, encoded17, name17);
                    handlers.put(((String) name17[0]).intern(), new PlacementsHandlerFunction(bridge));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int offset18 = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    Object[] name18 = new Object[1];
                    decryptString(offset18, "", name18);
                    handlers.put(((String) name18[0]).intern(), new AdTypeParser(bridge));
                    int[] encoded19 = {};
                    long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                    int offset19 = 24 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1);
                    Object[] name19 = new Object[1];
                    decryptInts(offset19, encoded19, name19);
                    handlers.put(((String) name19[0]).intern(), new InterstitialListenerSetter(bridge));
                    int[] encoded20 = {};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int offset20 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19;
                    Object[] name20 = new Object[1];
                    decryptInts(offset20, encoded20, name20);
                    handlers.put(((String) name20[0]).intern(), new RewardedListenerSetter(bridge));
                    int offset21 = ExpandableListView.getPackedPositionType(0L) + 127;
                    Object[] name21 = new Object[1];
                    decryptString(offset21, "", name21);
                    handlers.put(((String) name21[0]).intern(), new SdkStartedFunction(bridge));
                    // cursorD is even, so tick2 is odd and the test yields 1, which returns the
                    // table.
                    int tick2 = cursorD + 35;
                    cursorA = tick2 % 128;
                    if ((tick2 % 2 != 0 ? 1 : zero) == 1) {
                        return handlers;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
        }
        // Cases 1, 2 and 4 share this exit. result is the campaign id for cases 1 and 2, and null
        // for case 4.
        int parity = tick % 2;
        return result;
    }

    /**
     * Keys summing to 0 route dispatchHandler to its default case, so each call builds a fresh
     * handler table. The reflective call only fills the third argument, which does not change the
     * case. Its failures surface as the declared reflection exceptions.
     */
    @Override
    public final Map<String, BridgeBase.BridgeHandler> getHandlers() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (Map) dispatchHandler(new Object[]{this}, -1799129512, 1799129512,
                ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
    }

    /**
     * Resolves a FairBid class from its name. The hash code picks a candidate, equals against a
     * decoded name confirms it, and the resulting match index selects one of 19 classes. Names
     * that match nothing return null, and a null name throws at hashCode.
     */
    @Override
    public final Class findClass(String name) {
        int hashCode = name.hashCode();
        // Initialised to 0 so that case 578208537, which sets nothing on a match, still selects
        // FairBid.class.
        int match = 0;
        switch (hashCode) {
            case -2041833493:
                {
                    int offset = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] decoded = new Object[1];
                    decryptString(offset, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        match = 16;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -1598046662:
                {
                    int[] encoded = {};
                    int offset = TextUtils.indexOf("", '0', 0) + 16;
                    Object[] decoded = new Object[1];
                    decryptInts(offset, encoded, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int tick = cursorD + 65;
                        cursorA = tick % 128;
                        int parity = tick % 2;
                        match = 4;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -1115843213:
                {
                    int[] encoded = {};
                    int offset = (KeyEvent.getMaxKeyCode() >> 16) + 14;
                    Object[] decoded = new Object[1];
                    decryptInts(offset, encoded, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int tick = cursorA + 51;
                        cursorD = tick % 128;
                        // cursorA is odd, so tick is even, the inner ternary gives 31, and match
                        // becomes 9 (ImpressionData).
                        match = (tick % 2 != 0 ? 68 : 31) != 68 ? 9 : 44;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -847426041:
                {
                    int[] encoded = {};
                    int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 20;
                    Object[] decoded = new Object[1];
                    decryptInts(offset, encoded, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int tick = cursorA + 15;
                        cursorD = tick % 128;
                        // cursorA is odd, so tick is even and match becomes 17
                        // (AdapterConfiguration).
                        match = tick % 2 != 0 ? 95 : 17;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -498060603:
                {
                    int[] encoded = {};
                    int offset = 9 - ExpandableListView.getPackedPositionType(0L);
                    Object[] decoded = new Object[1];
                    decryptInts(offset, encoded, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int tick = cursorD + 53;
                        cursorA = tick % 128;
                        // cursorD is even, so tick is odd and match becomes 6 (Placement).
                        match = tick % 2 == 0 ? 105 : 6;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -368841467:
                {
                    int offset = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] decoded = new Object[1];
                    decryptString(offset, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int tick = cursorA + 99;
                        cursorD = tick % 128;
                        int parity = tick % 2;
                        match = 14;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -174936018:
                {
                    int[] encoded = {};
                    int offset = 8 - (ViewConfiguration.getScrollBarSize() >> 8);
                    Object[] decoded = new Object[1];
                    decryptInts(offset, encoded, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int tick = cursorA + 105;
                        cursorD = tick % 128;
                        // cursorA is odd, so tick is even. This skips the first assignment and
                        // sets match 12 (Rewarded).
                        if (tick % 2 != 0) {
                            match = 2;
                            break;
                        }
                        match = 12;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 99044255:
                {
                    int offset = 127 - View.resolveSizeAndState(0, 0, 0);
                    Object[] decoded = new Object[1];
                    decryptString(offset, "", decoded);
                    if ((name.equals(((String) decoded[0]).intern()) ? 91 : 67) != 91) {
                        match = -1;
                        break;
                    }
                    match = 11;
                    break;
                }
            case 438795617:
                {
                    int offset = 127 - Color.blue(0);
                    Object[] decoded = new Object[1];
                    decryptString(offset, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        match = 15;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 578208537:
                {
                    int[] encoded = {};
                    int offset = TextUtils.getCapsMode("", 0, 0) + 7;
                    Object[] decoded = new Object[1];
                    decryptInts(offset, encoded, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        break;
                    }
                    match = -1;
                    break;
                }
            case 769047372:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int offset = 127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] decoded = new Object[1];
                    decryptString(offset, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        match = 10;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 806552769:
                {
                    // Color.rgb(0, 0, 0) is -16777216, so the offset works out to 127.
                    int offset = -16777089 - Color.rgb(0, 0, 0);
                    Object[] decoded = new Object[1];
                    decryptString(offset, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        match = 13;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1062384924:
                {
                    int offset = 127 - TextUtils.getOffsetAfter("", 0);
                    Object[] decoded = new Object[1];
                    decryptString(offset, "", decoded);
                    if (!name.equals(((String) decoded[0]).intern())) {
                        match = -1;
                        break;
                    }
                    int tick = cursorD + 75;
                    cursorA = tick % 128;
                    int parity = tick % 2;
                    match = 5;
                    break;
                }
            case 1212533506:
                {
                    int[] encoded = {};
                    // Thread priorities run from -20 to 19, so adding 20 gives 0..39 and the shift
                    // by 6 gives 0. The name length is therefore 16.
                    int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16;
                    Object[] decoded = new Object[1];
                    decryptInts(offset, encoded, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        match = 8;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1297340448:
                {
                    int[] encoded = {};
                    int offset = 19 - android.os.Process.getGidForName("");
                    Object[] decoded = new Object[1];
                    decryptInts(offset, encoded, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        match = 7;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1775008410:
                {
                    int offset = 127 - ExpandableListView.getPackedPositionGroup(0L);
                    Object[] decoded = new Object[1];
                    decryptString(offset, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        match = 18;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1884304309:
                {
                    int offset = 127 - TextUtils.getCapsMode("", 0, 0);
                    Object[] decoded = new Object[1];
                    decryptString(offset, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int tick = cursorD + 75;
                        cursorA = tick % 128;
                        int parity = tick % 2;
                        match = 1;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 1955869213:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int offset = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] decoded = new Object[1];
                    decryptString(offset, "", decoded);
                    if (!name.equals(((String) decoded[0]).intern())) {
                        match = -1;
                        break;
                    }
                    int tick = cursorA + 75;
                    cursorD = tick % 128;
                    int parity = tick % 2;
                    match = 2;
                    break;
                }
            case 1969669106:
                {
                    int offset = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] decoded = new Object[1];
                    decryptString(offset, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        match = 3;
                        break;
                    }
                    match = -1;
                    break;
                }
            default:
                match = -1;
                break;
        }
        switch (match) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
    }

    /**
     * Keys that sum to 7 route to readFairBidConstant, so the result is the decoded FairBid
     * constant, or null if both reads fail. Any throwable is rethrown unchanged through
     * sneakyThrow.
     */
    @Override
    public final String getTypeName() {
        try {
            return (String) dispatchHandler(new Object[]{this}, 1747700120, -1747700113,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at runtime. The declared
        // RuntimeException return is never produced.
        throw (T) thrown;
    }
}
