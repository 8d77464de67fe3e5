/*
 * Implements SdkInfoProvider for the Presage SDK class, with its own copy of the reflective string
 * pipeline. decode turns ISO-8859-1 bytes into per-char flags (null bytes skip that stage) and
 * builds a 42-char table through cached reflective methods. It then slices, optionally rewrites,
 * rotates, reverses and shifts the chars, and returns the string in objArr[0]. The flag test here
 * depends on counter parity as well as the byte value. getIdentity goes through resolve; the other
 * string methods call decode directly, and createToken wraps its result in a PresageBridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.presage.Presage;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * getTargetClass names Presage as the target. The string methods intern their decode results so
 * equal values share one instance.
 */
public final class StringDecoder4 implements SdkInfoProvider {
    /**
     * stateA and stateB are one counter pair. Each update sets one to (the other + a constant) %
     * 128, so both stay in 0..127, and the parity of the sum chooses branches in resolve and
     * getKey.
     */
    public static int stateA;
    public static int stateB = 1;
    /**
     * lastState and nextState are advanced inside decode. nextState's parity, reset before each
     * char, also changes how the flag bytes are read.
     */
    public static int lastState;
    public static int nextState = 1;
    /**
     * Source chars for the 42-entry table, each mapped through a one-int reflective method.
     */
    public static final char[] EMPTY = {};

