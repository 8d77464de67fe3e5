/*
 * Looks up reflective Field objects for script callers. Each public method unpacks a List<Object>
 * of call arguments with ArgumentReader.getArg and passes the owner class, plus a type, a name or
 * a CallOptions, to the ConfigCache from RegistryHolder.getInstance().getCache(). All methods
 * share the counters flagA and flagB. Each call adds a constant to one counter and stores the sum
 * modulo 128 in the other, and in several methods the parity of that sum picks which argument
 * index is read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldBridge extends ArgumentReader {
    /**
     * Counters that the methods advance and whose parity steers their branches; flagA starts at 1
     * and flagB at the default 0.
     */
    public static int flagA = 1;
    public static int flagB;

    static {
        init();
        // With flagA at 1 the step is 30, so flagB becomes 30 and the even parity skips the branch
        // below.
        int step = flagA + 29;
        flagB = step % 128;
        if ((step % 2 != 0 ? 50 : 54) == 50) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static void init() {
    }

    /**
     * Wraps the argument list in an Object[] because findMethod reads it from slot 0; the lookup
     * is by a Class and a String field name.
     */
    public static Field getNamedField(List<Object> args) {
        return (Field) findMethod(new Object[]{args}, -634215701, 634215701, (int) System.currentTimeMillis());
    }

    public static Field findField(List<Object> args) {
        int step = flagB + 53;
        flagA = step % 128;
        Class arg;
        ConfigCache cache;
        Class owner;
        // Three argument shapes are handled. (Class, Class) finds a field of the given type,
        // (Class, CallOptions) finds a field by options, and any other first argument is treated
        // as an instance whose runtime class becomes the owner.
        if ((step % 2 == 0 ? 19 : 51) != 51 ? args.get(0) instanceof Class : (args.get(0) instanceof Class ? 0 : 1) == 0) {
            int step2 = flagA + 9;
            flagB = step2 % 128;
            if (step2 % 2 != 0) {
                owner = ArgumentReader.getArg(args, 1, Class.class);
                if (args.get(1) instanceof Class) {
                    arg = ArgumentReader.getArg(args, 1, Class.class);
                    cache = RegistryHolder.getInstance().getCache();
                    return cache.findFieldOfType(owner, arg);
                }
            } else {
                owner = ArgumentReader.getArg(args, 0, Class.class);
                if (args.get(1) instanceof Class) {
                    arg = ArgumentReader.getArg(args, 1, Class.class);
                    cache = RegistryHolder.getInstance().getCache();
                    return cache.findFieldOfType(owner, arg);
                }
            }
            // Reached when the second argument is not a Class, so it is read as a CallOptions and
            // the lookup goes through ConfigCache.findField.
            CallOptions callOptions = ArgumentReader.getArg(args, 1, CallOptions.class);
            Field field = RegistryHolder.getInstance().getCache().findField(owner, callOptions);
            int step3 = flagA + 11;
            flagB = step3 % 128;
            if (step3 % 2 == 0) {
                return field;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Instance case, for example args = [someView, Drawable.class]: the owner is
        // someView.getClass() and the search is for a field of type Drawable.
        Object arg1 = ArgumentReader.getArg(args, 0, Object.class);
        arg = ArgumentReader.getArg(args, 1, Class.class);
        cache = RegistryHolder.getInstance().getCache();
        owner = arg1.getClass();
        return cache.findFieldOfType(owner, arg);
    }

    public static Field getDeclaredField(List<Object> args) {
        int step = flagA + 87;
        flagB = step % 128;
        Class owner;
        Object options;
        // The parity of flagA + 87 picks where CallOptions is read from: an even sum reads index
        // 1, an odd sum reads index 0, and the owner is always index 0.
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            owner = ArgumentReader.getArg(args, 0, Class.class);
            options = ArgumentReader.getArg(args, 1, CallOptions.class);
        } else {
            owner = ArgumentReader.getArg(args, 0, Class.class);
            options = ArgumentReader.getArg(args, 0, CallOptions.class);
        }
        CallOptions callOptions = (CallOptions) options;
        return RegistryHolder.getInstance().getCache().findField(owner, callOptions);
    }

    public static CallOptions.FieldKeyProvider getAccessor() {
        int step = flagA + 61;
        flagB = step % 128;
        int parity = step % 2;
        // The returned cache is discarded; the provider comes from the static
        // ConfigCache.newFieldKeyProvider().
        RegistryHolder.getInstance().getCache();
        CallOptions.FieldKeyProvider provider = ConfigCache.newFieldKeyProvider();
        int step2 = flagA + 109;
        flagB = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) == 0) {
            return provider;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the owning Class from index 0, or from index 1 when flagA + 17 is odd, and the field
     * name from index 1, then resolves the field through ConfigCache.findFieldByName.
     */
    public static Object findMethod(Object[] packedArgs, int key, int mask, int stamp) {
        List args = (List) packedArgs[0];
        int step = flagA + 17;
        flagB = step % 128;
        Class cls = (Class) ((step % 2 != 0 ? 16 : 31) != 16 ? ArgumentReader.getArg(args, 0, Class.class)
                : ArgumentReader.getArg(args, 1, Class.class));
        String str = ArgumentReader.getArg(args, 1, String.class);
        return RegistryHolder.getInstance().getCache().findFieldByName(cls, str);
    }

    /**
     * For a Class first argument, needs a CallOptions second argument and asks
     * ConfigCache.findFields. For an instance, reads an optional Boolean (default false) and calls
     * ConfigCache.getFields on the instance's class.
     */
    public static List<Field> getDeclaredFields(List<Object> args) {
        int zero = 0;
        if (args.get(0) instanceof Class) {
            int step = flagA + 119;
            flagB = step % 128;
            int parity = step % 2;
            if ((args.size() > 1 ? 1 : 0) != 0) {
                int step2 = flagB + 89;
                flagA = step2 % 128;
                if (step2 % 2 == 0) {
                    Class owner = ArgumentReader.getArg(args, 1, Class.class);
                    CallOptions callOptions = ArgumentReader.getArg(args, 0, CallOptions.class);
                    return RegistryHolder.getInstance().getCache().findFields(owner, callOptions);
                }
                Class owner = ArgumentReader.getArg(args, 0, Class.class);
                CallOptions callOptions = ArgumentReader.getArg(args, 1, CallOptions.class);
                return RegistryHolder.getInstance().getCache().findFields(owner, callOptions);
            }
        } else {
            Object obj = ArgumentReader.getArg(args, 0, Object.class);
            boolean z = args.size() > 1 ? ArgumentReader.getArg(args, 1, Boolean.class).booleanValue() : false;
            RegistryHolder.getInstance().getCache();
            Field[] fieldArr = ConfigCache.getFields(obj.getClass(), z, -1, null);
            // A null array from getFields, or a lone Class argument, falls through to a new empty
            // ArrayList, so this method's own fallback is never null.
            if ((fieldArr == null ? 1 : zero) != 1) {
                int step = flagA + 15;
                flagB = step % 128;
                int parity = step % 2;
                // Arrays.asList returns a fixed-size list backed by fieldArr, so callers cannot
                // add or remove elements.
                return Arrays.asList(fieldArr);
            }
        }
        return new ArrayList<>();
    }
}
