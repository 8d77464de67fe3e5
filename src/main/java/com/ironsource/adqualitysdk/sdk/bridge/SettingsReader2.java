/*
 * Creates a per-instance session id when constructed: a decoded one-character prefix followed by a
 * random UUID with every occurrence of a decoded one-character string removed. getStoredString
 * returns the inherited settings value under a decoded key, or that session id when the key is
 * absent. decodeString first maps nine decodeTable entries through a cached reflected method to
 * build an alphabet, then decodes the input two characters at a time by row and column lookups in
 * that alphabet, and finally XORs every output character with a fixed mask. cursorA and cursorB
 * are counters stepped modulo 128 along the way.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public final class SettingsReader2 extends SettingsHolder {
    /**
     * Stepped in turn by decodeString; only their values modulo 128 are stored.
     */
    public static int cursorA;
    public static int cursorB = 1;
    /**
     * decodeString reads entries 0..8 of this table to build its alphabet.
     */
    public static final char[] decodeTable = {};
    /**
     * Fixed once in the constructor and used as the fallback in getStoredString.
     */
    public final String sessionId;

    // Decodes an obfuscated string with a pair-substitution table and stores it in dst[0].
    public static void decodeString(int n, byte key, String src, Object[] dst) {
        try {
            int step = cursorB + 25;
            cursorA = step % 128;
            int parity = step % 2;
            char[] input = src.toCharArray();
            CharPairDecoderState state = new CharPairDecoderState();
            char[] table = SettingsReader2.decodeTable;
            step = cursorA + 77;
            cursorB = step % 128;
            parity = step % 2;
            // The alphabet holds exactly nine characters, each the result of the cached single-int
            // method applied to one table entry.
            char[] alphabet = new char[9];
            int index = 0;
            Throwable error;
            decode:
            while (true) {
                if (index < 9) {
                    step = cursorB + 73;
                    cursorA = step % 128;
                    parity = step % 2;
                    char encoded = table[index];
                    char plain;
                    try {
                        Object[] args = {(int) encoded};
                        Map map = ReflectionCache.methods;
                        Object method = map.get(-881546301);
                        if (method == null) {
                            // indexOf("", "", 0) and getCapsMode("", 0, 0) are both 0, and a
                            // positive uptime adds 1 to 40, so the class is requested with 0, 0
                            // and 41.
                            int start = TextUtils.indexOf("", "", 0);
                            char mode = (char) TextUtils.getCapsMode("", 0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass(start, mode,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40))
                                    .getMethod("", int.class);
                            map.put(-881546301, method);
                        }
                        plain = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    alphabet[index] = plain;
                    index++;
                    continue;
                }
                char width;
                try {
                    // The same cached method applied to a fixed value yields width, the row length
                    // of the alphabet grid, so a cell is found at row * width + column.
                    Object[] args = {36558};
                    Map map = ReflectionCache.methods;
                    Object method = map.get(-881546301);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                View.MeasureSpec.getMode(0) + 41)).getMethod("", int.class);
                        map.put(-881546301, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // For odd n the pair loop stops at limit and the last character is decoded alone;
                // with n = 5 on the n - 1 branch, limit is 4, output[4] = input[4] - key, and
                // pairs 0-1 and 2-3 go through the loop.
                char[] output = new char[n];
                int limit;
                if (n % 2 != 0) {
                    step = cursorA + 1;
                    cursorB = step % 128;
                    if (step % 2 == 0) {
                        limit = n + 58;
                        output[limit] = (char) (input[limit] + key);
                    } else {
                        limit = n - 1;
                        output[limit] = (char) (input[limit] - key);
                    }
                } else {
                    limit = n;
                }
                // With n of 0 or 1 there is no full pair to decode, so the loop is skipped.
                if (limit > 1) {
                    state.pos = 0;
                    while (true) {
                        int pos = state.pos;
                        if (pos >= limit) {
                            break;
                        }
                        char first = input[pos];
                        state.charA = first;
                        int nextPos = pos + 1;
                        char second = input[nextPos];
                        state.charB = second;
                        // A pair of identical characters skips the grid and just has key
                        // subtracted from each.
                        if (first == second) {
                            output[pos] = (char) (first - key);
                            output[nextPos] = (char) (second - key);
                        } else {
                            Map map;
                            int lookup;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                map = ReflectionCache.methods;
                                Object method = map.get(-1705462189);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
                                            (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                            41 - (ViewConfiguration.getFadingEdgeLength() >> 16));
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
                                    method = owner.getMethod("", types);
                                    map.put(-1705462189, method);
                                }
                                // The reflected call receives the decoder state and width, and its
                                // result together with the state fields read afterwards selects
                                // one of three cases.
                                lookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            int colB = state.resultA;
                            // When the lookup equals state.resultA, the first character's alphabet
                            // index comes from a second reflected call and the second from rowB *
                            // width + resultA.
                            if (lookup == colB) {
                                step = cursorB + 59;
                                cursorA = step % 128;
                                parity = step % 2;
                                int alphabetIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = map.get(1445588609);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                                (char) KeyEvent.getDeadChar(0, 0), TextUtils.lastIndexOf("", '0') + 42);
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
                                        method = owner.getMethod("", types);
                                        map.put(1445588609, method);
                                    }
                                    alphabetIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                int secondIndex = state.rowB * width + state.resultA;
                                int outPos = state.pos;
                                output[outPos] = alphabet[alphabetIndex];
                                output[outPos + 1] = alphabet[secondIndex];
                            } else {
                                int rowA = state.rowA;
                                int rowB = state.rowB;
                                // Same row: each column is replaced by the result of a_2.b with
                                // width and 1 and stored back into the state before both cells are
                                // read on that row.
                                if (rowA == rowB) {
                                    int colA = state.resultB = androidx.fragment.app.a_2.b(state.resultB, width, 1, width);
                                    int shiftedColB = state.resultA = androidx.fragment.app.a_2.b(colB, width, 1, width);
                                    int outPos = state.pos;
                                    output[outPos] = alphabet[rowA * width + colA];
                                    output[outPos + 1] = alphabet[rowB * width + shiftedColB];
                                } else {
                                    int secondIndex = rowB * width + state.resultB;
                                    int outPos = state.pos;
                                    output[outPos] = alphabet[rowA * width + colB];
                                    output[outPos + 1] = alphabet[secondIndex];
                                }
                            }
                        }
                        // Moves to the next pair once both output characters are written.
                        state.pos += 2;
                    }
                }
                int i = 0;
                while (i < n) {
                    // Every output character, including a lone trailing one, is XORed with the
                    // same mask after the pair stage.
                    output[i] ^= 0x359a;
                    i++;
                    step = cursorB + 65;
                    cursorA = step % 128;
                    parity = step % 2;
                }
                dst[0] = new String(output);
                return;
            }
            // Throws the wrapped cause of a failed reflective invoke instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public SettingsReader2(ConfigStorage configStorage) {
        StringBuilder stringBuilder = new StringBuilder();
        // A touch slop under 256 shifts to 0, so the prefix is decoded as a single character with
        // key 24, since normalizeMetaState(0) is 0.
        int n = 1 - (ViewConfiguration.getTouchSlop() >> 8);
        byte b = (byte) (KeyEvent.normalizeMetaState(0) + 24);
        Object[] objectArray = new Object[1];
        SettingsReader2.decodeString(n, b, "", objectArray);
        StringBuilder prefixed = stringBuilder.append(((String) objectArray[0]).intern());
        String uuid = UUID.randomUUID().toString();
        // keyCodeFromString("") gives 0, so the separator is one decoded character with key 36.
        int n2 = KeyEvent.keyCodeFromString("") + 1;
        byte b2 = (byte) (TextUtils.getTrimmedLength("") + 36);
        Object[] separator = new Object[1];
        SettingsReader2.decodeString(n2, b2, "", separator);
        // String.replace removes every occurrence of the separator from the UUID before the prefix
        // is joined to it.
        this.sessionId = prefixed.append(uuid.replace(((String) separator[0]).intern(), "")).toString();
        // The data source is set after the session id; the inherited settings stay null until
        // setSettings runs.
        this.setDataSource(configStorage);
    }

    public final String getStoredString() {
        JSONObject jSONObject = this.getSettings();
        // indexOf("", '0') is -1, so n is 3; thread CPU time is never below 0, so the comparison
        // gives 1 and the key byte is 55.
        int n = 2 - TextUtils.indexOf("", '0');
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        byte b = (byte) (56 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        Object[] objectArray = new Object[1];
        SettingsReader2.decodeString(n, b, "", objectArray);
        // Requires setSettings to have run, and returns this instance's session id when the key is
        // missing.
        return jSONObject.optString(((String) objectArray[0]).intern(), this.sessionId);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass out unchanged, and the RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
