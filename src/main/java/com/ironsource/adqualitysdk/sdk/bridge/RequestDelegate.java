/*
 * Wraps one optional Expression: evaluate hands the request and bridge to the wrapped expression's
 * compute, or returns an EvalResult holding null when there is none. equals and hashCode defer to
 * the wrapped expression, so two wrappers match when their delegates match or both are null.
 * toString builds its text with decodeString, which gets characters from methods looked up by
 * reflection and cached in DynamicClasses.methodCache. Every method except the constructor moves
 * the static counters cursorA to cursorD by a fixed step modulo 128, and the parity of the new
 * value picks a branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

/**
 * Expression2 node with no behaviour of its own; all results come from the delegate fixed at
 * construction.
 */
public class RequestDelegate extends Expression2 {

    // Rolling counters that steer the branch choices below
    public static int cursorA = 0;

    /**
     * Methods read one counter of the pair cursorA/cursorB and write the other, as in toString's
     * cursorB = (cursorA + 53) % 128. Starting from 0 and 1, both therefore stay within 0 to 127.
     */
    public static int cursorB = 1;

    /**
     * cursorC and cursorD form a second pair of the same kind, used only by decodeString.
     */
    public static int cursorC = 0;
    public static int cursorD = 1;

    /**
     * Its one char is the argument passed to the reflective method "l" in decodeString.
     */
    public static final char[] cursorE = {'\u9f39'};

    /**
     * May be null; each method checks for null before using it.
     */
    public final Expression delegate;

