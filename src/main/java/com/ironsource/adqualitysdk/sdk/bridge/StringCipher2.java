/*
 * Encrypts and decrypts strings with a pair of Cipher objects that share one SecretKeySpec,
 * derived from a salt plus three concatenated strings. Every algorithm name, charset name, text
 * prefix and error message is built at run time by resolveString or resolveChars, which compute
 * characters from seed values and reflectively invoked transforms and hand the result back through
 * out[0]. The constructor derives key bytes, wraps them in the key, then calls initCiphers;
 * encrypt and decrypt use those ciphers and call initCiphers again after cipher failures. The
 * static slot counters are shared by all instances, while the synchronized encrypt and decrypt
 * serialise use of one instance's ciphers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringCipher2 {
    /**
     * Set by initSeeds; each is XORed with the same 64-bit constant and folded into every
     * character resolveString produces, so changing any of them changes all resolved strings.
     */
    public static long seedLong;
    public static int seedInt;
    public static char seedChar;
    /**
     * Source table that resolveChars slices; when non-null, each entry first goes through a
     * reflected single-int transform.
     */
    public static char[] charTable;
    /**
     * slotA to slotD are bumped by a fixed addend modulo 128 on many calls, keeping them in
     * 0..127; their parity selects branches in resolveString, initCiphers, decrypt and encrypt,
     * and they are static, so every instance and thread shares them.
     */
    public static int slotA = 1;
    public static int slotB;
    public static int slotC = 1;
    /**
     * Assigned once in the static initializer and handed to both ciphers through IvParameterSpec
     * each time initCiphers runs.
     */
    public static final byte[] iv;
    public static int slotD;
    /**
     * Replaced by initCiphers; encrypt and decrypt reinitialise them after cipher exceptions so
     * the next call starts from a freshly initialised cipher.
     */
    public Cipher encryptor;
    public Cipher decryptor;
    /**
     * Fixed at construction; initCiphers reuses this same key every time it rebuilds the ciphers.
     */
    public final SecretKeySpec key;

    static {
        // Must run first: resolveString reads the three seeds and resolveChars reads charTable, so
        // resolving before this would use default zero and null values.
        initSeeds();
        // The results of these framework calls are discarded.
        ViewConfiguration.getLongPressTimeout();
        TextUtils.indexOf("", "");
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getDoubleTapTimeout();
        TypedValue.complexToFloat(0);
        TextUtils.indexOf("", "", 0);
        TextUtils.lastIndexOf("", '0');
        TextUtils.indexOf("", '0', 0);
        iv = new byte[]{};
        // Updates slotD from slotA; the parity value is not used here.
        int counter = slotA + 101;
        slotD = counter % 128;
        int parity = counter % 2;
    }

    public static void resolveChars(String name, boolean obfuscated, int[] args, Object[] out) {
        try {
            // flags is read at every position below 'len' during mixing, so it must be at least
            // that long when the mixing pass runs.
            byte[] flags = (byte[]) name.getBytes("");
            CharCursor cursor = new CharCursor();
            // args must have at least four entries; args[2] is read again directly during the
            // subtraction pass.
            int off = args[0];
            int len = args[1];
            int mask = args[2];
            int blen = args[3];
            char[] table = charTable;
            Throwable failure;
            resolve: {
                // Each table entry is replaced by the result of a reflected method taking one int;
                // it is looked up only on a cache miss and then stored in
                // ReflectionCache.methodCache under a fixed integer key, so later calls skip
                // getMethod.
                if ((table != null ? 93 : 74) == 93) {
                    int tableLength = table.length;
                    char[] decoded = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char ch = table[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) ch};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-881337764);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getTapTimeout() >> 16,
                                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        TextUtils.getOffsetBefore("", 0) + 41)).getMethod("", int.class);
                                cache.put(-881337764, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            // Leaving the labeled block jumps to the shared handler after it,
                            // which prefers the failure's cause so wrapped invocation errors
                            // surface as the underlying exception.
                            failure = thrown;
                            break resolve;
                        }
                        decoded[index] = charValue;
                    }
                    // Counter bookkeeping only; the parity is unused and the table is replaced by
                    // its transformed copy next.
                    int counter = slotB + 39;
                    slotC = counter % 128;
                    int parity = counter % 2;
                    table = decoded;
                }
                // off plus len must fit inside the table, otherwise System.arraycopy throws
                // IndexOutOfBoundsException.
                char[] chars = new char[len];
                System.arraycopy(table, off, chars, 0, len);
                // Each output character is computed from the current input character and the
                // previous output character; previous starts as '\0' for position 0. A flag byte
                // equal to 1 selects the method cached under 1862837516, any other value the one
                // under 230381263.
                if (flags != null) {
                    char[] mixed = new char[len];
                    cursor.position = 0;
                    char previous = '\0';
                    while (true) {
                        int position = cursor.position;
                        // The pass ends once the cursor reaches len, and mixed then becomes the
                        // working buffer.
                        if ((position < len ? 1 : 0) != 1) {
                            chars = mixed;
                            break;
                        }
                        if ((flags[position] == 1 ? 0 : 1) != 0) {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(230381263);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                            (char) TextUtils.getOffsetAfter("", 0), TextUtils.getTrimmedLength("") + 41);
                                    Class[] paramTypes = new Class[2];
                                    // Both parameters are int, so the lookup matches a two-int
                                    // static method; the same lookup pattern repeats in the other
                                    // branch.
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = owner.getMethod("", paramTypes);
                                    cache.put(230381263, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break resolve;
                            }
                            mixed[position] = charValue;
                        } else {
                            char current = chars[position];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(1862837516);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0),
                                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            Drawable.resolveOpacity(0, 0) + 41);
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = owner.getMethod("", paramTypes);
                                    cache.put(1862837516, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break resolve;
                            }
                            mixed[position] = charValue;
                        }
                        // Feeding back the value just written chains every position to all earlier
                        // ones. Nothing else in the loop changes cursor.position, so the loop
                        // relies on the reflected call below to move it forward.
                        previous = mixed[cursor.position];
                        // Advances the cursor to the next character
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-249786610);
                            if (method == null) {
                                // The loadClass arguments are computed from framework calls; the
                                // resulting method takes two Object parameters and receives the
                                // same cursor twice.
                                int classIndex = Color.rgb(0, 0, 0) + 16777216;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (char) (1
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 41))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-249786610, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break resolve;
                        }
                    }
                }
                // A rotation amount of zero or less skips this step; otherwise
                // CharArrays.Rotation.rotate receives both buffers, and chars is not reassigned
                // afterwards.
                if ((blen > 0 ? 1 : 85) == 1) {
                    char[] rotated = new char[len];
                    CharArrays.Rotation.rotate(chars, 0, rotated, 0, len, len, blen, rotated, 0, chars, blen, rotated, blen, chars, 0);
                }
                // Reverses the buffer: with len 3, position 0 takes chars[2] and position 2 takes
                // chars[0], so "abc" becomes "cba".
                if (obfuscated) {
                    char[] reversed = new char[len];
                    cursor.position = 0;
                    int counter = slotB + 35;
                    slotC = counter % 128;
                    int parity = counter % 2;
                    while (true) {
                        int position = cursor.position;
                        if (position >= len) {
                            break;
                        }
                        int step = slotB + 1;
                        slotC = step % 128;
                        int stepParity = step % 2;
                        // Reads from the end of chars while writing forward into a separate array,
                        // so no character is overwritten before it is read.
                        reversed[position] = chars[len - position - 1];
                        position++;
                        cursor.position = position;
                    }
                    chars = reversed;
                }
                // A mask of zero or less skips the subtraction pass.
                if (mask > 0) {
                    int position = 0;
                    while (true) {
                        cursor.position = position;
                        if ((position < len ? 1 : 0) == 0) {
                            break;
                        }
                        int counter = slotC + 29;
                        slotB = counter % 128;
                        if (counter % 2 != 0) {
                            chars[position] %= args[2];
                            position %= 1;
                            continue;
                        }
                        // char arithmetic wraps modulo 65536; for example 'e' (101) with mask 4
                        // becomes 'a' (97).
                        chars[position] -= args[2];
                        position++;
                    }
                }
                // Returning inside the labeled block bypasses the failure handler that follows it.
                String result = new String(chars);
                int counter = slotB + 123;
                slotC = counter % 128;
                int parity = counter % 2;
                out[0] = result;
                return;
            }
            // Reached only through a break from the labeled block, so failure is always assigned
            // here.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions leave this method without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * rawKey serves as the PBE salt and the three strings, joined in order, form the passphrase;
     * the derived bytes become this.key, after which initCiphers builds both ciphers.
     */
    public StringCipher2(byte[] rawKey, String unsignedAlpha, String template, String currentVibe) {
        byte[] encoded;
        // Derive the key with a PBE key factory, falling back to a plain digest
        try {
            long threadTime = SystemClock.currentThreadTimeMillis();
            // seed and shift come from framework values plus constants; resolveString turns them
            // into the name passed to SecretKeyFactory.getInstance.
            char seed = (char) (65218 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
            int shift = Color.red(0) - 1042472469;
            Object[] out = new Object[1];
            resolveString(seed, "",
                    shift, "", out);
            SecretKeyFactory factory = SecretKeyFactory.getInstance(((String) out[0]).intern());
            char[] chars = new StringBuilder().append(unsignedAlpha).append(template).append(currentVibe).toString().toCharArray();
            // PBKDF with 1024 iterations and a 256-bit requested length; the encoded secret is the
            // raw key material.
            encoded = factory.generateSecret(new PBEKeySpec(chars, rawKey, 1024, 256)).getEncoded();
        } catch (GeneralSecurityException e) {
            // If the factory or key generation fails, a resolved tag and message are logged and
            // the key falls back to a digest of the same passphrase text, without the salt.
            int[] args = {};
            Object[] out = new Object[1];
            resolveChars("", false, args, out);
            String tag = ((String) out[0]).intern();
            long uptime = SystemClock.uptimeMillis();
            char seed = (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
            int shift = View.resolveSizeAndState(0, 0, 0) - 1917077179;
            Object[] messageOut = new Object[1];
            resolveString(seed, "",
                    shift, "", messageOut);
            LogInstrumentation.log(tag, ((String) messageOut[0]).intern());
            try {
                char digestSeed = (char) (Drawable.resolveOpacity(0, 0) + 32565);
                int digestShift = TextUtils.indexOf("", "") - 1753900739;
                Object[] digestOut = new Object[1];
                resolveString(digestSeed, "", digestShift, "", digestOut);
                MessageDigest md = MessageDigest.getInstance(((String) digestOut[0]).intern());
                char[] digestT = new StringBuilder().append(unsignedAlpha).append(template).append(currentVibe).toString().toCharArray();
                // Each char is cast to byte, so only its low 8 bits feed the digest; U+00E9
                // contributes 0xE9, while U+0101 contributes 0x01, the same as U+0001.
                for (int i = 0; i < digestT.length; i++) {
                    md.update((byte) digestT[i]);
                }
                // In this fallback the key length equals the digest's output length rather than
                // 256 bits.
                encoded = md.digest();
            } catch (NoSuchAlgorithmException e2) {
                int[] errorArgs = {};
                Object[] errorOut = new Object[1];
                resolveChars("", false,
                        errorArgs, errorOut);
                String message = ((String) errorOut[0]).intern();
                // If the digest algorithm is also unavailable, construction fails with a
                // RuntimeException carrying the cause.
                throw new RuntimeException(message, e2);
            }
        }
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Resolves the algorithm name given to SecretKeySpec; it is independent of which
        // derivation path produced the bytes.
        char keySeed = (char) (28449 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int keyShift = -119079703 - TextUtils.indexOf("", "", 0, 0);
        Object[] out = new Object[1];
        resolveString(keySeed, "", keyShift, "", out);
        String algorithm = ((String) out[0]).intern();
        this.key = new SecretKeySpec(encoded, algorithm);
        // Must follow the key assignment, because initCiphers reads this.key.
        initCiphers();
    }

    /**
     * Writes to out[0] a string with one character per character of width, using the characters of
     * name as a rolling key. For each position, two reflected calls on state yield mixIndex and
     * keyIndex, a third updates state from a scaled key char and a mix char, and a fourth produces
     * a new mix char stored at keyIndex. state.current is then written back into the key and XORed
     * with the data character and the seed terms.
     */
    public static void resolveString(char seed, String width, int shift, String name, Object[] out) {
        try {
            char[] keyChars = (char[]) name.toCharArray();
            int counter = slotC + 115;
            slotB = counter % 128;
            char[] data;
            // Both branches take the data from width; only the odd-counter branch goes on to the
            // division.
            if ((counter % 2 != 0 ? 40 : 44) != 40) {
                data = width.toCharArray();
            } else {
                data = width.toCharArray();
                try {
                    int trap = 28 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            char[] mixSource = "".toCharArray();
            int next = slotB + 49;
            slotC = next % 128;
            int nextParity = next % 2;
            MixState state = new MixState();
            // Working copies keep the caller's name characters unmodified while the key and mix
            // arrays evolve per position.
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int mixLength = mixSource.length;
            char[] mixCopy = new char[mixLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(mixSource, 0, mixCopy, 0, mixLength);
            // The seed perturbs only the first key character and the shift only the third mix
            // character; the rolling updates then spread their effect to later positions.
            keyCopy[0] ^= seed;
            mixCopy[2] += (char) shift;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            state.index = 0;
            while (true) {
                // Once state.index reaches the data length, the accumulated result is published to
                // out[0].
                int marker = state.index < dataLength ? 18 : 67;
                int fallback = 8;
                if (marker != 18) {
                    String decoded = new String(result);
                    int step = slotB + 35;
                    slotC = step % 128;
                    if ((step % 2 != 0 ? 94 : fallback) != 94) {
                        try {
                            int trap = 91 / 0;
                            out[0] = decoded;
                            return;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    out[0] = decoded;
                    return;
                }
                int step = slotC + 87;
                slotB = step % 128;
                int stepParity = step % 2;
                Throwable failure;
                mix: {
                    Map cache;
                    int mixIndex;
                    int keyIndex;
                    try {
                        Object[] callArgs = {state};
                        cache = ReflectionCache.methodCache;
                        Object method = cache.get(-2099713118);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getScrollBarSize() >> 8,
                                    (char) TextUtils.indexOf("", "", 0, 0), View.MeasureSpec.getSize(0) + 41))
                                    .getMethod("", Object.class);
                            cache.put(-2099713118, method);
                        }
                        // mixIndex and keyIndex come from two different reflected methods, each
                        // cached under its own integer key after the first lookup.
                        mixIndex = (Integer) ((Method) method).invoke(null, callArgs);
                        Object[] indexArgs = {state};
                        Object indexMethod = cache.get(-1888362205);
                        if (indexMethod == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int classIndex = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            char classKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            long uptime = SystemClock.uptimeMillis();
                            indexMethod = ((Class) ReflectionCache.loadClass(classIndex, classKey, 42 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)))
                                    .getMethod("", Object.class);
                            cache.put(-1888362205, indexMethod);
                        }
                        keyIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break mix;
                    }
                    // keyCopy is indexed by index modulo 4, so name must supply at least four
                    // characters; a key char 'A' (65) scales to 65 * 32718 = 2126670.
                    int scaledKey = keyCopy[state.index % 4] * 32718;
                    char mixChar = mixCopy[mixIndex];
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = (int) mixChar;
                        callArgs[1] = scaledKey;
                        callArgs[0] = state;
                        Object method = cache.get(1613970820);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(android.os.Process.myTid() >> 22,
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    Color.argb(0, 0, 0, 0) + 41);
                            Class[] paramTypes = new Class[3];
                            paramTypes[0] = Object.class;
                            paramTypes[2] = paramTypes[1] = int.class;
                            method = owner.getMethod("", paramTypes);
                            cache.put(1613970820, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break mix;
                    }
                    // Uses the key character at keyIndex, not at index modulo 4, so keyIndex must
                    // also lie inside keyCopy.
                    int scaledIndexKey = keyCopy[keyIndex] * 32718;
                    char indexMixChar = mixCopy[mixIndex];
                    char charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = (int) indexMixChar;
                        callArgs[0] = scaledIndexKey;
                        Object method = cache.get(2005388625);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                    (char) TextUtils.getTrimmedLength(""), Gravity.getAbsoluteGravity(0, 0) + 41);
                            Class[] paramTypes = new Class[2];
                            paramTypes[1] = paramTypes[0] = int.class;
                            method = owner.getMethod("", paramTypes);
                            cache.put(2005388625, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break mix;
                    }
                    mixCopy[keyIndex] = charValue;
                    // The updated state.current replaces the key character at keyIndex, so later
                    // positions that read that slot see this new value.
                    char mixed = keyCopy[keyIndex] = state.current;
                    int position = state.index;
                    // The seed terms are identical at every position, and the final char cast
                    // keeps only the low 16 bits, so only the low 16 bits of each seed term affect
                    // the output.
                    result[position] = (char) (int) (mixed ^ data[position] ^ (seedLong ^ 0xed67e16f54af2f8L)
                            ^ (int) (seedInt ^ 0xed67e16f54af2f8L) ^ (char) (int) (seedChar ^ 0xed67e16f54af2f8L));
                    // Moving to the next position also advances the key slot chosen by index
                    // modulo 4 in the next round.
                    state.index = position + 1;
                    continue;
                }
                // Reached only through a break from the mix block; the cause of a wrapped
                // reflective failure is thrown in preference to the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs from the static initializer; calling it again resets the seeds and charTable, and every
     * later resolveString or resolveChars result depends on these values.
     */
    public static void initSeeds() {
        seedInt = -179637512;
        seedLong = 1069180598616781560L;
        seedChar = '\ude1f';
        charTable = new char[]{};
    }

    /**
     * Creates the encryptor and decryptor from resolved transformation names and initialises both
     * with the same key and iv. It is called from the constructor and again after encryption or
     * decryption failures; a GeneralSecurityException becomes a RuntimeException with a resolved
     * message.
     */
    public final void initCiphers() {
        SecretKeySpec key = this.key;
        int one = 1;
        try {
            int[] args = {};
            Object[] out = new Object[1];
            resolveChars("", false, args, out);
            // The encryptor field is assigned before init, so if init throws, the field holds an
            // uninitialised Cipher until the next successful call.
            Cipher cipher = encryptor = Cipher.getInstance(((String) out[0]).intern());
            byte[] iv = StringCipher2.iv;
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            int[] decryptArgs = {};
            Object[] decryptOut = new Object[1];
            resolveChars("", false, decryptArgs, decryptOut);
            (decryptor = Cipher.getInstance(((String) decryptOut[0]).intern())).init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            char seed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            int shift = -2053923002 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] out = new Object[1];
            resolveString(seed, "",
                    shift, "", out);
            String message = ((String) out[0]).intern();
            throw new RuntimeException(message, e);
        }
        // Updates the shared slot counters; its parity decides how the method exits.
        int counter = slotA + 83;
        slotD = counter % 128;
        if ((counter % 2 == 0 ? 0 : one) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reverses encrypt: decodes the text with EncodingUtils.b64decode, decrypts it, turns the
     * bytes into a string with a resolved charset, checks for a resolved prefix at index 0 and
     * strips a resolved number of leading characters. Cipher failures reinitialise the ciphers and
     * become a CipherException that includes the input text.
     */
    public final synchronized String decrypt(String encryptedString) {
        try {
            // TextUtils.isEmpty is true for both null and empty input, and either one skips the
            // cipher entirely.
            int marker = TextUtils.isEmpty(encryptedString) ? 64 : 86;
            int zero = 0;
            if (marker != 86) {
                int counter = slotD + 29;
                slotA = counter % 128;
                if ((counter % 2 == 0 ? 1 : zero) == 0) {
                    return null;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            String decryptedString;
            try {
                // Padding or block-size errors from doFinal are caught below, not here.
                byte[] bytes = decryptor.doFinal(EncodingUtils.b64decode(encryptedString));
                char charsetSeed = (char) (9227 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                int charsetShift = -1932090744 - TextUtils.indexOf("", '0', 0, 0);
                Object[] charsetOut = new Object[1];
                resolveString(charsetSeed, "", charsetShift, "", charsetOut);
                String charset = ((String) charsetOut[0]).intern();
                String plain = new String(bytes, charset);
                char prefixSeed = (char) (View.MeasureSpec.getSize(0) + 28815);
                int prefixShift = ViewConfiguration.getScrollBarSize() >> 8;
                Object[] prefixOut = new Object[1];
                resolveString(prefixSeed, "",
                        prefixShift, "", prefixOut);
                // The decrypted text must start with the expected prefix
                if (plain.indexOf(((String) prefixOut[0]).intern()) != 0) {
                    StringBuilder builder = new StringBuilder();
                    int[] args = {};
                    Object[] out = new Object[1];
                    resolveChars("",
                            true, args, out);
                    String message = builder.append(((String) out[0]).intern()).append(encryptedString).toString();
                    // CipherException is checked but the method declares nothing; the outer catch
                    // forwards it unchanged through sneakyThrow.
                    throw new CipherException(message);
                }
                char lengthSeed = (char) (View.resolveSize(0, 0) + 28815);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int lengthShift = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
                Object[] lengthOut = new Object[1];
                resolveString(lengthSeed, "",
                        lengthShift, "", lengthOut);
                // The count of characters removed equals the length of this separately resolved
                // string, not of the prefix string checked above.
                decryptedString = plain.substring(((String) lengthOut[0]).intern().length(), plain.length());
            } catch (DecryptFailure df) {
                // Resets both ciphers before reporting, so a failed call does not leave the next
                // one with a cipher in an unknown state.
                initCiphers();
                StringBuilder builder = new StringBuilder().append(df.getMessage());
                int[] args = {};
                Object[] out = new Object[1];
                resolveChars("", true, args, out);
                String message = builder.append(((String) out[0]).intern()).append(encryptedString).toString();
                throw new CipherException(message);
            } catch (IllegalBlockSizeException e1) {
                // Same recovery as above, for input whose length does not match the cipher's block
                // requirements.
                initCiphers();
                StringBuilder builder = new StringBuilder().append(e1.getMessage());
                int[] args = {};
                Object[] out = new Object[1];
                resolveChars("", true, args, out);
                String message = builder.append(((String) out[0]).intern()).append(encryptedString).toString();
                throw new CipherException(message);
            } catch (BadPaddingException e2) {
                // Same recovery, for padding that fails to verify, such as text encrypted under a
                // different key.
                initCiphers();
                StringBuilder builder = new StringBuilder().append(e2.getMessage());
                int[] args = {};
                Object[] out = new Object[1];
                resolveChars("", true, args, out);
                String message = builder.append(((String) out[0]).intern()).append(encryptedString).toString();
                throw new CipherException(message);
            } catch (UnsupportedEncodingException e3) {
                int[] args = {};
                Object[] out = new Object[1];
                resolveChars("", false,
                        args, out);
                String message = ((String) out[0]).intern();
                throw new RuntimeException(message, e3);
            }
            // Updates the shared slot counters before the decrypted string is returned.
            int counter = slotA + 31;
            slotD = counter % 128;
            if ((counter % 2 != 0 ? 1 : zero) != 1) {
                return decryptedString;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Prepends a resolved prefix to input, encodes the result with a resolved charset name,
     * encrypts it and passes the ciphertext through EncodingUtils.b64encode. Null or empty input
     * skips the cipher branch; failures reinitialise the ciphers and are rethrown as
     * RuntimeException.
     */
    public final synchronized String encrypt(String input) {
        int counter = slotA + 119;
        slotD = counter % 128;
        int parity = counter % 2;
        if (!TextUtils.isEmpty(input)) {
            try {
                Cipher encryptor = this.encryptor;
                StringBuilder builder = new StringBuilder();
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char prefixSeed = (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 28814);
                int prefixShift = android.os.Process.myTid() >> 22;
                Object[] prefixOut = new Object[1];
                resolveString(prefixSeed, "",
                        prefixShift, "", prefixOut);
                // decrypt requires its resolved prefix at index 0, so this prefix must resolve to
                // the same text for round trips to succeed.
                String prefixed = builder.append(((String) prefixOut[0]).intern()).append(input).toString();
                char charsetSeed = (char) (TextUtils.getOffsetBefore("", 0) + 9227);
                int charsetShift = View.resolveSizeAndState(0, 0, 0) - 1932090743;
                Object[] charsetOut = new Object[1];
                resolveString(charsetSeed, "", charsetShift, "", charsetOut);
                // doFinal completes the operation and leaves the encryptor ready for the next
                // call, which the synchronized modifier keeps from overlapping with other calls on
                // this instance.
                return EncodingUtils.b64encode(encryptor.doFinal(prefixed.getBytes(((String) charsetOut[0]).intern())));
            } catch (UnsupportedEncodingException e) {
                // Unlike in decrypt, a charset failure here also reinitialises the ciphers before
                // the RuntimeException is thrown.
                initCiphers();
                int[] args = {};
                Object[] out = new Object[1];
                resolveChars("", false,
                        args, out);
                String message = ((String) out[0]).intern();
                throw new RuntimeException(message, e);
            } catch (GeneralSecurityException e) {
                initCiphers();
                int[] args = {};
                Object[] out = new Object[1];
                resolveChars("", false,
                        args, out);
                String message = ((String) out[0]).intern();
                throw new RuntimeException(message, e);
            }
        }
        // Updates the shared slot counters; its parity decides how the empty-input path exits.
        int next = slotD + 91;
        slotA = next % 128;
        if ((next % 2 == 0 ? 18 : 71) != 18) {
            return input;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so the original Throwable propagates unchanged; the
     * RuntimeException return type lets callers write throw sneakyThrow(x) to satisfy flow
     * analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing StringCipher2;
     * decrypt throws it for a failed prefix check and for cipher errors, with the offending input
     * in the message.
     */
    public final class CipherException extends Exception {

        public CipherException(String msg) {
            super(msg);
        }

    }
}
