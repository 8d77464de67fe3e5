/*
 * One-shot layout listener that tries to detach itself from a container once ConfigManager stops
 * reporting that it is running. If detaching fails, the error is reported with a tag and message
 * that decrypt produces. decrypt first transforms the whole character array with StringDecoder5.
 * It then rewrites each character from index 4 onward through reflectively loaded static methods,
 * which are cached in ReflectionCache.methodCache. The result is returned through slot 0 of the
 * caller's array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Holds the owner and the container it is registered on, so the removal call can name both.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ConfigProvider owner;
    public final ViewGroup container;

    public LayoutChangeListener(ConfigProvider owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void onLayoutChange(View v,
                               int left,
                               int top,
                               int right,
                               int bottom,
                               int oldLeft,
                               int oldTop,
                               int oldRight,
                               int oldBottom) {
        // While the manager is running the listener stays attached and does nothing, so it is
        // called again on the next layout pass.
        if (ConfigManager.getInstance().isRunning()) {
            return;
        }

        try {
            // Any throwable from the removal is caught and reported here rather than propagating
            // out of the layout callback.
            ConfigProvider.removeLayoutListener(owner, container, this);
        } catch (Throwable t) {
            // The tag and the message are each built by decrypt, which writes its string into
            // index 0 of a one-element array.
            Object[] first = new Object[1];
            decrypt("", ExpandableListView.getPackedPositionType(0L), first);
            String tag = ((String) first[0]).intern();
            Object[] second = new Object[1];
            decrypt("", ViewConfiguration.getKeyRepeatTimeout() >> 16, second);
            ErrorReporter.report(tag, ((String) second[0]).intern(), t, false);
        }
    }

    /**
     * Writes its decoded string into args[0] and returns nothing; any failure, checked or not,
     * escapes unwrapped through sneakyThrow.
     */
    public static void decrypt(String string, int length, Object []args) {
        try {
            char[] cArr = string.toCharArray();
            StringDecoder5 decoder = new StringDecoder5();
            // The whole array is transformed first; the per-character pass below works on the
            // transformed characters.
            cArr = StringDecoder5.transform(5528540749008974158L, cArr, length);
            // Indexes 0 to 3 are not rewritten; they act as a repeating four-character key, and
            // output starts at index 4.
            decoder.position = 4;
            while (decoder.position < cArr.length) {
                int position = decoder.position;
                int index = decoder.offset = position - 4;
                // Each character is XORed with key slot position % 4. For example, position 9
                // gives index 5 and mixes cArr[9] with cArr[1].
                long mixed = cArr[position] ^ cArr[position % 4];
                long offset = index;
                Map map;
                char value;
                try {
                    Object[] objArr = {mixed, offset, 4695290866200795621L};
                    map = ReflectionCache.methodCache;
                    // The method is resolved once and stored under a fixed int key, so later
                    // characters skip class loading and lookup.
                    Object method = map.get(-95847284);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0),
                                (char) Color.blue(0), 41 - KeyEvent.keyCodeFromString(""));
                        method = cls.getMethod("", long.class, long.class, long.class);
                        map.put(-95847284, method);
                    }
                    value = (Character) ((Method) method).invoke(null, objArr);
                } catch (Throwable e) {
                    // Reflective calls wrap the target's exception, so the cause is rethrown when
                    // present to surface the real error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cArr[position] = value;
                try {
                    // The loop has no increment of its own. It ends only because this call, given
                    // decoder as both arguments, moves decoder.position forward.
                    Object[] objArr = {decoder, decoder};
                    Object method = map.get(-490860009);
                    if (method == null) {
                        int red = Color.red(0);
                        char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class) ReflectionCache.loadClass(red, key,
                                42 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                .getMethod("", Object.class, Object.class);
                        map.put(-490860009, method);
                    }
                    ((Method) method).invoke(null, objArr);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The four key characters are dropped, so the string holds only the rewritten part.
            args[0] = new String(cArr, 4, cArr.length - 4);
        } catch (Throwable t) {
            // Rethrows unchanged so callers see the original exception type without a throws
            // clause.
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
