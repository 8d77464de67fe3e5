/*
 * Implements SdkInfoProvider for the Smaato SDK class. Each string-returning method calls decode
 * and interns the result. decode builds a 55-char table by mapping source chars through static
 * methods that it loads by reflection and caches. It then slices the table using offsets from iArr
 * and may rewrite each char according to flag bytes. After that it can rotate, reverse and shift
 * the chars, and it hands the string back in objArr[0]. Two pairs of shared static counters
 * advance modulo 128 on most calls, and their parity picks the branch in getKey and
 * getTargetClass.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.smaato.sdk.core.SmaatoSdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * getTargetClass names SmaatoSdk as the target. getKey, getIdentity, getPair and createToken each
 * build their values from decode output.
 */
public final class FallbackStringDecoder implements SdkInfoProvider {
    /**
     * stateA and stateB form one counter pair. Each method that touches them sets one to (the
     * other + a constant) % 128, so both stay in 0..127. The parity of the intermediate sum, not
     * the stored value, drives the branch choices below.
     */
    public static int stateA;
    public static int stateB = 1;
    /**
     * lastState and nextState are the pair that decode advances in the same way. For example,
     * nextState 1 gives 1 + 81 = 82, so lastState becomes 82.
     */
    public static int lastState;
    public static int nextState = 1;
    /**
     * Source chars for decode's table-building loop, read by index. Each entry is mapped through a
     * cached reflective method before it is used.
     */
    public static final char[] EMPTY = {};

