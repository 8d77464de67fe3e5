/*
 * Script function that evaluates its argument list with ExpressionParser.parseFrom and returns the
 * result unchanged when it is a KeyedCounter or a ReflectiveClassRef. Any other result becomes an
 * error message: a prefix text, built one character at a time through cached reflective helpers,
 * followed by the value. That message goes to the evaluator's raiseError. A parity test on the
 * shared counters decides whether the list is evaluated on this path. Failures, checked or not,
 * leave call unchanged through sneakyThrow.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class ScriptFunctionCall implements ExpressionParser.ListReader {
    /**
     * Static counters shared by every instance; each update is taken modulo 128, so they stay
     * between 0 and 127.
     */
    public static int emptyStringField;
    public static int emptyStringMethod = 1;
    public static int stringCounter;
    public static int stringCounterNext = 1;
    public final ExpressionParser evaluator;

    public ScriptFunctionCall(ExpressionParser expressionParser) {
        this.evaluator = expressionParser;
    }

    public static final char[] emptyCharTable = {};

    @Override
    public final Object call(List list) {
        try {
            // The branch depends on the parity of emptyStringField plus 7: a field value of 0
            // gives step 7, which is odd, so the list is evaluated and checked; a value of 1 gives
            // 8, which is even, and the other path runs.
            int start = emptyStringField;
            emptyStringMethod = (start + 69) % 128;
            int step = start + 7;
            emptyStringMethod = step % 128;
            ExpressionParser evaluator = this.evaluator;
            if (step % 2 != 0) {
                ExpressionValue value = ExpressionParser.parseFrom(evaluator, list);
                // Accepted types skip all message building and go straight to the return below.
                if (!(value instanceof KeyedCounter)) {
                    emptyStringField = (emptyStringMethod + 55) % 128;
                    if (!(value instanceof ReflectiveClassRef)) {
                        StringBuilder builder = new StringBuilder();
                        // decodes the error message prefix
                        char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 47880);
                        int length = TextUtils.indexOf("", '0') + 33;
                        int offset = -1 - ImageFormat.getBitsPerPixel(0);
                        LongCursor cursor = new LongCursor();
                        long[] decodedValues = new long[length];
                        cursor.index = 0;
                        // First pass: one cached method maps each table character to a long, and a
                        // second combines that long with its position, a fixed constant and key;
                        // the results fill decodedValues.
                        while (cursor.index < length) {
                            int pos = cursor.index;
                            stringCounterNext = (stringCounter + 73) % 128;
                            char encodedChar = emptyCharTable[offset + pos];
                            Map cache;
                            long raw;
                            try {
                                Object[] args = {(int) encodedChar};
                                cache = ReflectionCache.cache;
                                // Each Method is resolved once per cache id and kept in
                                // ReflectionCache.cache, so later calls go straight to invoke.
                                Object method = cache.get(-881456928);
                                if (method == null) {
                                    int alpha = Color.alpha(0);
                                    char classKey = (char) TextUtils.getOffsetBefore("", 0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ReflectionCache.loadClass(alpha, classKey,
                                            42 - (currentThreadTimeMillis < -1L ? -1
                                                    : currentThreadTimeMillis == -1L ? 0 : 1))).getMethod("", int.class);
                                    cache.put(-881456928, method);
                                }
                                raw = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // Method.invoke wraps exceptions from the target in
                                // InvocationTargetException; rethrowing the cause keeps the
                                // original exception type.
                                throw t.getCause() != null ? t.getCause() : t;
                            }
                            long position = cursor.index;
                            long decoded;
                            try {
                                Object[] args = {raw, position, 3178477361347138014L, (int) key};
                                Object method = cache.get(1751674375);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                            (char) TextUtils.indexOf("", ""),
                                            ExpandableListView.getPackedPositionType(0L) + 41);
                                    method = owner.getMethod("", long.class, long.class, long.class, int.class);
                                    cache.put(1751674375, method);
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                throw t.getCause() != null ? t.getCause() : t;
                            }
                            decodedValues[pos] = decoded;
                            // advances the cursor
                            try {
                                // The cursor is passed as both arguments, and only this call moves
                                // cursor.index, so the loop ends only because this call advances
                                // it.
                                Object[] args = {cursor, cursor};
                                Object method = cache.get(-1520726776);
                                if (method == null) {
                                    int first = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) ReflectionCache.loadClass(first,
                                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            41 - TextUtils.getOffsetBefore("", 0)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-1520726776, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                throw t.getCause() != null ? t.getCause() : t;
                            }
                        }
                        char[] chars = new char[length];
                        cursor.index = 0;
                        stringCounter = (stringCounterNext + 117) % 128;
                        // Second pass: each long is narrowed to a char, which keeps the low 16
                        // bits, so 0x10041 becomes 0x0041. Its cursor step uses the same cache id
                        // as the first pass, so the Method found there is reused.
                        while (cursor.index < length) {
                            int pos = cursor.index;
                            chars[pos] = (char) (int) decodedValues[pos];
                            try {
                                Object[] args = {cursor, cursor};
                                Map cache = ReflectionCache.cache;
                                Object method = cache.get(-1520726776);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                            (char) TextUtils.indexOf("", ""),
                                            41 - TextUtils.getOffsetBefore("", 0)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-1520726776, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                throw t.getCause() != null ? t.getCause() : t;
                            }
                        }
                        String decodedText = new String(chars);
                        stringCounterNext = (stringCounter + 19) % 128;
                        // The value is appended through StringBuilder.append(Object), so a null
                        // result is written as the text null and any other result through its
                        // toString.
                        String message = builder.append(decodedText.intern()).append(value).toString();
                        ExpressionParser.phaseIndex = (ExpressionParser.phaseCounter + 83) % 128;
                        evaluator.raiseError(message);
                        // raiseError does not return normally
                        throw null;
                    }
                }
                int next = emptyStringMethod + 121;
                emptyStringField = next % 128;
                if (next % 2 != 0) {
                    int unused = 89 / 0;
                    return value;
                }
                return value;
            }
            // Even step: the list is still evaluated and its type tested, but this path ends by
            // throwing rather than by returning a value.
            boolean isCounter = ExpressionParser.parseFrom(evaluator, list) instanceof KeyedCounter;
            throw null;
        } catch (Throwable th) {
            // Any Throwable, including the error raised above, is rethrown unchanged and
            // undeclared.
            throw sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions be thrown without a throws clause; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
