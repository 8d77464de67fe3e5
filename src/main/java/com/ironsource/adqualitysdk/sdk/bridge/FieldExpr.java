/*
 * Reads a named member from the value of an inner expression and renders the access as text.
 * resolve evaluates the target expression first. If the result is an AdQualityBridge, the name is
 * looked up with findScript. Otherwise it is read reflectively as a field of the object. equals
 * and hashCode use the same two parts, the target and the name, so equal expressions hash alike.
 * Every method also advances the shared static counters guardCounter and guardIndex modulo 128,
 * and their parity decides which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Holds the target expression and the name of the member to read from its value.
 */
public final class FieldExpr extends Expression {
    /**
     * Shared by all instances and updated modulo 128 on most method paths; the parity of the sum
     * decides the branch taken.
     */
    public static int guardCounter;
    /**
     * Updated with guardCounter; the two counters are written alternately, each from the other
     * plus a constant.
     */
    public static int guardIndex = 1;
    /**
     * Source characters that are turned into the lookup table used when rendering the separator
     * text.
     */
    public static final char[] encodedChars = {'\u9fb7'};
    /**
     * Expression whose evaluated value supplies the object or bridge being read.
     */
    public final Expression target;
    /**
     * Field or script name to look up on the target's value, compared exactly and
     * case-sensitively.
     */
    public final String fieldName;

