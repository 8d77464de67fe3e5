/*
 * Turns view layout changes into macro template resolution: each callback collects handler results
 * from the view and its new and old bounds, then resolves them with the stored request and bridge,
 * either inline or in a TaskExecutor task. If that step throws, a message prefix is rebuilt from a
 * character table through methods found by reflection, joined with the template text and reported
 * with the cause. The two static counters are shared by all instances and decide whether the
 * reporting branch runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {

    /**
     * sequenceIndex and sequenceSeed form a counter pair that each failed callback advances; with
     * sequenceSeed at its initial 1 the counter is 104, sequenceIndex becomes 104 % 128 = 104, and
     * the even value selects the reporting branch, which writes (sequenceIndex + 97) % 128 back
     * into sequenceSeed.
     */
    public static int sequenceIndex;
    public static int sequenceSeed = 1;
    public static final char[] charTable = {};
    public final List handlers;
    public final boolean runInline;
    public final MacroTemplate template;
    public final MacroRequest request;
    public final AdQualityBridge bridge;

    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        try {
            final MacroTemplate template = this.template;
            final AdQualityBridge bridge = this.bridge;
            try {
                // Unlike BroadcastDispatcher, collection always happens on the layout callback's
                // thread; only the resolve step is deferred when runInline is false.
                final ArrayList items = WebMediaBridge.collect(this.handlers, new Object[]{this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
                if (this.runInline) {
                    template.resolve(this.request, bridge, items);
                    return;
                }
                // Exceptions thrown later inside the submitted task are not caught by the handler
                // below, which only covers collection, an inline resolve and the submit call
                // itself.
                TaskExecutor.submit(new Task2() {
                    @Override
                    public final void run() {
                        LayoutChangeDispatcher.this.template.resolve(request, bridge, items);
                    }
                });
                return;
            } catch (final Throwable cause) {
                final String buildLogTag = bridge.buildLogTag();
                final StringBuilder sb = new StringBuilder();
                final int[] keys = {};
                final int counter = sequenceSeed + 103;
                LayoutChangeDispatcher.sequenceIndex = counter % 128;
                // Only an even counter leads to a report; an odd one reaches throw null, whose
                // NullPointerException leaves through the outer catch.
                if (counter % 2 == 0) {
                    // Decode the error message prefix from the character table
                    final byte[] bytes = "".getBytes("ISO-8859-1");
                    // IndexHolder carries the loop position as a mutable object, so the same index
                    // can be handed to the reflective step call further down.
                    final IndexHolder indexHolder = new IndexHolder();
                    final int offset = keys[0];
                    final int length = keys[1];
                    final int shift = keys[2];
                    final int rotation = keys[3];
                    final char[] table = LayoutChangeDispatcher.charTable;
                    final char[] buffer = new char[39];
                    final int nextCounter = LayoutChangeDispatcher.sequenceIndex + 97;
                    LayoutChangeDispatcher.sequenceSeed = nextCounter % 128;
                    // Each of the 39 table characters is passed to a one-int method found by
                    // reflection; the Method is stored in ReflectionCache.methodCache under a
                    // fixed integer key, so the class lookup and getMethod run only when the cache
                    // has no entry.
                    for (int i = 0; i < 39; i++) {
                        final char c = table[i];
                        final char mapped;
                        try {
                            final Object[] args = {(int) c};
                            final Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-881337764);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(android.os.Process.myPid() >> 22,
                                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        KeyEvent.keyCodeFromString("") + 41)).getMethod("", int.class);
                                cache.put(-881337764, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException, so the cause is unwrapped and rethrown to
                            // surface the original error.
                            final Throwable inner = t.getCause();
                            if (inner != null) {
                                throw inner;
                            }
                            throw t;
                        }
                        buffer[i] = mapped;
                    }
                    char[] chars = new char[length];
                    // keys supplies offset, length, shift and rotation; the slice of buffer from
                    // offset to offset + length becomes the working text.
                    System.arraycopy(buffer, offset, chars, 0, length);
                    if (bytes != null) {
                        final char[] decoded = new char[length];
                        indexHolder.index = 0;
                        char previous = '\0';
                        while (indexHolder.index < length) {
                            final int index = indexHolder.index;
                            // A byte of 1 at the same position selects which of two cached two-int
                            // methods transforms the character; each call also receives the
                            // previously decoded character, so every output depends on the one
                            // before it.
                            final boolean marked = bytes[index] == 1;
                            final char current = chars[index];
                            final char mapped;
                            try {
                                final Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                final Map cache = ReflectionCache.methodCache;
                                Object method;
                                if (marked) {
                                    method = cache.get(1862837516);
                                    if (method == null) {
                                        final Class target = (Class) ReflectionCache.findClass(TextUtils.lastIndexOf("", '0') + 1,
                                                (char) View.combineMeasuredStates(0, 0),
                                                (ViewConfiguration.getLongPressTimeout() >> 16) + 41);
                                        final Class[] parameterTypes = new Class[2];
                                        parameterTypes[1] = parameterTypes[0] = int.class;
                                        method = target.getMethod("", parameterTypes);
                                        cache.put(1862837516, method);
                                    }
                                } else {
                                    method = cache.get(230381263);
                                    if (method == null) {
                                        final Class target = (Class) ReflectionCache.findClass(Color.blue(0),
                                                (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                                                41 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        final Class[] parameterTypes = new Class[2];
                                        parameterTypes[1] = parameterTypes[0] = int.class;
                                        method = target.getMethod("", parameterTypes);
                                        cache.put(230381263, method);
                                    }
                                }
                                mapped = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                final Throwable inner = t.getCause();
                                if (inner != null) {
                                    throw inner;
                                }
                                throw t;
                            }
                            decoded[index] = mapped;
                            previous = decoded[indexHolder.index];
                            // Nothing else in this loop changes indexHolder.index, so the loop's
                            // progress depends on this reflective call receiving the holder.
                            try {
                                final Object[] args = new Object[2];
                                args[1] = indexHolder;
                                args[0] = indexHolder;
                                final Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-249786610);
                                if (method == null) {
                                    final float scale = TypedValue.complexToFloat(0);
                                    // The class lookup arguments here are derived from Android API
                                    // results on constant inputs, reduced to signum-style values
                                    // of -1, 0 or 1 before use.
                                    final int first = scale > 0.0F ? 1 : scale == 0.0F ? 0 : -1;
                                    final char second = (char) TextUtils.getOffsetAfter("", 0);
                                    final float distance = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.findClass(first, second,
                                            41 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-249786610, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                final Throwable inner = t.getCause();
                                if (inner != null) {
                                    throw inner;
                                }
                                throw t;
                            }
                        }
                        chars = decoded;
                    }
                    if (rotation > 0) {
                        final char[] rotated = new char[length];
                        ArrayHelpers.ArrayCopier.process(chars, 0, rotated, 0, length, length, rotation, rotated, 0, chars, rotation, rotated, rotation, chars, 0);
                    }
                    // The text is reversed, for example length 3 turns "abc" into "cba", before
                    // the optional shift subtracts keys[2] from every character.
                    final char[] reversed = new char[length];
                    for (indexHolder.index = 0; indexHolder.index < length; indexHolder.index++) {
                        reversed[indexHolder.index] = chars[length - indexHolder.index - 1];
                    }
                    if (shift > 0) {
                        for (indexHolder.index = 0; indexHolder.index < length; indexHolder.index++) {
                            reversed[indexHolder.index] -= keys[2];
                        }
                    }
                    // The reported message is the rebuilt prefix followed by the template text,
                    // sent with the bridge's log tag and the original cause.
                    StringCipher.reportError(buildLogTag, sb.append(new String(reversed).intern()).append(template.getTemplate()).toString(), cause);
                    return;
                }
                throw null;
            }
        } catch (Throwable undeclared) {
            // Any Throwable, including checked ones from reflection, leaves onLayoutChange
            // unchanged through rethrow, since the listener signature declares no exceptions.
            throw rethrow(undeclared);
        }
    }

    public LayoutChangeDispatcher(AdQualityBridge bridge, WebMediaBridge owner, MacroTemplate template, MacroRequest request, List handlers, boolean runInline) {
        this.handlers = handlers;
        this.runInline = runInline;
        this.template = template;
        this.request = request;
        this.bridge = bridge;
    }

    /**
     * Casting to the inferred unchecked type T lets a checked Throwable be thrown without a throws
     * clause; the RuntimeException return type only lets callers write throw rethrow(t), and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
