/*
 * Represents a call by name with argument expressions and resolves it at evaluation time. resolve
 * evaluates every argument first through evaluateArguments. One reserved name, decoded at call
 * time, sends the first argument to ErrorReporter. Any other name is tried first as a
 * MacroTemplate stored in the request, then in the bridge's repository, and last through the
 * bridge's FallbackHandler. decodeString rebuilds literal text from packed parameters, using
 * decoder methods that are looked up by reflection and cached in ReflectionCache.reflectionCache.
 * Shared static counters change on each call, and their parity picks branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Non-final, so subclasses may override resolve, equals and toString.
 */
public class MethodCallExpr extends Expression {
    /**
     * Fixed at construction and compared element by element in equals.
     */
    public final Expression[] arguments;
    /**
     * Stored already normalized by KeyFactory.normalize, so lookups and equality use the
     * normalized form.
     */
    public final String name;
    /**
     * Shared counters updated modulo 128 by the instance methods; their parity chooses between
     * branches.
     */
    public static int guardCounter;
    public static int guardIndex = 1;
    /**
     * Separate counters used only inside decodeString.
     */
    public static int decodeCounter;
    public static int decodeIndex = 1;
    /**
     * Source characters for the nine-entry key table built at the start of decodeString.
     */
    public static final char[] encodedChars = {};

