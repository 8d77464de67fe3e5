/*
 * Implements a comparison guard: isSatisfied returns true for a zero or negative comparison value
 * and false for a positive one. getOperator builds its operator text from working copies of a key
 * array and a table array, adjusting one entry of each. For every encoded char it calls four
 * helpers, loaded by DynamicLoader and cached in methodCache, that yield indices and rewrite table
 * and key, then XORs the output char. The static branchState and branchSeed counters shift on each
 * call and choose between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

public final class StringResolver extends AbstractGuard {
    public static int branchState;
    public static int branchSeed = 1;

    // Decodes the operator symbol at runtime; helper steps are resolved reflectively and cached.
    @Override
    public final String getOperator() {
        try {
            int step = StringResolver.branchSeed + 59;
            branchState = step % 128;
            int parity = step % 2;
            // firstKey is XORed into key[0] below; axisFromString("") contributes to its value.
            char firstKey = (char) (MotionEvent.axisFromString("") + 13616);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // keyAdjust is 1 minus the sign of elapsedRealtime, so it is 0 when the clock reads
            // positive; it is added to table[2].
            int keyAdjust = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            char[] keySource = (char[]) "\uf355\ue4f1\u2f86\ue935".toCharArray();
            char[] encoded = "\u8ebb\ucc50".toCharArray();
            char[] tableSource = "\u63ca\u38f6\u4e0b\u9764".toCharArray();
            DecodeState2 state = new DecodeState2();
            int keyLength = keySource.length;
            char[] key = new char[keyLength];
            int tableLength = tableSource.length;
            char[] table = new char[tableLength];
            // The loop mutates these copies of the key and table arrays.
            System.arraycopy(keySource, 0, key, 0, keyLength);
            System.arraycopy(tableSource, 0, table, 0, tableLength);
            key[0] = (char) (firstKey ^ key[0]);
            table[2] += (char) keyAdjust;
            int resultLength = encoded.length;
            char[] result = new char[resultLength];
            state.position = 0;
            // One output char is produced per encoded char, tracked by state.position.
            while ((state.position < resultLength ? 1 : 0) != 0) {
                Throwable error;
                decode: {
                    Map cache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        cache = DynamicLoader.methodCache;
                        Object method = cache.get(-2099713118);
                        if (method == null) {
                            method = ((Class) DynamicLoader.loadClass(KeyEvent.getDeadChar(0, 0), (char) View.MeasureSpec.getMode(0),
                                    40 - TextUtils.lastIndexOf("", '0'))).getMethod("q", Object.class);
                            cache.put(-2099713118, method);
                        }
                        // Helper q yields firstIndex, the table index used below; helper r then
                        // yields secondIndex, used to index both key and table.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args1 = {state};
                        Object method1 = cache.get(-1888362205);
                        if (method1 == null) {
                            method1 = ((Class) DynamicLoader.loadClass(View.combineMeasuredStates(0, 0),
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 41)).getMethod("r", Object.class);
                            cache.put(-1888362205, method1);
                        }
                        secondIndex = (Integer) ((Method) method1).invoke(null, args1);
                    } catch (Throwable caught) {
                        error = caught;
                        break decode;
                    }
                    // mixed is the key char at position mod 4 times 32718, passed with state and
                    // table[firstIndex] to helper s.
                    int mixed = key[state.position % 4] * 32718;
                    char tableChar = table[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = cache.get(1613970820);
                        if (method == null) {
                            Class helperClass = (Class) DynamicLoader.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                    (char) View.resolveSize(0, 0), 41 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = helperClass.getMethod("s", parameterTypes);
                            cache.put(1613970820, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break decode;
                    }
                    // Helper p combines key[secondIndex] times 32718 with table[firstIndex], and
                    // its result replaces table[secondIndex].
                    int mixed1 = key[secondIndex] * 32718;
                    char tableChar1 = table[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableChar1;
                        args[0] = mixed1;
                        Object method = cache.get(2005388625);
                        if (method == null) {
                            int fadeShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                            float maxVolume = AudioTrack.getMaxVolume();
                            float minVolume = AudioTrack.getMinVolume();
                            Class helperClass = (Class) DynamicLoader.loadClass(fadeShift,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = helperClass.getMethod("p", parameterTypes);
                            cache.put(2005388625, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break decode;
                    }
                    table[secondIndex] = charValue;
                    // state.current is stored into key[secondIndex], then XORed with the encoded
                    // char and fixed constants; the long result is narrowed to char.
                    char current = key[secondIndex] = state.current;
                    int position = state.position;
                    result[position] = (char) (int) (current ^ encoded[position] ^ 0x97644e0b38f663caL ^ (int) (-179637512 ^ 0xed67e16f54af2f8L)
                            ^ (char) (int) (62200 ^ 0xed67e16f54af2f8L));
                    // Position is advanced here rather than by a helper, so each iteration fills
                    // exactly one result entry.
                    state.position = position + 1;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Interning makes repeated calls return the same String instance.
            String s = new String(result).intern();
            int step1 = StringResolver.branchSeed + 21;
            branchState = step1 % 128;
            if ((step1 % 2 != 0 ? 24 : 4) != 24) {
                return s;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public StringResolver(Expression left, Expression right, Config config) {
        super(left, right, config);
    }

    @Override
    public final boolean isSatisfied(int comparison) {
        // Counter parity picks the branch. With branchState 0, step is 115, which is odd, so
        // comparison <= 0 decides: -1 or 0 return true and 1 returns false.
        int step = branchState + 115;
        int next = step % 128;
        branchSeed = next;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            if ((comparison <= 0 ? 69 : 22) == 22) {
                return false;
            }
        } else {
            try {
                int unused = 95 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (comparison > 0) {
                return false;
            }
        }
        // On the returning-true path the counter advances by a further 19.
        next += 19;
        branchState = next % 128;
        int parity = next % 2;
        return true;
    }

    /**
     * Rethrows any Throwable unchecked; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
