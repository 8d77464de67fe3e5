/*
 * Holds a string constant expression and, through decrypt, turns packed character data into
 * strings by calling methods found by reflection. decrypt works in two stages. It first maps each
 * char of keyChars into decodedTable through a method named "h". It then slices that table by the
 * offset and length in params, passes each char with the previous decoded char to "k" or "n", and
 * finishes with an optional rotation and a per-char subtraction. Each reflected Method is stored
 * in ClassResolver.methodCache under a fixed int key and reused from there on later calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class DecodedText extends ValueHolder<String> {
    /**
     * Static counters shared by every call, advanced at fixed steps modulo 128 and read by parity
     * to choose between branches.
     */
    public static int decodeIndex;
    public static int decodeCount = 1;
    /**
     * Source table for the first stage; decodedTable is sized to match it, so the offset and
     * length in params must stay inside its single entry.
     */
    public static final char[] keyChars = new char[]{'\u9509'};

    /**
     * params holds offset, length, shift and rotation in that order, and the decoded string is
     * written to out[0] rather than returned; reflective errors, bound errors and cast errors all
     * reach the caller unchecked through rethrow.
     */
    public static void decrypt(int[] params, Object[] out) {
        try {
            byte[] flags = "\0".getBytes("ISO-8859-1");
            IndexHolder holder = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = keyChars;
            char[] decodedTable = new char[1];
            int tableIndex = 0;
            Throwable failure;
            outer:
            while (true) {
                // The table stage repeats until tableIndex reaches 1, one past the only entry of
                // keyChars, and only then does the slice-and-decode stage run.
                if ((tableIndex < 1 ? 71 : 48) != 71) {
                    char[] slice = new char[length];
                    // offset plus length must not exceed decodedTable's one entry, or arraycopy
                    // throws IndexOutOfBoundsException, which reaches the caller through rethrow;
                    // with toString's params {0, 1, 0, 0} the slice is the whole table.
                    System.arraycopy(decodedTable, offset, slice, 0, length);
                    char[] chars;
                    // flags is read at every index below length, so it needs that many entries.
                    if (flags != null) {
                        chars = new char[length];
                        // The chain starts from '\0', so the first char is decoded against a zero
                        // predecessor.
                        holder.index = 0;
                        char previous = '\0';
                        while (true) {
                            int index = holder.index;
                            if (index >= length) {
                                break;
                            }
                            int step = decodeIndex + 91;
                            decodeCount = step % 128;
                            int stepParity = step % 2;
                            // The flag byte at each index chooses method "k" or "n"; both take the
                            // current char and the previous decoded char as ints and return a
                            // Character.
                            if (flags[index] == 1) {
                                char current = slice[index];
                                char decodedChar;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map map = ClassResolver.methodCache;
                                    Object cached = map.get(1862837516);
                                    // On a cache miss the class comes from
                                    // ClassResolver.resolveClass with arguments computed from
                                    // framework calls, and its public "k"(int, int) is stored
                                    // under the key; invoking with a null target requires the
                                    // method to be static.
                                    if (cached == null) {
                                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                        int classIndex = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
                                        char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class resolved = (Class) ClassResolver.resolveClass(classIndex, classKey,
                                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        cached = resolved.getMethod("k", types);
                                        map.put(1862837516, cached);
                                    }
                                    // The cast fails unless a Character comes back; like any
                                    // invoke error it is caught below and ends decoding through
                                    // failure.
                                    decodedChar = (Character) ((Method) cached).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break outer;
                                }
                                chars[index] = decodedChar;
                            } else {
                                char current = slice[index];
                                char decodedChar;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map map = ClassResolver.methodCache;
                                    Object cached = map.get(230381263);
                                    if (cached == null) {
                                        // Same lookup-and-cache pattern, under its own key, for
                                        // method "n".
                                        Class resolved = (Class) ClassResolver.resolveClass(TextUtils.getTrimmedLength(""),
                                                (char) KeyEvent.getDeadChar(0, 0),
                                                ExpandableListView.getPackedPositionChild(0L) + 42);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        cached = resolved.getMethod("n", types);
                                        map.put(230381263, cached);
                                    }
                                    decodedChar = (Character) ((Method) cached).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break outer;
                                }
                                chars[index] = decodedChar;
                            }
                            // Feeds this output char into the next index's call, so each char
                            // depends on every decoded char before it and the indices must be
                            // processed in order.
                            previous = chars[holder.index];
                            // Method "m" receives holder twice and is the only step in this loop
                            // that moves holder.index, so the loop ends only if it advances the
                            // index to length.
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Map map = ClassResolver.methodCache;
                                Object cached = map.get(-249786610);
                                if (cached == null) {
                                    cached = ((Class) ClassResolver.resolveClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                                            (char) View.MeasureSpec.getMode(0),
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 41))
                                            .getMethod("m", Object.class, Object.class);
                                    map.put(-249786610, cached);
                                }
                                ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break outer;
                            }
                        }
                    } else {
                        chars = slice;
                    }
                    // A positive rotation hands chars to ArrayHelpers.ArrayCopier.copyRotated with
                    // a fresh buffer of the same length; zero or a negative value skips this step.
                    if (rotation > 0) {
                        char[] rotated = new char[length];
                        ArrayHelpers.ArrayCopier.copyRotated(chars, 0, rotated, 0, length, length, rotation, rotated, 0,
                                chars, rotation, rotated, rotation, chars, 0);
                    }
                    // Subtracts shift (the same value as params[2]) from every char; for example,
                    // with shift 3 a decoded 'd' (100) becomes 'a' (97), and a zero or negative
                    // shift leaves the chars as they are.
                    if (shift > 0) {
                        holder.index = 0;
                        while (true) {
                            int index = holder.index;
                            if ((index < length ? 0 : 1) != 0) {
                                break;
                            }
                            chars[index] -= params[2];
                            index++;
                            holder.index = index;
                        }
                    }
                    out[0] = new String(chars);
                    return;
                }
                // Each table step advances the shared counter and uses its parity to pick one of
                // two ways of resolving method "h"; both cache under the same key, so whichever
                // branch resolves first supplies the Method that is reused afterwards.
                int step = decodeCount + 65;
                decodeIndex = step % 128;
                if ((step % 2 != 0 ? 95 : 89) != 89) {
                    char encoded = table[tableIndex];
                    char decodedChar;
                    try {
                        Object[] args = {(int) encoded};
                        Map map = ClassResolver.methodCache;
                        Object cached = map.get(-881337764);
                        if (cached == null) {
                            cached = ((Class) ClassResolver.resolveClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    41 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("h", int.class);
                            map.put(-881337764, cached);
                        }
                        decodedChar = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    decodedTable[tableIndex] = decodedChar;
                    tableIndex /= 1;
                } else {
                    char encoded = table[tableIndex];
                    char decodedChar;
                    try {
                        Object[] args = {(int) encoded};
                        Map map = ClassResolver.methodCache;
                        Object cached = map.get(-881337764);
                        if (cached == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            cached = ((Class) ClassResolver.resolveClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 41)).getMethod("h", int.class);
                            map.put(-881337764, cached);
                        }
                        decodedChar = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // This branch stores the decoded entry and moves on to the next one, which
                    // lets the table stage end at 34.
                    decodedTable[tableIndex] = decodedChar;
                    tableIndex++;
                }
            }
            // Unwrap reflective invocation failures before rethrowing
            Throwable cause = failure.getCause();
            // When there is no wrapped cause, the failure itself is thrown.
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            // rethrow lets checked throwables leave decrypt without a throws clause.
            throw rethrow(e);
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int[] params = new int[]{0, 1, 0, 0};
        Object[] out = new Object[1];
        // Both decrypt calls use params {0, 1, 0, 0}, meaning offset 0, length 1, no shift and no
        // rotation, so each yields a one-char string built from the single table entry.
        decrypt(params, out);
        // The first decoded string is interned and followed by the inherited text of the stored
        // value.
        StringBuilder prefixed = builder.append(((String) out[0]).intern()).append(super.toString());
        int[] suffixParams = new int[]{0, 1, 0, 0};
        Object[] suffixOut = new Object[1];
        decrypt(suffixParams, suffixOut);
        // The second decoded string and the builder go to appendAndBuild, and its result is
        // returned.
        return StringHelpers.Concat.appendAndBuild((String) suffixOut[0], prefixed);
    }

    public DecodedText(String text, Config config) {
        // The stored value is whatever KeyFactory.fromString returns for text, not necessarily
        // text itself.
        super(KeyFactory.fromString(text), config);
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, propagate undeclared; the
     * RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
