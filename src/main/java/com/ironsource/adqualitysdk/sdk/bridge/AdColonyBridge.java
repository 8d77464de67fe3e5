/*
 * Connects the ad quality layer to the AdColony SDK. findClass maps requested class names to
 * AdColony types. buildFunctionTable registers named handlers that read or set interstitial
 * listeners, zone ids, ad types, reward data, an app option and the SDK version.
 * InterstitialForwarder wraps an app's interstitial listener so that each callback is first
 * reported through SettingsBase.dispatchCallback and then passed on. The names used as switch
 * labels, map keys and event keys are rebuilt at run time by decode, decodeIndexed and the
 * forwarder's two decoders, which call helper methods found by reflection and cached in
 * ReflectionCache.methods. Most static methods also step shared counter fields modulo 128 and
 * branch on their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyCustomMessage;
import com.adcolony.sdk.AdColonyEventTracker;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialActivity;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bridge for the AdColony network. The constructor hands its type string to SettingsBase. The
 * overrides of findClass, getSdkVersionName and buildFunctionTable supply the class lookup, the
 * version string and the table of named handlers.
 */
@SuppressWarnings("all")
public final class AdColonyBridge extends SettingsBase {

    // Keys used by the string decoders, set in initStatics()
    public static long DECODE_LONG;
    /**
     * DECODE_LONG, DECODE_INT and DECODE_CHAR are each XORed with the same long constant inside
     * decode. The three results are then XORed together into one fixed mask, so changing any of
     * them alters every string decode produces, at every position alike.
     */
    public static int DECODE_INT;
    public static char DECODE_CHAR;
    /**
     * The source table for decodeIndexed. Each entry is passed through a reflective char mapping,
     * and the slice at params[0] of length params[1] is then copied out. A change here therefore
     * shifts every string that decodeIndexed builds, including the findClass candidates and
     * several handler names.
     */
    public static char[] DECODE_ARRAY_BASE;
    /**
     * flowSeed and flowState form a counter pair shared by the outer class and its anonymous
     * handlers. A method adds a constant to one, stores the result modulo 128 in the other, and
     * branches on its parity. For example, the static initialiser computes 1 + 75 = 76 from the
     * starting value.
     */
    public static int flowSeed = 1;
    /**
     * decodeState and decodeSeed are the same kind of counter pair. Only decode and decodeIndexed
     * step them, so string decoding does not disturb the flow pair used by the bridge methods.
     */
    public static int decodeState;
    public static int decodeSeed = 1;
    public static int flowState;

