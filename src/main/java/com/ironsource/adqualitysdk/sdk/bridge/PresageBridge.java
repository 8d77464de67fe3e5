/*
 * Exposes parts of the Presage ad SDK to the bridge layer built on BridgeBase. getBridgeHandlers
 * maps string keys to handlers that fetch the Presage instance or attach interstitial and opt-in
 * video callbacks, getClassByName maps a name to an SDK class, and getSdkVersion reports the SDK
 * version. The handler keys, the class names, the reflected version getter and the version
 * separator are all produced at run time by unscrambleChars or unscrambleBytes, which write into a
 * one-element out array and call helper methods found by reflection and cached in
 * ReflectionCache.cache. The static slot counters are shared by every method: each call steps them
 * modulo 128, and several branches depend on the parity of the stepped value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageBridge extends BridgeBase {
    /**
     * One of three values XORed, together with keyLong and keyChar, into every character that
     * unscrambleChars produces; it has no initializer and gets its value from initConstants.
     */
    public static int keyInt;

    public PresageBridge(final String namespace) {
        super(namespace);
    }

    @Override
    public final Map<String, BridgeHandler> getBridgeHandlers() {
        // Each key is an interned string from a decoder. Putting a key equal to an earlier one
        // would replace that handler, so the map holds at most three entries.
        HashMap<String, BridgeHandler> bridgeHandlerMap = new HashMap<>();
        // getKeyRepeatDelay() returns a millisecond delay, so while it is below 65536 the right
        // shift by 16 yields 0 and the offset is 127.
        int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127;
        Object[] result = new Object[1];
        unscrambleBytes(offset, "",
                result);
        int zero = 0;
        bridgeHandlerMap.put(((String) result[0]).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                int counter = PresageBridge.slotIndex + 49;
                PresageBridge.slotLast = counter % 128;
                int parity = counter % 2;
                Presage presage = PresageBridge.getPresage();
                int counter2 = PresageBridge.slotLast + 21;
                PresageBridge.slotIndex = counter2 % 128;
                int parity2 = counter2 % 2;
                return presage;
            }
        });
        char seed = (char) View.resolveSizeAndState(0, 0, 0);
        int offset2 = -24082634 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] result2 = new Object[1];
        unscrambleChars(seed, "",
                offset2, "", result2);
        bridgeHandlerMap.put(((String) result2[0]).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                // Expects args[0] to be the interstitial and args[1] its callback. A shorter list
                // or other types fail with IndexOutOfBoundsException or ClassCastException before
                // any counter changes.
                PresageInterstitial presageInterstitial = (PresageInterstitial) args.get(0);
                PresageInterstitialCallback presageInterstitialCallback = (PresageInterstitialCallback) args.get(1);
                int counter = PresageBridge.slotLast + 59;
                PresageBridge.slotIndex = counter % 128;
                int parity = counter % 2;
                // Calls setInterstitialCallback on the interstitial through
                // bindInterstitialCallback; the handler has no result and returns null.
                PresageBridge.bindInterstitialCallback(presageInterstitial, presageInterstitialCallback);
                int counter2 = PresageBridge.slotLast + 17;
                PresageBridge.slotIndex = counter2 % 128;
                int parity2 = counter2 % 2;
                return null;
            }
        });
        int offset3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
        Object[] result3 = new Object[1];
        unscrambleBytes(offset3, "",
                result3);
        bridgeHandlerMap.put(((String) result3[0]).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                // Same argument contract as the interstitial handler: args[0] is the opt-in video
                // and args[1] its callback, both cast before anything else runs.
                PresageOptinVideo presageOptinVideo = (PresageOptinVideo) args.get(0);
                PresageOptinVideoCallback optinVideoCallback = (PresageOptinVideoCallback) args.get(1);
                int counter = PresageBridge.slotIndex + 65;
                PresageBridge.slotLast = counter % 128;
                int parity = counter % 2;
                // dispatch sums its first two arguments: -973834438 + 973834438 = 0. That sum is
                // not 1, so it calls bindOptinVideoCallback with this array. The time-based third
                // argument has no effect on the choice.
                PresageBridge.dispatch(new Object[]{presageOptinVideo, optinVideoCallback}, -973834438, 973834438,
                        (int) System.currentTimeMillis());
                int counter2 = PresageBridge.slotIndex + 121;
                PresageBridge.slotLast = counter2 % 128;
                int parity2 = counter2 % 2;
                return null;
            }
        });
        // The map is returned when slotIndex + 69 is even. With slotIndex still at its initial 1
        // the sum is 70, so the map is returned.
        int counter = slotIndex + 69;
        slotLast = counter % 128;
        if ((counter % 2 != 0 ? 1 : zero) != 1) {
            return bridgeHandlerMap;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * keyLong and keyChar join keyInt in the per-character XOR of unscrambleChars, where each is
     * first XORed with the same 64-bit constant.
     */
    public static long keyLong;
    public static char keyChar;
    /**
     * Table that unscrambleBytes indexes by byte value plus offset. When it is non-null, each
     * entry is first passed through a reflected int-to-char helper.
     */
    public static char[] keyChars;
    /**
     * Passed to a reflected helper in unscrambleBytes; the int it yields is subtracted from every
     * table entry that method emits.
     */
    public static int encodedOffset;
    public static boolean failFast;
    /**
     * unscrambleBytes builds its output string only while this is true; initConstants sets it to
     * true.
     */
    public static boolean decodeEnabled;
    /**
     * Shared step counters. A method adds a constant to one counter and stores the remainder
     * modulo 128 in another, so once stepped the values stay between 0 and 127. slotIndex and
     * slotLast serve the bridge methods; slotCount and slotSaved serve the two decoders.
     */
    public static int slotIndex = 1;
    public static int slotSaved;
    public static int slotCount = 1;
    public static int slotLast;
    static {
        // Runs first so the key fields and table are set before any decoder is called. The static
        // field initializers above run earlier in textual order, so slotIndex and slotCount are
        // already 1 here.
        initConstants();
        View.resolveSizeAndState(0, 0, 0);
        View.getDefaultSize(0, 0);
        ExpandableListView.getPackedPositionType(0);
        View.getDefaultSize(0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        android.os.Process.getElapsedCpuTime();
        android.os.Process.myTid();
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getGlobalActionKeyTimeout();
        android.os.Process.getGidForName("");
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getZoomControlsTimeout();
        Drawable.resolveOpacity(0, 0);
        android.os.Process.myTid();
        TextUtils.getTrimmedLength((CharSequence) "");
        ViewConfiguration.getFadingEdgeLength();
        AudioTrack.getMinVolume();
        ViewConfiguration.getPressedStateDuration();
        TextUtils.indexOf((CharSequence)"", '0');
        ViewConfiguration.getEdgeSlop();
        ExpandableListView.getPackedPositionChild(0);
        // With slotIndex at 1 this sets slotLast to 110.
        int counter = slotIndex + 109;
        slotLast = counter % 128;
        int parity = counter % 2;
    }

    // Looks the version getter up by reflection and falls back to PresageSdk.getAdsSdkVersion().
    public static String fetchSdkVersion(final Object[] args) {
        // args[0] must be a PresageBridge, or the cast throws ClassCastException before the lookup
        // starts.
        PresageBridge bridge = (PresageBridge) args[0];
        int counter = slotIndex + 85;
        slotLast = counter % 128;
        int parity = counter % 2;
        String fallback = null;
        String sdkVersion;
        // The class name and the name of a no-argument method both come from unscrambleChars. The
        // method is invoked with a null receiver, so it must be static, and its result must be a
        // String.
        try {
            char classSeed = (char) (android.os.Process.myTid() >> 22);
            int classOffset = 1781419115 - android.os.Process.getGidForName("");
            Object[] className = new Object[1];
            unscrambleChars(classSeed, "",
                    classOffset, "", className);
            Class<?> versionClass = Class.forName(((String) className[0]).intern());
            char methodSeed = (char) (6329 - (ViewConfiguration.getLongPressTimeout() >> 16));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int methodOffset = 794803527 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] methodName = new Object[1];
            unscrambleChars(methodSeed, "", methodOffset, "", methodName);
            sdkVersion = (String) versionClass.getMethod(((String) methodName[0]).intern()).invoke(null);
        } catch (Exception e) {
            try {
                fallback = PresageSdk.getAdsSdkVersion();
            } catch (Throwable ignore) {}
            return fallback;
        }
        // The reflected version is returned when slotIndex + 123 is even.
        int counter2 = slotIndex + 123;
        slotLast = counter2 % 128;
        if ((counter2 % 2 != 0 ? 10 : 1) != 1) {
            try {
                int unused = 60 / 0;
                return sdkVersion;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkVersion;
    }

    // The opaque arithmetic selects either the version lookup or the opt-in video binding.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // Bit by bit, the test expression reduces to first + second with 32-bit wraparound, and
        // third cancels out. All eight bit combinations of first, second and third agree. For
        // example, first 1, second 1, third 1 gives 245 + 0 - 245 + 246 - 244 = 2.
        int notSecond = ~second;
        int mixed = ~(notSecond | third);
        String result;
        if ((first | mixed) * 245 + (mixed * -245 + ((~(~third | notSecond) | ~(notSecond | first)) * -245
                + (second * 246 + first * -244))) != 1) {
            // A sum other than 1 binds the opt-in video callback, and args must then hold the
            // video and its callback.
            bindOptinVideoCallback(args);
            result = null;
        } else {
            // A sum of exactly 1, as from getRawSdkVersion's -223010658 and 223010659, reaches
            // fetchSdkVersion, which expects args[0] to be the bridge.
            result = fetchSdkVersion(args);
        }
        return result;
    }

    @Override
    public final String getRawSdkVersion() {
        // The first two arguments sum to 1, so dispatch returns fetchSdkVersion's string. The
        // third argument must be computed without throwing but does not affect the branch. Any
        // throwable, checked reflection exceptions included, leaves unchanged through sneakyThrow.
        try {
            return (String) dispatch(new Object[]{this}, -223010658, 223010659,
                    ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Class getClassByName(String name) {
        // Resolution takes two steps. The name's hashCode picks a case, and that case compares the
        // name with a decoded string, so a different name with the same hash falls through with
        // selection still -1. A null name throws NullPointerException at hashCode.
        int hashCode = name.hashCode();
        int selection = -1;
        switch (hashCode) {
            case -2101347995:
                {
                    int offset = 127 - Color.blue(0);
                    Object[] result = new Object[1];
                    unscrambleBytes(offset, "", result);
                    if (name.equals(((String) result[0]).intern())) {
                        int counter = slotLast + 125;
                        slotIndex = counter % 128;
                        int parity = counter % 2;
                        selection = 12;
                    }
                    break;
                }
            case -1907784110:
                {
                    char seed = (char) (35549 - KeyEvent.normalizeMetaState(0));
                    int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 2106314409;
                    Object[] result = new Object[1];
                    unscrambleChars(seed, "",
                            offset, "", result);
                    if (!name.equals(((String) result[0]).intern())) {
                        break;
                    }
                    int counter = slotIndex + 103;
                    slotLast = counter % 128;
                    int parity = counter % 2;
                    selection = 9;
                    break;
                }
            case -1704786309:
                {
                    char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int offset = (byte) KeyEvent.getModifierMetaStateMask() + 1;
                    Object[] result = new Object[1];
                    unscrambleChars(seed, "",
                            offset, "", result);
                    if ((name.equals(((String) result[0]).intern()) ? 43 : 47) != 43) {
                        break;
                    }
                    int counter = slotIndex + 15;
                    slotLast = counter % 128;
                    int parity = counter % 2;
                    selection = 1;
                    break;
                }
            case -938422005:
                {
                    int offset = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] result = new Object[1];
                    unscrambleBytes(offset, "", result);
                    if (name.equals(((String) result[0]).intern())) {
                        selection = 6;
                    }
                    break;
                }
            case -610604286:
                {
                    int offset = TextUtils.getCapsMode("", 0, 0) + 127;
                    Object[] result = new Object[1];
                    unscrambleBytes(offset, "", result);
                    if (name.equals(((String) result[0]).intern())) {
                        selection = 11;
                    }
                    break;
                }
            case -126768170:
                {
                    char seed = (char) (64512 - ImageFormat.getBitsPerPixel(0));
                    int offset = -1 - TextUtils.indexOf("", '0');
                    Object[] result = new Object[1];
                    unscrambleChars(seed, "",
                            offset, "", result);
                    if (name.equals(((String) result[0]).intern())) {
                        int counter = slotLast + 57;
                        slotIndex = counter % 128;
                        // Selection 0 and 1 resolve to the same InterstitialActivity class below,
                        // so the parity of slotLast + 57 changes only the counter state.
                        if (counter % 2 == 0) {
                            selection = 1;
                            break;
                        }
                        selection = 0;
                    }
                    break;
                }
            case 76142724:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char seed = (char) (62825 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1224693345;
                    Object[] result = new Object[1];
                    unscrambleChars(seed, "", offset, "", result);
                    if (name.equals(((String) result[0]).intern())) {
                        selection = 4;
                    }
                    break;
                }
            case 698887547:
                {
                    int offset = Color.argb(0, 0, 0, 0) + 127;
                    Object[] result = new Object[1];
                    unscrambleBytes(offset, "",
                            result);
                    if (name.equals(((String) result[0]).intern())) {
                        selection = 7;
                    }
                    break;
                }
            case 1067648736:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char seed = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2364);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = 1227435104 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    Object[] result = new Object[1];
                    unscrambleChars(seed, "",
                            offset, "", result);
                    if (name.equals(((String) result[0]).intern())) {
                        selection = 8;
                    }
                    break;
                }
            case 1346371759:
                {
                    int offset = 127 - (KeyEvent.getMaxKeyCode() >> 16);
                    Object[] result = new Object[1];
                    unscrambleBytes(offset, "", result);
                    if (name.equals(((String) result[0]).intern())) {
                        selection = 5;
                    }
                    break;
                }
            case 1871097647:
                {
                    char seed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    int size = View.MeasureSpec.getSize(0);
                    Object[] result = new Object[1];
                    unscrambleChars(seed, "",
                            size, "", result);
                    if (!name.equals(((String) result[0]).intern())) {
                        break;
                    }
                    selection = 3;
                    break;
                }
            case 2109755994:
                {
                    int offset = TextUtils.getOffsetBefore("", 0) + 127;
                    Object[] result = new Object[1];
                    unscrambleBytes(offset, "",
                            result);
                    if (name.equals(((String) result[0]).intern())) {
                        int counter = slotLast + 49;
                        slotIndex = counter % 128;
                        int parity = counter % 2;
                        selection = 2;
                    }
                    break;
                }
            case 2128976055:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126;
                    Object[] result = new Object[1];
                    unscrambleBytes(offset, "",
                            result);
                    if (name.equals(((String) result[0]).intern())) {
                        selection = 10;
                    }
                    break;
                }
            default:
                break;
        }
        Class resolved;
        int counter;
        // Maps the selection to a class. Cases 0 and 1 return
        // io.presage.interstitial.InterstitialActivity, while 2 and 3 return the class of the same
        // simple name in the ui package; keep them apart when editing.
        switch (selection) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                // Cases 5 and 12 leave the switch to step slotLast before returning; every other
                // case returns directly.
                resolved = Presage.class;
                counter = slotIndex + 107;
                break;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                resolved = AdConfig.class;
                counter = slotIndex + 77;
                break;
            default:
                // Selection -1, left when no case matched, makes an unknown name resolve to null.
                return null;
        }
        slotLast = counter % 128;
        int parity = counter % 2;
        return resolved;
    }

    @Override
    public final String getSdkVersion() {
        // Keeps only the part of the raw version before the first match of a decoded separator.
        // String.split treats that separator as a regular expression, and when it never matches,
        // the whole raw string is kept. A null raw version returns null without touching the
        // counters.
        String rawVersion = getRawSdkVersion();
        if ((rawVersion != null ? 88 : 69) != 69) {
            int counter = slotIndex + 17;
            slotLast = counter % 128;
            String version;
            // The two branches differ only in how the seed passed to unscrambleChars is computed;
            // the parity of slotIndex + 17 chooses between them.
            if ((counter % 2 != 0 ? 1 : 0) != 1) {
                char seed = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 59636);
                int offset = -470527076 - ImageFormat.getBitsPerPixel(0);
                Object[] separator = new Object[1];
                unscrambleChars(seed, "", offset, "", separator);
                version = rawVersion.split(((String) separator[0]).intern())[0];
            } else {
                char seed = (char) ((ViewConfiguration.getKeyRepeatDelay() - 3) * 59636);
                int offset = -470527076 - ImageFormat.getBitsPerPixel(0);
                Object[] separator = new Object[1];
                unscrambleChars(seed, "", offset, "", separator);
                version = rawVersion.split(((String) separator[0]).intern())[0];
            }
            // The version is returned when slotLast + 71 is odd.
            int counter2 = slotLast + 71;
            slotIndex = counter2 % 128;
            if (counter2 % 2 != 0) {
                return version;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Attaches the callback to the interstitial. A null interstitial throws NullPointerException
     * after the first counter step and before the second.
     */
    public static void bindInterstitialCallback(final PresageInterstitial presageInterstitial,
            final PresageInterstitialCallback presageInterstitialCallback) {
        int counter = slotIndex + 107;
        slotLast = counter % 128;
        int parity = counter % 2;
        presageInterstitial.setInterstitialCallback(presageInterstitialCallback);
        int counter2 = slotLast + 75;
        slotIndex = counter2 % 128;
        int parity2 = counter2 % 2;
    }

    /**
     * Gets the instance from Presage.getInstance() and returns it directly when slotLast + 19 is
     * odd.
     */
    public static Presage getPresage() {
        int counter = slotIndex + 113;
        slotLast = counter % 128;
        int parity = counter % 2;
        Presage presage = Presage.getInstance();
        int counter2 = slotLast + 19;
        slotIndex = counter2 % 128;
        if ((counter2 % 2 == 0 ? 69 : 0) != 69) {
            return presage;
        }
        try {
            int unused = 60 / 0;
            return presage;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Expects args[0] to be a PresageOptinVideo and args[1] its callback. The callback is set
     * before the parity check, so it is in place on both paths. The method returns normally when
     * slotLast + 13 is odd.
     */
    public static void bindOptinVideoCallback(final Object[] args) {
        final PresageOptinVideo presageOptinVideo = (PresageOptinVideo) args[0];
        final PresageOptinVideoCallback optinVideoCallback = (PresageOptinVideoCallback) args[1];
        int counter = slotLast + 13;
        slotIndex = counter % 128;
        int even = counter % 2 == 0 ? 1 : 0;
        presageOptinVideo.setOptinVideoCallback(optinVideoCallback);
        if (even != 1) {
            int counter2 = slotLast + 15;
            slotIndex = counter2 % 128;
            int parity = counter2 % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string into out[0], using helpers resolved and cached by reflection.
    public static void unscrambleChars(final char seed, final String input, final int offset, final String key,
            final Object[] out) {
        try {
            // The decoding branch runs when slotCount + 93 is even; slotCount starts at 1, which
            // gives 94.
            int counter = slotCount + 93;
            slotSaved = counter % 128;
            if ((counter % 2 != 0 ? 41 : 52) == 52) {
                final char[] keyData = key.toCharArray();
                final char[] inputData = input.toCharArray();
                int counter2 = slotCount + 27;
                slotSaved = counter2 % 128;
                int parity = counter2 % 2;
                final char[] seedData = "".toCharArray();
                // decodeState carries the loop position in pos, and its value field is read after
                // the helpers run for each character.
                final DecodeState decodeState = new DecodeState();
                int keyLength = keyData.length;
                final char[] vstate = new char[keyLength];
                int seedLength = seedData.length;
                final char[] kstate = new char[seedLength];
                // vstate and kstate are working copies, so the per-character writes below land
                // only in these local arrays.
                System.arraycopy(keyData, 0, vstate, 0, keyLength);
                System.arraycopy(seedData, 0, kstate, 0, seedLength);
                vstate[0] ^= seed;
                kstate[2] += (char) offset;
                int dataLength = inputData.length;
                final char[] decoded = new char[dataLength];
                decodeState.pos = 0;
                // Each pass works on one character. Two helpers give indices. A third is called
                // with the state, a vstate entry times 32718 and a kstate entry. A fourth turns
                // another such pair into a char stored back into kstate. The output character is
                // the XOR of the updated vstate entry, the input character and the three key
                // fields.
                while (decodeState.pos < dataLength) {
                    Throwable failure;
                    step: {
                        Map cache;
                        int posIndex;
                        int posIndex2;
                        try {
                            Object[] callArgs = {decodeState};
                            cache = ReflectionCache.cache;
                            // Each helper Method is read from ReflectionCache.cache under a fixed
                            // integer key. It is looked up through ReflectionCache.loadClass only
                            // while that entry is missing, then stored for later calls.
                            Object method = cache.get(-2099713118);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = ((Class) ReflectionCache.loadClass(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        41 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("", Object.class);
                                cache.put(-2099713118, method);
                            }
                            posIndex = (Integer) ((Method) method).invoke(null, callArgs);
                            Object[] callArgs2 = {decodeState};
                            Object method2 = cache.get(-1888362205);
                            if (method2 == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method2 = ((Class) ReflectionCache.loadClass(1
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                        41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                        .getMethod("", Object.class);
                                cache.put(-1888362205, method2);
                            }
                            posIndex2 = (Integer) ((Method) method2).invoke(null, callArgs2);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        // pos % 4 keeps this index within the first four entries of vstate,
                        // whatever the input length; at pos 6 it reads vstate[2].
                        final int kv1 = vstate[decodeState.pos % 4] * 32718;
                        final char char2 = kstate[posIndex];
                        try {
                            Object[] callArgs = {decodeState, kv1, (int) char2};
                            Object method = cache.get(1613970820);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16), Color.red(0) + 41);
                                Class[] parameterTypes = {Object.class, int.class, int.class};
                                method = helperClass.getMethod("", parameterTypes);
                                cache.put(1613970820, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        final int kv2 = vstate[posIndex2] * 32718;
                        final char char3 = kstate[posIndex];
                        char charValue;
                        try {
                            Object[] callArgs = {kv2, (int) char3};
                            Object method = cache.get(2005388625);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0), (char) Color.red(0),
                                        41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                Class[] parameterTypes = {int.class, int.class};
                                method = helperClass.getMethod("", parameterTypes);
                                cache.put(2005388625, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break step;
                        }
                        kstate[posIndex2] = charValue;
                        char c1 = vstate[posIndex2] = decodeState.value;
                        int pos = decodeState.pos;
                        // keyLong, keyInt and keyChar are each XORed with the same 64-bit constant
                        // and narrowed to long, int and char before joining the XOR. The final
                        // cast keeps the low 16 bits.
                        decoded[pos] = (char) (int) (c1 ^ inputData[pos] ^ (keyLong ^ 0xed67e16f54af2f8L)
                                ^ (int) (keyInt ^ 0xed67e16f54af2f8L) ^ (char) (int) (keyChar ^ 0xed67e16f54af2f8L));
                        decodeState.pos = pos + 1;
                        continue;
                    }
                    // Reflection wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and failures
                    // without a cause, such as a missing method, are rethrown as they are.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Reached only after every position is filled, so out[0] holds a string as long as
                // input.
                out[0] = new String(decoded);
                return;
            }
            key.toCharArray();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions from reflection leave this method without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated byte string into out[0] using the key table and a reflected offset.
    public static void unscrambleBytes(final int offset, final String input, final Object[] out) {
        try {
            final byte[] bytes = input.getBytes("");
            final DecodeState2 vstate2 = new DecodeState2();
            char[] keyData = PresageBridge.keyChars;
            Throwable failure;
            decode: {
                // When keyChars is set, each entry is mapped through a reflected int-to-char
                // helper into a new array. The static table itself stays unchanged for later
                // calls.
                if (keyData != null) {
                    int counter = slotCount + 69;
                    slotSaved = counter % 128;
                    int parity = counter % 2;
                    int length = keyData.length;
                    final char[] converted = new char[length];
                    int index = 0;
                    while ((index < length ? 56 : 46) == 56) {
                        char current = keyData[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) current};
                            Map cache = ReflectionCache.cache;
                            Object method = cache.get(-881218600);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0),
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41))
                                        .getMethod("", int.class);
                                cache.put(-881218600, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        converted[index] = charValue;
                        index++;
                        int counter2 = slotSaved + 59;
                        slotCount = counter2 % 128;
                        int parity2 = counter2 % 2;
                    }
                    keyData = converted;
                }
                // A reflected int helper turns encodedOffset into keyByte, which is subtracted
                // from every table entry emitted below.
                int offsetSeed = PresageBridge.encodedOffset;
                int keyByte;
                try {
                    Object[] callArgs = {offsetSeed};
                    Map cache = ReflectionCache.cache;
                    Object method = cache.get(-881129227);
                    if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int lengthSign = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                        char classSeed = (char) TextUtils.indexOf("", "", 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass(lengthSign, classSeed,
                                42 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                .getMethod("", int.class);
                        cache.put(-881129227, method);
                    }
                    keyByte = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                if (decodeEnabled) {
                    // Output is written front to back while bytes are read back to front. The
                    // local length is re-read from vstate2 and decremented each pass, so with five
                    // bytes, index 0 reads bytes[4] and index 4 reads bytes[0]. Bytes are signed,
                    // so a byte plus offset below zero throws ArrayIndexOutOfBoundsException.
                    final char[] decoded = new char[vstate2.length = bytes.length];
                    vstate2.index = 0;
                    while (true) {
                        int index = vstate2.index;
                        int length = vstate2.length;
                        // The loop never increments index itself. It ends only when the helper
                        // called with vstate2 below has advanced vstate2.index to vstate2.length,
                        // at which point the finished string goes to out[0].
                        if ((index < length ? 58 : 27) != 58) {
                            out[0] = new String(decoded);
                            return;
                        }
                        int counter = slotSaved + 35;
                        slotCount = counter % 128;
                        int parity = counter % 2;
                        length--;
                        decoded[index] = (char) (keyData[bytes[length - index] + offset] - keyByte);
                        try {
                            Object[] callArgs = {vstate2, vstate2};
                            Map cache = ReflectionCache.cache;
                            Object method = cache.get(-914506731);
                            if (method == null) {
                                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass(packedPositionGroup,
                                        (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        41 - TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                                cache.put(-914506731, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                if (failFast) {
                    throw null;
                }
                throw null;
            }
            // As in unscrambleChars, an InvocationTargetException is unwrapped so the helper's own
            // exception is rethrown.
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
     * Sets every key field the two decoders read. The static initializer calls it first; a later
     * call resets keyChars to a new array and the other fields to the same values.
     */
    public static void initConstants() {
        PresageBridge.keyInt = -179637512;
        PresageBridge.keyLong = 1613860641820934236L;
        PresageBridge.keyChar = '\uf2f8';
        PresageBridge.failFast = true;
        PresageBridge.keyChars = new char[]{};
        PresageBridge.decodeEnabled = true;
        PresageBridge.encodedOffset = 881237782;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as itself. The RuntimeException return
        // type lets callers write throw sneakyThrow(...), so no return is needed after the call.
        throw (T) thrown;
    }
}
