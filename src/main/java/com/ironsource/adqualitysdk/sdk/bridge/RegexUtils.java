/*
 * Runs regular expressions over strings and collects their captured groups, and also offers a
 * length check, a suffix trim and a comparison of strings split into numeric parts. findAllGroups
 * does all the matching: getFirstMatchInString takes its first result, findFirstInArray and
 * findGroupsInArray walk a JSONArray of patterns, and dispatch routes two of the public entry
 * points. Pattern affixes, the regex in matchesPattern and the clean and split expressions in
 * compareVersions come from decryptString, which writes its result into a one-element out array.
 * Most methods add a constant to one of four shared static counters, store the sum mod 128 in its
 * partner and branch on that value's parity, so every caller shares and changes this state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

import builders.AppendHelper;
import strings.JoinHelper;

public final class RegexUtils {

    /**
     * guardCounter and guardIndex are written in alternation: a step adds a constant to one and
     * stores the sum mod 128 in the other. Both start non-negative, so after the first update each
     * stays within 0..127.
     */
    public static int guardCounter;
    public static int guardIndex = 1;
    /**
     * This pair is used only by decryptString and is updated the same way as the guard pair.
     */
    public static int scratchCounter;
    public static int scratchIndex = 1;

    // Selects between the array search and the length check from the three selector values
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notSecond = ~second;
        int mixed = ~(notSecond | first | third);
        Object result = null;
        int zero = 0;
        // The condition reduces to first + second, because the bitwise terms cancel, and third
        // drops out. isWithinLength passes -276051810 and 276051811, which sum to 1 and reach the
        // length check. findFirstInArray passes -1631281376 and 1631281376, which sum to 0 and
        // reach the pattern search.
        if (~(first | (notSecond | ~third)) * 476 + (mixed * 952 + ((~(~first | second) | mixed) * -476 + (second * -475 + first * 477))) != 1) {
            String input = (String) args[0];
            JSONArray patterns = (JSONArray) args[1];
            boolean wrapPattern = (Boolean) args[2];
            int step = guardIndex + 49;
            guardCounter = step % 128;
            int parity = step % 2;
            int index = 0;
            // Patterns are tried in array order and the first non-null match is returned at once,
            // so later patterns are not evaluated. If none matches, the loop ends and the method
            // returns the initial null.
            while (index < patterns.length()) {
                int loopStep = guardCounter + 97;
                guardIndex = loopStep % 128;
                String match;
                if ((loopStep % 2 == 0 ? 92 : 44) != 92) {
                    match = getFirstMatchInString(input, patterns.optString(index), wrapPattern);
                    if (match != null) {
                        return match;
                    }
                } else {
                    match = getFirstMatchInString(input, patterns.optString(index), wrapPattern);
                    try {
                        int trap = 82 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (match != null) {
                        return match;
                    }
                }
                index++;
                int nextStep = guardIndex + 17;
                guardCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            int endStep = guardCounter + 51;
            guardIndex = endStep % 128;
            if ((endStep % 2 == 0 ? 1 : 0) == 1) {
                try {
                    int trap = 89 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            // Returns TRUE only for a non-empty text whose length is at most maxLength. With
            // "abc", a limit of 3 gives TRUE and a limit of 2 gives FALSE. A null or empty text,
            // or a limit of zero or below, gives FALSE.
            String text = (String) args[0];
            int maxLength = ((Number) args[1]).intValue();
            int step = guardIndex + 101;
            guardCounter = step % 128;
            int parity = step % 2;
            // TextUtils.isEmpty treats null as empty, so a null text falls through to FALSE rather
            // than failing on length().
            if (!TextUtils.isEmpty(text)) {
                int checkStep = guardCounter + 3;
                guardIndex = checkStep % 128;
                if (checkStep % 2 == 0) {
                    text.length();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                if (text.length() > 0 && (text.length() <= maxLength ? 1 : zero) == 1) {
                    int resultStep = guardCounter + 87;
                    guardIndex = resultStep % 128;
                    if ((resultStep % 2 == 0 ? 55 : 77) == 77) {
                        return Boolean.TRUE;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            result = Boolean.FALSE;
        }
        return result;
    }

    /**
     * Returns the first string that findAllGroups collects in firstOnly mode, or null when nothing
     * matches. That string is the first capture group of the first match, or the whole match when
     * the pattern has no groups. With wrapPattern set and a non-empty pattern, a decoded prefix
     * and a decoded suffix are first added where they are missing.
     */
    public static String getFirstMatchInString(String input, String pattern, boolean wrapPattern) {
        int step = guardCounter + 97;
        int next = step % 128;
        guardIndex = next;
        int parity = step % 2;
        int zero = 0;
        // When wrapPattern is false, the pattern is used unchanged.
        if ((wrapPattern ? 39 : 26) != 26) {
            next += 93;
            guardCounter = next % 128;
            if ((next % 2 != 0 ? 67 : 43) != 43) {
                TextUtils.isEmpty(pattern);
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // An empty or null pattern skips both affix steps and goes straight to the search.
            if (!TextUtils.isEmpty(pattern)) {
                char prefixKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 55401);
                float complexToFloat = TypedValue.complexToFloat(0);
                int prefixSeed = 1326692782 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] prefixOut = new Object[1];
                decryptString(prefixKey, "", prefixSeed, "", prefixOut);
                // The startsWith test stops the prefix from being added twice, so a pattern that
                // already carries it passes through unchanged.
                if (!pattern.startsWith(((String) prefixOut[0]).intern())) {
                    StringBuilder builder = new StringBuilder();
                    // The key and seed for decryptString are taken from platform constants and
                    // evaluated on every call; nothing is cached between calls.
                    char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                    Object[] out = new Object[1];
                    decryptString(key, "", packedPositionType,
                            "", out);
                    pattern = JoinHelper.join((String) out[0], builder, pattern);
                    int innerStep = guardCounter + 119;
                    guardIndex = innerStep % 128;
                    int innerParity = innerStep % 2;
                }
                char suffixKey = (char) (34848 - TextUtils.getCapsMode("", 0, 0));
                float minVolume = AudioTrack.getMinVolume();
                int suffixSeed = 1796105923 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] suffixOut = new Object[1];
                decryptString(suffixKey, "", suffixSeed, "", suffixOut);
                // The endsWith test is run on the pattern as it stands after the prefix step, so
                // the suffix is added at most once.
                if (!pattern.endsWith(((String) suffixOut[0]).intern())) {
                    StringBuilder builder = androidx.fragment.app.a_2.e(pattern);
                    char key = (char) View.resolveSize(0, 0);
                    int seed = -545687632 - (KeyEvent.getMaxKeyCode() >> 16);
                    Object[] out = new Object[1];
                    decryptString(key, "", seed, "", out);
                    pattern = AppendHelper.append((String) out[0], builder);
                }
            }
        }
        // firstOnly is true here, so at most one string comes back and get(0) is the only element
        // read.
        ArrayList matches = findAllGroups(input, pattern, true);
        if ((matches.size() > 0 ? 24 : 42) != 42) {
            String first = (String) matches.get(0);
            int resultStep = guardCounter + 61;
            guardIndex = resultStep % 128;
            if ((resultStep % 2 != 0 ? 1 : zero) == 1) {
                return first;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    // Decodes an obfuscated string into out[0] using reflectively resolved cipher steps
    public static void decryptString(char key, String data, int seed, String keyText, Object[] out) {
        try {
            int step = scratchCounter + 105;
            scratchIndex = step % 128;
            char[] keyChars;
            if (step % 2 == 0) {
                keyChars = keyText.toCharArray();
                try {
                    int trap = 90 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                keyChars = keyText.toCharArray();
            }
            char[] keySource = (char[]) keyChars;
            int nextStep = scratchIndex + 113;
            scratchCounter = nextStep % 128;
            int parity = nextStep % 2;
            char[] dataChars = (char[]) data.toCharArray();
            char[] tableSource = "".toCharArray();
            // CipherState carries position and currentChar through each round. The reflectively
            // called methods receive the same instance, so they read and change the values used by
            // the loop below.
            CipherState state = new CipherState();
            int keyLength = keySource.length;
            char[] keyBuffer = new char[keyLength];
            int tableLength = tableSource.length;
            char[] table = new char[tableLength];
            // Working copies let the next two lines change the first key char and the third table
            // char without touching the arrays built from the arguments.
            System.arraycopy(keySource, 0, keyBuffer, 0, keyLength);
            System.arraycopy(tableSource, 0, table, 0, tableLength);
            keyBuffer[0] ^= key;
            table[2] += (char) seed;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            state.position = 0;
            // Each round produces exactly one output char, at state.position, which is advanced
            // only after a round succeeds.
            while (state.position < dataLength) {
                int loopStep = scratchCounter + 107;
                scratchIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable failure;
                round: {
                    Map cache;
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] firstArgs = {state};
                        // The resolved Method objects are stored in the shared
                        // ReflectionCache.methodCache under fixed integer keys. The class lookup
                        // and getMethod therefore run only when a key is absent, and later rounds
                        // and calls reuse the stored Method.
                        cache = ReflectionCache.methodCache;
                        Object method = cache.get(-2099713118);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0),
                                    (char) (-1 - MotionEvent.axisFromString("")),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41)).getMethod("", Object.class);
                            cache.put(-2099713118, method);
                        }
                        // The first method supplies an index into table and the second an index
                        // into keyBuffer, both computed from the current state.
                        tableIndex = (Integer) ((Method) method).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = cache.get(-1888362205);
                        if (secondMethod == null) {
                            int resolveSize = View.resolveSize(0, 0);
                            char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            float length = PointF.length(0.0F, 0.0F);
                            secondMethod = ((Class) ReflectionCache.resolveClass(resolveSize, classKey, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 41))
                                    .getMethod("", Object.class);
                            cache.put(-1888362205, secondMethod);
                        }
                        keyIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break round;
                    }
                    // Indexing with position % 4 cycles over the first four key chars, so
                    // positions 0, 4 and 8 all use keyBuffer[0].
                    int mixedKey = keyBuffer[state.position % 4] * 32718;
                    char tableChar = table[tableIndex];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = mixedKey;
                        updateArgs[0] = state;
                        Object method = cache.get(1613970820);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class owner = (Class) ReflectionCache.resolveClass(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    41 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            method = owner.getMethod("", types);
                            cache.put(1613970820, method);
                        }
                        ((Method) method).invoke(null, updateArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break round;
                    }
                    int mixedTable = keyBuffer[keyIndex] * 32718;
                    char tableValue = table[tableIndex];
                    char nextChar;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) tableValue;
                        mixArgs[0] = mixedTable;
                        Object method = cache.get(2005388625);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int ownerSeed = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            char classKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class owner = (Class) ReflectionCache.resolveClass(ownerSeed, classKey,
                                    41 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = owner.getMethod("", types);
                            cache.put(2005388625, method);
                        }
                        // The char returned here is written back into table, so each round changes
                        // the table that the following rounds read.
                        nextChar = (Character) ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break round;
                    }
                    table[keyIndex] = nextChar;
                    // state.currentChar becomes the new key char at keyIndex and is also XORed
                    // with the data char at the same position to give the output.
                    char current = keyBuffer[keyIndex] = state.currentChar;
                    int position = state.position;
                    decoded[position] = (char) (int) (current ^ dataChars[position] ^ 0L ^ (int) (-179637512 ^ 0xed67e16f54af2f8L)
                            ^ (char) (int) (39673 ^ 0xed67e16f54af2f8L));
                    state.position = position + 1;
                    continue;
                }
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException, so the cause is rethrown when present and callers see
                // the underlying exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(decoded);
        } catch (Throwable e) {
            // sneakyThrow lets checked throwables leave this method, which declares no exceptions,
            // without being wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * Collects matches of regex in input. For a pattern without groups, each whole match is added.
     * With groups, groups 1..groupCount of each match are added in order, and Matcher.group gives
     * null for a group that did not take part. With firstOnly, collection stops after the first
     * added string. Example: "a1b2" with "([a-z])(\\d)" gives [a, 1, b, 2], or [a] in firstOnly
     * mode. An invalid regex makes Pattern.compile throw PatternSyntaxException.
     */
    public static ArrayList findAllGroups(String input, String regex, boolean firstOnly) {
        ArrayList list = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(input);
        int step;
        search: while (true) {
            boolean found = matcher.find();
            int group = 1;
            if (!found) {
                return list;
            }
            if ((matcher.groupCount() == 0 ? 3 : 83) == 83) {
                while (true) {
                    // Once every group of this match is added, the outer loop looks for the next
                    // match.
                    if (group > matcher.groupCount()) {
                        int nextStep = guardCounter + 81;
                        guardIndex = nextStep % 128;
                        int nextParity = nextStep % 2;
                        continue search;
                    }
                    list.add(matcher.group(group));
                    // In firstOnly mode, the inner break is followed by the outer break, so only
                    // group 1 of the first match is kept.
                    if ((firstOnly ? 86 : 20) != 20) {
                        step = guardIndex + 85;
                        guardCounter = step % 128;
                        break;
                    }
                    group++;
                }
            } else {
                list.add(matcher.group());
                // Without firstOnly, the search continues until find() fails, and the method then
                // returns the whole list.
                if (!firstOnly) {
                    continue;
                }
                step = guardCounter + 65;
                guardIndex = step % 128;
            }
            break;
        }
        int parity = step % 2;
        return list;
    }

    /**
     * Chooses findAllGroups' mode from the parity of the shared counter. An odd step collects
     * every match, and an even step stops after the first string.
     */
    public static List<String> findGroups(String input, String regex) {
        int step = guardCounter + 125;
        guardIndex = step % 128;
        ArrayList list = (step % 2 == 0 ? 0 : 1) != 0 ? findAllGroups(input, regex, false) : findAllGroups(input, regex, true);
        int nextStep = guardIndex + 101;
        guardCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 43 : 56) != 43) {
            return list;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Concatenates the results of findAllGroups, in full-collection mode, for each pattern in
     * array order. An empty array gives an empty list, and duplicates across patterns are kept.
     */
    public static List<String> findGroupsInArray(String input, JSONArray patterns) {
        ArrayList list = new ArrayList<>();
        int step = guardCounter + 97;
        guardIndex = step % 128;
        int parity = step % 2;
        int index = 0;
        while (true) {
            int length = patterns.length();
            int increment = 1;
            // The length is read again on each pass, so the loop ends as soon as the index reaches
            // the current array size.
            if ((index < length ? 1 : 0) == 0) {
                return list;
            }
            int loopStep = guardCounter + 23;
            guardIndex = loopStep % 128;
            if (loopStep % 2 == 0) {
                increment = 0;
            }
            list.addAll(findAllGroups(input, patterns.optString(index), false));
            if (increment != 0) {
                index++;
                continue;
            }
            index += 57;
        }
    }

    /**
     * Routes through dispatch with selector values that sum to 1, which selects the length branch.
     * The Boolean it returns is unboxed here.
     */
    public static boolean isWithinLength(String text, int maxLength) {
        return (Boolean) dispatch(new Object[]{text, Integer.valueOf(maxLength)}, -276051810, 276051811, maxLength);
    }

    /**
     * The text must match the decoded regex as a whole, since String.matches anchors at both ends.
     * A null or empty text returns false before any decoding.
     */
    public static boolean matchesPattern(String text) {
        int step = guardCounter + 71;
        guardIndex = step % 128;
        if (step % 2 != 0) {
            if ((TextUtils.isEmpty(text) ? 12 : 87) != 87) {
                return false;
            }
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char key = (char) (62489 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int red = Color.red(0);
            Object[] out = new Object[1];
            decryptString(key, "", red,
                    "", out);
            boolean matches = text.matches(((String) out[0]).intern());
            int nextStep = guardIndex + 43;
            guardCounter = nextStep % 128;
            if ((nextStep % 2 != 0 ? 76 : 32) == 32) {
                return matches;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        TextUtils.isEmpty(text);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static String trimToSuffix(String text, String suffix) {
        int step = guardIndex + 117;
        guardCounter = step % 128;
        int end;
        int start;
        if ((step % 2 != 0 ? 64 : 82) != 82) {
            end = text.length() % suffix.length();
            start = 1;
        } else {
            // Only the suffix length is used, not its content. For example, "report.txt" with
            // ".txt" gives "report". A suffix longer than the text gives a negative end, and
            // substring then throws StringIndexOutOfBoundsException.
            end = text.length() - suffix.length();
            start = 0;
        }
        return text.substring(start, end);
    }

    public static String findFirstInArray(String input, JSONArray patterns, boolean wrapPattern) {
        // Because dispatch reduces its condition to first + second, the current time passed as the
        // third value has no effect on the choice. The sum is 0, which selects the pattern search.
        return (String) dispatch(new Object[]{input, patterns, Boolean.valueOf(wrapPattern)}, -1631281376, 1631281376,
                (int) System.currentTimeMillis());
    }

    /**
     * Both strings are cleaned with a decoded regex, split by a decoded separator, and compared
     * part by part. The result is -1, 0 or 1.
     */
    public static int compareVersions(String first, String second) {
        char firstCleanKey = (char) Gravity.getAbsoluteGravity(0, 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int firstCleanSeed = -1734303145 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] firstCleanOut = new Object[1];
        decryptString(firstCleanKey, "", firstCleanSeed, "", firstCleanOut);
        String firstCleaned = first.replaceAll(((String) firstCleanOut[0]).intern(), "");
        char firstSplitKey = (char) (2089 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        int firstSplitSeed = TextUtils.indexOf("", '0') + 1;
        Object[] firstSplitOut = new Object[1];
        decryptString(firstSplitKey, "", firstSplitSeed, "", firstSplitOut);
        String[] firstParts = firstCleaned.split(((String) firstSplitOut[0]).intern());
        char secondCleanKey = (char) (TextUtils.indexOf("", '0') + 1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int secondCleanSeed = -1734303145 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] secondCleanOut = new Object[1];
        decryptString(secondCleanKey, "", secondCleanSeed, "", secondCleanOut);
        String secondCleaned = second.replaceAll(((String) secondCleanOut[0]).intern(), "");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char secondSplitKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2089);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int secondSplitSeed = -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] secondSplitOut = new Object[1];
        decryptString(secondSplitKey, "", secondSplitSeed, "", secondSplitOut);
        String[] secondParts = secondCleaned.split(((String) secondSplitOut[0]).intern());
        // The loop advances while parts at the same index are equal as text. It stops at the first
        // unequal pair or when either array runs out.
        int index = 0;
        while (true) {
            compare: {
                if ((index < firstParts.length ? 0 : 1) == 0) {
                    int step = guardIndex + 79;
                    guardCounter = step % 128;
                    if (step % 2 != 0) {
                        int length = secondParts.length;
                        int outOfRange;
                        try {
                            int trap = 18 / 0;
                            outOfRange = index < length ? 0 : 1;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (outOfRange == 1) {
                            break compare;
                        }
                    } else if ((index < secondParts.length ? 40 : 36) == 36) {
                        break compare;
                    }
                    if (firstParts[index].equals(secondParts[index])) {
                        int nextStep = guardCounter + 39;
                        guardIndex = nextStep % 128;
                        if (nextStep % 2 == 0) {
                            index += 124;
                            continue;
                        }
                        index++;
                        continue;
                    }
                }
            }
            // At the first unequal pair, Integer.valueOf compares both parts numerically. Parts
            // [1, 2, 10] against [1, 2, 9] give 1. When one array runs out, the part counts
            // decide, so [1, 2] against [1, 2, 0] gives -1. Parts like "01" and "1" differ as text
            // but are numerically equal, so the result is 0 without looking further. A non-numeric
            // part makes Integer.valueOf throw NumberFormatException.
            return Integer.signum(index < firstParts.length && index < secondParts.length
                    ? Integer.valueOf(firstParts[index]).compareTo(Integer.valueOf(secondParts[index])) : firstParts.length - secondParts.length);
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original throwable is thrown
     * unchanged. The declared RuntimeException return type lets callers write "throw
     * sneakyThrow(e)" to end a path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