    // Decodes an obfuscated string and stores the result in objArr[0].
    public static void decode(String str, boolean z, int[] iArr, Object[] objArr) {
        try {
            // A null str is allowed and yields no flag bytes, so the per-char rewrite stage is
            // skipped and the slice is used unchanged.
            byte[] bArr = str != null ? str.getBytes("ISO-8859-1") : null;
            IndexHolder indexHolder = new IndexHolder();
            // iArr needs four values: [0] is the table offset, [1] the result length, [2] the
            // final subtraction, and [3] the rotation amount. The offset plus the length must fit
            // within 42.
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = EMPTY;
            int i5 = nextState + 79;
            lastState = i5 % 128;
            int i6 = i5 % 2;
            char[] cArr2 = new char[42];
            int i7 = 0;
            Throwable failure;
            decoding:
            while (true) {
                // This first branch runs only after all 42 table entries are filled; until then,
                // control falls to the table-building code below it.
                if ((i7 < 42 ? 91 : 99) != 91) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr2, i, cArr3, 0, i2);
                    char[] cArr4;
                    if ((bArr != null ? 78 : 31) == 78) {
                        cArr4 = new char[i2];
                        indexHolder.value = 0;
                        char c = '\0';
                        while (true) {
                            int i8 = indexHolder.value;
                            if (i8 >= i2) {
                                break;
                            }
                            int i9 = lastState + 125;
                            nextState = i9 % 128;
                            // The flag test depends on the parity of lastState + 125. When the sum
                            // is even, any nonzero byte picks the method cached under 230381263;
                            // when it is odd, any byte other than 1 does. So byte 1 always selects
                            // the other method, while byte 0 changes method with parity, and byte
                            // 2 picks 230381263 either way.
                            if (i9 % 2 == 0 ? bArr[i8] != 0 : (bArr[i8] == 1 ? 59 : 48) != 59) {
                                char c1 = cArr3[i8];
                                char charValue;
                                try {
                                    Object[] objArr2 = new Object[2];
                                    objArr2[1] = (int) c;
                                    objArr2[0] = (int) c1;
                                    Map map = ReflectionCache.methodCache;
                                    // These Method keys match the ones FallbackStringDecoder uses,
                                    // so both classes read and fill the same entries in
                                    // ReflectionCache.methodCache.
                                    Object o = map.get(230381263);
                                    if (o == null) {
                                        Class cls = (Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                                                (char) ExpandableListView.getPackedPositionGroup(0L),
                                                40 - TextUtils.lastIndexOf("", '0'));
                                        Class[] clsArr = new Class[2];
                                        clsArr[1] = clsArr[0] = int.class;
                                        o = cls.getMethod("", clsArr);
                                        map.put(230381263, o);
                                    }
                                    charValue = (Character) ((Method) o).invoke(null, objArr2);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decoding;
                                }
                                cArr4[i8] = charValue;
                            } else {
                                char c1 = cArr3[i8];
                                char charValue;
                                try {
                                    Object[] objArr2 = new Object[2];
                                    objArr2[1] = (int) c;
                                    objArr2[0] = (int) c1;
                                    Map map = ReflectionCache.methodCache;
                                    Object o = map.get(1862837516);
                                    if (o == null) {
                                        int trimmedLength = TextUtils.getTrimmedLength("");
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class cls = (Class) ReflectionCache.loadClass(trimmedLength,
                                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41);
                                        Class[] clsArr = new Class[2];
                                        clsArr[1] = clsArr[0] = int.class;
                                        o = cls.getMethod("", clsArr);
                                        map.put(1862837516, o);
                                    }
                                    charValue = (Character) ((Method) o).invoke(null, objArr2);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decoding;
                                }
                                cArr4[i8] = charValue;
                            }
                            // Feeds the char just produced to the next char's method call,
                            // chaining every output to its predecessor, starting from '\0'.
                            c = cArr4[indexHolder.value];
                            // No other code increments the index; this reflective call on the
                            // holder must advance indexHolder.value, or the loop would revisit the
                            // same slot.
                            try {
                                Object[] objArr2 = new Object[2];
                                objArr2[1] = indexHolder;
                                objArr2[0] = indexHolder;
                                Map map = ReflectionCache.methodCache;
                                Object o = map.get(-249786610);
                                if (o == null) {
                                    int i10 = ViewConfiguration.getJumpTapTimeout() >> 16;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    o = ((Class) ReflectionCache.loadClass(i10,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                            41 - (android.os.Process.myTid() >> 22)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-249786610, o);
                                }
                                ((Method) o).invoke(null, objArr2);
                            } catch (Throwable th) {
                                failure = th;
                                break decoding;
                            }
                        }
                    } else {
                        cArr4 = cArr3;
                    }
                    // Hands cArr4 and the scratch array cArr5 to ArrayUtil.Rotation.rotate with
                    // amount iArr[3], and keeps using cArr4 afterward.
                    if (i4 > 0) {
                        char[] cArr5 = new char[i2];
                        ArrayUtil.Rotation.rotate(cArr4, 0, cArr5, 0, i2, i2, i4, cArr5, 0, cArr4, i4, cArr5, i4, cArr4, 0);
                    }
                    // When z is true the chars are reversed into a fresh array, so "xyz" becomes
                    // "zyx".
                    if ((z ? 36 : 94) != 94) {
                        char[] cArr5 = new char[i2];
                        int i8 = 0;
                        while (true) {
                            indexHolder.value = i8;
                            if (i8 >= i2) {
                                break;
                            }
                            int i9 = nextState + 7;
                            lastState = i9 % 128;
                            int i10 = i9 % 2;
                            cArr5[i8] = cArr4[i2 - i8 - 1];
                            i8++;
                        }
                        cArr4 = cArr5;
                    }
                    // Subtracts iArr[2] from each char in place, after the reversal; a value of 2
                    // turns 'c' into 'a'.
                    if ((i3 > 0 ? 32 : 44) == 32) {
                        int i8 = lastState + 73;
                        nextState = i8 % 128;
                        int i9 = i8 % 2;
                        int i10 = 0;
                        while (true) {
                            indexHolder.value = i10;
                            if (i10 >= i2) {
                                break;
                            }
                            cArr4[i10] -= iArr[2];
                            i10++;
                        }
                    }
                    // The result goes into the caller's one-element array.
                    objArr[0] = new String(cArr4);
                    return;
                }
                char c = cArr[i7];
                char charValue;
                try {
                    Object[] objArr2 = {(int) c};
                    Map map = ReflectionCache.methodCache;
                    Object o = map.get(-881337764);
                    if (o == null) {
                        // The Method is looked up only when the cache has no entry for this key,
                        // so the class-loading call runs at most once per key while the entry
                        // stays cached.
                        o = ((Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22, (char) View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 41)).getMethod("", int.class);
                        map.put(-881337764, o);
                    }
                    charValue = (Character) ((Method) o).invoke(null, objArr2);
                } catch (Throwable th) {
                    failure = th;
                    break;
                }
                cArr2[i7] = charValue;
                i7++;
            }
            // Unwraps InvocationTargetException so the callee's own exception propagates; other
            // failures are thrown unchanged.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Decodes one string and interns it. The parity of stateA + 13 chooses z: with stateA 0 the
     * sum is 13, which is odd, so the string is reversed. objArr[0] is only cast, and the three
     * ints are not read.
     */
    public static Object resolve(Object[] objArr, int i, int i2, int i3) {
        StringDecoder4 stringDecoder4 = (StringDecoder4) objArr[0];
        int i4 = stateA + 13;
        stateB = i4 % 128;
        Object o;
        if ((i4 % 2 == 0 ? 26 : 3) != 26) {
            int[] iArr = {};
            Object[] objArr2 = new Object[1];
            decode(null, true, iArr, objArr2);
            o = objArr2[0];
        } else {
            int[] iArr = {};
            Object[] objArr2 = new Object[1];
            decode(null, false, iArr, objArr2);
            o = objArr2[0];
        }
        return ((String) o).intern();
    }

    @Override
    public final String getKey() {
        // The parity of stateA + 55 picks the reversal flag: an odd sum decodes with z true, an
        // even sum with z false.
        int i = stateA + 55;
        stateB = i % 128;
        Object o;
        if ((i % 2 == 0 ? 77 : 94) != 77) {
            int[] iArr = {};
            Object[] objArr = new Object[1];
            decode(null, true, iArr, objArr);
            o = objArr[0];
        } else {
            int[] iArr = {};
            Object[] objArr = new Object[1];
            decode(null, false, iArr, objArr);
            o = objArr[0];
        }
        String s = ((String) o).intern();
        int i2 = stateB + 27;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    @Override
    public final Class getTargetClass() {
        // Both counter updates start from the saved stateB, not from the first sum. With stateB 1,
        // 1 + 9 = 10 is even, so cls is set plainly, and 1 + 5 = 6 is also even, so Presage.class
        // is returned.
        int counter = stateB;
        int i = counter + 9;
        stateA = i % 128;
        Class<Presage> cls;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            cls = Presage.class;
        } else {
            cls = Presage.class;
            try {
                int i2 = 87 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        counter += 5;
        stateA = counter % 128;
        if ((counter % 2 != 0 ? 32 : 29) != 29) {
            try {
                int i2 = 71 / 0;
                return cls;
            } catch (Throwable th) {
                throw th;
            }
        }
        return cls;
    }

    @Override
    public final DecodedString.CharArrayString getPair() {
        // Reads CharArrayString's static, then pairs two strings that are both decoded reversed
        // and interned.
        int cursor = DecodedString.CharArrayString.cursor;
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decode("", true, iArr, objArr);
        String s = ((String) objArr[0]).intern();
        int[] iArr2 = {};
        Object[] objArr2 = new Object[1];
        decode("", true, iArr2, objArr2);
        String s2 = ((String) objArr2[0]).intern();
        DecodedString.CharArrayString charArrayString = new DecodedString.CharArrayString(s, s2);
        int i = stateA + 11;
        stateB = i % 128;
        int i2 = i % 2;
        return charArrayString;
    }

    @Override
    public final String getIdentity() {
        try {
            // The fourth argument is this object's identity hash, fetched through reflection.
            // resolve ignores it, and any reflection failure is rethrown unchecked.
            return (String) resolve(new Object[]{this}, -1481461189, 1481461189,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final SettingsBase createToken() {
        // Reads the PresageBridge static, then wraps the interned, reversed decode result in a new
        // PresageBridge.
        long keyLong = PresageBridge.keyLong;
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decode(null, true, iArr, objArr);
        String s = ((String) objArr[0]).intern();
        PresageBridge presageBridge = new PresageBridge(s);
        int i = stateB + 65;
        stateA = i % 128;
        int i2 = i % 2;
        return presageBridge;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the type parameter lets checked throwables leave unchecked. Callers write
        // throw rethrow(th) so the compiler sees the path end.
        throw (T) thrown;
    }
}