    static {
        // This must run first because decode and decodeIndexed read the DECODE_ fields that
        // initStatics assigns. Any static call that decodes a string before this line would see
        // the field defaults instead.
        initStatics();
        // The results of these framework calls are all discarded. Invoking a static method does
        // initialise its class, and that is the only lasting effect visible here. Removing or
        // reordering the calls changes no value that this file reads later.
        View.getDefaultSize(0, 0);
        ViewConfiguration.getLongPressTimeout();
        Drawable.resolveOpacity(0, 0);
        TextUtils.getOffsetAfter("", 0);
        KeyEvent.keyCodeFromString("");
        TextUtils.getCapsMode("", 0, 0);
        PointF.length(0.0F, 0.0F);
        AudioTrack.getMinVolume();
        SystemClock.elapsedRealtime();
        android.os.Process.getThreadPriority(0);
        View.resolveSize(0, 0);
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getScrollFriction();
        KeyEvent.getMaxKeyCode();
        ExpandableListView.getPackedPositionChild(0L);
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        KeyEvent.getModifierMetaStateMask();
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getScrollFriction();
        KeyEvent.keyCodeFromString("");
        Color.alpha(0);
        View.resolveSizeAndState(0, 0, 0);
        SystemClock.elapsedRealtime();
        Color.argb(0, 0, 0, 0);
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getTapTimeout();
        TypedValue.complexToFloat(0);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getZoomControlsTimeout();
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getMinimumFlingVelocity();
        // With flowSeed at its initial 1 this gives 76, so flowState becomes 76. The parity test
        // then sees an even value, and the branch below is skipped on a fresh load.
        int initStep = flowSeed + 75;
        flowState = initStep % 128;
        if ((initStep % 2 != 0 ? 1 : 0) == 1) {
            try {
                int trap = 48 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Forwards AdColony interstitial callbacks to the wrapped listener after reporting each one
    public final class InterstitialForwarder extends AdColonyInterstitialListener implements ListenerCallbacks {
        /**
         * callbackState and callbackSeed are the forwarder's own counter pair. They are stepped
         * around each callback in the same modulo-128 way as the outer pair, so callbacks never
         * touch flowSeed or flowState.
         */
        public static int callbackState;
        public static int callbackSeed = 1;
        /**
         * eventDecodeState and eventDecodeSeed are stepped only by decodeEventName and
         * decodeEventNameReversed. This keeps event-name decoding apart from the callback
         * counters.
         */
        public static int eventDecodeState;
        public static int eventDecodeSeed = 1;
        /**
         * The source for decodeEventNameReversed, which reads its first 29 entries and maps each
         * through a reflective call. An encoded name's byte values plus tableOffset then index
         * that mapped copy, so the table needs at least 29 entries.
         */
        public static final char[] EVENT_CHAR_TABLE = {};
        /**
         * The app's own listener, which may be null. Each callback checks it only after reporting,
         * so a forwarder built around a null listener still has every event reported through
         * dispatchCallback.
         */
        public final AdColonyInterstitialListener listener;
        /**
         * Passed unchanged as the third element of every dispatchCallback argument array. It ties
         * each reported event to the CallContext that was current when the forwarder was created.
         */
        public final CallContext callbackContext;

        /**
         * Built by createInterstitialListener with bridge.new, because an instance needs an
         * enclosing AdColonyBridge. The callbacks read that enclosing instance through
         * AdColonyBridge.this and report it as the bridge argument.
         */
        public InterstitialForwarder(AdColonyInterstitialListener l, CallContext ctx) {
            this.listener = l;
            this.callbackContext = ctx;
        }

        // Decodes an obfuscated event name into out[0]
        public static void decodeEventName(char seedXor, String data, int stateAdd, String seedText, Object[] out) {
            // Any Throwable, checked or not, leaves through sneakyThrow unchanged, so callers see
            // the original exception type without a throws clause. The decoders therefore never
            // wrap a failure in an exception of their own.
            try {
                int entryStep = eventDecodeSeed + 69;
                eventDecodeState = entryStep % 128;
                if (entryStep % 2 != 0) {
                    try {
                        int trap = 90 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Turns the seed text and the encoded data into arrays. The seed array is copied
                // again below before being mutated, so the caller's strings are never involved in
                // the in-place updates.
                char[] seedSource = seedText.toCharArray();
                char[] dataChars = data.toCharArray();
                int tableStep = eventDecodeState + 91;
                eventDecodeSeed = tableStep % 128;
                char[] baseChars;
                if (tableStep % 2 == 0) {
                    baseChars = "".toCharArray();
                    try {
                        int trap = 66 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    baseChars = "".toCharArray();
                }
                char[] stateSource = baseChars;
                // KeyStreamState carries the running position and the last output char between the
                // reflective helper calls. It is the only state those helpers receive, together
                // with the int arguments built here.
                KeyStreamState state = new KeyStreamState();
                int seedLength = seedSource.length;
                char[] seedChars = new char[seedLength];
                int stateLength = stateSource.length;
                char[] stateChars = new char[stateLength];
                // Working copies are taken so that the in-place writes into seedChars and
                // stateChars during the loop never reach seedSource or stateSource.
                System.arraycopy(seedSource, 0, seedChars, 0, seedLength);
                System.arraycopy(stateSource, 0, stateChars, 0, stateLength);
                // seedXor changes only the first seed char and stateAdd only the third state char.
                // Together with seedText, these two arguments are the per-call inputs, which is
                // why each call site passes its own pair of values.
                seedChars[0] ^= seedXor;
                stateChars[2] += (char) stateAdd;
                int dataLength = dataChars.length;
                // The result has exactly as many chars as data. An empty data string skips the
                // loop and yields an empty string without any reflective call.
                char[] result = new char[dataLength];
                state.position = 0;
                int loopStep = eventDecodeState + 77;
                eventDecodeSeed = loopStep % 128;
                int loopParity = loopStep % 2;
                // Each pass produces one output char. Two reflective reads pick a state index and
                // a seed index from the current state, a third call advances the state, and a
                // fourth produces a char that is written back into the state table. state.output
                // then feeds both the seed table and the XOR that gives the result.
                while (state.position < dataLength) {
                    Throwable failure;
                    // Leaving the step block by break means a reflective call failed. The code
                    // after the block rethrows, preferring the cause because Method.invoke wraps
                    // exceptions thrown by the helper in an InvocationTargetException.
                    step: {
                        Map cache;
                        int stateIndex;
                        int seedIndex;
                        try {
                            Object[] callArgs = {state};
                            cache = ReflectionCache.methods;
                            // Methods are cached by int key in the shared ReflectionCache.methods
                            // map, so the class lookup and getMethod run once per key. decode uses
                            // the same four keys, so whichever decoder runs first fills each entry
                            // for both.
                            Object method = cache.get(-2099713118);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                // On a cache miss, ReflectionCache.loadClass receives three values
                                // computed from framework calls and returns the class that
                                // declares the helper. getMethod then selects the helper by its
                                // parameter types.
                                method = ((Class) ReflectionCache.loadClass(
                                        1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) View.MeasureSpec.getSize(0), 40 - TextUtils.lastIndexOf("", '0')))
                                        .getMethod("", Object.class);
                                cache.put(-2099713118, method);
                            }
                            stateIndex = (Integer) ((Method) method).invoke(null, callArgs);
                            Object[] secondArgs = {state};
                            Object secondMethod = cache.get(-1888362205);
                            if (secondMethod == null) {
                                secondMethod = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) Color.blue(0), 41 - TextUtils.getOffsetAfter("", 0)))
                                        .getMethod("", Object.class);
                                cache.put(-1888362205, secondMethod);
                            }
                            seedIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        // position % 4 cycles through the first four seed chars, so once data is
                        // four chars or longer the seed text must have at least four. For example,
                        // at position 6 the factor comes from seedChars[2], and a seed char of 3
                        // gives 3 * 32718 = 98154.
                        int mixedSeed = seedChars[state.position % 4] * 32718;
                        char stateChar = stateChars[stateIndex];
                        try {
                            Object[] callArgs = new Object[3];
                            // The three arguments are placed as state, mixed seed, state char.
                            // This matches the Object, int, int parameter list looked up on a
                            // cache miss, and a different order would fail the invoke.
                            callArgs[2] = (int) stateChar;
                            callArgs[1] = mixedSeed;
                            callArgs[0] = state;
                            Object method = cache.get(1613970820);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class owner = (Class) ReflectionCache.loadClass(1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) View.MeasureSpec.getSize(0), 41 - TextUtils.indexOf("", ""));
                                Class[] parameterTypes = new Class[3];
                                parameterTypes[0] = Object.class;
                                parameterTypes[2] = parameterTypes[1] = int.class;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(1613970820, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        // The second mix takes the seed char chosen by seedIndex rather than by
                        // position, so this factor depends on the helper state as well as on the
                        // seed text.
                        int mixedIndexSeed = seedChars[seedIndex] * 32718;
                        char indexChar = stateChars[stateIndex];
                        char charValue;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = (int) indexChar;
                            callArgs[0] = mixedIndexSeed;
                            Object method = cache.get(2005388625);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        (char) (-1 - TextUtils.indexOf("", '0', 0)), 41 - KeyEvent.normalizeMetaState(0));
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = owner.getMethod("", parameterTypes);
                                cache.put(2005388625, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        // Writing charValue into stateChars and state.output into seedChars makes
                        // every later position depend on all earlier ones. A single char of the
                        // result cannot be produced without replaying the positions before it.
                        stateChars[seedIndex] = charValue;
                        char outputChar = seedChars[seedIndex] = state.output;
                        int position = state.position;
                        // The three constant terms combine into one fixed mask. Each result char
                        // is therefore state.output XOR the data char XOR that mask, with the char
                        // cast keeping the low 16 bits.
                        result[position] = (char) (int) (outputChar ^ dataChars[position] ^ 0L
                                ^ (int) (-179637512 ^ 0xed67e16f54af2f8L)
                                ^ (char) (int) (53997 ^ 0xed67e16f54af2f8L));
                        // Advancing the position only after the char is written is what ends the
                        // loop. A failing helper leaves the block first, so position never moves
                        // past a char that was not produced.
                        state.position = position + 1;
                        continue;
                    }
                    // Prefers the underlying exception when Method.invoke wrapped one, so a
                    // failure inside a helper surfaces as the helper's own exception rather than
                    // as a reflection wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The result goes into out[0] instead of being returned. Every caller passes a
                // one-element array and casts the entry to String afterwards.
                out[0] = new String(result);
            } catch (Throwable throwable) {
                throw AdColonyBridge.sneakyThrow(throwable);
            }
        }

        // Decodes an obfuscated event name into out[0], reading the bytes back to front
        public static void decodeEventNameReversed(int tableOffset, String encoded, Object[] out) {
            // Shares the rethrow rule of decodeEventName: anything thrown inside leaves through
            // sneakyThrow with its original type.
            try {
                int entryStep = eventDecodeState + 81;
                eventDecodeSeed = entryStep % 128;
                int entryParity = entryStep % 2;
                byte[] bytes = encoded.getBytes("");
                // ReverseCursor holds the index and the length that the reflective advance call at
                // the end of each pass receives.
                ReverseCursor cursor = new ReverseCursor();
                char[] table = EVENT_CHAR_TABLE;
                // The mapped table has a fixed size of 29, so each byte value plus tableOffset
                // must fall within 0 to 28. For example, a byte of 4 with tableOffset 10 reads
                // mapped[14].
                char[] mapped = new char[29];
                int index = 0;
                Throwable failure;
                while (true) {
                    // The first phase fills mapped by passing each of the 29 table chars through
                    // the same reflective int-to-char helper. Nothing reaches the output until all
                    // 29 entries are mapped.
                    if ((index < 29 ? 60 : 0) != 0) {
                        char source = table[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) source};
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-881218600);
                            if (method == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                                        (char) Gravity.getAbsoluteGravity(0, 0), 41 - View.MeasureSpec.getSize(0)))
                                        .getMethod("", int.class);
                                cache.put(-881218600, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        mapped[index] = charValue;
                        index++;
                        continue;
                    }
                    int subtrahend;
                    try {
                        // A single reflective call turns the fixed argument 881237600 into the
                        // amount subtracted from every mapped char. Its cache key differs from the
                        // per-entry mapper's, so it is looked up separately.
                        Object[] callArgs = {881237600};
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-881129227);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            int classIndex = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                            char classKey = (char) KeyEvent.normalizeMetaState(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 40))
                                    .getMethod("", int.class);
                            cache.put(-881129227, method);
                        }
                        subtrahend = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The result length equals the byte count. Assigning it through cursor.length
                    // lets the advance helper see the same bound that the loop tests.
                    char[] result = new char[cursor.length = bytes.length];
                    cursor.index = 0;
                    while (true) {
                        int position = cursor.index;
                        int remaining = cursor.length;
                        // The loop returns here once the index reaches the length. When there are
                        // no bytes, this return happens on the first test with an empty result.
                        if ((position < remaining ? 84 : 64) != 84) {
                            out[0] = new String(result);
                            return;
                        }
                        int loopStep = eventDecodeSeed + 5;
                        eventDecodeState = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // remaining - 1 - position walks the bytes back to front: with 5 bytes,
                        // position 0 reads bytes[4] and position 1 reads bytes[3]. The mapped char
                        // minus the subtrahend is cast to char, so a difference below zero wraps
                        // modulo 65536.
                        remaining--;
                        result[position] = (char) (mapped[bytes[remaining - position] + tableOffset] - subtrahend);
                        // cursor.index changes only inside this reflective helper, which receives
                        // the cursor as both arguments. The loop relies on this call to move the
                        // index toward cursor.length.
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-914506731);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
                                        (char) Color.blue(0), ImageFormat.getBitsPerPixel(0) + 42))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-914506731, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Reaching this break means a reflective call failed, because the success path
                    // returns from inside the inner loop.
                    break;
                }
                // The same cause-first rethrow as decodeEventName, so a helper's exception reaches
                // the caller unwrapped.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable throwable) {
                throw AdColonyBridge.sneakyThrow(throwable);
            }
        }

        /**
         * Returns the wrapped app listener unchanged, including null when none was supplied.
         */
        public final AdColonyInterstitialListener getListener() {
            int entryStep = callbackSeed + 73;
            callbackState = entryStep % 128;
            AdColonyInterstitialListener wrapped;
            if ((entryStep % 2 != 0 ? 0 : 1) != 0) {
                wrapped = listener;
            } else {
                wrapped = listener;
                try {
                    int trap = 78 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return wrapped;
        }

        /**
         * Both branches report the event with the same argument layout and differ only in how the
         * table offset for the event name is computed from framework values. Either way, the app
         * listener is called afterwards when it is set.
         */
        @Override
        public void onAudioStarted(AdColonyInterstitial ad) {
            try {
                int entryStep = callbackState + 65;
                callbackSeed = entryStep % 128;
                if ((entryStep % 2 == 0 ? 15 : 96) != 96) {
                    AdColonyBridge bridge = AdColonyBridge.this;
                    CallContext context = callbackContext;
                    int eventShift = 96 >> ViewConfiguration.getTapTimeout() + 95;
                    Object[] eventName = new Object[1];
                    decodeEventNameReversed(eventShift, "",
                            eventName);
                    // The first array carries the bridge, this forwarder, the call context, the
                    // interned event name and the callback's own arguments. The last int passed
                    // comes from a reflective static call on System with the bridge as its
                    // argument.
                    SettingsBase.dispatchCallback(new Object[]{bridge, this, context, ((String) eventName[0]).intern(), new Object[]{ad}},
                            1122271046, -1122271046,
                            ((Integer) System.class.getMethod("", Object.class).invoke(null, bridge))
                            .intValue());
                    if (listener == null) {
                        return;
                    }
                } else {
                    AdColonyBridge bridge = AdColonyBridge.this;
                    CallContext context = callbackContext;
                    int eventShift = 127 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] eventName = new Object[1];
                    decodeEventNameReversed(eventShift, "",
                            eventName);
                    SettingsBase.dispatchCallback(new Object[]{bridge, this, context, ((String) eventName[0]).intern(), new Object[]{ad}},
                            1122271046, -1122271046,
                            ((Integer) System.class.getMethod("", Object.class).invoke(null, bridge))
                            .intValue());
                    if ((listener != null ? 30 : 70) != 30) {
                        return;
                    }
                }
                // Forwarding happens only after reporting, so an exception from dispatchCallback
                // propagates and the app's listener is not called for that event.
                int forwardStep = callbackSeed + 121;
                callbackState = forwardStep % 128;
                int trapFlag = forwardStep % 2 != 0 ? 25 : 30;
                listener.onAudioStarted(ad);
                if (trapFlag == 25) {
                    try {
                        int trap = 31 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            } catch (Throwable throwable) {
                // Rethrows whatever the report or the app listener threw, unchanged, so AdColony
                // sees the same exception it would see without the forwarder.
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Decodes its event name with the key-stream decoder instead of the reversed one. The
         * stateAdd value adds the sign of elapsedRealtime, which is -1, 0 or 1, to a fixed base,
         * so it can only vary by one.
         */
        @Override
        public void onAudioStopped(AdColonyInterstitial ad) {
            try {
                AdColonyBridge bridge = AdColonyBridge.this;
                CallContext context = callbackContext;
                char eventSeed = (char) (35079 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int eventShift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 128335182;
                Object[] eventName = new Object[1];
                decodeEventName(eventSeed, "",
                        eventShift, "", eventName);
                SettingsBase.dispatchCallback(new Object[]{bridge, this, context, ((String) eventName[0]).intern(), new Object[]{ad}}, 1122271046,
                        -1122271046,
                        ((Integer) System.class.getMethod("", Object.class).invoke(null, bridge))
                        .intValue());
                AdColonyInterstitialListener wrapped = listener;
                // Nothing is forwarded when no app listener was supplied. The report above has
                // already been sent, so the event is still recorded.
                if ((wrapped != null ? 95 : 73) == 95) {
                    int forwardStep = callbackSeed + 23;
                    callbackState = forwardStep % 128;
                    int trapFlag = forwardStep % 2 != 0 ? 25 : 2;
                    wrapped.onAudioStopped(ad);
                    if (trapFlag == 25) {
                        try {
                            int trap = 89 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                int exitStep = callbackState + 17;
                callbackSeed = exitStep % 128;
                if ((exitStep % 2 == 0 ? 9 : 97) != 9) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Reports the click, then forwards it to the app listener if one is set. Both inputs of
         * the event-name decoder come from framework calls rather than from literals.
         */
        @Override
        public void onClicked(AdColonyInterstitial ad) {
            try {
                int entryStep = callbackSeed + 17;
                callbackState = entryStep % 128;
                int entryParity = entryStep % 2;
                AdColonyBridge bridge = AdColonyBridge.this;
                CallContext context = callbackContext;
                char eventSeed = (char) (KeyEvent.getMaxKeyCode() >> 16);
                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                Object[] eventName = new Object[1];
                decodeEventName(eventSeed, "",
                        keyCodeFromString, "", eventName);
                SettingsBase.dispatchCallback(new Object[]{bridge, this, context, ((String) eventName[0]).intern(), new Object[]{ad}}, 1122271046,
                        -1122271046,
                        ((Integer) System.class.getMethod("", Object.class).invoke(null, bridge))
                        .intValue());
                // The listener field is read once into a local, and both the null test and the
                // call use that reference.
                AdColonyInterstitialListener wrapped = listener;
                if ((wrapped != null ? 29 : 74) == 29) {
                    wrapped.onClicked(ad);
                    int exitStep = callbackState + 37;
                    callbackSeed = exitStep % 128;
                    int exitParity = exitStep % 2;
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Reports the close before forwarding. Like the other callbacks, it passes only the
         * AdColonyInterstitial as the event argument.
         */
        @Override
        public void onClosed(AdColonyInterstitial ad) {
            try {
                AdColonyBridge bridge = AdColonyBridge.this;
                CallContext context = callbackContext;
                char eventSeed = (char) (android.os.Process.myPid() >> 22);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int eventShift = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 2060469160;
                Object[] eventName = new Object[1];
                decodeEventName(eventSeed, "",
                        eventShift, "", eventName);
                SettingsBase.dispatchCallback(new Object[]{bridge, this, context, ((String) eventName[0]).intern(), new Object[]{ad}}, 1122271046,
                        -1122271046,
                        ((Integer) System.class.getMethod("", Object.class).invoke(null, bridge))
                        .intValue());
                AdColonyInterstitialListener wrapped = listener;
                // The app listener's onClosed runs only when a listener exists. Otherwise the
                // method moves straight to the counter step below.
                if ((wrapped != null ? 77 : 91) == 77) {
                    int forwardStep = callbackSeed + 37;
                    callbackState = forwardStep % 128;
                    int forwardParity = forwardStep % 2;
                    wrapped.onClosed(ad);
                }
                int exitStep = callbackState + 27;
                callbackSeed = exitStep % 128;
                if ((exitStep % 2 == 0 ? 53 : 9) != 53) {
                    return;
                }
                try {
                    int trap = 53 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Reports the expiry through one of two branches that differ only in the table offset
         * passed to the reversed decoder. The labelled block then decides whether to forward.
         */
        @Override
        public void onExpiring(AdColonyInterstitial ad) {
            try {
                int entryStep = callbackState + 105;
                callbackSeed = entryStep % 128;
                forward: {
                    if ((entryStep % 2 == 0 ? 35 : 38) != 38) {
                        AdColonyBridge bridge = AdColonyBridge.this;
                        CallContext context = callbackContext;
                        int eventShift = 73 >> android.os.Process.getGidForName("");
                        Object[] eventName = new Object[1];
                        decodeEventNameReversed(eventShift, "",
                                eventName);
                        String eventKey = ((String) eventName[0]).intern();
                        Object[] eventArgs = new Object[1];
                        eventArgs[0] = ad;
                        SettingsBase.dispatchCallback(new Object[]{bridge, this, context, eventKey, eventArgs}, 1122271046, -1122271046,
                                ((Integer) System.class.getMethod("", Object.class).invoke(null, bridge))
                                .intValue());
                        if ((listener != null ? 60 : 56) != 60) {
                            // break forward skips the call to the app listener when it is null,
                            // but the counter step after the block still runs.
                            break forward;
                        }
                    } else {
                        AdColonyBridge bridge = AdColonyBridge.this;
                        CallContext context = callbackContext;
                        int eventShift = 126 - android.os.Process.getGidForName("");
                        Object[] eventName = new Object[1];
                        decodeEventNameReversed(eventShift, "",
                                eventName);
                        SettingsBase.dispatchCallback(new Object[]{bridge, this, context, ((String) eventName[0]).intern(), new Object[]{ad}},
                                1122271046, -1122271046,
                                ((Integer) System.class.getMethod("", Object.class).invoke(null, bridge))
                                .intValue());
                        if (listener == null) {
                            break forward;
                        }
                    }
                    int forwardStep = callbackState + 93;
                    callbackSeed = forwardStep % 128;
                    int forwardParity = forwardStep % 2;
                    listener.onExpiring(ad);
                }
                int exitStep = callbackSeed + 93;
                callbackState = exitStep % 128;
                if (exitStep % 2 == 0) {
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Unlike the single-argument callbacks, the report carries three arguments: the
         * interstitial, the product string and the engagement type.
         */
        @Override
        public void onIAPEvent(AdColonyInterstitial ad, String product, int engagementType) {
            try {
                int entryStep = callbackState + 11;
                callbackSeed = entryStep % 128;
                int entryParity = entryStep % 2;
                AdColonyBridge bridge = AdColonyBridge.this;
                CallContext context = callbackContext;
                int eventShift = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] eventName = new Object[1];
                decodeEventNameReversed(eventShift, "",
                        eventName);
                SettingsBase.dispatchCallback(new Object[]{bridge, this, context, ((String) eventName[0]).intern(),
                        new Object[]{ad, product, Integer.valueOf(engagementType)}}, 1122271046, -1122271046,
                        ((Integer) System.class.getMethod("", Object.class).invoke(null, bridge))
                        .intValue());
                AdColonyInterstitialListener wrapped = listener;
                // Forwards the same three values unchanged, so the app listener sees exactly what
                // AdColony delivered.
                if ((wrapped != null ? 50 : 27) != 27) {
                    wrapped.onIAPEvent(ad, product, engagementType);
                }
                int exitStep = callbackSeed + 17;
                callbackState = exitStep % 128;
                int exitParity = exitStep % 2;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Reports that the user left the application, then forwards the same interstitial when an
         * app listener is set.
         */
        @Override
        public void onLeftApplication(AdColonyInterstitial ad) {
            try {
                AdColonyBridge bridge = AdColonyBridge.this;
                CallContext context = callbackContext;
                char eventSeed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                Object[] eventName = new Object[1];
                decodeEventName(eventSeed, "",
                        packedPositionGroup, "", eventName);
                SettingsBase.dispatchCallback(new Object[]{bridge, this, context, ((String) eventName[0]).intern(), new Object[]{ad}}, 1122271046,
                        -1122271046,
                        ((Integer) System.class.getMethod("", Object.class).invoke(null, bridge))
                        .intValue());
                AdColonyInterstitialListener wrapped = listener;
                if ((wrapped != null ? 1 : 0) != 0) {
                    wrapped.onLeftApplication(ad);
                    int forwardStep = callbackSeed + 99;
                    callbackState = forwardStep % 128;
                    int forwardParity = forwardStep % 2;
                }
                int exitStep = callbackState + 83;
                callbackSeed = exitStep % 128;
                int exitParity = exitStep % 2;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Reports the opening of the ad before the app's own onOpened runs.
         */
        @Override
        public void onOpened(AdColonyInterstitial ad) {
            try {
                int entryStep = callbackState + 95;
                callbackSeed = entryStep % 128;
                int entryParity = entryStep % 2;
                AdColonyBridge bridge = AdColonyBridge.this;
                CallContext context = callbackContext;
                int eventShift = Color.green(0) + 127;
                Object[] eventName = new Object[1];
                decodeEventNameReversed(eventShift, "",
                        eventName);
                SettingsBase.dispatchCallback(new Object[]{bridge, this, context, ((String) eventName[0]).intern(), new Object[]{ad}}, 1122271046,
                        -1122271046,
                        ((Integer) System.class.getMethod("", Object.class).invoke(null, bridge))
                        .intValue());
                AdColonyInterstitialListener wrapped = listener;
                if ((wrapped != null ? 1 : 0) == 1) {
                    int forwardStep = callbackState + 95;
                    callbackSeed = forwardStep % 128;
                    int trapFlag = forwardStep % 2 == 0 ? 50 : 66;
                    wrapped.onOpened(ad);
                    if (trapFlag == 50) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                int exitStep = callbackState + 73;
                callbackSeed = exitStep % 128;
                int exitParity = exitStep % 2;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Reports a filled request. The stateAdd value here is a shifted framework value rather
         * than a literal base.
         */
        @Override
        public void onRequestFilled(AdColonyInterstitial ad) {
            try {
                AdColonyBridge bridge = AdColonyBridge.this;
                CallContext context = callbackContext;
                char eventSeed = (char) (View.resolveSizeAndState(0, 0, 0) + 2128);
                int eventShift = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                Object[] eventName = new Object[1];
                decodeEventName(eventSeed, "",
                        eventShift, "", eventName);
                SettingsBase.dispatchCallback(new Object[]{bridge, this, context, ((String) eventName[0]).intern(), new Object[]{ad}}, 1122271046,
                        -1122271046,
                        ((Integer) System.class.getMethod("", Object.class).invoke(null, bridge))
                        .intValue());
                AdColonyInterstitialListener wrapped = listener;
                if ((wrapped != null ? 99 : 91) != 91) {
                    int forwardStep = callbackSeed + 63;
                    callbackState = forwardStep % 128;
                    int trapFlag = forwardStep % 2 != 0 ? 1 : 0;
                    wrapped.onRequestFilled(ad);
                    if (trapFlag == 1) {
                        try {
                            int trap = 30 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                int exitStep = callbackState + 21;
                callbackSeed = exitStep % 128;
                int exitParity = exitStep % 2;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Receives the AdColonyZone that could not be filled, not an interstitial, so the reported
         * argument array holds the zone.
         */
        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            try {
                int entryStep = callbackSeed + 59;
                callbackState = entryStep % 128;
                int branchFlag = entryStep % 2 != 0 ? 46 : 61;
                // falseFlag stays 0 throughout. As a result, the first branch returns when
                // listener is null, and the second branch also returns when listener is null.
                int falseFlag = 0;
                if (branchFlag != 46) {
                    AdColonyBridge bridge = AdColonyBridge.this;
                    CallContext context = callbackContext;
                    int eventShift = -16777089 - Color.rgb(0, 0, 0);
                    Object[] eventName = new Object[1];
                    decodeEventNameReversed(eventShift, "",
                            eventName);
                    SettingsBase.dispatchCallback(new Object[]{bridge, this, context, ((String) eventName[0]).intern(), new Object[]{zone}}, 1122271046,
                            -1122271046,
                            ((Integer) System.class.getMethod("", Object.class).invoke(null, bridge))
                            .intValue());
                    if ((listener == null ? 1 : falseFlag) == 1) {
                        return;
                    }
                } else {
                    AdColonyBridge bridge = AdColonyBridge.this;
                    CallContext context = callbackContext;
                    int eventShift = -16777089 / Color.rgb(1, 1, 0);
                    Object[] eventName = new Object[1];
                    decodeEventNameReversed(eventShift, "",
                            eventName);
                    SettingsBase.dispatchCallback(new Object[]{bridge, this, context, ((String) eventName[0]).intern(), new Object[]{zone}}, 1122271046,
                            -1122271046,
                            ((Integer) System.class.getMethod("", Object.class).invoke(null, bridge))
                            .intValue());
                    if ((listener != null ? 1 : falseFlag) == 0) {
                        return;
                    }
                }
                // Reached only with a non-null listener, because both branches return before this
                // line otherwise.
                listener.onRequestNotFilled(zone);
                int exitStep = callbackState + 63;
                callbackSeed = exitStep % 128;
                int exitParity = exitStep % 2;
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * The ListenerCallbacks accessor. It returns the same reference as getListener, typed as
         * Object, so code outside this class can reach the app's own listener.
         */
        @Override
        public final Object getWrappedListener() {
            int entryStep = callbackState + 73;
            callbackSeed = entryStep % 128;
            int entryParity = entryStep % 2;
            int falseFlag = 0;
            if ((entryParity == 0 ? 1 : 0) != 1) {
                AdColonyInterstitialListener wrapped = getListener();
                int exitStep = callbackState + 83;
                callbackSeed = exitStep % 128;
                if ((exitStep % 2 == 0 ? 1 : falseFlag) == 0) {
                    return wrapped;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            getListener();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * The unchecked cast to the type parameter lets any Throwable be thrown from methods that
         * declare none. The RuntimeException return type only allows callers to write throw
         * sneakyThrow(...) so the compiler sees the path end.
         */
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Passes the type string to SettingsBase unchanged.
     */
    public AdColonyBridge(String type) {
        super(type);
    }

    // Decodes an obfuscated string from the character table into out[0]
    public static void decodeIndexed(String encoded, boolean reverse, int[] params, Object[] out) {
        // Every Throwable, including those from reflection, leaves through sneakyThrow with its
        // original type.
        try {
            int entryStep = decodeState + 93;
            decodeSeed = entryStep % 128;
            int entryParity = entryStep % 2;
            byte[] bytes = encoded.getBytes("");
            IndexCursor cursor = new IndexCursor();
            // params holds offset, length, shift and rotation, in that order. offset and length
            // select the slice of the mapped table that becomes the string, so offset + length
            // must not exceed the table length, or System.arraycopy throws.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = AdColonyBridge.DECODE_ARRAY_BASE;
            Throwable failure;
            decoding: {
                if ((table != null ? 1 : 0) == 1) {
                    int tableStep = decodeState + 5;
                    decodeSeed = tableStep % 128;
                    int tableLength;
                    char[] mapped;
                    int index;
                    if ((tableStep % 2 == 0 ? 6 : 83) != 83) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        index = 1;
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        index = 0;
                    }
                    // Every table char goes through the same reflective int-to-char mapping. The
                    // mapped copy replaces table for this call only, and DECODE_ARRAY_BASE itself
                    // is never written.
                    for (; index < tableLength; index++) {
                        char source = table[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) source};
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-881337764);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int classIndex = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        - 1;
                                char classKey = (char) TextUtils.indexOf("", "", 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                        42 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                cache.put(-881337764, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mapped[index] = charValue;
                    }
                    int mappedStep = decodeSeed + 119;
                    decodeState = mappedStep % 128;
                    int mappedParity = mappedStep % 2;
                    table = mapped;
                }
                char[] chars = new char[length];
                // Copies the selected slice out of the mapped table. For example, params beginning
                // {5, 3, ...} take the mapped chars at indices 5, 6 and 7.
                System.arraycopy(table, offset, chars, 0, length);
                // When bytes are present, each position is transformed by one of two reflective
                // two-argument helpers, chosen by whether its byte equals 1. The previously
                // decoded char is the second argument, and '\0' serves as the previous char for
                // position 0.
                if ((bytes != null ? 23 : 46) != 46) {
                    char[] decoded = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.index;
                        // On reaching length, the decoded array replaces chars, so the rotation,
                        // reversal and shift steps below work on the decoded text.
                        if (position >= length) {
                            chars = decoded;
                            break;
                        }
                        if (bytes[position] == 1) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(1862837516);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int classIndex = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                                    char classKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class owner = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 41);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = owner.getMethod("", parameterTypes);
                                    cache.put(1862837516, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decoded[position] = charValue;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(230381263);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                            (char) KeyEvent.keyCodeFromString(""), TextUtils.indexOf("", "", 0, 0) + 41);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = owner.getMethod("", parameterTypes);
                                    cache.put(230381263, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decoded[position] = charValue;
                        }
                        // previous is read from the decoded output, not the input slice, so each
                        // char depends on the helper's result for the char before it.
                        previous = decoded[cursor.index];
                        // The cursor is advanced by a reflective helper that receives it as both
                        // arguments. Its cache key differs from the reversed decoder's advance
                        // call, so the two are looked up separately.
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-249786610);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 41))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-249786610, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                }
                // Rotation runs only for a positive count. CharShifter.Rotation.rotate receives
                // the buffer, a fresh array of the same length and the count at several argument
                // positions.
                if ((rotation > 0 ? 1 : 0) != 0) {
                    char[] rotated = new char[length];
                    CharShifter.Rotation.rotate(chars, 0, rotated, 0, length, length, rotation, rotated, 0, chars, rotation, rotated, rotation, chars, 0);
                }
                // Reversal copies back to front. For example, a length-3 buffer holding "abc"
                // becomes "cba", and the reversed array replaces chars.
                if ((reverse ? 32 : 23) != 23) {
                    char[] reversed = new char[length];
                    int index = 0;
                    while (true) {
                        cursor.index = index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char. For example, a shift of 3 turns 'd' (100)
                // into 'a' (97); a char below the shift wraps modulo 65536, since char arithmetic
                // is compound-assigned.
                if (shift > 0) {
                    int shiftStep = decodeState + 93;
                    decodeSeed = shiftStep % 128;
                    int shiftParity = shiftStep % 2;
                    int index = 0;
                    while (true) {
                        cursor.index = index;
                        if ((index < length ? 41 : 84) == 84) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                    }
                }
                // out[0] receives the final text after all enabled steps. The steps run in a fixed
                // order: mapping, slicing, byte-driven transform, rotation, reversal, shift.
                out[0] = new String(chars);
                return;
            }
            // The failure path, reached only through break decoding. It rethrows the cause when
            // the reflective call wrapped one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Decodes an obfuscated string with a key stream into out[0]
    public static void decode(char seedXor, String data, int stateAdd, String seedText, Object[] out) {
        // Uses the same key-stream scheme as decodeEventName. It differs in the class-lookup
        // arguments and in taking the final mask from the DECODE_ fields, so those fields must
        // already be set by initStatics.
        try {
            char[] seedSource = seedText.toCharArray();
            int entryStep = decodeState + 45;
            decodeSeed = entryStep % 128;
            int entryParity = entryStep % 2;
            char[] dataChars = data.toCharArray();
            int middleStep = decodeSeed + 55;
            decodeState = middleStep % 128;
            int middleParity = middleStep % 2;
            char[] stateSource = "".toCharArray();
            KeyStreamState state = new KeyStreamState();
            int seedLength = seedSource.length;
            char[] seedChars = new char[seedLength];
            int stateLength = stateSource.length;
            char[] stateChars = new char[stateLength];
            System.arraycopy(seedSource, 0, seedChars, 0, seedLength);
            System.arraycopy(stateSource, 0, stateChars, 0, stateLength);
            seedChars[0] ^= seedXor;
            stateChars[2] += (char) stateAdd;
            int dataLength = dataChars.length;
            char[] result = new char[dataLength];
            state.position = 0;
            // One pass per data char, and each pass steps the decode counter pair before the four
            // reflective helper calls.
            while ((state.position < dataLength ? 85 : 50) != 50) {
                int loopStep = decodeSeed + 125;
                decodeState = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable failure;
                step: {
                    Map cache;
                    int stateIndex;
                    int seedIndex;
                    try {
                        Object[] callArgs = {state};
                        cache = ReflectionCache.methods;
                        // Shares cache keys with decodeEventName, so a helper found here is reused
                        // there and the other way round.
                        Object method = cache.get(-2099713118);
                        if (method == null) {
                            int classIndex = TextUtils.indexOf("", '0', 0, 0) + 1;
                            char classKey = (char) TextUtils.getOffsetAfter("", 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 41))
                                    .getMethod("", Object.class);
                            cache.put(-2099713118, method);
                        }
                        stateIndex = (Integer) ((Method) method).invoke(null, callArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = cache.get(-1888362205);
                        if (secondMethod == null) {
                            secondMethod = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                    (char) KeyEvent.normalizeMetaState(0),
                                    41 - ExpandableListView.getPackedPositionType(0L))).getMethod("", Object.class);
                            cache.put(-1888362205, secondMethod);
                        }
                        seedIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The same mixing rule as in decodeEventName. For example, at position 5 the
                    // factor comes from seedChars[1], and a seed char of 2 gives 2 * 32718 =
                    // 65436.
                    int mixedSeed = seedChars[state.position % 4] * 32718;
                    char stateChar = stateChars[stateIndex];
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = (int) stateChar;
                        callArgs[1] = mixedSeed;
                        callArgs[0] = state;
                        Object method = cache.get(1613970820);
                        if (method == null) {
                            int classIndex = android.os.Process.myPid() >> 22;
                            char classKey = (char) Color.green(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class owner = (Class) ReflectionCache.loadClass(classIndex, classKey,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40);
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = owner.getMethod("", parameterTypes);
                            cache.put(1613970820, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    int mixedIndexSeed = seedChars[seedIndex] * 32718;
                    char indexChar = stateChars[stateIndex];
                    char charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = (int) indexChar;
                        callArgs[0] = mixedIndexSeed;
                        Object method = cache.get(2005388625);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1, (char) Color.alpha(0),
                                    41 - ExpandableListView.getPackedPositionType(0L));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = owner.getMethod("", parameterTypes);
                            cache.put(2005388625, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Feeds the helper's char back into the state table and the running output
                    // into the seed table, so each output char depends on every earlier one.
                    stateChars[seedIndex] = charValue;
                    char outputChar = seedChars[seedIndex] = state.output;
                    int position = state.position;
                    // The DECODE_ constants make one mask that is identical at every position.
                    // Only state.output and the data char vary from char to char.
                    result[position] = (char) (int) (outputChar ^ dataChars[position] ^ (DECODE_LONG ^ 0xed67e16f54af2f8L)
                            ^ (int) (DECODE_INT ^ 0xed67e16f54af2f8L)
                            ^ (char) (int) (DECODE_CHAR ^ 0xed67e16f54af2f8L));
                    state.position = position + 1;
                    continue;
                }
                // Rethrows the underlying cause of a failed reflective call when present,
                // otherwise the failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result is stored in out[0], and callers read it back with a String cast.
            out[0] = new String(result);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Resolves a requested class name in two steps. The hash code narrows the candidates to one
     * case, whose decoded name is then compared with equals so that a different string with the
     * same hash does not match, and the resulting index picks an AdColony class.
     */
    @Override
    public final Class findClass(String name) {
        // A null name fails here with a NullPointerException before any decoding takes place.
        int hashCode = name.hashCode();
        // -1 marks no match. It falls through to the default of the second switch, which returns
        // null.
        int classIndex = -1;
        switch (hashCode) {
            case -2101398755:
                {
                    // A candidate is decoded only after its hash matches, so an unknown name costs
                    // one hashCode call and no decoding.
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeIndexed("", false, params, decoded);
                    // equals compares content, so this check confirms the hash match. intern does
                    // not change the outcome.
                    if (name.equals(((String) decoded[0]).intern())) {
                        int matchStep = flowState + 115;
                        flowSeed = matchStep % 128;
                        if (matchStep % 2 == 0) {
                            classIndex = 4;
                            break;
                        }
                        classIndex = 3;
                    }
                    break;
                }
            case -1776668871:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeIndexed("", true, params, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        classIndex = 12;
                    }
                    break;
                }
            case -1526488704:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeIndexed("",
                            true, params, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        classIndex = 6;
                    }
                    break;
                }
            // This case and several below use the key-stream decoder instead of decodeIndexed.
            // Their seeds and stateAdd values are computed from framework calls beside fixed
            // numbers.
            case -1525291860:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char seed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 19067);
                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                    Object[] decoded = new Object[1];
                    decode(seed, "",
                            resolveOpacity, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int matchStep = flowSeed + 91;
                        flowState = matchStep % 128;
                        if (matchStep % 2 != 0) {
                            classIndex = 4;
                            break;
                        }
                        classIndex = 5;
                    }
                    break;
                }
            case -1455871255:
                {
                    char seed = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int shift = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] decoded = new Object[1];
                    decode(seed, "",
                            shift, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        classIndex = 2;
                    }
                    break;
                }
            case -1072655317:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeIndexed("",
                            false, params, decoded);
                    // The inverted test breaks out on a mismatch. Only an exact match goes on to
                    // select index 13, the forwarder class.
                    if ((name.equals(((String) decoded[0]).intern()) ? 53 : 69) != 53) {
                        break;
                    }
                    int matchStep = flowSeed + 11;
                    flowState = matchStep % 128;
                    int matchParity = matchStep % 2;
                    classIndex = 13;
                    break;
                }
            case -1005530530:
                {
                    char seed = (char) (KeyEvent.normalizeMetaState(0) + 13146);
                    int shift = (ViewConfiguration.getFadingEdgeLength() >> 16) + 362585453;
                    Object[] decoded = new Object[1];
                    decode(seed, "",
                            shift, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        classIndex = 8;
                    }
                    break;
                }
            case -609160087:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeIndexed("", false, params, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        classIndex = 4;
                    }
                    break;
                }
            case -523281731:
                {
                    char seed = (char) (41675 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                    int shift = KeyEvent.getMaxKeyCode() >> 16;
                    Object[] decoded = new Object[1];
                    decode(seed, "",
                            shift, "", decoded);
                    if ((name.equals(((String) decoded[0]).intern()) ? 23 : 78) != 78) {
                        classIndex = 7;
                    }
                    break;
                }
            case 527257360:
                {
                    char seed = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31467);
                    int shift = (ViewConfiguration.getWindowTouchSlop() >> 8) - 1573473226;
                    Object[] decoded = new Object[1];
                    decode(seed, "",
                            shift, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int matchStep = flowSeed + 97;
                        flowState = matchStep % 128;
                        int matchParity = matchStep % 2;
                        classIndex = 1;
                    }
                    break;
                }
            case 769558808:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char seed = (char) (27807 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    int shift = android.os.Process.getThreadPriority(0) + 20 >> 6;
                    Object[] decoded = new Object[1];
                    decode(seed, "",
                            shift, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        int matchStep = flowSeed + 97;
                        flowState = matchStep % 128;
                        int matchParity = matchStep % 2;
                        classIndex = 0;
                    }
                    break;
                }
            case 1016435671:
                {
                    char seed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int shift = Color.rgb(0, 0, 0) + 16777216;
                    Object[] decoded = new Object[1];
                    decode(seed, "",
                            shift, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        classIndex = 9;
                    }
                    break;
                }
            case 1029487674:
                {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decodeIndexed("", false,
                            params, decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        classIndex = 10;
                    }
                    break;
                }
            case 2075229947:
                {
                    char seed = (char) (TextUtils.lastIndexOf("", '0') + 1);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int shift = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
                    Object[] decoded = new Object[1];
                    decode(seed, "",
                            shift, "", decoded);
                    if (name.equals(((String) decoded[0]).intern())) {
                        classIndex = 11;
                    }
                    break;
                }
            default:
                break;
        }
        // Indices 0 and 1 both resolve to AdColonyInterstitialActivity. Index 13 returns this
        // bridge's own InterstitialForwarder, which extends AdColonyInterstitialListener.
        switch (classIndex) {
            case 0:
            case 1:
                return AdColonyInterstitialActivity.class;
            case 2:
                return AdColonyInterstitial.class;
            case 3:
                return AdColony.class;
            case 4:
                return AdColonyZone.class;
            case 5:
                return AdColonyReward.class;
            case 6:
                return AdColonyRewardListener.class;
            case 7:
                return AdColonyInterstitialListener.class;
            case 8:
                return AdColonyAdOptions.class;
            case 9:
                return AdColonyUserMetadata.class;
            case 10:
                return AdColonyAppOptions.class;
            case 11:
                {
                    Class<AdColonyEventTracker> trackerClass = AdColonyEventTracker.class;
                    int matchStep = flowSeed + 97;
                    flowState = matchStep % 128;
                    int matchParity = matchStep % 2;
                    return trackerClass;
                }
            case 12:
                return AdColonyCustomMessage.class;
            case 13:
                return InterstitialForwarder.class;
            default:
                // No matching name leaves classIndex at -1, and the caller receives null rather
                // than an exception.
                return null;
        }
    }

    /**
     * Returns the SDK's own version string when it is non-empty. TextUtils.isEmpty treats null and
     * an empty string alike, so either one leads to the decoded fallback.
     */
    @Override
    public final String getSdkVersionName() {
        int entryStep = flowState + 1;
        flowSeed = entryStep % 128;
        if ((entryStep % 2 == 0 ? 48 : 39) != 48) {
            String version = AdColony.getSDKVersion();
            if (TextUtils.isEmpty(version)) {
                int fallbackStep = flowState + 21;
                flowSeed = fallbackStep % 128;
                Object fallback;
                if ((fallbackStep % 2 == 0 ? 0 : 1) != 1) {
                    char fallbackSeed = (char) ExpandableListView.getPackedPositionType(0L);
                    int fallbackShift = 1945137250 - (ViewConfiguration.getKeyRepeatDelay() << 100);
                    Object[] decoded = new Object[1];
                    decode(fallbackSeed, "", fallbackShift, "", decoded);
                    fallback = decoded[0];
                } else {
                    char fallbackSeed = (char) ExpandableListView.getPackedPositionType(0L);
                    int fallbackShift = 1945137250 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    Object[] decoded = new Object[1];
                    decode(fallbackSeed, "", fallbackShift, "", decoded);
                    fallback = decoded[0];
                }
                // The fallback is interned so that it has the same String identity as any equal
                // literal.
                version = ((String) fallback).intern();
            }
            return version;
        }
        TextUtils.isEmpty(AdColony.getSDKVersion());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Registers one handler per decoded name in a fresh HashMap. A later put with an equal name
     * would replace an earlier handler, so the decoded names must all differ for every handler to
     * stay reachable.
     */
    @Override
    public final Map<String, Handler2> buildFunctionTable() {
        Map<String, Handler2> lookup = new HashMap<String, Handler2>();

        char getListenerSeed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        int getListenerShift = 218516986 - KeyEvent.keyCodeFromString("");
        Object[] getListenerName = new Object[1];
        decode(getListenerSeed, "", getListenerShift, "", getListenerName);
        // Takes an AdColonyInterstitial at args.get(0) and returns its current listener through
        // getInterstitialListener, which may be a forwarder installed earlier.
        lookup.put(((String) getListenerName[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                AdColonyInterstitial ad = (AdColonyInterstitial) args.get(0);
                int entryStep = AdColonyBridge.flowSeed + 45;
                AdColonyBridge.flowState = entryStep % 128;
                int entryParity = entryStep % 2;
                AdColonyInterstitialListener listener = AdColonyBridge.getInterstitialListener(ad);
                int exitStep = AdColonyBridge.flowState + 59;
                AdColonyBridge.flowSeed = exitStep % 128;
                if ((exitStep % 2 == 0 ? 44 : 55) != 44) {
                    return listener;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        char createListenerSeed = (char) (64216 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        int createListenerShift = KeyEvent.getMaxKeyCode() >> 16;
        Object[] createListenerName = new Object[1];
        decode(createListenerSeed, "", createListenerShift,
                "", createListenerName);
        // Wraps the listener at args.get(0) in a new forwarder. The dispatch selector is
        // 1229978792 + (-1229978790) = 2, which reaches createInterstitialListener.
        lookup.put(((String) createListenerName[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                try {
                    AdColonyInterstitialListener listener = (AdColonyInterstitialListener) args.get(0);
                    int entryStep = AdColonyBridge.flowSeed + 35;
                    AdColonyBridge.flowState = entryStep % 128;
                    int entryParity = entryStep % 2;
                    Object[] dispatchArgs = new Object[3];
                    // The bridge must come first in the array, because createInterstitialListener
                    // reads args[0] as the enclosing instance for bridge.new. It reads args[1] as
                    // the listener and args[2] as the CallContext.
                    AdColonyBridge bridge = (AdColonyBridge) (dispatchArgs[0] = AdColonyBridge.this);
                    dispatchArgs[1] = listener;
                    dispatchArgs[2] = ctx;
                    InterstitialForwarder forwarder = (InterstitialForwarder) AdColonyBridge.dispatch(dispatchArgs, 1229978792, -1229978790,
                            ((Integer) System.class.getMethod("", Object.class).invoke(null, bridge))
                            .intValue());
                    int exitStep = AdColonyBridge.flowSeed + 95;
                    AdColonyBridge.flowState = exitStep % 128;
                    if ((exitStep % 2 != 0 ? 0 : 1) != 1) {
                        try {
                            int trap = 41 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return forwarder;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int[] setListenerParams = {};
        Object[] setListenerName = new Object[1];
        decodeIndexed("", false, setListenerParams, setListenerName);
        // Installs the listener at args.get(1) on the interstitial at args.get(0). The selector is
        // -29212520 + 29212521 = 1, so dispatch runs setInterstitialListener with the same order.
        lookup.put(((String) setListenerName[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                AdColonyInterstitial ad = (AdColonyInterstitial) args.get(0);
                int oddMarker = 1;
                AdColonyInterstitialListener listener = (AdColonyInterstitialListener) args.get(1);
                int entryStep = AdColonyBridge.flowSeed + 29;
                AdColonyBridge.flowState = entryStep % 128;
                if ((entryStep % 2 != 0 ? 20 : 6) != 20) {
                    // System.currentTimeMillis feeds only the third selector argument, which
                    // dispatch's arithmetic cancels out, so the time never affects which method
                    // runs.
                    AdColonyBridge.dispatch(new Object[]{ad, listener}, -29212520, 29212521, (int) System.currentTimeMillis());
                    int exitStep = AdColonyBridge.flowState + 79;
                    AdColonyBridge.flowSeed = exitStep % 128;
                    if ((exitStep % 2 != 0 ? 0 : oddMarker) != 0) {
                        try {
                            int trap = 82 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return null;
                }
                AdColonyBridge.dispatch(new Object[]{ad, listener}, -29212520, 29212521, (int) System.currentTimeMillis());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        char zoneIdSeed = (char) (33081 - TextUtils.getOffsetAfter("", 0));
        float complexToFloat = TypedValue.complexToFloat(0);
        int zoneIdShift = -1620845099 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] zoneIdName = new Object[1];
        decode(zoneIdSeed, "", zoneIdShift,
                "", zoneIdName);
        // Returns the zone id of the AdColonyInterstitial passed at args.get(0).
        lookup.put(((String) zoneIdName[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                AdColonyInterstitial ad = (AdColonyInterstitial) args.get(0);
                int entryStep = AdColonyBridge.flowSeed + 107;
                AdColonyBridge.flowState = entryStep % 128;
                int trapFlag = entryStep % 2 != 0 ? 0 : 25;
                String result = AdColonyBridge.getInterstitialZoneId(ad);
                if (trapFlag == 0) {
                    try {
                        int trap = 82 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int exitStep = AdColonyBridge.flowState + 107;
                AdColonyBridge.flowSeed = exitStep % 128;
                int exitParity = exitStep % 2;
                return result;
            }
        });
        char adTypeSeed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int adTypeShift = Color.red(0) - 1251345947;
        Object[] adTypeName = new Object[1];
        decode(adTypeSeed, "", adTypeShift, "", adTypeName);
        // Expects a zone id string at args.get(0) and returns the ISAdQualityAdType value for that
        // zone, autoboxed as the handler's Object result.
        lookup.put(((String) adTypeName[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                String zoneId = (String) args.get(0);
                int entryStep = AdColonyBridge.flowState + 59;
                AdColonyBridge.flowSeed = entryStep % 128;
                int entryParity = entryStep % 2;
                int result = AdColonyBridge.getAdTypeForZone(zoneId);
                int exitStep = AdColonyBridge.flowSeed + 123;
                AdColonyBridge.flowState = exitStep % 128;
                if ((exitStep % 2 != 0 ? 77 : 17) == 17) {
                    return result;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        char getRewardListenerSeed = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 9394);
        int getRewardListenerShift = android.os.Process.getGidForName("") - 1621920936;
        Object[] getRewardListenerName = new Object[1];
        decode(getRewardListenerSeed, "",
                getRewardListenerShift, "", getRewardListenerName);
        // Ignores its arguments and returns the SDK's global reward listener. The call goes
        // through getRewardListener and dispatch selector 5.
        lookup.put(((String) getRewardListenerName[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return AdColonyBridge.getRewardListener();
            }
        });
        char setRewardListenerSeed = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 19347);
        int setRewardListenerShift = TextUtils.indexOf("", '0', 0, 0) + 396065599;
        Object[] setRewardListenerName = new Object[1];
        decode(setRewardListenerSeed, "",
                setRewardListenerShift, "", setRewardListenerName);
        // Reads an AdColonyRewardListener with ArgumentReader.readArgument, which takes the list,
        // an index and the expected class, and then installs it globally through
        // setRewardListener.
        lookup.put(((String) setRewardListenerName[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                Class listenerClass = AdColonyRewardListener.class;
                int entryStep = AdColonyBridge.flowSeed + 77;
                AdColonyBridge.flowState = entryStep % 128;
                AdColonyRewardListener listener = (AdColonyRewardListener) ((entryStep % 2 != 0 ? 0 : 16) != 16
                        ? ArgumentReader.readArgument(args, 1, listenerClass) : ArgumentReader.readArgument(args, 0, listenerClass));
                int exitStep = AdColonyBridge.flowSeed + 103;
                AdColonyBridge.flowState = exitStep % 128;
                int trapFlag = exitStep % 2 != 0 ? 1 : 0;
                AdColonyBridge.setRewardListener(listener);
                if (trapFlag == 0) {
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int[] appOptionParams = {};
        Object[] appOptionName = new Object[1];
        decodeIndexed("", true, appOptionParams, appOptionName);
        // Takes no arguments and returns one AdColony app option, looked up by a decoded key in
        // getAppOption.
        lookup.put(((String) appOptionName[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                int entryStep = AdColonyBridge.flowSeed + 111;
                AdColonyBridge.flowState = entryStep % 128;
                int entryParity = entryStep % 2;
                Object option = AdColonyBridge.getAppOption();
                int exitStep = AdColonyBridge.flowState + 91;
                AdColonyBridge.flowSeed = exitStep % 128;
                int exitParity = exitStep % 2;
                return option;
            }
        });
        int[] rewardAmountParams = {};
        Object[] rewardAmountName = new Object[1];
        decodeIndexed("", true, rewardAmountParams, rewardAmountName);
        // Returns the reward amount of the AdColonyReward at args.get(0), autoboxed from int.
        lookup.put(((String) rewardAmountName[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                AdColonyReward reward = (AdColonyReward) args.get(0);
                int entryStep = AdColonyBridge.flowSeed + 11;
                AdColonyBridge.flowState = entryStep % 128;
                if ((entryStep % 2 != 0 ? 30 : 39) != 30) {
                    return AdColonyBridge.getRewardAmount(reward);
                }
                AdColonyBridge.getRewardAmount(reward);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        char rewardNameSeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 60999);
        int rewardNameShift = (ViewConfiguration.getTapTimeout() >> 16) - 518946197;
        Object[] rewardNameName = new Object[1];
        decode(rewardNameSeed, "", rewardNameShift,
                "", rewardNameName);
        // Returns the reward name of the AdColonyReward at args.get(0).
        lookup.put(((String) rewardNameName[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                AdColonyReward reward = (AdColonyReward) args.get(0);
                int entryStep = AdColonyBridge.flowSeed + 3;
                AdColonyBridge.flowState = entryStep % 128;
                int entryParity = entryStep % 2;
                String rewardName = AdColonyBridge.getRewardName(reward);
                int exitStep = AdColonyBridge.flowState + 123;
                AdColonyBridge.flowSeed = exitStep % 128;
                if ((exitStep % 2 == 0 ? 1 : 0) != 1) {
                    return rewardName;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        int[] rewardZoneParams = {};
        Object[] rewardZoneName = new Object[1];
        decodeIndexed("", true, rewardZoneParams, rewardZoneName);
        // Returns the zone id of the reward at args.get(0). The selector is -290174120 + 290174123
        // = 3, which reaches getRewardZoneIdDispatch.
        lookup.put(((String) rewardZoneName[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return (String) AdColonyBridge.dispatch(new Object[]{(AdColonyReward) args.get(0)}, -290174120, 290174123,
                        (int) System.currentTimeMillis());
            }
        });
        char rewardSuccessSeed = (char) (21427 - TextUtils.indexOf("", "", 0, 0));
        int rewardSuccessShift = 339631041 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] rewardSuccessName = new Object[1];
        decode(rewardSuccessSeed, "", rewardSuccessShift,
                "", rewardSuccessName);
        // Returns whether the reward at args.get(0) succeeded. The selector is 1224317766 +
        // (-1224317766) = 0, which dispatch sends to its default case, getRewardSuccess.
        lookup.put(((String) rewardSuccessName[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                AdColonyReward reward = (AdColonyReward) args.get(0);
                int entryStep = AdColonyBridge.flowState + 79;
                AdColonyBridge.flowSeed = entryStep % 128;
                int entryParity = entryStep % 2;
                // The Boolean from getRewardSuccess is unboxed here and boxed again on return, so
                // a null result would throw a NullPointerException at this line.
                boolean success = (Boolean) AdColonyBridge.dispatch(new Object[]{reward}, 1224317766, -1224317766,
                        (int) System.currentTimeMillis());
                int exitStep = AdColonyBridge.flowState + 35;
                AdColonyBridge.flowSeed = exitStep % 128;
                if ((exitStep % 2 != 0 ? 0 : 1) != 0) {
                    try {
                        int trap = 41 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return success;
            }
        });
        char sdkVersionSeed = (char) (android.os.Process.myPid() >> 22);
        int sdkVersionShift = 1300917967 - View.MeasureSpec.getSize(0);
        Object[] sdkVersionName = new Object[1];
        decode(sdkVersionSeed, "",
                sdkVersionShift, "", sdkVersionName);
        // Returns the SDK version string. The selector is -1444674028 + 1444674032 = 4, which
        // reaches getSdkVersion, and that method does not apply the empty-string fallback of
        // getSdkVersionName.
        lookup.put(((String) sdkVersionName[0]).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                int entryStep = AdColonyBridge.flowState + 99;
                AdColonyBridge.flowSeed = entryStep % 128;
                int entryParity = entryStep % 2;
                String version = (String) AdColonyBridge.dispatch(new Object[0], -1444674028, 1444674032, (int) System.currentTimeMillis());
                int exitStep = AdColonyBridge.flowSeed + 21;
                AdColonyBridge.flowState = exitStep % 128;
                int exitParity = exitStep % 2;
                return version;
            }
        });
        // The counter step after all puts does not change the map. The handlers are returned in a
        // plain HashMap whose iteration order is unspecified.
        int exitStep = flowSeed + 65;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return lookup;
    }


//----- bridge methods ------------------------------------------------------------------------

    public static void setInterstitialListener(Object[] args) {
        // Reached through dispatch selector 1. args[0] is the interstitial and args[1] is the
        // listener to install, which can be the forwarder made by createInterstitialListener.
        AdColonyInterstitial ad = (AdColonyInterstitial) args[0];
        AdColonyInterstitialListener listener = (AdColonyInterstitialListener) args[1];
        int entryStep = flowSeed + 101;
        flowState = entryStep % 128;
        int entryParity = entryStep % 2;
        ad.setListener(listener);
        int exitStep = flowSeed + 121;
        flowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the zone id straight from the interstitial. Every handler that asks for an
     * interstitial's zone goes through here.
     */
    public static String getInterstitialZoneId(AdColonyInterstitial ad) {
        int entryStep = flowState + 53;
        flowSeed = entryStep % 128;
        if ((entryStep % 2 == 0 ? 1 : 0) == 0) {
            String zoneId = ad.getZoneID();
            int exitStep = flowSeed + 119;
            flowState = exitStep % 128;
            int exitParity = exitStep % 2;
            return zoneId;
        }
        ad.getZoneID();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns AdColony's version string as is, with no empty-string fallback. getSdkVersionName is
     * the method that substitutes one.
     */
    public static String getSdkVersion() {
        int entryStep = flowSeed + 59;
        flowState = entryStep % 128;
        int entryParity = entryStep % 2;
        String sdkVersion = AdColony.getSDKVersion();
        int exitStep = flowSeed + 33;
        flowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 0 : 1) == 1) {
            return sdkVersion;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Looks up the zone with AdColony.getZone and returns REWARDED_VIDEO's value when the zone is
     * rewarded. Every zone that is not rewarded is reported as INTERSTITIAL.
     */
    public static int getAdTypeForZone(String zoneId) {
        int entryStep = flowSeed + 113;
        flowState = entryStep % 128;
        int entryParity = entryStep % 2;
        if ((AdColony.getZone(zoneId).isRewarded() ? 34 : 86) != 86) {
            return ISAdQualityAdType.REWARDED_VIDEO.getValue();
        }
        int value = ISAdQualityAdType.INTERSTITIAL.getValue();
        int exitStep = flowState + 23;
        flowSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return value;
    }

    /**
     * The default target of dispatch. It casts args[0] to AdColonyReward, so any selector other
     * than 1 to 5 also ends up here with that cast.
     */
    public static Boolean getRewardSuccess(Object[] args) {
        AdColonyReward reward = (AdColonyReward) args[0];
        int entryStep = flowSeed + 113;
        flowState = entryStep % 128;
        if ((entryStep % 2 != 0 ? 1 : 0) != 1) {
            boolean success = reward.success();
            int exitStep = flowState + 5;
            flowSeed = exitStep % 128;
            int exitParity = exitStep % 2;
            return success;
        }
        reward.success();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the reward's name from the AdColonyReward passed in.
     */
    public static String getRewardName(AdColonyReward reward) {
        int entryStep = flowSeed + 93;
        flowState = entryStep % 128;
        if ((entryStep % 2 != 0 ? 0 : 1) != 0) {
            String rewardName = reward.getRewardName();
            int exitStep = flowState + 41;
            flowSeed = exitStep % 128;
            int exitParity = exitStep % 2;
            return rewardName;
        }
        reward.getRewardName();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the zone id that the reward belongs to. It is reached from the reward zone handler
     * through getRewardZoneIdDispatch.
     */
    public static String getRewardZoneId(AdColonyReward reward) {
        int entryStep = flowState + 85;
        flowSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        String zoneId = reward.getZoneID();
        int exitStep = flowSeed + 101;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return zoneId;
    }

    /**
     * Returns the reward amount as a primitive int. The handler boxes it on return.
     */
    public static int getRewardAmount(AdColonyReward reward) {
        int entryStep = flowSeed + 1;
        flowState = entryStep % 128;
        int entryParity = entryStep % 2;
        int rewardAmount = reward.getRewardAmount();
        int exitStep = flowSeed + 39;
        flowState = exitStep % 128;
        if ((exitStep % 2 != 0 ? 71 : 36) == 36) {
            return rewardAmount;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Calls dispatch with 1584154640 + (-1584154635) = 5, which reads AdColony.getRewardListener
     * directly.
     */
    public static AdColonyRewardListener getRewardListener() {
        int entryStep = flowSeed + 117;
        flowState = entryStep % 128;
        int entryParity = entryStep % 2;
        AdColonyRewardListener result = (AdColonyRewardListener) dispatch(new Object[0], 1584154640, -1584154635,
                (int) System.currentTimeMillis());
        int exitStep = flowState + 57;
        flowSeed = exitStep % 128;
        if ((exitStep % 2 == 0 ? 61 : 54) != 61) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Installs the listener process-wide through AdColony.setRewardListener. A later call replaces
     * the earlier listener.
     */
    public static void setRewardListener(AdColonyRewardListener listener) {
        int entryStep = flowState + 85;
        flowSeed = entryStep % 128;
        int returnFlag = entryStep % 2 == 0 ? 0 : 1;
        AdColony.setRewardListener(listener);
        if (returnFlag != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns whatever listener the interstitial currently holds. After setInterstitialListener
     * installs a forwarder, this is the forwarder and not the app's own listener.
     */
    public static AdColonyInterstitialListener getInterstitialListener(AdColonyInterstitial ad) {
        int entryStep = flowState + 119;
        flowSeed = entryStep % 128;
        if ((entryStep % 2 == 0 ? 10 : 19) != 10) {
            AdColonyInterstitialListener listener = ad.getListener();
            int exitStep = flowState + 103;
            flowSeed = exitStep % 128;
            int exitParity = exitStep % 2;
            return listener;
        }
        ad.getListener();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Fetches the app options object and reads one option from it under a decoded key. The value
     * is returned untyped because getOption's result depends on the key.
     */
    public static Object getAppOption() {
        int entryStep = flowSeed + 41;
        flowState = entryStep % 128;
        int entryParity = entryStep % 2;
        AdColonyAppOptions appOptions = AdColony.getAppOptions();
        char optionSeed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 63815);
        float complexToFloat = TypedValue.complexToFloat(0);
        int optionShift = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        Object[] optionName = new Object[1];
        decode(optionSeed, "", optionShift, "", optionName);
        Object option = appOptions.getOption(((String) optionName[0]).intern());
        int exitStep = flowState + 15;
        flowSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return option;
    }

    /**
     * args must hold the bridge, the app listener and the CallContext, in that order. The bridge
     * becomes the enclosing instance, so the forwarder's reports name that bridge.
     */
    public static InterstitialForwarder createInterstitialListener(Object[] args) {
        AdColonyBridge bridge = (AdColonyBridge) args[0];
        AdColonyInterstitialListener listener = (AdColonyInterstitialListener) args[1];
        CallContext context = (CallContext) args[2];
        InterstitialForwarder forwarder = bridge.new InterstitialForwarder(listener, context);
        int entryStep = flowState + 109;
        flowSeed = entryStep % 128;
        if ((entryStep % 2 == 0 ? 26 : 51) == 51) {
            return forwarder;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    //----- dispatcher methods ------------------------------------------------------------------------
    // Runs the bridge method selected by the three selector arguments
    public static Object dispatch(final Object[] myArgs, int myArg0, int myArg1, int myArg2) {
        // The selector mixes bitwise and arithmetic terms. Worked per bit, the weights 623, -623,
        // 623, -622 and 624 always sum to the bit of myArg0 plus the bit of myArg1, whatever the
        // bit of myArg2. The selector therefore equals myArg0 + myArg1 with int wraparound, and
        // myArg2 never matters.
        int notArg1 = ~myArg1;
        int notArg1OrArg0 = notArg1 | myArg0;
        int selector = (~(myArg0 | myArg2) | (~(notArg1 | myArg2) | ~notArg1OrArg0)) * 623
                + ((~(myArg1 | ~myArg0) | ~myArg2) * -623 + (~(notArg1OrArg0 | myArg2) * 623 + (myArg1 * -622 + myArg0 * 624)));
        // For example, 1229978792 + (-1229978790) = 2 selects createInterstitialListener. Any
        // selector other than 1 to 5 reaches getRewardSuccess, which casts myArgs[0] to
        // AdColonyReward, and an empty myArgs would fail there with
        // ArrayIndexOutOfBoundsException.
        switch (selector) {
            case 1: {
                 setInterstitialListener(myArgs);
                 return null;
            }
          case 2: {
                 return createInterstitialListener(myArgs);
            }
          case 3: {
                 return getRewardZoneIdDispatch(myArgs);
            }
          case 4: {
                 return getSdkVersion();
            }
          case 5: {
                 // Selector 5 reads the global reward listener straight from AdColony without any
                 // arguments. This is the path getRewardListener takes.
                 int entryStep = flowState + 15;
                 flowSeed = entryStep % 128;
                 int entryParity = entryStep % 2;
                 Object result = AdColony.getRewardListener();
                 int exitStep = flowSeed + 43;
                 flowState = exitStep % 128;
                 int exitParity = exitStep % 2;
                 return result;
            }
          default: {
                 return getRewardSuccess(myArgs);
            }
        }
    }

    /**
     * Reached through dispatch selector 3. It casts myArgs[0] to AdColonyReward and delegates to
     * getRewardZoneId.
     */
    public static String getRewardZoneIdDispatch(Object[] myArgs) {
        AdColonyReward reward = (AdColonyReward) myArgs[0];
        int entryStep = flowSeed + 27;
        flowState = entryStep % 128;
        if ((entryStep % 2 != 0 ? 1 : 0) != 1) {
            return getRewardZoneId(reward);
        }
        getRewardZoneId(reward);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Assigns the decoder constants. The static initialiser calls this before anything else, so
     * decode reads these values instead of the field defaults.
     */
    public static void initStatics() {
        DECODE_INT = -179637512;
        DECODE_LONG = 1069180598616781560L;
        DECODE_CHAR = '\ud0a1';
        DECODE_ARRAY_BASE = new char[]{};
    }

    /**
     * Lets static code rethrow a checked Throwable without declaring it. The return type exists
     * only so that callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
