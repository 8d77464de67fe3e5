/*
 * Builds a text message from a response code and passes it, with the session, to a listener.
 * execute reads the code from the session's body, or uses -1 when the session is null. It turns
 * the fixed encoded array into a text prefix with a block transform keyed by keyWords, appends the
 * code, and calls the sender. The key, round and reset steps are static methods found by
 * reflection through invokeCached and kept in ReflectionCache.cache. Any throwable is rethrown
 * unchecked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ReportTask extends AbstractTask {

    /**
     * Static counters shared by every instance. Each is stored modulo 128, so it stays in 0..127,
     * and execute branches on the parity of values derived from them.
     */
    public static int entryState;
    public static int exitState = 1;
    public static int decodeState;
    public static int roundState = 1;

    public final HttpResponse session;
    public final ResponseListener sender;

    public ReportTask(final HttpResponse session, final ResponseListener sender) {
        this.session = session;
        this.sender = sender;
    }

    @Override
    public final void execute() {
        try {
            final HttpResponse session = this.session;
            final int code;
            // A null session still produces a message: the code -1 is appended, and the listener
            // is called with the null session.
            if (session == null) {
                code = -1;
            } else {
                code = session.getBody().getCode();
                int counter = exitState + 107;
                entryState = counter % 128;
            }
            final StringBuilder result = new StringBuilder();

            // 36 ints, read two per block, give 18 blocks of four chars, which exactly fill the
            // 72-char buffer.
            final int[] encoded = new int[]{-1627035616, -168291077, 678679071, -1144989942, -1148679747,
                    -1490853446, -1479502395, 1319233811, 1301051803, -1997449114, 509495726, 415408967,
                    -248721049, 147062221, -694445316, -1779569084, -37431390, -1809012559, 65697275,
                    944594322, -1346677484, 1305065631, -1290535057, -1832442216, -589582786, -557401250,
                    -747602735, -155475103, 1747827392, -1074838111, -2020736826, -1377551393, 1412434464,
                    -374226544, 44965516, -1362486881};
            final int blockLength = 72;
            // combineMeasuredStates ORs its two states, so 0 | 0 is 0 and length is 69 of the 72
            // buffer chars.
            final int length = View.combineMeasuredStates(0, 0) + 69;

            final Object[] decoded = new Object[1];
            final FakeCipher cipher = new FakeCipher();

            char[] chars = new char[4];
            char[] buffer = new char[blockLength];
            int[] words = keyWords;

            // the result of this first pass is not used
            int[] discardedKey = new int[18];
            for (int index = 0; index < 18; index++) {
                discardedKey[index] = decodeKeyWord(words[index], ExpandableListView.getPackedPositionType(0L),
                        (char) (-1 - TextUtils.lastIndexOf("", '0')),
                        (android.os.Process.myTid() >> 22) + 41);
            }

            int[] localKey = new int[18];
            int[] key = new int[18];
            // Each of the 18 words goes through decodeKeyWord. The class arguments come to 0 once
            // the elapsed clock is positive (1 minus its sign), char 0 (0xFF000000 plus 16777216),
            // and 41 (indexOf on an empty string is -1).
            for (int index = 0; index < 18; index++) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                key[index] = decodeKeyWord(words[index],
                        1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (char) (Color.rgb(0, 0, 0) + 16777216), TextUtils.indexOf("", '0') + 42);
            }
            // localKey is the working key. FakeCipher.reverse is applied to it once before and
            // once after each block's rounds.
            System.arraycopy(key, 0, localKey, 0, 18);

            cipher.state1 = 0;
            // Nothing in this method changes state1 after this zero. The loop therefore relies on
            // the reflectively invoked calls that receive the cipher to move it on.
            while (cipher.state1 < 36) {
                int position = cipher.state1;
                int counter = decodeState + 119;
                roundState = counter % 128;

                int first = encoded[position];
                char c0 = chars[0] = (char) (first >> 16);
                char c1 = chars[1] = (char) first;
                position++;
                int second = encoded[position];
                char c2 = chars[2] = (char) (second >> 16);
                char c3 = chars[3] = (char) second;

                // Each int is split into high and low 16-bit chars and then rebuilt. For example,
                // 0x00010002 gives c0 = 1 and c1 = 2, and state0 = (1 << 16) + 2 = 65538.
                cipher.state0 = (c0 << 16) + c1;
                cipher.state2 = (c2 << 16) + c3;

                FakeCipher.reverse(localKey);

                counter = decodeState + 71;
                roundState = counter % 128;

                int i = 0;
                // Each round combines state0 with the round's key word, runs it through substitute
                // and mixRound, then moves state2 into state0 and the mixRound result into state2.
                while (i < 16) {
                    int roundCounter = roundState + 79;
                    decodeState = roundCounter % 128;
                    if (roundCounter % 2 != 0) {
                        int substituted = FakeCipher.substitute(cipher.state0 &= localKey[i]);
                        int temp = mixRound(cipher, substituted, android.os.Process.getGidForName("") + 1,
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                41 - TextUtils.getOffsetAfter("", 0));
                        cipher.state0 = cipher.state2;
                        cipher.state2 = temp;
                        i += 58;
                        continue;
                    }
                    int substituted = FakeCipher.substitute(cipher.state0 ^= localKey[i]);
                    int temp = mixRound(cipher, substituted, Color.rgb(0, 0, 0) + 16777216,
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 41);
                    cipher.state0 = cipher.state2;
                    cipher.state2 = temp;
                    i++;
                }

                // After the rounds, the halves are crossed and whitened with the last two key
                // words: state2 = left ^ key[16] and state0 = right ^ key[17].
                int left = cipher.state0;
                int right = cipher.state2;
                int newRight = left ^ localKey[16];
                cipher.state2 = newRight;
                int newLeft = right ^ localKey[17];
                cipher.state0 = newLeft;

                chars[0] = (char) (newLeft >>> 16);
                chars[1] = (char) (newLeft);
                chars[2] = (char) (newRight >>> 16);
                chars[3] = (char) (newRight);

                FakeCipher.reverse(localKey);

                // The output offset is twice the block's position in encoded. For example, state1
                // = 4 writes buffer[8..11], so the last pair at index 34 ends at buffer[71].
                int index = cipher.state1 * 2;

                buffer[index + 0] = chars[0];
                buffer[index + 1] = chars[1];
                buffer[index + 2] = chars[2];
                buffer[index + 3] = chars[3];

                reset(cipher, Color.green(0), (char) (AndroidCharacter.getMirror('0') - 48), 41 - Color.blue(0));
            }

            // Only the first 69 chars become the text. The last three decoded chars are dropped.
            final String plainText = new String(buffer, 0, length);

            int counter = decodeState + 117;
            roundState = counter % 128;
            if (counter % 2 == 0) {
                // deliberately throws ArithmeticException
                int failure = 33 / 0;
                decoded[0] = plainText;
            } else {
                decoded[0] = plainText;
            }

            // The interned prefix is followed by the code in decimal, so a code of -1 appends
            // "-1".
            final String message = result.append(((String) decoded[0]).intern()).append(code).toString();

            sender.onResponse(session, message);

            counter = entryState + 5;
            exitState = counter % 128;
            if (counter % 2 == 0) {
                // deliberately throws ArithmeticException
                int failure = 81 / 0;
                return;
            }
        } catch (Throwable throwable) {
            // rethrowUnchecked throws the same throwable through an unchecked cast, so checked
            // exceptions from reflection leave execute without being declared. The throw keyword
            // here only satisfies the compiler.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Resolves and calls the static int method "C" on the class picked by the three class
     * arguments, and caches it under a fixed key.
     */
    private static int decodeKeyWord(final int encodedWord, final int classId, final char classSeed,
                                     final int classSize) throws Throwable {
        Object[] args = new Object[]{encodedWord};
        return (Integer) invokeCached(-882440031, classId, classSeed, classSize, "C",
                new Class[]{int.class}, args);
    }

    /**
     * Calls method "z" with the cipher in the first, third and fourth slots and the value in the
     * second, and returns its int.
     */
    private static int mixRound(final FakeCipher cipher, final int value, final int classId, final char classSeed,
                                final int classSize) throws Throwable {
        Object[] args = new Object[]{cipher, value, cipher, cipher};
        return (Integer) invokeCached(574736634, classId, classSeed, classSize, "z",
                new Class[]{Object.class, int.class, Object.class, Object.class}, args);
    }

    /**
     * Calls method "A" with the cipher twice and ignores its result. execute calls this once per
     * block, after that block's chars are written.
     */
    private static void reset(final FakeCipher cipher, final int classId, final char classSeed,
                              final int classSize) throws Throwable {
        Object[] args = new Object[]{cipher, cipher};
        invokeCached(-980079902, classId, classSeed, classSize, "A",
                new Class[]{Object.class, Object.class}, args);
    }

    // Looks up a static method reflectively, caches it and invokes it, unwrapping the invocation cause.
    private static Object invokeCached(final int cacheKey, final int classId, final char classSeed,
                                       final int classSize, final String methodName,
                                       final Class[] parameterTypes, final Object[] args) throws Throwable {
        // The cache is keyed by a constant per method. The first call resolves the class and
        // method and stores it, and later calls reuse the stored Method.
        try {
            Map map = ReflectionCache.cache;
            Object method = map.get(cacheKey);
            if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(classId, classSeed, classSize))
                        .getMethod(methodName, parameterTypes);
                map.put(cacheKey, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException with the
            // original as its cause. Unwrapping lets callers see the invoked method's own
            // exception, while a throwable without a cause is rethrown unchanged.
            final Throwable undeclaredThrowable = throwable.getCause();
            if (undeclaredThrowable != null) {
                throw undeclaredThrowable;
            } else {
                throw throwable;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Eighteen key words, each decoded through "C". Indices 0..15 feed the rounds and 16 and 17
     * the final whitening.
     */
    public static final int[] keyWords = new int[]{-2036367718, -1702443732, -347379278, 405620523, -486004957,
            703995985, 2143514036, 13609438, 1898961657, -1096227546, -332669222, -415474361,
            -978934513, -27076119, 246292480, 894614833, -577994522, 1273277613};
}
