/*
 * Models a method call on a callee expression: a name, evaluated arguments, and optional explicit
 * type arguments. resolve evaluates the arguments first and then picks one route, in this order: a
 * KeyedCounter callee whose key matches a decoded literal, a Command, an Executor, a bridge
 * script, and finally reflective lookup with a dispatcher fallback. format and toString rebuild
 * call text from the callee, name, type list and arguments, decoding each literal piece with
 * decrypt. turnState/turnSeed and cryptState/cryptSeed are static counters shared by every
 * instance and rewritten as methods run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FunctionCall extends MethodCallExpr {
    /**
     * Each update sets one counter to the other plus a constant, mod 128, so both stay within
     * 0..127.
     */
    public static int turnState;
    public static int turnSeed = 1;
    /**
     * Same scheme as turnState/turnSeed, but only decrypt touches this pair.
     */
    public static int cryptState;
    public static int cryptSeed = 1;
    /**
     * Eighteen words, one per schedule slot; decrypt passes each through the loaded method C
     * before any block is processed.
     */
    public static final int[] KEY = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Evaluated to obtain the call target; equals and hashCode accept null here, and
     * StringBuilder.append prints a null callee as "null".
     */
    public final Expression callee;
    /**
     * Stays null when the constructor gets a null list; any non-null array, even an empty one,
     * switches resolve to type-based lookup and adds a type section to format.
     */
    public Expression[] typeArguments;

    /**
     * Appends the callee, a decoded separator and the name, then an optional type section and an
     * argument section, each wrapped in decoded opening and closing pieces. The decode lengths
     * come from platform calls on fixed inputs: normalizeMetaState(0) is 0, giving length 1, and
     * indexOf("", "") is 0, also giving length 1.
     */
    @Override
    public final String format(Object[] arguments) {
        StringBuilder builder = new StringBuilder().append(callee);
        int[] firstPart = {1806355063, 147115788};
        int firstLength = -MotionEvent.axisFromString("");
        Object[] decodedFirst = new Object[1];
        // decrypt leaves its String in decodedFirst[0]; intern makes equal literals share one
        // instance.
        decrypt(firstLength, firstPart, decodedFirst);
        StringBuilder withName = builder.append(((String) decodedFirst[0]).intern()).append(getName());
        int step = turnSeed + 59;
        turnState = step % 128;
        int parity = step % 2;
        Expression[] types = this.typeArguments;
        String typeList;
        // With no type arguments the type section is empty, so the name is followed directly by
        // the argument section.
        if (types != null) {
            StringBuilder typeBuilder = new StringBuilder();
            int[] typesStart = {633204543, -266846126};
            int typesStartLength = KeyEvent.normalizeMetaState(0) + 1;
            Object[] decodedTypesStart = new Object[1];
            decrypt(typesStartLength, typesStart, decodedTypesStart);
            StringBuilder typeText = typeBuilder.append(((String) decodedTypesStart[0]).intern())
                    .append(Expression.concatAll(types));
            int[] typesEnd = {-1085857774, -210688412};
            int typesEndLength = KeyEvent.normalizeMetaState(0) + 1;
            Object[] decodedTypesEnd = new Object[1];
            decrypt(typesEndLength, typesEnd, decodedTypesEnd);
            // StringJoin.Suffix.append joins the decoded closing piece with typeText to form the
            // type section as a String.
            typeList = StringJoin.Suffix.append((String) decodedTypesEnd[0], typeText);
            int typeStep = turnSeed + 81;
            turnState = typeStep % 128;
            int typeParity = typeStep % 2;
        } else {
            typeList = "";
        }
        StringBuilder withTypes = withName.append(typeList);
        int[] argumentsStart = {1922175974, 1868415453};
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume plus one gives the decode length; a volume of 0.0 gives
        // length 1.
        int argumentsStartLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
        Object[] decodedArgumentsStart = new Object[1];
        decrypt(argumentsStartLength, argumentsStart, decodedArgumentsStart);
        StringBuilder withArguments = withTypes.append(((String) decodedArgumentsStart[0]).intern())
                .append(Expression.concatAll(arguments));
        int[] argumentsEnd = {787996837, -993433536};
        int argumentsEndLength = 1 - TextUtils.indexOf("", "");
        Object[] decodedArgumentsEnd = new Object[1];
        decrypt(argumentsEndLength, argumentsEnd, decodedArgumentsEnd);
        // The closing piece is joined last, so the result reads callee, separator, name, types,
        // then arguments.
        String result = StringJoin.Suffix.append((String) decodedArgumentsEnd[0], withArguments);
        int endStep = turnSeed + 123;
        turnState = endStep % 128;
        int endParity = endStep % 2;
        return result;
    }

    /**
     * Copies the type-argument list into an array in list order. A null list keeps the field null,
     * and an empty list gives an empty array, which resolve and format still treat as explicit
     * types.
     */
    public FunctionCall(Expression callee, String name, List<Expression> typeArguments, List<Expression> arguments,
            Config config) {
        super(name, arguments, config);
        this.callee = callee;
        if (typeArguments != null) {
            this.typeArguments = new Expression[typeArguments.size()];
            typeArguments.toArray(this.typeArguments);
        }
    }

    // Decodes an encoded string literal of the given length into out[0].
    public static void decrypt(int length, int[] encoded, Object[] out) {
        // Every Throwable, including checked reflective ones, is rethrown unchecked through
        // sneakyThrow at the end.
        try {
            BlockState state = new BlockState();
            char[] block = new char[4];
            // Each int yields two chars, so the output buffer holds encoded.length*2 chars and
            // length must not exceed that. With two ints and length 1, only chars[0] is kept.
            char[] chars = new char[encoded.length * 2];
            int[] key = FunctionCall.KEY;
            int step = cryptState + 43;
            cryptSeed = step % 128;
            int parity = step % 2;
            int[] firstPass = new int[18];
            int index = 0;
            Throwable failure;
            outer:
            while (true) {
                // The first pass runs for index 0..17, mapping each KEY word through C, and then
                // falls through to build the schedule.
                if ((index < 18 ? 0 : 1) == 0) {
                    int keyWord = key[index];
                    int expandedWord;
                    try {
                        Object[] callArgs = {keyWord};
                        Map cache = RuntimeLoader.methods;
                        // The reflective method is cached in RuntimeLoader.methods under a fixed
                        // key, so the class is loaded only on the first call.
                        Object method = cache.get(-882440031);
                        if (method == null) {
                            int metaState = KeyEvent.normalizeMetaState(0);
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) RuntimeLoader.loadClass(metaState,
                                    (char) (1
                                    - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 41)).getMethod("C", int.class);
                            cache.put(-882440031, method);
                        }
                        expandedWord = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    firstPass[index] = expandedWord;
                    index++;
                    continue;
                }
                // The second pass maps the KEY words through C again into expanded, which is
                // copied into schedule, the table the rounds actually read.
                int[] schedule = new int[18];
                int[] expanded = new int[18];
                int scheduleStep = cryptSeed + 11;
                cryptState = scheduleStep % 128;
                int scheduleParity = scheduleStep % 2;
                for (int word = 0; (word < 18 ? 35 : 9) != 9; word++) {
                    int wordStep = cryptState + 109;
                    cryptSeed = wordStep % 128;
                    int wordParity = wordStep % 2;
                    int keyWord = key[word];
                    int expandedWord;
                    try {
                        Object[] callArgs = {keyWord};
                        Map cache = RuntimeLoader.methods;
                        Object method = cache.get(-882440031);
                        if (method == null) {
                            method = ((Class) RuntimeLoader.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                    41 - KeyEvent.getDeadChar(0, 0))).getMethod("C", int.class);
                            cache.put(-882440031, method);
                        }
                        expandedWord = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break outer;
                    }
                    expanded[word] = expandedWord;
                }
                System.arraycopy(expanded, 0, schedule, 0, 18);
                // Blocks are read from state.index, two ints per block (index and index+1), so an
                // odd encoded length ends in an ArrayIndexOutOfBoundsException that escapes
                // through sneakyThrow.
                state.index = 0;
                blocks:
                while (true) {
                    int position = state.index;
                    // Normal exit: once the index passes the end of encoded, the first length
                    // decoded chars become the result.
                    if (position >= encoded.length) {
                        out[0] = new String(chars, 0, length);
                        return;
                    }
                    int highWord = encoded[position];
                    char first = block[0] = (char) (highWord >> 16);
                    char second = block[1] = (char) highWord;
                    position++;
                    int lowWord = encoded[position];
                    char third = block[2] = (char) (lowWord >> 16);
                    char fourth = block[3] = (char) lowWord;
                    // Each half packs two 16-bit chars into one 32-bit word, high char first; char
                    // widening adds no sign bits.
                    state.left = (first << 16) + second;
                    state.right = (third << 16) + fourth;
                    // The schedule goes through swapKeys before the rounds and again after the
                    // block is written. Each block therefore starts from the schedule as left by
                    // the previous block's second call.
                    BlockState.swapKeys(schedule);
                    int blockStep = cryptSeed + 107;
                    cryptState = blockStep % 128;
                    int blockParity = blockStep % 2;
                    // Each of 16 rounds XORs left with schedule[round] in place, scrambles it, and
                    // passes it with the state to z. Then the old right becomes left and z's
                    // result becomes right.
                    for (int round = 0; round < 16; round++) {
                        int mixed = BlockState.scramble(state.left ^= schedule[round]);
                        int roundResult;
                        try {
                            Object[] callArgs = new Object[4];
                            callArgs[3] = state;
                            callArgs[2] = state;
                            callArgs[1] = mixed;
                            callArgs[0] = state;
                            Map cache = RuntimeLoader.methods;
                            Object method = cache.get(574736634);
                            if (method == null) {
                                method = ((Class) RuntimeLoader.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41))
                                        .getMethod("z", Object.class, int.class, Object.class, Object.class);
                                cache.put(574736634, method);
                            }
                            roundResult = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break blocks;
                        }
                        // The swap has to come after z, because z receives the state object and
                        // may read both halves.
                        state.left = state.right;
                        state.right = roundResult;
                    }
                    int left = state.left;
                    int right = state.right;
                    // After the rounds, the halves trade places and are XORed with schedule[16]
                    // and schedule[17] before being split back into chars.
                    int newRight = left ^ schedule[16];
                    state.right = newRight;
                    int newLeft = right ^ schedule[17];
                    state.left = newLeft;
                    // An unsigned shift takes the high 16 bits of each word for the first char of
                    // the pair.
                    block[0] = (char) (newLeft >>> 16);
                    block[1] = (char) newLeft;
                    block[2] = (char) (newRight >>> 16);
                    block[3] = (char) newRight;
                    BlockState.swapKeys(schedule);
                    // Output is written at index*2. If A advances the index by two per block,
                    // blocks lie end to end: the block at index 2 fills chars 4..7.
                    int offset = state.index * 2;
                    chars[offset] = block[0];
                    chars[offset + 1] = block[1];
                    chars[offset + 2] = block[2];
                    chars[offset + 3] = block[3];
                    // The loop only ends once A has moved state.index past encoded.length.
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        Map cache = RuntimeLoader.methods;
                        Object method = cache.get(-980079902);
                        if (method == null) {
                            method = ((Class) RuntimeLoader.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    KeyEvent.normalizeMetaState(0) + 41)).getMethod("A", Object.class, Object.class);
                            cache.put(-980079902, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        // This break leaves the block loop and the next one leaves the outer loop.
                        // Only failures get past both, since success returns inside.
                        break;
                    }
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the original cause is thrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Evaluates each type expression and collects the resulting classes.
    public static Object resolveTypes(Object[] params, int mask, int inverse, int salt) {
        // params must be {Expression[], Request, AdQualityBridge} in that order; any other layout
        // fails with ClassCastException.
        Expression[] types = (Expression[]) params[0];
        Request request = (Request) params[1];
        AdQualityBridge bridge = (AdQualityBridge) params[2];
        ArrayList list = new ArrayList<>();
        int count = types.length;
        int index = 0;
        while ((index < count ? 0 : 1) == 0) {
            int step = turnState + 97;
            turnSeed = step % 128;
            int parity = step % 2;
            // Each type expression must evaluate to a Class; the list keeps type-argument order,
            // and an empty array gives an empty list.
            list.add((Class) types[index].evaluate(request, bridge).getValue());
            index++;
            int nextStep = turnState + 93;
            turnSeed = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return list;
    }

    /**
     * Returns true for the same instance and false for null or any other runtime class. Otherwise
     * it requires super.equals, then a null-safe callee match, then matching typeArguments.
     */
    @Override
    public final boolean equals(Object other) {
        int state = FunctionCall.turnState;
        int step = state + 19;
        turnSeed = step % 128;
        int parity = step % 2;
        if ((this == other ? 90 : 33) != 90) {
            if ((other != null ? 0 : 1) == 0) {
                state += 117;
                turnSeed = state % 128;
                int stateParity = state % 2;
                Class otherClass = other.getClass();
                // An exact class comparison is used; since the class is final, no subclass
                // instance can match.
                if ((FunctionCall.class != otherClass ? 0 : 1) == 1) {
                    if (!super.equals(other)) {
                        int failStep = FunctionCall.turnState + 105;
                        turnSeed = failStep % 128;
                        int failParity = failStep % 2;
                        return false;
                    }
                    FunctionCall that = (FunctionCall) other;
                    Expression callee = this.callee;
                    int calleeFlag = callee != null ? 0 : 1;
                    Expression otherCallee = that.callee;
                    // If this callee is null, the other callee must also be null; otherwise the
                    // callee's own equals decides.
                    if (calleeFlag != 1 ? !callee.equals(otherCallee) : otherCallee != null) {
                        return false;
                    }
                    Expression[] types = this.typeArguments;
                    int typesFlag = types != null ? 94 : 40;
                    Expression[] otherTypes = that.typeArguments;
                    if (typesFlag != 94) {
                        // Without type arguments, equality holds only if the other call also has
                        // none.
                        return otherTypes == null;
                    }
                    int typesStep = turnSeed + 13;
                    FunctionCall.turnState = typesStep % 128;
                    if (typesStep % 2 == 0) {
                        // Arrays inherit Object.equals, so only the same array instance counts as
                        // equal here.
                        return types.equals(otherTypes);
                    }
                    types.equals(otherTypes);
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the superclass hash, the callee hash (0 when null) and the type-argument hash (0
     * when null) as (base + calleeHash) * 31 + typesHash.
     */
    @Override
    public final int hashCode() {
        int step = turnState + 89;
        turnSeed = step % 128;
        int parity = step % 2;
        Expression callee = this.callee;
        int typesHash = 0;
        int base;
        int calleeHash;
        computed: {
            if (parity == 0) {
                base = super.hashCode() + 18;
                if (callee == null) {
                    calleeHash = 0;
                    break computed;
                }
            } else {
                base = super.hashCode() * 31;
                if (callee == null) {
                    calleeHash = 0;
                    break computed;
                }
            }
            calleeHash = callee.hashCode();
            int calleeStep = turnState + 25;
            turnSeed = calleeStep % 128;
            int calleeParity = calleeStep % 2;
        }
        int partial = (base + calleeHash) * 31;
        Expression[] types = this.typeArguments;
        if ((types != null ? 1 : 0) != 0) {
            int typesStep = turnSeed + 45;
            turnState = typesStep % 128;
            if (typesStep % 2 == 0) {
                typesHash = 1;
            }
            if (typesHash == 0) {
                types.hashCode();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Arrays inherit Object.hashCode, so this value follows array identity rather than
            // contents.
            typesHash = types.hashCode();
        }
        return partial + typesHash;
    }

    /**
     * Produces the call text by passing the inherited argument list to format.
     */
    @Override
    public final String toString() {
        int step = turnState + 55;
        turnSeed = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            String text = format(getArguments());
            int nextStep = turnSeed + 121;
            turnState = nextStep % 128;
            int parity = nextStep % 2;
            return text;
        }
        format(getArguments());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Evaluates the arguments once, then tries routes in order: a KeyedCounter key match, Command,
     * Executor, a script on a bridge target, then reflective lookup. The dispatcher fallback
     * handles the case where no method matches. IllegalAccess and IllegalArgument failures are
     * logged and yield null; any other exception is wrapped in RuntimeException.
     */
    @Override
    public final EvalResult resolve(Request request, AdQualityBridge bridge) {
        try {
            // Arguments are evaluated before the callee, so their side effects come first; the
            // same list can gain the target at index 0 further down.
            ArrayList arguments = evaluateArguments(request, bridge);
            Expression callee = this.callee;
            // When the key matches, the call is looked up by name from the repository root and the
            // callee itself is never evaluated.
            if (callee instanceof KeyedCounter) {
                String key = ((KeyedCounter) callee).getKey();
                int[] encoded = {-96978255, -1900022501, 2037885815, -173271282};
                // getMirror('0') returns '0' (48) because the digit has no mirror, so the length
                // is 48 - 43 = 5 out of the 8 chars the four ints decode to.
                int length = AndroidCharacter.getMirror('0') - 43;
                Object[] decoded = new Object[1];
                decrypt(length, encoded, decoded);
                if (key.equals(((String) decoded[0]).intern())) {
                    EvalResult result = bridge.getRepository().getRoot().find(getName())
                            .resolve(request, bridge, arguments);
                    // The result is passed to EvalResult.dispatch along with Boolean.FALSE and its
                    // identity hash, read reflectively through System.identityHashCode.
                    return (EvalResult) EvalResult.dispatch(new Object[]{result, Boolean.FALSE}, 1052373781,
                            -1052373781,
                            ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, result))
                            .intValue());
                }
            }
            Object target = this.callee.evaluate(request, bridge).getValue();
            // A Command target runs the call itself from the name, the arguments and the bridge
            // host.
            if (target instanceof Command) {
                Object value = ((Command) target).execute(getName(), arguments, bridge.getHost());
                return new EvalResult(value);
            }
            if (target instanceof Executor) {
                Executor executor = (Executor) target;
                String name = getName();
                bridge.getHost();
                Object value = executor.execute(bridge, name, arguments, request);
                return new EvalResult(value);
            }
            // A bridge target is locked while a script with the call's name is looked up and run
            // in that bridge's own script context.
            if (target instanceof AdQualityBridge) {
                synchronized (target) {
                    AdQualityBridge targetBridge = (AdQualityBridge) target;
                    MacroTemplate template = targetBridge.findScript(getName());
                    if (template != null) {
                        EvalResult result = template.resolve(targetBridge.getScriptContext(), targetBridge, arguments);
                        return (EvalResult) EvalResult.dispatch(new Object[]{result, Boolean.FALSE}, 1052373781,
                                -1052373781,
                                ((Integer) System.class.getMethod("identityHashCode", Object.class)
                                .invoke(null, result)).intValue());
                    }
                    // No script matched: the error is reported with a NoSuchMethodException and
                    // control falls through to reflective lookup on the bridge object.
                    String tag = bridge.buildLogTag();
                    StringBuilder builder = new StringBuilder();
                    int[] encoded = {2061309819, -1197649624, 1720154160, -911151070, -153286719, 1763830254,
                            1458339972, 1345892916, -1033177317, 2004478497, 372080674, 1558076174};
                    // indexOf("", '0', 0) is -1, so the length is 23 of the 24 chars from twelve
                    // ints; the two catch blocks below decode the same array to 23 chars as well.
                    int length = TextUtils.indexOf("", '0', 0) + 24;
                    Object[] decoded = new Object[1];
                    decrypt(length, encoded, decoded);
                    StringCipher.reportError(tag, builder.append(((String) decoded[0]).intern()).append(getName())
                            .toString(), new NoSuchMethodException());
                }
            }
            Exception failure;
            String tag;
            StringBuilder builder;
            Object message;
            try {
                Expression[] types = this.typeArguments;
                Method method;
                // Explicit type arguments drive lookupMethod by name and Class list; without them,
                // findMethod matches the name against the evaluated argument values.
                if (types != null) {
                    List typeList = (List) resolveTypes(new Object[]{types, request, bridge}, -1842145521, 1842145521,
                            (int) System.currentTimeMillis());
                    method = ReflectionUtils.lookupMethod(target, getName(), typeList);
                } else {
                    method = ReflectionUtils.findMethod(target, getName(), arguments);
                }
                // With no matching method the target is placed at index 0 of the argument list, so
                // a call with (a, b) reaches the handler as (target, a, b).
                if (method == null) {
                    arguments.add(0, target);
                    FallbackHandler handler = bridge.getDispatcher();
                    String name = getName();
                    bridge.getHost();
                    Object value = handler.handle(bridge, name, arguments, request);
                    return new EvalResult(value);
                }
                Object value = method.invoke(target, arguments.toArray());
                return new EvalResult(value);
            } catch (IllegalAccessException exception) {
                failure = exception;
                tag = bridge.buildLogTag();
                builder = new StringBuilder();
                int[] encoded = {2061309819, -1197649624, 1720154160, -911151070, -153286719, 1763830254, 1458339972,
                        1345892916, -1033177317, 2004478497, 372080674, 1558076174};
                int length = 23 - View.MeasureSpec.getSize(0);
                Object[] decoded = new Object[1];
                decrypt(length, encoded, decoded);
                message = decoded[0];
            } catch (IllegalArgumentException exception) {
                failure = exception;
                tag = bridge.buildLogTag();
                builder = new StringBuilder();
                int[] encoded = {2061309819, -1197649624, 1720154160, -911151070, -153286719, 1763830254, 1458339972,
                        1345892916, -1033177317, 2004478497, 372080674, 1558076174};
                float zeroLength = PointF.length(0.0F, 0.0F);
                int length = (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 23;
                Object[] decoded = new Object[1];
                decrypt(length, encoded, decoded);
                message = decoded[0];
            } catch (Exception exception) {
                throw new RuntimeException(exception);
            }
            // The message is the decoded prefix followed by this call's text from toString.
            StringCipher.reportError(tag, builder.append(((String) message).intern()).append(this).toString(), failure);
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked generic cast is erased, so any Throwable is rethrown undeclared; the return
     * type only lets callers write throw sneakyThrow(x), and it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
