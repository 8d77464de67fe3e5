/*
 * Turns ad interaction callbacks from AdEventListener into named events for an AdQualityBridge
 * tracker. Most handlers build an event name with decodeString from a computed length and shift,
 * and pass it through dispatchEvent to AdQualityBridge.dispatchLoad together with the properties,
 * view, optional target and activity. Several handlers only delegate to another handler after
 * casting their Object arguments, and handleDrag, handleRelease and handleReleaseWithTarget route
 * through the static dispatch selector instead. The static counters callCount, nextIndex,
 * lastIndex and seedValue are shared by every instance and every thread, are advanced modulo 128
 * around the calls, and are never passed to the tracker. decodeString finds its helper methods by
 * reflection and caches them in MethodRegistry.methodCache, so the lookup cost is paid once per
 * cache key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public final class ClickHandler extends AdEventListener {
    /**
     * Shared counter, advanced by most handlers and kept in the range 0 to 127 by the modulo 128
     * updates; its value is only read back by other counter updates and parity choices.
     */
    public static int callCount;
    /**
     * Starts at 1, so the first handleHover computes 1 + 19 = 20 and the first handleFocus
     * computes 1 + 45 = 46, both even, which picks the first branch in each method.
     */
    public static int nextIndex = 1;
    /**
     * Written by decodeString from seedValue plus fixed steps; each write is reduced modulo 128.
     */
    public static int lastIndex;
    public static int seedValue = 1;
    /**
     * Source array that the alphaMap fill loop in decodeString reads one character at a time by
     * index.
     */
    public static final char[] EMPTY_CHARS = {};
    /**
     * Bridge that receives every event passed on by dispatchEvent; set once by the constructor.
     */
    public final AdQualityBridge tracker;
    /**
     * Passed unchanged to AdQualityBridge.dispatchLoad on every event.
     */
    public final boolean verbose;

    // Decodes an obfuscated string of the given length and stores the result in out[0].
    public static void decodeString(int length, byte shift, String cipher, Object[] out) {
        try {
            // Only seedValue is kept from this step, reduced modulo 128.
            int counter = lastIndex + 3;
            ClickHandler.seedValue = counter % 128;
            int parity = counter % 2;
            char[] chars = cipher.toCharArray();
            CharPairDecoderState state = new CharPairDecoderState();
            char[] source = ClickHandler.EMPTY_CHARS;
            // Character grid of 36 entries, all filled before any pair is decoded; every index
            // built below as row * rootChar + column must stay below 36.
            char[] alphaMap = new char[36];
            int index = 0;
            Throwable failure;
            // Each pass with index below 36 runs the tail of the loop and fills one alphaMap
            // entry; the pass after the 36th entry runs the decoding branch and returns. A break
            // from either part leaves the failure for the rethrow after the loop.
            fill: while (true) {
                // The ternary gives 37 while index is below 36, so the decoding branch runs only
                // once the grid is complete.
                if ((index < 36 ? 37 : 13) != 37) {
                    char rootChar;
                    try {
                        Object[] args = {36555};
                        Map methodCache = MethodRegistry.methodCache;
                        // Key -881546301 is also used by the grid fill below, so whichever lookup
                        // runs first stores the Method that both later reuse.
                        Object method = methodCache.get(-881546301);
                        if (method == null) {
                            int classIndex = ViewConfiguration.getLongPressTimeout() >> 16;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) MethodRegistry.loadClass(classIndex,
                                    (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                    + 1), (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 41))
                                    .getMethod("", int.class);
                            methodCache.put(-881546301, method);
                        }
                        // rootChar is the row width of the grid: every index below is formed as
                        // row * rootChar + column.
                        rootChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    // With an odd length the last character has no partner and is decoded by
                    // subtracting shift alone. For example, length 21 gives chunksCount 20:
                    // chars2[20] = chars[20] - shift, and the pair loop covers positions 0 to 19.
                    char[] chars2 = new char[length];
                    int chunksCount;
                    if (length % 2 != 0) {
                        chunksCount = length - 1;
                        chars2[chunksCount] = (char) (chars[chunksCount] - shift);
                    } else {
                        chunksCount = length;
                    }
                    // Pairs are processed only when at least two characters remain; a length of 1
                    // goes straight to the final pass.
                    if (chunksCount > 1) {
                        int seed = ClickHandler.seedValue;
                        int step = seed + 95;
                        lastIndex = step % 128;
                        int stepParity = step % 2;
                        // position lives in the shared state object because the reflective helpers
                        // receive that object and the grid coordinates are read from it after each
                        // call.
                        state.position = 0;
                        int secondStep = seed + 117;
                        lastIndex = secondStep % 128;
                        int secondParity = secondStep % 2;
                        while (true) {
                            int position = state.position;
                            // position advances by 2, so with chunksCount 20 the pairs start at 0,
                            // 2 and so on up to 18, and the loop stops at 20.
                            if (position >= chunksCount) {
                                break;
                            }
                            char first = chars[position];
                            state.first = first;
                            int nextPosition = position + 1;
                            char second = chars[nextPosition];
                            state.second = second;
                            // Two equal characters skip the grid and are only shifted back by
                            // shift.
                            if (first == second) {
                                chars2[position] = (char) (first - shift);
                                chars2[nextPosition] = (char) (second - shift);
                            } else {
                                Map methodCache;
                                int lookupResult;
                                try {
                                    // The helper receives the state object and rootChar in a fixed
                                    // order of 13 arguments; after it returns, the code reads the
                                    // coordinates indexA, rowA, rowB and colB from state for the
                                    // grid lookups below.
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) rootChar;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) rootChar;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) rootChar;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) rootChar;
                                    args[1] = state;
                                    args[0] = state;
                                    methodCache = MethodRegistry.methodCache;
                                    Object method = methodCache.get(-1705462189);
                                    if (method == null) {
                                        int classIndex = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                                        char classKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        // The signature built below must match the helper exactly:
                                        // Object slots for state and int slots for rootChar, in
                                        // the same order as args.
                                        Class loaded = (Class) MethodRegistry.loadClass(classIndex, classKey,
                                                (threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1) + 40);
                                        Class[] types = new Class[13];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = Object.class;
                                        types[4] = Object.class;
                                        types[5] = intType;
                                        types[6] = Object.class;
                                        types[7] = Object.class;
                                        types[8] = intType;
                                        types[9] = Object.class;
                                        types[10] = Object.class;
                                        types[11] = intType;
                                        types[12] = Object.class;
                                        method = loaded.getMethod("", types);
                                        methodCache.put(-1705462189, method);
                                    }
                                    lookupResult = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break fill;
                                }
                                int indexA = state.indexA;
                                // When the returned value equals indexA, a second helper gives the
                                // grid index of the first character, and the second character
                                // comes from row rowA, column indexA. If rootChar were 6 with rowA
                                // 2 and indexA 3, the second index would be 2 * 6 + 3 = 15.
                                if ((lookupResult == indexA ? 1 : 0) != 0) {
                                    int mappedIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) rootChar;
                                        args[8] = state;
                                        args[7] = (int) rootChar;
                                        args[6] = (int) rootChar;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) rootChar;
                                        args[2] = (int) rootChar;
                                        args[1] = state;
                                        args[0] = state;
                                        // This reuses the methodCache taken from the previous
                                        // call, so it reads the same shared registry.
                                        Object method = methodCache.get(1445588609);
                                        if (method == null) {
                                            Class loaded = (Class) MethodRegistry.loadClass(TextUtils.indexOf("", ""),
                                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                                    41 - TextUtils.getOffsetBefore("", 0));
                                            Class[] types = new Class[11];
                                            types[0] = Object.class;
                                            types[1] = Object.class;
                                            Class<Integer> intType = int.class;
                                            types[2] = intType;
                                            types[3] = intType;
                                            types[4] = Object.class;
                                            types[5] = Object.class;
                                            types[6] = intType;
                                            types[7] = intType;
                                            types[8] = Object.class;
                                            types[9] = intType;
                                            types[10] = Object.class;
                                            method = loaded.getMethod("", types);
                                            methodCache.put(1445588609, method);
                                        }
                                        mappedIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        failure = t;
                                        break fill;
                                    }
                                    // The first character comes from the helper result and the
                                    // second from rowA and indexA.
                                    int secondIndex = state.rowA * rootChar + state.indexA;
                                    int target = state.position;
                                    chars2[target] = alphaMap[mappedIndex];
                                    chars2[target + 1] = alphaMap[secondIndex];
                                } else {
                                    int rowB = state.rowB;
                                    int rowA = state.rowA;
                                    // Different rows swap columns across the pair: the first
                                    // character takes row rowB with column indexA and the second
                                    // takes row rowA with column colB. If rootChar were 6, rowB 1,
                                    // indexA 4, rowA 3 and colB 0, the indexes would be 10 and 18.
                                    if ((rowB == rowA ? 82 : 66) != 82) {
                                        int secondIndex = rowA * rootChar + state.colB;
                                        int target = state.position;
                                        chars2[target] = alphaMap[rowB * rootChar + indexA];
                                        chars2[target + 1] = alphaMap[secondIndex];
                                    } else {
                                        // In the same-row case both column values are replaced and
                                        // written back into state before use; the new colB pairs
                                        // with rowB and the new indexA pairs with rowA.
                                        int colB = state.colB = androidx.fragment.app.a_2.b(state.colB, rootChar, 1, rootChar);
                                        int shiftedIndexA = state.indexA = androidx.fragment.app.a_2.b(indexA, rootChar, 1, rootChar);
                                        int target = state.position;
                                        chars2[target] = alphaMap[rowB * rootChar + colB];
                                        chars2[target + 1] = alphaMap[rowA * rootChar + shiftedIndexA];
                                    }
                                }
                            }
                            // Moving by 2 keeps pairs aligned; an odd trailing character was
                            // already set before the loop and is not touched here.
                            state.position += 2;
                        }
                    }
                    // The final pass runs over all length characters, including the trailing odd
                    // one. On an odd step a character is XORed with 0x359a, and because XOR is its
                    // own inverse, applying the same mask twice restores the value.
                    int i4 = 0;
                    while ((i4 < length ? 1 : 0) == 1) {
                        int xorStep = lastIndex + 103;
                        ClickHandler.seedValue = xorStep % 128;
                        if (xorStep % 2 == 0) {
                            chars2[i4] &= 0x3db1;
                            i4 += 0;
                            continue;
                        }
                        chars2[i4] ^= 0x359a;
                        i4++;
                    }
                    // The result goes out through out[0]; every caller reads it as a String and
                    // interns it.
                    out[0] = new String(chars2);
                    return;
                }
                // Tail of the fill loop: one source character is mapped through the cached helper
                // into alphaMap[index].
                int step = ClickHandler.seedValue + 43;
                lastIndex = step % 128;
                int stepParity = step % 2;
                char sourceChar = source[index];
                char mapped;
                try {
                    Object[] args = {(int) sourceChar};
                    Map methodCache = MethodRegistry.methodCache;
                    Object method = methodCache.get(-881546301);
                    if (method == null) {
                        // This runs only if the rootChar lookup above has not already cached a
                        // Method under the same key.
                        method = ((Class) MethodRegistry.loadClass(View.resolveSize(0, 0), (char) TextUtils.getCapsMode("", 0, 0),
                                41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("", int.class);
                        methodCache.put(-881546301, method);
                    }
                    mapped = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                alphaMap[index] = mapped;
                index++;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so the cause is rethrown when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(t);
        }
    }

    // Picks the handler to run from an arithmetic selector over the key arguments.
    public static Object dispatch(Object[] args, int key, int offset, int hash) {
        // The expression reduces to key + offset for any hash. Bit by bit, the two OR groups each
        // take one bit from ~key and one from offset, so their sum is ~key + offset. The remaining
        // terms cancel to key + offset, so hash never changes the branch.
        int notOffset = ~offset;
        int notHash = ~hash;
        int selector = (~(key | notHash) | ~(notOffset | hash)) * 959
                + (notOffset * -959 + ((~(notOffset | notHash) | ~(key | hash)) * 959 + (offset * -1917 + key * 960)));
        // Selector 1 decodes a name and calls dispatchEvent, selector 2 calls handleDrag, and any
        // other value calls handleClick. handleDrag passes 1089946503 + -1089946502 = 1,
        // handleReleaseWithTarget passes 2, and handleRelease passes 0.
        if (selector != 1) {
            if (selector != 2) {
                // The default branch reads only four array slots (handler, properties, view,
                // activity), which matches the four-element array built by handleRelease.
                ClickHandler handler = (ClickHandler) args[0];
                JSONObject properties = (JSONObject) args[1];
                Object view = args[2];
                Object activity = args[3];
                int next = ClickHandler.nextIndex + 75;
                callCount = next % 128;
                int marker = next % 2 != 0 ? 70 : 12;
                handler.handleClick(properties, (View) view, (Activity) activity);
                if (marker != 12) {
                    try {
                        throw null;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                int next2 = ClickHandler.nextIndex + 7;
                callCount = next2 % 128;
                int parity = next2 % 2;
            } else {
                // The selector-2 branch expects a fifth slot for the activity; the target in slot
                // 3 is passed on untyped.
                ClickHandler handler = (ClickHandler) args[0];
                JSONObject properties = (JSONObject) args[1];
                Object view = args[2];
                Object target = args[3];
                Object activity = args[4];
                int next = callCount + 21;
                ClickHandler.nextIndex = next % 128;
                int parity = next % 2;
                handler.handleDrag(properties, (View) view, target, (Activity) activity);
                int next2 = ClickHandler.nextIndex + 91;
                callCount = next2 % 128;
                if ((next2 % 2 != 0 ? 40 : 98) != 98) {
                    try {
                        throw null;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
        } else {
            // The selector-1 branch is what handleDrag ends in, either directly or through
            // handleReleaseWithTarget, which goes to handleDrag first.
            ClickHandler handler = (ClickHandler) args[0];
            JSONObject properties = (JSONObject) args[1];
            View view = (View) args[2];
            Object target = args[3];
            Activity activity = (Activity) args[4];
            int next = callCount + 115;
            ClickHandler.nextIndex = next % 128;
            int parity = next % 2;
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 21;
            byte shift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 83);
            Object[] out = new Object[1];
            decodeString(length, shift, "",
                    out);
            // The decoded name is interned before dispatch, as in every other handler.
            handler.dispatchEvent(((String) out[0]).intern(), properties, view, target, activity);
            int next2 = ClickHandler.nextIndex + 29;
            callCount = next2 % 128;
            int parity2 = next2 % 2;
        }
        // Every branch ends here, so callers ignore the return value.
        return null;
    }

    /**
     * Every named event passes through here: a decoded prefix and the event name are combined into
     * one string and sent to the tracker.
     */
    public final void dispatchEvent(String event, JSONObject properties, View view, Object target, Activity activity) {
        StringBuilder builder = new StringBuilder();
        int length = Drawable.resolveOpacity(0, 0) + 15;
        float complexValue = TypedValue.complexToFloat(0);
        AdQualityBridge tracker = this.tracker;
        boolean verbose = this.verbose;
        Object[] out = new Object[1];
        decodeString(length, (byte) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 73),
                "", out);
        // Arrays.asList accepts null elements, so handlers that pass a null target still produce a
        // four-element list in the order properties, view, target, activity. The false argument is
        // fixed for every event sent from this class.
        AdQualityBridge.dispatchLoad(
                tracker,
                util.StringConcat.concat((String) out[0], builder, event),
                verbose,
                false,
                Arrays.asList(properties, view, target, activity));
        // The counter update runs only after dispatchLoad returns, so an exception from the
        // tracker leaves callCount unchanged.
        int next = ClickHandler.nextIndex + 17;
        callCount = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            try {
                int crash = 94 / 0;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Both fields are final, so one handler always reports to the same tracker with the same
     * verbose flag.
     */
    public ClickHandler(AdQualityBridge tracker, boolean verbose) {
        this.tracker = tracker;
        this.verbose = verbose;
    }

    @Override
    public final void handleClick(JSONObject properties, View view, Activity activity) {
        int next = callCount + 123;
        nextIndex = next % 128;
        int parity = next % 2;
        // Length and shift come from platform calls with fixed arguments and are then given to
        // decodeString.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = 10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        byte shift = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 73);
        Object[] out = new Object[1];
        decodeString(length, shift, "", out);
        // Plain clicks have no target, so null fills the target slot in the payload.
        dispatchEvent(((String) out[0]).intern(), properties, view, null, activity);
        int next2 = nextIndex + 75;
        callCount = next2 % 128;
        int parity2 = next2 % 2;
    }

    @Override
    public final void handleLongClick(JSONObject properties, View view, Activity activity) {
        int next = callCount + 105;
        ClickHandler.nextIndex = next % 128;
        int parity = next % 2;
        int length = 16 - (KeyEvent.getMaxKeyCode() >> 16);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte shift = (byte) (39 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
        Object[] out = new Object[1];
        decodeString(length, shift, "", out);
        // Long clicks also send a null target; handleVisible delegates here.
        dispatchEvent(((String) out[0]).intern(), properties, view, null, activity);
        int next2 = ClickHandler.nextIndex + 27;
        callCount = next2 % 128;
        if ((next2 % 2 != 0 ? 94 : 75) != 75) {
            try {
                int crash = 36 / 0;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public final void handleClickWithTarget(JSONObject properties, View view, Object target, Activity activity) {
        int next = callCount + 99;
        nextIndex = next % 128;
        int parity = next % 2;
        long threadTime = SystemClock.currentThreadTimeMillis();
        int length = 10 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        byte shift = (byte) (46 - View.MeasureSpec.getMode(0));
        Object[] out = new Object[1];
        decodeString(length, shift, "", out);
        // Unlike handleClick, the caller's target is passed through; handleAppear delegates here.
        dispatchEvent(((String) out[0]).intern(), properties, view, target, activity);
        int next2 = nextIndex + 61;
        callCount = next2 % 128;
        int parity2 = next2 % 2;
    }

    @Override
    public final void handleTouch(JSONObject properties, View view, Object target, Activity activity) {
        int next = callCount + 97;
        nextIndex = next % 128;
        Object decoded;
        // The branch depends on the parity of callCount + 97. With callCount 0, next is 97, which
        // is odd, giving 79, so the first length and shift pair is used. An even next picks the
        // second pair.
        if ((next % 2 == 0 ? 26 : 79) != 26) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = 14 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            byte shift = (byte) (75 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            Object[] out = new Object[1];
            decodeString(length, shift, "", out);
            decoded = out[0];
        } else {
            long packedPosition = ExpandableListView.getPackedPositionForChild(1, 1);
            int length = (packedPosition < 1L ? -1 : packedPosition == 1L ? 0 : 1) + 48;
            byte shift = (byte) (123 << ViewConfiguration.getMaximumFlingVelocity() % 115);
            Object[] out = new Object[1];
            decodeString(length, shift, "", out);
            decoded = out[0];
        }
        // Both branches produce the name the same way, so only the decodeString inputs differ; the
        // caller's target is forwarded.
        dispatchEvent(((String) decoded).intern(), properties, view, target, activity);
    }

    @Override
    public final void handleSwipe(JSONObject properties, View view, Activity activity) {
        int next = callCount + 23;
        nextIndex = next % 128;
        Object decoded;
        // With callCount 0, next is 23 and odd, giving 71, so the else branch is used; an even
        // next selects the first pair.
        if ((next % 2 == 0 ? 61 : 71) != 71) {
            // Both branches take length and shift from android.os.Process.getGidForName, so the
            // decodeString inputs depend on that platform call.
            int length = android.os.Process.getGidForName("") + 47;
            byte shift = (byte) (38 - android.os.Process.getGidForName(""));
            Object[] out = new Object[1];
            decodeString(length, shift, "", out);
            decoded = out[0];
        } else {
            int length = 7 - android.os.Process.getGidForName("");
            byte shift = (byte) (87 - android.os.Process.getGidForName(""));
            Object[] out = new Object[1];
            decodeString(length, shift, "", out);
            decoded = out[0];
        }
        // Swipes carry no target; handleHide delegates here.
        dispatchEvent(((String) decoded).intern(), properties, view, null, activity);
        int next2 = callCount + 49;
        nextIndex = next2 % 128;
        int parity = next2 % 2;
    }

    @Override
    public final void handleHover(JSONObject properties, View view, Activity activity) {
        int next = nextIndex + 19;
        callCount = next % 128;
        Object decoded;
        // This branches on nextIndex, not callCount. Starting from nextIndex 1, next is 20 and
        // even, so the condition holds and the first pair is used.
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            float minVolume = AudioTrack.getMinVolume();
            int length = 12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            byte shift = (byte) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 44);
            Object[] out = new Object[1];
            decodeString(length, shift, "", out);
            decoded = out[0];
        } else {
            float minVolume = AudioTrack.getMinVolume();
            int length = 4 / (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            byte shift = (byte) (65 >>> (cpuTime < 1L ? -1 : cpuTime == 1L ? 0 : 1));
            Object[] out = new Object[1];
            decodeString(length, shift, "", out);
            decoded = out[0];
        }
        // Hover events send a null target; handleScroll delegates here.
        dispatchEvent(((String) decoded).intern(), properties, view, null, activity);
    }

    @Override
    public final void handleDrag(JSONObject properties, View view, Object target, Activity activity) {
        try {
            // Selector = 1089946503 + -1089946502 = 1, so dispatch decodes a name and calls
            // dispatchEvent with this handler's arguments.
            dispatch(new Object[]{this, properties, view, target, activity}, 1089946503, -1089946502,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void handleFocus(JSONObject properties, View view, Activity activity) {
        int next = nextIndex + 45;
        callCount = next % 128;
        Object decoded;
        // With the initial nextIndex 1, next is 46 and even, giving 79, which is not 67, so the
        // first length and shift pair is used.
        if ((next % 2 != 0 ? 67 : 79) != 67) {
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11;
            byte shift = (byte) (TextUtils.lastIndexOf("", '0', 0) + 96);
            Object[] out = new Object[1];
            decodeString(length, shift, "", out);
            decoded = out[0];
        } else {
            int length = 87 - (ViewConfiguration.getMinimumFlingVelocity() >> 118);
            byte shift = (byte) (35 >> TextUtils.lastIndexOf("", 'U', 1));
            Object[] out = new Object[1];
            decodeString(length, shift, "", out);
            decoded = out[0];
        }
        // Focus events send a null target; handleImpression delegates here.
        dispatchEvent(((String) decoded).intern(), properties, view, null, activity);
        int next2 = nextIndex + 109;
        callCount = next2 % 128;
        int parity = next2 % 2;
    }

    @Override
    public final void handleImpression(JSONObject properties, Object view, Object activity) {
        int next = ClickHandler.nextIndex + 85;
        callCount = next % 128;
        int marker = next % 2 != 0 ? 51 : 86;
        // The Object arguments are cast to View and Activity, so an argument of another type
        // throws ClassCastException before anything is sent.
        handleFocus(properties, (View) view, (Activity) activity);
        if (marker == 51) {
            try {
                int crash = 71 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int next2 = ClickHandler.nextIndex + 93;
        callCount = next2 % 128;
        if ((next2 % 2 != 0 ? 28 : 70) != 28) {
            return;
        }
        try {
            int crash = 95 / 0;
            return;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public final void handleVisible(JSONObject properties, Object view, Object activity) {
        int next = callCount + 35;
        ClickHandler.nextIndex = next % 128;
        int marker = next % 2 == 0 ? 10 : 90;
        // Visible events are reported exactly like long clicks, through handleLongClick with the
        // same casts.
        handleLongClick(properties, (View) view, (Activity) activity);
        if (marker != 10) {
            return;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public final void handleRelease(JSONObject properties, Object view, Object activity) {
        try {
            // Selector = 105315153 + -105315153 = 0, the default branch, which calls handleClick
            // with properties, view and activity.
            dispatch(new Object[]{this, properties, view, activity}, 105315153, -105315153,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void handleReleaseWithTarget(JSONObject properties, Object view, Object target, Object activity) {
        try {
            // Selector = 1509673112 + -1509673110 = 2, which calls handleDrag; handleDrag then
            // enters dispatch again with selector 1 and ends in dispatchEvent.
            dispatch(new Object[]{this, properties, view, target, activity}, 1509673112, -1509673110,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void handleHide(JSONObject properties, Object view, Object activity) {
        int next = ClickHandler.nextIndex + 49;
        callCount = next % 128;
        int marker = next % 2 != 0 ? 77 : 83;
        // Hide events reuse the swipe path, so the same casts and the null target apply.
        handleSwipe(properties, (View) view, (Activity) activity);
        if (marker == 77) {
            try {
                int crash = 38 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int next2 = callCount + 85;
        ClickHandler.nextIndex = next2 % 128;
        int parity = next2 % 2;
    }

    @Override
    public final void handleAppear(JSONObject properties, Object view, Object target, Object activity) {
        int next = ClickHandler.nextIndex + 75;
        callCount = next % 128;
        int parity = next % 2;
        // Appear events reuse the click-with-target path and keep the caller's target.
        handleClickWithTarget(properties, (View) view, target, (Activity) activity);
        int next2 = ClickHandler.nextIndex + 67;
        callCount = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public final void handleScroll(JSONObject properties, Object view, Object activity) {
        int next = callCount + 111;
        ClickHandler.nextIndex = next % 128;
        int parity = next % 2;
        // Scroll events are reported through handleHover, after casting view and activity.
        handleHover(properties, (View) view, (Activity) activity);
        int next2 = callCount + 87;
        ClickHandler.nextIndex = next2 % 128;
        if ((next2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public final void handleGesture(JSONObject properties, Object view, Object target, Object activity) {
        int next = nextIndex + 69;
        callCount = next % 128;
        int parity = next % 2;
        // Gesture events are reported through handleTouch, keeping the target.
        handleTouch(properties, (View) view, target, (Activity) activity);
        int next2 = callCount + 107;
        nextIndex = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates unchanged. The
     * RuntimeException return type lets callers write throw rethrow(t), which ends the path for
     * the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
