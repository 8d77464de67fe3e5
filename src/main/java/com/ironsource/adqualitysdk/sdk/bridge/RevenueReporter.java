/*
 * Validates custom mediation revenue events and, for accepted ones, schedules a task that builds a
 * command record from the revenue amount, network name and placement and hands its JSON to the
 * reporter's ConfigStore. Constructing a reporter registers an ActivityCallbacks for it. After a
 * revenue event the task sets the instance's active flag, and the ReportTask queued on the next
 * activity destruction sees that flag, saves to the same store and clears it. The flag and the
 * store are reached through dispatch, which picks its branch from a code and mask pair.
 * Error-report strings and network names are rebuilt at runtime by decodeString and decodeBytes
 * from static parameters set by initDefaults, with helpers loaded reflectively and cached in
 * ReflectionCache.methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public final class RevenueReporter {
    /**
     * Key alphabet for decodeString; its chars are remapped through a helper into a fresh array
     * before use, so this array itself is not changed there.
     */
    public static char[] keys;
    /**
     * Passed to a helper in decodeString to obtain the factor that is subtracted from every output
     * char.
     */
    public static int seed;
    public static boolean ready;
    /**
     * decodeString only goes on to build chars while this is true; initDefaults sets it.
     */
    public static boolean enabled;
    /**
     * Combined with start to give the table index of the count byte in decodeBytes, and folded
     * into the starting table position.
     */
    public static int multiplier;
    /**
     * Passed with tableSeed to the helper that yields the char count in decodeBytes, and added
     * into the count when that count is read from the table.
     */
    public static int offset;
    /**
     * Passed to the helper that produces the first char of each decodeBytes result.
     */
    public static int shift;
    /**
     * Byte table that decodeBytes reads downward from the computed position, one byte per char
     * after the first.
     */
    public static byte[] table;
    /**
     * Counters shared by every static and instance method here; each update stores a non-negative
     * step modulo 128, so they stay within 0..127, and the parity of a step picks between
     * branches.
     */
    public static int mark;
    public static int cursor;
    public static int phase;
    public static int tick;
    /**
     * Set after a revenue event reaches the sink and cleared when ReportTask saves; it is read
     * through isActive and written through dispatch.
     */
    public boolean active;
    /**
     * Store that both the revenue task and ReportTask reach through dispatch's sink branch.
     */
    public final ConfigStore sink;

    static {
        tick = 1;
        phase = 1;
        // This must run before any decode call, because decodeString and decodeBytes read the
        // parameters it sets.
        initDefaults();
        // The results of these platform calls are discarded and leave the fields untouched.
        TextUtils.indexOf("", "");
        TextUtils.getOffsetBefore("", 0);
        android.os.Process.myPid();
        int step = mark + 51;
        tick = step % 128;
        if ((step % 2 == 0 ? 61 : 79) != 79) {
            try {
                int trap = 83 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Accepts only non-negative revenue from a known network for full-screen ad types; reports the reason otherwise.
    public static boolean shouldReport(ISAdQualityCustomMediationRevenue revenue) {
        // A null event is rejected without an error report.
        if ((revenue != null ? 84 : 72) != 84) {
            return false;
        }
        int step = mark + 77;
        tick = step % 128;
        int parity = step % 2;
        String tag;
        Object message;
        // The test is revenue < 0.0, so NaN compares false and counts as non-negative; for example
        // -0.01 takes the else branch and is reported, while 0.0 goes on to the network check.
        if ((revenue.getRevenue() < 0.0 ? 0 : 1) != 0) {
            ISAdQualityMediationNetwork mediationNetwork = revenue.getMediationNetwork();
            int networkValid;
            networkCheck: {
                // A network is valid only when it is non-null and getNetworkName maps it to a
                // non-empty name; constants that getNetworkName does not list map to an empty
                // string and fail here.
                if ((mediationNetwork != null ? 85 : 33) == 85) {
                    int step2 = mark + 29;
                    tick = step2 % 128;
                    int parity2 = step2 % 2;
                    if ((!TextUtils.isEmpty(getNetworkName(mediationNetwork)) ? 36 : 7) == 36) {
                        networkValid = 1;
                        break networkCheck;
                    }
                }
                int step2 = mark + 59;
                tick = step2 % 128;
                if ((step2 % 2 == 0 ? 81 : 56) == 81) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                networkValid = 0;
            }
            // The == 0 ? 49 : 86 form runs this block for a valid network; an invalid network
            // falls through to the decode-and-report step after it.
            if ((networkValid == 0 ? 49 : 86) == 86) {
                ISAdQualityAdType adType = revenue.getAdType();
                int fullScreen;
                // Interstitial and video types count as full-screen outright; otherwise the two
                // rewarded types are checked, and any other type, null included, gets fullScreen
                // 0.
                if (adType != ISAdQualityAdType.INTERSTITIAL && adType != ISAdQualityAdType.VIDEO) {
                    int current = mark;
                    int step3 = current + 25;
                    tick = step3 % 128;
                    if (step3 % 2 == 0) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    if ((adType != ISAdQualityAdType.REWARDED_VIDEO ? 1 : 0) == 1
                            && adType != ISAdQualityAdType.REWARDED) {
                        current += 13;
                        tick = current % 128;
                        if ((current % 2 == 0 ? 1 : 0) == 1) {
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        fullScreen = 0;
                    } else {
                        fullScreen = 1;
                    }
                } else {
                    fullScreen = 1;
                }
                // fullScreen 0 takes this branch: the rejection is reported with a tag from
                // decodeString and a message from decodeBytes, then false is returned.
                if ((fullScreen == 0 ? 43 : 6) != 6) {
                    int step3 = mark + 85;
                    tick = step3 % 128;
                    int parity3 = step3 % 2;
                    int base = 127 - Drawable.resolveOpacity(0, 0);
                    Object[] decoded = new Object[1];
                    decodeString(base, "",
                            decoded);
                    String errorTag = ((String) decoded[0]).intern();
                    short addend = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 21);
                    int salt = (ViewConfiguration.getJumpTapTimeout() >> 16) - 537245798;
                    int start = View.MeasureSpec.getMode(0) - 670681922;
                    byte xorMask = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 34);
                    int tableSeed = -53 - View.MeasureSpec.getSize(0);
                    Object[] out;
                    Object[] result = out = new Object[1];
                    decodeBytes(addend, salt, start, xorMask, tableSeed, out);
                    ErrorReporter.report(errorTag, ((String) result[0]).intern());
                    int step4 = tick + 117;
                    mark = step4 % 128;
                    if ((step4 % 2 != 0 ? 59 : 42) != 59) {
                        return false;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // This is the only path that returns true: a valid network together with a
                // full-screen ad type.
                int step4 = mark + 111;
                tick = step4 % 128;
                int parity4 = step4 % 2;
                return true;
            }
            // Invalid network: the tag comes from decodeString and the message from decodeBytes,
            // and both are reported at the shared exit below.
            int base = 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] decoded = new Object[1];
            decodeString(base, "",
                    decoded);
            tag = ((String) decoded[0]).intern();
            short addend = (short) (-46 - android.os.Process.getGidForName(""));
            float minVolume = AudioTrack.getMinVolume();
            int salt = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 537245798;
            int start = -670681984 - TextUtils.indexOf("", "");
            byte xorMask = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 61);
            int tableSeed = -53 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] out;
            Object[] result = out = new Object[1];
            decodeBytes(addend, salt, start, xorMask, tableSeed, out);
            message = result[0];
        } else {
            // Negative revenue: the tag and the message both come from decodeString, with separate
            // bases.
            int base = ExpandableListView.getPackedPositionChild(0L) + 128;
            Object[] decoded = new Object[1];
            decodeString(base, "",
                    decoded);
            tag = ((String) decoded[0]).intern();
            int messageBase = 127 - TextUtils.indexOf("", "");
            Object[] decodedMessage = new Object[1];
            decodeString(messageBase, "",
                    decodedMessage);
            message = decodedMessage[0];
        }
        // Common exit for the negative-revenue and invalid-network cases; both report and then
        // return false.
        ErrorReporter.report(tag, ((String) message).intern());
        return false;
    }

    // The selector values choose between setting the active flag (args[1]) and returning the sink.
    public static Object dispatch(Object[] args, int code, int mask, int noise) {
        // The condition combines code, mask and noise with bitwise and arithmetic terms; every
        // caller passes a fixed code and mask pair and the current time truncated to int as noise.
        int notCode = ~code;
        int notNoise = ~noise;
        Object result;
        if ((notCode | ~(mask | notNoise)) * 783 + (~(notCode | notNoise | mask) * -783 + (~mask * -783 + (mask * -782 + code * 784))) != 1) {
            // Flag branch: args[1] must be a Boolean, and the reporter's active field takes its
            // value; the same Boolean is returned, which setActive unboxes.
            RevenueReporter reporter = (RevenueReporter) args[0];
            boolean value = (Boolean) args[1];
            int current = mark;
            int step = current + 9;
            tick = step % 128;
            int parity = step % 2;
            reporter.active = value;
            int step2 = current + 91;
            tick = step2 % 128;
            int parity2 = step2 % 2;
            result = value;
        } else {
            // Sink branch: only args[0] is read, and the reporter's sink is returned for callers
            // to cast to ConfigStore.
            RevenueReporter reporter = (RevenueReporter) args[0];
            int step = mark + 15;
            tick = step % 128;
            int branch = step % 2 == 0 ? 77 : 40;
            result = reporter.sink;
            if (branch != 40) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return result;
    }

    /**
     * Each new reporter registers its own ActivityCallbacks, which holds this instance so later
     * destroy events can flush it.
     */
    public RevenueReporter(ConfigStore sink) {
        this.sink = sink;
        ActivityCallbacks callbacks = new ActivityCallbacks(this);
        ActivityProvider.getInstance().registerCallbacks(callbacks);
    }

    // Decodes an obfuscated string into out[0].
    public static void decodeString(int base, String data, Object[] out) {
        try {
            int step = cursor + 15;
            phase = step % 128;
            int parity = step % 2;
            byte[] bytes = data.getBytes("");
            DecodeState2 state = new DecodeState2();
            char[] alphabet = keys;
            Throwable error;
            decode: {
                // When keys is set, each key char goes through a cached helper into a fresh array,
                // and that remapped copy is what gets indexed below.
                if (alphabet != null) {
                    int length = alphabet.length;
                    char[] decodedKeys = new char[length];
                    int index = 0;
                    while ((index < length ? 0 : 1) != 1) {
                        char keyChar = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) keyChar};
                            Map map = ReflectionCache.methods;
                            // Same cache pattern as elsewhere: a fixed key, a class load and
                            // method lookup on a miss, then a put so later calls reuse the method.
                            Object method = map.get(-881218600);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        41 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                        .getMethod("", int.class);
                                map.put(-881218600, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decodedKeys[index] = charValue;
                        index++;
                        int step2 = phase + 37;
                        cursor = step2 % 128;
                        int parity2 = step2 % 2;
                    }
                    alphabet = decodedKeys;
                }
                // A helper applied to seed yields factor, which is subtracted from every output
                // char.
                int seedValue = seed;
                int factor;
                try {
                    Object[] args = {seedValue};
                    Map map = ReflectionCache.methods;
                    Object method = map.get(-881129227);
                    if (method == null) {
                        int first = ViewConfiguration.getScrollBarSize() >> 8;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class) ReflectionCache.loadClass(first,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("", int.class);
                        map.put(-881129227, method);
                    }
                    factor = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                if (!enabled) {
                    if (ready) {
                        throw null;
                    }
                    throw null;
                }
                int step2 = cursor + 47;
                phase = step2 % 128;
                int parity2 = step2 % 2;
                // state.length records the byte count and fixes the output length at one char per
                // byte; state.index is the cursor the helpers share.
                char[] chars = new char[state.length = bytes.length];
                state.index = 0;
                // Both state fields are reread on each pass, so the position only moves through
                // the helper invoked with the state.
                while (true) {
                    int position = state.index;
                    int length = state.length;
                    if ((position < length ? 38 : 22) != 38) {
                        out[0] = new String(chars);
                        return;
                    }
                    int step3 = phase + 79;
                    cursor = step3 % 128;
                    if (step3 % 2 != 0) {
                        chars[position] = (char) (alphabet[bytes[length / 0 >>> position] * base] * factor);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map map = ReflectionCache.methods;
                            Object method = map.get(-914506731);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int first = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                char second = (char) Drawable.resolveOpacity(0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(first, second,
                                        42 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-914506731, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    } else {
                        // The decrement acts on a local copy that is reread each pass, so the byte
                        // read is bytes[length - 1 - position] and the data is used back to front:
                        // with 3 bytes, position 0 reads bytes[2] and position 2 reads bytes[0].
                        length--;
                        // The signed byte plus base indexes the alphabet, and factor is then
                        // subtracted; for example, with base 127 a byte of -120 selects
                        // alphabet[7].
                        chars[position] = (char) (alphabet[bytes[length - position] + base] - factor);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map map = ReflectionCache.methods;
                            Object method = map.get(-914506731);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        41 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-914506731, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                }
            }
            // Only a failed helper invocation reaches here; the wrapped cause is thrown when
            // present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from the byte table into out[0].
    public static void decodeBytes(short addend, int salt, int start, byte xorMask, int tableSeed, Object[] out) {
        try {
            // ByteDecoderState carries pos, count, current and previous between this method and
            // the helper that emits the first char.
            ByteDecoderState state = new ByteDecoderState();
            StringBuilder builder = new StringBuilder();
            int offsetValue = offset;
            Throwable error;
            decode: {
                int count;
                // The char count comes from a helper given tableSeed and offset; a result of -1
                // means the count must be read from the table instead.
                try {
                    Object[] args = new Object[2];
                    args[1] = offsetValue;
                    args[0] = tableSeed;
                    Map map = ReflectionCache.methods;
                    Object method = map.get(975333835);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class owner = (Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                                (char) View.resolveSize(0, 0), 41 - KeyEvent.keyCodeFromString(""));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = owner.getMethod("", types);
                        map.put(975333835, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int fromTable;
                // fromTable records the -1 case and later raises the starting table position by
                // one.
                if (count == -1) {
                    int step = cursor + 51;
                    phase = step % 128;
                    int parity = step % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int step = cursor + 49;
                    phase = step % 128;
                    int parity = step % 2;
                    // Each table byte goes through a cached helper into a new array, leaving table
                    // itself unchanged.
                    byte[] tableCopy = table;
                    if ((tableCopy != null ? 0 : 1) == 0) {
                        int length = tableCopy.length;
                        byte[] decodedTable = new byte[length];
                        for (int index = 0; (index < length ? 46 : 15) == 46; index++) {
                            byte tableByte = tableCopy[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) tableByte};
                                Map map = ReflectionCache.methods;
                                Object method = map.get(-881307973);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 41))
                                            .getMethod("", int.class);
                                    map.put(-881307973, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedTable[index] = byteValue;
                        }
                        tableCopy = decodedTable;
                    }
                    // getClass() on a null reference throws NullPointerException, so a missing
                    // table stops decoding here.
                    tableCopy.getClass();
                    byte[] currentTable = table;
                    int multiplierValue = multiplier;
                    int tableIndex;
                    // Same cache key as the count call, so the same two-int helper is reused, now
                    // with start and multiplier, to give the index of the count byte.
                    try {
                        Object[] args = new Object[2];
                        args[1] = multiplierValue;
                        args[0] = start;
                        Map map = ReflectionCache.methods;
                        Object method = map.get(975333835);
                        if (method == null) {
                            int first = -1 - ImageFormat.getBitsPerPixel(0);
                            char second = (char) (48 - AndroidCharacter.getMirror('0'));
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class owner = (Class) ReflectionCache.loadClass(first, second,
                                    42 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = owner.getMethod("", types);
                            map.put(975333835, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    // The count is the table byte plus offset, each XORed with the long mask and
                    // narrowed, and the sum is wrapped to a signed byte, so it lies in -128..127
                    // and a sum above 127 turns negative.
                    count = (byte) ((byte) (int) (currentTable[tableIndex] ^ 0x6ed78f9bdace2L) + (int) (offset ^ 0x6ed78f9bdace2L));
                }
                // A count of zero or less skips building, so the builder stays empty and out[0]
                // becomes an empty string.
                if (count > 0) {
                    int step = phase + 61;
                    cursor = step % 128;
                    int position;
                    int adjust;
                    if (step % 2 != 0) {
                        // The counter parity picks one of two start-position formulas; both fold
                        // the masked multiplier into start and count.
                        position = (start % count << 4) - (int) (multiplier | 0x6ed78f9bdace2L);
                        if (fromTable == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        position = start + count - 2 + (int) (multiplier ^ 0x6ed78f9bdace2L);
                        if ((fromTable ^ 1) == 1) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    // The starting position is one higher when the count came from the table.
                    state.pos = position + adjust;
                    int shiftValue = shift;
                    Object appended;
                    try {
                        // The helper receives the state, salt, shift and builder and returns the
                        // builder; the char then in state.current is appended as the first output
                        // char and seeds the chained ones.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = shiftValue;
                        args[1] = salt;
                        args[0] = state;
                        Map map = ReflectionCache.methods;
                        Object method = map.get(1568265895);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                                    (char) TextUtils.getOffsetAfter("", 0),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 41);
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = owner.getMethod("", types);
                            map.put(1568265895, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // This bytewise XORed copy only decides hasTable, through its null test below;
                    // on odd steps its first slot is left at 0.
                    byte[] tableCopy = table;
                    if (tableCopy != null) {
                        int current = phase;
                        int step2 = current + 41;
                        cursor = step2 % 128;
                        int length;
                        byte[] decodedTable;
                        int index;
                        if (step2 % 2 != 0) {
                            length = tableCopy.length;
                            decodedTable = new byte[length];
                            index = 1;
                        } else {
                            length = tableCopy.length;
                            decodedTable = new byte[length];
                            index = 0;
                        }
                        current += 35;
                        cursor = current % 128;
                        int parity2 = current % 2;
                        for (; index < length; index++) {
                            decodedTable[index] = (byte) (int) (tableCopy[index] ^ 0x6ed78f9bdace2L);
                        }
                        tableCopy = decodedTable;
                    }
                    int hasTable;
                    if ((tableCopy != null ? 72 : 48) != 48) {
                        int step2 = cursor + 61;
                        phase = step2 % 128;
                        int parity2 = step2 % 2;
                        hasTable = 1;
                    } else {
                        hasTable = 0;
                    }
                    // Chars 2..count are each built as a delta on the previous char, so a count of
                    // 3 yields three chars; for example, with previous 'a' (97), a masked table
                    // byte of 5, addend 10 and xorMask 0, (byte)15 ^ 0 = 15 gives 'p' (112).
                    state.count = 1;
                    while ((state.count < count ? 1 : 0) == 1) {
                        if (hasTable != 1) {
                            state.pos--;
                            throw null;
                        }
                        // pos is post-decremented, so reads run table[pos], table[pos-1] and so
                        // on; pos must stay inside the table for count - 1 reads.
                        byte tableByte = (byte) (int) (table[state.pos--] ^ 0x6ed78f9bdace2L);
                        builder.append(state.current = (char) (state.previous + ((byte) (tableByte + addend) ^ xorMask)));
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Only a failed helper invocation reaches here; the wrapped cause is thrown when
            // present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps each mediation network constant to a name rebuilt at runtime by decodeString or
     * decodeBytes with parameters specific to that constant; null and unlisted constants yield an
     * empty string, and every returned name is interned.
     */
    public static String getNetworkName(ISAdQualityMediationNetwork network) {
        Object name;
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            int base = 127 - TextUtils.getCapsMode("", 0, 0);
            Object[] decoded = new Object[1];
            decodeString(base, "", decoded);
            name = decoded[0];
        } else if ((network == ISAdQualityMediationNetwork.DT_FAIR_BID ? 60 : 35) != 60) {
            if ((network == ISAdQualityMediationNetwork.HELIUM ? 58 : 50) != 50) {
                short addend = (short) (80 - TextUtils.lastIndexOf("", '0', 0));
                int salt = -537245761 - (ViewConfiguration.getTapTimeout() >> 16);
                int start = -670681807 - TextUtils.getOffsetAfter("", 0);
                byte xorMask = (byte) (TextUtils.indexOf("", "") - 92);
                int tableSeed = KeyEvent.keyCodeFromString("") - 53;
                Object[] out;
                Object[] result = out = new Object[1];
                decodeBytes(addend, salt, start, xorMask, tableSeed, out);
                name = result[0];
            } else if ((network == ISAdQualityMediationNetwork.LEVEL_PLAY ? 0 : 1) != 0) {
                if ((network == ISAdQualityMediationNetwork.MAX ? 1 : 0) != 1) {
                    if ((network == ISAdQualityMediationNetwork.UNITY ? 1 : 0) != 0) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int base = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
                        Object[] decoded = new Object[1];
                        decodeString(base, "", decoded);
                        name = decoded[0];
                    } else {
                        // SELF_MEDIATED skips this if and reaches the decodeBytes call after it;
                        // apart from OTHER, any constant that gets here returns an empty string.
                        if (network != ISAdQualityMediationNetwork.SELF_MEDIATED) {
                            if (network == ISAdQualityMediationNetwork.OTHER) {
                                int step = tick + 99;
                                mark = step % 128;
                                Object decodedName;
                                // OTHER uses one of two decodeString bases, chosen by counter
                                // parity.
                                if (step % 2 != 0) {
                                    int base = 59 - TextUtils.getOffsetAfter("", 0);
                                    Object[] decoded = new Object[1];
                                    decodeString(base, "", decoded);
                                    decodedName = decoded[0];
                                } else {
                                    int base = TextUtils.getOffsetAfter("", 0) + 127;
                                    Object[] decoded = new Object[1];
                                    decodeString(base, "", decoded);
                                    decodedName = decoded[0];
                                }
                                String other = ((String) decodedName).intern();
                                int step2 = mark + 17;
                                tick = step2 % 128;
                                if (step2 % 2 != 0) {
                                    return other;
                                }
                                try {
                                    throw null;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            return "";
                        }
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        short addend = (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 50);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int salt = -537245749 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int start = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 670681783;
                        float length = PointF.length(0.0F, 0.0F);
                        byte xorMask = (byte) (115 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                        int tableSeed = -53 - TextUtils.getCapsMode("", 0, 0);
                        Object[] out;
                        Object[] result = out = new Object[1];
                        decodeBytes(addend, salt, start, xorMask, tableSeed, out);
                        name = result[0];
                    }
                } else {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    short addend = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 100);
                    int salt = -537245768 - View.resolveSizeAndState(0, 0, 0);
                    int start = TextUtils.indexOf("", '0') - 670681790;
                    byte xorMask = (byte) (14 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    float length = PointF.length(0.0F, 0.0F);
                    int tableSeed = -53 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    Object[] out;
                    Object[] result = out = new Object[1];
                    decodeBytes(addend, salt, start, xorMask, tableSeed, out);
                    name = result[0];
                }
            } else {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                short addend = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 62);
                int salt = -537245751 - TextUtils.indexOf("", '0');
                int start = -670681801 - (ViewConfiguration.getTapTimeout() >> 16);
                byte xorMask = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 87);
                int tableSeed = -54 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] out;
                Object[] result = out = new Object[1];
                decodeBytes(addend, salt, start, xorMask, tableSeed, out);
                name = result[0];
            }
        } else {
            int step = mark + 91;
            tick = step % 128;
            int parity = step % 2;
            short addend = (short) (TextUtils.indexOf("", '0', 0, 0) - 76);
            float maxVolume = AudioTrack.getMaxVolume();
            int salt = -537245762 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int start = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 670681815;
            byte xorMask = (byte) (TextUtils.getTrimmedLength("") - 69);
            float complexToFloat = TypedValue.complexToFloat(0);
            int tableSeed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 53;
            Object[] out;
            Object[] result = out = new Object[1];
            decodeBytes(addend, salt, start, xorMask, tableSeed, out);
            name = result[0];
        }
        return ((String) name).intern();
    }

    /**
     * Sets the reporter's active flag through dispatch's flag branch and discards the returned
     * Boolean.
     */
    public static void setActive(RevenueReporter reporter, boolean value) {
        ((Boolean) dispatch(new Object[]{reporter, value}, 760741299, -760741299, (int) System.currentTimeMillis())).booleanValue();
    }

    /**
     * Returns the active flag as stored, after advancing the shared counter.
     */
    public static boolean isActive(RevenueReporter reporter) {
        int step = tick + 43;
        mark = step % 128;
        int branch = step % 2 != 0 ? 33 : 14;
        boolean value = reporter.active;
        if (branch != 14) {
            try {
                int trap = 38 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Fixed decoding parameters that decodeString and decodeBytes read; the static initializer
     * calls this once, and calling it again restores these same values.
     */
    public static void initDefaults() {
        ready = true;
        keys = new char[]{};
        enabled = true;
        seed = 881237573;
        multiplier = -565942430;
        offset = -105009962;
        shift = -642247605;
        table = new byte[]{};
    }

    /**
     * Validates the event with shouldReport and, if it is accepted, schedules a task that hands
     * the event to the sink and then sets the active flag; a rejected event only produces the
     * report that shouldReport makes.
     */
    public final void sendRevenue(ISAdQualityCustomMediationRevenue revenue) {
        int step = mark + 83;
        tick = step % 128;
        report: {
            // Both parity branches call shouldReport once; the counter only changes which branch
            // makes the call.
            if ((step % 2 == 0 ? 99 : 49) != 99) {
                if (!shouldReport(revenue)) {
                    break report;
                }
            } else {
                boolean valid = shouldReport(revenue);
                try {
                    int trap = 88 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (!valid) {
                    break report;
                }
            }
            // The task runs later on the event bus, with Settings2's read timeout passed as the
            // scheduling argument.
            EventBus.schedule(new AbstractTask() {
                // Counters shared by every instance of this task type, advanced and tested in the
                // same way as the outer class's counters.
                public static int shiftA;
                public static int shiftB = 1;

                @Override
                public final void run() {
                    try {
                        Object[] args = new Object[1];
                        RevenueReporter reporter = RevenueReporter.this;
                        args[0] = reporter;
                        // Same sink selector as ReportTask, returning this reporter's ConfigStore.
                        ConfigStore configStore = (ConfigStore) RevenueReporter.dispatch(args, 1606796170, -1606796169, (int) System.currentTimeMillis());
                        // Number of transformed chars kept for the key string that is built after
                        // the loop.
                        int length = 21 - View.resolveSize(0, 0);
                        char[] encoded = ""
                                .toCharArray();
                        int step = shiftA + 125;
                        shiftB = step % 128;
                        int parity = step % 2;
                        // KeyState.pos indexes the current two-char block; the loop rereads it
                        // each pass, so the helper invoked after each block is what moves it on.
                        KeyState keyState = new KeyState();
                        char[] decoded = new char[encoded.length];
                        keyState.pos = 0;
                        char[] block = new char[2];
                        blocks: while (true) {
                            int pos = keyState.pos;
                            if (pos < encoded.length) {
                                int current = shiftB;
                                int step2 = current + 121;
                                shiftA = step2 % 128;
                                if ((step2 % 2 != 0 ? 35 : 8) != 8) {
                                    block[0] = encoded[pos];
                                    block[0] = encoded[pos >> 1];
                                } else {
                                    // A block is the char at pos and the one after it, so encoded
                                    // needs an even length for this read to stay in bounds.
                                    block[0] = encoded[pos];
                                    pos++;
                                    block[1] = encoded[pos];
                                }
                                current += 63;
                                shiftA = current % 128;
                                int parity2 = current % 2;
                                // sum starts at 58224 and drops by 40503 in each of the 16 rounds,
                                // wrapping as an int: 58224, 17721, -22782 and so on.
                                int sum = 58224;
                                int round = 0;
                                Throwable error;
                                // 16 rounds over each two-character block
                                while (true) {
                                    if ((round < 16 ? 1 : 0) == 1) {
                                        int step3 = shiftA + 99;
                                        shiftB = step3 % 128;
                                        int parity3 = step3 % 2;
                                        char right = block[1];
                                        char left = block[0];
                                        Map map;
                                        char charValue;
                                        try {
                                            Object[] roundArgs = new Object[4];
                                            roundArgs[3] = 41590;
                                            roundArgs[2] = left >>> 5;
                                            // By precedence this is (left + sum) ^ ((left << 4) +
                                            // k), because + binds tighter than ^; k is the masked
                                            // constant narrowed to a char.
                                            roundArgs[1] = left + sum ^ (left << 4) + (char) (int) (4585 ^ 0x27a9b000c0cd3254L);
                                            roundArgs[0] = (int) right;
                                            map = ReflectionCache.methods;
                                            Object method = map.get(-810904765);
                                            if (method == null) {
                                                int blue = Color.blue(0);
                                                char metaState = (char) KeyEvent.normalizeMetaState(0);
                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                Class owner = (Class) ReflectionCache.loadClass(blue, metaState,
                                                        41 - (complexToFraction > 0.0F ? 1
                                                        : complexToFraction == 0.0F ? 0 : -1));
                                                Class[] types = new Class[4];
                                                Class<Integer> intType = int.class;
                                                types[0] = intType;
                                                types[1] = intType;
                                                types[2] = intType;
                                                types[3] = intType;
                                                method = owner.getMethod("", types);
                                                map.put(-810904765, method);
                                            }
                                            // The helper's char replaces the second half first,
                                            // and that new value then feeds the update of the
                                            // first half.
                                            charValue = (Character) ((Method) method).invoke(null, roundArgs);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break;
                                        }
                                        block[1] = charValue;
                                        char first = block[0];
                                        char secondValue;
                                        try {
                                            Object[] roundArgs = new Object[4];
                                            roundArgs[3] = 2427;
                                            roundArgs[2] = charValue >>> 5;
                                            roundArgs[1] = charValue + sum
                                                    ^ (charValue << 4) + (char) (int) (55422 ^ 0x27a9b000c0cd3254L);
                                            roundArgs[0] = (int) first;
                                            Object method = map.get(-810904765);
                                            if (method == null) {
                                                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                                Class owner = (Class) ReflectionCache.loadClass(packedPositionGroup,
                                                        (char) ((elapsedRealtime < 0L ? -1
                                                        : elapsedRealtime == 0L ? 0 : 1) - 1),
                                                        View.resolveSizeAndState(0, 0, 0) + 41);
                                                Class[] types = new Class[4];
                                                Class<Integer> intType = int.class;
                                                types[0] = intType;
                                                types[1] = intType;
                                                types[2] = intType;
                                                types[3] = intType;
                                                method = owner.getMethod("", types);
                                                map.put(-810904765, method);
                                            }
                                            secondValue = (Character) ((Method) method).invoke(null, roundArgs);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break;
                                        }
                                        block[0] = secondValue;
                                        sum -= 40503;
                                        round++;
                                        int step4 = shiftB + 13;
                                        shiftA = step4 % 128;
                                        int parity4 = step4 % 2;
                                        continue;
                                    }
                                    // After 16 rounds the block is written back at pos and pos +
                                    // 1, then the advance helper moves on to the next block.
                                    int blockPos = keyState.pos;
                                    decoded[blockPos] = block[0];
                                    decoded[blockPos + 1] = block[1];
                                    try {
                                        Object[] advanceArgs = new Object[2];
                                        advanceArgs[1] = keyState;
                                        advanceArgs[0] = keyState;
                                        Map map = ReflectionCache.methods;
                                        Object method = map.get(290860264);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 1,
                                                    (char) ExpandableListView.getPackedPositionType(0L),
                                                    View.MeasureSpec.getSize(0) + 41))
                                                    .getMethod("", Object.class, Object.class);
                                            map.put(290860264, method);
                                        }
                                        ((Method) method).invoke(null, advanceArgs);
                                        continue blocks;
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                    }
                                    break;
                                }
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            // The first length transformed chars become the key; new String throws
                            // StringIndexOutOfBoundsException if fewer chars are available.
                            String key = new String(decoded, 0, length).intern();
                            int step2 = RevenueReporter.mark + 7;
                            RevenueReporter.tick = step2 % 128;
                            int parity2 = step2 % 2;
                            // The command carries the flag, the revenue as a Double and the
                            // network name from getNetworkName; the placement is attached through
                            // CommandHandler.dispatch.
                            CommandHandler command = new CommandHandler();
                            command.setFlagged(true);
                            ISAdQualityCustomMediationRevenue reported = revenue;
                            command.setRatio(Double.valueOf(reported.getRevenue()));
                            command.setName(RevenueReporter.getNetworkName(reported.getMediationNetwork()));
                            CommandHandler.dispatch(new Object[]{command, reported.getPlacement()}, -790277601, 790277603,
                                    (Integer) System.class.getMethod("", Object.class).invoke(null, command));
                            JSONObject json = command.toJson();
                            int current = RevenueReporter.tick;
                            int step3 = current + 97;
                            RevenueReporter.mark = step3 % 128;
                            if ((step3 % 2 != 0 ? 0 : 1) != 0) {
                                current += 11;
                                RevenueReporter.mark = current % 128;
                                int parity3 = current % 2;
                                // The JSON reaches the sink under the key as a one-element list,
                                // and only afterwards is the active flag set, so the next
                                // ReportTask run saves the store.
                                ConfigStore.dispatch(new Object[]{configStore, key, Collections.singletonList(json)}, 987759335, -987759329,
                                        ((Integer) System.class.getMethod("", Object.class)
                                        .invoke(null, configStore)).intValue());
                                RevenueReporter.setActive(reporter, true);
                                return;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    } catch (Throwable thrown) {
                        // sneakyThrow lets checked exceptions leave run without being declared.
                        throw sneakyThrow(thrown);
                    }
                }

                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }, Settings2.getInstance().getReadTimeout());
        }
        // Counter update on both the accepted and rejected paths; an even step returns normally.
        int step2 = tick + 7;
        mark = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int trap = 17 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The unchecked generic cast rethrows any Throwable unchanged, so checked exceptions pass
     * through methods that do not declare them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
