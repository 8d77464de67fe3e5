/*
 * Tracks one configured view class inside the view hierarchies it is told about and emits an add
 * event the first time each instance is found and a follow-up event when its root is detached.
 * TrackerSettings turns a JSON object into the settings: a class name to load, an optional
 * class-name prefix for a container, an event name and several flags. initFromJson loads the class
 * and then hands the tracker to ViewVisibilityTracker. From then on, onViewAttached searches the
 * new root depth-first for the class; if nothing is found and a prefix is set, it hooks
 * onLayoutChange onto the first prefixed descendant, which retries on each layout. attachedViews
 * is the shared record that keeps each target to a single add event until its detach; the attach,
 * lookup and unregister entry points all funnel through the static dispatch method.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Both interfaces are used: the layout-change listener is only a temporary hook placed on a
 * container by the attach path, while the ViewEventListener callbacks deliver the attach and
 * detach notifications that drive tracking.
 */
public final class WebViewTracker2 extends ViewTracker implements View.OnLayoutChangeListener, ViewEventListener {
    /**
     * Source table that decodeString reads at offset + index; it is assigned only by initStatics,
     * so every decodeString call reads the table set there.
     */
    public static char[] encodedChars;
    /**
     * Shared value passed as the third argument to the per-character helper in decodeString, so
     * every decoded character depends on it as well as on the caller's key.
     */
    public static long decodeSeed;
    /**
     * Loaded in initFromJson with Class.forName; if that lookup throws, the method returns early
     * and the field keeps whatever value it had before, which is null on a new tracker.
     */
    public Class targetClass;
    /**
     * Only key presence matters here; the value is always Boolean.TRUE. Weak keys let a tracked
     * view drop out of the map once nothing else references it, so the map does not keep detached
     * views alive.
     */
    public final WeakHashMap<View, Boolean> attachedViews = new WeakHashMap<>();
    /**
     * Field initializers run after super(null) returns but before the constructor body, so this
     * default instance exists briefly and is then replaced by the one initFromJson builds from
     * JSON.
     */
    public TrackerSettings settings = new TrackerSettings();

    static {
        initStatics();
    }

    // Mixed-boolean selector: 1 returns the tracker, 2 unregisters it, anything else attaches to the given view.
    public static Object dispatch(Object[] args, int key1, int key2, int key3) {
        // The three helper terms below are the operands of a bitwise identity; only their
        // combination in the next statement decides the branch.
        int notKey1 = ~key1;
        int notKey3 = ~key3;
        int mask = ~(~key2 | key3);
        // Per bit, with key3 = 0 the sum is 575k1 - 575k2 + 1150k2 - 574k2 - 574k1 = k1 + k2, and
        // with key3 = 1 it is -575k1 + 575k2 + 1150k1 - 574k2 - 574k1 = k1 + k2, so the selector
        // equals key1 + key2 (wrapping) whatever key3 is. getViewPair passes -1235845305 and
        // 1235845306 (sum 1), unregister 495590686 and -495590684 (sum 2), onViewAttached
        // -1868866283 and 1868866283 (sum 0).
        int selector = (~(key1 | notKey3) | ~(key3 | notKey1)) * 575
                + ((~(key2 | notKey3) | mask) * -575 + ((~(notKey1 | notKey3) | mask) * 1150 + (key2 * -574 + key1 * -574)));
        WebViewTracker2 tracker;
        if (selector != 1) {
            // The attach and unregister branches leave this null, so their callers get null back
            // and discard it.
            tracker = null;
            if (selector != 2) {
                WebViewTracker2 owner = (WebViewTracker2) args[0];
                View view = (View) args[1];
                // Depth-first search below the attached root for the first descendant whose class
                // is targetClass or a subclass of it; the root itself is not tested.
                View targetView = findChildOfType(view, owner.targetClass);
                if (targetView != null) {
                    // trackView checks attachedViews first, so attaching the same root again
                    // produces no second add event for the same target.
                    owner.trackView(targetView);
                } else {
                    // TextUtils.isEmpty is true for both null and an empty string, so a settings
                    // object without a prefix takes no further action here.
                    if (!TextUtils.isEmpty(TrackerSettings.getClassNamePrefix(owner.settings))) {
                        // Wait until the prefixed container lays out the target view
                        View container = findChildByClassPrefix(view, TrackerSettings.getClassNamePrefix(owner.settings));
                        // When no descendant's class name starts with the prefix, nothing is
                        // hooked and this attach ends without tracking anything.
                        if (container != null) {
                            container.addOnLayoutChangeListener(owner);
                        }
                    }
                }
            } else {
                WebViewTracker2 owner = (WebViewTracker2) args[0];
                // Teardown: it first clears the inherited adapter and then removes this tracker
                // from the visibility tracker's listeners, so no further attach or detach
                // callbacks reach it from there.
                owner.setAdapter(null);
                ViewVisibilityTracker.getInstance().removeListener(owner);
            }
        } else {
            // getViewPair casts this returned tracker to JsonFieldWriter.
            tracker = (WebViewTracker2) args[0];
        }
        return tracker;
    }

