/*
 * Both comparison overrides always throw RuntimeException with a message built from two decoded
 * fragments and the operands. The static decode runs CharCipherState.transform on its input and
 * keeps the first four resulting chars as a key. It then rewrites each later char in place through
 * reflected helpers cached in MethodRegistry.methodCache. branchCounter and branchMirror are
 * shared static counters that decode updates modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

import concat.StringConcat;

public abstract class AbstractGuard extends AbstractHandler {
    public static int branchMirror;
    public static int branchCounter = 1;

    public AbstractGuard(Expression expr1, Expression expr2, Config config) {
        super(expr1, expr2, config);
    }

    /**
     * Never returns a value: the message is the decoded prefix, obj1, the decoded separator and
     * obj2, in that order.
     */
    @Override
    public final boolean isSame(Object obj1, Object obj2) {
        StringBuilder sb = new StringBuilder();
        int trimmedLength = TextUtils.getTrimmedLength("");
        Object[] prefix = new Object[1];
        decode("",
                trimmedLength, prefix);
        StringBuilder withSubject = sb.append(((String) prefix[0]).intern()).append(obj1);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, or -16777216 as an int, so this salt is
        // 0.
        int salt = -16777216 - Color.rgb(0, 0, 0);
        Object[] separator = new Object[1];
        decode("", salt, separator);
        String message = withSubject.append(((String) separator[0]).intern()).append(obj2).toString();
        throw new RuntimeException(message);
    }

    @Override
    public final boolean isEqual(String str1, String str2) {
        StringBuilder sb = new StringBuilder();
        // Color.green(0) here and MeasureSpec.getMode(0) below both give 0, so each fragment is
        // decoded with salt 0.
        int green = Color.green(0);
        Object[] prefix = new Object[1];
        decode("",
                green, prefix);
        StringBuilder withSubject = sb.append(((String) prefix[0]).intern()).append(str1);
        int mode = View.MeasureSpec.getMode(0);
        Object[] separator = new Object[1];
        decode("", mode, separator);
        // This method also never returns; the separator is passed first to StringConcat.join,
        // ahead of the builder holding the prefix and str1, and then str2.
        String message = StringConcat.join((String) separator[0], withSubject, str2);
        throw new RuntimeException(message);
    }

    // Decodes an obfuscated string and stores the result in out[0].
    public static void decode(String encoded, int salt, Object[] out) {
        // Every Throwable, checked or not, reaches the outer catch and leaves unchanged through
        // rethrow.
        try {
            // branchMirror becomes (branchCounter + 111) mod 128; with the initial branchCounter
            // of 1 that is 112.
            int next = branchCounter + 111;
            branchMirror = next % 128;
            int entryParity = next % 2;
            char[] chars = encoded.toCharArray();
            CharCipherState state = new CharCipherState();
            char[] decoded = CharCipherState.transform(-1712201353070378206L, chars, salt);
            // Positions 0 to 3 hold the key and are never overwritten, so output starts at 4.
            state.position = 4;
            while (true) {
                int position = state.position;
                // Nothing in this body assigns state.position, so the loop ends only if the helper
                // invoked with state advances it.
                if ((position < decoded.length ? 0 : 1) == 1) {
                    break;
                }
                int loopNext = branchMirror + 101;
                branchCounter = loopNext % 128;
                int loopParity = loopNext % 2;
                int offset = state.offset = position - 4;
                char current = decoded[position];
                // Key chars repeat every four positions: position 6 pairs with decoded[2], and
                // position 9 with decoded[1].
                char keyChar = decoded[position % 4];
                Throwable failure;
                step: {
                    Map cache;
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = -1896757203609097335L;
                        args[1] = (long) offset;
                        args[0] = (long) (current ^ keyChar);
                        // Reflected methods are cached by id.
                        cache = MethodRegistry.methodCache;
                        // On a cache miss the owner class comes from MethodRegistry.loadClass and
                        // the three-long method is stored, so later chars and calls skip the
                        // lookup.
                        Object method = cache.get(-95847284);
                        if (method == null) {
                            Class owner = (Class) MethodRegistry.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    40 - android.os.Process.getGidForName(""));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = owner.getMethod("", parameterTypes);
                            cache.put(-95847284, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    decoded[position] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(-490860009);
                        if (method == null) {
                            method = ((Class) MethodRegistry.loadClass(TextUtils.indexOf("", '0', 0) + 1,
                                    (char) KeyEvent.normalizeMetaState(0), 41 - KeyEvent.getDeadChar(0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-490860009, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    int tailNext = branchMirror + 61;
                    branchCounter = tailNext % 128;
                    int tailParity = tailNext % 2;
                    continue;
                }
                // Method.invoke wraps a helper's own exception in InvocationTargetException;
                // throwing its cause surfaces that exception, while failures without a cause are
                // thrown as caught.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Skips the four key chars; a four-char array gives the empty string.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
