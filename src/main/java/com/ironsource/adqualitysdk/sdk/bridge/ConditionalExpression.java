/*
 * Represents an if/else node of an expression tree. evaluate runs the condition and then one
 * branch, and returns a FALSE result when the condition fails and there is no else branch. equals
 * and hashCode cover the same three parts, null-safely, so equal nodes hash alike. toString joins
 * the parts with text fragments built by decodeString, which maps characters through reflected
 * methods cached in ReflectionCache.methodCache. equals, hashCode, toString and evaluate may
 * advance the static flowSeed and flowState counters, which every instance shares.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ConditionalExpression extends Expression2 {
    /**
     * Shared by all instances. Each update stores a sum modulo 128, so starting from non-negative
     * values it stays within 0 to 127.
     */
    public static int flowSeed;
    public static int flowState = 1;
    /**
     * Source characters for decodeString. Each call reads the first 11 entries and maps each one
     * through a reflected one-int method.
     */
    public static final char[] encodedChars = {};
    /**
     * evaluate tests this first and its truth picks the branch. equals compares it before the
     * branches.
     */
    public final Expression condition;
    public final Expression2 whenTrue;
    /**
     * Optional else branch. When it is null, evaluate yields FALSE and toString appends no else
     * text.
     */
    public final Expression2 whenFalse;

    /**
     * Writes a decoded string into result[0]. params holds offset, length, shift and rotation, in
     * that order. It fills an 11-char buffer, keeps length chars from offset, may remap each char
     * using flags, then may rotate, reverse and shift before building the String. Callers pass a
     * one-slot array and read slot 0 after the call.
     */
    public static void decodeString(String flags, boolean reverse, int[] params, Object[] result) {
        try {
            // Per-position selector: a byte equal to 1 picks one remapping method, and any other
            // value picks the other.
            byte[] flagBytes = flags.getBytes("");
            // Shared position holder. In the remap loop, only the reflected call on cursor changes
            // its position.
            DecodeCursor cursor = new DecodeCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = ConditionalExpression.encodedChars;
            char[] chars = new char[11];
            int charIndex = 0;
            Throwable error;
            decoding: while (true) {
                // Stage one maps each of the first 11 source chars into chars, one reflected call
                // per char.
                if (charIndex < 11) {
                    char encoded = source[charIndex];
                    char charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Map cache = ReflectionCache.methodCache;
                        // Each method is looked up once and cached under a fixed int key, so later
                        // calls skip the reflection lookup.
                        Object method = cache.get(-881337764);
                        if (method == null) {
                            int fadeShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.findClass(fadeShift,
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41))
                                    .getMethod("", int.class);
                            cache.put(-881337764, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        // A failure leaves the labeled loop with error set. The code after the
                        // loop unwraps and rethrows it.
                        error = caught;
                        break;
                    }
                    chars[charIndex] = charValue;
                    charIndex++;
                    continue;
                }
                // Only length chars go on to the later stages.
                char[] part = new char[length];
                // The slice keeps chars[offset] through chars[offset + length - 1]. For example,
                // offset 5 and length 1 keep only chars[5]. offset + length above 11 makes
                // arraycopy throw IndexOutOfBoundsException.
                System.arraycopy(chars, offset, part, 0, length);
                // Remapping runs only when flagBytes is non-null.
                if ((flagBytes != null ? 14 : 89) == 14) {
                    char[] mixed = new char[length];
                    cursor.position = 0;
                    // Each output char is computed from the current input char and the previous
                    // output char, starting from NUL. A change at one position therefore carries
                    // into all later ones.
                    char previous = '\0';
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            part = mixed;
                            break;
                        }
                        // The method is chosen by the flag byte at the same position as the char
                        // being remapped.
                        if (flagBytes[position] == 1) {
                            char current = part[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(1862837516);
                                if (method == null) {
                                    int gidOffset = -1 - android.os.Process.getGidForName("");
                                    char positionType = (char) ExpandableListView.getPackedPositionType(0L);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class owner = (Class) ReflectionCache.findClass(gidOffset, positionType,
                                            42 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    cache.put(1862837516, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decoding;
                            }
                            mixed[position] = charValue;
                        } else {
                            char current = part[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(230381263);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.findClass(Color.alpha(0), (char) (-1 - TextUtils.indexOf("", '0')),
                                            android.os.Process.getGidForName("") + 42);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    cache.put(230381263, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decoding;
                            }
                            mixed[position] = charValue;
                        }
                        // This output char becomes the previous value for the next position.
                        previous = mixed[cursor.position];
                        // The reflected call receives cursor as both arguments. It is the only
                        // thing that moves cursor.position inside this loop, so the loop can end
                        // only through it.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-249786610);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(ExpandableListView.getPackedPositionType(0L),
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        View.combineMeasuredStates(0, 0) + 41))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-249786610, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decoding;
                        }
                    }
                }
                int next;
                // Rotation runs only for a positive rotation. Either way, next is reset to 0 for
                // the reverse pass.
                if ((rotation > 0 ? 17 : 75) != 17) {
                    next = 0;
                } else {
                    // part, a fresh buffer and the rotation amount are handed to
                    // ArrayHelpers.ArrayCopier.copyRotated.
                    char[] rotated = new char[length];
                    ArrayHelpers.ArrayCopier.copyRotated(part, 0, rotated, 0, length, length, rotation, rotated, 0, part, rotation, rotated, rotation, part, 0);
                    next = 0;
                }
                // Reverses when reverse is true. reversed[i] takes part[length - i - 1], so for
                // length 3, "abc" becomes "cba".
                if ((reverse ? 24 : 17) != 17) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.position = next;
                        next = cursor.position;
                        if (next >= length) {
                            break;
                        }
                        reversed[next] = part[length - next - 1];
                        next++;
                    }
                    part = reversed;
                }
                // Subtracts shift from every char. With shift 2, 'c' (99) becomes 'a' (97). A
                // shift of zero or less leaves the chars unchanged.
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        cursor.position = position;
                        if (position >= length) {
                            break;
                        }
                        part[position] -= params[2];
                        position++;
                    }
                }
                result[0] = new String(part);
                return;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException.
            // The cause is thrown when present, otherwise the caught error itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores the parts as given. evaluate dereferences condition and whenTrue, while whenFalse may
     * be null.
     */
    public ConditionalExpression(Expression condition, Expression2 whenTrue, Expression2 whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once. Otherwise other must be non-null and of exactly
        // this class before any field is compared.
        if ((this == other ? 64 : 1) != 64) {
            if (other != null) {
                Class otherClass = other.getClass();
                if (ConditionalExpression.class == otherClass) {
                    ConditionalExpression otherExpression = (ConditionalExpression) other;
                    Expression otherCondition = otherExpression.condition;
                    Expression ownCondition = this.condition;
                    // Conditions match when both are null or when equals holds. A match breaks out
                    // of this block to the branch checks; a mismatch never leads to true.
                    conditionsMatch: {
                        if (ownCondition != null) {
                            int step = ConditionalExpression.flowSeed + 123;
                            flowState = step % 128;
                            int parity = step % 2;
                            if (ownCondition.equals(otherCondition)) {
                                break conditionsMatch;
                            }
                        } else if (otherCondition == null) {
                            break conditionsMatch;
                        }
                        int step = flowState + 3;
                        ConditionalExpression.flowSeed = step % 128;
                        if (step % 2 == 0) {
                            return false;
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // whenTrue is compared null-safely: null matches only null.
                    Expression2 ownTrue = this.whenTrue;
                    int trueIsNull = ownTrue != null ? 0 : 1;
                    Expression2 otherTrue = otherExpression.whenTrue;
                    if (trueIsNull != 0) {
                        if ((otherTrue != null ? 51 : 58) == 51) {
                            return false;
                        }
                    } else {
                        int step = ConditionalExpression.flowSeed + 29;
                        flowState = step % 128;
                        int parity = step % 2;
                        if (!ownTrue.equals(otherTrue)) {
                            return false;
                        }
                    }
                    Expression2 ownFalse = this.whenFalse;
                    int falseMarker = ownFalse != null ? 82 : 68;
                    Expression2 otherFalse = otherExpression.whenFalse;
                    // whenFalse is compared last. When it is non-null, its equals decides the
                    // whole result.
                    if (falseMarker != 68) {
                        return ownFalse.equals(otherFalse);
                    }
                    // Both else branches are null and every earlier part matched, so the nodes are
                    // equal.
                    if (otherFalse == null) {
                        int step = flowState + 29;
                        ConditionalExpression.flowSeed = step % 128;
                        int parity = step % 2;
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the parts as 31 * (31 * condition + whenTrue) + whenFalse, with null parts
        // counting as 0. These are the same fields equals compares. Example: part hashes 1, 2 and
        // 3 give (31 + 2) * 31 + 3 = 1026.
        int nullMarker = 1;
        int falseHash = 0;
        Expression condition = this.condition;
        int conditionPart = ((condition != null ? 0 : 1) != 0 ? 0 : condition.hashCode()) * 31;
        Expression2 whenTrue = this.whenTrue;
        int trueHash;
        if (whenTrue != null) {
            trueHash = whenTrue.hashCode();
        } else {
            int step = flowState + 33;
            flowSeed = step % 128;
            int parity = step % 2;
            trueHash = 0;
        }
        int combined = (conditionPart + trueHash) * 31;
        Expression2 whenFalse = this.whenFalse;
        if ((whenFalse != null ? 0 : nullMarker) == 0) {
            int step = flowSeed + 7;
            flowState = step % 128;
            int parity = step % 2;
            falseHash = whenFalse.hashCode();
            int nextStep = flowSeed + 39;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return combined + falseHash;
    }

    @Override
    public final String toString() {
        // Appends a decoded opening fragment, the condition and a closing fragment. Then it
        // appends a fragment chosen by whether whenTrue is a CompositeStep, followed by whenTrue
        // itself.
        StringBuilder builder = new StringBuilder();
        int[] openParams = {};
        Object[] openResult = new Object[1];
        decodeString("", true, openParams, openResult);
        builder.append(((String) openResult[0]).intern());
        builder.append(condition);
        int[] closeParams = {};
        Object[] closeResult = new Object[1];
        decodeString("", false, closeParams, closeResult);
        builder.append(((String) closeResult[0]).intern());
        Expression2 whenTrue = this.whenTrue;
        // This CompositeStep check selects which decoded fragment goes in front of whenTrue.
        if ((whenTrue instanceof CompositeStep ? 1 : 0) != 0) {
            int[] trueParams = {};
            Object[] trueResult = new Object[1];
            decodeString("", false, trueParams, trueResult);
            builder.append(((String) trueResult[0]).intern());
            int step = ConditionalExpression.flowSeed + 87;
            flowState = step % 128;
            int parity = step % 2;
        } else {
            int[] trueParams = {};
            Object[] trueResult = new Object[1];
            decodeString("", false, trueParams, trueResult);
            builder.append(((String) trueResult[0]).intern());
        }
        // StringBuilder.append writes "null" when whenTrue is null.
        builder.append(whenTrue);
        Expression2 whenFalse = this.whenFalse;
        // The separator, else text and bracket are appended only when whenFalse exists.
        if ((whenFalse != null ? 13 : 7) != 7) {
            int step = ConditionalExpression.flowSeed + 71;
            flowState = step % 128;
            if (step % 2 == 0) {
                boolean composite = whenFalse instanceof CompositeStep;
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            Object separator;
            if (whenFalse instanceof CompositeStep) {
                int[] separatorParams = {};
                Object[] separatorResult = new Object[1];
                decodeString("", false, separatorParams, separatorResult);
                separator = separatorResult[0];
            } else {
                int[] separatorParams = {};
                Object[] separatorResult = new Object[1];
                decodeString("", false, separatorParams, separatorResult);
                separator = separatorResult[0];
            }
            builder.append(((String) separator).intern());
            int[] elseParams = {};
            Object[] elseResult = new Object[1];
            decodeString("", false, elseParams, elseResult);
            builder.append(((String) elseResult[0]).intern());
            boolean composite = whenFalse instanceof CompositeStep;
            // For a CompositeStep, the bracket is the char at index 5 of decodeString's 11-char
            // buffer, with no rotation. Otherwise it is index 6 with rotation 1. Both are one char
            // long with no shift.
            int[] bracketParams = new int[4];
            Object bracket;
            if (composite) {
                bracketParams[0] = 5;
                bracketParams[1] = 1;
                bracketParams[2] = 0;
                bracketParams[3] = 0;
                Object[] bracketResult = new Object[1];
                decodeString("", false, bracketParams, bracketResult);
                bracket = bracketResult[0];
            } else {
                bracketParams[0] = 6;
                bracketParams[1] = 1;
                bracketParams[2] = 0;
                bracketParams[3] = 1;
                Object[] bracketResult = new Object[1];
                decodeString("", false, bracketParams, bracketResult);
                bracket = bracketResult[0];
            }
            builder.append(((String) bracket).intern());
            // The else branch's own text comes after its bracket.
            builder.append(whenFalse);
            int endStep = flowState + 95;
            ConditionalExpression.flowSeed = endStep % 128;
            int endParity = endStep % 2;
        }
        return builder.toString();
    }

    @Override
    public final EvalResult evaluate(Request request, AdQualityBridge callback) {
        // The condition is evaluated once with the same request and callback. After that, only the
        // chosen branch is evaluated.
        if ((condition.evaluate(request, callback).isTrue() ? 0 : 1) != 1) {
            int step = flowState + 97;
            ConditionalExpression.flowSeed = step % 128;
            int marker = step % 2 != 0 ? 95 : 71;
            EvalResult result = whenTrue.evaluate(request, callback);
            if (marker != 71) {
                try {
                    int unused = 38 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // The then-branch result is returned unchanged.
            return result;
        }
        // When the condition is false, evaluation passes to whenFalse if it is present.
        Expression2 whenFalse = this.whenFalse;
        if (whenFalse != null) {
            return whenFalse.evaluate(request, callback);
        }
        // With no else branch, the result wraps Boolean.FALSE.
        EvalResult result = new EvalResult(Boolean.FALSE);
        int step = flowState + 105;
        ConditionalExpression.flowSeed = step % 128;
        if (step % 2 == 0) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Casts to the inferred type parameter, so checked exceptions can be thrown without a throws
     * clause. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
