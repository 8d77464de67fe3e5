/*
 * Reads typed settings, a boolean, two integers and two string lists, from two JSON sources: the
 * settings object inherited from SettingsHolder and the json field of the attached ConfigStorage.
 * Each getter builds its lookup key by decoding into a one-element Object array, interns the
 * result, and falls back to a fixed default (true, 2 or 7) when the key is absent. The static int
 * counters are stepped modulo 128 on every call, and the parity of a stepped value selects the
 * branch in several methods. Checked exceptions raised by the reflective calls leave through
 * rethrow without being wrapped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SettingsAccessor extends SettingsHolder {
    /**
     * Four shared counters, each reassigned only as a value modulo 128, so they stay in 0..127;
     * the getters and decodeString step them and branch on the parity of the stepped value.
     */
    public static int KeyAuthKeySeparatorKey = 0;
    public static int KeyAuthKeySeparatorKeySeparatorOffsetX = 1;
    public static int KeyCheckX = 1;
    public static int KeyCheckXEncode = 0;

    /**
     * Reads from the inherited settings object, which is null until setSettings has run, so
     * setSettings must be called before this getter.
     */
    public final boolean isEnabled() {
        int step = KeyAuthKeySeparatorKeySeparatorOffsetX + 109;
        KeyAuthKeySeparatorKey = step % 128;
        int parity = step % 2;
        JSONObject settings = getSettings();
        // myPid() >> 22 is 0 for any pid below 4194304, so the decoded key length is 4.
        int length = 4 - (android.os.Process.myPid() >> 22);
        Object[] objArr = new Object[1];
        decodeString("", length, objArr);
        // optBoolean returns true when the key is missing or cannot be read as a boolean.
        boolean optBoolean = settings.optBoolean(((String) objArr[0]).intern(), true);
        step = KeyAuthKeySeparatorKey + 47;
        KeyAuthKeySeparatorKeySeparatorOffsetX = step % 128;
        parity = step % 2;
        return optBoolean;
    }

    public final boolean isAllowed() {
        try {
            // Packs this instance into an Object array and passes its identity hash, fetched
            // reflectively, to readBooleanSetting, then unboxes the Boolean that method returns.
            return (Boolean) readBooleanSetting(new Object[]{this}, -913855197, 913855197,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
        } catch (Throwable undeclared) {
            // Lets checked exceptions from the reflective call escape a method that declares none.
            throw rethrow(undeclared);
        }
    }

    public final List<String> loadList() {
        try {
            int step = KeyAuthKeySeparatorKeySeparatorOffsetX + 65;
            KeyAuthKeySeparatorKey = step % 128;
            // The parity of the stepped counter selects the branch; the even case returns the list
            // that ConfigStorage.dispatch builds from the current data source.
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                ConfigStorage dataSource = getDataSource();
                return (List) ConfigStorage.dispatch(new Object[]{dataSource}, 1491293728, -1491293728,
                        (Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, dataSource));
            }
            ConfigStorage dataSource = getDataSource();
            List list = (List) ConfigStorage.dispatch(new Object[]{dataSource}, 1491293728, -1491293728,
                    (Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, dataSource));
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final int getTimeoutSeconds() {
        int step = KeyAuthKeySeparatorKey + 5;
        KeyAuthKeySeparatorKeySeparatorOffsetX = step % 128;
        int parity = step % 2;
        ConfigStorage dataSource = getDataSource();
        step = ConfigStorage.KeyCheckXEncode + 67;
        ConfigStorage.KeyCheckX = step % 128;
        parity = step % 2;
        // Unlike isEnabled, this reads the data source's json, so it needs the ConfigStorage
        // passed to the constructor rather than setSettings.
        JSONObject jSONObject = dataSource.json;
        // Tap timeout and scroll bar size are both small values, so the shifts give 0 and the
        // decode arguments come out as key 8792, length 4 and offset 71 (resolveOpacity(0, 0)
        // returns 0).
        char key = (char) (8792 - (ViewConfiguration.getTapTimeout() >> 16));
        int length = 4 - (ViewConfiguration.getScrollBarSize() >> 8);
        int offset = Drawable.resolveOpacity(0, 0) + 71;
        Object[] objArr = new Object[1];
        ConfigStorage.decodeString(key, length, offset, objArr);
        // optInt yields 2 when the key is absent and also coerces numeric strings, so "5" reads as
        // 5.
        int optInt = jSONObject.optInt(((String) objArr[0]).intern(), 2);
        step = ConfigStorage.KeyCheckXEncode + 77;
        ConfigStorage.KeyCheckX = step % 128;
        parity = step % 2;
        step = KeyAuthKeySeparatorKeySeparatorOffsetX + 111;
        KeyAuthKeySeparatorKey = step % 128;
        parity = step % 2;
        return optInt;
    }

    public final List<String> getStringList() {
        int step = KeyAuthKeySeparatorKeySeparatorOffsetX + 19;
        KeyAuthKeySeparatorKey = step % 128;
        int parity = step % 2;
        ConfigStorage dataSource = getDataSource();
        step = ConfigStorage.KeyCheckXEncode + 97;
        ConfigStorage.KeyCheckX = step % 128;
        // The marker depends only on the counter's parity, 6 for odd and 85 for even.
        int marker = step % 2 != 0 ? 6 : 85;
        ArrayList keyList = dataSource.keyList;
        JSONObject json = dataSource.json;
        Object key;
        // Both branches make the same decodeIntString call, so the counter's parity does not
        // change the key.
        if (marker != 85) {
            int[] mask = {};
            Object[] objArr = new Object[1];
            ConfigStorage.decodeIntString("", false, mask, objArr);
            key = objArr[0];
        } else {
            int[] mask = {};
            Object[] objArr = new Object[1];
            ConfigStorage.decodeIntString("", false, mask, objArr);
            key = objArr[0];
        }
        // JsonListParser turns the value under the decoded key in the data source's json into the
        // list, also receiving the data source's keyList.
        List<String> parseList = JsonListParser.parseList(json, ((String) key).intern(), keyList);
        step = ConfigStorage.KeyCheckXEncode + 37;
        ConfigStorage.KeyCheckX = step % 128;
        parity = step % 2;
        step = KeyAuthKeySeparatorKey + 79;
        KeyAuthKeySeparatorKeySeparatorOffsetX = step % 128;
        parity = step % 2;
        return parseList;
    }

    public final int getRetryCount() {
        int step = KeyAuthKeySeparatorKeySeparatorOffsetX + 119;
        KeyAuthKeySeparatorKey = step % 128;
        int parity = step % 2;
        ConfigStorage dataSource = getDataSource();
        step = ConfigStorage.KeyCheckX + 15;
        ConfigStorage.KeyCheckXEncode = step % 128;
        parity = step % 2;
        JSONObject jSONObject = dataSource.json;
        // lastIndexOf on an empty string returns -1, so key is 0; a positive zoom timeout gives
        // length 5 - 1 = 4, and a positive uptime gives offset 1 + 66 = 67.
        char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length = 5 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 66;
        Object[] objArr = new Object[1];
        ConfigStorage.decodeString(key, length, offset, objArr);
        // Returns 7 when the key is missing.
        int optInt = jSONObject.optInt(((String) objArr[0]).intern(), 7);
        step = ConfigStorage.KeyCheckXEncode + 23;
        ConfigStorage.KeyCheckX = step % 128;
        // Only an even stepped value, which selects 99, reaches the normal return.
        if ((step % 2 != 0 ? 62 : 99) == 99) {
            step = KeyAuthKeySeparatorKeySeparatorOffsetX + 47;
            KeyAuthKeySeparatorKey = step % 128;
            parity = step % 2;
            return optInt;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Only the data source is set here; the inherited settings stay null until setSettings is
     * called.
     */
    public SettingsAccessor(ConfigStorage dataSource) {
        setDataSource(dataSource);
    }

    // Decodes an obfuscated string two characters at a time over 16 mixing rounds and stores it in out[0].
    public static void decodeString(String source, int length, Object[] out) {
        try {
            int step = KeyCheckXEncode + 103;
            KeyCheckX = step % 128;
            if ((step % 2 == 0 ? 86 : 84) != 86) {
                // The source is consumed in two-character blocks, so its length must be even.
                char[] chars = source.toCharArray();
                step = KeyCheckXEncode + 43;
                KeyCheckX = step % 128;
                int parity = step % 2;
                BlockCursor cursor = new BlockCursor();
                char[] decoded = new char[chars.length];
                cursor.index = 0;
                char[] block = new char[2];
                step = KeyCheckX + 111;
                KeyCheckXEncode = step % 128;
                parity = step % 2;
                while (true) {
                    int index = cursor.index;
                    if ((index < chars.length ? 1 : 0) != 1) {
                        // Only the first length characters of the decoded buffer go into out[0].
                        out[0] = new String(decoded, 0, length);
                        return;
                    }
                    block[0] = chars[index];
                    index++;
                    block[1] = chars[index];
                    // sum starts at 58224 and drops by 40503 each round, ending at 58224 - 16 ×
                    // 40503 = -589824 after 16 rounds.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        Throwable error;
                        failed:
                        {
                            if ((round < 16 ? 1 : 0) != 0) {
                                char right = block[1];
                                char left = block[0];
                                Map map;
                                char mixedRight;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = 18667;
                                    args[2] = left >>> 5;
                                    // The right half is mixed with a value built from the left
                                    // half, the running sum and a fixed constant, plus the left
                                    // half shifted right by 5.
                                    args[1] = left + sum ^ (left << 4) + (char) (int) (2674 ^ 0x27a9b000c0cd3254L);
                                    args[0] = (int) right;
                                    // The reflected Method is cached in the shared ReflectionCache
                                    // map under a fixed int key and is loaded only on first use.
                                    map = ReflectionCache.methods;
                                    Object method = map.get(-810904765);
                                    if (method == null) {
                                        // The priority of thread 0 lies in -20..19, so adding 20
                                        // and shifting by 6 gives 0; a touch slop under 256 shifts
                                        // to 0, and makeMeasureSpec(0, 0) is 0, giving class
                                        // arguments 0, 0 and 41.
                                        Class owner = (Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                                (char) (ViewConfiguration.getTouchSlop() >> 8),
                                                View.MeasureSpec.makeMeasureSpec(0, 0) + 41);
                                        Class[] types = new Class[4];
                                        Class<Integer> intType = int.class;
                                        types[0] = intType;
                                        types[1] = intType;
                                        types[2] = intType;
                                        types[3] = intType;
                                        method = owner.getMethod("", types);
                                        map.put(-810904765, method);
                                    }
                                    mixedRight = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                // The right half is updated before the left half is mixed, so each
                                // round's left step uses the new right value.
                                block[1] = mixedRight;
                                char currentLeft = block[0];
                                char mixedLeft;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = 31623;
                                    args[2] = mixedRight >>> 5;
                                    args[1] = mixedRight + sum
                                            ^ (mixedRight << 4) + (char) (int) (13087 ^ 0x27a9b000c0cd3254L);
                                    args[0] = (int) currentLeft;
                                    // This lookup uses the same cache key as the right-half step,
                                    // so whichever step loads the Method first supplies both.
                                    Object method = map.get(-810904765);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0),
                                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                                41 - TextUtils.getOffsetBefore("", 0));
                                        Class[] types = new Class[4];
                                        Class<Integer> intType = int.class;
                                        types[0] = intType;
                                        types[1] = intType;
                                        types[2] = intType;
                                        types[3] = intType;
                                        method = owner.getMethod("", types);
                                        map.put(-810904765, method);
                                    }
                                    mixedLeft = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break failed;
                                }
                                block[0] = mixedLeft;
                                // The sum changes once per round, after both halves are mixed.
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // After 16 rounds the finished pair is written at the cursor's current
                            // position.
                            int position = cursor.index;
                            decoded[position] = block[0];
                            decoded[position + 1] = block[1];
                            try {
                                Object[] args = new Object[2];
                                // cursor.index changes nowhere else inside this loop, so the outer
                                // loop depends on this reflected call to move the cursor to the
                                // next block.
                                args[1] = cursor;
                                args[0] = cursor;
                                Map map = ReflectionCache.methods;
                                Object method = map.get(290860264);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 1,
                                            (char) View.combineMeasuredStates(0, 0),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 41))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(290860264, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Leaves the round loop after a successful cursor update; the
                                // outer loop then checks the new index.
                                break;
                            } catch (Throwable thrown) {
                                error = thrown;
                            }
                        }
                        // A failed reflective invoke wraps the real exception, so its cause is
                        // thrown in preference to the wrapper.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        } catch (Throwable undeclared) {
            // Passes checked throwables out of a method that declares none.
            throw rethrow(undeclared);
        }
    }

    public static Object readBooleanSetting(Object[] args, int token, int negatedToken, int identityHash) {
        // args[0] must be a SettingsAccessor, otherwise the cast throws ClassCastException.
        SettingsHolder holder = (SettingsAccessor) args[0];
        int step = KeyAuthKeySeparatorKeySeparatorOffsetX + 45;
        KeyAuthKeySeparatorKey = step % 128;
        // An odd stepped counter selects branch 0 and an even one selects branch 1.
        int branch = step % 2 != 0 ? 0 : 1;
        JSONObject settings = holder.getSettings();
        Object key;
        if (branch != 0) {
            // MeasureSpec.getMode(0) is 0, so this branch decodes with length 4 and the other with
            // 5 >> 0 = 5.
            int length = View.MeasureSpec.getMode(0) + 4;
            Object[] result = new Object[1];
            decodeString("", length, result);
            key = result[0];
        } else {
            int length = 5 >> View.MeasureSpec.getMode(0);
            Object[] result = new Object[1];
            decodeString("", length, result);
            key = result[0];
        }
        // Reads the inherited settings, which must have been set, and defaults to true when the
        // key is absent.
        return settings.optBoolean(((String) key).intern(), true);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable propagates unchanged, and callers write
        // throw rethrow(...) so the compiler treats the statement as ending there.
        throw (T) thrown;
    }
}
