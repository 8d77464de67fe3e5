/*
 * Turns macro script text into a list of MacroEntry tokens, each carrying a kind, its text and a
 * zero-based line counter. The static initializer decodes the regular expressions and the keyword
 * list once through decryptStream and decryptBlocks, after initKeys has set the key fields that
 * both decoders read. tokenize walks the script one character at a time: it counts newlines, reads
 * quoted text with the quote patterns and unquote, pairs some operator characters with the next
 * character, and sends everything else through a fixed chain of matchFirst calls. Input that no
 * pattern accepts is passed to Logger.reportError and skipped. Several methods rewrite the shared
 * cursor counters, and the parity of those counters selects branches in tokenize, decryptStream,
 * decryptBlocks and unquote.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits macro script text into typed entries.
 */
public final class Tokenizer {
    /**
     * Key values assigned by initKeys. decryptStream XORs xorKeyLong, xorKeyInt and xorKeyCharA
     * into every output character. decryptBlocks uses xorKeyCharB through xorKeyCharE as its round
     * keys. A decode that runs before initKeys would read the default zero values.
     */
    public static long xorKeyLong;
    public static int xorKeyInt;
    public static char xorKeyCharA;
    public static char xorKeyCharB;
    public static char xorKeyCharC;
    public static char xorKeyCharD;
    public static char xorKeyCharE;
    public static int cursorA;
    public static int cursorD;
    public static int cursorC;
    /**
     * Compiled once from decoded text in the static block. tokenize uses the two quote patterns
     * for quoted text. For other characters it tries numberPattern, wordPattern, tagPattern,
     * symbolPattern, sigilPattern and keywordPattern, in that order.
     */
    public static final Pattern wordPattern;
    public static final Pattern doubleQuotedPattern;
    public static final Pattern singleQuotedPattern;
    public static final Pattern tagPattern;
    public static final Pattern symbolPattern;
    public static final Pattern numberPattern;
    public static final Pattern keywordPattern;
    public static final Pattern sigilPattern;
    /**
     * Seven decoded words. An identifier found in this list is emitted as KEYWORD instead of
     * IDENTIFIER.
     */
    public static final List<String> keywords;
    public static int cursorB;