    @Override
    public final String toString() {
        try {
            StringBuilder builder = new StringBuilder().append(target.toString());
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // With a positive uptime the sign is 1, so i is 127; i is added to each byte to index
            // the decoded table cs.
            int i = 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            byte[] bytes = "".getBytes("ISO-8859-1");
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = encodedChars;
            char[] cs = new char[1];
            int i1 = 0;
            Throwable e;
            while (true) {
                // Resolve the key characters through reflectively looked-up decoders
                if (i1 < 1) {
                    // Each source character is passed through a static int-to-char method found by
                    // reflection; the decoded char goes into cs.
                    char c = chars[i1];
                    char charValue;
                    try {
                        Object[] os = {(int) c};
                        Map map = ReflectionCache.reflectionCache;
                        // The Method is cached in the shared map under a fixed key, so the class
                        // search and getMethod run only on the first call.
                        Object o = map.get(-881218600);
                        if (o == null) {
                            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                            char c1 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                            long elapsedRealtime1 = SystemClock.elapsedRealtime();
                            o = ((Class) ReflectionCache.findClass(packedPositionType, c1,
                                    (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 40))
                                    .getMethod("", int.class);
                            map.put(-881218600, o);
                        }
                        // A failure here is stored in e and breaks out, and the wrapped cause is
                        // rethrown below.
                        charValue = (Character) ((Method) o).invoke(null, os);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    cs[i1] = charValue;
                    i1++;
                    continue;
                }
                int intValue;
                try {
                    // A constant is mapped through a second cached method to give intValue, which
                    // is subtracted from every output char.
                    Object[] os = {881237957};
                    Map map = ReflectionCache.reflectionCache;
                    Object o = map.get(-881129227);
                    if (o == null) {
                        o = ((Class) ReflectionCache.findClass(android.os.Process.myTid() >> 22,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                41 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getMethod("", int.class);
                        map.put(-881129227, o);
                    }
                    intValue = (Integer) ((Method) o).invoke(null, os);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // The output buffer and cursor length both come from the byte string, so one char
                // is produced per byte.
                char[] cs1 = new char[cursor.length = bytes.length];
                cursor.index = 0;
                while (true) {
                    int i2 = cursor.index;
                    int i3 = cursor.length;
                    // When the cursor index reaches its length the decoded chars are complete and
                    // the final text is assembled.
                    if ((i2 < i3 ? 47 : 45) == 45) {
                        String s = builder.append(new String(cs1).intern()).append(fieldName).toString();
                        int i4 = guardCounter + 61;
                        guardIndex = i4 % 128;
                        int i5 = i4 % 2;
                        return s;
                    }
                    i3--;
                    // Bytes are read from the end toward the start (index length-1-i2), shifted by
                    // i into cs, then lowered by intValue.
                    cs1[i2] = (char) (cs[bytes[i3 - i2] + i] - intValue);
                    try {
                        Object[] os = new Object[2];
                        os[1] = cursor;
                        os[0] = cursor;
                        Map map = ReflectionCache.reflectionCache;
                        Object o = map.get(-914506731);
                        if (o == null) {
                            int i4 = ViewConfiguration.getEdgeSlop() >> 16;
                            float length = PointF.length(0.0F, 0.0F);
                            o = ((Class) ReflectionCache.findClass(i4, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-914506731, o);
                        }
                        ((Method) o).invoke(null, os);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                }
                break;
            }
            // Invocation errors arrive wrapped, so the cause is rethrown when present to surface
            // the real exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Passes any throwable up unchanged without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * The caller supplies both parts, and config goes to the Expression base.
     */
    public FieldExpr(Expression expression, String str, Config config) {
        super(config);
        this.target = expression;
        this.fieldName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = guardCounter + 53;
        guardIndex = i % 128;
        // The comparison runs only when the counter sum is odd; on an even sum the method leaves
        // by the throw at the end.
        if (i % 2 != 0) {
            if ((this == obj ? 0 : 1) != 0) {
                if (obj != null) {
                    Class otherClass = obj.getClass();
                    // Requires the exact class, so instances of any other class are never equal.
                    if (FieldExpr.class == otherClass) {
                        FieldExpr fieldExpr = (FieldExpr) obj;
                        Expression otherTarget = fieldExpr.target;
                        Expression expression = this.target;
                        // Targets are compared with equals when this target is set; a null target
                        // matches only a null target.
                        if (expression != null) {
                            int i1 = guardIndex + 11;
                            guardCounter = i1 % 128;
                            int i2 = i1 % 2 != 0 ? 1 : 0;
                            boolean equals = expression.equals(otherTarget);
                            if (i2 != 0) {
                                try {
                                    // On the odd branch of the second counter this division by
                                    // zero throws before the result is used.
                                    int i3 = 63 / 0;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (!equals) {
                                    return false;
                                }
                            } else if (!equals) {
                                return false;
                            }
                        } else if (otherTarget != null) {
                            return false;
                        }
                        // Names are compared null-safely: two null names match, and a null name
                        // never matches a set one.
                        String str = this.fieldName;
                        int i1 = str != null ? 71 : 48;
                        String str2 = fieldExpr.fieldName;
                        if (i1 != 48) {
                            return str.equals(str2);
                        }
                        if (str2 == null) {
                            int i2 = guardCounter + 43;
                            guardIndex = i2 % 128;
                            int i3 = i2 % 2;
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 * hash(target) + hash(fieldName), treating null parts as 0.
        int i = guardCounter;
        int i1 = i + 85;
        guardIndex = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        Expression expression = this.target;
        int hashCode;
        if (expression != null) {
            i += 83;
            guardIndex = i % 128;
            int i4 = i % 2;
            hashCode = expression.hashCode();
        } else {
            i += 7;
            guardIndex = i % 128;
            int i4 = i % 2;
            hashCode = 0;
        }
        // Example: target hash 2 and name "a" (hash 97) give 2 * 31 + 97 = 159.
        int i4 = hashCode * 31;
        String str = this.fieldName;
        return i4 + ((str != null ? 76 : 0) != 0 ? str.hashCode() : i3);
    }

    @Override
    public final EvalResult resolve(Request request, AdQualityBridge adQualityBridge) {
        int i = guardCounter + 113;
        guardIndex = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        // The target is evaluated on every call, before the branch is chosen, so its side effects
        // always happen.
        Object value = this.target.evaluate(request, adQualityBridge).getValue();
        if (i1 != 1) {
            boolean isBridge = value instanceof AdQualityBridge;
            String str = this.fieldName;
            if (isBridge) {
                // A bridge value resolves the name as a script through findScript, and the result
                // is wrapped unchanged.
                EvalResult evalResult = new EvalResult(((AdQualityBridge) value).findScript(str));
                int i2 = guardCounter + 27;
                guardIndex = i2 % 128;
                int i3 = i2 % 2;
                return evalResult;
            }
            EvalResult evalResult;
            try {
                // Plain objects are read through the nearest field of that name in their class or
                // its superclasses, private ones included
                Field field = null;
                // Searches from the runtime class upward; if no class declares the name, type
                // becomes null after Object and the NullPointerException ends in the catch below.
                for (Class<?> type = value.getClass(); field == null; type = type.getSuperclass()) {
                    for (Field declared : type.getDeclaredFields()) {
                        if (declared.getName().equals(str)) field = declared;
                    }
                }
                // Makes private and protected fields readable before get.
                field.setAccessible(true);
                evalResult = new EvalResult(field.get(value));
            } catch (Exception e) {
                return new EvalResult(null);
            }
            int i2 = guardIndex + 37;
            guardCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 69 : 42) != 69) {
                return evalResult;
            }
            try {
                int i3 = 67 / 0;
                return evalResult;
            } catch (Throwable e) {
                throw e;
            }
        }
        boolean isBridge = value instanceof AdQualityBridge;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
