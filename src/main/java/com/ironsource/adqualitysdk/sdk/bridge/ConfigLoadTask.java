/*
 * Builds a lookup key at runtime and asks the manager's CacheStore to fetch the value stored under
 * it, handing over a ResponseListener that receives the result. A first pass turns each encoded
 * char into a long key with two reflectively found static helpers, and a second pass narrows the
 * keys to chars and joins them into the interned key string. A third helper advances a shared
 * LongDecoderState cursor. Each helper Method is looked up once through ClassResolver and then
 * reused from ClassResolver.methodCache. Any failure is unwrapped to its cause and rethrown
 * unchecked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Each instance holds the inputs for one load; indexA and indexB are a shared counter pair that
 * each pass rewrites modulo 128 and whose parity picks a branch.
 */
public final class ConfigLoadTask extends BackgroundTask {
    public static int indexA;
    public static final char[] emptyChars = new char[0];
    public static int indexB = 1;
    /**
     * ResponseListener reads these fields: token is reported only when flag is set, and force adds
     * a launch report after the data report.
     */
    public final String token;
    public final boolean flag;
    public final AdManager adManager;
    public final boolean force;

    @Override
    public final void load() {
        try {
            // Adds 23 to AdManager's shared counter and keeps the result below 128; an odd sum
            // makes 12 / 0 throw ArithmeticException, which leaves load through sneakyThrow.
            int branch = AdManager.branchSeed + 23;
            AdManager.branchState = branch % 128;
            int odd = branch % 2 != 0 ? 1 : 0;
            CacheStore cacheStore = this.adManager.cacheStore;
            if (odd != 0) {
                try {
                    int unused = 12 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Shifting the double-tap timeout right by 16 gives 0 for any timeout under 65536 ms;
            // the value is the last argument of the key-mixing call.
            char sep = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            float complexToFloat = TypedValue.complexToFloat(0);
            // The sign of complexToFloat(0) adjusts the key length: with 0.0 it is 14 - 0 = 14, so
            // 14 encoded chars are processed and 14 key slots are allocated.
            int count = 14 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            // Start index into emptyChars; it is 0 when getMirror returns '0' unchanged.
            int offset = 48 - AndroidCharacter.getMirror('0');
            // This one cursor indexes both keys and result; its pos is reset to 0 before each
            // pass.
            LongDecoderState state = new LongDecoderState();
            long[] keys = new long[count];
            state.pos = 0;
            while (true) {
                int pos = state.pos;
                Throwable failure;
                decodeStep: {
                    if (pos < count) {
                        // Each encoded char is widened to int and turned into a long by a static
                        // helper that takes one int.
                        char encoded = emptyChars[offset + pos];
                        Map map;
                        long rawValue;
                        try {
                            Object[] args = {(int) encoded};
                            map = ClassResolver.methodCache;
                            // Helpers are cached in ClassResolver.methodCache under fixed int
                            // keys, so resolveClass and getMethod run only when the cache has no
                            // entry for that key.
                            Object method = map.get(-881456928);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolveClass(TextUtils.indexOf("", ""),
                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                        41 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("", int.class);
                                map.put(-881456928, method);
                            }
                            rawValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decodeStep;
                        }
                        // The second helper mixes the raw value with its slot position, a fixed
                        // long and sep to produce the key stored in this slot.
                        long position = state.pos;
                        long keyValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) sep;
                            args[2] = 2291001305511166771L;
                            args[1] = position;
                            args[0] = rawValue;
                            Object method = map.get(1751674375);
                            if (method == null) {
                                Class owner = (Class) ClassResolver.resolveClass(KeyEvent.keyCodeFromString(""),
                                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        40 - TextUtils.indexOf("", '0', 0, 0));
                                Class[] parameterTypes = new Class[4];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                parameterTypes[3] = int.class;
                                method = owner.getMethod("", parameterTypes);
                                map.put(1751674375, method);
                            }
                            keyValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decodeStep;
                        }
                        keys[pos] = keyValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The helper gets the state object as both arguments; nothing else in
                            // this loop changes state.pos, so the loop ends only if this call
                            // advances it.
                            Object method = map.get(-1520726776);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolveClass(-1 - android.os.Process.getGidForName(""),
                                        (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 41))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-1520726776, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decodeStep;
                        }
                        // Advances the counter pair: indexA + 79 modulo 128 becomes indexB.
                        int slotVal = indexA + 79;
                        indexB = slotVal % 128;
                        int slotOdd = slotVal % 2;
                        continue;
                    }
                    // The second pass narrows each long key to a char, so only the low 16 bits of
                    // each key reach the lookup string.
                    char[] result = new char[count];
                    state.pos = 0;
                    while (true) {
                        int index = state.pos;
                        // Once index reaches count, the finished chars are interned as the cache
                        // key and fetched, and the listener handles the result; load then returns.
                        if ((index < count ? 83 : 67) != 83) {
                            ResponseListener listener = new ResponseListener(this);
                            cacheStore.fetch(new String(result).intern(), listener);
                            return;
                        }
                        int slotVal = indexB + 33;
                        indexA = slotVal % 128;
                        // An odd sum of indexB + 33 takes this branch, which stores the char and
                        // advances the cursor but then runs throw null, raising
                        // NullPointerException.
                        if ((slotVal % 2 != 0 ? 1 : 0) != 0) {
                            result[index] = (char) (int) keys[index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map map = ClassResolver.methodCache;
                                Object method = map.get(-1520726776);
                                if (method == null) {
                                    method = ((Class) ClassResolver.resolveClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            41 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-1520726776, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        result[index] = (char) (int) keys[index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map map = ClassResolver.methodCache;
                            Object method = map.get(-1520726776);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolveClass(android.os.Process.myPid() >> 22,
                                        (char) TextUtils.getOffsetBefore("", 0),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41))
                                        .getMethod("", Object.class, Object.class);
                                map.put(-1520726776, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                }
                // Reflective calls wrap a helper's exception in InvocationTargetException, so the
                // cause is rethrown in preference to the wrapper when one is present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // Every Throwable leaves load unchecked through sneakyThrow, because the override
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only stores the arguments; no work happens until load runs.
     */
    public ConfigLoadTask(AdManager adManager, boolean flag, String token, boolean force) {
        this.adManager = adManager;
        this.flag = flag;
        this.token = token;
        this.force = force;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception pass the compiler; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
