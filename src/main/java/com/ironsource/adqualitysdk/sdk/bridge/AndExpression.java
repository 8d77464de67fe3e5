/*
 * Defines the expression node that is true only when both child expressions check true, and a
 * getName that builds its name text at run time. getName XORs a key and a seed array with
 * device-derived values. It then walks the encoded data one char at a time. For each char it calls
 * reflected static helpers that advance a shared DecodeState2 and yield the output char. Each
 * reflected Method is looked up once and kept in ReflectionCache.methodCache under an integer key,
 * and getName rewrites the static token fields modulo 128 as it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class AndExpression extends BinaryExpressionBase {
    /**
     * Shared counters kept in 0..127 by the % 128 updates; getName reads nextToken first and then
     * rewrites both fields in turn.
     */
    public static int recentToken;
    public static int nextToken = 1;

    @Override
    public final String getName() {
        try {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // keySeed is 59091 plus the sign (-1, 0 or 1) of the zoom controls timeout, and it is
            // XORed into the first key char before decoding.
            char keySeed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 59091);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // offset is 1 minus the sign of elapsedRealtime, so a positive uptime gives 0 and the
            // seed char it is added to stays as it was.
            int offset = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int step = nextToken + 45;
            recentToken = step % 128;
            int parity = step % 2;
            // Four key chars, later indexed by state.index % 4 and by the helper-supplied second
            // index.
            char[] key = "\u2d1d\u5c9a\ud46a\u33e6".toCharArray();
            int nextStep = recentToken + 97;
            nextToken = nextStep % 128;
            char[] data;
            // Both branches load the same two-char data, so the output length is 2 either way.
            if (nextStep % 2 == 0) {
                data = "\ue57a\ucf0e".toCharArray();
                try {
                    int trap = 36 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                data = "\ue57a\ucf0e".toCharArray();
            }
            char[] seed = "\0\0\0\0".toCharArray();
            // The loop mutates keyCopy and seedCopy, not key and seed, and reads the running index
            // and value from state.
            DecodeState2 state = new DecodeState2();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            keyCopy[0] = (char) (keySeed ^ keyCopy[0]);
            seedCopy[2] += (char) offset;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            state.index = 0;
            int loopStep = nextToken + 103;
            recentToken = loopStep % 128;
            int loopParity = loopStep % 2;
            // The 68/48 ternary only tests state.index < dataLength, so the body runs once per
            // data char.
            while ((state.index < dataLength ? 68 : 48) != 48) {
                int iterationStep = recentToken + 107;
                nextToken = iterationStep % 128;
                int iterationParity = iterationStep % 2;
                Throwable e;
                round: {
                    Map map;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        map = ReflectionCache.methodCache;
                        // Helper q takes the state and returns the seed index used below; on a
                        // cache miss the class is loaded and getMethod runs, and the Method is
                        // stored so later calls skip reflection.
                        Object method = map.get(-2099713118);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0), (char) Drawable.resolveOpacity(0, 0),
                                    TextUtils.getOffsetBefore("", 0) + 41)).getMethod("q", Object.class);
                            map.put(-2099713118, method);
                        }
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = map.get(-1888362205);
                        if (secondMethod == null) {
                            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            secondMethod = ((Class) ReflectionCache.loadClass(packedPositionGroup,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    41 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("r", Object.class);
                            map.put(-1888362205, secondMethod);
                        }
                        // Helper r returns the second index, which selects both the key slot and
                        // the seed slot written back at the end of the round.
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable caught) {
                        e = caught;
                        break round;
                    }
                    // The key char is widened to int before multiplying by 32718, so the product
                    // cannot wrap at 16 bits and is passed to s as a full int.
                    int mixed = keyCopy[state.index % 4] * 32718;
                    char seedChar = seedCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) seedChar;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = map.get(1613970820);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                    (char) TextUtils.indexOf("", "", 0), 41 - KeyEvent.getDeadChar(0, 0));
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            method = owner.getMethod("s", types);
                            map.put(1613970820, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        e = caught;
                        break round;
                    }
                    // This second product uses the key slot chosen by r, not the index % 4 slot
                    // used for s.
                    int mixedSecond = keyCopy[secondIndex] * 32718;
                    char seedCharSecond = seedCopy[firstIndex];
                    char nextChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) seedCharSecond;
                        args[0] = mixedSecond;
                        Object method = map.get(2005388625);
                        if (method == null) {
                            int axis = MotionEvent.axisFromString("") + 1;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class owner = (Class) ReflectionCache.loadClass(axis,
                                    (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    TextUtils.indexOf("", '0') + 42);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = owner.getMethod("p", types);
                            map.put(2005388625, method);
                        }
                        // p folds the mixed value and seed char into one char, which replaces the
                        // seed entry at secondIndex for later rounds.
                        nextChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        e = caught;
                        break round;
                    }
                    seedCopy[secondIndex] = nextChar;
                    // state.value is both stored into the key copy and XORed into the output, so
                    // each round feeds the next through keyCopy and seedCopy.
                    char current = keyCopy[secondIndex] = state.value;
                    int index = state.index;
                    // The outer (char) cast keeps only the low 16 bits of the XOR of the state
                    // value, the data char and the two constant masks.
                    result[index] = (char) (int) (current ^ data[index] ^ 0L ^ (int) (-179637512 ^ 0xed67e16f54af2f8L)
                            ^ (char) (int) (4063 ^ 0xed67e16f54af2f8L));
                    state.index = index + 1;
                    continue;
                }
                // Any reflective failure leaves the round here; the cause of an
                // InvocationTargetException is rethrown so the helper's own exception surfaces,
                // otherwise the reflection error itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Interning makes repeated calls with equal output share one String instance.
            return new String(result).intern();
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection leave getName unwrapped through sneakyThrow,
            // despite getName declaring none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Both children and the config go unchanged to BinaryExpressionBase.
     */
    public AndExpression(Expression left, Expression right, Config config) {
        super(left, right, config);
    }

    @Override
    public final EvalResult evaluate(Request request, AdQualityBridge bridge) {
        // Because && short-circuits, the right child is checked only when the left child's value
        // is true.
        return new EvalResult(getLeft().check(request, bridge).getValue() && getRight().check(request, bridge).getValue());
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
     * return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
