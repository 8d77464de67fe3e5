/*
 * Parses a token list into a tree of expression and statement nodes by recursive descent, with
 * tokenPosition as the one cursor that every step moves forward through nextToken and moves back
 * by one whenever a token it looked at belongs to a caller. Expressions descend from
 * parseExpression to parseComparison, then the additive and multiplicative steps inside dispatch,
 * then parseMemberAccess, and finally parsePrimary. Statements start at parseProgram, which resets
 * the cursor, and go through parseBlock and parseStatement. Each built node passes through one of
 * two static caches, every fixed text the parser compares against comes from decryptString, and
 * every failure ends in error, which reports and then throws.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Recursive-descent parser that turns a token list into expressions and statements.
 */
public final class ExpressionParser {
    // Character table from which decryptString builds its strings.
    public static char[] charTable;
    /**
     * Passed unchanged into every decode step of decryptString and set only by loadCharTable, so
     * it must be assigned before the first string is built.
     */
    public static long charKey;
    // Counters that drive the branch checks spread through the parser.
    public static int flowCounter = 1;
    /**
     * Maps each expression to the first equal instance seen, using the node classes' own equals
     * and hashCode. Case 5 of dispatch reads and fills it. The map is static, so it is shared by
     * every parser instance and keeps growing with each distinct node, and nothing in this class
     * removes entries.
     */
    public static final HashMap expressionCache;
    /**
     * Statement counterpart of expressionCache, read and filled only through internStatement, and
     * equally shared by every parser instance, with nothing in this class removing its entries.
     */
    public static final HashMap statementCache;
    /**
     * Paired with flowCounter: each update in this class sets one counter to the other plus a
     * constant, modulo 128, so both values stay between 0 and 127. Being static, the two values
     * are shared and moved by every parser instance at once.
     */
    public static int flowState;
    /**
     * Index of the next token to read in the list handed to the parse methods. nextToken moves it
     * forward by one; a method that read one token too many to decide its rule moves it back by
     * one, so when a parse method returns the cursor sits just past what that method consumed.
     */
    public int tokenPosition = 0;
    /**
     * Used only in the header that error builds for Logger.reportError.
     */
    public final String label;
    /**
     * Passed to Config.of together with a token position for most nodes built, and appended to the
     * header that error reports.
     */
    public final String source;