    @Override
    public final void onViewDetached(View rootView) {
        // The target is looked up again from the detached root, so an event is sent only if the
        // first match found now is one that trackView recorded earlier.
        View targetView = findChildOfType(rootView, this.targetClass);
        if (targetView != null && this.attachedViews.remove(targetView) != null) {
            // remove returns a non-null value only for a key that was present, so a second detach
            // of the same root sends nothing. The event is keyed from findViewInfo on the root and
            // carries the root view, whereas the add event is keyed by the target's hash.
            sendEvent(new JSONObject(), this.findViewInfo(rootView).getKey(), rootView);
        }
    }

    @Override
    public final void collectWebViews(ArrayList views, Object rootView) {
        View view = (View) rootView;
        // Gathers WebView instances under the root into the caller's list, filtered with the
        // configured eventName and the inherited rules; results are appended, so the caller owns
        // clearing the list between calls.
        WebViewUtils.traverseViews(view, WebView.class, this.settings.eventName, true, false, null, this.settings.rules, views);
    }

    public final void trackView(View target) {
        // Deduplication gate shared with onViewDetached: a view gets an add event only while it is
        // absent from the map.
        if (!this.attachedViews.containsKey(target)) {
            this.attachedViews.put(target, Boolean.TRUE);
            // The id is the target's hashCode in lowercase hex; for example, a hashCode of 255
            // gives "ff". Two views whose hashCode collides would share an id.
            String viewId = Integer.toHexString(target.hashCode());
            sendAdd(new JSONObject(), viewId, target);
        }
    }

