/*
 * Resolves java.lang.reflect.Method objects from lists laid out as [Class or instance,
 * ClassFilter], using an instance's runtime class when no Class is given. The search for one match
 * or for all matches is passed to MethodResolver. newBuilder returns a new
 * ClassFilter.ClassFilterHandler for building such filters. Static counters are stepped on each
 * call, and in findMethods their parity decides which item is checked for being a Class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodLookup extends ArgumentReader {
    // Counters driving the opaque branch conditions below.
    public static int flowCounter;
    public static int stepCounter;

    static {
        stepCounter = 1;
        init();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getScrollFriction();
        TextUtils.indexOf("", "");
        // flowCounter is still 0 here, so stepCounter leaves the block at 39.
        int i = flowCounter + 39;
        stepCounter = i % 128;
        int i1 = i % 2;
    }

    public static void init() {
    }

    /**
     * The second item is always the filter, and a first item that is not a Class must be non-null
     * because its class is read from it.
     */
    public static Method findMethod(List<Object> list) {
        int i = flowCounter + 81;
        stepCounter = i % 128;
        int i1 = i % 2;
        ClassFilter classFilter = get(list, 1, ClassFilter.class);
        int i2 = 0;
        if ((list.get(0) instanceof Class ? 1 : 0) != 0) {
            Method methodResolve = MethodResolver.resolve(get(list, 0, Class.class), classFilter);
            int i3 = stepCounter + 19;
            flowCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : i2) == 1) {
                return methodResolve;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return MethodResolver.resolve(get(list, 0, Object.class).getClass(), classFilter);
    }

    public static ClassFilter.ClassFilterHandler newBuilder() {
        ClassFilter.ClassFilterHandler classFilterHandler = new ClassFilter.ClassFilterHandler();
        int i = flowCounter + 35;
        stepCounter = i % 128;
        int i1 = i % 2;
        return classFilterHandler;
    }

    public static List<Method> findMethods(List<Object> list) {
        int i = stepCounter + 93;
        flowCounter = i % 128;
        ClassFilter classFilter;
        // An even sum checks whether the first item is a Class and an odd sum checks the second
        // item. If no Class is found, the first item's runtime class is searched; otherwise the
        // first item is read as a Class at the end.
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            classFilter = get(list, 1, ClassFilter.class);
            if ((list.get(0) instanceof Class ? 0 : 1) == 1) {
                return MethodResolver.resolveAll(get(list, 0, Object.class).getClass(), classFilter);
            }
        } else {
            classFilter = get(list, 1, ClassFilter.class);
            if (!(list.get(1) instanceof Class)) {
                return MethodResolver.resolveAll(get(list, 0, Object.class).getClass(), classFilter);
            }
        }
        int i1 = stepCounter + 11;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
        }
        return MethodResolver.resolveAll(get(list, 0, Class.class), classFilter);
    }
}
