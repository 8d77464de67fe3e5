/*
 * Registers a page key as a new session entry and then posts a task that loads the page and
 * records any failure. run decodes the key, lowercases it and stores a SessionEntry under the
 * lowercase form in the store's task registry before anything is posted. The posted task logs the
 * key and calls ConfigStore.loadPage with both key forms, a fresh DefaultAdUnit and the next task.
 * On any Throwable it resets the entry state, stores an error description and reports the error.
 * Its static decode helper builds strings from a 16-character table through reflected methods
 * cached in ReflectionCache.methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class PageLoadTask extends AbstractTask {
    public final ConfigStore store;
    public final Context context;
    /**
     * The next task is not run here; it is handed on to ConfigStore.loadPage inside the posted
     * task.
     */
    public final AbstractTask next;

    public PageLoadTask(ConfigStore configStore, Context context, AbstractTask abstractTask) {
        this.store = configStore;
        this.context = context;
        this.next = abstractTask;
    }

    @Override
    public final void run() {
        Map entries = ConstantPool.entries;
        // A new DefaultAdUnit is created on each run and captured by the posted task, so each load
        // gets its own ad unit.
        DefaultAdUnit adUnit = new DefaultAdUnit();
        // ConstantPool.index plus a step, reduced modulo 128, becomes ConstantPool.marker; for
        // example an index of 100 gives 153 and a marker of 25.
        int step = ConstantPool.index + 53;
        ConstantPool.marker = step % 128;
        if ((step % 2 == 0 ? 52 : 61) != 61) {
            try {
                int trap = 80 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = ConstantPool.index + 91;
        ConstantPool.marker = nextStep % 128;
        Object decoded;
        // Both branches fill decoded through ConstantPool.decodeInts with an empty int array; they
        // differ only in how the offset is computed from ViewConfiguration values.
        if ((nextStep % 2 == 0 ? 99 : 14) != 99) {
            int[] data = {};
            int offset = 15 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] out = new Object[1];
            ConstantPool.decodeInts(offset, data, out);
            decoded = out[0];
        } else {
            int[] data = {};
            int offset = 9 % (ViewConfiguration.getTouchSlop() % 0);
            Object[] out = new Object[1];
            ConstantPool.decodeInts(offset, data, out);
            decoded = out[0];
        }
        // The interned key keeps its original case for loadPage and the error map, while lowerKey,
        // made with the default locale, is the form used by the task registry and the log and
        // report messages.
        String key = ((String) decoded).intern();
        String lowerKey = key.toLowerCase();
        // The entry is registered before the load is posted, so it is already in the registry when
        // the posted task runs; keys that lowercase to the same text share one registry key.
        ConfigStore.getTasks(this.store).tasks.put(lowerKey, new SessionEntry(lowerKey));
        // The load runs inside this posted task, which captures key, lowerKey and adUnit from run.
        EventBus.post(new AbstractTask() {
            public static int counter;
            public static int parity = 1;
            public static final char[] table = {};

            // Logs the lowercase key under a decoded tag, then attempts the load; a Throwable from
            // loadPage is absorbed here rather than rethrown.
            @Override
            public final void run() {
                PageLoadTask outer = PageLoadTask.this;
                // Each offset is added to every byte before indexing the 16-character table, so it
                // must keep those indexes within 0 to 15.
                int offset = 127 - (android.os.Process.myPid() >> 22);
                Object[] tagOut = new Object[1];
                decode(offset, "",
                        tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                String entryKey = lowerKey;
                Object[] messageOut = new Object[1];
                // The nested conditional maps the packed position's sign to -1, 0 or 1, so this
                // offset is 127, 126 or 125 for a negative, zero or positive value.
                decode(126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        "",
                        messageOut);
                // The log message is the decoded text followed by the lowercase key, and the
                // current time cast to int is the last dispatch argument.
                Logger.dispatch(new Object[]{tag, builder.append((String) messageOut[0]).append(entryKey).toString()},
                        -211567472, 211567474, (int) System.currentTimeMillis());
                try {
                    // loadPage gets the original key, its lowercase form, the ad unit from run and
                    // the next task; a normal return skips the error handling below.
                    ConfigStore.loadPage(outer.store, outer.context, key, lowerKey, (AdUnit) adUnit, outer.next);
                    return;
                } catch (Throwable e) {
                    // On failure, the registry entry for the lowercase key is set back to
                    // State.DEFAULT through a StateTask published on the event bus rather than
                    // changed directly.
                    TaskRegistry registry = ConfigStore.getTasks(outer.store);
                    SessionEntry.State state = SessionEntry.State.DEFAULT;
                    EventBus.publish(new TaskRegistry.StateTask(registry, entryKey, state));
                    // The error map is keyed by the original-case key, so two keys differing only
                    // in case get separate error entries even though they share one registry
                    // entry.
                    HashMap errors = ConfigStore.getErrors(outer.store);
                    String description = ErrorReporter.describe(e).toString();
                    errors.put(key, description);
                    int errorTagOffset = 127 - KeyEvent.keyCodeFromString("");
                    Object[] errorTagOut = new Object[1];
                    decode(errorTagOffset, "",
                            errorTagOut);
                    String errorTag = ((String) errorTagOut[0]).intern();
                    StringBuilder errorBuilder = new StringBuilder();
                    int errorMessageOffset = 127 - KeyEvent.getDeadChar(0, 0);
                    Object[] errorMessageOut = new Object[1];
                    decode(errorMessageOffset, "",
                            errorMessageOut);
                    // The report carries the decoded tag, the decoded message followed by the
                    // lowercase key, the Throwable itself and three true flags.
                    ErrorReporter.report(errorTag, errorBuilder.append((String) errorMessageOut[0]).append(entryKey).toString(),
                            e, true, true, true);
                    return;
                }
            }

            // Decodes an obfuscated string from the character table and stores it in out[0].
            public static void decode(int offset, String s, Object[] out) {
                // counter and parity are static and shared by every call; each call advances them,
                // and the final step writes parity plus 95, modulo 128, back to counter.
                try {
                    int start = counter;
                    int firstStep = start + 17;
                    parity = firstStep % 128;
                    int firstParity = firstStep % 2;
                    int secondStep = start + 51;
                    parity = secondStep % 128;
                    int even = secondStep % 2 == 0 ? 1 : 0;
                    byte[] bytes = s.getBytes("");
                    if (even == 1) {
                        try {
                            int trap = 85 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    byte[] bs = (byte[]) bytes;
                    CharCursor cursor = new CharCursor();
                    char[] source = table;
                    // chars holds 16 entries produced from table through a reflected
                    // int-to-Character method, and its size caps every lookup index at 15.
                    char[] chars = new char[16];
                    int index = 0;
                    Throwable failure;
                    while (true) {
                        if ((index < 16 ? 1 : 0) == 1) {
                            int loopStep = counter + 113;
                            parity = loopStep % 128;
                            if (loopStep % 2 == 0) {
                                char c = source[index];
                                char charValue;
                                try {
                                    Object[] args = {(int) c};
                                    Map map = ReflectionCache.methods;
                                    // Reflected methods are cached in ReflectionCache.methods
                                    // under fixed integer keys, so the class lookup runs only when
                                    // the key is absent and later calls reuse the stored Method.
                                    Object o = map.get(-881218600);
                                    if (o == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        o = ((Class) ReflectionCache.resolveClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                (char) (android.os.Process.myPid() >> 22),
                                                41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                                .getMethod("", int.class);
                                        map.put(-881218600, o);
                                    }
                                    charValue = (Character) ((Method) o).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                                chars[index] = charValue;
                                index >>>= 1;
                                continue;
                            }
                            // On this path each table character goes through the same cached
                            // method, and index rises by one until all 16 slots are filled.
                            char c = source[index];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Map map = ReflectionCache.methods;
                                Object o = map.get(-881218600);
                                if (o == null) {
                                    o = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L),
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 41)).getMethod("", int.class);
                                    map.put(-881218600, o);
                                }
                                charValue = (Character) ((Method) o).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            chars[index] = charValue;
                            index++;
                            continue;
                        }
                        int intValue;
                        try {
                            // A second cached method turns a fixed int into intValue, which is
                            // subtracted from every looked-up character below.
                            Object[] args = {881238003};
                            Map map = ReflectionCache.methods;
                            Object o = map.get(-881129227);
                            if (o == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                o = ((Class) ReflectionCache.resolveClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                                        (char) (android.os.Process.myPid() >> 22),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 41)).getMethod("", int.class);
                                map.put(-881129227, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        int finalStep = parity + 95;
                        counter = finalStep % 128;
                        int finalParity = finalStep % 2;
                        // The output has one character per byte of s, and cursor.length records
                        // that count before cursor.position starts at 0.
                        char[] result = new char[cursor.length = bs.length];
                        cursor.position = 0;
                        while (true) {
                            int position = cursor.position;
                            int last = cursor.length;
                            // The loop ends only when position reaches length; the only thing that
                            // advances position is the reflected call further down, which gets the
                            // cursor in both argument slots.
                            if (position >= last) {
                                out[0] = new String(result);
                                return;
                            }
                            last--;
                            // Characters are read from the byte array in reverse order.
                            result[position] = (char) (chars[bs[last - position] + offset] - intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map map = ReflectionCache.methods;
                                Object o = map.get(-914506731);
                                if (o == null) {
                                    o = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                            (char) KeyEvent.getDeadChar(0, 0), 40 - ImageFormat.getBitsPerPixel(0)))
                                            .getMethod("", Object.class, Object.class);
                                    map.put(-914506731, o);
                                }
                                ((Method) o).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                        break;
                    }
                    // Reflective failures arrive wrapped, so the underlying cause is thrown when
                    // there is one, and the wrapper is thrown only otherwise.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    // sneakyThrow rethrows the Throwable unchanged, letting checked exceptions
                    // leave a method that declares none.
                    throw sneakyThrow(thrown);
                }
            }
        });
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as is; the
     * RuntimeException return type only lets callers write throw sneakyThrow(e), and the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
