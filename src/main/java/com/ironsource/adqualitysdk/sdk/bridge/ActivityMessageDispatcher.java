/*
 * Forwards activity start and stop callbacks to an AdQualityBridge as formatted messages. Each
 * callback decodes a message name, and sendMessage passes the activity and the stored activity
 * list to AdQualityBridge.isActivityExcluded. When that check returns true, a decoded template is
 * formatted with the name and handed to AdQualityBridge.dispatchLoad twice for the single
 * activity. The first call is made immediately with the first flag true, and the second comes from
 * a Task2 posted to EventBus with that flag false. Strings come from a decodeString that runs
 * StringDecoder5 output through a reflectively resolved helper cached in
 * ClassResolver.methodCache.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ActivityMessageDispatcher implements ActivityLifecycleListener2 {
    /**
     * Static counters updated modulo 128; their parity chooses branches in the callbacks.
     */
    public static int callIndex;
    public static int seed = 1;
    /**
     * Bridge that receives every dispatched message.
     */
    public final AdQualityBridge messenger;
    /**
     * List handed to isActivityExcluded on each callback. It is held by reference, so later
     * changes made by the caller are seen here.
     */
    public final List activities;

    public ActivityMessageDispatcher(AdQualityBridge adQualityBridge, ArrayList list) {
        this.messenger = adQualityBridge;
        this.activities = list;
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
    public static void decodeString(String str, int length, Object[] out) {
        try {
            char[] chars = str.toCharArray();
            StringDecoder5 dimensions = new StringDecoder5();
            // StringDecoder5.decodeChars produces the working array. Its first four chars are
            // never output, and the rest are transformed in place below.
            char[] decodeChars = StringDecoder5.decodeChars(947540337276422095L, chars, length);
            // The cursor starts at 4 because positions 0..3 act as the mask.
            dimensions.index = 4;
            Throwable error;
            while (true) {
                int index = dimensions.index;
                if ((index < decodeChars.length ? 1 : 0) != 1) {
                    // The output skips the four mask chars, so a working array shorter than four
                    // would make this String constructor throw.
                    out[0] = new String(decodeChars, 4, decodeChars.length - 4);
                    return;
                }
                // offset is index - 4, the position in the output string; for index 4 it is 0, and
                // for index 5 it is 1.
                int offset = dimensions.offset = index - 4;
                char current = decodeChars[index];
                // The mask char cycles through positions 0..3: index 4 uses decodeChars[0], index
                // 5 uses decodeChars[1], and index 8 wraps back to decodeChars[0]. Only the
                // current index is rewritten, so while the advance helper moves the index forward,
                // the mask positions keep their values.
                char mask = decodeChars[index % 4];
                Map cache;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = 51230941511446372L;
                    args[1] = (long) offset;
                    // Three long arguments go to the helper: the masked char, the output offset
                    // and a fixed constant. Its Character result replaces the char in place.
                    args[0] = (long) (current ^ mask);
                    cache = ClassResolver.methodCache;
                    Object method = cache.get(-95847284);
                    if (method == null) {
                        Class decoderClass = (Class) ClassResolver.resolveClass(View.resolveSizeAndState(0, 0, 0),
                                (char) TextUtils.getTrimmedLength(""),
                                41 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        Class[] parameterTypes = new Class[3];
                        // long.class is the primitive type, matching a method declared with three
                        // long parameters.
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        method = decoderClass.getMethod("", parameterTypes);
                        cache.put(-95847284, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                decodeChars[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = dimensions;
                    args[0] = dimensions;
                    // The advance helper is cached under its own key, separate from the char
                    // transform's key.
                    Object method = cache.get(-490860009);
                    if (method == null) {
                        method = ((Class) ClassResolver.resolveClass(ViewConfiguration.getEdgeSlop() >> 16, (char) Color.green(0),
                                TextUtils.getOffsetBefore("", 0) + 41)).getMethod("", Object.class, Object.class);
                        cache.put(-490860009, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // The cause of an InvocationTargetException is rethrown when present; otherwise the
            // reflection error itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void sendMessage(String str, Activity activity, List<String> list) {
        int i = seed + 119;
        callIndex = i % 128;
        if ((i % 2 != 0 ? 91 : 40) == 40) {
            // Only a true result from isActivityExcluded leads to dispatch; with false, nothing is
            // sent.
            if (AdQualityBridge.isActivityExcluded(activity, list)) {
                StringBuilder sb = new StringBuilder();
                int key = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1;
                Object[] objArr = new Object[1];
                decodeString("", key, objArr);
                // The decoded template is formatted with name through a fresh StringBuilder.
                // format is effectively final, so the posted task can capture it.
                String format = Strings.StringFormatter.format((String) objArr[0], sb, str);
                // This first dispatch runs inside the callback with the first flag true. The
                // posted task later repeats it with that flag false, and both calls use a
                // single-element list of the activity.
                AdQualityBridge.dispatchLoad(this.messenger, format, true, false, Collections.singletonList(activity));
                EventBus.post(new Task2() {
                    @Override
                    public final void execute() {
                        AdQualityBridge adQualityBridge = ActivityMessageDispatcher.this.messenger;
                        // A new singleton list is built when the task runs, holding the same
                        // activity captured from the call.
                        List singletonList = Collections.singletonList(activity);
                        AdQualityBridge.dispatchLoad(adQualityBridge, format, false, false, singletonList);
                    }
                });
            }
            int i2 = seed + 109;
            callIndex = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int trap = 87 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return;
        }
        AdQualityBridge.isActivityExcluded(activity, list);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        int i = seed + 99;
        callIndex = i % 128;
        int i2 = i % 2;
        // The decode key is a fixed number adjusted by a TextUtils result; the interned name is
        // sent along with the stored list.
        int key = 1 - TextUtils.indexOf("", "");
        Object[] objArr = new Object[1];
        decodeString("", key, objArr);
        sendMessage(((String) objArr[0]).intern(), activity, this.activities);
        int i3 = callIndex + 5;
        seed = i3 % 128;
        if ((i3 % 2 == 0 ? 16 : 81) != 81) {
            try {
                int trap = 41 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int i = seed + 53;
        callIndex = i % 128;
        // The parity of seed + 53 selects how the decode key is derived. One branch compares
        // scroll friction with 1.0 and the other with 0.0, giving -1, 0 or 1 either way.
        int i2 = i % 2 != 0 ? 0 : 1;
        List list = this.activities;
        Object decoded;
        if (i2 != 1) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int key = scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1;
            Object[] objArr = new Object[1];
            decodeString("", key, objArr);
            decoded = objArr[0];
        } else {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int key = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
            Object[] objArr2 = new Object[1];
            decodeString("", key, objArr2);
            decoded = objArr2[0];
        }
        // The name decoded on either branch is sent together with the stored activity list.
        sendMessage(((String) decoded).intern(), activity, list);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the throwable unchanged. Callers write throw sneakyThrow(t) so
        // the compiler sees that path end.
        throw (T) thrown;
    }
}
