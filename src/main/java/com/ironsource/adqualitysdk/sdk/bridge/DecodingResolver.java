package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class DecodingResolver extends BinaryExpressionBase {
    public static int recentIndex;
    public static int sequenceA = 1;
    public static int sequenceB;
    public static int sequenceC = 1;

    @Override
    public final String decode() {
        try {
            int pos = recentIndex + 29;
            sequenceA = pos % 128;
            int posParity = pos % 2;
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            char g = (char) (49015 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
            int z = ViewConfiguration.getPressedStateDuration() >> 16;
            int sourceStep = sequenceC + 115;
            sequenceB = sourceStep % 128;
            int sourceParity = sourceStep % 2;
            char[] source = "\u058e\u9487\u782d\ubabf".toCharArray();
            int seq = sequenceC + 17;
            sequenceB = seq % 128;
            char[] keySeed;
            if (seq % 2 != 0) {
                keySeed = "\uad22\u516c".toCharArray();
                try {
                    int trap = 62 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                keySeed = "\uad22\u516c".toCharArray();
            }
            int seq2 = sequenceB + 107;
            sequenceC = seq2 % 128;
            int sub = seq2 % 2;
            char[] target = keySeed;
            char[] mask = new char[]{'\u0000', '\u0000', '\u0000', '\u0000'};
            DecodeState2 iterator = new DecodeState2();
            int keyLength = source.length;
            char[] keyBuffer = new char[keyLength];
            int maskLength = mask.length;
            char[] maskBuffer = new char[maskLength];
            System.arraycopy(source, 0, keyBuffer, 0, keyLength);
            System.arraycopy(mask, 0, maskBuffer, 0, maskLength);
            keyBuffer[0] = (char) (g ^ keyBuffer[0]);
            maskBuffer[2] += (char) z;
            int targetLength = target.length;
            char[] decoded = new char[targetLength];
            iterator.position = 0;
            Throwable failure;
            while (true) {
                if ((iterator.position < targetLength ? 73 : 87) != 73) {
                    String result = new String(decoded).intern();
                    int seqReplace = sequenceA + 57;
                    recentIndex = seqReplace % 128;
                    int seqRemainder = seqReplace % 2;
                    return result;
                }
                Map map;
                int firstIndex;
                int secondIndex;
                try {
                    Object[] args = {iterator};
                    map = ClassResolver.methodCache;
                    Object cached = map.get(-2099713118);
                    if (cached == null) {
                        cached = ((Class) ClassResolver.resolveClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                41 - KeyEvent.normalizeMetaState(0))).getMethod("q", Object.class);
                        map.put(-2099713118, cached);
                    }
                    firstIndex = (Integer) ((Method) cached).invoke(null, args);
                    Object[] secondArgs = {iterator};
                    Object secondCached = map.get(-1888362205);
                    if (secondCached == null) {
                        int classIndex = ViewConfiguration.getWindowTouchSlop() >> 8;
                        char classKey = (char) KeyEvent.getDeadChar(0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        secondCached = ((Class) ClassResolver.resolveClass(classIndex, classKey,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 40))
                                .getMethod("r", Object.class);
                        map.put(-1888362205, secondCached);
                    }
                    secondIndex = (Integer) ((Method) secondCached).invoke(null, secondArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                int keyProduct = keyBuffer[iterator.position % 4] * 32718;
                char maskChar = maskBuffer[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) maskChar;
                    args[1] = keyProduct;
                    args[0] = iterator;
                    Object cached = map.get(1613970820);
                    if (cached == null) {
                        int classIndex = View.MeasureSpec.getMode(0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class resolved = (Class) ClassResolver.resolveClass(classIndex,
                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                View.MeasureSpec.getMode(0) + 41);
                        Class[] types = new Class[3];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        cached = resolved.getMethod("s", types);
                        map.put(1613970820, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                int secondProduct = keyBuffer[secondIndex] * 32718;
                char secondMaskChar = maskBuffer[firstIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondMaskChar;
                    args[0] = secondProduct;
                    Object cached = map.get(2005388625);
                    if (cached == null) {
                        Class resolved = (Class) ClassResolver.resolveClass(Color.alpha(0),
                                (char) (android.os.Process.myPid() >> 22),
                                View.MeasureSpec.getMode(0) + 41);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        cached = resolved.getMethod("p", types);
                        map.put(2005388625, cached);
                    }
                    mixed = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                maskBuffer[secondIndex] = mixed;
                char result = keyBuffer[secondIndex] = iterator.key;
                int offset = iterator.position;
                decoded[offset] = (char) (int) (result ^ target[offset] ^ 0L ^ (int) (-179637512 ^ 0xed67e16f54af2f8L)
                        ^ (char) (int) (34540 ^ 0xed67e16f54af2f8L));
                iterator.position = offset + 1;
            }
            // Unwrap reflective invocation failures before rethrowing
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public DecodingResolver(final Expression left, final Expression right, final Config config) {
        super(left, right, config);
    }

    // Yields the left operand's result when it has a value, otherwise evaluates the right operand.
    @Override
    public final EvalResult resolve(final Request request, final AdQualityBridge bridge) {
        int a = sequenceA + 125;
        recentIndex = a % 128;
        if (a % 2 == 0) {

            EvalResult leftResult = this.getLeft().evaluate(request, bridge);
            if ((leftResult.hasValue() ? 7 : 53) != 53) {
                int step = sequenceA + 57;
                recentIndex = step % 128;
                int stepParity = step % 2;
                return leftResult;
            }
            return this.getRight().evaluate(request, bridge);

        }

        this.getLeft().evaluate(request, bridge).hasValue();

        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