    @Override
    public String toString() {
        int i = (cursorA + 53) % 128;
        cursorB = i;

        if (delegate == null) {
            int key = TextUtils.indexOf("", "") + 127;
            Object[] objArr = new Object[1];
            decodeString(key, objArr);
            // intern returns the canonical String instance for the decoded text.
            String result = ((String) objArr[0]).intern();
            int i2 = (cursorA + 99) % 128;
            cursorB = i2;
            if (i2 % 2 == 0) {
                int i3 = 56 / 0;
                return result;
            }
            return result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(delegate);
        // The shifted term is zero for any edge slop below 65536, so the key is 127 in that case.
        int key2 = 127 + (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] objArr2 = new Object[1];
        decodeString(key2, objArr2);
        // Joins the decoded text with the builder that already holds the delegate's text.
        String result2 = Texts.Appender.append((String) objArr2[0], sb);
        int i4 = (cursorB + 83) % 128;
        cursorA = i4;
        return result2;
    }

    /**
     * Constructor
     */
    public RequestDelegate(Expression delegate) {
        // Stored without a null check; a null delegate is handled later.
        this.delegate = delegate;
    }

    /**
     * Decodes an embedded string.
     *
     * @param i offset added to each encoded byte
     * @param objArr receives the decoded string at index 0
     */
    public static void decodeString(int i, Object[] objArr) {
        // Any throwable raised inside is rethrown unchecked at the end, so callers need no throws
        // clause.
        try {
            int i4 = (cursorD + 1) % 128;
            cursorC = i4;
            byte[] b;
            if (i4 % 2 == 0) {
                b = "\u0081".getBytes("ISO-8859-1");
            } else {
                // this branch always fails with a NullPointerException
                throw null;
            }
            CharCursor cursor = new CharCursor();
            char[] cArr = cursorE;
            char[] cArr2 = new char[1];
            int i5 = (cursorC + 89) % 128;
            cursorD = i5;
            char c = cArr[0];
            try {
                Object[] objArr2 = {Integer.valueOf(c)};
                // Each reflective Method is cached under an integer key, so class loading and
                // getMethod run only the first time that key is missing.
                Object objInvoke = DynamicClasses.methodCache.get(-881218600);
                if (objInvoke == null) {
                    objInvoke = ((Class) DynamicClasses.loadClass(Drawable.resolveOpacity(0, 0), (char) (ViewConfiguration.getPressedStateDuration() >> 16), 41 + (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("l", Integer.TYPE);
                    DynamicClasses.methodCache.put(-881218600, objInvoke);
                }
                cArr2[0] = ((Character) ((Method) objInvoke).invoke(null, objArr2)).charValue();
            } catch (Throwable th4) {
                // Method.invoke wraps a thrown exception in an InvocationTargetException;
                // rethrowing its cause passes on the exception the method itself threw.
                Throwable cause2 = th4.getCause();
                if (cause2 == null) {
                    throw th4;
                }
                throw cause2;
            }
            int iIntValue;
            try {
                Object[] objArr3 = {881237826};
                Object objInvoke2 = DynamicClasses.methodCache.get(-881129227);
                if (objInvoke2 == null) {
                    long jElapsedRealtime = SystemClock.elapsedRealtime();
                    long jGlobalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // Each nested ternary gives the sign of its long value as -1, 0 or 1.
                    objInvoke2 = ((Class) DynamicClasses.loadClass((jElapsedRealtime < 0L ? -1 : jElapsedRealtime == 0L ? 0 : 1) - 1, (char) View.MeasureSpec.getMode(0), (jGlobalActionKeyTimeout < 0L ? -1 : jGlobalActionKeyTimeout == 0L ? 0 : 1) + 40)).getMethod("o", Integer.TYPE);
                    DynamicClasses.methodCache.put(-881129227, objInvoke2);
                }
                // The value returned here is subtracted from every decoded character.
                iIntValue = ((Integer) ((Method) objInvoke2).invoke(null, objArr3)).intValue();
            } catch (Throwable th3) {
                Throwable cause = th3.getCause();
                if (cause == null) {
                    throw th3;
                }
                throw cause;
            }
            int i6 = (cursorD + 79) % 128;
            cursorC = i6;
            // The parity of the new cursorC sets the start index: 1 when odd, 0 when even. The
            // loop below runs from that index up to length.
            if (i6 % 2 != 0) {
                cursor.length = b.length;
                cursor.index = 1;
            } else {
                cursor.length = b.length;
                cursor.index = 0;
            }
            char[] cArr3 = new char[cursor.length];
            while (true) {
                int i7 = cursor.index;
                if (i7 >= cursor.length) {
                    objArr[0] = new String(cArr3);
                    return;
                }
                // Bytes are read from the end of b backwards; the byte plus the key i indexes
                // cArr2.
                cArr3[i7] = (char) (cArr2[b[(cursor.length - 1) - i7] + i] - iIntValue);
                try {
                    // Nothing else in the loop changes cursor.index, so the loop relies on this
                    // call to reach cursor.length.
                    Object[] objArr4 = {cursor, cursor};
                    Object objInvoke3 = DynamicClasses.methodCache.get(-914506731);
                    if (objInvoke3 == null) {
                        objInvoke3 = ((Class) DynamicClasses.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0), (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.indexOf("", '0', 0, 0) + 42)).getMethod("t", Object.class, Object.class);
                        DynamicClasses.methodCache.put(-914506731, objInvoke3);
                    }
                    ((Method) objInvoke3).invoke(null, objArr4);
                } catch (Throwable th2) {
                    Throwable cause3 = th2.getCause();
                    if (cause3 == null) {
                        throw th2;
                    }
                    throw cause3;
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        int i = (cursorB + 9) % 128;
        cursorA = i;
        if (this == obj) {
            return true;
        }
        // Needs the exact same class, so an instance of a subclass is never equal to a
        // RequestDelegate.
        if (obj != null && getClass() == obj.getClass()) {
            RequestDelegate other = (RequestDelegate) obj;
            Expression ownDelegate = this.delegate;
            if (ownDelegate != null) {
                // Equality is that of the delegates; the other side's delegate may be null.
                return ownDelegate.equals(other.delegate);
            }
            // Two wrappers with null delegates are equal.
            if (other.delegate == null) {
                int i2 = (cursorA + 41) % 128;
                cursorB = i2;
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = (cursorB + 105) % 128;
        cursorA = i;
        int i2 = i % 2;
        boolean z = true;
        if (this.delegate == null) {
            z = false;
        }
        // Without a delegate the result is 0 when the updated cursorB is odd.
        if (!z) {
            int i3 = (cursorA + 103) % 128;
            cursorB = i3;
            if (i3 % 2 != 0) {
                return 0;
            }
            // this branch always fails with a NullPointerException
            throw null;
        }
        int i5 = (cursorB + 63) % 128;
        cursorA = i5;
        if (i5 % 2 != 0) {
            this.delegate.hashCode();
            // this branch always fails with a NullPointerException
            throw null;
        }
        // Equals the delegate's hash, which keeps hashCode in line with equals.
        int iHashCode = this.delegate.hashCode();
        int i7 = (cursorB + 97) % 128;
        cursorA = i7;
        int i8 = i7 % 2;
        return iHashCode;
    }

    @Override
    public EvalResult evaluate(Request request, AdQualityBridge bridge) {
        int i = (cursorB + 99) % 128;
        cursorA = i;
        int i2 = i % 2;
        // With a delegate the result is exactly what its compute returns for the same request and
        // bridge.
        if (this.delegate != null) {
            int i3 = (cursorB + 89) % 128;
            cursorA = i3;
            boolean z = i3 % 2 != 0;
            EvalResult result = this.delegate.compute(request, bridge);
            if (z) {
                int i4 = 5 / 0;
            }
            return result;
        }
        // With no delegate the result is an EvalResult built from null.
        return new EvalResult(null);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