    // Decodes an obfuscated string and stores the result in objArr[0].
    public static void decode(String str, boolean z, int[] iArr, Object[] objArr) {
        try {
            int i = nextState + 81;
            lastState = i % 128;
            int i1 = i % 2;
            byte[] bArr = str.getBytes("");
            IndexHolder indexHolder = new IndexHolder();
            // iArr must hold at least four values: [0] is the start offset into the table, [1] the
            // result length, [2] the amount subtracted from every char at the end, and [3] the
            // rotation amount.
            int i2 = iArr[0];
            int i3 = iArr[1];
            int i4 = iArr[2];
            int i5 = iArr[3];
            char[] cArr = EMPTY;
            int i6 = lastState + 73;
            nextState = i6 % 128;
            int i7 = i6 % 2;
            // The table is rebuilt on every call. Entry k is the char returned by a one-int static
            // method applied to source char k.
            char[] cArr2 = new char[55];
            int i8 = 0;
            Throwable failure;
            // Every reflective failure stores its throwable in failure and leaves this labeled
            // loop. Control then reaches the unwrap-and-rethrow code after the loop instead of the
            // normal return.
            decoding:
            while (true) {
                if (i8 < 55) {
                    char c = cArr[i8];
                    char charValue;
                    try {
                        Object[] objArr2 = {(int) c};
                        Map map = ReflectionCache.methodCache;
                        // Each Method is looked up once per integer key and kept in the shared
                        // ReflectionCache.methodCache, so later calls skip loadClass and
                        // getMethod. StringDecoder4 uses the same keys, so both decoders share
                        // these entries.
                        Object o = map.get(-881337764);
                        if (o == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            o = ((Class) ReflectionCache.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (android.os.Process.getGidForName("") + 1),
                                    40 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class);
                            map.put(-881337764, o);
                        }
                        charValue = (Character) ((Method) o).invoke(null, objArr2);
                    } catch (Throwable th) {
                        // Only the first failure is kept; the plain break ends the table loop at
                        // once.
                        failure = th;
                        break;
                    }
                    cArr2[i8] = charValue;
                    i8++;
                    int i9 = nextState + 83;
                    lastState = i9 % 128;
                    int i10 = i9 % 2;
                    continue;
                }
                int i9 = lastState + 23;
                nextState = i9 % 128;
                int i10 = i9 % 2;
                // Takes iArr[1] chars starting at iArr[0]. The offset plus the length must not
                // exceed 55, or arraycopy throws IndexOutOfBoundsException.
                char[] cArr3 = new char[i3];
                System.arraycopy(cArr2, i2, cArr3, 0, i3);
                // With flag bytes present, each char is rewritten by one of two two-int methods:
                // byte 1 picks the one cached under 1862837516, and any other byte picks the one
                // under 230381263. Both also receive c, the previously produced char, which starts
                // at '\0'. So output 0 is chained from '\0', output 1 from output 0, and so on.
                if (bArr != null) {
                    char[] cArr4 = new char[i3];
                    indexHolder.value = 0;
                    char c = '\0';
                    while (true) {
                        int i11 = indexHolder.value;
                        // Exits once indexHolder.value reaches the length, and the rewritten array
                        // replaces the slice.
                        if ((i11 < i3 ? 0 : 1) == 1) {
                            cArr3 = cArr4;
                            break;
                        }
                        if (bArr[i11] == 1) {
                            char c1 = cArr3[i11];
                            char charValue;
                            try {
                                Object[] objArr2 = new Object[2];
                                objArr2[1] = (int) c;
                                objArr2[0] = (int) c1;
                                Map map = ReflectionCache.methodCache;
                                Object o = map.get(1862837516);
                                if (o == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                            (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                            Drawable.resolveOpacity(0, 0) + 41);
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
                            cArr4[i11] = charValue;
                        } else {
                            char c1 = cArr3[i11];
                            char charValue;
                            try {
                                Object[] objArr2 = new Object[2];
                                objArr2[1] = (int) c;
                                objArr2[0] = (int) c1;
                                Map map = ReflectionCache.methodCache;
                                Object o = map.get(230381263);
                                if (o == null) {
                                    int i12 = ViewConfiguration.getPressedStateDuration() >> 16;
                                    char c2 = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class cls = (Class) ReflectionCache.loadClass(i12, c2,
                                            42 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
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
                            cArr4[i11] = charValue;
                        }
                        // Carries the char just produced into the next step of the chain.
                        c = cArr4[indexHolder.value];
                        try {
                            // The loop has no other increment. It relies on this reflective call,
                            // which receives the holder twice, to move indexHolder.value forward.
                            Object[] objArr2 = new Object[2];
                            objArr2[1] = indexHolder;
                            objArr2[0] = indexHolder;
                            Map map = ReflectionCache.methodCache;
                            Object o = map.get(-249786610);
                            if (o == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                o = ((Class) ReflectionCache.loadClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        TextUtils.getOffsetAfter("", 0) + 41))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-249786610, o);
                            }
                            ((Method) o).invoke(null, objArr2);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                    }
                }
                // A positive iArr[3] rotates the result by that amount. The parity of nextState +
                // 77 picks which of two copy routines performs the rotation.
                if ((i5 > 0 ? 81 : 41) != 41) {
                    int i11 = nextState + 77;
                    lastState = i11 % 128;
                    if (i11 % 2 != 0) {
                        char[] cArr4 = new char[i3];
                        System.arraycopy(cArr3, 0, cArr4, 1, i3);
                        System.arraycopy(cArr4, 0, cArr3, i3 % i5, i5);
                        System.arraycopy(cArr4, i5, cArr3, 0, i3 >> i5);
                    } else {
                        char[] cArr4 = new char[i3];
                        ArrayUtil.Rotation.rotate(cArr3, 0, cArr4, 0, i3, i3, i5, cArr4, 0, cArr3, i5, cArr4, i5, cArr3, 0);
                    }
                }
                // When z is true the chars are copied in reverse order into a new array, so "abc"
                // becomes "cba". The reversal happens after rotation and before the shift.
                if (z) {
                    char[] cArr4 = new char[i3];
                    indexHolder.value = 0;
                    while (true) {
                        int i11 = indexHolder.value;
                        if (i11 >= i3) {
                            break;
                        }
                        cArr4[i11] = cArr3[i3 - i11 - 1];
                        i11++;
                        indexHolder.value = i11;
                    }
                    int i11 = lastState + 33;
                    nextState = i11 % 128;
                    int i12 = i11 % 2;
                    cArr3 = cArr4;
                }
                // A positive iArr[2] is subtracted from every char in place. For example, a shift
                // of 3 turns 'd' into 'a' and 'e' into 'b'.
                if ((i4 > 0 ? 1 : 0) == 1) {
                    int i11 = 0;
                    while (true) {
                        indexHolder.value = i11;
                        if ((i11 < i3 ? 59 : 50) != 59) {
                            break;
                        }
                        cArr3[i11] -= iArr[2];
                        i11++;
                    }
                }
                // Callers pass a one-element array and read the string from index 0.
                objArr[0] = new String(cArr3);
                return;
            }
            // Method.invoke wraps the callee's exception in InvocationTargetException. Rethrowing
            // the cause surfaces what the invoked method threw, and a failure with no cause is
            // thrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // rethrow lets checked throwables pass through although decode declares none.
            throw rethrow(th);
        }
    }

    /**
     * Builds a CharArrayString from two decoded strings, the first reversed and the second not.
     * Both are interned, so equal values share one instance. objArr[0] is only cast, so anything
     * but a FallbackStringDecoder there raises ClassCastException, and none of the three ints is
     * read.
     */
    public static Object resolve(Object[] objArr, int i, int i2, int i3) {
        FallbackStringDecoder fallbackStringDecoder = (FallbackStringDecoder) objArr[0];
        int cursor = DecodedString.CharArrayString.cursor;
        int[] iArr = {};
        Object[] objArr2 = new Object[1];
        decode("", true, iArr, objArr2);
        String s = ((String) objArr2[0]).intern();
        int[] iArr2 = {};
        Object[] objArr3 = new Object[1];
        decode("", false, iArr2, objArr3);
        String s2 = ((String) objArr3[0]).intern();
        DecodedString.CharArrayString charArrayString = new DecodedString.CharArrayString(s, s2);
        int i4 = stateB + 77;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return charArrayString;
    }

    @Override
    public final String getKey() {
        // The parity of stateB + 45 decides whether the string is reversed: an odd sum sets z to
        // true and an even sum sets it to false. With stateB 1 the sum is 46, so z is false.
        int i = stateB + 45;
        stateA = i % 128;
        Object o;
        if ((i % 2 != 0 ? 82 : 89) != 82) {
            int[] iArr = {};
            Object[] objArr = new Object[1];
            decode("",
                    false, iArr, objArr);
            o = objArr[0];
        } else {
            int[] iArr = {};
            Object[] objArr = new Object[1];
            decode("",
                    true, iArr, objArr);
            o = objArr[0];
        }
        String intern = ((String) o).intern();
        // The interned string is returned when stateA + 49 is odd.
        int i2 = stateA + 49;
        stateB = i2 % 128;
        if ((i2 % 2 == 0 ? 53 : 16) == 16) {
            return intern;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Class getTargetClass() {
        // With stateB 1 the sum is 108, which is even, so the first branch runs. stateB becomes
        // (108 + 87) % 128 = 67, and because 195 is odd, SmaatoSdk.class is returned directly.
        int i = stateB + 107;
        int i1 = i % 128;
        stateA = i1;
        if ((i % 2 != 0 ? 37 : 23) != 37) {
            Class<SmaatoSdk> cls = SmaatoSdk.class;
            i1 += 87;
            stateB = i1 % 128;
            if ((i1 % 2 == 0 ? 55 : 59) != 59) {
                try {
                    int i2 = 64 / 0;
                    return cls;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return cls;
        }
        Class<SmaatoSdk> cls = SmaatoSdk.class;
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final DecodedString.CharArrayString getPair() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The fourth argument comes from a static System method invoked by reflection with this,
        // which is why the method declares the three checked reflection exceptions. resolve does
        // not read it.
        return (DecodedString.CharArrayString) resolve(new Object[]{this}, 1155804804, -1155804804,
                ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
    }

    @Override
    public final String getIdentity() {
        // Always decodes with z true, so the slice is reversed before the shift, and interns the
        // result.
        int i = stateA + 35;
        stateB = i % 128;
        int i1 = i % 2;
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decode("", true, iArr, objArr);
        String intern = ((String) objArr[0]).intern();
        int i2 = stateA + 115;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return intern;
    }

    @Override
    public final SettingsBase createToken() {
        // Reads the ValueWrapperAlt static, then wraps the interned, reversed decode result in a
        // new ValueWrapperAlt.
        Object sentinel = ValueWrapperAlt.sentinel;
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decode("", true, iArr, objArr);
        String intern = ((String) objArr[0]).intern();
        ValueWrapperAlt valueWrapperAlt = new ValueWrapperAlt(intern);
        int i = stateA + 115;
        stateB = i % 128;
        int i1 = i % 2;
        return valueWrapperAlt;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(th), so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