    static {
        // These counters are set before the first decode call, because decryptStream and
        // decryptBlocks read and rewrite cursorC and cursorD.
        cursorB = 1;
        cursorC = 1;
        // Must run before any decryptStream or decryptBlocks call below, because both decoders mix
        // the key fields into their output.
        initKeys();
        Color.rgb(0, 0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        View.resolveSize(0, 0);
        // Each decryptStream call takes a key character and an int seed built from a platform call
        // plus a constant. The decoded text comes back in element 0 of the one-element array and
        // is then interned and compiled.
        char wordKey = (char) (android.os.Process.myPid() >> 22);
        int wordSeed = 1439285483 - TextUtils.lastIndexOf("", '0');
        Object[] wordOut = new Object[1];
        decryptStream(wordKey, "",
                wordSeed, "", wordOut);
        // Compiling here means a decoded text that is not a valid regular expression would throw
        // during class initialisation, and the class would then be unusable.
        wordPattern = Pattern.compile(((String) wordOut[0]).intern());
        char doubleQuotedKey = (char) (Color.blue(0) + 22630);
        int doubleQuotedSeed = -1 - TextUtils.indexOf("", '0', 0);
        Object[] doubleQuotedOut = new Object[1];
        decryptStream(doubleQuotedKey, "", doubleQuotedSeed,
                "", doubleQuotedOut);
        doubleQuotedPattern = Pattern.compile(((String) doubleQuotedOut[0]).intern());
        char singleQuotedKey = (char) (View.MeasureSpec.getSize(0) + 13809);
        int singleQuotedSeed = KeyEvent.getDeadChar(0, 0);
        Object[] singleQuotedOut = new Object[1];
        decryptStream(singleQuotedKey, "",
                singleQuotedSeed, "", singleQuotedOut);
        singleQuotedPattern = Pattern.compile(((String) singleQuotedOut[0]).intern());
        // The key is a constant minus a shifted platform value, and the seed below subtracts a
        // sign value from another constant.
        char tagKey = (char) (59894 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The nested conditional is the sign of packedChild, giving -1, 0 or 1, which is then
        // subtracted from the constant.
        int tagSeed = 1730816840 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
        Object[] tagOut = new Object[1];
        decryptStream(tagKey, "", tagSeed,
                "", tagOut);
        tagPattern = Pattern.compile(((String) tagOut[0]).intern());
        // The symbol pattern's seed adds a group index to a constant in the same way as the other
        // seeds.
        char symbolKey = (char) Color.alpha(0);
        int symbolSeed = ExpandableListView.getPackedPositionGroup(0L) + 599364699;
        Object[] symbolOut = new Object[1];
        decryptStream(symbolKey, "", symbolSeed, "", symbolOut);
        symbolPattern = Pattern.compile(((String) symbolOut[0]).intern());
        char numberKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The chained conditional compares the thread time against -1 and gives -1, 0 or 1 before
        // the constant is subtracted.
        int numberSeed = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1815871703;
        Object[] numberOut = new Object[1];
        decryptStream(numberKey, "",
                numberSeed, "", numberOut);
        numberPattern = Pattern.compile(((String) numberOut[0]).intern());
        // decryptBlocks takes the number of decoded characters to keep instead of a key.
        // Color.red(0) is 0, so this pattern keeps 3 characters.
        int keywordLength = Color.red(0) + 3;
        Object[] keywordOut = new Object[1];
        decryptBlocks("", keywordLength, keywordOut);
        keywordPattern = Pattern.compile(((String) keywordOut[0]).intern());
        int sigilLength = 4 - TextUtils.lastIndexOf("", '0');
        Object[] sigilOut = new Object[1];
        decryptBlocks("", sigilLength, sigilOut);
        sigilPattern = Pattern.compile(((String) sigilOut[0]).intern());
        // Each of the seven words is decoded by whichever decoder its call site uses. The results
        // are interned and stored in array order.
        String[] words = new String[7];
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length0 = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1;
        Object[] out0 = new Object[1];
        decryptBlocks("", length0, out0);
        words[0] = ((String) out0[0]).intern();
        // View.resolveSizeAndState(0, 0, 0) is 0, so this word keeps 4 decoded characters.
        int length1 = View.resolveSizeAndState(0, 0, 0) + 4;
        Object[] out1 = new Object[1];
        decryptBlocks("", length1, out1);
        words[1] = ((String) out1[0]).intern();
        int length2 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 4;
        Object[] out2 = new Object[1];
        decryptBlocks("", length2, out2);
        words[2] = ((String) out2[0]).intern();
        // Both the key and the seed shift the long-press timeout right by 16, so the same platform
        // value feeds both.
        char key3 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 43907);
        int seed3 = ViewConfiguration.getLongPressTimeout() >> 16;
        Object[] out3 = new Object[1];
        decryptStream(key3, "", seed3, "", out3);
        words[3] = ((String) out3[0]).intern();
        int length4 = TextUtils.lastIndexOf("", '0', 0) + 6;
        Object[] out4 = new Object[1];
        decryptBlocks("", length4, out4);
        words[4] = ((String) out4[0]).intern();
        int length5 = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
        Object[] out5 = new Object[1];
        decryptBlocks("", length5, out5);
        words[5] = ((String) out5[0]).intern();
        char key6 = (char) (View.getDefaultSize(0, 0) + 3231);
        float minVolume = AudioTrack.getMinVolume();
        int seed6 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 835826692;
        Object[] out6 = new Object[1];
        decryptStream(key6, "", seed6, "", out6);
        words[6] = ((String) out6[0]).intern();
        // Arrays.asList gives a fixed-size list backed by the array. tokenize only queries it with
        // contains.
        keywords = Arrays.asList(words);
        int counter = cursorA + 43;
        cursorB = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Scans script from index 0 and returns the tokens in source order. source and context are
     * used only in error reports. A character that nothing accepts is reported and skipped rather
     * than thrown. A null script fails on the first length call.
     */
    public static List<MacroEntry> tokenize(String source, String context, String script) {
        ArrayList<MacroEntry> tokens = new ArrayList<>();
        // pos is the index of the character being examined. line starts at 0 and increases by one
        // for every '\n' passed, so tokens on the first line carry 0.
        int pos = 0;
        int line = 0;
        while (pos < script.length()) {
            // Advancing by one is the default. Branches that consume more characters set pos
            // themselves and use continue, which skips the advance at the end of the loop.
            int next = pos + 1;
            char nextChar;
            // The stacked conditionals reduce to next < script.length(). At the last character
            // nextChar is '\0', so the checks for a following '=', '+' or '-' fail and a
            // single-character operator is emitted.
            if ((((next < script.length() ? 82 : 41) != 41 ? 1 : 0) != 0 ? 60 : 31) != 60) {
                nextChar = '\0';
            } else {
                nextChar = script.charAt(next);
            }
            char current = script.charAt(pos);
            // Each labelled block is a jump target. Breaking singleChar emits one character as
            // OPERATOR. Breaking comparison, plus or minus tests nextChar for a two-character
            // form. Breaking scan just moves on by one character.
            scan: {
                if (current != '\n') {
                    singleChar: {
                        // '%' and the square and curly brackets never pair with the next
                        // character. They go straight to the single-character operator path.
                        if (current != '%' && current != '[' && current != ']' && current != '{' && current != '}') {
                            MacroEntry pair;
                            minus: {
                                plus: {
                                    comparison: {
                                        // '!' skips the body and falls to the end of the
                                        // comparison block. There the following '=' check can turn
                                        // it into a two-character operator.
                                        if (current != '!') {
                                            String text;
                                            MacroEntry entry;
                                            // A double quote is handled in the else branch below,
                                            // using doubleQuotedPattern.
                                            if (current != '"') {
                                                switch (current) {
                                                    case '\'':
                                                        {
                                                            // The match runs on the rest of the script from pos.
                                                            // The advance below assumes an opening and a closing
                                                            // quote of one character each, so 'ab' at pos 5
                                                            // yields text "ab" and moves pos to 9.
                                                            String singleMatch = matchFirst(Tokenizer.singleQuotedPattern, script.substring(pos));
                                                            // matchFirst returns null when the pattern finds
                                                            // nothing. Breaking scan then skips only the quote
                                                            // character, and scanning continues just after it.
                                                            if (singleMatch == null) {
                                                                // Unterminated single-quoted string: reported as the double-quoted one is
                                                                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                                Object[] logOut = new Object[1];
                                                                decryptStream((char) ((packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 50047), "",
                                                                        View.combineMeasuredStates(0, 0), "", logOut);
                                                                Object[] headOut = new Object[1];
                                                                decryptStream((char) (48 - AndroidCharacter.getMirror('0')), "",
                                                                        -827689985 - TextUtils.getOffsetAfter("", 0), "", headOut);
                                                                Object[] tailOut = new Object[1];
                                                                decryptBlocks("", (ViewConfiguration.getTapTimeout() >> 16) + 4, tailOut);
                                                                Logger.reportError(TextFormats.StringFormatter.format((String) logOut[0], new StringBuilder(), source),
                                                                        new StringBuilder().append(((String) headOut[0]).intern()).append(pos)
                                                                        .append(((String) tailOut[0]).intern()).append(context).toString(), null);
                                                                break scan;
                                                            }
                                                            text = unquote(singleMatch);
                                                            // A single quoted character becomes a SYMBOL whose
                                                            // text is its decimal char code. For example, 'A'
                                                            // becomes "65", and pos moves past three characters.
                                                            if (text.length() == 1) {
                                                                char quoted = text.charAt(0);
                                                                MacroEntry.Kind kind = MacroEntry.Kind.SYMBOL;
                                                                String code = String.valueOf((int) quoted);
                                                                entry = new MacroEntry(kind, code, line);
                                                                tokens.add(entry);
                                                                pos = text.length() + 2 + pos;
                                                                continue;
                                                            }
                                                            // Empty or multi-character text becomes a STRING.
                                                            // The empty pair '' yields "" and moves pos forward
                                                            // by two.
                                                            MacroEntry.Kind kind = MacroEntry.Kind.STRING;
                                                            entry = new MacroEntry(kind, text, line);
                                                            tokens.add(entry);
                                                            pos = text.length() + 2 + pos;
                                                            continue;
                                                        }
                                                    // These punctuation characters are always emitted as
                                                    // one-character OPERATOR tokens.
                                                    case '(':
                                                    case ')':
                                                    case '*':
                                                    case ',':
                                                    case '.':
                                                    case '/':
                                                        break singleChar;
                                                    // '+' and '-' are checked for a doubled form in the
                                                    // plus and minus sections.
                                                    case '+':
                                                        break plus;
                                                    case '-':
                                                        break minus;
                                                    default:
                                                        switch (current) {
                                                            case ':':
                                                            case ';':
                                                                break singleChar;
                                                            // '<', '=' and '>', like '!', are combined with a
                                                            // following '=' into one operator when one is
                                                            // present.
                                                            case '<':
                                                            case '=':
                                                            case '>':
                                                                break comparison;
                                                            default:
                                                                {
                                                                    // Any other whitespace is skipped without a token.
                                                                    // '\n' was handled earlier so that it can count
                                                                    // lines.
                                                                    if (Character.isWhitespace(script.charAt(pos))) {
                                                                        pos = next;
                                                                        continue;
                                                                    }
                                                                    // Pattern stages run in order, and a stage only runs
                                                                    // if the previous ones left match null or empty.
                                                                    // TextUtils.isEmpty treats both the same, so a
                                                                    // pattern that matches the empty string also counts
                                                                    // as no match.
                                                                    MacroEntry.Kind kind = MacroEntry.Kind.NUMBER;
                                                                    String match = matchFirst(numberPattern, script.substring(pos));
                                                                    if (TextUtils.isEmpty(match)) {
                                                                        kind = MacroEntry.Kind.IDENTIFIER;
                                                                        // A word match starts as IDENTIFIER. It becomes
                                                                        // LITERAL if it equals either of two decoded words,
                                                                        // or KEYWORD if the keywords list contains it.
                                                                        match = matchFirst(wordPattern, script.substring(pos));
                                                                        classified: {
                                                                            if (!TextUtils.isEmpty(match)) {
                                                                                int counter = cursorA + 83;
                                                                                cursorB = counter % 128;
                                                                                // The parity of the updated counter decides which
                                                                                // decoded length is compared against the word.
                                                                                // Either branch sets LITERAL and leaves the
                                                                                // classification block on equality.
                                                                                if ((counter % 2 == 0 ? 1 : 0) != 1) {
                                                                                    int literalLength = 4 - TextUtils.getCapsMode("", 0, 0);
                                                                                    Object[] literalOut = new Object[1];
                                                                                    decryptBlocks("", literalLength, literalOut);
                                                                                    if (match.equals(((String) literalOut[0]).intern())) {
                                                                                        kind = MacroEntry.Kind.LITERAL;
                                                                                        break classified;
                                                                                    }
                                                                                } else {
                                                                                    int literalLength = 2 / TextUtils.getCapsMode("", 0, 1);
                                                                                    Object[] literalOut = new Object[1];
                                                                                    decryptBlocks("", literalLength, literalOut);
                                                                                    if ((!match.equals(((String) literalOut[0]).intern()) ? 98
                                                                                            : 25) == 25) {
                                                                                        kind = MacroEntry.Kind.LITERAL;
                                                                                        break classified;
                                                                                    }
                                                                                }
                                                                                int otherLength = View.resolveSizeAndState(0, 0, 0) + 5;
                                                                                Object[] otherOut = new Object[1];
                                                                                decryptBlocks("", otherLength,
                                                                                        otherOut);
                                                                                // A match equal to this second decoded word becomes
                                                                                // LITERAL in the else branch. Only words that equal
                                                                                // neither literal are checked against keywords.
                                                                                if (!match.equals(((String) otherOut[0]).intern())) {
                                                                                    if (Tokenizer.keywords.contains(match)) {
                                                                                        int keywordCounter = cursorB + 19;
                                                                                        cursorA = keywordCounter % 128;
                                                                                        int keywordParity = keywordCounter % 2;
                                                                                        kind = MacroEntry.Kind.KEYWORD;
                                                                                        if (keywordParity != 0) {
                                                                                            try {
                                                                                                int trap = 22 / 0;
                                                                                            } catch (Throwable e) {
                                                                                                throw e;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    kind = MacroEntry.Kind.LITERAL;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Both branches set TAG and run tagPattern on the
                                                                    // rest of the script. The counter update in between
                                                                    // only changes cursorB.
                                                                    if (TextUtils.isEmpty(match)) {
                                                                        int tagCounter = cursorA + 117;
                                                                        cursorB = tagCounter % 128;
                                                                        int tagParity = tagCounter % 2;
                                                                        Pattern tags = Tokenizer.tagPattern;
                                                                        if (tagParity == 0) {
                                                                            kind = MacroEntry.Kind.TAG;
                                                                            match = matchFirst(tags, script.substring(pos));
                                                                            try {
                                                                                int trap = 44 / 0;
                                                                            } catch (Throwable e) {
                                                                                throw e;
                                                                            }
                                                                        } else {
                                                                            kind = MacroEntry.Kind.TAG;
                                                                            match = matchFirst(tags, script.substring(pos));
                                                                        }
                                                                    }
                                                                    // A symbol pattern match is emitted as SYMBOL. This
                                                                    // is separate from the char-code SYMBOL made for
                                                                    // single quoted characters.
                                                                    if (TextUtils.isEmpty(match)) {
                                                                        kind = MacroEntry.Kind.SYMBOL;
                                                                        match = matchFirst(symbolPattern, script.substring(pos));
                                                                    }
                                                                    // sigilPattern and keywordPattern both produce
                                                                    // OPERATOR tokens, and sigilPattern is tried first.
                                                                    if (TextUtils.isEmpty(match)) {
                                                                        kind = MacroEntry.Kind.OPERATOR;
                                                                        match = matchFirst(sigilPattern, script.substring(pos));
                                                                        int sigilCounter = cursorA + 31;
                                                                        cursorB = sigilCounter % 128;
                                                                        int sigilParity = sigilCounter % 2;
                                                                    }
                                                                    if (TextUtils.isEmpty(match)) {
                                                                        int operatorCounter = cursorB + 113;
                                                                        cursorA = operatorCounter % 128;
                                                                        int operatorParity = operatorCounter % 2;
                                                                        kind = MacroEntry.Kind.OPERATOR;
                                                                        match = matchFirst(keywordPattern, script.substring(pos));
                                                                    }
                                                                    // The token keeps the matched text, and pos advances
                                                                    // by its length. For example, a number match "123"
                                                                    // at pos 4 moves pos to 7.
                                                                    if (!TextUtils.isEmpty(match)) {
                                                                        tokens.add(new MacroEntry(kind, match, line));
                                                                        pos = match.length() + pos;
                                                                        continue;
                                                                    }
                                                                    // Nothing matched: report the unexpected character and skip it
                                                                    StringBuilder prefix = new StringBuilder();
                                                                    // The report tag formats decoded text with source.
                                                                    // The message joins three decoded pieces around the
                                                                    // offending character and its index, then appends
                                                                    // context.
                                                                    char logKey = (char) (50046
                                                                            - android.os.Process.getGidForName(""));
                                                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                                    int logSeed = 1 - (actionTimeout < 0L ? -1
                                                                            : actionTimeout == 0L ? 0 : 1);
                                                                    Object[] logOut = new Object[1];
                                                                    decryptStream(logKey, "", logSeed,
                                                                            "", logOut);
                                                                    String logTag = TextFormats.StringFormatter.format((String) logOut[0], prefix, source);
                                                                    StringBuilder message = new StringBuilder();
                                                                    int headLength = 18 - TextUtils.getOffsetAfter("", 0);
                                                                    Object[] headOut = new Object[1];
                                                                    decryptBlocks("",
                                                                            headLength, headOut);
                                                                    StringBuilder withChar = message.append(((String) headOut[0])
                                                                            .intern()).append(script.charAt(pos));
                                                                    int middleLength = 13
                                                                            - ExpandableListView.getPackedPositionType(0L);
                                                                    Object[] middleOut = new Object[1];
                                                                    decryptBlocks("",
                                                                            middleLength, middleOut);
                                                                    StringBuilder withPos = withChar.append(((String) middleOut[0])
                                                                            .intern()).append(pos);
                                                                    int tailLength = View.resolveSizeAndState(0, 0, 0) + 4;
                                                                    Object[] tailOut = new Object[1];
                                                                    decryptBlocks("", tailLength, tailOut);
                                                                    Logger.reportError(logTag,
                                                                            withPos.append(((String) tailOut[0]).intern())
                                                                            .append(context).toString(), null);
                                                                    break;
                                                                }
                                                        }
                                                        break;
                                                }
                                            } else {
                                                // Same shape as the single-quote branch, except that
                                                // the text is always a STRING. Even one quoted
                                                // character stays text rather than a char code.
                                                String quotedMatch = matchFirst(doubleQuotedPattern, script.substring(pos));
                                                if (quotedMatch != null) {
                                                    text = unquote(quotedMatch);
                                                    MacroEntry.Kind kind = MacroEntry.Kind.STRING;
                                                    entry = new MacroEntry(kind, text, line);
                                                    tokens.add(entry);
                                                    pos = text.length() + 2 + pos;
                                                    continue;
                                                }
                                                // Unterminated double-quoted string
                                                StringBuilder prefix = new StringBuilder();
                                                // The tag and the message pieces use the same key,
                                                // seed and length expressions as the single-quote
                                                // report. The message holds only the quote's index
                                                // and context, not a character.
                                                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                char logKey = (char) ((packedGroup < 0L ? -1
                                                        : packedGroup == 0L ? 0 : 1) + 50047);
                                                int logSeed = View.combineMeasuredStates(0, 0);
                                                Object[] logOut = new Object[1];
                                                decryptStream(logKey, "", logSeed,
                                                        "", logOut);
                                                String logTag = TextFormats.StringFormatter.format((String) logOut[0], prefix, source);
                                                StringBuilder message = new StringBuilder();
                                                char headKey = (char) (48 - AndroidCharacter.getMirror('0'));
                                                int headSeed = -827689985 - TextUtils.getOffsetAfter("", 0);
                                                Object[] headOut = new Object[1];
                                                decryptStream(headKey, "",
                                                        headSeed, "", headOut);
                                                StringBuilder withPos = message.append(((String) headOut[0]).intern())
                                                        .append(pos);
                                                int tailLength = (ViewConfiguration.getTapTimeout() >> 16) + 4;
                                                Object[] tailOut = new Object[1];
                                                decryptBlocks("", tailLength, tailOut);
                                                Logger.reportError(logTag,
                                                        withPos.append(((String) tailOut[0]).intern()).append(context)
                                                        .toString(), null);
                                            }
                                            // All paths of the quote and pattern branches that did
                                            // not continue end here. Control goes to the
                                            // one-character advance.
                                            break scan;
                                        }
                                    }
                                    // A comparison character followed by '=' becomes one OPERATOR.
                                    // Its text joins a decoded suffix with the current character
                                    // through StringHelper.Concat.concat, and pos moves past both
                                    // characters.
                                    if (nextChar == '=') {
                                        MacroEntry.Kind kind = MacroEntry.Kind.OPERATOR;
                                        StringBuilder builder = new StringBuilder().append(script.charAt(pos));
                                        char suffixKey = (char) (View.getDefaultSize(0, 0) + 55965);
                                        int suffixSeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 117797322;
                                        Object[] suffixOut = new Object[1];
                                        decryptStream(suffixKey, "", suffixSeed, "", suffixOut);
                                        String operator = StringHelper.Concat.concat((String) suffixOut[0], builder);
                                        pair = new MacroEntry(kind, operator, line);
                                        tokens.add(pair);
                                        pos += 2;
                                        continue;
                                    }
                                    // Without a following '=', the comparison character or '!' is
                                    // emitted on its own, for example a lone "<".
                                    break singleChar;
                                }
                                // A doubled '+' is emitted as one OPERATOR with decoded text,
                                // consuming two characters.
                                if (nextChar == '+') {
                                    MacroEntry.Kind kind = MacroEntry.Kind.OPERATOR;
                                    char plusKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 59261);
                                    int plusSeed = ExpandableListView.getPackedPositionChild(0L) + 1;
                                    Object[] plusOut = new Object[1];
                                    decryptStream(plusKey, "", plusSeed, "", plusOut);
                                    String operator = ((String) plusOut[0]).intern();
                                    pair = new MacroEntry(kind, operator, line);
                                    tokens.add(pair);
                                    pos += 2;
                                    continue;
                                }
                                // A '+' not followed by '+' falls through to the single-character
                                // path.
                                break singleChar;
                            }
                            if (nextChar == '-') {
                                MacroEntry.Kind kind = MacroEntry.Kind.OPERATOR;
                                int minusLength = TextUtils.indexOf("", "") + 2;
                                Object[] minusOut = new Object[1];
                                decryptBlocks("", minusLength, minusOut);
                                String operator = ((String) minusOut[0]).intern();
                                pair = new MacroEntry(kind, operator, line);
                                tokens.add(pair);
                                pos += 2;
                                continue;
                            }
                        }
                    }
                    // Emits the current character alone as OPERATOR. The advance to next happens
                    // after the scan block.
                    MacroEntry.Kind kind = MacroEntry.Kind.OPERATOR;
                    String operator = new StringBuilder().append(script.charAt(pos)).toString();
                    tokens.add(new MacroEntry(kind, operator, line));
                } else {
                    // A newline produces no token and only raises the line count given to later
                    // tokens.
                    line++;
                }
            }
            // Reached by every path that did not continue, so each of them consumes exactly one
            // character.
            pos = next;
        }
        // Updates cursorB from cursorA before returning. Later calls read the value this leaves.
        int counter = cursorA + 91;
        cursorB = counter % 128;
        int parity = counter % 2;
        return tokens;
    }

    /**
     * Decodes an obfuscated string with a keystream cipher and stores it in out[0].
     */
    public static void decryptStream(char key, String data, int seed, String keyData, Object[] out) {
        // Every throwable, including checked ones from reflection, leaves through sneakyThrow
        // unchanged, so the method needs no throws clause.
        try {
            // The parity of this counter picks one of two branches. Both branches take the key
            // characters from keyData.
            int counter = Tokenizer.cursorD + 77;
            cursorC = counter % 128;
            char[] keyChars;
            if ((counter % 2 == 0 ? 61 : 93) != 61) {
                keyChars = keyData.toCharArray();
            } else {
                keyChars = keyData.toCharArray();
                try {
                    int trap = 90 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Decoding happens only when this second counter is even. That branch returns after
            // storing the result.
            int branchCounter = cursorC + 41;
            Tokenizer.cursorD = branchCounter % 128;
            if (branchCounter % 2 == 0) {
                // Working copies are made because the loop rewrites both the key array and the
                // table for each character. The caller's keyData is only read.
                char[] dataChars = data.toCharArray();
                char[] tableSource = "".toCharArray();
                DecodeState state = new DecodeState();
                int keyLength = keyChars.length;
                char[] keyCopy = new char[keyLength];
                int tableLength = tableSource.length;
                char[] table = new char[tableLength];
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(tableSource, 0, table, 0, tableLength);
                // The per-call key and seed are folded into the copies before the first character
                // is produced, so different call sites start from different states.
                keyCopy[0] ^= key;
                table[2] += (char) seed;
                int dataLength = dataChars.length;
                char[] result = new char[dataLength];
                state.position = 0;
                int startCounter = Tokenizer.cursorD + 123;
                cursorC = startCounter % 128;
                int startParity = startCounter % 2;
                // state.position indexes the input and output characters alike. It is advanced by
                // one at the end of each successful iteration.
                while (state.position < dataLength) {
                    int loopCounter = Tokenizer.cursorD + 41;
                    cursorC = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                    Throwable failure;
                    invoke: {
                        Map map;
                        int firstIndex;
                        int secondIndex;
                        try {
                            Object[] args = {state};
                            // ReflectionCache.methods caches Method objects by int id, so each
                            // helper is looked up by reflection only when its id is missing. The
                            // first two helpers take state and return the table and key indices
                            // used below.
                            map = ReflectionCache.methods;
                            Object method = map.get(-2099713118);
                            if (method == null) {
                                int start = TextUtils.indexOf("", '0', 0, 0) + 1;
                                char mode = (char) View.MeasureSpec.getMode(0);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(start, mode, 41 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("", Object.class);
                                map.put(-2099713118, method);
                            }
                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                            Object[] secondArgs = {state};
                            Object secondMethod = map.get(-1888362205);
                            if (secondMethod == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float minVolume = AudioTrack.getMinVolume();
                                secondMethod = ((Class) ReflectionCache.loadClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        41 - TextUtils.getOffsetAfter("", 0))).getMethod("", Object.class);
                                map.put(-1888362205, secondMethod);
                            }
                            secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break invoke;
                        }
                        // The key character cycles over the first four entries of keyCopy. For
                        // example, position 6 uses keyCopy[6 % 4] = keyCopy[2], which is
                        // multiplied by 32718 before being passed on.
                        int scaledKey = keyCopy[state.position % 4] * 32718;
                        char tableChar = table[firstIndex];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) tableChar;
                            args[1] = scaledKey;
                            args[0] = state;
                            Object method = map.get(1613970820);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0), (char) Color.blue(0),
                                        41 - TextUtils.indexOf("", "", 0));
                                Class[] types = new Class[3];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                method = owner.getMethod("", types);
                                map.put(1613970820, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break invoke;
                        }
                        // The second helper's index selects both the key character scaled here and
                        // the table slot rewritten after the call.
                        int scaledSecond = keyCopy[secondIndex] * 32718;
                        char firstTableChar = table[firstIndex];
                        char mixedChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) firstTableChar;
                            args[0] = scaledSecond;
                            Object method = map.get(2005388625);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0'),
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                        MotionEvent.axisFromString("") + 42);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = owner.getMethod("", types);
                                map.put(2005388625, method);
                            }
                            mixedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break invoke;
                        }
                        // The mixed character replaces a table entry, and state.keyChar is copied
                        // back into keyCopy. Later characters therefore depend on earlier ones.
                        table[secondIndex] = mixedChar;
                        char stateKey = keyCopy[secondIndex] = state.keyChar;
                        int position = state.position;
                        // The output is the XOR of the state key, the input character and three
                        // key fields. Each key field is first XORed with the same long constant
                        // and narrowed, so the effective keys depend on both initKeys and this
                        // literal.
                        result[position] = (char) (int) (stateKey ^ dataChars[position] ^ (xorKeyLong ^ 0xed67e16f54af2f8L) ^ (int) (xorKeyInt ^ 0xed67e16f54af2f8L)
                                ^ (char) (int) (xorKeyCharA ^ 0xed67e16f54af2f8L));
                        state.position = position + 1;
                        continue;
                    }
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause passes on the helper's own exception instead of the
                    // wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Callers read out[0] and cast it to String.
                out[0] = new String(result);
                return;
            }
            data.toCharArray();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string in two-character blocks of 16 rounds and stores the
     * first {@code length} characters in out[0].
     */
    public static void decryptBlocks(String data, int length, Object[] out) {
        // As in decryptStream, any throwable is rethrown unchanged through sneakyThrow.
        try {
            char[] dataChars = data.toCharArray();
            CharState state = new CharState();
            // The output buffer is the full length of the data. Only the first length characters
            // are kept at the end.
            char[] result = new char[dataChars.length];
            state.position = 0;
            char[] block = new char[2];
            blocks: while (true) {
                int position = state.position;
                // A block takes two characters, so the data length must be even for the second
                // read to stay inside the array.
                if (position < dataChars.length) {
                    block[0] = dataChars[position];
                    position++;
                    block[1] = dataChars[position];
                    // sum starts at 58224 and drops by 40503 after every round. For example, it is
                    // 17721 after round one and -589824 after all sixteen, in plain int
                    // arithmetic.
                    int sum = 58224;
                    int round = 0;
                    Throwable failure;
                    while (true) {
                        if ((round < 16 ? 40 : 54) != 54) {
                            int roundCounter = Tokenizer.cursorD + 59;
                            cursorC = roundCounter % 128;
                            int roundParity = roundCounter % 2;
                            char right = block[1];
                            char left = block[0];
                            // Java gives + a higher precedence than ^, so this is (left + sum) XOR
                            // ((left << 4) + the narrowed key). The sum and shift are passed to a
                            // reflective helper together with the right half.
                            int mixedLeft = left + sum ^ (left << 4) + (char) (int) (Tokenizer.xorKeyCharD ^ 0x27a9b000c0cd3254L);
                            // The unsigned shift treats the char as a non-negative value, so the
                            // result for a 16-bit char is at most 2047.
                            int shiftedLeft = left >>> 5;
                            char rightKey = Tokenizer.xorKeyCharE;
                            char newRight;
                            Map map;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) right;
                                map = ReflectionCache.methods;
                                Object method = map.get(-810904765);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class owner = (Class) ReflectionCache.loadClass(fraction > 0.0F ? 1
                                            : fraction == 0.0F ? 0 : -1,
                                            (char) ExpandableListView.getPackedPositionGroup(0L),
                                            41 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    Class[] types = new Class[4];
                                    Class<Integer> intType = int.class;
                                    types[0] = intType;
                                    types[1] = intType;
                                    types[2] = intType;
                                    types[3] = intType;
                                    method = owner.getMethod("", types);
                                    map.put(-810904765, method);
                                }
                                // The helper returns the new right half. The second half-round
                                // below then feeds this new value, not the old one, into the
                                // update of the left half.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            block[1] = newRight;
                            char oldLeft = block[0];
                            // Mirrors the first half-round with the new right half and the other
                            // two key fields.
                            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (xorKeyCharB ^ 0x27a9b000c0cd3254L);
                            int shiftedRight = newRight >>> 5;
                            char leftKey = Tokenizer.xorKeyCharC;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) leftKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) oldLeft;
                                // Uses the same cache id as the first half-round. Once either
                                // lookup has stored the method, both reuse it.
                                Object method = map.get(-810904765);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                            40 - TextUtils.indexOf("", '0'));
                                    Class[] types = new Class[4];
                                    Class<Integer> intType = int.class;
                                    types[0] = intType;
                                    types[1] = intType;
                                    types[2] = intType;
                                    types[3] = intType;
                                    method = owner.getMethod("", types);
                                    map.put(-810904765, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            block[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After sixteen rounds the two decoded characters are written back at the
                        // block's start position and the one after it.
                        int blockStart = state.position;
                        result[blockStart] = block[0];
                        result[blockStart + 1] = block[1];
                        // state.position is changed only inside this reflective call. The blocks
                        // loop therefore reaches its end only if that call moves position forward.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map map = ReflectionCache.methods;
                            Object method = map.get(290860264);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                        40 - TextUtils.indexOf("", '0', 0))).getMethod("", Object.class, Object.class);
                                map.put(290860264, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue blocks;
                        } catch (Throwable e) {
                            failure = e;
                        }
                        break;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // length must not exceed the data length, or the String constructor throws
                // IndexOutOfBoundsException.
                String decoded = new String(result, 0, length);
                int counter = cursorC + 47;
                Tokenizer.cursorD = counter % 128;
                // The result is stored in out[0] only when the updated counter is even.
                if ((counter % 2 != 0 ? 89 : 38) == 38) {
                    out[0] = decoded;
                    return;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Drops the first and last characters without checking that they are quotes. For example,
     * "\"ab\"" becomes "ab". Input shorter than two characters makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public static String unquote(String quoted) {
        int counter = cursorB + 109;
        cursorA = counter % 128;
        int parity = counter % 2;
        String inner = quoted.substring(1, quoted.length() - 1);
        int exitCounter = cursorB + 103;
        cursorA = exitCounter % 128;
        // The counter parity decides which return path runs. The stripped text is the same on
        // both.
        if ((exitCounter % 2 != 0 ? 1 : 0) != 1) {
            return inner;
        }
        try {
            int trap = 22 / 0;
            return inner;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Uses find, so the match may begin anywhere in input rather than at index 0. Returns null
     * when there is no match, and returns "" when the pattern matches empty text.
     */
    public static String matchFirst(Pattern pattern, String input) {
        int counter = cursorB + 119;
        cursorA = counter % 128;
        int parity = counter % 2;
        Matcher matcher = pattern.matcher(input);
        // The conditional reduces to !matcher.find(). The counters are updated before and after
        // the search.
        if ((matcher.find() ? 1 : 0) != 1) {
            return null;
        }
        int foundCounter = cursorA + 7;
        cursorB = foundCounter % 128;
        int foundParity = foundCounter % 2;
        return input.substring(matcher.start(), matcher.end());
    }

    /**
     * Sets constant values on every call, so calling it again restores the same keys. The static
     * initializer calls it before its first decode.
     */
    public static void initKeys() {
        xorKeyInt = -179637512;
        xorKeyLong = 1069180598616781560L;
        xorKeyCharA = '\u43d8';
        xorKeyCharD = '\u1450';
        xorKeyCharC = '\u6974';
        xorKeyCharE = '\u5a9a';
        xorKeyCharB = '\u8b78';
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is rethrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), which tells the
        // compiler the method ends there.
        throw (T) thrown;
    }
}
