/*
 * Builds a JSON payload of app, user and device details from a Config and a Context. Each JSON key
 * name is produced at runtime by decodeStream or decodeTable. Each decoder writes its string into
 * a one-element out array, which buildPayload interns and pairs with a value. Both decoders call
 * helper methods through reflection. They load the helper's class with MethodCache.loadClass and
 * store the resolved Method in MethodCache.cache under a fixed integer key, so later calls reuse
 * it. The static key fields are set by initKeys inside the static initializer, before any decode
 * can run. The flow and decode counters are plain statics shared by all instances and threads.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

public class DeviceInfoReporter {
    /**
     * streamKey, streamIntKey and streamCharKey are XORed into every character decodeStream
     * produces.
     */
    public static long streamKey;
    public static int streamIntKey;
    public static char streamCharKey;
    /**
     * Source characters for decodeTable. It maps them into a new array on each call and never
     * writes back here.
     */
    public static char[] table;
    public static int tableOffset;
    public static boolean tableFlag;
    /**
     * decodeTable only builds output when this is true.
     */
    public static boolean tableEnabled;
    /**
     * flowCounter and flowIndex are stepped modulo 128 by buildPayload and getConfig.
     * decodeCounter and decodeIndex are stepped the same way by the decoders.
     */
    public static int flowCounter;
    public static int decodeCounter;
    public static int decodeIndex;
    public static int flowIndex;
    public final Context context;
    /**
     * Source of every config value in the payload: app key, user id, device id, OS version,
     * locale, time zone and extra JSON.
     */
    public final Config config;

    static {
        // Both indices start at 1. Calling initKeys here means the key fields hold their values
        // before any decode call.
        flowIndex = 1;
        decodeIndex = 1;
        initKeys();
        Color.red(0);
        int step = flowCounter + 125;
        flowIndex = step % 128;
        int parity = step % 2;
    }

    public DeviceInfoReporter(Context context, Config config) {
        this.context = context;
        this.config = config;
        new ContextHolder(context);
    }

    // Decodes an obfuscated string and stores the result in out[0].
    public static void decodeStream(char seed, String data, int shift, String key, Object[] out) {
        // Any throwable raised in the body reaches the catch at the end and is rethrown unchanged.
        try {
            char[] keyChars = key.toCharArray();
            int counter = DeviceInfoReporter.decodeCounter;
            int step = counter + 27;
            decodeIndex = step % 128;
            int parity = step % 2;
            int step2 = counter + 85;
            decodeIndex = step2 % 128;
            int parity2 = step2 % 2;
            char[] dataChars = data.toCharArray();
            char[] saltChars = "".toCharArray();
            // Holds position, the index of the next output character, and current, the value that
            // feeds into that character. The reflective helpers read and update it between steps.
            StreamState state = new StreamState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int saltLength = saltChars.length;
            char[] saltCopy = new char[saltLength];
            // Later writes into keyCopy and saltCopy stay within this call and do not touch the
            // arrays made from the arguments.
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(saltChars, 0, saltCopy, 0, saltLength);
            // XORing the seed into the first key character means the same key with different seeds
            // gives different output.
            keyCopy[0] ^= seed;
            saltCopy[2] += (char) shift;
            int dataLength = dataChars.length;
            char[] result = new char[dataLength];
            state.position = 0;
            // One output character is made per input character. position moves forward only after
            // a full round succeeds.
            while (state.position < dataLength) {
                int loopStep = DeviceInfoReporter.decodeCounter + 5;
                decodeIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable failure;
                // A failed reflective call breaks out of this block to the rethrow code below. A
                // round that succeeds ends with continue and skips it.
                round: {
                    Map map;
                    int saltIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        // Lookup-or-load: the Method is looked up by its integer key. On a miss it
                        // is resolved through loadClass and getMethod and stored, so each helper
                        // is resolved at most once per process.
                        map = MethodCache.cache;
                        Object method = map.get(-2099713118);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) (ViewConfiguration.getTapTimeout() >> 16),
                                    41 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", Object.class);
                            map.put(-2099713118, method);
                        }
                        // This helper's result is used as an index into saltCopy for this round.
                        saltIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = map.get(-1888362205);
                        if (method2 == null) {
                            method2 = ((Class) MethodCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) KeyEvent.normalizeMetaState(0), Drawable.resolveOpacity(0, 0) + 41))
                                    .getMethod("", Object.class);
                            map.put(-1888362205, method2);
                        }
                        // This helper's result is used as an index into keyCopy, which is where
                        // this round writes its updates.
                        keyIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        failure = e;
                        break round;
                    }
                    // The key character at position mod 4, times 32718, is passed with the salt
                    // character to a helper. The helper is called only for its effect on state,
                    // and its return value is ignored.
                    int keyProduct = keyCopy[state.position % 4] * 32718;
                    char saltChar = saltCopy[saltIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) saltChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        Object method = map.get(1613970820);
                        if (method == null) {
                            Class owner = (Class) MethodCache.loadClass(android.os.Process.myPid() >> 22,
                                    (char) Gravity.getAbsoluteGravity(0, 0), android.os.Process.getGidForName("") + 42);
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = owner.getMethod("", parameterTypes);
                            map.put(1613970820, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break round;
                    }
                    // A second helper combines the key character at keyIndex with the salt
                    // character and returns the new salt value.
                    int keyProduct2 = keyCopy[keyIndex] * 32718;
                    char saltChar2 = saltCopy[saltIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) saltChar2;
                        args[0] = keyProduct2;
                        Object method = map.get(2005388625);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class owner = (Class) MethodCache.loadClass(packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                    TextUtils.indexOf("", "", 0, 0) + 41);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = owner.getMethod("", parameterTypes);
                            map.put(2005388625, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break round;
                    }
                    // Writing the mixed value into saltCopy and state.current into keyCopy changes
                    // the inputs of every later round. This makes each output character depend on
                    // all earlier ones.
                    saltCopy[keyIndex] = mixed;
                    char current = keyCopy[keyIndex] = state.current;
                    int position = state.position;
                    // The output is state.current XOR the input character XOR three static keys,
                    // each masked with the same 64-bit constant. The final cast to char keeps only
                    // the low 16 bits of the combined value.
                    result[position] = (char) (int) (current ^ dataChars[position] ^ (streamKey ^ 0xed67e16f54af2f8L)
                            ^ (int) (streamIntKey ^ 0xed67e16f54af2f8L)
                            ^ (char) (int) (streamCharKey ^ 0xed67e16f54af2f8L));
                    state.position = position + 1;
                    continue;
                }
                // Method.invoke wraps an exception thrown by the helper in
                // InvocationTargetException. Rethrowing the cause surfaces the helper's own
                // exception. The wrapper itself is rethrown only if it has no cause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The caller reads the decoded string from out[0]. out must have at least one slot.
            out[0] = new String(result);
        } catch (Throwable t) {
            // Checked throwables also leave the method unchanged, even though none are declared.
            throw handleSyntheticFunction(t);
        }
    }

    // Decodes an obfuscated string through the character table and stores the result in out[0].
    public static void decodeTable(int offset, String data, Object[] out) {
        try {
            int counter = DeviceInfoReporter.decodeCounter;
            int step = counter + 77;
            decodeIndex = step % 128;
            if (step % 2 != 0) {
                counter += 31;
                decodeIndex = counter % 128;
                if (counter % 2 != 0) {
                    byte[] bytes = data.getBytes("");
                    TableState state = new TableState();
                    // A local reference is used, so the mapping below builds a new array and the
                    // static table is never modified.
                    char[] chars = DeviceInfoReporter.table;
                    Throwable failure;
                    decode: {
                        // Each table character is passed through a reflective helper into a new
                        // array. When table is null, this step is skipped and the raw reference is
                        // used.
                        if (chars != null) {
                            int step2 = decodeIndex + 95;
                            DeviceInfoReporter.decodeCounter = step2 % 128;
                            int parity = step2 % 2;
                            int length = chars.length;
                            char[] mapped = new char[length];
                            for (int n = 0; n < length; n++) {
                                char source = chars[n];
                                char converted;
                                try {
                                    Object[] args = {(int) source};
                                    Map map = MethodCache.cache;
                                    Object method = map.get(-881218600);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) MethodCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                                41 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                                .getMethod("", int.class);
                                        map.put(-881218600, method);
                                    }
                                    converted = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                mapped[n] = converted;
                            }
                            chars = mapped;
                        }
                        // tableOffset goes through a helper, and the result is subtracted from
                        // every output character.
                        int offsetSeed = DeviceInfoReporter.tableOffset;
                        int adjustment;
                        try {
                            Object[] args = {offsetSeed};
                            Map map = MethodCache.cache;
                            Object method = map.get(-881129227);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) MethodCache.loadClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                        (char) KeyEvent.keyCodeFromString(""), Color.blue(0) + 41))
                                        .getMethod("", int.class);
                                map.put(-881129227, method);
                            }
                            adjustment = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        if ((tableEnabled ? 52 : 97) != 97) {
                            // Sets the output length to the number of input bytes and stores that
                            // length in state for the loop test.
                            char[] result = new char[state.length = bytes.length];
                            state.position = 0;
                            // The loop ends only when state.position reaches state.length. It then
                            // writes the string to out[0] and returns.
                            while (true) {
                                int position = state.position;
                                int end = state.length;
                                if ((position < end ? 0 : 1) == 1) {
                                    out[0] = new String(result);
                                    return;
                                }
                                end--;
                                // end is decremented from the current length on each pass, so
                                // bytes are read from the end backwards. For example, with 3
                                // bytes, position 0 reads bytes[2] and position 2 reads bytes[0].
                                // Each byte plus offset gives an index into chars, and adjustment
                                // is subtracted from the character found there.
                                result[position] = (char) (chars[bytes[end - position] + offset] - adjustment);
                                // The loop never increments state.position itself, so it relies on
                                // this helper, which receives state twice, to move it forward.
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map map = MethodCache.cache;
                                    Object method = map.get(-914506731);
                                    if (method == null) {
                                        method = ((Class) MethodCache.loadClass(android.os.Process.myPid() >> 22,
                                                (char) KeyEvent.keyCodeFromString(""),
                                                41 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                                .getMethod("", Object.class, Object.class);
                                        map.put(-914506731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                            }
                        }
                        if (tableFlag) {
                            throw null;
                        }
                        throw null;
                    }
                    // As in decodeStream, the helper's own exception is rethrown instead of the
                    // reflection wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                data.getBytes("");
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
        } catch (Throwable t) {
            throw handleSyntheticFunction(t);
        }
    }

    /**
     * Sets every key and table static. It runs from the static initializer, and calling it again
     * resets any changed values to these.
     */
    public static void initKeys() {
        streamIntKey = -179637512;
        streamKey = 1069180598616781560L;
        streamCharKey = '\ufb20';
        tableFlag = true;
        table = new char[]{};
        tableEnabled = true;
        tableOffset = 881237959;
    }

    public JSONObject buildPayload(JSONObject extrasIn, boolean useHttp, boolean isDebug, boolean disableCaches) {
        try {
            // A null extras argument is replaced by an empty object. The object returned by
            // JsonListParser.parse receives every field added below and is the value returned.
            JSONObject json = JsonListParser.parse(extrasIn != null ? extrasIn : new JSONObject());
            // Each seed and shift combines a constant with a platform value. Here, any fling
            // velocity below 65536 shifts to 0 and leaves the seed at 29739.
            char appKeySeed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29739);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            Config config = this.config;
            Object[] appKeyName = new Object[1];
            // The shift is 1 minus the sign of the elapsed CPU time. It is 1 when the time is 0, 0
            // when it is positive and 2 when it is negative.
            decodeStream(appKeySeed, "", 1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                    "", appKeyName);
            // The app key is always added, whatever the isDebug value.
            json.put(((String) appKeyName[0]).intern(), config.getAppKey());
            String userId = config.getUserId();
            // TextUtils.isEmpty is true for both null and "", so in either case the user id is
            // left out.
            if ((!TextUtils.isEmpty(userId) ? 2 : 16) == 2) {
                int step = flowIndex + 95;
                flowCounter = step % 128;
                Object userIdName;
                // Both branches decode the key name for the user id. They differ only in how the
                // offset passed to decodeTable is computed, which depends on the parity of the
                // flow counter.
                if ((step % 2 != 0 ? 0 : 1) != 1) {
                    int offset = 20 % ExpandableListView.getPackedPositionType(1L);
                    Object[] decoded = new Object[1];
                    decodeTable(offset, "", decoded);
                    userIdName = decoded[0];
                } else {
                    int offset = ExpandableListView.getPackedPositionType(0L) + 127;
                    Object[] decoded = new Object[1];
                    decodeTable(offset, "", decoded);
                    userIdName = decoded[0];
                }
                json.put(((String) userIdName).intern(), userId);
            }
            // Every field from here on is added only when isDebug is true. Otherwise the payload
            // holds just the extras, the app key and the user id if one is present.
            if (isDebug) {
                int deviceIdOffset = 127 - View.resolveSizeAndState(0, 0, 0);
                Object[] deviceIdName = new Object[1];
                decodeTable(deviceIdOffset, "", deviceIdName);
                json.put(((String) deviceIdName[0]).intern(), config.getDeviceId());
                int osVersionOffset = 127 - View.resolveSize(0, 0);
                Object[] osVersionName = new Object[1];
                decodeTable(osVersionOffset, "", osVersionName);
                json.put(((String) osVersionName[0]).intern(), config.getOsVersion());
                int localeOffset = ExpandableListView.getPackedPositionGroup(0L) + 127;
                Object[] localeName = new Object[1];
                decodeTable(localeOffset, "", localeName);
                json.put(((String) localeName[0]).intern(), config.getLocale());
                char timeZoneSeed = (char) (52514 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                int timeZoneShift = TextUtils.indexOf("", "", 0, 0);
                Object[] timeZoneName = new Object[1];
                decodeStream(timeZoneSeed, "", timeZoneShift, "", timeZoneName);
                json.put(((String) timeZoneName[0]).intern(), config.getTimeZone());
                int gmtOffsetOffset = TextUtils.indexOf("", '0', 0, 0) + 128;
                Object[] gmtOffsetName = new Object[1];
                decodeTable(gmtOffsetOffset, "", gmtOffsetName);
                // The raw offset in milliseconds is divided by 3.6E06 to give hours as a double.
                // For example, 19800000 ms gives 5.5. Daylight saving is not included, because
                // getRawOffset leaves it out.
                json.put(((String) gmtOffsetName[0]).intern(), Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);
                char sdkVersionSeed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 47108);
                int sdkVersionShift = 993022524 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] sdkVersionName = new Object[1];
                decodeStream(sdkVersionSeed, "", sdkVersionShift, "", sdkVersionName);
                json.put(((String) sdkVersionName[0]).intern(), IronSourceAdQuality.getSDKVersion());
                int platformOffset = 126 - TextUtils.indexOf("", '0');
                Object[] platformName = new Object[1];
                decodeTable(platformOffset, "", platformName);
                json.put(((String) platformName[0]).intern(), PlatformInfo.getPlatformName());
                int modelOffset = 127 - Color.blue(0);
                Object[] modelName = new Object[1];
                decodeTable(modelOffset, "", modelName);
                json.put(((String) modelName[0]).intern(), Build.MODEL);
                char manufacturerSeed = (char) (-1 - MotionEvent.axisFromString(""));
                int manufacturerShift = -1 - TextUtils.indexOf("", '0', 0);
                Object[] manufacturerName = new Object[1];
                decodeStream(manufacturerSeed, "", manufacturerShift,
                        "", manufacturerName);
                json.put(((String) manufacturerName[0]).intern(), Build.MANUFACTURER);
                char fixedSeed = (char) (android.os.Process.getGidForName("") + 1);
                long cpuTime2 = android.os.Process.getElapsedCpuTime();
                Context context = this.context;
                Object[] fixedName = new Object[1];
                decodeStream(fixedSeed, "",
                        (cpuTime2 < 0L ? -1 : cpuTime2 == 0L ? 0 : 1) - 1, "",
                        fixedName);
                // In this pair both the key and the value are decoded strings, and no runtime
                // value is added.
                String fixedKey = ((String) fixedName[0]).intern();
                int fixedValueOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
                Object[] fixedValue = new Object[1];
                decodeTable(fixedValueOffset, "", fixedValue);
                json.put(fixedKey, ((String) fixedValue[0]).intern());
                int extraOffset = 127 - Color.red(0);
                Object[] extraName = new Object[1];
                decodeTable(extraOffset, "", extraName);
                json.put(((String) extraName[0]).intern(), SdkExtras.getExtra());
                // The helpers below write into the same json in this order. JSONObject.put
                // replaces an existing key, so a later helper overwrites an earlier one that uses
                // the same name.
                PlatformInfo.populate(context, json);
                SdkExtras.addContext(context, json);
                // Passes context, json and disableCaches with two fixed integers and the current
                // time cast to int. The cast truncates the milliseconds to their low 32 bits.
                SdkExtras.dispatch(new Object[]{context, json, disableCaches}, -1660591619, 1660591620,
                        (int) System.currentTimeMillis());
                SdkExtras.addVersion(json);
                SdkExtras.addFlags(json);
                char useHttpSeed = (char) (TextUtils.indexOf("", "", 0) + 14252);
                int useHttpShift = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                Object[] useHttpName = new Object[1];
                decodeStream(useHttpSeed, "", useHttpShift, "", useHttpName);
                // useHttp is stored as a JSON boolean.
                json.put(((String) useHttpName[0]).intern(), useHttp);
                SdkExtras.dispatch(new Object[]{context, json}, -1305258037, 1305258039, (int) System.currentTimeMillis());
                SdkExtras.addDebug(json);
                Exception failure;
                // The block ends in one of three ways. An empty extra JSON object returns at once.
                // A successful parse and insert also returns. A parse or insert failure falls
                // through to the error report, and the payload is still returned after it.
                parse: {
                    JSONObject extraJson;
                    try {
                        extraJson = new JSONObject(config.getExtraJson());
                        // An empty object is not added under its key, and no error is reported.
                        if ((extraJson.length() > 0 ? 57 : 78) == 78) {
                            return json;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break parse;
                    }
                    int step = flowCounter + 121;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    try {
                        char extraJsonSeed = (char) (1723 - ExpandableListView.getPackedPositionType(0L));
                        int extraJsonShift = ViewConfiguration.getLongPressTimeout() >> 16;
                        Object[] extraJsonName = new Object[1];
                        decodeStream(extraJsonSeed, "", extraJsonShift, "", extraJsonName);
                        // putOpt is used to add the parsed object under the decoded key.
                        json.putOpt(((String) extraJsonName[0]).intern(), extraJson);
                        return json;
                    } catch (Exception e) {
                        failure = e;
                    }
                }
                // Only a failure with the extra JSON reaches this point. It is reported with a
                // decoded tag and message together with the exception, then the payload built so
                // far is returned.
                int tagOffset = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] tagName = new Object[1];
                decodeTable(tagOffset, "",
                        tagName);
                String tag = ((String) tagName[0]).intern();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char messageSeed = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int trimmedLength = TextUtils.getTrimmedLength("");
                Object[] message = new Object[1];
                decodeStream(messageSeed, "",
                        trimmedLength, "", message);
                ErrorReporter.report(tag, ((String) message[0]).intern(), failure);
            }
            return json;
        } catch (Throwable t) {
            throw handleSyntheticFunction(t);
        }
    }

    /**
     * Steps the flow counters and, on its returning branch, gives back the Config passed to the
     * constructor.
     */
    public final Config getConfig() {
        int step = flowCounter + 59;
        int next = step % 128;
        flowIndex = next;
        int parity = step % 2;
        int zero = 0;
        if ((parity == 0 ? 0 : 1) != 0) {
            next += 21;
            flowCounter = next % 128;
            if ((next % 2 != 0 ? 1 : zero) == 0) {
                return config;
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

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException handleSyntheticFunction(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw handleSyntheticFunction(t).
        throw (T) thrown;
    }
}