    public final void initFromJson(JSONObject data) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // The new settings object is stored both in the inherited state field and in settings, so
        // both refer to the same instance.
        TrackerSettings settings = new TrackerSettings(data);
        this.state = settings;
        this.settings = settings;
        try {
            // getIdentifier ignores its three int arguments and returns the identifier field, so
            // the time-based third key has no effect. A name that cannot be loaded lands in the
            // catch branch.
            this.targetClass = Class.forName((String) TrackerSettings.getIdentifier(new Object[]{settings}, -2096386257, 2096386257,
                    (int) System.currentTimeMillis()));
        } catch (ClassNotFoundException e) {
            // Builds a log message from a decoded tag and a decoded prefix, followed by the
            // configured class name, a decoded separator and the exception's message, then passes
            // the tag and message to Logger.dispatch.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char tagKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39095);
            int tagLength = TextUtils.indexOf("", '0', 0, 0) + 20;
            int tagOffset = KeyEvent.normalizeMetaState(0);
            Object[] tagResult = new Object[1];
            decodeString(tagKey, tagLength, tagOffset, tagResult);
            // Interning returns the canonical String instance for this content; the same pattern
            // is applied to every decoded string below.
            String tag = ((String) tagResult[0]).intern();
            StringBuilder builder = new StringBuilder();
            char prefixKey = (char) (TextUtils.getCapsMode("", 0, 0) + 23757);
            int prefixLength = 30 - TextUtils.lastIndexOf("", '0', 0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            int prefixOffset = 20 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] prefixResult = new Object[1];
            decodeString(prefixKey, prefixLength, prefixOffset, prefixResult);
            StringBuilder messageBuilder = builder.append(((String) prefixResult[0]).intern())
                    .append((String) TrackerSettings.getIdentifier(new Object[]{settings}, -2096386257, 2096386257,
                    (int) System.currentTimeMillis()));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char separatorKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int separatorLength = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            int separatorOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 50;
            Object[] separatorResult = new Object[1];
            decodeString(separatorKey, separatorLength, separatorOffset, separatorResult);
            // The Logger keys sum to 3 and the third key is the current time truncated to int.
            Logger.dispatch(new Object[]{tag,
                    messageBuilder.append(((String) separatorResult[0]).intern()).append(e.getLocalizedMessage()).toString()}, -147288487,
                    147288490, (int) System.currentTimeMillis());
            // Returning here skips the ViewVisibilityTracker step below, so a tracker whose class
            // failed to load is never handed to it by this method.
            return;
        }
        // The tracker and this instance are passed together; the first two keys sum to 0 and the
        // third is the tracker's identity hash, fetched reflectively through
        // System.identityHashCode.
        ViewVisibilityTracker visibilityTracker = ViewVisibilityTracker.getInstance();
        ViewVisibilityTracker.dispatch(new Object[]{visibilityTracker, this}, 1477296087, -1477296087,
                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, visibilityTracker)).intValue());
    }

    public WebViewTracker2(JSONObject data) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Passes null to ViewTracker, then builds all real configuration from the JSON; the
        // checked reflection exceptions from initFromJson propagate out of the constructor.
        super(null);
        initFromJson(data);
    }

    // Decodes a string from encodedChars through reflectively resolved helpers.
    public static void decodeString(char key, int length, int offset, Object[] result) {
        // Two phases: the first loop turns each encoded char into a long through two cached
        // reflective helpers, and the second narrows those longs to chars. The index is advanced
        // by a reflective helper that receives the holder twice, not by an increment, so loop
        // termination depends on that helper. Any failure stops the loops and is rethrown after
        // unwrapping.
        try {
            IndexHolder holder = new IndexHolder();
            // One intermediate long per output character; length also bounds how far past offset
            // encodedChars is read.
            long[] values = new long[length];
            holder.index = 0;
            Throwable error;
            while (true) {
                int index = holder.index;
                if (index >= length) {
                    // Second phase: the index is reset and each stored long is narrowed into the
                    // output array.
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (true) {
                        int position = holder.index;
                        if (position >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        // A long-to-char cast keeps only the low 16 bits, so any higher bits
                        // produced by the helpers are dropped.
                        chars[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            // ReflectionCache.methods is a shared static map keyed by int
                            // constants; each Method is resolved once on first use and then reused
                            // by every later call, including calls from other decode methods that
                            // use the same key.
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-1520726776);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        KeyEvent.normalizeMetaState(0) + 41)).getMethod("", Object.class, Object.class);
                                cache.put(-1520726776, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // Reads consecutive entries starting at offset; offset + length must stay within
                // encodedChars or this access throws.
                char encoded = encodedChars[offset + index];
                Map cache;
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    cache = ReflectionCache.methods;
                    Object method = cache.get(-881456928);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int classIndex = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char classKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 40))
                                .getMethod("", int.class);
                        cache.put(-881456928, method);
                    }
                    // The first helper maps the raw char, boxed as an int, to a long that the
                    // second helper then combines with the position, seed and key.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                long position = holder.index;
                long seed = WebViewTracker2.decodeSeed;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    // Argument order matters for the resolved four-parameter method: the
                    // intermediate long, the current index widened to long, decodeSeed, then the
                    // key widened to int.
                    args[0] = mixed;
                    Object method = cache.get(1751674375);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                (char) Gravity.getAbsoluteGravity(0, 0), 41 - Drawable.resolveOpacity(0, 0));
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = int.class;
                        method = type.getMethod("", types);
                        cache.put(1751674375, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The per-position result is stored at index, which was read before the advance
                // helper runs, so each slot is written once.
                values[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Object method = cache.get(-1520726776);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16),
                                41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-1520726776, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException;
            // taking the cause rethrows the underlying throwable, and only errors without a cause
            // are rethrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows any throwable, checked ones included, without this method
            // having to declare them.
            throw sneakyThrow(undeclared);
        }
    }

    // Intentionally does nothing.
    public static void resetView(View v) {
    }

    /**
     * Preorder depth-first search: each child is tested before its own subtree, so in a root
     * holding A, which contains a match, followed by a matching B, the match inside A is returned.
     * A source that is not a ViewGroup, or a subtree with no match, yields null.
     */
    public static View findChildOfType(View source, Class type) {
        if (source instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) source;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (type.isAssignableFrom(child.getClass())) {
                    return child;
                }
                View foundView = findChildOfType(child, type);
                if (foundView != null) {
                    return foundView;
                }
            }
        }
        return null;
    }

    /**
     * Same traversal order as findChildOfType, but it matches on Class.getName, which is the
     * binary name (nested classes contain '$'), so the prefix must be written in that form. The
     * root itself is not tested.
     */
    public static View findChildByClassPrefix(View source, String prefix) {
        if (source instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) source;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child.getClass().getName().startsWith(prefix)) {
                    return child;
                }
                View foundView = findChildByClassPrefix(child, prefix);
                if (foundView != null) {
                    return foundView;
                }
            }
        }
        return null;
    }

    /**
     * Runs once from the static initializer, before any decodeString call can read the tables it
     * sets.
     */
    public static void initStatics() {
        encodedChars = new char[]{};
        decodeSeed = -7613713461597529315L;
    }

    @Override
    public final void onViewAttached(View view) {
        try {
            // Keys sum to 0, the attach branch; the instance and the attached root are passed as
            // args[0] and args[1].
            dispatch(new Object[]{this, view}, -1868866283, 1868866283,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
        } catch (Throwable undeclared) {
            // Reflection failures and anything thrown during the attach search reach the
            // listener's caller unchecked.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final View getView(Object viewHook) {
        // Casts the hook to View, so a non-View argument throws ClassCastException; the same
        // object is returned after the no-op resetView.
        View v = (View) viewHook;
        resetView(v);
        return v;
    }

    @Override
    public final JsonFieldWriter<WebView, View> getViewPair() {
        try {
            // Keys sum to 1, so dispatch returns this instance and the cast here is its only
            // conversion.
            return (JsonFieldWriter) dispatch(new Object[]{this}, -1235845305, 1235845306,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final ViewCallback createCallback() {
        // Creates a fresh WebViewAccessor on every call; nothing is cached.
        return new WebViewAccessor();
    }

    @Override
    public final void onLayoutChange(View layoutRoot, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        try {
            // layoutRoot is the prefixed container that the attach branch hooked. The listener
            // removes itself only after the target is found, so it keeps retrying on every layout
            // pass until the target appears.
            View targetView = findChildOfType(layoutRoot, this.targetClass);
            if (targetView != null) {
                trackView(targetView);
                layoutRoot.removeOnLayoutChangeListener(this);
            }
        } catch (Throwable e) {
            // Any failure during the retry is reported to ErrorReporter with a decoded tag and
            // message and the false flag, and is not rethrown, so the layout pass that triggered
            // it continues.
            char tagKey = (char) (39095 - TextUtils.lastIndexOf("", '0', 0, 0));
            int tagLength = 19 - TextUtils.getOffsetBefore("", 0);
            int tagOffset = ViewConfiguration.getLongPressTimeout() >> 16;
            Object[] tagResult = new Object[1];
            decodeString(tagKey, tagLength, tagOffset, tagResult);
            String tag = ((String) tagResult[0]).intern();
            char messageKey = (char) (50822 - (ViewConfiguration.getScrollBarSize() >> 8));
            int messageLength = (ViewConfiguration.getScrollBarSize() >> 8) + 23;
            int messageOffset = KeyEvent.normalizeMetaState(0) + 52;
            Object[] messageResult = new Object[1];
            decodeString(messageKey, messageLength, messageOffset, messageResult);
            ErrorReporter.report(tag, ((String) messageResult[0]).intern(), e, false);
        }
    }

    public final void unregister() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Keys sum to 2, the teardown branch in dispatch.
        dispatch(new Object[]{this}, 495590686, -495590684,
                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
    }

    /**
     * At call sites T is inferred as RuntimeException, so the compiler requires no throws clause.
     * The declared return type lets callers write throw sneakyThrow(e) to satisfy definite-return
     * rules even though the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Settings parsed from the tracker's JSON; every key name is produced at run time by
     * decodeField or decodeKey, and the parsed values go into the inherited BaseSettings setters.
     */
    public final class TrackerSettings extends BaseSettings {
        /**
         * Byte table read by decodeField, both to derive a count and as the source for characters
         * after the first.
         */
        public static final byte[] fieldTable = {};
        /**
         * Char table that decodeKey reads from its first 79 entries before selecting a slice.
         */
        public static final char[] keyTable = {};
        /**
         * Read by collectWebViews as the filter passed to WebViewUtils.traverseViews.
         */
        public String eventName;
        /**
         * Class name loaded by initFromJson through Class.forName.
         */
        public String identifier;
        /**
         * Prefix used by the attach path to find a container to watch; the default constructor
         * leaves it null, which TextUtils.isEmpty treats as unset.
         */
        public String classNamePrefix;

        /**
         * JSONObject.optString yields an empty string and optBoolean yields false for absent keys,
         * so missing configuration never throws here.
         */
        public TrackerSettings(JSONObject data) {
            super();
            short eventShift = (short) (TextUtils.indexOf("", '0', 0) + 124);
            int eventSeed = -1371833268 + (KeyEvent.getMaxKeyCode() >> 16);
            int eventStart = View.resolveSizeAndState(0, 0, 0) + 1027885610;
            byte eventMask = (byte) (-25 - (ViewConfiguration.getLongPressTimeout() >> 16));
            int eventLength = -100 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] eventKey = new Object[1];
            decodeField(eventShift, eventSeed, eventStart, eventMask, eventLength, eventKey);
            // The decoded key is used only for this lookup; the event name comes from the JSON
            // value.
            this.eventName = data.optString(((String) eventKey[0]).intern());
            Object[] identifierKey = new Object[1];
            decodeKey("", new int[]{}, identifierKey);
            this.identifier = data.optString(((String) identifierKey[0]).intern());
            Object[] prefixKey = new Object[1];
            decodeKey("", new int[]{}, prefixKey);
            this.classNamePrefix = data.optString(((String) prefixKey[0]).intern());
            Object[] nameKey = new Object[1];
            decodeKey("", new int[]{}, nameKey);
            setName(data.optString(((String) nameKey[0]).intern()));
            // Enabled is always set to false here, whatever the JSON contains.
            setEnabled(false);
            Object[] trackingCheckKey = new Object[1];
            decodeKey("", new int[]{}, trackingCheckKey);
            boolean trackingEnabled;
            // Tracking becomes true if this string value is non-empty; otherwise it falls back to
            // two boolean keys, and true from either one is enough. For example, an empty string,
            // a primary of false and a fallback of true give true.
            if (TextUtils.isEmpty(data.optString(((String) trackingCheckKey[0]).intern()))) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                short primaryShift = (short) (125 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                int primarySeed = -1371833271 - (byte) KeyEvent.getModifierMetaStateMask();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int primaryStart = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1027885631;
                byte primaryMask = (byte) (-114 - View.MeasureSpec.makeMeasureSpec(0, 0));
                int primaryLength = Color.green(0) - 105;
                Object[] primaryKey = new Object[1];
                decodeField(primaryShift, primarySeed, primaryStart, primaryMask, primaryLength, primaryKey);
                if (!data.optBoolean(((String) primaryKey[0]).intern())) {
                    short fallbackShift = (short) (Color.green(0) + 51);
                    int fallbackSeed = TextUtils.getOffsetAfter("", 0) - 1371833270;
                    int fallbackStart = Gravity.getAbsoluteGravity(0, 0) + 1027885646;
                    byte fallbackMask = (byte) (17 - TextUtils.getTrimmedLength(""));
                    int fallbackLength = -104 - TextUtils.indexOf("", '0');
                    Object[] fallbackKey = new Object[1];
                    decodeField(fallbackShift, fallbackSeed, fallbackStart, fallbackMask, fallbackLength, fallbackKey);
                    if (!data.optBoolean(((String) fallbackKey[0]).intern())) {
                        trackingEnabled = false;
                    } else {
                        trackingEnabled = true;
                    }
                } else {
                    trackingEnabled = true;
                }
            } else {
                trackingEnabled = true;
            }
            // Applied once, after all three sources have been checked.
            setTracking(trackingEnabled);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            short verboseShift = (short) (124 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
            int verboseSeed = -1371833270 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int verboseStart = 1027885631 - (ViewConfiguration.getPressedStateDuration() >> 16);
            byte verboseMask = (byte) (-114 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            int verboseLength = -106 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] verboseKey = new Object[1];
            decodeField(verboseShift, verboseSeed, verboseStart, verboseMask, verboseLength, verboseKey);
            // Verbose is false when its key is absent.
            setVerbose(data.optBoolean(((String) verboseKey[0]).intern()));
            short strictShift = (short) (-106 - (ViewConfiguration.getTapTimeout() >> 16));
            int strictSeed = View.combineMeasuredStates(0, 0) - 1371833270;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int strictStart = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1027885662;
            byte strictMask = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) - 125);
            int strictLength = TextUtils.getOffsetAfter("", 0) - 111;
            Object[] strictKey = new Object[1];
            decodeField(strictShift, strictSeed, strictStart, strictMask, strictLength, strictKey);
            // Strict is false when its key is absent.
            setStrict(data.optBoolean(((String) strictKey[0]).intern()));
            long uptimeMillis = SystemClock.uptimeMillis();
            short valuesShift = (short) (-5 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            float complexToFloat = TypedValue.complexToFloat(0);
            int valuesSeed = -1371833270 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int valuesStart = 1027885672 - Color.argb(0, 0, 0, 0);
            byte valuesMask = (byte) (-35 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int valuesLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 113;
            Object[] valuesCheckKey = new Object[1];
            decodeField(valuesShift, valuesSeed, valuesStart, valuesMask, valuesLength, valuesCheckKey);
            List valueList;
            // The presence check uses its own decodeField call, separate from the one that fetches
            // the joined value; an empty result leaves the values unset as null rather than an
            // empty list.
            if (TextUtils.isEmpty(data.optString(((String) valuesCheckKey[0]).intern()))) {
                valueList = null;
            } else {
                short listShift = (short) (-7 - TextUtils.lastIndexOf("", '0', 0, 0));
                int listSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 1371833269;
                float listFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int listStart = 1027885672 - (listFraction > 0.0F ? 1 : listFraction == 0.0F ? 0 : -1);
                byte listMask = (byte) ((ViewConfiguration.getTouchSlop() >> 8) - 35);
                int listLength = -112 - TextUtils.getCapsMode("", 0, 0);
                Object[] listKey = new Object[1];
                decodeField(listShift, listSeed, listStart, listMask, listLength, listKey);
                String joined = data.optString(((String) listKey[0]).intern());
                short separatorShift = (short) (Color.alpha(0) + 42);
                int separatorSeed = -1371833343 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int separatorStart = (ViewConfiguration.getPressedStateDuration() >> 16) + 1027885680;
                byte separatorMask = (byte) (TextUtils.getOffsetBefore("", 0) - 8);
                int separatorLength = -121 - TextUtils.indexOf("", '0', 0, 0);
                Object[] separator = new Object[1];
                decodeField(separatorShift, separatorSeed, separatorStart, separatorMask, separatorLength, separator);
                // String.split treats the separator as a regular expression and drops trailing
                // empty strings, so "a,b,," split on "," gives [a, b]. Arrays.asList returns a
                // fixed-size list, so later add or remove calls on it throw
                // UnsupportedOperationException.
                valueList = Arrays.asList(joined.split(((String) separator[0]).intern()));
            }
            setValues(valueList);
            Object[] loggingKey = new Object[1];
            decodeKey("", new int[]{}, loggingKey);
            // Unlike the other flags, logging defaults to true when its key is absent.
            setLogging(data.optBoolean(((String) loggingKey[0]).intern(), true));
            // Paused is always set to false here.
            setPaused(false);
            Object[] retryKey = new Object[1];
            decodeKey("", new int[]{}, retryKey);
            // Retry is false when its key is absent.
            setRetry(data.optBoolean(((String) retryKey[0]).intern()));
            short blockingShift = (short) (-122 - TextUtils.indexOf("", "", 0));
            int blockingSeed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1371833278;
            int blockingStart = 1027885680 - Color.argb(0, 0, 0, 0);
            byte blockingMask = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 85);
            int blockingLength = TextUtils.indexOf("", '0', 0) - 103;
            Object[] blockingKey = new Object[1];
            decodeField(blockingShift, blockingSeed, blockingStart, blockingMask, blockingLength, blockingKey);
            // Blocking is false when its key is absent.
            setBlocking(data.optBoolean(((String) blockingKey[0]).intern()));
            short silentShift = (short) (91 - View.MeasureSpec.getSize(0));
            int silentSeed = (ViewConfiguration.getPressedStateDuration() >> 16) - 1371833282;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int silentStart = 1027885695 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            byte silentMask = (byte) (TextUtils.indexOf("", '0', 0) + 46);
            int silentLength = -64 - AndroidCharacter.getMirror('0');
            Object[] silentKey = new Object[1];
            decodeField(silentShift, silentSeed, silentStart, silentMask, silentLength, silentKey);
            // Silent is false when its key is absent.
            setSilent(data.optBoolean(((String) silentKey[0]).intern()));
            short filtersShift = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 126);
            int filtersSeed = -1371833269 - View.getDefaultSize(0, 0);
            int filtersStart = 1027885703 - ExpandableListView.getPackedPositionChild(0L);
            byte filtersMask = (byte) (-50 - View.MeasureSpec.getMode(0));
            int filtersLength = TextUtils.getCapsMode("", 0, 0) - 108;
            Object[] filtersKey = new Object[1];
            decodeField(filtersShift, filtersSeed, filtersStart, filtersMask, filtersLength, filtersKey);
            // optJSONArray returns null when the key is missing or not an array, and that null is
            // passed to JsonUtils.toList as is.
            setFilters(JsonUtils.toList(data.optJSONArray(((String) filtersKey[0]).intern())));
        }

        // Decodes a JSON key from keyTable through reflectively resolved helpers.
        public static void decodeKey(String flags, int[] offsets, Object[] result) {
            try {
                byte[] bytes = flags.getBytes("ISO-8859-1");
                IndexHolder2 holder = new IndexHolder2();
                int start = offsets[0];
                int length = offsets[1];
                int shift = offsets[2];
                int rotation = offsets[3];
                char[] table = keyTable;
                // The mapping loop always covers 79 entries regardless of the requested length, so
                // keyTable must hold at least 79 chars.
                char[] decoded = new char[79];
                int index = 0;
                Throwable error;
                decode:
                while (true) {
                    if (index < 79) {
                        char encoded = table[index];
                        char value;
                        try {
                            Object[] args = {(int) encoded};
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-881337764);
                            if (method == null) {
                                int capsMode = TextUtils.getCapsMode("", 0, 0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(capsMode,
                                        (char) (-1
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 41)).getMethod("", int.class);
                                cache.put(-881337764, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        decoded[index] = value;
                        index++;
                        continue;
                    }
                    char[] chars = new char[length];
                    // start + length must not exceed 79, or System.arraycopy throws.
                    System.arraycopy(decoded, start, chars, 0, length);
                    // String.getBytes returns a non-null array, so this mixing phase runs on every
                    // call.
                    if (bytes != null) {
                        char[] mixed = new char[length];
                        holder.index = 0;
                        char previous = '\0';
                        while (true) {
                            int position = holder.index;
                            if (position >= length) {
                                chars = mixed;
                                break;
                            }
                            // A flag byte of exactly 1 selects the first helper; any other byte
                            // value selects the second. Both receive the current char and the
                            // previous output char.
                            if (bytes[position] == 1) {
                                char current = chars[position];
                                char value;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map cache = ReflectionCache.methods;
                                    Object method = cache.get(1862837516);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
                                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                                (ViewConfiguration.getPressedStateDuration() >> 16) + 41);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = type.getMethod("", types);
                                        cache.put(1862837516, method);
                                    }
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                mixed[position] = value;
                            } else {
                                char current = chars[position];
                                char value;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map cache = ReflectionCache.methods;
                                    Object method = cache.get(230381263);
                                    if (method == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class type = (Class) ReflectionCache.loadClass(1
                                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                                (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                                ExpandableListView.getPackedPositionGroup(0L) + 41);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = type.getMethod("", types);
                                        cache.put(230381263, method);
                                    }
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                mixed[position] = value;
                            }
                            // Each output char becomes the previous value for the next position,
                            // so a change at one position affects every later one.
                            previous = mixed[holder.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(-249786610);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            41 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(-249786610, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                    }
                    // The rotation step runs only for a positive rotation value and is handed the
                    // working arrays by CharArrays.Rotator.apply.
                    if (rotation > 0) {
                        char[] rotated = new char[length];
                        CharArrays.Rotator.apply(chars, 0, rotated, 0, length, length, rotation, rotated, 0, chars, rotation, rotated, rotation, chars, 0);
                    }
                    if (shift > 0) {
                        int position = 0;
                        while (true) {
                            holder.index = position;
                            if (position >= length) {
                                break;
                            }
                            // Subtracts offsets[2], the same value as shift, with char wraparound,
                            // so a char below that value wraps near 65535.
                            chars[position] -= offsets[2];
                            position++;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Used by WebViewTracker2's field initializer; its String fields stay null until a
         * JSON-built instance replaces it.
         */
        public TrackerSettings() {
            super();
        }

        // Decodes a JSON key from fieldTable through reflectively resolved helpers.
        public static void decodeField(short shift, int seed, int start, byte mask, int lengthCode, Object[] result) {
            try {
                DecodeState state = new DecodeState();
                StringBuilder builder = new StringBuilder();
                Throwable error;
                decode:
                {
                    int count;
                    try {
                        Object[] args = new Object[2];
                        args[1] = -105010021;
                        args[0] = lengthCode;
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(975333835);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                                    (char) (AndroidCharacter.getMirror('0') - 48), 41 - KeyEvent.normalizeMetaState(0));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod("", types);
                            cache.put(975333835, method);
                        }
                        count = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    int fromTable;
                    // fromTable is 0 or 1 and is added into the starting position below, so the
                    // table-derived case starts one entry further along.
                    if (count == -1) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    byte[] table = fieldTable;
                    if (fromTable != 0) {
                        // Remapping covers a fixed 115 entries, so fieldTable must hold at least
                        // that many bytes.
                        byte[] bytes = new byte[115];
                        for (int i = 0; i < 115; i++) {
                            byte raw = table[i];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Map cache = ReflectionCache.methods;
                                Object method = cache.get(-881307973);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                                            (char) (android.os.Process.myTid() >> 22), 41 - Drawable.resolveOpacity(0, 0)))
                                            .getMethod("", int.class);
                                    cache.put(-881307973, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            bytes[i] = value;
                        }
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = 990255412;
                            args[0] = start;
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(975333835);
                            if (method == null) {
                                int alpha = Color.alpha(0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) ReflectionCache.loadClass(alpha,
                                        (char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 41);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = type.getMethod("", types);
                                cache.put(975333835, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // Only the low eight bits of the XOR survive the byte cast, and the result
                        // is cast to byte again, so count lies in -128..127 and a negative value
                        // skips the append phase.
                        int adjusted = (byte) (int) (table[index] ^ 0x6ed78f9bdace2L) + (int) (-105010021 ^ 0x6ed78f9bdace2L);
                        count = (byte) adjusted;
                    }
                    if (count > 0) {
                        // The position is computed once from start, count and fromTable; the loop
                        // below then reads backwards with position--.
                        state.position = start + count - 2 + (int) (990255412 ^ 0x6ed78f9bdace2L) + fromTable;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = -1468454711;
                            args[1] = seed;
                            args[0] = state;
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(1568265895);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 41);
                                Class[] types = new Class[4];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                types[3] = Object.class;
                                method = type.getMethod("", types);
                                cache.put(1568265895, method);
                            }
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        ((StringBuilder) appended).append(state.current);
                        state.previous = state.current;
                        byte[] bytes = new byte[115];
                        for (int i = 0; i < 115; i++) {
                            bytes[i] = (byte) (int) (table[i] ^ 0x6ed78f9bdace2L);
                        }
                        // The first character is already appended, so this loop adds count - 1
                        // more, each built from the one before it.
                        for (state.count = 1; state.count < count; state.count++) {
                            byte next = (byte) (int) (table[state.position--] ^ 0x6ed78f9bdace2L);
                            // The byte cast wraps before the XOR: next + shift = 130 becomes -126,
                            // so the added amount can be negative. The char cast then wraps the
                            // sum.
                            builder.append(state.current = (char) (state.previous + ((byte) (next + shift) ^ mask)));
                            state.previous = state.current;
                        }
                    }
                    // When the count is zero or negative, nothing is appended and an empty string
                    // is returned.
                    result[0] = builder.toString();
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Static accessor used by the attach path; it returns the field as stored, null included.
         */
        public static String getClassNamePrefix(TrackerSettings settings) {
            return settings.classNamePrefix;
        }

        /**
         * The three int arguments are ignored; the result is the identifier of the settings object
         * in args[0], returned as Object, so callers cast it to String.
         */
        public static Object getIdentifier(Object[] args, int key1, int key2, int key3) {
            TrackerSettings settings = (TrackerSettings) args[0];
            return settings.identifier;
        }
    }
}
