/*
 * Resolves Java reflection targets from a target object or class, a member name and a list of
 * argument values, then builds instances or methods from them. findMethod maps each argument to
 * its runtime class (null becomes Object), checks methodCache under a MethodKey, and otherwise
 * scans public methods through findMethodIn and findMethodOn. argsAssignable decides whether
 * values fit parameter types, allowing boxed values to widen to primitives. newInstanceTyped and
 * argsAssignable both go through dispatch, which picks its operation from the sum of two selector
 * ints. Failures are reported to Logger.reportError with decoded message text; elsewhere checked
 * exceptions escape unwrapped through rethrow.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unchecked") public class ReflectUtils {

    /**
     * Key material assigned by initKeys and XORed into every character that decryptString
     * produces.
     */
    public static long keyLong;
    public static int keyInt;
    public static char keyChar;
    /**
     * Shared counters rewritten throughout the class; every assignment is reduced modulo 128, so
     * each stays within 0 to 127.
     */
    public static int opIndex;
    public static int decodeStart;
    public static int decodeIndex;
    /**
     * Maps a MethodKey to the Method that findMethod resolved for it. findMethod is the only
     * method that reads or writes it, and it stores only non-null results.
     */
    public static final ConcurrentHashMap methodCache;
    public static int opCounter;

    static {
        opCounter = 1;
        decodeIndex = 1;
        // Runs inside the static initializer, so the keys are set before any static method can
        // call decryptString.
        initKeys();
        android.os.Process.myTid();
        TextUtils.getCapsMode("", 0, 0);
        methodCache = new ConcurrentHashMap<>();
        int i = opIndex + 43;
        opCounter = i % 128;
        if (i % 2 == 0) {
            int zero = 63 / 0;
        }
    }

    /**
     * Exact-signature lookup by declared parameter types, unlike findMethod, which matches
     * argument values. For a Class target it tries that class's public methods first, then those
     * of java.lang.Class itself, so getName resolves on any Class object. It returns null after
     * logging when no method matches.
     */
    public static Method lookupMethod(Object o, String s, List<Class> c) {
        opCounter = (opIndex + 75) % 128;
        Method m;
        try {
            // An empty list gives a zero-length array, which getMethod treats as a no-argument
            // signature.
            Class[] paramTypes = toClassArray(c);
            if (o instanceof Class) {
                try {
                    return ((Class) o).getMethod(s, paramTypes);
                } catch (NoSuchMethodException e1) {
                    // Any NoSuchMethodException thrown here is caught by the outer handler, so
                    // both misses end in the same logged null result.
                    return Class.class.getMethod(s, paramTypes);
                }
            }
            m = o.getClass().getMethod(s, paramTypes);
        } catch (NoSuchMethodException e2) {
            // The log tag and the two message fragments are decoded separately, and the message
            // reads prefix, method name, middle fragment, then the target.
            Object[] tagOut = new Object[1];
            decryptString((char) (-16770754 - Color.rgb(0, 0, 0)), "",
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) - 7845004, "", tagOut);
            String tag = ((String) tagOut[0]).intern();
            Object[] prefixOut = new Object[1];
            decryptString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 23758), "",
                    -1 - android.os.Process.getGidForName(""), "", prefixOut);
            StringBuilder sb = new StringBuilder().append(((String) prefixOut[0]).intern()).append(s);
            Object[] middleOut = new Object[1];
            decryptString((char) (Color.argb(0, 0, 0, 0) + 1137), "",
                    708535882 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", middleOut);
            Logger.reportError(tag, sb.append(((String) middleOut[0]).intern()).append(o).toString(), e2);
            return null;
        }
        int i = opCounter + 7;
        opIndex = i % 128;
        if (i % 2 != 0) {
            int zero = 81 / 0;
        }
        return m;
    }

    /**
     * Requires args to hold at least params.length entries because it indexes args by parameter
     * position. Callers check that the arities are equal first. Extra arguments are not examined.
     */
    public static boolean argsAssignable(List args, Class[] params) {
        // dispatch reduces its selectors to their sum, and here -2115470488 + 2115470489 = 1,
        // which selects the per-parameter check.
        return (Boolean) dispatch(new Object[]{params, args}, -2115470488, 2115470489, (int) System.currentTimeMillis());
    }

    /**
     * The selectors sum to 0, so dispatch takes its exact-constructor branch:
     * getConstructor(classes) followed by newInstance with params.
     */
    public static Object newInstanceTyped(Class c, List<Object> params, Class... classes) {
        return dispatch(new Object[]{c, params, classes}, 2096053138, -2096053138, (int) System.currentTimeMillis());
    }

    /**
     * Picks the first public constructor, in getConstructors order, whose arity matches and whose
     * parameters accept every argument, then invokes it with the arguments in list order.
     */
    public static Object newInstance2(Class cls, List<Object> constructorParams) {
        try {
            opCounter = (opIndex + 1) % 128;
            opIndex = (opCounter + 61) % 128;
            Constructor bestConstructor = null;
            for (Constructor c : cls.getConstructors()) {
                // The arity check comes first so that argsAssignable never indexes past the end of
                // constructorParams.
                if (c.getParameterTypes().length != constructorParams.size()) {
                    continue;
                }
                opCounter = (opIndex + 7) % 128;
                // For example, with arguments (Integer 5, null), a constructor (long, String) is
                // accepted: the Integer widens to long, and null fits the reference type String.
                boolean assignable = argsAssignable(constructorParams, c.getParameterTypes());
                int i = opIndex + 43;
                opCounter = i % 128;
                if (i % 2 == 0) {
                    int zero = 30 / 0;
                }
                if (!assignable) {
                    continue;
                }
                opIndex = (opCounter + 29) % 128;
                opIndex = (opCounter + 125) % 128;
                bestConstructor = c;
                break;
            }
            Object invoke2 = bestConstructor.newInstance(constructorParams.toArray());
            int i = opIndex + 9;
            opCounter = i % 128;
            if (i % 2 == 0) {
                int zero = 69 / 0;
            }
            return invoke2;
        } catch (Throwable undeclared) {
            // Reflective and checked exceptions pass to the caller unwrapped;
            // InvocationTargetException from the constructor arrives as-is.
            throw rethrow(undeclared);
        }
    }

    /**
     * Resolves a method by argument values rather than declared types. Cache hits are revalidated
     * against the current arguments. On a miss, a Class target is searched for static methods
     * first and then for instance methods of java.lang.Class. Any other object is searched for
     * instance methods on its runtime class.
     */
    public static Method findMethod(Object cls, String name, List<Object> args) {
        ArrayList<Class> paramClasses = new ArrayList<>();
        Iterator<Object> it = args.iterator();
        opCounter = (opIndex + 65) % 128;
        while (it.hasNext()) {
            int i = opCounter + 33;
            opIndex = i % 128;
            Object o = it.next();
            if (i % 2 != 0) {
                int zero = 78 / 0;
            }
            // A null argument has no runtime class, so it is keyed as Object. Calls with (null)
            // and with (new Object()) therefore share one cache entry.
            if (o == null) {
                paramClasses.add(Object.class);
                opIndex = (opCounter + 1) % 128;
            } else {
                paramClasses.add(o.getClass());
            }
        }
        // The key owns paramClasses, and equality compares that list element by element, so the
        // list must not be changed after this point.
        MethodKey key = new MethodKey(cls, name, paramClasses);
        Method m = (Method) methodCache.get(key);
        if (m != null) {
            opIndex = (opCounter + 3) % 128;
            // Keys hold argument classes, not nulls. A cached method can still reject a null
            // argument for a primitive parameter, so it is checked again here.
            if (argsAssignable(args, m.getParameterTypes())) {
                return m;
            }
            // A cached entry that no longer fits is logged using the key's toString and then
            // resolved again below, which can overwrite the entry.
            Object[] tagOut = new Object[1];
            decryptString((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6462), "",
                    -7845004 - (ViewConfiguration.getEdgeSlop() >> 16), "", tagOut);
            String tag = ((String) tagOut[0]).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] prefixOut = new Object[1];
            decryptString((char) (TextUtils.getOffsetBefore("", 0) + 15311), "",
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1, "", prefixOut);
            Logger.reportError(tag, ((String) prefixOut[0]).intern() + key, null);
        }
        Method found;
        // For a Class target, static methods of that class are tried first. Only when none fits
        // are instance methods of java.lang.Class tried, such as getSimpleName with no arguments.
        if (cls instanceof Class) {
            opCounter = (opIndex + 83) % 128;
            found = findMethodIn((Class) cls, name, args, true);
            if (found == null) {
                found = findMethodOn(Class.class, name, args);
            }
        } else {
            found = findMethodOn(cls, name, args);
        }
        if (found != null) {
            // Only successful lookups are stored, so a name that never resolves is searched again
            // on every call.
            methodCache.put(key, found);
            opIndex = (opCounter + 33) % 128;
        }
        return found;
    }

    /**
     * Cache key for findMethod. Instances and Class objects both collapse to a class, so a lookup
     * on a Foo instance and a lookup on Foo.class share one key.
     */
    public static final class MethodKey {
        public static final char[] emptyChars = {};
        public final Class ownerClass;
        public final String methodName;
        public final List<Class> paramTypes;

        public MethodKey(Object cls, String name, List<Class> paramTypes) {
            this.ownerClass = cls instanceof Class ? (Class) cls : cls.getClass();
            this.methodName = name;
            this.paramTypes = paramTypes;
        }

        /**
         * Builds a string of encoded.length characters. It first fills a 28-entry alphabet and
         * fetches a shift through reflective helpers, then writes output position p from input
         * byte length-1-p, so the input is read back to front. Each byte plus offset must index
         * within the 28-entry alphabet.
         */
        public static void decode(int offset, String encoded, Object[] out) {
            try {
                byte[] bytes = encoded.getBytes("");
                DecodeState3 state = new DecodeState3();
                char[] table = MethodKey.emptyChars;
                char[] alphabet = new char[28];
                int shift;
                try {
                    // Each helper Method is looked up once through
                    // ReflectionCache.getReflectionClassStatic and kept in ReflectionCache.cache
                    // under a fixed int key, so later calls skip the lookup.
                    for (int i = 0; i < 28; i++) {
                        char c = table[i];
                        Map map = ReflectionCache.cache;
                        Object o = map.get(-881218600);
                        if (o == null) {
                            o = ((Class) ReflectionCache.getReflectionClassStatic(View.resolveSize(0, 0), (char) Color.red(0),
                                    41 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("", int.class);
                            map.put(-881218600, o);
                        }
                        alphabet[i] = (Character) ((Method) o).invoke(null, new Object[]{(int) c});
                    }
                    Map map = ReflectionCache.cache;
                    Object o = map.get(-881129227);
                    if (o == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float minVolume = AudioTrack.getMinVolume();
                        o = ((Class) ReflectionCache.getReflectionClassStatic(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                TextUtils.getOffsetBefore("", 0) + 41)).getMethod("", int.class);
                        map.put(-881129227, o);
                    }
                    shift = (Integer) ((Method) o).invoke(null, new Object[]{881237794});
                } catch (Throwable e) {
                    // Reflective invoke wraps the helper's own exception, so the cause, when
                    // present, is rethrown so that callers see the original failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // state.length is set to the byte count, and the loop stops once state.offset
                // reaches it. Nothing in this method advances state.offset after it is set to 0,
                // so progress relies on the helper invoked with state.
                char[] ret = new char[state.length = bytes.length];
                state.offset = 0;
                while (true) {
                    int position = state.offset;
                    int length = state.length;
                    if (position >= length) {
                        out[0] = new String(ret);
                        return;
                    }
                    // Each alphabet entry is shifted down by the same fetched shift value.
                    ret[position] = (char) (alphabet[bytes[(length - 1) - position] + offset] - shift);
                    try {
                        Map map = ReflectionCache.cache;
                        Object o = map.get(-914506731);
                        if (o == null) {
                            o = ((Class) ReflectionCache.getReflectionClassStatic(View.getDefaultSize(0, 0),
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 41))
                                    .getMethod("", Object.class, Object.class);
                            map.put(-914506731, o);
                        }
                        ((Method) o).invoke(null, new Object[]{state, state});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Equality requires the exact MethodKey class, the same owner class, the same name and an
         * equal parameter list, where List.equals compares elements in order.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null) {
                Class c = o.getClass();
                if (MethodKey.class == c) {
                    MethodKey that = (MethodKey) o;
                    if (this.ownerClass.equals(that.ownerClass)) {
                        if (!this.methodName.equals(that.methodName)) {
                            return false;
                        }
                        return this.paramTypes.equals(that.paramTypes);
                    }
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Combines the same three fields that equals compares with the usual multiply-by-31
            // scheme, so equal keys always hash equally.
            return (((this.ownerClass.hashCode() * 31) + this.methodName.hashCode()) * 31) + this.paramTypes.hashCode();
        }

        @Override
        public final String toString() {
            // The text has the shape: decoded opening, decoded label, owner class, decoded label,
            // quoted method name, decoded label, parameter list, closing brace.
            Object[] os = new Object[1];
            decode(Color.rgb(0, 0, 0) + 16777343, "", os);
            StringBuilder builder = new StringBuilder(((String) os[0]).intern());
            Object[] os1 = new Object[1];
            decode(127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", os1);
            builder.append(((String) os1[0]).intern()).append(this.ownerClass);
            Object[] os2 = new Object[1];
            decode(127 - (ViewConfiguration.getJumpTapTimeout() >> 16), "", os2);
            builder.append(((String) os2[0]).intern()).append(this.methodName).append('\'');
            Object[] os3 = new Object[1];
            decode(127 - Color.alpha(0), "", os3);
            return builder.append(((String) os3[0]).intern()).append(this.paramTypes).append('}').toString();
        }
    }

    /**
     * Joins two method arrays into a new array; neither input is modified.
     */
    public static Method[] concatMethods(Method[] first, Method[] second) {
        Method[] combined;
        opIndex = (opCounter + 25) % 128;
        if (opIndex % 2 != 0) {
            combined = new Method[(first.length / second.length)];
            System.arraycopy(first, 1, combined, 0, first.length);
            System.arraycopy(second, 0, combined, first.length, second.length);
        } else {
            // All of first is followed by all of second, so lengths 2 and 3 give 5 slots, with
            // second starting at index 2.
            combined = new Method[(first.length + second.length)];
            System.arraycopy(first, 0, combined, 0, first.length);
            System.arraycopy(second, 0, combined, first.length, second.length);
        }
        opIndex = (opCounter + 15) % 128;
        if (opIndex % 2 != 0) {
            throw null;
        }
        return combined;
    }

    /**
     * Same joining as concatMethods, for fields: for example, 4 fields and 1 field give an array
     * of 5 with the single field last.
     */
    public static Field[] concatFields(Field[] first, Field[] second) {
        opCounter = (opIndex + 89) % 128;
        Field[] combined = new Field[(first.length + second.length)];
        System.arraycopy(first, 0, combined, 0, first.length);
        System.arraycopy(second, 0, combined, first.length, second.length);
        opIndex = (opCounter + 109) % 128;
        return combined;
    }

    /**
     * Returns the first public method, inherited ones included, whose name, arity and static flag
     * match and whose parameters accept argTypes, which holds argument values despite its name. It
     * returns null when none does. Order follows getMethods, so which overload wins among several
     * that fit is not fixed by this code.
     */
    public static Method findMethodIn(Class cls, String name, List<Object> argTypes, boolean expectedStaticFlag) {
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == argTypes.size()) {
                opCounter = (opIndex + 51) % 128;
                // The static flag must equal expectedStaticFlag exactly. findMethod passes true
                // for Class targets, and findMethodOn passes false for everything else.
                if (Modifier.isStatic(m.getModifiers()) == expectedStaticFlag) {
                    int i = opIndex + 9;
                    opCounter = i % 128;
                    if (i % 2 == 0) {
                        acceptsArgs(m, argTypes);
                        int zero = 88 / 0;
                    } else if (!acceptsArgs(m, argTypes)) {
                        continue;
                    }
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Adapts argsAssignable to a Method. The caller has already matched arity, which
     * argsAssignable needs.
     */
    public static boolean acceptsArgs(Method method, List<Object> args) {
        opIndex = (opCounter + 51) % 128;
        boolean verdict = argsAssignable(args, method.getParameterTypes());
        opCounter = (opIndex + 125) % 128;
        return verdict;
    }

    /**
     * Looks only at instance methods of cls's runtime class. For a Class argument that class is
     * java.lang.Class, which is how findMethod reaches methods such as getName.
     */
    public static Method findMethodOn(Object cls, String name, List<Object> argTypes) {
        opCounter = (opIndex + 23) % 128;
        Method findMethodIn = findMethodIn(cls.getClass(), name, argTypes, false);
        opIndex = (opCounter + 63) % 128;
        return findMethodIn;
    }

    /**
     * Returns null instead of throwing on any failure, including linkage errors. Logging happens
     * only when reportFailure is true.
     */
    public static Class loadClass(String name, boolean reportFailure) {
        opIndex = (opCounter + 19) % 128;
        try {
            // Uses the single-argument forName, which also initializes the class on success.
            return Class.forName(name);
        } catch (Throwable th) {
            if (reportFailure) {
                Object[] tagOut = new Object[1];
                decryptString((char) (Color.blue(0) + 6462), "",
                        -7845004 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder sb = new StringBuilder();
                Object[] prefixOut = new Object[1];
                decryptString((char) (46578 - View.resolveSize(0, 0)), "", -1 - MotionEvent.axisFromString(""), "", prefixOut);
                sb.append(((String) prefixOut[0]).intern());
                sb.append(name);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] suffixOut = new Object[1];
                decryptString((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), "",
                        TextUtils.indexOf("", '0', 0, 0) + 1, "", suffixOut);
                sb.append(((String) suffixOut[0]).intern());
                Logger.reportError(tag, sb.toString(), th);
                opCounter = (opIndex + 53) % 128;
            }
            return null;
        }
    }

    public static Class[] toClassArray(List<Class> classList) {
        opCounter = (opIndex + 7) % 128;
        Class[] arr = new Class[classList.size()];
        int i = 0;
        while (i < classList.size()) {
            opCounter = (opIndex + 121) % 128;
            arr[i] = classList.get(i);
            i++;
            opCounter = (opIndex + 25) % 128;
        }
        return arr;
    }

    /**
     * Returns false for a null class and true for a null or empty list. An empty entry matches
     * classes with no package or an empty package name; any other entry matches by class-name
     * prefix, so "com.a" also matches "com.ab.X". When nothing matches, the result depends on a
     * decoded prefix test of this class's own name.
     */
    public static boolean isInPackages(Class cls, List<String> excludeList) {
        if (cls == null) {
            return false;
        }
        if (excludeList == null || excludeList.isEmpty()) {
            return true;
        }
        for (String packageString : excludeList) {
            // Prefix matching is on the full class name, not the package name, so an entry can
            // also match a class-name fragment.
            if ((packageString.equals("") && (cls.getPackage() == null || cls.getPackage().getName().equals(""))) || (!packageString.equals("") && cls.getName().startsWith(packageString))) {
                return true;
            }
            opCounter = (opIndex + 125) % 128;
        }
        Object[] prefixOut = new Object[1];
        decryptString((char) Color.red(0), "", -1 - TextUtils.lastIndexOf("", '0', 0), "", prefixOut);
        // This fallback applies only when this class's own name does not start with the decoded
        // prefix. In that case cls counts as included when it shares this class's package, or when
        // both have no package.
        if (!ReflectUtils.class.getName().startsWith(((String) prefixOut[0]).intern())) {
            int i = opIndex + 29;
            opCounter = i % 128;
            if (i % 2 == 0) {
                ReflectUtils.class.getPackage();
                int zero = 17 / 0;
            }
            if (ReflectUtils.class.getPackage() == null && cls.getPackage() == null) {
                return true;
            }
            return ReflectUtils.class.getPackage() != null && ReflectUtils.class.getPackage().equals(cls.getPackage());
        }
        return false;
    }

    /**
     * Multi-purpose worker behind argsAssignable and newInstanceTyped, and recursive for per-value
     * checks. selectorA + selectorB chooses the branch: 1 checks every parameter, 2 checks one
     * value against one type, and any other sum calls a constructor. noise is accepted but does
     * not change the result.
     */
    public static Object dispatch(Object[] args, int selectorA, int selectorB, int noise) {
        try {
            // The operation is picked by an arithmetic combination of the two selectors.
            int notA = ~selectorA;
            int notB = ~selectorB;
            int neither = ~(notA | notB);
            // The sum simplifies to selectorA + selectorB. The first term is A&B, and the other
            // two are bitwise-disjoint pieces that together equal A|B, so 446*((A&B)+(A|B)) =
            // 446*(A+B). Subtracting 445*(A+B) leaves A+B, whatever noise holds.
            int selector = neither * 446
                    + ((~(selectorA | notB | noise) | ~(selectorB | notA)) * 446
                    + ((~(~noise | notB) | neither) * 446 + (selectorB * -445 + selectorA * -445)));
            if (selector == 1) {
                Class[] constructorParams = (Class[]) args[0];
                List params = (List) args[1];
                opCounter = (opIndex + 99) % 128;
                for (int i = 0; i < constructorParams.length; i++) {
                    Object p = params.get(i);
                    // Object.isAssignableFrom is false only for primitive types, so null is
                    // rejected for an int parameter but accepted for String.
                    if (p == null && !Object.class.isAssignableFrom(constructorParams[i])) {
                        return Boolean.FALSE;
                    }
                    if (p != null) {
                        opIndex = (opCounter + 1) % 128;
                        // The selectors sum to 2, so each non-null value is checked against its
                        // parameter by the single-value branch of this same method.
                        if (!(Boolean) dispatch(new Object[]{constructorParams[i], p}, -1950399837, 1950399839, (int) System.currentTimeMillis())) {
                            return Boolean.FALSE;
                        }
                    }
                    opIndex = (opCounter + 89) % 128;
                }
                return Boolean.TRUE;
            }
            if (selector != 2) {
                Class cls = (Class) args[0];
                List list = (List) args[1];
                Class[] paramTypes = (Class[]) args[2];
                opCounter = (opIndex + 35) % 128;
                // Needs a public constructor whose declared types equal paramTypes exactly. Its
                // arguments are passed in list order.
                Object instance = cls.getConstructor(paramTypes).newInstance(list.toArray());
                int i = opCounter + 13;
                opIndex = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
                return instance;
            }
            // Single-value check: args[0] is the parameter type and args[1] a non-null value, so
            // arg.getClass() is always defined here.
            Class clazz = (Class) args[0];
            Object arg = args[1];
            int i = opCounter + 103;
            opIndex = i % 128;
            Class valueClass = arg.getClass();
            if (i % 2 != 0) {
                int zero = 6 / 0;
            }
            // A primitive class is assignable only from itself, so these tests fire only for
            // primitive parameters. They accept the boxed type plus narrower integer boxes: short
            // takes Byte, int takes Short and Byte, long takes Integer.
            if ((clazz.isAssignableFrom(byte.class) && valueClass.isAssignableFrom(Byte.class))
                    || (clazz.isAssignableFrom(short.class) && valueClass.isAssignableFrom(Short.class))
                    || (clazz.isAssignableFrom(short.class) && valueClass.isAssignableFrom(Byte.class))
                    || (clazz.isAssignableFrom(int.class) && valueClass.isAssignableFrom(Integer.class))
                    || (clazz.isAssignableFrom(int.class) && valueClass.isAssignableFrom(Short.class))
                    || (clazz.isAssignableFrom(int.class) && valueClass.isAssignableFrom(Byte.class))
                    || (clazz.isAssignableFrom(long.class) && valueClass.isAssignableFrom(Long.class))
                    || (clazz.isAssignableFrom(long.class) && valueClass.isAssignableFrom(Integer.class))) {
                return Boolean.TRUE;
            }
            // long also takes Short and Byte, which completes Long, Integer, Short and Byte.
            if (clazz.isAssignableFrom(long.class)) {
                int j = opCounter + 75;
                opIndex = j % 128;
                if (j % 2 != 0) {
                    int zero = 13 / 0;
                }
                if (valueClass.isAssignableFrom(Short.class)) {
                    return Boolean.TRUE;
                }
            }
            if (clazz.isAssignableFrom(long.class) && valueClass.isAssignableFrom(Byte.class)) {
                return Boolean.TRUE;
            }
            // float accepts Float, Long, Integer, Short and Byte, following Java's widening of
            // integer values to float.
            if (clazz.isAssignableFrom(float.class)) {
                opIndex = (opCounter + 11) % 128;
                if (valueClass.isAssignableFrom(Float.class)) {
                    return Boolean.TRUE;
                }
            }
            if (clazz.isAssignableFrom(float.class)) {
                opIndex = (opCounter + 11) % 128;
                if (valueClass.isAssignableFrom(Long.class)) {
                    return Boolean.TRUE;
                }
            }
            if ((clazz.isAssignableFrom(float.class) && valueClass.isAssignableFrom(Integer.class))
                    || (clazz.isAssignableFrom(float.class) && valueClass.isAssignableFrom(Short.class))
                    || (clazz.isAssignableFrom(float.class) && valueClass.isAssignableFrom(Byte.class))) {
                return Boolean.TRUE;
            }
            // double accepts Double, Float, Long, Integer, Short and Byte.
            if (clazz.isAssignableFrom(double.class)) {
                opCounter = (opIndex + 109) % 128;
                if (valueClass.isAssignableFrom(Double.class)) {
                    return Boolean.TRUE;
                }
            }
            if ((clazz.isAssignableFrom(double.class) && valueClass.isAssignableFrom(Float.class))
                    || (clazz.isAssignableFrom(double.class) && valueClass.isAssignableFrom(Long.class))
                    || (clazz.isAssignableFrom(double.class) && valueClass.isAssignableFrom(Integer.class))) {
                return Boolean.TRUE;
            }
            if (clazz.isAssignableFrom(double.class)) {
                opCounter = (opIndex + 103) % 128;
                if (valueClass.isAssignableFrom(Short.class)) {
                    return Boolean.TRUE;
                }
            }
            if (clazz.isAssignableFrom(double.class)) {
                opCounter = (opIndex + 103) % 128;
                if (valueClass.isAssignableFrom(Byte.class)) {
                    return Boolean.TRUE;
                }
            }
            // boolean accepts only Boolean. char has no widening rule here, so a Character reaches
            // the final check and fails against char.
            if (clazz.isAssignableFrom(boolean.class)) {
                opCounter = (opIndex + 77) % 128;
                if (valueClass.isAssignableFrom(Boolean.class)) {
                    return Boolean.TRUE;
                }
            }
            // Reference parameters use plain assignability: a Number parameter accepts an Integer,
            // and a String parameter rejects it.
            if (!clazz.isAssignableFrom(valueClass)) {
                int j = opIndex + 97;
                opCounter = j % 128;
                if (j % 2 == 0) {
                    int zero = 9 / 0;
                }
                return Boolean.FALSE;
            }
            return Boolean.TRUE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the key material used by decryptString. Each value is later XORed with the same 64-bit
     * constant before use.
     */
    public static void initKeys() {
        keyInt = -179637512;
        keyLong = 1069180598616781560L;
        keyChar = '\u056d';
    }

    /**
     * Throws any Throwable without wrapping, because erasure removes the cast to T. Its
     * RuntimeException return type lets callers write "throw rethrow(e)" so the compiler sees that
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Produces a string as long as encoded, one character per position. Every step goes through
     * helpers cached in ReflectionCache.cache, which operate on state2 and derive the per-position
     * key. Each output character XORs that key with the input character and the three key fields
     * from initKeys, so initKeys must already have run.
     */
    public static void decryptString(char mask, String encoded, int shift, String seed, Object[] out) {
        try {
            // seed is copied into cs3, and only the copy has its first character XORed with mask,
            // so the caller's string is untouched.
            char[] chars1 = seed.toCharArray();
            decodeStart = (decodeIndex + 123) % 128;
            char[] cs = encoded.toCharArray();
            char[] cs2 = "".toCharArray();
            DecodeState2 state2 = new DecodeState2();
            char[] cs3 = new char[chars1.length];
            char[] cs4 = new char[cs2.length];
            System.arraycopy(chars1, 0, cs3, 0, cs3.length);
            System.arraycopy(cs2, 0, cs4, 0, cs4.length);
            cs3[0] ^= mask;
            cs4[2] += (char) shift;
            char[] cs5 = new char[cs.length];
            state2.index = 0;
            // state2.index is the output position, advanced by exactly one at the end of each
            // pass, so every input character is visited once, in order.
            while (state2.index < cs.length) {
                decodeIndex = (decodeStart + 31) % 128;
                int first;
                int second;
                char nextChar;
                try {
                    // Each helper Method is fetched once through
                    // ReflectionCache.getReflectionClassStatic and cached under a fixed int key.
                    // The catch below rethrows the helper's own exception instead of the
                    // reflective wrapper.
                    Map map = ReflectionCache.cache;
                    Object o = map.get(-2099713118);
                    if (o == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        o = ((Class) ReflectionCache.getReflectionClassStatic(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) TextUtils.getTrimmedLength(""),
                                41 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("", Object.class);
                        map.put(-2099713118, o);
                    }
                    first = (Integer) ((Method) o).invoke(null, new Object[]{state2});
                    Object o1 = map.get(-1888362205);
                    if (o1 == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        o1 = ((Class) ReflectionCache.getReflectionClassStatic(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (TextUtils.indexOf("", '0', 0) + 1),
                                41 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class);
                        map.put(-1888362205, o1);
                    }
                    second = (Integer) ((Method) o1).invoke(null, new Object[]{state2});
                    int scaled = cs3[state2.index % 4] * 32718;
                    char current = cs4[first];
                    Object o2 = map.get(1613970820);
                    if (o2 == null) {
                        o2 = ((Class) ReflectionCache.getReflectionClassStatic(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41))
                                .getMethod("", Object.class, int.class, int.class);
                        map.put(1613970820, o2);
                    }
                    ((Method) o2).invoke(null, new Object[]{state2, scaled, (int) current});
                    int scaled2 = cs3[second] * 32718;
                    char current2 = cs4[first];
                    Object o3 = map.get(2005388625);
                    if (o3 == null) {
                        o3 = ((Class) ReflectionCache.getReflectionClassStatic(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41))
                                .getMethod("", int.class, int.class);
                        map.put(2005388625, o3);
                    }
                    nextChar = (Character) ((Method) o3).invoke(null, new Object[]{scaled2, (int) current2});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cs4[second] = nextChar;
                char key = cs3[second] = state2.key;
                int position = state2.index;
                // The key for this position is the state2.key value the helpers left, also stored
                // back into cs3 so that later positions depend on it. It is XORed with the input
                // character and the three key constants, then narrowed to a char.
                cs5[position] = (char) (int) (key ^ cs[position] ^ (keyLong ^ 0xed67e16f54af2f8L)
                        ^ (int) (keyInt ^ 0xed67e16f54af2f8L) ^ (char) (int) (keyChar ^ 0xed67e16f54af2f8L));
                state2.index = position + 1;
            }
            // The result goes out through out[0] rather than a return value; callers intern it
            // before use.
            out[0] = new String(cs5);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
