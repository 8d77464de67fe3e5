/*
 * Implements a logical negation node: doEvaluate evaluates the wrapped expression and returns the
 * inverse of its boolean value. toString renders the node as a prefix followed by the inner
 * expression. It builds the prefix from a char array whose first four entries act as key
 * characters and whose later entries are rewritten in place by helpers that DynamicLoader loads
 * and caches in methodCache. The static branchState and branchSeed counters advance during
 * toString and choose the path taken.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class NotExpression extends Expression {
    public static int branchState;
    public static int branchSeed = 1;
    /**
     * The negated operand, fixed at construction and also appended after the prefix in toString.
     */
    public final Expression inner;

    // Decodes the operator prefix at runtime and appends the negated expression.
    @Override
    public final String toString() {
        try {
            StringBuilder builder = new StringBuilder();
            // getEdgeSlop shifted right by 16 supplies the offset passed to CipherState.expand.
            int keyOffset = ViewConfiguration.getEdgeSlop() >> 16;
            int seed = NotExpression.branchSeed;
            int step = seed + 103;
            branchState = step % 128;
            // With the initial branchSeed of 1, step is 104, which is even, so the decoding path
            // runs.
            if ((step % 2 != 0 ? 59 : 41) != 59) {
                seed += 113;
                branchState = seed % 128;
                char[] source;
                if (seed % 2 != 0) {
                    source = "\u12b4\u1295\u28fe\u35c1\u60dc".toCharArray();
                    try {
                        int unused = 16 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = "\u12b4\u1295\u28fe\u35c1\u60dc".toCharArray();
                }
                char[] encoded = (char[]) source;
                CipherState state = new CipherState();
                char[] decoded = CipherState.expand(8982735525468406638L, encoded, keyOffset);
                // Processing starts at index 4 because entries 0 to 3 are read as key characters
                // through index % 4.
                state.position = 4;
                Throwable error;
                while (true) {
                    int index = state.position;
                    if ((index < decoded.length ? 67 : 36) != 67) {
                        // Once the index passes the end, entries from 4 onward form the prefix,
                        // which is interned and followed by inner's toString.
                        return builder.append(new String(decoded, 4, decoded.length - 4).intern()).append(inner).toString();
                    }
                    int next = branchState + 111;
                    NotExpression.branchSeed = next % 128;
                    int parity = next % 2;
                    // state.offset holds the distance from the first payload entry and is also
                    // passed to helper w.
                    int offset = state.offset = index - 4;
                    char current = decoded[index];
                    char keyChar = decoded[index % 4];
                    Map cache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = 8158625805516729285L;
                        args[1] = (long) offset;
                        // Helper w receives the current entry XOR its key entry, the offset and a
                        // fixed constant, and returns the replacement char.
                        args[0] = (long) (current ^ keyChar);
                        cache = DynamicLoader.methodCache;
                        Object method = cache.get(-95847284);
                        if (method == null) {
                            int classOffset = -1 - TextUtils.indexOf("", '0', 0, 0);
                            char classKey = (char) (-1 - android.os.Process.getGidForName(""));
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class helperClass = (Class) DynamicLoader.loadClass(classOffset, classKey,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = helperClass.getMethod("w", parameterTypes);
                            cache.put(-95847284, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // Writing back in place never overwrites a key entry, because index is at
                    // least 4 while key lookups use 0 to 3.
                    decoded[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(-490860009);
                        if (method == null) {
                            int capsMode = TextUtils.getCapsMode("", 0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) DynamicLoader.loadClass(capsMode,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    41 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("v", Object.class, Object.class);
                            cache.put(-490860009, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Helper v must advance state.position; the loop rereads it on every pass
                        // and ends only when it reaches decoded.length.
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                    break;
                }
                // Wrapped reflective failures are unwrapped to their cause when present before
                // being rethrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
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

    public NotExpression(Expression inner, Config config) {
        super(config);
        this.inner = inner;
    }

    @Override
    public final EvalResult doEvaluate(Request request, AdQualityBridge adQualityBridge) {
        // asBoolean coerces the inner result; the negated value is returned in a new EvalResult.
        return new EvalResult(!inner.evaluate(request, adQualityBridge).asBoolean());
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
