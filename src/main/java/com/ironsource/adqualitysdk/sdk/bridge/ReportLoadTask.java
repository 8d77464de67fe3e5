/*
 * Background task that initializes a ConfigStore for one app key and turns any failure into stored
 * and reported error state. run logs the app key, then calls ConfigStore.init with the captured
 * context, store, callback, key, app key and entries. If init throws, the app key's session entry
 * is set to NONE through the store's task manager, the error text is saved under the key, and the
 * failure is reported. decodeString builds the log and report texts from a character table through
 * reflective helpers cached in ReflectionCache, then reverses the result and can shift it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReportLoadTask extends AbstractTask {
    /**
     * Static counters that decodeString updates; every update takes a sum modulo 128, so both stay
     * between 0 and 127.
     */
    public static int emptyStringField;
    public static int emptyStringMethod = 1;

    public final String appKey;
    public final AbstractTask callback;
    public final String key;
    public final List entries;
    public final Context context;
    public final ConfigStore manager;

    /**
     * The LoadCallback is stored in the AbstractTask-typed callback field and passed to
     * ConfigStore.init unchanged; no argument is checked here.
     */
    public ReportLoadTask(Context context, ConfigStore manager, ConfigStore.LoadCallback callback, String appKey, String key, List entries) {
        this.manager = manager;
        this.appKey = appKey;
        this.context = context;
        this.key = key;
        this.entries = entries;
        this.callback = callback;

    }

    @Override
    public final void run() {
        // Each decodeString call writes its text into a one-element array, which is read back and
        // interned; the tag, and the prefix followed by the app key, then go to Logger.dispatch.
        Object[] tagOut = new Object[1];
        decodeString("", new int[]{}, tagOut);
        String tag = ((String) tagOut[0]).intern();
        StringBuilder builder = new StringBuilder();
        Object[] prefixOut = new Object[1];
        decodeString("", new int[]{}, prefixOut);
        StringBuilder message = builder.append(((String) prefixOut[0]).intern());
        Logger.dispatch(new Object[]{tag, message.append(appKey).toString()}, -211567472, 211567474, (int) System.currentTimeMillis());
        try {
            // Any Throwable from init, Errors included, is caught below, so a failed
            // initialization is handled here and is not passed up out of run.
            ConfigStore.init(context, manager, callback, key, appKey, entries);
        } catch (Throwable th) {
            // The store may have no task manager; only when it has one is a StateUpdate posted to
            // TaskScheduler, marking this app key's entry as NONE.
            if (ConfigStore.getTaskManager(manager) != null) {
                TaskManager taskManager = ConfigStore.getTaskManager(manager);
                TaskScheduler.post(new TaskManager.StateUpdate(taskManager, appKey, SessionEntry.EntryState.NONE));
            }
            // Errors are kept per key in the store's HashMap, so a second failure for the same key
            // replaces the earlier description.
            HashMap errors = ConfigStore.getErrors(manager);
            errors.put(key, ErrorReporter.describe(th).toString());
            Object[] reportTagOut = new Object[1];
            decodeString("", new int[]{}, reportTagOut);
            String reportTag = ((String) reportTagOut[0]).intern();
            Object[] reportPrefixOut = new Object[1];
            decodeString("", new int[]{}, reportPrefixOut);
            ErrorReporter.report(reportTag, TextHelpers.StringFormatter.concat((String) reportPrefixOut[0], new StringBuilder(), appKey), th, true, true, true);
        }
    }

    /**
     * Decodes an obfuscated string and stores the result in {@code out[0]}.
     * {@code params} holds offset, length, shift and rotation.
     */
    public static void decodeString(String encoded, int[] params, Object[] out) {
        try {
            byte[] flags = encoded.getBytes("");
            emptyStringField = (emptyStringMethod + 47) % 128;
            CharCursor cursor = new CharCursor();
            // params must hold at least four entries: an offset into the 64-character alphabet,
            // the output length, a character shift and a rotation amount.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = emptyCharTable;
            // Each of the first 64 table characters goes through a cached reflective method to
            // build the alphabet.
            char[] alphabet = new char[64];
            for (int idx = 0; idx < 64; idx++) {
                char encodedChar = table[idx];
                char value;
                try {
                    Object[] args = {(int) encodedChar};
                    Map cache = ReflectionCache.cache;
                    // The Method is resolved once per cache id and kept in ReflectionCache.cache,
                    // so later calls skip the class load and getMethod; the class is chosen by
                    // three arguments computed from platform queries.
                    Object method = cache.get(-881337764);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
                                (char) (-1 - android.os.Process.getGidForName("")), -16777175 - Color.rgb(0, 0, 0)))
                                .getMethod("", int.class);
                        cache.put(-881337764, method);
                    }
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing the cause brings back the original exception.
                    throw t.getCause() != null ? t.getCause() : t;
                }
                alphabet[idx] = value;
            }
            char[] chars = new char[length];
            // Copies a slice of the alphabet, so offset plus length must not exceed 64; for
            // example, offset 10 and length 5 take alphabet[10] to alphabet[14].
            System.arraycopy(alphabet, offset, chars, 0, length);

            // When flag bytes are present, each character is remapped together with the character
            // produced before it; flags is indexed by position, so it needs at least length
            // entries.
            if (flags != null) {
                char[] mixed = new char[length];
                cursor.index = 0;
                char previous = '\0';
                while (cursor.index < length) {
                    int pos = cursor.index;
                    char current = chars[pos];
                    char value;
                    // A flag byte of 1 selects the second cached method and any other byte the
                    // first; both take the current character and the previous output.
                    if (flags[pos] != 1) {
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Map cache = ReflectionCache.cache;
                            Object method = cache.get(230381263);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0'),
                                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41);
                                method = owner.getMethod("", int.class, int.class);
                                cache.put(230381263, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            throw t.getCause() != null ? t.getCause() : t;
                        }
                    } else {
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Map cache = ReflectionCache.cache;
                            Object method = cache.get(1862837516);
                            if (method == null) {
                                int first = -16777216 - Color.rgb(0, 0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class owner = (Class) ReflectionCache.loadClass(first,
                                        (char) ((globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                        View.combineMeasuredStates(0, 0) + 41);
                                method = owner.getMethod("", int.class, int.class);
                                cache.put(1862837516, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            throw t.getCause() != null ? t.getCause() : t;
                        }
                    }
                    mixed[pos] = value;
                    // The output just written becomes previous for the next position, which chains
                    // the characters; the first position uses '\0'.
                    previous = mixed[cursor.index];
                    // advances the cursor
                    try {
                        // The cursor is passed as both arguments, and only this call moves
                        // cursor.index forward, so the while loop ends only because of it.
                        Object[] args = {cursor, cursor};
                        Map cache = ReflectionCache.cache;
                        Object method = cache.get(-249786610);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 1,
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 41))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-249786610, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        throw t.getCause() != null ? t.getCause() : t;
                    }
                    emptyStringField = (emptyStringMethod + 107) % 128;
                }
                emptyStringMethod = (emptyStringField + 121) % 128;
                chars = mixed;
            }
            if (rotation > 0) {
                emptyStringField = (emptyStringMethod + 1) % 128;
                char[] rotated = new char[length];
                ArrayHelpers.ArrayCopier.rotate(chars, 0, rotated, 0, length, length, rotation, rotated, 0, chars, rotation, rotated, rotation, chars, 0);
            }
            emptyStringMethod = (emptyStringField + 47) % 128;
            char[] result = new char[length];
            // Reverses the characters: with length 3, 'a','b','c' becomes 'c','b','a'.
            for (cursor.index = 0; cursor.index < length; cursor.index++) {
                result[cursor.index] = chars[length - cursor.index - 1];
            }
            // A positive shift lowers every character by params[2], so 'd' with shift 3 becomes
            // 'a'; a shift of zero or less changes nothing.
            if (shift > 0) {
                for (cursor.index = 0; cursor.index < length; cursor.index++) {
                    result[cursor.index] -= params[2];
                }
            }
            out[0] = new String(result);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones too, be rethrown unchanged without
     * a throws clause; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final char[] emptyCharTable = {};
}