    static {
        // Must run before anything else in the class that builds a string, because decryptString
        // indexes charTable and reads charKey; calling it first in the static block gives that
        // order.
        loadCharTable();
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getMaximumDrawingCacheSize();
        android.os.Process.getThreadPriority(0);
        TextUtils.lastIndexOf("", '0');
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getTouchSlop();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getLongPressTimeout();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getMinimumFlingVelocity();
        ExpandableListView.getPackedPositionType(0L);
        TextUtils.lastIndexOf("", '0', 0);
        AndroidCharacter.getMirror('0');
        KeyEvent.getModifierMetaStateMask();
        SystemClock.currentThreadTimeMillis();
        KeyEvent.keyCodeFromString("");
        TextUtils.indexOf("", '0', 0, 0);
        ImageFormat.getBitsPerPixel(0);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getMaximumFlingVelocity();
        android.os.Process.myTid();
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getMaximumFlingVelocity();
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.indexOf("", '0', 0, 0);
        android.os.Process.myTid();
        ViewConfiguration.getDoubleTapTimeout();
        KeyEvent.getDeadChar(0, 0);
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getLongPressTimeout();
        android.os.Process.myTid();
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.getOffsetAfter("", 0);
        // Both caches are created once when the class loads and live as long as the class does, so
        // entries from one parse remain for the next.
        expressionCache = new HashMap<>();
        statementCache = new HashMap<>();
        // With flowCounter at its initial value of 1, this sets flowState to 118.
        int step = ExpressionParser.flowCounter + 117;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * Fills a fresh 1313-character table through CharCodec.Decoder.decode and publishes it
     * together with the key that decryptString passes to each decode step. Every offset plus
     * length that callers pass to decryptString must stay below 1313, otherwise reading the table
     * fails with an index error.
     */
    public static void loadCharTable() {
        char[] chars = new char[1313];
        CharCodec.Decoder.decode("",
                "ISO-8859-1", chars, 0, 1313);
        charTable = chars;
        charKey = 8986128293327062577L;
    }

    // Runs the parsing step chosen by the sum of the first two selectors; the last argument does not affect the choice.
    public static Object dispatch(Object[] args, int first, int second, int noise) {
        try {
            int invertedNoise = ~noise;
            int fallbackMarker = 68;
            String suffix = "";
            int one = 1;
            Object result;
            Expression left;
            // Case numbers reached by the callers in this class: 1505661924 plus -1505661923 gives
            // 1 (message text), 1365253877 minus 1365253875 gives 2 (token type check), 1211237837
            // minus 1211237834 gives 3 (additive step), 584722731 minus 584722726 gives 5
            // (expression interning), 1713375315 minus 1713375309 gives 6 (parsePrimary),
            // -183960579 plus 183960586 gives 7 (token text check), and -471157814 plus 471157814
            // gives 0, which lands in default (multiplicative step). The sum wraps like any int
            // addition.
            switch ((first | ~(~second | invertedNoise)) * 160
                    + ((~(invertedNoise | first) | ~(first | second)) * -160 + ((~first | second) * 160 + (second * -159 + first * -159)))) {
                case 1:
                    {
                        // Builds the text of a mismatch message from expected, actual, an optional
                        // context and an optional description and returns it; reporting is left to
                        // the caller. A null context adds nothing between expected and the second
                        // fixed text, and a null description leaves the suffix empty.
                        String expected = (String) args[0];
                        String actual = (String) args[1];
                        Object context = args[2];
                        String description = (String) args[3];
                        int state = ExpressionParser.flowState;
                        int step = state + 61;
                        ExpressionParser.flowCounter = step % 128;
                        if ((step % 2 == 0 ? 76 : 79) != 76) {
                            String contextPart;
                            if (context != null) {
                                StringBuilder builder = new StringBuilder();
                                char key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                // Shifting a platform value right by 16 gives 0 for any value from
                                // 0 to 65535, so these terms leave the base numbers as they are in
                                // the usual case; PointF.length(0, 0) is 0, whose sign is 0, so
                                // the offset below is 1239.
                                int length = 7 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                float zero = PointF.length(0.0F, 0.0F);
                                int offset = (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 1239;
                                Object[] out = new Object[1];
                                decryptString(key, length, offset, out);
                                contextPart = builder.append(((String) out[0]).intern()).append(context).toString();
                                int next = ExpressionParser.flowState + 105;
                                ExpressionParser.flowCounter = next % 128;
                                int nextParity = next % 2;
                            } else {
                                state += 29;
                                ExpressionParser.flowCounter = state % 128;
                                int nextParity = state % 2;
                                contextPart = "";
                            }
                            StringBuilder builder = new StringBuilder();
                            float zero = PointF.length(0.0F, 0.0F);
                            char key = (char) ((zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 20712);
                            int length = 9 - (ViewConfiguration.getEdgeSlop() >> 16);
                            int offset = View.MeasureSpec.getSize(0) + 1246;
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            // Layout of the message: first decoded text, expected, the context
                            // part, second decoded text, actual, then the description suffix. A
                            // context is rendered through its toString, so a list or node passed
                            // by a caller appears as text.
                            StringBuilder withExpected = builder.append(((String) out[0]).intern()).append(expected).append(contextPart);
                            char key2 = (char) KeyEvent.normalizeMetaState(0);
                            int length2 = 14 - Color.blue(0);
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int offset2 = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 1254;
                            Object[] out2 = new Object[1];
                            decryptString(key2, length2, offset2, out2);
                            StringBuilder withActual = withExpected.append(((String) out2[0]).intern()).append(actual);
                            // Joiner.WithValue.join combines a decoded text with the description
                            // into the suffix; without a description the suffix keeps the empty
                            // value it was declared with and adds no characters.
                            if (description != null) {
                                StringBuilder descriptionBuilder = new StringBuilder();
                                char key3 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 26356);
                                int length3 = 3 - KeyEvent.normalizeMetaState(0);
                                float friction = ViewConfiguration.getScrollFriction();
                                int offset3 = (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 1268;
                                Object[] out3 = new Object[1];
                                decryptString(key3, length3, offset3, out3);
                                suffix = Joiner.WithValue.join((String) out3[0], descriptionBuilder, description);
                            }
                            return withActual.append(suffix).toString();
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 2:
                    {
                        // Checks that a token has the expected Token.Type and returns null when it
                        // does. On a mismatch only the two type names, not the token text, go to
                        // case 1 for the message, and a syntax error is raised. The catch-block
                        // name check in parseStatement is the caller here, passing IDENTIFIER and
                        // the parsed body as context.
                        ExpressionParser parser = (ExpressionParser) args[0];
                        Token token = (Token) args[1];
                        Token.Type type = (Token.Type) args[2];
                        Object context = args[3];
                        String description = (String) args[4];
                        int step = ExpressionParser.flowState + 5;
                        ExpressionParser.flowCounter = step % 128;
                        int parity = step % 2;
                        if ((!token.getType().equals(type) ? 91 : 7) != 7) {
                            int next = ExpressionParser.flowCounter + 103;
                            ExpressionParser.flowState = next % 128;
                            int marker = next % 2 != 0 ? 36 : fallbackMarker;
                            String expected = type.toString();
                            String actual = token.getType().toString();
                            Object[] messageArgs = new Object[4];
                            if (marker != 36) {
                                messageArgs[0] = expected;
                                messageArgs[1] = actual;
                                messageArgs[2] = context;
                                messageArgs[3] = description;
                                // syntaxError ends in error, which ends in a throw, so control
                                // does not come back to this call site.
                                parser.syntaxError((String) dispatch(messageArgs, 1505661924, -1505661923, (int) System.currentTimeMillis()));
                                throw null;
                            }
                            messageArgs[0] = expected;
                            messageArgs[1] = actual;
                            messageArgs[2] = context;
                            messageArgs[3] = description;
                            parser.syntaxError((String) dispatch(messageArgs, 1505661924, -1505661923, (int) System.currentTimeMillis()));
                            throw null;
                        }
                        return null;
                    }
                case 3:
                    {
                        // Additive step: parses a multiplicative operand through the default case,
                        // then reads one operator. Two operators take a further operand from this
                        // same case, two others build a postfix node on the left operand alone,
                        // and any other token is stepped back. Reaching the end of the list after
                        // the operand is normal and returns the operand as the whole result.
                        ExpressionParser parser = (ExpressionParser) args[0];
                        List tokens = (List) args[1];
                        left = (Expression) dispatch(new Object[]{parser, tokens}, -471157814, 471157814,
                                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, parser))
                                .intValue());
                        result = left;
                        if (!parser.hasMoreTokens(tokens)) {
                            break;
                        }
                        int step = ExpressionParser.flowState + 43;
                        ExpressionParser.flowCounter = step % 128;
                        int parity = step % 2;
                        int position = left.getPosition();
                        // Config takes the left operand's position, so every node built here
                        // points at where its left side starts rather than at the operator token.
                        Config config = Config.of(parser.source, position);
                        String operator = parser.nextToken(tokens).getText();
                        // Operators are first narrowed by hashCode and then confirmed with equals
                        // against a decoded text; a token whose hash matches one of the constants
                        // but whose text differs still ends as kind -1 and is stepped back.
                        int hashCode = operator.hashCode();
                        int kind;
                        if (hashCode != 43) {
                            if (hashCode != 45) {
                                if (hashCode != 1376) {
                                    if (hashCode == 1440) {
                                        char key = (char) (View.getDefaultSize(0, 0) + 47750);
                                        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 2;
                                        int offset = 783 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        Object[] out = new Object[1];
                                        decryptString(key, length, offset, out);
                                        if (operator.equals(((String) out[0]).intern())) {
                                            kind = 3;
                                        } else {
                                            kind = -1;
                                        }
                                    } else {
                                        kind = -1;
                                    }
                                } else {
                                    char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                                    // MotionEvent.axisFromString returns -1 for an unknown name,
                                    // so length is 2; KeyEvent.keyCodeFromString gives
                                    // KEYCODE_UNKNOWN, which is 0, so offset is 781.
                                    int length = MotionEvent.axisFromString("") + 3;
                                    int offset = 781 - KeyEvent.keyCodeFromString("");
                                    Object[] out = new Object[1];
                                    decryptString(key, length, offset, out);
                                    if ((operator.equals(((String) out[0]).intern()) ? 96 : 70) != 70) {
                                        kind = 2;
                                    } else {
                                        kind = -1;
                                    }
                                }
                            } else {
                                char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 8457);
                                int length = 1 - (ViewConfiguration.getTapTimeout() >> 16);
                                float zero = PointF.length(0.0F, 0.0F);
                                int offset = (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 780;
                                Object[] out = new Object[1];
                                decryptString(key, length, offset, out);
                                if (!!operator.equals(((String) out[0]).intern())) {
                                    int state = ExpressionParser.flowState;
                                    int next = state + 71;
                                    ExpressionParser.flowCounter = next % 128;
                                    int nextParity = next % 2;
                                    int after = state + 123;
                                    ExpressionParser.flowCounter = after % 128;
                                    int afterParity = after % 2;
                                    kind = 1;
                                } else {
                                    kind = -1;
                                }
                            }
                        } else {
                            char key = (char) (24209 - KeyEvent.keyCodeFromString(""));
                            // TextUtils.lastIndexOf finds nothing in an empty text and returns -1,
                            // so length is 1; Color.blue(0) is 0, so offset is 779.
                            int length = -TextUtils.lastIndexOf("", '0', 0, 0);
                            int offset = Color.blue(0) + 779;
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if (operator.equals(((String) out[0]).intern())) {
                                kind = 0;
                            } else {
                                kind = -1;
                            }
                        }
                        // Kind 0 builds an AddExpression, 1 a SubtractExpression, 2 an
                        // IncrementExpression and 3 a DecrementExpression. Every built node goes
                        // through case 5, so an equal node already in expressionCache is returned
                        // in place of the new one.
                        if (kind != 0) {
                            Object built;
                            if (kind != 1) {
                                if (kind != 2) {
                                    if (kind != 3) {
                                        // Unrecognised operator: the cursor moves back so the
                                        // caller reads this token again, and result still holds
                                        // the left operand for the return after the switch.
                                        parser.tokenPosition--;
                                        break;
                                    }
                                    // The postfix forms cast the left operand to
                                    // VariableExpression, so they only apply directly to a bare
                                    // variable; any other operand ends in a ClassCastException,
                                    // which the outer catch rethrows unchanged.
                                    built = dispatch(new Object[]{new DecrementExpression((VariableExpression) result, config)}, 584722731, -584722726,
                                            (int) System.currentTimeMillis());
                                } else {
                                    built = dispatch(new Object[]{new IncrementExpression((VariableExpression) result, config)}, 584722731, -584722726,
                                            (int) System.currentTimeMillis());
                                }
                            } else {
                                // The right operand comes from case 3 itself, so for operands a, b
                                // and c joined by two of these operators the tree is a op (b op
                                // c), with the later operator nested inside the right side.
                                built = dispatch(new Object[]{new SubtractExpression(left,
                                        (Expression) dispatch(new Object[]{parser, tokens}, 1211237837, -1211237834,
                                        ((Integer) System.class.getMethod("identityHashCode", Object.class)
                                        .invoke(null, parser)).intValue()), config)}, 584722731, -584722726,
                                        (int) System.currentTimeMillis());
                            }
                            return (Expression) built;
                        }
                        result = (Expression) dispatch(new Object[]{new AddExpression(left,
                                (Expression) dispatch(new Object[]{parser, tokens}, 1211237837, -1211237834,
                                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, parser))
                                .intValue()), config)}, 584722731, -584722726, (int) System.currentTimeMillis());
                        int next = ExpressionParser.flowState + 27;
                        ExpressionParser.flowCounter = next % 128;
                        if (next % 2 == 0) {
                            try {
                                int unused = 29 / 0;
                                return result;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                        return result;
                    }
                case 4:
                    {
                        // Reads one map entry: a string token as key, then a separator checked
                        // through expectToken with the key text as context, then a full expression
                        // as value, returned as an android.util.Pair. A key token that is not a
                        // string goes to error with the token appended, which throws.
                        ExpressionParser parser = (ExpressionParser) args[0];
                        List tokens = (List) args[1];
                        int step = ExpressionParser.flowCounter + 47;
                        ExpressionParser.flowState = step % 128;
                        if ((step % 2 != 0 ? 1 : 0) != 1) {
                            Token keyToken = parser.nextToken(tokens);
                            if (keyToken.isString()) {
                                String entryKey = keyToken.getText();
                                char key = (char) View.MeasureSpec.getSize(0);
                                int length = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int offset = Color.argb(0, 0, 0, 0) + 1071;
                                Object[] out = new Object[1];
                                decryptString(key, length, offset, out);
                                String separator = ((String) out[0]).intern();
                                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char key2 = (char) ((actionTimeout < 0L ? -1
                                        : actionTimeout == 0L ? 0 : 1) - 1);
                                int length2 = 48 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                int offset2 = 1072 - View.getDefaultSize(0, 0);
                                Object[] out2 = new Object[1];
                                decryptString(key2, length2, offset2, out2);
                                parser.expectToken(tokens, separator, entryKey, ((String) out2[0]).intern());
                                // The value is parsed from the top precedence level, so it may
                                // hold comparisons and AndExpression or OrExpression chains, and
                                // it stops at the first token none of the levels accept, which is
                                // where the entry separator or list closer is expected.
                                result = new Pair<>(entryKey, parser.parseExpression(tokens));
                                break;
                            }
                            StringBuilder builder = new StringBuilder();
                            char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 4549);
                            int length = 24 - TextUtils.getOffsetBefore("", 0);
                            int offset = 1047 - TextUtils.indexOf("", "");
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            parser.error(builder.append(((String) out[0]).intern()).append(keyToken).toString(), null);
                            throw null;
                        }
                        parser.nextToken(tokens).isString();
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 5:
                    {
                        // Interns an expression: if expressionCache already holds an equal node,
                        // that node replaces the argument; otherwise the argument is stored as its
                        // own key and value and returned. Because equal nodes are shared, one
                        // returned instance may sit in several trees, including trees from other
                        // parser instances.
                        result = (Expression) args[0];
                        int step = ExpressionParser.flowState + 47;
                        ExpressionParser.flowCounter = step % 128;
                        int marker = step % 2 == 0 ? 94 : 45;
                        HashMap cache = ExpressionParser.expressionCache;
                        if (marker != 94) {
                            Expression cached = (Expression) cache.get(result);
                            if ((cached == null ? 63 : one) != 63) {
                                result = cached;
                            } else {
                                int next = ExpressionParser.flowCounter + 93;
                                ExpressionParser.flowState = next % 128;
                                int nextParity = next % 2;
                                cache.put(result, result);
                                if (nextParity != 0) {
                                    try {
                                        throw null;
                                    } catch (Throwable thrown) {
                                        throw thrown;
                                    }
                                }
                            }
                            int after = ExpressionParser.flowCounter + 61;
                            ExpressionParser.flowState = after % 128;
                            if ((after % 2 != 0 ? 16 : 68) == 68) {
                                return result;
                            }
                            try {
                                throw null;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                        Expression cached = (Expression) cache.get(result);
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                case 6:
                    // The primary step lives in parsePrimary; the args array must hold the parser
                    // first and the token list second.
                    return parsePrimary(args);
                case 7:
                    {
                        // Checks a token's text against expected through Token.is and returns null
                        // on a match. On a mismatch it places expected and the token text each
                        // between decoded texts, hands both with the context and description to
                        // case 1 for the message, and raises a syntax error.
                        ExpressionParser parser = (ExpressionParser) args[0];
                        Token token = (Token) args[1];
                        String expected = (String) args[2];
                        Object context = args[3];
                        String description = (String) args[4];
                        int step = ExpressionParser.flowCounter + 21;
                        ExpressionParser.flowState = step % 128;
                        if ((step % 2 != 0 ? 39 : 24) != 39) {
                            if (token.is(expected)) {
                                int next = ExpressionParser.flowState + 83;
                                ExpressionParser.flowCounter = next % 128;
                                int parity = next % 2;
                                return null;
                            }
                            StringBuilder builder = new StringBuilder();
                            char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            int length = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int offset = 1142 - TextUtils.indexOf("", '0', 0);
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            StringBuilder expectedBuilder = builder.append(((String) out[0]).intern()).append(expected);
                            char key2 = (char) Gravity.getAbsoluteGravity(0, 0);
                            int length2 = (ViewConfiguration.getTouchSlop() >> 8) + 1;
                            int offset2 = 1143 - TextUtils.getOffsetBefore("", 0);
                            Object[] out2 = new Object[1];
                            decryptString(key2, length2, offset2, out2);
                            // Appender.Tail.join appends a decoded text to the builder; the
                            // resulting expected text and actual text are passed as the expected
                            // and actual arguments of case 1, which adds its own fixed texts
                            // around them.
                            String expectedText = Appender.Tail.join((String) out2[0], expectedBuilder);
                            StringBuilder actualBuilder = new StringBuilder();
                            char key3 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int length3 = 1 - TextUtils.getOffsetAfter("", 0);
                            int offset3 = 1143 - Color.red(0);
                            Object[] out3 = new Object[1];
                            decryptString(key3, length3, offset3, out3);
                            StringBuilder withActual = actualBuilder.append(((String) out3[0]).intern()).append(token.getText());
                            char key4 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int length4 = Color.alpha(0) + 1;
                            int offset4 = KeyEvent.keyCodeFromString("") + 1143;
                            Object[] out4 = new Object[1];
                            decryptString(key4, length4, offset4, out4);
                            parser.syntaxError((String) dispatch(new Object[]{expectedText, Appender.Tail.join((String) out4[0], withActual), context, description}, 1505661924,
                                    -1505661923, (int) System.currentTimeMillis()));
                            throw null;
                        }
                        token.is(expected);
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                default:
                    {
                        // Multiplicative step: parses a member-access chain, then reads one
                        // operator. Three operators build a MultiplyExpression, DivideExpression
                        // or ModuloExpression whose right operand comes from this same case, so
                        // chains nest to the right; any other token is stepped back and the left
                        // operand returned through result.
                        ExpressionParser parser = (ExpressionParser) args[0];
                        List tokens = (List) args[1];
                        left = parser.parseMemberAccess(tokens);
                        result = left;
                        if (parser.hasMoreTokens(tokens)) {
                            int step = ExpressionParser.flowCounter + 77;
                            ExpressionParser.flowState = step % 128;
                            int marker = step % 2 != 0 ? 0 : 1;
                            String sourceText = parser.source;
                            Config config;
                            int kind;
                            // The labeled blocks route on hashCode: 37 jumps past checkModulo to
                            // the check that gives kind 2, 42 jumps past checkMultiply to the
                            // check that gives kind 0, 47 stays for the first check, which gives
                            // kind 1, and any other hash is kind -1 at once.
                            classified: {
                                String operator;
                                checkModulo: {
                                    checkMultiply: {
                                        if (marker != 0) {
                                            config = Config.of(sourceText, left.getPosition());
                                            operator = parser.nextToken(tokens).getText();
                                            int hashCode = operator.hashCode();
                                            if (hashCode == 37) {
                                                break checkModulo;
                                            }
                                            if (hashCode == 42) {
                                                break checkMultiply;
                                            }
                                            if (hashCode != 47) {
                                                kind = -1;
                                                break classified;
                                            }
                                        } else {
                                            config = Config.of(sourceText, left.getPosition());
                                            operator = parser.nextToken(tokens).getText();
                                            int hashCode = operator.hashCode();
                                            try {
                                                int unused = 78 / 0;
                                            } catch (Throwable thrown) {
                                                throw thrown;
                                            }
                                            if (hashCode == 37) {
                                                break checkModulo;
                                            }
                                            if (hashCode == 42) {
                                                break checkMultiply;
                                            }
                                            if (hashCode != 47) {
                                                kind = -1;
                                                break classified;
                                            }
                                        }
                                        char key = (char) (615 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                        int length = 1 - (android.os.Process.myPid() >> 22);
                                        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so
                                        // the offset is -16776430 + 16777216 = 786, between the
                                        // 785 and 787 used by the two other operator checks.
                                        int offset = -16776430 - Color.rgb(0, 0, 0);
                                        Object[] out = new Object[1];
                                        decryptString(key, length, offset, out);
                                        if (operator.equals(((String) out[0]).intern())) {
                                            int next = ExpressionParser.flowState + 77;
                                            ExpressionParser.flowCounter = next % 128;
                                            int parity = next % 2;
                                            kind = 1;
                                            break classified;
                                        }
                                        kind = -1;
                                        break classified;
                                    }
                                    char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                    int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
                                    int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 785;
                                    Object[] out = new Object[1];
                                    decryptString(key, length, offset, out);
                                    if (operator.equals(((String) out[0]).intern())) {
                                        kind = 0;
                                        break classified;
                                    }
                                    kind = -1;
                                    break classified;
                                }
                                char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 40179);
                                int length = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int offset = TextUtils.getTrimmedLength("") + 787;
                                Object[] out = new Object[1];
                                decryptString(key, length, offset, out);
                                if ((operator.equals(((String) out[0]).intern()) ? 33 : 18) != 18) {
                                    int next = ExpressionParser.flowState + 25;
                                    ExpressionParser.flowCounter = next % 128;
                                    int parity = next % 2;
                                    kind = 2;
                                } else {
                                    kind = -1;
                                }
                            }
                            Object built;
                            if (kind != 0) {
                                if (kind != 1) {
                                    if (kind != 2) {
                                        // Unrecognised operator: the cursor moves back and the
                                        // final return yields result, which still holds the left
                                        // operand.
                                        parser.tokenPosition--;
                                        int next = ExpressionParser.flowState + 125;
                                        ExpressionParser.flowCounter = next % 128;
                                        int parity = next % 2;
                                        break;
                                    }
                                    // Kind 2 builds a ModuloExpression, kind 1 a DivideExpression
                                    // and kind 0 a MultiplyExpression, each interned through case
                                    // 5 before being returned.
                                    built = dispatch(new Object[]{new ModuloExpression(left,
                                            (Expression) dispatch(new Object[]{parser, tokens}, -471157814, 471157814,
                                            ((Integer) System.class.getMethod("identityHashCode", Object.class)
                                            .invoke(null, parser)).intValue()), config)}, 584722731, -584722726,
                                            (int) System.currentTimeMillis());
                                } else {
                                    built = dispatch(new Object[]{new DivideExpression(left,
                                            (Expression) dispatch(new Object[]{parser, tokens}, -471157814, 471157814,
                                            ((Integer) System.class.getMethod("identityHashCode", Object.class)
                                            .invoke(null, parser)).intValue()), config)}, 584722731, -584722726,
                                            (int) System.currentTimeMillis());
                                }
                            } else {
                                built = dispatch(new Object[]{new MultiplyExpression(left,
                                        (Expression) dispatch(new Object[]{parser, tokens}, -471157814, 471157814,
                                        ((Integer) System.class.getMethod("identityHashCode", Object.class)
                                        .invoke(null, parser)).intValue()), config)}, 584722731, -584722726,
                                        (int) System.currentTimeMillis());
                            }
                            return (Expression) built;
                        }
                        break;
                    }
            }
            // Cases that leave the switch with break return result: the left operand for the
            // additive and multiplicative steps, the entry pair for case 4.
            return result;
        } catch (Throwable undeclared) {
            // Checked exceptions from the reflective identityHashCode calls and from nested steps
            // pass through sneakyThrow unchanged, so callers see the exception type raised inside.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Applies member and index suffixes to a primary from left to right until a token starts
     * neither. Each pass reads one token: the member marker hands off to parseMemberSuffix, the
     * index opener reads an index expression and its closer, and any other token is stepped back
     * and the current target returned. If the list runs out between suffixes the target built so
     * far is returned.
     */
    public final Expression parseMemberAccess(List<Token> tokens) {
        try {
            int step = ExpressionParser.flowCounter + 85;
            flowState = step % 128;
            int parity = step % 2;
            // Case 6 of dispatch, which is parsePrimary, supplies the first operand of the chain.
            Expression target = (Expression) dispatch(new Object[]{this, tokens}, 1713375315, -1713375309,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
            int afterPrimary = ExpressionParser.flowCounter + 65;
            flowState = afterPrimary % 128;
            int afterPrimaryParity = afterPrimary % 2;
            while (hasMoreTokens(tokens)) {
                int loopStep = ExpressionParser.flowCounter + 97;
                flowState = loopStep % 128;
                if ((loopStep % 2 != 0 ? 87 : 85) == 85) {
                    String operator = nextToken(tokens).getText();
                    int hashCode = operator.hashCode();
                    int kind = -1;
                    // Hash 46 and hash 91 narrow the candidates before the equals check against a
                    // decoded text; kind 0 leads to parseMemberSuffix and kind 1 to an index, and
                    // -1 ends the chain.
                    if (hashCode != 46) {
                        if (hashCode == 91) {
                            float complex = TypedValue.complexToFloat(0);
                            char key = (char) ((complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 333);
                            int length = View.resolveSize(0, 0) + 1;
                            int offset = (android.os.Process.myTid() >> 22) + 789;
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if ((operator.equals(((String) out[0]).intern()) ? 0 : 1) == 0) {
                                int next = flowState + 37;
                                ExpressionParser.flowCounter = next % 128;
                                int nextParity = next % 2;
                                kind = 1;
                            }
                        }
                    } else {
                        char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 30692);
                        // Color.rgb(0, 0, 0) is -16777216, so length is 1; KeyEvent.getDeadChar(0,
                        // 0) is 0 when no accent applies, so the offset is 788.
                        int length = Color.rgb(0, 0, 0) + 16777217;
                        int offset = 788 - KeyEvent.getDeadChar(0, 0);
                        Object[] out = new Object[1];
                        decryptString(key, length, offset, out);
                        if ((operator.equals(((String) out[0]).intern()) ? 0 : 1) == 0) {
                            kind = 0;
                        }
                    }
                    if (kind != 0) {
                        if (kind != 1) {
                            tokenPosition--;
                            return target;
                        }
                        int next = ExpressionParser.flowCounter + 75;
                        flowState = next % 128;
                        int nextParity = next % 2;
                        // The index is parsed from the top precedence level, and the decoded
                        // closer must follow it, with the index expression as context if it does
                        // not.
                        Expression index = parseExpression(tokens);
                        char key = (char) (7567 - Drawable.resolveOpacity(0, 0));
                        int length = Color.alpha(0) + 1;
                        int offset = 811 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        Object[] out = new Object[1];
                        decryptString(key, length, offset, out);
                        String closing = ((String) out[0]).intern();
                        char key2 = (char) (TextUtils.getOffsetBefore("", 0) + 55231);
                        int length2 = TextUtils.lastIndexOf("", '0') + 36;
                        int offset2 = 956 - TextUtils.indexOf("", "", 0);
                        Object[] out2 = new Object[1];
                        decryptString(key2, length2, offset2, out2);
                        expectToken(tokens, closing, index, ((String) out2[0]).intern());
                        // One token past the closer decides the node: if it matches the decoded
                        // text, the index becomes an assignment target and a full expression is
                        // read as the value; otherwise that token is stepped back and a plain
                        // IndexExpression results. This read needs a token to exist, so an index
                        // cannot be the last thing in the list.
                        Token following = nextToken(tokens);
                        int position = following.getPosition();
                        // Both index nodes take the position of the token after the closer, not of
                        // the index opener.
                        Config config = Config.of(this.source, position);
                        char key3 = (char) (TextUtils.getOffsetBefore("", 0) + 9798);
                        int length3 = 1 - KeyEvent.getDeadChar(0, 0);
                        int offset3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 790;
                        Object[] out3 = new Object[1];
                        decryptString(key3, length3, offset3, out3);
                        if (following.is(((String) out3[0]).intern())) {
                            Expression value = parseExpression(tokens);
                            target = (Expression) dispatch(new Object[]{new IndexAssignmentExpression(target, index, value, config)}, 584722731, -584722726,
                                    (int) System.currentTimeMillis());
                            // Continuing lets further suffixes attach to the assignment node in
                            // the same way as to any other target.
                            continue;
                        }
                        tokenPosition--;
                        target = (Expression) dispatch(new Object[]{new IndexExpression(target, index, config)}, 584722731, -584722726,
                                (int) System.currentTimeMillis());
                        int after = flowState + 121;
                        ExpressionParser.flowCounter = after % 128;
                        if ((after % 2 == 0 ? 11 : 98) == 98) {
                            continue;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    // parseMemberSuffix consumes the name and any call part and returns the new
                    // target, so a chain of accesses builds nodes nested from the left, each
                    // holding the previous target.
                    target = parseMemberSuffix(target, tokens);
                    continue;
                }
                nextToken(tokens).getText().hashCode();
                try {
                    throw null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            // Reached when the list is used up right after a suffix; the target built so far is
            // the result.
            return target;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reads items with reader until a token other than the separator follows an item, then
     * requires that token to equal closing. If the very first token already equals closing the
     * list is empty and only that token is consumed; otherwise the first token is stepped back for
     * the reader. For two items and a correct closer the result holds both and the cursor ends
     * just past the closer.
     */
    public final ArrayList parseDelimitedList(List tokens, String closing, ListReader reader) {
        try {
            ArrayList items = new ArrayList<>();
            // Consumes one token to test for an immediately closed list; on a mismatch it is
            // handed back to the reader by the step back below.
            if (!nextToken(tokens).is(closing)) {
                int step = flowState + 61;
                ExpressionParser.flowCounter = step % 128;
                int parity = step % 2;
                tokenPosition--;
                Token token;
                while (true) {
                    items.add(reader.read(tokens));
                    token = nextToken(tokens);
                    char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    int length = 1 - View.combineMeasuredStates(0, 0);
                    int offset = TextUtils.indexOf("", "") + 1120;
                    Object[] out = new Object[1];
                    decryptString(key, length, offset, out);
                    // The separator is a fixed decoded text; any other token after an item ends
                    // the loop and is then checked as the closer.
                    if (!token.is(((String) out[0]).intern())) {
                        break;
                    }
                    int next = ExpressionParser.flowCounter + 21;
                    flowState = next % 128;
                    int nextParity = next % 2;
                }
                // The description for a wrong closer is a decoded text, closing and another
                // decoded text; the items read so far go to case 7 as context, so they appear in
                // the report.
                StringBuilder builder = new StringBuilder();
                float friction = ViewConfiguration.getScrollFriction();
                char key = (char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) - 1);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 21;
                int offset = (ViewConfiguration.getTapTimeout() >> 16) + 1121;
                Object[] out = new Object[1];
                decryptString(key, length, offset, out);
                StringBuilder withClosing = builder.append(((String) out[0]).intern()).append(closing);
                char key2 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                int length2 = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                float complex = TypedValue.complexToFloat(0);
                int offset2 = 1143 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
                Object[] out2 = new Object[1];
                decryptString(key2, length2, offset2, out2);
                // Case 7 returns null when the token is the closer and raises a syntax error
                // otherwise, so the return below is only reached with a correct closer.
                dispatch(new Object[]{this, token, closing, items, Appender.Tail.join((String) out2[0], withClosing)}, -183960579, 183960586,
                        ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this))
                        .intValue());
                return items;
            }
            return items;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reads one word and picks a statement kind: hashCode narrows the word, equals against a
     * decoded text confirms it, and kinds 0 to 9 build an empty ExpressionStatement, IfStatement,
     * ForStatement, WhileStatement, ReturnStatement, BreakStatement, ContinueStatement, a block,
     * TryStatement or VariableDeclarationStatement. Any other word is stepped back and parsed as
     * an expression that must end with the terminator. Every node is interned, the block inside
     * parseBlock.
     */
    public final Statement parseStatement(List<Token> tokens) {
        try {
            int step = flowState + 95;
            ExpressionParser.flowCounter = step % 128;
            if (step % 2 != 0) {
                String word = nextToken(tokens).getText();
                int kind;
                // The hash constants only narrow the choice; a word whose hash equals one of them
                // but whose text differs ends as kind -1 and is parsed as an expression.
                switch (word.hashCode()) {
                    case -934396624:
                        {
                            float zero = PointF.length(0.0F, 0.0F);
                            char key = (char) ((zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 22386);
                            int length = 6 - KeyEvent.keyCodeFromString("");
                            int offset = 53 - TextUtils.lastIndexOf("", '0', 0, 0);
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if (word.equals(((String) out[0]).intern())) {
                                int next = flowState + 47;
                                ExpressionParser.flowCounter = next % 128;
                                int parity = next % 2;
                                kind = 4;
                                break;
                            }
                            kind = -1;
                            break;
                        }
                    case -567202649:
                        {
                            char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                            int length = 8 - View.getDefaultSize(0, 0);
                            int offset = 64 - MotionEvent.axisFromString("");
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if (!word.equals(((String) out[0]).intern())) {
                                kind = -1;
                                break;
                            }
                            kind = 6;
                            break;
                        }
                    case 59:
                        {
                            // getPackedPositionForChild sets the top bit that marks a child
                            // position, so the value is negative and its sign -1, giving key
                            // 35455; with a positive zoom-controls timeout the offset is 43. With
                            // length 1 that is the same key, length and offset as the terminator
                            // required in the default branch, so kind 0 is chosen for that same
                            // text.
                            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            char key = (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)
                                    + 35456);
                            int length = Color.blue(0) + 1;
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int offset = 44 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if (word.equals(((String) out[0]).intern())) {
                                kind = 0;
                                break;
                            }
                            kind = -1;
                            break;
                        }
                    case 123:
                        {
                            char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23220);
                            int length = 1 - TextUtils.indexOf("", "");
                            int offset = TextUtils.lastIndexOf("", '0') + 1;
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if (word.equals(((String) out[0]).intern())) {
                                kind = 7;
                                break;
                            }
                            kind = -1;
                            break;
                        }
                    case 3357:
                        {
                            char key = (char) (ExpandableListView.getPackedPositionType(0L) + 54303);
                            int length = AndroidCharacter.getMirror('0') - 46;
                            int offset = 44 - View.MeasureSpec.getMode(0);
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if ((word.equals(((String) out[0]).intern()) ? 44 : 52) != 44) {
                                kind = -1;
                                break;
                            }
                            kind = 1;
                            break;
                        }
                    case 101577:
                        {
                            char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 59121);
                            int length = Color.blue(0) + 3;
                            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 46;
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if (word.equals(((String) out[0]).intern())) {
                                kind = 2;
                                break;
                            }
                            kind = -1;
                            break;
                        }
                    case 115131:
                        {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            char key = (char) (6816 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                            long cpuTime2 = android.os.Process.getElapsedCpuTime();
                            int length = (cpuTime2 < 0L ? -1 : cpuTime2 == 0L ? 0 : 1) + 2;
                            int offset = View.MeasureSpec.getSize(0) + 73;
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if (word.equals(((String) out[0]).intern())) {
                                int next = ExpressionParser.flowCounter + 7;
                                flowState = next % 128;
                                kind = next % 2 != 0 ? 38 : 8;
                                break;
                            }
                            kind = -1;
                            break;
                        }
                    case 116519:
                        {
                            char key = (char) View.MeasureSpec.getMode(0);
                            int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 3;
                            int offset = KeyEvent.getDeadChar(0, 0) + 76;
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if ((word.equals(((String) out[0]).intern()) ? 68 : 94) != 68) {
                                kind = -1;
                                break;
                            }
                            kind = 9;
                            break;
                        }
                    case 94001407:
                        {
                            char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 4;
                            int offset = KeyEvent.getDeadChar(0, 0) + 60;
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if (!word.equals(((String) out[0]).intern())) {
                                kind = -1;
                                break;
                            }
                            kind = 5;
                            break;
                        }
                    case 113101617:
                        {
                            char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int length = 5 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            int offset = Color.red(0) + 49;
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if (word.equals(((String) out[0]).intern())) {
                                kind = 3;
                                break;
                            }
                            kind = -1;
                            break;
                        }
                    default:
                        kind = -1;
                        break;
                }
                // Kind -1 and any other value fall to default, which treats the word as the start
                // of an expression.
                switch (kind) {
                    case 0:
                        // Kind 0 consumes only the one token read above and yields an
                        // ExpressionStatement holding null.
                        return internStatement(new ExpressionStatement(null));
                    case 1:
                        {
                            int next = flowState + 97;
                            ExpressionParser.flowCounter = next % 128;
                            int parity = next % 2;
                            // Reads an opener and the condition, then a closer with the condition
                            // as error context, then the then-branch as a full statement. An
                            // else-branch is parsed only when a token remains and it matches the
                            // decoded text; that token is stepped over by hand because peekToken
                            // does not move the cursor.
                            char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54493);
                            int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
                            int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 110;
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            String open = ((String) out[0]).intern();
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            // getPackedPositionForGroup(0) is 0, so the sign and therefore the key
                            // is 0; the closer read later uses key 0, length 1 and offset 151, the
                            // same closer that ends call arguments in parseMemberSuffix.
                            char key2 = (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                            int length2 = 39 - TextUtils.indexOf("", '0');
                            int offset2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 111;
                            Object[] out2 = new Object[1];
                            decryptString(key2, length2, offset2, out2);
                            expect(open, ((String) out2[0]).intern(), tokens);
                            Expression condition = parseExpression(tokens);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char key3 = (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                            int length3 = 1 - Color.red(0);
                            int offset3 = Color.blue(0) + 151;
                            Object[] out3 = new Object[1];
                            decryptString(key3, length3, offset3, out3);
                            String close = ((String) out3[0]).intern();
                            char key4 = (char) (Gravity.getAbsoluteGravity(0, 0) + 11481);
                            long uptime = SystemClock.uptimeMillis();
                            int length4 = 45 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                            float zero = PointF.length(0.0F, 0.0F);
                            int offset4 = 152 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1);
                            Object[] out4 = new Object[1];
                            decryptString(key4, length4, offset4, out4);
                            expectToken(tokens, close, condition, ((String) out4[0]).intern());
                            // Branches come from parseStatement itself, so a branch can be a
                            // block, another IfStatement or any other statement kind.
                            Statement thenBranch = parseStatement(tokens);
                            Statement elseBranch;
                            // At the end of the list there is no token to test, so elseBranch
                            // stays null.
                            if (!!hasMoreTokens(tokens)) {
                                Token following = peekToken(tokens);
                                char key5 = (char) TextUtils.getTrimmedLength("");
                                int length5 = View.combineMeasuredStates(0, 0) + 4;
                                int offset5 = 196 - (ViewConfiguration.getScrollBarSize() >> 8);
                                Object[] out5 = new Object[1];
                                decryptString(key5, length5, offset5, out5);
                                if ((following.is(((String) out5[0]).intern()) ? 72 : 70) != 70) {
                                    tokenPosition++;
                                    elseBranch = parseStatement(tokens);
                                    int after = flowState + 9;
                                    ExpressionParser.flowCounter = after % 128;
                                    int afterParity = after % 2;
                                } else {
                                    elseBranch = null;
                                }
                            } else {
                                elseBranch = null;
                            }
                            Statement statement = internStatement(new IfStatement(condition, thenBranch, elseBranch));
                            int last = flowState + 11;
                            ExpressionParser.flowCounter = last % 128;
                            if ((last % 2 == 0 ? 49 : 52) == 52) {
                                return statement;
                            }
                            try {
                                throw null;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                    case 2:
                        {
                            // Reads an opener, an optional init ended by the terminator, a
                            // required condition followed by the separator, an optional update
                            // ended by the header closer, then the body. parseOptionalExpression
                            // consumes each ender, so an empty init or update leaves null in the
                            // ForStatement. The condition goes straight to parseExpression and so
                            // cannot be left empty the way init and update can.
                            char key = (char) (54492 - (byte) KeyEvent.getModifierMetaStateMask());
                            int length = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 110;
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            String open = ((String) out[0]).intern();
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            char key2 = (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
                            int length2 = ExpandableListView.getPackedPositionChild(0L) + 42;
                            int offset2 = 200 - KeyEvent.normalizeMetaState(0);
                            Object[] out2 = new Object[1];
                            decryptString(key2, length2, offset2, out2);
                            expect(open, ((String) out2[0]).intern(), tokens);
                            // TextUtils.lastIndexOf over an empty range returns -1, so the init
                            // ender uses key 35455, length 1 and offset 43 when the shifts are 0,
                            // the same triple as the statement terminator.
                            char key3 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 35456);
                            int length3 = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int offset3 = 43 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            Object[] out3 = new Object[1];
                            decryptString(key3, length3, offset3, out3);
                            Expression init = parseOptionalExpression(((String) out3[0]).intern(), tokens);
                            Expression condition = parseExpression(tokens);
                            char key4 = (char) (35455 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            int length4 = -TextUtils.lastIndexOf("", '0', 0);
                            int offset4 = TextUtils.lastIndexOf("", '0', 0) + 44;
                            Object[] out4 = new Object[1];
                            decryptString(key4, length4, offset4, out4);
                            String separator = ((String) out4[0]).intern();
                            char key5 = (char) (45484 - ExpandableListView.getPackedPositionType(0L));
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int length5 = 34 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                            int offset5 = TextUtils.indexOf("", '0', 0, 0) + 242;
                            Object[] out5 = new Object[1];
                            decryptString(key5, length5, offset5, out5);
                            expectToken(tokens, separator, condition, ((String) out5[0]).intern());
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // A positive global-action-key timeout makes the sign 1 and the key 0;
                            // with length 1 and offset 151 the update ends at the same closer that
                            // ends the if header and call arguments.
                            char key6 = (char) (1
                                    - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
                            float zero = PointF.length(0.0F, 0.0F);
                            int length6 = (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 1;
                            int offset6 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 151;
                            Object[] out6 = new Object[1];
                            decryptString(key6, length6, offset6, out6);
                            Expression update = parseOptionalExpression(((String) out6[0]).intern(), tokens);
                            Statement statement = internStatement(new ForStatement(init, condition, update, parseStatement(tokens)));
                            int last = flowState + 73;
                            ExpressionParser.flowCounter = last % 128;
                            if ((last % 2 == 0 ? 80 : 9) != 80) {
                                return statement;
                            }
                            try {
                                throw null;
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                    case 3:
                        {
                            // -16722723 minus Color.rgb(0, 0, 0), which is -16777216, gives key
                            // 54493; TextUtils.indexOf on an empty text returns -1, so the offset
                            // is 110. That key, length 1 and offset is the opener shared with the
                            // if and for headers and with calls.
                            char key = (char) (-16722723 - Color.rgb(0, 0, 0));
                            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
                            int offset = 109 - TextUtils.indexOf("", '0', 0);
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            String open = ((String) out[0]).intern();
                            char key2 = (char) Color.alpha(0);
                            int length2 = android.os.Process.getGidForName("") + 44;
                            int offset2 = 310 - TextUtils.getTrimmedLength("");
                            Object[] out2 = new Object[1];
                            decryptString(key2, length2, offset2, out2);
                            expect(open, ((String) out2[0]).intern(), tokens);
                            // The while closer is checked with expect, so no context appears in
                            // its error; the body is the next full statement.
                            Expression condition = parseExpression(tokens);
                            char key3 = (char) Color.green(0);
                            int length3 = -TextUtils.indexOf("", '0');
                            int offset3 = 151 - TextUtils.getOffsetAfter("", 0);
                            Object[] out3 = new Object[1];
                            decryptString(key3, length3, offset3, out3);
                            String close = ((String) out3[0]).intern();
                            char key4 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            int length4 = Color.rgb(0, 0, 0) + 16777263;
                            int offset4 = View.getDefaultSize(0, 0) + 353;
                            Object[] out4 = new Object[1];
                            decryptString(key4, length4, offset4, out4);
                            expect(close, ((String) out4[0]).intern(), tokens);
                            Statement statement = internStatement(new WhileStatement(condition, parseStatement(tokens)));
                            int last = flowState + 91;
                            ExpressionParser.flowCounter = last % 128;
                            if ((last % 2 == 0 ? 58 : 6) == 58) {
                                try {
                                    int unused = 14 / 0;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            }
                            return statement;
                        }
                    case 4:
                        {
                            // Peeks at the next token: if it matches the decoded text, the
                            // ReturnStatement gets no value and the token is left for the check
                            // below; otherwise a full expression becomes the value. Either way the
                            // terminator must then follow, with the statement as context.
                            int next = flowState + 61;
                            ExpressionParser.flowCounter = next % 128;
                            int parity = next % 2;
                            Token following = peekToken(tokens);
                            // Color.rgb(0, 0, 0) is -16777216, so the key is 35455; with length 1
                            // and offset 43 the peek compares against the same triple as the
                            // terminator read at the end of this branch.
                            char key = (char) (Color.rgb(0, 0, 0) + 16812671);
                            int length = KeyEvent.normalizeMetaState(0) + 1;
                            int offset = Color.alpha(0) + 43;
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            Statement statement;
                            if (following.is(((String) out[0]).intern())) {
                                statement = internStatement(new ReturnStatement(null));
                                int after = flowState + 7;
                                ExpressionParser.flowCounter = after % 128;
                                int afterParity = after % 2;
                            } else {
                                statement = internStatement(new ReturnStatement(parseExpression(tokens)));
                            }
                            char key2 = (char) (View.resolveSizeAndState(0, 0, 0) + 35455);
                            int length2 = -MotionEvent.axisFromString("");
                            int offset2 = 43 - TextUtils.indexOf("", "", 0, 0);
                            Object[] out2 = new Object[1];
                            decryptString(key2, length2, offset2, out2);
                            String terminator = ((String) out2[0]).intern();
                            char key3 = (char) Color.argb(0, 0, 0, 0);
                            int length3 = View.combineMeasuredStates(0, 0) + 36;
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int offset3 = 656 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                            Object[] out3 = new Object[1];
                            decryptString(key3, length3, offset3, out3);
                            expectToken(tokens, terminator, statement, ((String) out3[0]).intern());
                            return statement;
                        }
                    case 5:
                        {
                            // Consumes only the terminator after the word; the BreakStatement
                            // takes nothing from the tokens.
                            char key = (char) (android.os.Process.getGidForName("") + 35456);
                            int length = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int offset = 43 - Color.alpha(0);
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            String terminator = ((String) out[0]).intern();
                            float zero = PointF.length(0.0F, 0.0F);
                            char key2 = (char) (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1);
                            int length2 = 35 - TextUtils.getTrimmedLength("");
                            int offset2 = TextUtils.indexOf("", "") + 691;
                            Object[] out2 = new Object[1];
                            decryptString(key2, length2, offset2, out2);
                            expect(terminator, ((String) out2[0]).intern(), tokens);
                            Statement statement = internStatement(new BreakStatement());
                            int after = flowState + 19;
                            ExpressionParser.flowCounter = after % 128;
                            if ((after % 2 == 0 ? 43 : 88) == 43) {
                                try {
                                    int unused = 70 / 0;
                                } catch (Throwable thrown) {
                                    throw thrown;
                                }
                            }
                            return statement;
                        }
                    case 6:
                        {
                            // Same shape as the break branch: only the terminator is consumed, and
                            // the ContinueStatement takes nothing from the tokens.
                            float zero = PointF.length(0.0F, 0.0F);
                            char key = (char) ((zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 35455);
                            int length = -TextUtils.lastIndexOf("", '0', 0);
                            int offset = 43 - TextUtils.indexOf("", "", 0, 0);
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            String terminator = ((String) out[0]).intern();
                            char key2 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int length2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38;
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int offset2 = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 725;
                            Object[] out2 = new Object[1];
                            decryptString(key2, length2, offset2, out2);
                            expect(terminator, ((String) out2[0]).intern(), tokens);
                            Statement statement = internStatement(new ContinueStatement());
                            int after = ExpressionParser.flowCounter + 121;
                            flowState = after % 128;
                            int parity = after % 2;
                            return statement;
                        }
                    case 7:
                        // The block opener was the word just read, so parseBlock starts directly
                        // at the first statement inside it.
                        return parseBlock(tokens);
                    case 8:
                        {
                            // Reads an opener and a block body, a handler word, the handler opener
                            // and a name token that case 2 requires to be an IDENTIFIER, then the
                            // handler closer, the block opener and the handler block. The name
                            // becomes an interned VariableExpression carrying its source position,
                            // and the TryStatement keeps body, handler and that variable.
                            char key = (char) (AndroidCharacter.getMirror('0') + 23172);
                            int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1;
                            float maxVolume = AudioTrack.getMaxVolume();
                            int offset = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            String open = ((String) out[0]).intern();
                            char key2 = (char) (Color.rgb(0, 0, 0) + 16777216);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int length2 = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 43;
                            int offset2 = TextUtils.indexOf("", '0') + 401;
                            Object[] out2 = new Object[1];
                            decryptString(key2, length2, offset2, out2);
                            expect(open, ((String) out2[0]).intern(), tokens);
                            BlockStatement body = parseBlock(tokens);
                            char key3 = (char) (3365 - (KeyEvent.getMaxKeyCode() >> 16));
                            int length3 = View.getDefaultSize(0, 0) + 5;
                            int offset3 = 444 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            Object[] out3 = new Object[1];
                            decryptString(key3, length3, offset3, out3);
                            String handlerWord = ((String) out3[0]).intern();
                            long elapsed = SystemClock.elapsedRealtime();
                            char key4 = (char) (43114 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                            int length4 = 53 - TextUtils.indexOf("", "", 0, 0);
                            long zoomTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                            int offset4 = 450 - (zoomTimeout2 < 0L ? -1 : zoomTimeout2 == 0L ? 0 : 1);
                            Object[] out4 = new Object[1];
                            decryptString(key4, length4, offset4, out4);
                            expect(handlerWord, ((String) out4[0]).intern(), tokens);
                            char key5 = (char) (TextUtils.indexOf("", "", 0) + 54493);
                            float friction = ViewConfiguration.getScrollFriction();
                            int length5 = friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1;
                            float maxVolume2 = AudioTrack.getMaxVolume();
                            int offset5 = 111 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1);
                            Object[] out5 = new Object[1];
                            decryptString(key5, length5, offset5, out5);
                            String handlerOpen = ((String) out5[0]).intern();
                            char key6 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int length6 = 40 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
                            int offset6 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 502;
                            Object[] out6 = new Object[1];
                            decryptString(key6, length6, offset6, out6);
                            expect(handlerOpen, ((String) out6[0]).intern(), tokens);
                            Token nameToken = nextToken(tokens);
                            Token.Type identifierType = Token.Type.IDENTIFIER;
                            char key7 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            int length7 = 26 - ExpandableListView.getPackedPositionChild(0L);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int offset7 = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                    + 542;
                            Object[] out7 = new Object[1];
                            decryptString(key7, length7, offset7, out7);
                            // The body is passed as context, so a failed type check shows the
                            // block that came before the name.
                            dispatch(new Object[]{this, nameToken, identifierType, body, ((String) out7[0]).intern()}, 1365253877, -1365253875,
                                    ((Integer) System.class.getMethod("identityHashCode", Object.class)
                                    .invoke(null, this)).intValue());
                            VariableExpression errorVariable = (VariableExpression) dispatch(new Object[]{new VariableExpression(nameToken.getText(), Config.of(this.source, nameToken.getPosition()))},
                                    584722731, -584722726, (int) System.currentTimeMillis());
                            char key8 = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                            int length8 = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            int offset8 = 151 - ExpandableListView.getPackedPositionGroup(0L);
                            Object[] out8 = new Object[1];
                            decryptString(key8, length8, offset8, out8);
                            String handlerClose = ((String) out8[0]).intern();
                            char key9 = (char) TextUtils.getOffsetAfter("", 0);
                            int length9 = View.resolveSize(0, 0) + 39;
                            int offset9 = 570 - View.combineMeasuredStates(0, 0);
                            Object[] out9 = new Object[1];
                            decryptString(key9, length9, offset9, out9);
                            expect(handlerClose, ((String) out9[0]).intern(), tokens);
                            char key10 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 23220);
                            int length10 = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int offset10 = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
                            Object[] out10 = new Object[1];
                            decryptString(key10, length10, offset10, out10);
                            String blockOpen = ((String) out10[0]).intern();
                            char key11 = (char) (TextUtils.getCapsMode("", 0, 0) + 39124);
                            int length11 = TextUtils.getCapsMode("", 0, 0) + 46;
                            int offset11 = KeyEvent.keyCodeFromString("") + 609;
                            Object[] out11 = new Object[1];
                            decryptString(key11, length11, offset11, out11);
                            // The handler block needs its own opener token here because parseBlock
                            // reads only from the first statement up to the closer.
                            expect(blockOpen, ((String) out11[0]).intern(), tokens);
                            BlockStatement handler = parseBlock(tokens);
                            Statement statement = internStatement(new TryStatement(body, handler, errorVariable));
                            int after = ExpressionParser.flowCounter + 51;
                            flowState = after % 128;
                            int parity = after % 2;
                            return statement;
                        }
                    case 9:
                        {
                            // Thread priorities run from -20 to 19, so priority plus 20 lies in 0
                            // to 39 and shifted right by 6 is 0; the closing text is therefore key
                            // 35455, length 1 and offset 43, the statement terminator, and
                            // declarations are read until it. An immediate terminator gives an
                            // empty declaration list.
                            char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 35455);
                            int length = View.getDefaultSize(0, 0) + 1;
                            int offset = 43 - Color.blue(0);
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            ArrayList declarations = parseDelimitedList(tokens, ((String) out[0]).intern(), new VariableDeclarationReader(this));
                            Statement statement = internStatement(new VariableDeclarationStatement(declarations));
                            int after = flowState + 95;
                            ExpressionParser.flowCounter = after % 128;
                            int parity = after % 2;
                            return statement;
                        }
                    default:
                        {
                            // Steps back over the word so the expression starts with it, then
                            // requires the terminator with the expression as context.
                            tokenPosition--;
                            Expression expression = parseExpression(tokens);
                            char key = (char) (35455 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int length = zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1;
                            int offset = 43 - TextUtils.getCapsMode("", 0, 0);
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            String terminator = ((String) out[0]).intern();
                            char key2 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int length2 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 31;
                            int offset2 = 79 - (ViewConfiguration.getEdgeSlop() >> 16);
                            Object[] out2 = new Object[1];
                            decryptString(key2, length2, offset2, out2);
                            expectToken(tokens, terminator, expression, ((String) out2[0]).intern());
                            return internStatement(new ExpressionStatement(expression));
                        }
                }
            }
            nextToken(tokens).getText().getClass();
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Handles what follows a member marker: an identifier name, then either a call with a
     * qualifier list, a plain call, or a property access. A name token that is not an identifier
     * goes to error with the token appended. The token after the name must exist, since it is read
     * with nextToken to make the choice.
     */
    public final Expression parseMemberSuffix(Expression target, List<Token> tokens) {
        int step = ExpressionParser.flowCounter + 79;
        flowState = step % 128;
        if ((step % 2 != 0 ? 99 : 25) != 99) {
            Token nameToken = nextToken(tokens);
            if (nameToken.isIdentifier()) {
                String name = nameToken.getText();
                Token following = nextToken(tokens);
                char key = (char) (-1 - android.os.Process.getGidForName(""));
                int length = -TextUtils.indexOf("", '0', 0);
                int offset = 773 - TextUtils.getCapsMode("", 0, 0);
                Object[] out = new Object[1];
                decryptString(key, length, offset, out);
                ArrayList qualifiers;
                // When the token after the name opens a qualifier list, QualifierReader reads the
                // qualifiers up to their closer, and the call opener must then follow, with the
                // qualifiers as error context.
                if (!following.is(((String) out[0]).intern())) {
                    char key2 = (char) (-16722723 - Color.rgb(0, 0, 0));
                    int length2 = -ExpandableListView.getPackedPositionChild(0L);
                    int offset2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 110;
                    Object[] out2 = new Object[1];
                    decryptString(key2, length2, offset2, out2);
                    // Without a qualifier list, a call needs the opener with key 54493, length 1
                    // and offset 110, shared with parsePrimary; any other token is stepped back
                    // and the name becomes a PropertyExpression on the target.
                    if (!following.is(((String) out2[0]).intern())) {
                        tokenPosition--;
                        // The property node's Config is built from the member name and the
                        // position of the token after it, not from source.
                        return (Expression) dispatch(new Object[]{new PropertyExpression(target, name, Config.of(name, following.getPosition()))}, 584722731, -584722726,
                                (int) System.currentTimeMillis());
                    }
                    qualifiers = null;
                } else {
                    int next = flowState + 83;
                    ExpressionParser.flowCounter = next % 128;
                    int parity = next % 2;
                    char key2 = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 38950);
                    int length2 = -TextUtils.indexOf("", '0');
                    int offset2 = (ViewConfiguration.getPressedStateDuration() >> 16) + 774;
                    Object[] out2 = new Object[1];
                    decryptString(key2, length2, offset2, out2);
                    qualifiers = parseDelimitedList(tokens, ((String) out2[0]).intern(), new QualifierReader(this));
                    int after = flowState + 45;
                    ExpressionParser.flowCounter = after % 128;
                    if ((after % 2 == 0 ? 87 : 11) != 11) {
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    char key3 = (char) (54493 - View.MeasureSpec.getSize(0));
                    int length3 = 1 - (ViewConfiguration.getTapTimeout() >> 16);
                    int offset3 = Drawable.resolveOpacity(0, 0) + 110;
                    Object[] out3 = new Object[1];
                    decryptString(key3, length3, offset3, out3);
                    String open = ((String) out3[0]).intern();
                    char key4 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    int length4 = ExpandableListView.getPackedPositionGroup(0L) + 63;
                    int offset4 = Drawable.resolveOpacity(0, 0) + 893;
                    Object[] out4 = new Object[1];
                    decryptString(key4, length4, offset4, out4);
                    expectToken(tokens, open, qualifiers, ((String) out4[0]).intern());
                }
                float friction = ViewConfiguration.getScrollFriction();
                char key2 = (char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) - 1);
                int length2 = 1 - Color.argb(0, 0, 0, 0);
                int offset2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 151;
                Object[] out2 = new Object[1];
                decryptString(key2, length2, offset2, out2);
                // Arguments are read up to the closer with key 0, length 1 and offset 151;
                // qualifiers stays null when no qualifier list was given.
                ArrayList arguments = parseArguments(((String) out2[0]).intern(), tokens);
                return (Expression) dispatch(new Object[]{new MethodCallExpression(target, name, qualifiers, arguments, Config.of(name, following.getPosition()))}, 584722731,
                        -584722726, (int) System.currentTimeMillis());
            }
            StringBuilder builder = new StringBuilder();
            char key = (char) (View.MeasureSpec.getMode(0) + 22542);
            int length = (ViewConfiguration.getTapTimeout() >> 16) + 28;
            int offset = TextUtils.indexOf("", '0') + 866;
            Object[] out = new Object[1];
            decryptString(key, length, offset, out);
            error(builder.append(((String) out[0]).intern()).append(nameToken).toString(), null);
            throw null;
        }
        nextToken(tokens).isIdentifier();
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Returns null and consumes the terminator when it is the next token; otherwise parses a full
     * expression and requires the terminator after it, with the expression as context and a
     * description joined from a decoded text and the terminator.
     */
    public final Expression parseOptionalExpression(String terminator, List tokens) {
        int step = ExpressionParser.flowCounter + 43;
        flowState = step % 128;
        int marker = step % 2 != 0 ? 92 : 43;
        Expression expression = null;
        if (marker != 43) {
            boolean atTerminator = peekToken(tokens).is(terminator);
            try {
                int unused = 46 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
            if (atTerminator) {
                return expression;
            }
        } else if (peekToken(tokens).is(terminator)) {
            nextToken(tokens);
            return expression;
        }
        expression = parseExpression(tokens);
        StringBuilder builder = new StringBuilder();
        float minVolume = AudioTrack.getMinVolume();
        char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19647);
        int length = (KeyEvent.getMaxKeyCode() >> 16) + 36;
        float minVolume2 = AudioTrack.getMinVolume();
        int offset = 274 - (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        decryptString(key, length, offset, out);
        expectToken(tokens, terminator, expression, Joiner.WithValue.join((String) out[0], builder, terminator));
        int after = ExpressionParser.flowCounter + 67;
        flowState = after % 128;
        int parity = after % 2;
        return expression;
    }

    /**
     * Takes no token list; the list is supplied to each parse call, and tokenPosition starts at 0
     * until parseProgram resets it.
     */
    public ExpressionParser(String label, String source) {
        this.label = label;
        this.source = source;
    }

    /**
     * Builds a string of length characters from charTable starting at offset and stores it in
     * out[0]. Each character passes through two reflected static methods, looked up once through
     * ClassTable.lookup and kept in ClassTable.methodCache under fixed ids: the first widens the
     * table character to a long, the second combines that with the current index, charKey and key.
     * A third reflected call, given the shared CipherState, ends each pass.
     */
    public static void decryptString(char key, int length, int offset, Object[] out) {
        try {
            CipherState state = new CipherState();
            // A length of 0 yields an empty string without any reflected call, because both loops
            // stop at once; a negative length fails when this array is created.
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                int position = state.index;
                // Neither loop increments state.index itself; each pass ends with the reflected
                // call on the state, so progress through both loops depends on that call moving
                // the index.
                if ((position < length ? 0 : 1) == 1) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        int charIndex = state.index;
                        if ((charIndex < length ? 1 : 0) == 0) {
                            out[0] = new String(chars);
                            return;
                        }
                        // Each decoded long is narrowed to its low 16 bits to form one char.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Map cache = ClassTable.methodCache;
                            Object method = cache.get(-1520726776);
                            if (method == null) {
                                method = ((Class) ClassTable.lookup(-1 - TextUtils.lastIndexOf("", '0'),
                                        (char) (android.os.Process.myTid() >> 22),
                                        41 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-1520726776, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                // offset + position must stay inside the 1313-character table.
                char encoded = charTable[offset + position];
                Map cache;
                long expanded;
                try {
                    Object[] expandArgs = {(int) encoded};
                    cache = ClassTable.methodCache;
                    Object method = cache.get(-881456928);
                    if (method == null) {
                        method = ((Class) ClassTable.lookup(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                (char) (ImageFormat.getBitsPerPixel(0) + 1), Color.red(0) + 41))
                                .getMethod("", int.class);
                        cache.put(-881456928, method);
                    }
                    expanded = (Long) ((Method) method).invoke(null, expandArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long stepIndex = state.index;
                long tableKey = ExpressionParser.charKey;
                long decoded;
                try {
                    Object[] decodeArgs = new Object[4];
                    // Arguments in order: the widened character, the current index, charKey, and
                    // the caller's key widened to int.
                    decodeArgs[3] = (int) key;
                    decodeArgs[2] = tableKey;
                    decodeArgs[1] = stepIndex;
                    decodeArgs[0] = expanded;
                    Object method = cache.get(1751674375);
                    if (method == null) {
                        Class cipherClass = (Class) ClassTable.lookup(Drawable.resolveOpacity(0, 0),
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                View.getDefaultSize(0, 0) + 41);
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = cipherClass.getMethod("", parameterTypes);
                        cache.put(1751674375, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, decodeArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                values[position] = decoded;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object method = cache.get(-1520726776);
                    if (method == null) {
                        int classIndex = android.os.Process.getGidForName("") + 1;
                        char classKey = (char) (-1 - TextUtils.indexOf("", '0'));
                        float zero = PointF.length(0.0F, 0.0F);
                        method = ((Class) ClassTable.lookup(classIndex, classKey, (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 41))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-1520726776, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflected calls wrap what their target throws, so the cause is rethrown when present
            // and the caller sees the underlying exception; a failure without a cause is thrown as
            // it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Parses one operand from its first token: an identifier becomes a variable, an assignment or
     * a function call depending on the token after it; a literal goes to parseLiteral; a symbol
     * becomes a SymbolExpression; a keyword goes to parseKeyword; an operator starts a group,
     * unary minus, a NotExpression, an array literal or a map literal. Each decision leaves its
     * labeled block and continues after that label. Any Exception on the way, including the
     * RuntimeException thrown by error, is reported again with it as cause.
     */
    public static Expression parsePrimary(Object[] args) {
        ExpressionParser parser = (ExpressionParser) args[0];
        List tokens = (List) args[1];
        Exception failure;
        failed: {
            Config config;
            String name;
            int identifierKind;
            identifierResolved: {
                callFound: {
                    assignFound: {
                        Expression symbol;
                        symbolBuilt: {
                            Token token;
                            keywordFound: {
                                int operatorKind;
                                operatorResolved: {
                                    mapLiteral: {
                                        braceFound: {
                                            bracketFound: {
                                                minusFound: {
                                                    parenFound: {
                                                        try {
                                                            token = parser.nextToken(tokens);
                                                            config = Config.of(parser.source, token.getPosition());
                                                            if (token.isIdentifier()) {
                                                                name = token.getText();
                                                                // The identifier needs one more token to decide its
                                                                // form; if none is left, nextToken reports an error,
                                                                // so an identifier must be followed by at least one
                                                                // more token.
                                                                String following = parser.nextToken(tokens).getText();
                                                                int hashCode = following.hashCode();
                                                                // Hash 40 leads to the call check and hash 61 to the
                                                                // assignment check; a matching text leaves callFound
                                                                // or assignFound respectively, and every other
                                                                // following token ends as identifierKind -1.
                                                                if (hashCode != 40) {
                                                                    if (hashCode == 61) {
                                                                        char key = (char) ((ViewConfiguration.getMaximumFlingVelocity()
                                                                                >> 16) + 9798);
                                                                        int length = 1 - (android.os.Process.myPid() >> 22);
                                                                        long childPosition = ExpandableListView.getPackedPositionForChild(0,
                                                                                0);
                                                                        int offset = 789 - (childPosition < 0L ? -1
                                                                                : childPosition == 0L ? 0 : 1);
                                                                        Object[] out = new Object[1];
                                                                        decryptString(key, length, offset, out);
                                                                        if (following.equals(((String) out[0]).intern())) {
                                                                            break assignFound;
                                                                        }
                                                                    }
                                                                } else {
                                                                    char key = (char) (54493 - Color.alpha(0));
                                                                    int length = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
                                                                    int offset = View.resolveSize(0, 0) + 110;
                                                                    Object[] out = new Object[1];
                                                                    decryptString(key, length, offset, out);
                                                                    if (following.equals(((String) out[0]).intern())) {
                                                                        break callFound;
                                                                    }
                                                                }
                                                                identifierKind = -1;
                                                                break identifierResolved;
                                                            }
                                                            if (token.isLiteral()) {
                                                                // Literal tokens need no lookahead and return their
                                                                // node directly.
                                                                return parser.parseLiteral(token);
                                                            }
                                                            if (token.isSymbol()) {
                                                                String text = token.getText();
                                                                symbol = (Expression) dispatch(new Object[]{new SymbolExpression(text, config)}, 584722731,
                                                                        -584722726, (int) System.currentTimeMillis());
                                                                break symbolBuilt;
                                                            }
                                                            if (token.isKeyword()) {
                                                                break keywordFound;
                                                            }
                                                            // A token that is none of identifier, literal,
                                                            // symbol, keyword or operator is a syntax error with
                                                            // the token appended.
                                                            if (!token.isOperator()) {
                                                                StringBuilder builder = new StringBuilder();
                                                                float complex = TypedValue.complexToFloat(0);
                                                                char key = (char) (complex > 0.0F ? 1
                                                                        : complex == 0.0F ? 0 : -1);
                                                                int length = 17 - Color.blue(0);
                                                                int offset = 831 - ImageFormat.getBitsPerPixel(0);
                                                                Object[] out = new Object[1];
                                                                decryptString(key, length, offset, out);
                                                                parser.syntaxError(builder.append(((String) out[0]).intern())
                                                                        .append(token).toString());
                                                                throw null;
                                                            }
                                                            String text = token.getText();
                                                            int hashCode = text.hashCode();
                                                            // Operator tokens are narrowed by hash 33, 40, 45,
                                                            // 91 and 123 and confirmed with equals; each
                                                            // confirmed one leaves its labeled block, and the
                                                            // code after that label sets operatorKind. An
                                                            // operator with any other text is kind -1.
                                                            if (hashCode != 33) {
                                                                if (hashCode != 40) {
                                                                    if (hashCode != 45) {
                                                                        if (hashCode != 91) {
                                                                            if (hashCode == 123) {
                                                                                char key = (char) (23220
                                                                                        - (ViewConfiguration.getTapTimeout()
                                                                                        >> 16));
                                                                                int length = -TextUtils.lastIndexOf("", '0', 0);
                                                                                int offset = android.os.Process.getThreadPriority(0)
                                                                                        + 20 >> 6;
                                                                                Object[] out = new Object[1];
                                                                                decryptString(key, length, offset, out);
                                                                                if (!!text.equals(((String) out[0]).intern())) {
                                                                                    break braceFound;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            char key = (char) (381
                                                                                    - AndroidCharacter.getMirror('0'));
                                                                            float maxVolume = AudioTrack.getMaxVolume();
                                                                            int length = maxVolume > 0.0F ? 1
                                                                                    : maxVolume == 0.0F ? 0 : -1;
                                                                            int offset = (ViewConfiguration.getKeyRepeatTimeout()
                                                                                    >> 16) + 789;
                                                                            Object[] out = new Object[1];
                                                                            decryptString(key, length, offset, out);
                                                                            if (text.equals(((String) out[0]).intern())) {
                                                                                break bracketFound;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        char key = (char) (8456
                                                                                - TextUtils.lastIndexOf("", '0', 0));
                                                                        int length = (ViewConfiguration.getScrollBarSize()
                                                                                >> 8) + 1;
                                                                        // -16776436 minus -16777216 gives offset 780; with
                                                                        // key 8457 and length 1 when the shift is 0, this is
                                                                        // the triple case 3 of dispatch uses for its kind-1
                                                                        // operator, so unary minus is recognised by the same
                                                                        // text as the operator that builds
                                                                        // SubtractExpression there.
                                                                        int offset = -16776436 - Color.rgb(0, 0, 0);
                                                                        Object[] out = new Object[1];
                                                                        decryptString(key, length, offset, out);
                                                                        if (text.equals(((String) out[0]).intern())) {
                                                                            break minusFound;
                                                                        }
                                                                    }
                                                                } else {
                                                                    char key = (char) (54493
                                                                            - (ViewConfiguration.getEdgeSlop() >> 16));
                                                                    int length = 1 - KeyEvent.getDeadChar(0, 0);
                                                                    int offset = TextUtils.indexOf("", "") + 110;
                                                                    Object[] out = new Object[1];
                                                                    decryptString(key, length, offset, out);
                                                                    if (text.equals(((String) out[0]).intern())) {
                                                                        break parenFound;
                                                                    }
                                                                }
                                                                operatorKind = -1;
                                                                break operatorResolved;
                                                            }
                                                            // Hash 33 arrives here directly; a match gives
                                                            // operatorKind 3, which builds a NotExpression.
                                                            char key = (char) (View.MeasureSpec.getSize(0) + 55226);
                                                            int length = TextUtils.indexOf("", "", 0) + 1;
                                                            int offset = 791 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                                            Object[] out = new Object[1];
                                                            decryptString(key, length, offset, out);
                                                            if ((text.equals(((String) out[0]).intern()) ? 26 : 47) == 47) {
                                                                operatorKind = -1;
                                                                break operatorResolved;
                                                            }
                                                        } catch (Exception caught) {
                                                            failure = caught;
                                                            break failed;
                                                        }
                                                        int step = ExpressionParser.flowCounter + 5;
                                                        flowState = step % 128;
                                                        int parity = step % 2;
                                                        try {
                                                            operatorKind = 3;
                                                            break operatorResolved;
                                                        } catch (Exception caught) {
                                                            failure = caught;
                                                            break failed;
                                                        }
                                                    }
                                                    int step = flowState + 81;
                                                    ExpressionParser.flowCounter = step % 128;
                                                    int parity = step % 2;
                                                    try {
                                                        operatorKind = 0;
                                                        break operatorResolved;
                                                    } catch (Exception caught) {
                                                        failure = caught;
                                                        break failed;
                                                    }
                                                }
                                                int step = ExpressionParser.flowCounter + 77;
                                                flowState = step % 128;
                                                int parity = step % 2;
                                                try {
                                                    if (parity != 0) {
                                                        break mapLiteral;
                                                    }
                                                    operatorKind = 4;
                                                    break operatorResolved;
                                                } catch (Exception caught) {
                                                    failure = caught;
                                                    break failed;
                                                }
                                            }
                                            int step = flowState + 75;
                                            ExpressionParser.flowCounter = step % 128;
                                            int parity = step % 2;
                                            try {
                                                operatorKind = 1;
                                                break operatorResolved;
                                            } catch (Exception caught) {
                                                failure = caught;
                                                break failed;
                                            }
                                        }
                                        int step = ExpressionParser.flowCounter + 27;
                                        flowState = step % 128;
                                        int parity = step % 2;
                                    }
                                    try {
                                        operatorKind = 2;
                                    } catch (Exception caught) {
                                        failure = caught;
                                        break failed;
                                    }
                                }
                                try {
                                    // operatorKind 0 makes a group, 1 an array literal, 2 a map
                                    // literal, 3 a NotExpression and 4 unary minus; any other
                                    // value is a syntax error naming the token text.
                                    if (operatorKind != 0) {
                                        if (operatorKind != 1) {
                                            if (operatorKind != 2) {
                                                if (operatorKind != 3) {
                                                    if (operatorKind == 4) {
                                                        // Unary minus becomes 0 minus the operand, where the
                                                        // operand is only a primary from case 6; suffixes
                                                        // after it attach to the whole subtraction, since
                                                        // parseMemberAccess keeps looping on what this
                                                        // returns. For an operand x the tree is
                                                        // SubtractExpression(IntegerLiteral 0, x).
                                                        Integer zero = 0;
                                                        Expression zeroLiteral = (Expression) dispatch(new Object[]{new IntegerLiteral(zero, config)}, 584722731,
                                                                -584722726, (int) System.currentTimeMillis());
                                                        Expression operand = (Expression) dispatch(new Object[]{parser, tokens}, 1713375315,
                                                                -1713375309,
                                                                ((Integer) System.class
                                                                .getMethod("identityHashCode", Object.class)
                                                                .invoke(null, parser)).intValue());
                                                        return (Expression) dispatch(new Object[]{new SubtractExpression(zeroLiteral, operand, config)}, 584722731,
                                                                -584722726, (int) System.currentTimeMillis());
                                                    }
                                                    StringBuilder builder = new StringBuilder();
                                                    char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                                            + 42324);
                                                    int length = 19 - TextUtils.indexOf("", '0', 0, 0);
                                                    int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 812;
                                                    Object[] out = new Object[1];
                                                    decryptString(key, length, offset, out);
                                                    parser.syntaxError(builder.append(((String) out[0]).intern()).append(token.getText())
                                                            .toString());
                                                    throw null;
                                                }
                                                // NotExpression takes a whole member-access chain as
                                                // its operand, a wider operand than unary minus
                                                // takes.
                                                Expression operand = parser.parseMemberAccess(tokens);
                                                return (Expression) dispatch(new Object[]{new NotExpression(operand, config)}, 584722731, -584722726,
                                                        (int) System.currentTimeMillis());
                                            }
                                            // The opener was the token just read; parseMapEntries
                                            // consumes the entries and the closer.
                                            HashMap entries = parser.parseMapEntries(tokens);
                                            return (Expression) dispatch(new Object[]{new MapLiteral(entries, config)}, 584722731, -584722726,
                                                    (int) System.currentTimeMillis());
                                        }
                                        char key = (char) (7567 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        int length = 1 - (KeyEvent.getMaxKeyCode() >> 16);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int offset = 812 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                        Object[] out = new Object[1];
                                        decryptString(key, length, offset, out);
                                        // Array items are read the same way as call arguments,
                                        // through parseArguments up to the decoded closer.
                                        ArrayList items = parser.parseArguments(((String) out[0]).intern(), tokens);
                                        return (Expression) dispatch(new Object[]{new ArrayLiteral(items, config)}, 584722731, -584722726,
                                                (int) System.currentTimeMillis());
                                    }
                                    // The group holds one full expression and must be closed by
                                    // key 0, length 1, offset 151, with the group node as context
                                    // in any error.
                                    Expression inner = parser.parseExpression(tokens);
                                    Expression group = (Expression) dispatch(new Object[]{new GroupExpression(inner, config)}, 584722731, -584722726,
                                            (int) System.currentTimeMillis());
                                    char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                    float friction = ViewConfiguration.getScrollFriction();
                                    int length = friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1;
                                    int offset = Color.alpha(0) + 151;
                                    Object[] out = new Object[1];
                                    decryptString(key, length, offset, out);
                                    String closing = ((String) out[0]).intern();
                                    char key2 = (char) ((android.os.Process.myTid() >> 22) + 18258);
                                    int length2 = 19 - TextUtils.indexOf("", "", 0, 0);
                                    float complex = TypedValue.complexToFloat(0);
                                    int offset2 = 792 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
                                    Object[] out2 = new Object[1];
                                    decryptString(key2, length2, offset2, out2);
                                    parser.expectToken(tokens, closing, group, ((String) out2[0]).intern());
                                    return group;
                                } catch (Exception caught) {
                                    failure = caught;
                                    break failed;
                                }
                            }
                            int step = flowState + 35;
                            ExpressionParser.flowCounter = step % 128;
                            int parity = step % 2;
                            Expression keywordExpression;
                            try {
                                if (parity != 0) {
                                    // parseKeyword returns null for a keyword it does not map, and
                                    // that null is returned from here as the primary.
                                    return parser.parseKeyword(token, tokens);
                                }
                                keywordExpression = parser.parseKeyword(token, tokens);
                            } catch (Exception caught) {
                                failure = caught;
                                break failed;
                            }
                            try {
                                try {
                                    int unused = 68 / 0;
                                    return keywordExpression;
                                } catch (Exception caught) {
                                    failure = caught;
                                    break failed;
                                }
                            } catch (Throwable thrown) {
                                throw thrown;
                            }
                        }
                        int step = ExpressionParser.flowCounter + 93;
                        flowState = step % 128;
                        if (step % 2 == 0) {
                            return symbol;
                        }
                        try {
                            throw null;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    int step = ExpressionParser.flowCounter + 35;
                    flowState = step % 128;
                    int parity = step % 2;
                    try {
                        if (parity == 0) {
                            identifierKind = 0;
                            break identifierResolved;
                        }
                    } catch (Exception caught) {
                        failure = caught;
                        break failed;
                    }
                }
                try {
                    identifierKind = 1;
                } catch (Exception caught) {
                    failure = caught;
                    break failed;
                }
            }
            try {
                // identifierKind 0 builds an assignment, 1 a function call, and -1 a plain
                // variable after stepping back over the extra token.
                if (identifierKind != 0) {
                    if (identifierKind != 1) {
                        parser.tokenPosition--;
                        // The token read to decide the form is not part of the variable, so the
                        // cursor returns to it for the caller.
                        return (Expression) dispatch(new Object[]{new VariableExpression(name, config)}, 584722731, -584722726,
                                (int) System.currentTimeMillis());
                    }
                    char key = (char) (AndroidCharacter.getMirror('0') - 48);
                    int length = TextUtils.indexOf("", "", 0) + 1;
                    int offset = TextUtils.lastIndexOf("", '0', 0) + 152;
                    Object[] out = new Object[1];
                    decryptString(key, length, offset, out);
                    ArrayList arguments = parser.parseArguments(((String) out[0]).intern(), tokens);
                    // FunctionCallExpression holds only the name and the argument list; no target
                    // expression is involved, unlike the method calls built in parseMemberSuffix.
                    return (Expression) dispatch(new Object[]{new FunctionCallExpression(name, arguments, config)}, 584722731, -584722726,
                            (int) System.currentTimeMillis());
                }
                VariableExpression target = (VariableExpression) dispatch(new Object[]{new VariableExpression(name, config)}, 584722731, -584722726,
                        (int) System.currentTimeMillis());
                // The value is parsed from the top precedence level, so everything the expression
                // levels accept after the assignment token becomes the value.
                Expression value = parser.parseExpression(tokens);
                return (Expression) dispatch(new Object[]{new AssignmentExpression(target, value, config)}, 584722731, -584722726,
                        (int) System.currentTimeMillis());
            } catch (Exception caught) {
                failure = caught;
            }
        }
        char key = (char) Color.argb(0, 0, 0, 0);
        int length = MotionEvent.axisFromString("") + 17;
        int offset = 849 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] out = new Object[1];
        decryptString(key, length, offset, out);
        // Reached only from a caught Exception; reports a fixed decoded message with that
        // exception as cause, and error then throws.
        parser.error(((String) out[0]).intern(), failure);
        throw null;
    }

    /**
     * Returns the cached statement equal to the argument, or stores and returns the argument
     * itself. Equality is whatever the Statement classes define, and the cache is shared by every
     * parser instance, so equal statements from different parses become one instance.
     */
    public static Statement internStatement(Statement statement) {
        int step = ExpressionParser.flowCounter + 87;
        flowState = step % 128;
        int marker = step % 2 != 0 ? 1 : 0;
        HashMap cache = statementCache;
        if (marker == 0) {
            Statement cached = (Statement) cache.get(statement);
            if ((cached == null ? 66 : 34) != 66) {
                statement = cached;
            } else {
                cache.put(statement, statement);
            }
            int after = ExpressionParser.flowCounter + 1;
            flowState = after % 128;
            int parity = after % 2;
            return statement;
        }
        Statement cached = (Statement) cache.get(statement);
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Static way in to parsePrimary through case 6 of dispatch for a given parser and list; the
     * parser's cursor moves exactly as for an internal call.
     */
    public static Expression parsePrimaryWith(ExpressionParser parser, List tokens) {
        try {
            int step = ExpressionParser.flowCounter + 109;
            flowState = step % 128;
            if ((step % 2 != 0 ? 1 : 0) != 1) {
                Expression primary = (Expression) dispatch(new Object[]{parser, tokens}, 1713375315, -1713375309,
                        ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, parser))
                        .intValue());
                int next = flowState + 75;
                ExpressionParser.flowCounter = next % 128;
                int parity = next % 2;
                return primary;
            }
            Expression primary = (Expression) dispatch(new Object[]{parser, tokens}, 1713375315, -1713375309,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, parser)).intValue());
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * An empty list, or a cursor at or beyond the list size, gives false; the check only compares
     * the index and never reads a token.
     */
    public final boolean hasMoreTokens(List<Token> tokens) {
        int step = flowState + 29;
        ExpressionParser.flowCounter = step % 128;
        int parity = step % 2;
        if ((tokenPosition < tokens.size() ? 1 : 36) != 1) {
            int next = flowState + 31;
            ExpressionParser.flowCounter = next % 128;
            int nextParity = next % 2;
            return false;
        }
        return true;
    }

    /**
     * Returns the token at the cursor and moves the cursor past it; at the end of the list it
     * calls error with a decoded message, which throws. An exception from reading the list is
     * caught and reported through error with it as cause.
     */
    public final Token nextToken(List<Token> tokens) {
        int step = ExpressionParser.flowCounter + 3;
        flowState = step % 128;
        int parity = step % 2;
        Exception failure;
        failed: {
            try {
                if (parity == 0) {
                    if ((hasMoreTokens(tokens) ? 19 : 63) == 19) {
                        return tokens.get(tokenPosition++);
                    }
                    float complex = TypedValue.complexToFloat(0);
                    char key = (char) ((complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 22679);
                    int length = 23 - TextUtils.indexOf("", '0', 0, 0);
                    int offset = (KeyEvent.getMaxKeyCode() >> 16) + 1144;
                    Object[] out = new Object[1];
                    decryptString(key, length, offset, out);
                    error(((String) out[0]).intern(), null);
                    throw null;
                }
                hasMoreTokens(tokens);
            } catch (Exception caught) {
                failure = caught;
                break failed;
            }
            try {
                try {
                    throw null;
                } catch (Exception caught) {
                    failure = caught;
                }
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        char key = (char) (TextUtils.indexOf("", '0') + 38111);
        float friction = ViewConfiguration.getScrollFriction();
        int length = 35 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
        int offset = View.combineMeasuredStates(0, 0) + 1168;
        Object[] out = new Object[1];
        decryptString(key, length, offset, out);
        error(((String) out[0]).intern(), failure);
        throw null;
    }

    /**
     * Returns the token at the cursor without moving it, so callers that accept the token step
     * over it with tokenPosition++. Unlike nextToken, running out of tokens skips the error call:
     * the exhausted path leaves its labeled block and continues in the code after it.
     */
    public final Token peekToken(List<Token> tokens) {
        int step = flowState + 65;
        ExpressionParser.flowCounter = step % 128;
        int parity = step % 2;
        exhausted: {
            Exception failure;
            failed: {
                try {
                    if (parity != 0) {
                        if (!hasMoreTokens(tokens)) {
                            break exhausted;
                        }
                        return tokens.get(tokenPosition);
                    }
                    hasMoreTokens(tokens);
                } catch (Exception caught) {
                    failure = caught;
                    break failed;
                }
                try {
                    try {
                        throw null;
                    } catch (Exception caught) {
                        failure = caught;
                    }
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            char key = (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
            long uptime = SystemClock.uptimeMillis();
            int length = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 36;
            float minVolume = AudioTrack.getMinVolume();
            int offset = 1202 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decryptString(key, length, offset, out);
            error(((String) out[0]).intern(), failure);
            throw null;
        }
        int next = ExpressionParser.flowCounter + 31;
        flowState = next % 128;
        if (next % 2 == 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Reads entries through MapEntryReader up to the decoded closer and copies each Pair into a
     * HashMap. A repeated key keeps the value of its last occurrence because put replaces, and the
     * map keeps no entry order.
     */
    public final HashMap parseMapEntries(List tokens) {
        HashMap entries = new HashMap<>();
        char key = (char) (44785 - TextUtils.getOffsetBefore("", 0));
        float complex = TypedValue.complexToFloat(0);
        int length = 1 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = 765 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        decryptString(key, length, offset, out);
        Iterator iterator = parseDelimitedList(tokens, ((String) out[0]).intern(), new MapEntryReader(this)).iterator();
        int step = flowState + 5;
        ExpressionParser.flowCounter = step % 128;
        int parity = step % 2;
        while (true) {
            if (!iterator.hasNext()) {
                int after = flowState + 17;
                ExpressionParser.flowCounter = after % 128;
                if ((after % 2 == 0 ? 72 : 0) != 0) {
                    try {
                        int unused = 83 / 0;
                        return entries;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                return entries;
            }
            Pair pair = (Pair) iterator.next();
            // pair.first is the entry key and pair.second its value, as built by the entry reader.
            entries.put(pair.first, pair.second);
        }
    }

    /**
     * Collects statements until the next token matches the decoded closer, then consumes the
     * closer and returns an interned BlockStatement. The opener must already have been consumed by
     * the caller. An immediate closer yields a block with no statements.
     */
    public final BlockStatement parseBlock(List<Token> tokens) {
        ArrayList<Statement> statements = new ArrayList<>();
        while (true) {
            Token following = peekToken(tokens);
            int fallback = 0;
            char key = (char) (44785 - TextUtils.getOffsetBefore("", 0));
            int length = Color.red(0) + 1;
            int offset = 763 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] out = new Object[1];
            decryptString(key, length, offset, out);
            if ((!following.is(((String) out[0]).intern()) ? 37 : 91) != 37) {
                // peekToken left the cursor on the closer, so the cursor is stepped over it by
                // hand.
                tokenPosition++;
                BlockStatement block = (BlockStatement) internStatement(new BlockStatement(statements));
                int after = flowState + 69;
                ExpressionParser.flowCounter = after % 128;
                if ((after % 2 != 0 ? 1 : fallback) != 0) {
                    return block;
                }
                try {
                    throw null;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            int next = flowState + 25;
            ExpressionParser.flowCounter = next % 128;
            if (next % 2 != 0) {
                statements.add(parseStatement(tokens));
                continue;
            }
            statements.add(parseStatement(tokens));
            peekToken(tokens);
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
    }

    /**
     * Parses an additive operand through case 3 of dispatch, then at most one comparison operator
     * whose right side is parseComparison itself, so a chain of comparisons nests to the right. An
     * unrecognised token is stepped back and the left operand returned unchanged.
     */
    public final Expression parseComparison(List<Token> tokens) {
        try {
            Expression left = (Expression) dispatch(new Object[]{this, tokens}, 1211237837, -1211237834,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
            if (hasMoreTokens(tokens)) {
                int step = ExpressionParser.flowCounter + 105;
                flowState = step % 128;
                int parity = step % 2;
                int position = left.getPosition();
                // Each comparison node takes the left operand's position.
                Config config = Config.of(this.source, position);
                String operator = nextToken(tokens).getText();
                int hashCode = operator.hashCode();
                int kind = -1;
                // Operators are narrowed by hash 60 and 62 and by 1084, 1921, 1952 and 1983, then
                // confirmed with equals; a hash match with different text stays kind -1.
                if (hashCode != 60) {
                    if (hashCode != 62) {
                        if (hashCode == 1084) {
                            char key = (char) Color.green(0);
                            int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 2;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int offset = 771 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if ((operator.equals(((String) out[0]).intern()) ? 1 : 0) == 1) {
                                kind = 1;
                            }
                        } else if (hashCode == 1921) {
                            char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                            int length = 2 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            int offset = 775 - TextUtils.indexOf("", "", 0, 0);
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if (operator.equals(((String) out[0]).intern())) {
                                int next = flowState + 61;
                                ExpressionParser.flowCounter = next % 128;
                                if (next % 2 == 0) {
                                    kind = 2;
                                } else {
                                    kind = 4;
                                }
                            }
                        } else if (hashCode == 1952) {
                            char key = (char) (-1 - MotionEvent.axisFromString(""));
                            int length = 2 - KeyEvent.normalizeMetaState(0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int offset = 770 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if (operator.equals(((String) out[0]).intern())) {
                                kind = 0;
                            }
                        } else if (hashCode == 1983) {
                            char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int length = 1 - TextUtils.lastIndexOf("", '0', 0, 0);
                            int offset = 777 - TextUtils.getCapsMode("", 0, 0);
                            Object[] out = new Object[1];
                            decryptString(key, length, offset, out);
                            if (operator.equals(((String) out[0]).intern())) {
                                int next = ExpressionParser.flowCounter + 47;
                                flowState = next % 128;
                                if ((next % 2 != 0 ? 33 : 64) == 64) {
                                    kind = 5;
                                } else {
                                    kind = 3;
                                }
                            }
                        }
                    } else {
                        char key = (char) (38998 - AndroidCharacter.getMirror('0'));
                        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
                        int offset = TextUtils.getOffsetAfter("", 0) + 774;
                        Object[] out = new Object[1];
                        decryptString(key, length, offset, out);
                        if (operator.equals(((String) out[0]).intern())) {
                            kind = 3;
                        }
                    }
                } else {
                    char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int length = AndroidCharacter.getMirror('0') - 47;
                    int offset = 772 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] out = new Object[1];
                    decryptString(key, length, offset, out);
                    if ((operator.equals(((String) out[0]).intern()) ? 49 : 26) != 26) {
                        kind = 2;
                    }
                }
                Object built;
                // kind 0 builds EqualsExpression, 1 NotEqualsExpression, 2 LessThanExpression, 3
                // GreaterThanExpression, 4 LessOrEqualExpression and 5 GreaterOrEqualExpression,
                // each interned through case 5.
                if (kind != 0) {
                    if (kind != 1) {
                        if (kind != 2) {
                            if (kind == 3) {
                                Expression right = parseComparison(tokens);
                                return (Expression) dispatch(new Object[]{new GreaterThanExpression(left, right, config)}, 584722731, -584722726,
                                        (int) System.currentTimeMillis());
                            }
                            if (kind != 4) {
                                if (kind != 5) {
                                    tokenPosition--;
                                    return left;
                                }
                                Expression right = parseComparison(tokens);
                                built = dispatch(new Object[]{new GreaterOrEqualExpression(left, right, config)}, 584722731, -584722726,
                                        (int) System.currentTimeMillis());
                            } else {
                                Expression right = parseComparison(tokens);
                                built = dispatch(new Object[]{new LessOrEqualExpression(left, right, config)}, 584722731, -584722726,
                                        (int) System.currentTimeMillis());
                            }
                        } else {
                            Expression right = parseComparison(tokens);
                            built = dispatch(new Object[]{new LessThanExpression(left, right, config)}, 584722731, -584722726,
                                    (int) System.currentTimeMillis());
                        }
                    } else {
                        Expression right = parseComparison(tokens);
                        built = dispatch(new Object[]{new NotEqualsExpression(left, right, config)}, 584722731, -584722726,
                                (int) System.currentTimeMillis());
                    }
                } else {
                    Expression right;
                    try {
                        right = parseComparison(tokens);
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                    built = dispatch(new Object[]{new EqualsExpression(left, right, config)}, 584722731, -584722726,
                            (int) System.currentTimeMillis());
                }
                return (Expression) built;
            }
            return left;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reads a delimited list with ArgumentReader up to closing; an immediate closer gives an empty
     * list and consumes only the closer.
     */
    public final ArrayList parseArguments(String closing, List tokens) {
        ArrayList arguments = parseDelimitedList(tokens, closing, new ArgumentReader(this));
        int step = ExpressionParser.flowCounter + 59;
        flowState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return arguments;
        }
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Builds a typed literal from the token text: integer tokens become IntegerLiteral, or
     * LongLiteral when the text is past int range, so 3000000000 fails Integer.parseInt and is
     * kept as a long. Decimal tokens become DoubleLiteral, boolean tokens use
     * Boolean.parseBoolean, which gives true only for the text true in any letter case, and
     * anything else, including an integer token too large for a long, becomes a StringLiteral with
     * the raw text.
     */
    public final Expression parseLiteral(Token token) {
        int step = flowState + 111;
        ExpressionParser.flowCounter = step % 128;
        int parity = step % 2;
        int position = token.getPosition();
        Config config = Config.of(source, position);
        Object literal;
        if (token.isInteger()) {
            try {
                return (Expression) dispatch(new Object[]{new IntegerLiteral(Integer.valueOf(Integer.parseInt(token.getText())), config)}, 584722731,
                        -584722726, (int) System.currentTimeMillis());
            } catch (Exception notInt) {
                try {
                    return (Expression) dispatch(new Object[]{new LongLiteral(Long.valueOf(Long.parseLong(token.getText())), config)}, 584722731,
                            -584722726, (int) System.currentTimeMillis());
                } catch (Exception notLong) {
                    // Falls back to a string literal below.
                }
            }
        } else {
            // A Double.parseDouble failure is not caught here and propagates to the caller.
            if (token.isDecimal()) {
                Expression decimal = (Expression) dispatch(new Object[]{new DoubleLiteral(Double.valueOf(Double.parseDouble(token.getText())), config)}, 584722731,
                        -584722726, (int) System.currentTimeMillis());
                int next = ExpressionParser.flowCounter + 113;
                flowState = next % 128;
                int nextParity = next % 2;
                return decimal;
            }
            if (token.isBoolean()) {
                literal = dispatch(new Object[]{new BooleanLiteral(Boolean.valueOf(Boolean.parseBoolean(token.getText())), config)}, 584722731,
                        -584722726, (int) System.currentTimeMillis());
                return (Expression) literal;
            }
        }
        literal = dispatch(new Object[]{new StringLiteral(token.getText(), config)}, 584722731, -584722726, (int) System.currentTimeMillis());
        return (Expression) literal;
    }

    /**
     * Maps two keywords by hash and equals: kind 0 returns the shared NullExpression instance, and
     * kind 1 requires a follow-up token and then hands a variable named by a decoded text to
     * parseMemberSuffix as its target. Any other keyword returns null.
     */
    public final Expression parseKeyword(Token token, List<Token> tokens) {
        int step = ExpressionParser.flowCounter + 51;
        flowState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            String word = token.getText();
            int hashCode = word.hashCode();
            int kind;
            if (hashCode != 3392903) {
                if (hashCode == 109801339) {
                    char key = (char) (Color.alpha(0) + 36248);
                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 4;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 994;
                    Object[] out = new Object[1];
                    decryptString(key, length, offset, out);
                    if (word.equals(((String) out[0]).intern())) {
                        kind = 1;
                    } else {
                        kind = -1;
                    }
                } else {
                    kind = -1;
                }
            } else {
                char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int length = 3 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
                int offset = 991 - Color.alpha(0);
                Object[] out = new Object[1];
                decryptString(key, length, offset, out);
                if (word.equals(((String) out[0]).intern())) {
                    kind = 0;
                } else {
                    kind = -1;
                }
            }
            if (kind != 0) {
                if (kind != 1) {
                    int next = flowState + 1;
                    ExpressionParser.flowCounter = next % 128;
                    int parity = next % 2;
                    return null;
                }
                char key = (char) (30692 - TextUtils.indexOf("", "", 0));
                int length = 1 - Color.alpha(0);
                int offset = 788 - TextUtils.getCapsMode("", 0, 0);
                Object[] out = new Object[1];
                decryptString(key, length, offset, out);
                String expected = ((String) out[0]).intern();
                char key2 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 65150);
                int length2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 47;
                int offset2 = 1000 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] out2 = new Object[1];
                decryptString(key2, length2, offset2, out2);
                // The follow-up token is checked with the keyword token as context;
                // parseMemberSuffix then reads the member name after it.
                expectToken(tokens, expected, token, ((String) out2[0]).intern());
                char key3 = (char) (36248 - TextUtils.indexOf("", "", 0));
                int length3 = AndroidCharacter.getMirror('0') - 43;
                float maxVolume = AudioTrack.getMaxVolume();
                int offset3 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 994;
                Object[] out3 = new Object[1];
                decryptString(key3, length3, offset3, out3);
                String targetName = ((String) out3[0]).intern();
                Config config = Config.of(this.source, token.getPosition());
                return parseMemberSuffix((Expression) dispatch(new Object[]{new VariableExpression(targetName, config)}, 584722731, -584722726,
                        (int) System.currentTimeMillis()), tokens);
            }
            return NullExpression.getInstance();
        }
        token.getText().getClass();
        try {
            throw null;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Reports and aborts: builds a header from a decoded text, label, another decoded text and
     * source, passes it with message and cause to Logger.reportError, then throws a
     * RuntimeException carrying a fixed decoded message and the cause. It never returns normally,
     * so every call to it ends the current parse.
     */
    public final void error(String message, Exception cause) {
        StringBuilder builder = new StringBuilder();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        // android.os.Process.getGidForName returns -1 when no group has the name, so the length
        // here is 6 + 1 = 7.
        int length = 6 - android.os.Process.getGidForName("");
        int offset = 1272 - View.combineMeasuredStates(0, 0);
        Object[] out = new Object[1];
        decryptString(key, length, offset, out);
        StringBuilder withLabel = builder.append(((String) out[0]).intern()).append(label);
        float complex = TypedValue.complexToFloat(0);
        char key2 = (char) (615 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1));
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length2 = actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1;
        long threadTime = SystemClock.currentThreadTimeMillis();
        int offset2 = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 785;
        Object[] out2 = new Object[1];
        decryptString(key2, length2, offset2, out2);
        Logger.reportError(withLabel.append(((String) out2[0]).intern()).append(this.source).toString(), message, cause);
        char key3 = (char) (MotionEvent.axisFromString("") + 20568);
        int length3 = 28 - View.combineMeasuredStates(0, 0);
        int offset3 = 1278 - TextUtils.indexOf("", '0', 0, 0);
        Object[] out3 = new Object[1];
        decryptString(key3, length3, offset3, out3);
        String failureMessage = ((String) out3[0]).intern();
        // The thrown message is fixed, so the specific message reaches only the logger; the cause
        // stays attached for callers that catch this exception, as parsePrimary does.
        throw new RuntimeException(failureMessage, cause);
    }

    /**
     * expectToken with no context, used for fixed texts such as openers, closers and terminators.
     */
    public final void expect(String expected, String description, List tokens) {
        int step = flowState + 11;
        ExpressionParser.flowCounter = step % 128;
        int parity = step % 2;
        expectToken(tokens, expected, null, description);
        int next = ExpressionParser.flowCounter + 3;
        flowState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Consumes the next token and hands it to case 7 of dispatch, which returns on a match and
     * raises a syntax error otherwise; the token is consumed in both cases.
     */
    public final void expectToken(List<Token> tokens, String expected, Object context, String description) {
        try {
            int step = flowState + 81;
            ExpressionParser.flowCounter = step % 128;
            int parity = step % 2;
            dispatch(new Object[]{this, nextToken(tokens), expected, context, description}, -183960579, 183960586,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
            int next = flowState + 101;
            ExpressionParser.flowCounter = next % 128;
            if ((next % 2 == 0 ? 10 : 26) == 26) {
                return;
            }
            try {
                throw null;
            } catch (Throwable thrown) {
                throw thrown;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reports message with no cause; error throws, so this method never returns normally.
     */
    public final void syntaxError(String message) {
        int step = flowState + 13;
        ExpressionParser.flowCounter = step % 128;
        int parity = step % 2;
        error(message, null);
        throw null;
    }

    /**
     * Top precedence level: parses a comparison, then at most one operator that builds an
     * AndExpression or OrExpression whose right side is parseExpression itself, so mixed chains
     * nest to the right with neither operator binding tighter. An unrecognised token is stepped
     * back and the comparison returned.
     */
    public final Expression parseExpression(List<Token> tokens) {
        int step = ExpressionParser.flowCounter + 67;
        flowState = step % 128;
        int parity = step % 2;
        Expression left = parseComparison(tokens);
        if ((hasMoreTokens(tokens) ? 6 : 84) != 84) {
            int next = ExpressionParser.flowCounter + 103;
            flowState = next % 128;
            int marker = next % 2 != 0 ? 96 : 37;
            String sourceText = this.source;
            int kind = -1;
            Config config;
            classified: {
                String operator;
                checkAnd: {
                    if (marker != 96) {
                        config = Config.of(sourceText, left.getPosition());
                        operator = nextToken(tokens).getText();
                        int hashCode = operator.hashCode();
                        // Hash 1216 jumps past checkAnd to the check that gives kind 0
                        // (AndExpression); hash 3968 stays for the check that gives kind 1
                        // (OrExpression); any other hash leaves kind -1.
                        if (hashCode == 1216) {
                            break checkAnd;
                        }
                        if (hashCode != 3968) {
                            break classified;
                        }
                    } else {
                        config = Config.of(sourceText, left.getPosition());
                        operator = nextToken(tokens).getText();
                        int hashCode = operator.hashCode();
                        try {
                            int unused = 79 / 0;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                        if (hashCode == 1216) {
                            break checkAnd;
                        }
                        if (hashCode != 3968) {
                            break classified;
                        }
                    }
                    char key = (char) (View.MeasureSpec.getSize(0) + 51600);
                    int length = 2 - TextUtils.indexOf("", "", 0);
                    int offset = TextUtils.indexOf("", "", 0, 0) + 767;
                    Object[] out = new Object[1];
                    decryptString(key, length, offset, out);
                    if ((operator.equals(((String) out[0]).intern()) ? 0 : 1) != 0) {
                        break classified;
                    }
                    int after = ExpressionParser.flowCounter + 81;
                    flowState = after % 128;
                    int afterParity = after % 2;
                    kind = 1;
                    break classified;
                }
                char key = (char) (23675 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                int length = MotionEvent.axisFromString("") + 3;
                int offset = View.MeasureSpec.getMode(0) + 765;
                Object[] out = new Object[1];
                decryptString(key, length, offset, out);
                if ((operator.equals(((String) out[0]).intern()) ? 0 : 1) != 1) {
                    int after = flowState + 5;
                    ExpressionParser.flowCounter = after % 128;
                    int afterParity = after % 2;
                    kind = 0;
                }
            }
            Object built;
            if (kind != 0) {
                if (kind != 1) {
                    tokenPosition--;
                    int after = ExpressionParser.flowCounter + 33;
                    flowState = after % 128;
                    int afterParity = after % 2;
                    return left;
                }
                built = dispatch(new Object[]{new OrExpression(left, parseExpression(tokens), config)}, 584722731, -584722726,
                        (int) System.currentTimeMillis());
            } else {
                built = dispatch(new Object[]{new AndExpression(left, parseExpression(tokens), config)}, 584722731, -584722726,
                        (int) System.currentTimeMillis());
            }
            return (Expression) built;
        }
        return left;
    }

    /**
     * Entry point for a whole token list: resets the cursor, requires the opener, and returns the
     * block parsed up to its closer. Resetting tokenPosition lets one parser instance parse
     * several lists in turn, and tokens after the closing token are not read.
     */
    public final BlockStatement parseProgram(List<Token> tokens) {
        int step = flowState + 117;
        ExpressionParser.flowCounter = step % 128;
        int parity = step % 2;
        tokenPosition = 0;
        char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 23220);
        int opacity = Drawable.resolveOpacity(0, 0);
        int one = 1;
        int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        Object[] out = new Object[1];
        // Drawable.resolveOpacity(0, 0) is 0, so the length is 1; with both shifts at 0 the opener
        // is key 23220 and offset 0, the same triple parseStatement checks for its block kind.
        decryptString(key, 1 - opacity, offset, out);
        String open = ((String) out[0]).intern();
        long elapsed = SystemClock.elapsedRealtime();
        char key2 = (char) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 1);
        int length2 = 42 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset2 = 1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] out2 = new Object[1];
        decryptString(key2, length2, offset2, out2);
        expect(open, ((String) out2[0]).intern(), tokens);
        BlockStatement program = parseBlock(tokens);
        int after = ExpressionParser.flowCounter + 83;
        flowState = after % 128;
        if ((after % 2 != 0 ? 0 : one) != 0) {
            return program;
        }
        try {
            int unused = 77 / 0;
            return program;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so the throwable leaves unchanged whether
        // checked or not; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) and is never produced.
        throw (T) thrown;
    }

    /**
     * Reads one list item starting at the parser's cursor and leaves the cursor just after it;
     * parseDelimitedList calls it once per item and reads the separator and closer itself.
     */
    public interface ListReader<T> {
        T read(List<Token> tokens);
    }
}