    /**
     * Renders as name, decoded opening text, joined argument texts and decoded closing text,
     * combined through StringHelpers.Appender.
     */
    public String format(Object[] args) {
        StringBuilder builder = new StringBuilder().append(this.name);
        int[] is = {};
        Object[] os1 = new Object[1];
        decodeString("", false, is, os1);
        StringBuilder builder1 = builder.append(((String) os1[0]).intern()).append(Expression.join(args));
        int[] is1 = {};
        Object[] os2 = new Object[1];
        decodeString("", true, is1, os2);
        // The second piece is decoded with the reverse flag set, so its chars are reversed before
        // the shift step.
        String s = StringHelpers.Appender.appendTo((String) os2[0], builder1);
        int i = guardIndex + 93;
        guardCounter = i % 128;
        if ((i % 2 != 0 ? 41 : 96) != 41) {
            return s;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Normalizes the name once, so equality and lookups see the same key; the list is copied into
     * an array of its size.
     */
    public MethodCallExpr(String name, List<Expression> arguments, Config config) {
        super(config);
        this.name = KeyFactory.normalize(name);
        this.arguments = new Expression[arguments.size()];
        arguments.toArray(this.arguments);
    }

    /**
     * Returns the normalized name; when the counter sum is even the division below throws first.
     */
    public final String getName() {
        int i = guardIndex + 81;
        int i1 = i % 128;
        guardCounter = i1;
        if ((i % 2 != 0 ? 0 : 1) == 0) {
            try {
                int i2 = 66 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        i1 += 59;
        guardIndex = i1 % 128;
        int i2 = i1 % 2;
        return this.name;
    }

    /**
     * Returns the internal array itself, so callers that write to it change this expression.
     */
    public final Expression[] getArguments() {
        int i = guardCounter + 87;
        int i1 = i % 128;
        guardIndex = i1;
        if ((i % 2 == 0 ? 27 : 54) != 27) {
            i1 += 91;
            guardCounter = i1 % 128;
            if ((i1 % 2 != 0 ? 42 : 50) == 50) {
                return this.arguments;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public boolean equals(Object other) {
        int index = guardIndex;
        int i = index + 35;
        guardCounter = i % 128;
        if (i % 2 != 0) {
            int i1;
            try {
                int i2 = 6 / 0;
                i1 = this == other ? 56 : 14;
            } catch (Throwable e) {
                throw e;
            }
            if (i1 != 14) {
                return true;
            }
        } else if (this == other) {
            return true;
        }
        if (other != null) {
            index += 21;
            guardCounter = index % 128;
            if ((index % 2 != 0 ? 33 : 67) == 33) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // getClass is compared, so a subclass instance never equals a plain MethodCallExpr.
            if (getClass() == other.getClass()) {
                MethodCallExpr methodCallExpr = (MethodCallExpr) other;
                if (!this.name.equals(methodCallExpr.name)) {
                    int i1 = guardCounter + 27;
                    guardIndex = i1 % 128;
                    int i2 = i1 % 2;
                    return false;
                }
                // Arrays.equals calls equals on each argument expression in order, so argument
                // order matters.
                return Arrays.equals(this.arguments, methodCallExpr.arguments);
            }
        }
        return false;
    }

    /**
     * Evaluates each argument expression in order and collects the unwrapped values, nulls
     * included, one per argument.
     */
    public final ArrayList evaluateArguments(Request context, AdQualityBridge bridge) {
        ArrayList list = new ArrayList<>();
        Expression[] expressionArr = this.arguments;
        int length = expressionArr.length;
        int i = 0;
        int i1 = 0;
        while (true) {
            if ((i1 < length ? 5 : 26) != 5) {
                int i2 = guardIndex + 109;
                guardCounter = i2 % 128;
                if ((i2 % 2 != 0 ? 1 : i) != 1) {
                    return list;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i2 = guardCounter + 109;
            guardIndex = i2 % 128;
            int i3 = i2 % 2;
            // Each argument is evaluated with the same request and bridge, so earlier arguments
            // can affect later ones through shared state.
            list.add(expressionArr[i1].evaluate(context, bridge).getValue());
            i1++;
            int i4 = guardIndex + 7;
            guardCounter = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int i;
        if ((name != null ? 1 : 0) != 1) {
            i = 0;
        } else {
            int i1 = guardIndex + 5;
            guardCounter = i1 % 128;
            int i2 = i1 % 2;
            i = name.hashCode();
        }
        int i1 = i * 31;
        // Example: name "f" (hash 102) with no arguments gives 102 * 31 + 1 = 3163, since an empty
        // array hashes to 1.
        int i2 = Arrays.hashCode(this.arguments) + i1;
        int i3 = guardCounter + 25;
        guardIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 63 : 92) != 92) {
            try {
                int i4 = 15 / 0;
                return i2;
            } catch (Throwable e) {
                throw e;
            }
        }
        return i2;
    }

    @Override
    public String toString() {
        int i = guardCounter + 113;
        guardIndex = i % 128;
        int i1 = i % 2 == 0 ? 37 : 59;
        Expression[] expressionArr = this.arguments;
        if (i1 != 37) {
            String s = format(expressionArr);
            int i2 = guardCounter + 85;
            guardIndex = i2 % 128;
            int i3 = i2 % 2;
            return s;
        }
        format(expressionArr);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public EvalResult resolve(Request context, AdQualityBridge bridge) {
        try {
            int i = guardCounter;
            int i1 = 21;
            int i2 = i + 21;
            guardIndex = i2 % 128;
            int i3 = i2 % 2;
            ArrayList evaluateArguments = evaluateArguments(context, bridge);
            String s = getName();
            int[] is = {};
            Object[] os = new Object[1];
            decodeString("", false, is, os);
            // The name is compared with a reserved name that is decoded on each call.
            if (s.equals(((String) os[0]).intern())) {
                StringBuilder builder = new StringBuilder();
                int[] is1 = {};
                Object[] os1 = new Object[1];
                decodeString("", false, is1, os1);
                // The reserved call reports the decoded prefix plus the bridge tag, with the first
                // argument's text as the message; it needs at least one argument, or get(0)
                // throws.
                ErrorReporter.report(builder.append(((String) os1[0]).intern()).append(bridge.getTag()).toString(),
                        new StringBuilder().append(evaluateArguments.get(0)).toString());
                return new EvalResult(null);
            }
            try {
                // A request entry that is missing or is not a MacroTemplate throws, and that
                // exception sends control to the fallback below.
                EvalResult evalResult = ((MacroTemplate) context.get(getName())).resolve(context, bridge, evaluateArguments);
                return new EvalResult(evalResult);
            } catch (Exception e) {
                // Fall back to the bridge's repository, then to its dispatcher
                if (bridge.getRepository().find(getName()) != null) {
                    EvalResult evalResult = bridge.getRepository().find(getName()).resolve(context, bridge, evaluateArguments);
                    // The repository result is passed to EvalResult.dispatch with FALSE, two fixed
                    // ints and its identity hash, which is read through reflection.
                    EvalResult dispatched = (EvalResult) EvalResult.dispatch(new Object[]{evalResult, Boolean.FALSE},
                            1052373781, -1052373781,
                            ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, evalResult))
                            .intValue());
                    int i4 = guardCounter + 41;
                    guardIndex = i4 % 128;
                    if ((i4 % 2 != 0 ? 35 : i1) == 35) {
                        return dispatched;
                    }
                    try {
                        throw null;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                // Last resort: the dispatcher gets the bridge, the name, the evaluated arguments
                // and the request.
                FallbackHandler dispatcher = bridge.getDispatcher();
                String name = getName();
                // The host is fetched and its value discarded.
                bridge.getHost();
                Object handle = dispatcher.handle(bridge, name, evaluateArguments, context);
                return new EvalResult(handle);
            }
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables alike without declaring them.
            throw rethrow(thrown);
        }
    }

    // Decodes the string described by s, z and is into os[0]
    public static void decodeString(String s, boolean z, int[] is, Object[] os) {
        // Only an odd counter sum runs the decoder; otherwise the method leaves by the throw after
        // this block.
        try {
            int i = decodeCounter + 73;
            decodeIndex = i % 128;
            if (i % 2 != 0) {
                // Each byte of s is a per-character flag that chooses which of two char decoders
                // to apply.
                byte[] bytes = s.getBytes("ISO-8859-1");
                IndexHolder holder = new IndexHolder();
                // is[0] is the start offset and is[1] the length of the slice taken from the key
                // table.
                int i1 = is[0];
                int i2 = is[1];
                // is[2] is the amount subtracted from each char at the end, and is[3] controls the
                // ArrayCopier step.
                int i3 = is[2];
                int i4 = is[3];
                char[] chars = encodedChars;
                // Key table of nine chars filled from encodedChars before any slicing.
                char[] cs = new char[9];
                int i5 = decodeIndex + 99;
                decodeCounter = i5 % 128;
                int i6 = i5 % 2;
                int i7 = 0;
                while (true) {
                    Throwable e;
                    failed: {
                        // Once all nine key chars are built, the slice is copied out and
                        // transformed.
                        if ((i7 < 9 ? 26 : 97) != 26) {
                            char[] cs1 = new char[i2];
                            // The slice must fit inside the nine-char table, or arraycopy throws.
                            System.arraycopy(cs, i1, cs1, 0, i2);
                            char[] cs2;
                            if (bytes != null) {
                                int i8 = decodeCounter + 21;
                                decodeIndex = i8 % 128;
                                int i9 = i8 % 2;
                                cs2 = new char[i2];
                                holder.index = 0;
                                // c carries the previously decoded char into the next call, so
                                // each output depends on the one before it.
                                char c = '\0';
                                while (true) {
                                    int i10 = holder.index;
                                    if (i10 >= i2) {
                                        break;
                                    }
                                    // Flag 1 selects the decoder cached under 1862837516; any
                                    // other flag value uses the one under 230381263.
                                    if (bytes[i10] == 1) {
                                        int i11 = decodeCounter + 9;
                                        decodeIndex = i11 % 128;
                                        if (i11 % 2 == 0) {
                                            char c1 = cs1[i10];
                                            char charValue;
                                            try {
                                                Object[] os1 = new Object[2];
                                                os1[1] = (int) c;
                                                os1[0] = (int) c1;
                                                Map map = ReflectionCache.reflectionCache;
                                                Object o = map.get(1862837516);
                                                if (o == null) {
                                                    Class c2 = (Class) ReflectionCache.findClass(TextUtils.getCapsMode("", 0, 0),
                                                            (char) KeyEvent.keyCodeFromString(""),
                                                            41 - KeyEvent.keyCodeFromString(""));
                                                    Class[] cs3 = new Class[2];
                                                    cs3[1] = cs3[0] = int.class;
                                                    o = c2.getMethod("", cs3);
                                                    map.put(1862837516, o);
                                                }
                                                charValue = (Character) ((Method) o).invoke(null, os1);
                                            } catch (Throwable e1) {
                                                e = e1;
                                                break failed;
                                            }
                                            cs2[i10] = charValue;
                                            try {
                                                throw null;
                                            } catch (Throwable e1) {
                                                throw e1;
                                            }
                                        }
                                        char c1 = cs1[i10];
                                        char charValue;
                                        try {
                                            Object[] os1 = new Object[2];
                                            os1[1] = (int) c;
                                            os1[0] = (int) c1;
                                            Map map = ReflectionCache.reflectionCache;
                                            Object o = map.get(1862837516);
                                            if (o == null) {
                                                Class c2 = (Class) ReflectionCache.findClass(ViewConfiguration.getTapTimeout() >> 16,
                                                        (char) View.combineMeasuredStates(0, 0),
                                                        41 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                                Class[] cs3 = new Class[2];
                                                cs3[1] = cs3[0] = int.class;
                                                o = c2.getMethod("", cs3);
                                                map.put(1862837516, o);
                                            }
                                            charValue = (Character) ((Method) o).invoke(null, os1);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break failed;
                                        }
                                        cs2[i10] = charValue;
                                    } else {
                                        char c1 = cs1[i10];
                                        char charValue;
                                        try {
                                            Object[] os1 = new Object[2];
                                            os1[1] = (int) c;
                                            os1[0] = (int) c1;
                                            Map map = ReflectionCache.reflectionCache;
                                            Object o = map.get(230381263);
                                            if (o == null) {
                                                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                                Class c2 = (Class) ReflectionCache.findClass(combineMeasuredStates,
                                                        (char) (1
                                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                                        41 - View.resolveSize(0, 0));
                                                Class[] cs3 = new Class[2];
                                                cs3[1] = cs3[0] = int.class;
                                                o = c2.getMethod("", cs3);
                                                map.put(230381263, o);
                                            }
                                            charValue = (Character) ((Method) o).invoke(null, os1);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break failed;
                                        }
                                        cs2[i10] = charValue;
                                    }
                                    // The newly decoded char becomes the chain value for the next
                                    // position.
                                    c = cs2[holder.index];
                                    try {
                                        Object[] os1 = new Object[2];
                                        os1[1] = holder;
                                        os1[0] = holder;
                                        Map map = ReflectionCache.reflectionCache;
                                        Object o = map.get(-249786610);
                                        if (o == null) {
                                            o = ((Class) ReflectionCache.findClass(android.os.Process.myPid() >> 22,
                                                    (char) Color.green(0), 41 - TextUtils.getTrimmedLength("")))
                                                    .getMethod("", Object.class, Object.class);
                                            map.put(-249786610, o);
                                        }
                                        ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break failed;
                                    }
                                }
                            } else {
                                // Without flags the slice is used unchanged.
                                cs2 = cs1;
                            }
                            if (i4 > 0) {
                                char[] cs3 = new char[i2];
                                // Runs only when is[3] is positive; the copier receives both
                                // buffers and the offsets built from is[3].
                                ArrayHelpers.ArrayCopier.copy(cs2, 0, cs3, 0, i2, i2, i4, cs3, 0, cs2, i4, cs3, i4, cs2, 0);
                            }
                            // With z set the chars are reversed; for example "abc" becomes "cba".
                            if (z) {
                                char[] cs3 = new char[i2];
                                int i8 = 0;
                                while (true) {
                                    holder.index = i8;
                                    if (i8 >= i2) {
                                        break;
                                    }
                                    cs3[i8] = cs2[i2 - i8 - 1];
                                    i8++;
                                }
                                cs2 = cs3;
                            }
                            if (i3 > 0) {
                                int i8 = 0;
                                while (true) {
                                    holder.index = i8;
                                    if (i8 >= i2) {
                                        break;
                                    }
                                    // Each char is lowered by is[2]; for example 'd' with is[2] =
                                    // 3 becomes 'a'.
                                    cs2[i8] -= is[2];
                                    i8++;
                                }
                            }
                            // The result is returned through os[0], so the caller must pass an
                            // array with at least one slot.
                            os[0] = new String(cs2);
                            return;
                        }
                        char c = chars[i7];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Map map = ReflectionCache.reflectionCache;
                            Object o = map.get(-881337764);
                            if (o == null) {
                                o = ((Class) ReflectionCache.findClass(android.os.Process.myTid() >> 22,
                                        (char) ExpandableListView.getPackedPositionGroup(0L),
                                        40 - TextUtils.lastIndexOf("", '0', 0, 0))).getMethod("", int.class);
                                map.put(-881337764, o);
                            }
                            // Key chars come from a single-argument cached decoder; a failure
                            // breaks out to the cause-unwrapping code below.
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        cs[i7] = charValue;
                        i7++;
                        continue;
                    }
                    // Reflective failures are unwrapped so the underlying exception reaches the
                    // caller.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
