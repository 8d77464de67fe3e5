/*
 * Searches an object graph by reflection for a field value that a FieldFilter accepts, and returns
 * an Invocable chain that leads from the root object to that value. scanValue enters an object and
 * hands each of its fields to dispatch's visit branch. That branch either accepts the candidate or
 * descends further: into referents of weak references, into elements of collections and maps, and
 * into objects whose class lies in the configured packages. A Tracker is shared across the whole
 * walk. It holds the set of visited objects, the accepted values and a stack of field chains per
 * level, and scanWithCache stores that stack so resolveCachedPath can replay it on the next object
 * of the same class. Every method also advances the static counters modulo 128 and uses their
 * parity to choose between its two branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;

import com.ironsource.adqualitysdk.sdk.bridge.ArrayCopier;
import text.TextConcat;

public final class ReflectiveScanner {
    // Counters that drive the alternating branches below.
    public static int stateA = 0;
    public static int stateB = 1;
    public static int stateC = 0;
    public static int stateD = 1;
    /**
     * Read by decodeString, which indexes it from 0 up to 87 to fill its working buffer before
     * cutting out a window.
     */
    public static final char[] charTable = {};
    // Resolved field paths, keyed by target class and configuration.
    public final HashMap cache;

    // Decodes an obfuscated string from the shared char table into out[0].
    public static void decodeString(String mask, boolean reverse, int[] params, Object[] out) {
        try {
            // A non-null mask is turned into bytes. Each byte later chooses which of two character
            // transforms applies at its position. With a null mask, the mask pass is skipped.
            byte[] maskBytes = (byte[]) ((mask != null ? 40 : 26) == 40 ? mask.getBytes("") : mask);
            DecodeCursor cursor = new DecodeCursor();
            // The params layout is [0] start of the window in the buffer, [1] result length, [2]
            // amount subtracted from every char at the end, and [3] rotation amount.
            int start = params[0];
            int length = params[1];
            int offset = params[2];
            int rotation = params[3];
            char[] table = charTable;
            // The counter's parity decides whether the buffer fill starts at index 0 or index 1.
            int step = stateC + 81;
            stateD = step % 128;
            char[] chars;
            int index;
            if (step % 2 == 0) {
                chars = new char[88];
                index = 1;
            } else {
                chars = new char[88];
                index = 0;
            }
            Throwable error;
            decode:
            while (true) {
                // Each table char goes through a static int-to-char method. The method is looked
                // up reflectively once and stored in ReflectionCache.methodCache under a fixed
                // key, so later calls skip the lookup.
                if (index < 88) {
                    int next = stateD + 51;
                    stateC = next % 128;
                    if (next % 2 != 0) {
                        char raw = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) raw};
                            Map methods = ReflectionCache.methodCache;
                            Object method = methods.get(-881337764);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int classKey = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
                                char classTag = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.lookupClass(classKey, classTag,
                                        42 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                        .getMethod("", int.class);
                                methods.put(-881337764, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // A failure stores the throwable and leaves the fill loop. The code
                            // after the labelled block then unwraps it and rethrows it.
                            error = e;
                            break;
                        }
                        chars[index] = decoded;
                        index >>>= 0;
                        continue;
                    }
                    char raw = table[index];
                    char decoded;
                    try {
                        Object[] args = {(int) raw};
                        Map methods = ReflectionCache.methodCache;
                        Object method = methods.get(-881337764);
                        if (method == null) {
                            method = ((Class) ReflectionCache.lookupClass(Color.alpha(0), (char) KeyEvent.keyCodeFromString(""),
                                    41 - (ViewConfiguration.getPressedStateDuration() >> 16))).getMethod("", int.class);
                            methods.put(-881337764, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    chars[index] = decoded;
                    index++;
                    continue;
                }
                // Cuts the window out of the buffer, for example start 10 and length 4 copy
                // buffer[10..13]. A window that ends past index 87 makes arraycopy throw.
                char[] result = new char[length];
                System.arraycopy(chars, start, result, 0, length);
                // In the mask pass, each output char is computed from the current char and the
                // previous output char, starting with '\0', so every position depends on the ones
                // before it. A mask byte of 1 selects one cached method and any other byte selects
                // the other.
                if (maskBytes != null) {
                    int next = stateD + 105;
                    stateC = next % 128;
                    int parity = next % 2;
                    char[] decoded = new char[length];
                    cursor.position = 0;
                    char previous = '\0';
                    while (true) {
                        int pos = cursor.position;
                        if (pos >= length) {
                            result = decoded;
                            break;
                        }
                        if (maskBytes[pos] == 1) {
                            int counter = stateC + 25;
                            stateD = counter % 128;
                            parity = counter % 2;
                            char current = result[pos];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methods = ReflectionCache.methodCache;
                                Object method = methods.get(1862837516);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.lookupClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 41);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    methods.put(1862837516, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[pos] = value;
                        } else {
                            char current = result[pos];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methods = ReflectionCache.methodCache;
                                Object method = methods.get(230381263);
                                if (method == null) {
                                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class owner = (Class) ReflectionCache.lookupClass(packedPositionType,
                                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 41);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod("", types);
                                    methods.put(230381263, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[pos] = value;
                        }
                        // The loop never increments the cursor itself. It relies on the reflective
                        // call below, which receives the cursor twice, to move cursor.position
                        // forward.
                        previous = decoded[cursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map methods = ReflectionCache.methodCache;
                            Object method = methods.get(-249786610);
                            if (method == null) {
                                int indexOf = TextUtils.indexOf("", "", 0, 0);
                                char classTag = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.lookupClass(indexOf, classTag,
                                        41 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("", Object.class, Object.class);
                                methods.put(-249786610, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                // Only runs when params[3] is positive. A rotation of 0 leaves the window order
                // unchanged.
                if (rotation > 0) {
                    int next = stateD + 33;
                    stateC = next % 128;
                    if (next % 2 != 0) {
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 1, length);
                        System.arraycopy(copy, 0, result, length * rotation, rotation);
                        System.arraycopy(copy, rotation, result, 1, length >> rotation);
                    } else {
                        char[] copy = new char[length];
                        ArrayCopier.copyRotated(result, 0, copy, 0, length, length, rotation, copy, 0, result, rotation, copy,
                                rotation, result, 0);
                    }
                }
                // Reverses the characters. In the odd-parity branch, reversed[pos] = result[length
                // - pos - 1], so [a, b, c] becomes [c, b, a].
                if (reverse) {
                    int next = stateC + 63;
                    int counter = next % 128;
                    stateD = counter;
                    int flag = next % 2 == 0 ? 1 : 0;
                    int begin = 1;
                    char[] reversed;
                    if (flag != 1) {
                        reversed = new char[length];
                        begin = 0;
                    } else {
                        reversed = new char[length];
                    }
                    cursor.position = begin;
                    counter += 25;
                    stateC = counter % 128;
                    int parity = counter % 2;
                    while (true) {
                        int pos = cursor.position;
                        if (pos >= length) {
                            break;
                        }
                        step = stateC + 121;
                        stateD = step % 128;
                        if (step % 2 != 0) {
                            reversed[pos] = result[length - pos - 1];
                            pos++;
                        } else {
                            reversed[pos] = result[(length >> pos) * 0];
                            pos %= 0;
                        }
                        cursor.position = pos;
                    }
                    result = reversed;
                }
                // Subtracts params[2] from every char, for example 'd' with an offset of 3 becomes
                // 'a'.
                if (offset > 0) {
                    cursor.position = 0;
                    int next = stateC + 29;
                    stateD = next % 128;
                    int parity = next % 2;
                    while (true) {
                        int pos = cursor.position;
                        if (pos >= length) {
                            break;
                        }
                        result[pos] -= params[2];
                        pos++;
                        cursor.position = pos;
                    }
                }
                // The result is handed back through out[0], because the method returns void.
                out[0] = new String(result);
                return;
            }
            // A reflective call wraps the real exception as the cause of its
            // InvocationTargetException. The cause is thrown when present, otherwise the wrapper
            // itself, and the outer catch passes it on unchecked through sneakyReThrow.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyReThrow(undeclared);
        }
    }

    /**
     * Replays the cached field chains level by level. current is the Invocable reached so far,
     * nested.items holds one field chain per container level, and depth says which level comes
     * next.
     */
    public static Invocable resolveCachedPath(Invocable current, NestedArrayList nested, int depth) {
        int step = stateB + 113;
        stateA = step % 128;
        int parity = step % 2;
        ArrayList paths = nested.items;
        // Once depth passes the last stored level, every chain has been replayed and current is
        // the answer.
        if (depth < paths.size()) {
            List path = (List) paths.get(depth);
            Object value = current.getValue();
            step = stateB + 103;
            stateA = step % 128;
            parity = step % 2;
            // Both flags are true, so a Collection is copied and a Map yields its values followed
            // by its keys. Any other value gives null.
            List elements = toList(value, true, true);
            step = stateB + 5;
            stateA = step % 128;
            if (step % 2 == 0) {
                // A value that is not a container means the cached layout no longer fits this
                // object. The class is logged and null is returned.
                if (elements == null) {
                    int tagLength = 11 - (byte) KeyEvent.getModifierMetaStateMask();
                    int tagRotation = View.resolveSize(0, 0) + 7;
                    int tagBase = TextUtils.lastIndexOf("", '0') + 201;
                    Object[] tagOut = new Object[1];
                    decodeChars(tagLength, true, "", tagRotation, tagBase, tagOut);
                    String tag = ((String) tagOut[0]).intern();
                    StringBuilder builder = new StringBuilder();
                    int messageLength = 37 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int messageRotation = TextUtils.getOffsetAfter("", 0) + 19;
                    int messageBase = Drawable.resolveOpacity(0, 0) + 193;
                    Object[] messageOut = new Object[1];
                    decodeChars(messageLength, false, "", messageRotation, messageBase, messageOut);
                    Logger.log(tag, builder.append(((String) messageOut[0]).intern()).append(value.getClass()).toString());
                    return null;
                }
                Iterator iterator = elements.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    Invocable resolved;
                    try {
                        // Walks this level's field chain starting from the element, with a parent
                        // entry that records the container and the element. The argument layout
                        // (start object, field list, parent) is what dispatch's path-walk branch
                        // reads.
                        resolved = (Invocable) dispatch(new Object[]{element, path, createEntry(value, element, current)},
                                218829405, -218829404, (int) System.currentTimeMillis());
                        if (resolved == null) {
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                    step = stateB + 41;
                    stateA = step % 128;
                    parity = step % 2;
                    try {
                        if (parity != 0) {
                            // The recursive result is returned as is, even when it is null. Only
                            // an exception moves on to the next element, so the first element
                            // whose chain walks without throwing decides the outcome.
                            return resolveCachedPath(resolved, nested, depth * 1);
                        }
                        return resolveCachedPath(resolved, nested, depth + 1);
                    } catch (Exception e) {
                        // Try the next element when this branch fails.
                    }
                }
                // Reached when every element's chain was null or threw.
                step = stateA + 5;
                stateB = step % 128;
                parity = step % 2;
                return null;
            }
            throw null;
        }
        return current;
    }

    /**
     * Walks from cls up through its superclasses, stopping before Object. It returns the first
     * non-null String field value that fully matches regex, read from target.
     */
    public static String findMatchingStringField(Object target, Class cls, String regex) {
        while (cls != null && !cls.equals(Object.class)) {
            int step = stateA + 17;
            stateB = step % 128;
            int parity = step % 2;
            // Only fields declared with type String are gathered. Fields of subtypes or of Object
            // type are not considered.
            ArrayList stringFields = new ArrayList<>();
            Field[] declaredFields = cls.getDeclaredFields();
            step = stateB + 77;
            stateA = step % 128;
            parity = step % 2;
            for (Field field : declaredFields) {
                if (field.getType().equals(String.class)) {
                    step = stateA + 71;
                    stateB = step % 128;
                    parity = step % 2;
                    stringFields.add(field);
                    step = stateA + 19;
                    stateB = step % 128;
                    parity = step % 2;
                }
            }
            Field[] fields = (Field[]) stringFields.toArray(new Field[0]);
            step = stateB + 9;
            int counter = stateA = step % 128;
            parity = step % 2;
            step = counter + 27;
            stateB = step % 128;
            parity = step % 2;
            // Fields whose value is null, or whose read throws, are skipped. One case is reading
            // an instance field while target is null.
            for (Field field : fields) {
                step = stateB + 69;
                stateA = step % 128;
                String value;
                if (step % 2 == 0) {
                    field.setAccessible(true);
                    try {
                        value = (String) field.get(target);
                        if (value == null) {
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                } else {
                    field.setAccessible(false);
                    try {
                        value = (String) field.get(target);
                        if (value == null) {
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                }
                step = stateB + 117;
                stateA = step % 128;
                parity = step % 2;
                try {
                    if (parity == 0) {
                        // matches() needs the whole value to match, so regex "ab" accepts "ab" but
                        // not "xab".
                        if (Pattern.compile(regex).matcher(value).matches()) {
                            return value;
                        }
                        continue;
                    }
                    Pattern.compile(regex).matcher(value).matches();
                } catch (Exception e) {
                    continue;
                }
                try {
                    throw null;
                } catch (Exception ignored) {
                }
            }
            // The subclass's own fields are checked before those of its ancestors, so a match in
            // the subclass wins.
            cls = cls.getSuperclass();
        }
        return null;
    }

    /**
     * Builds a log line from the target, a separator and details. When found is non-null, its
     * current value is also appended. The line goes to Logger.dispatch.
     */
    public static void logPath(Invocable found, Object target, String details) {
        int step = stateB + 105;
        stateA = step % 128;
        if (step % 2 == 0) {
            int next;
            if (found != null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int tagLength = 11 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int tagRotation = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 7;
                int tagBase = 199 - MotionEvent.axisFromString("");
                Object[] tagOut = new Object[1];
                decodeChars(tagLength, true, "", tagRotation, tagBase, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder().append(target);
                long uptimeMillis = SystemClock.uptimeMillis();
                int separatorLength = 3 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                long secondUptime = SystemClock.uptimeMillis();
                int separatorRotation = secondUptime < 0L ? -1 : secondUptime == 0L ? 0 : 1;
                int separatorBase = 146 - TextUtils.indexOf("", "");
                Object[] separatorOut = new Object[1];
                decodeChars(separatorLength, false, "", separatorRotation, separatorBase, separatorOut);
                StringBuilder message = builder.append(((String) separatorOut[0]).intern()).append(details);
                int valueLength = 8 - (ViewConfiguration.getPressedStateDuration() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int valueRotation = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1;
                int valueBase = 182 - KeyEvent.keyCodeFromString("");
                Object[] valueOut = new Object[1];
                decodeChars(valueLength, false, "", valueRotation, valueBase, valueOut);
                Logger.dispatch(new Object[]{tag, message.append(((String) valueOut[0]).intern()).append(found.getValue()).toString()},
                        -147288487, 147288490, (int) System.currentTimeMillis());
                next = stateB + 41;
            } else {
                int tagLength = Gravity.getAbsoluteGravity(0, 0) + 12;
                int tagRotation = TextUtils.indexOf("", '0') + 8;
                int tagBase = KeyEvent.getDeadChar(0, 0) + 200;
                Object[] tagOut = new Object[1];
                decodeChars(tagLength, true, "", tagRotation, tagBase, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder().append(target);
                int separatorLength = 2 - Color.alpha(0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int separatorRotation = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
                int separatorBase = TextUtils.indexOf("", "", 0) + 146;
                Object[] separatorOut = new Object[1];
                decodeChars(separatorLength, false, "", separatorRotation, separatorBase, separatorOut);
                Logger.dispatch(new Object[]{tag, TextConcat.join((String) separatorOut[0], builder, details)}, -147288487, 147288490,
                        (int) System.currentTimeMillis());
                next = stateB + 19;
            }
            stateA = next % 128;
            int parity = next % 2;
            return;
        }
        throw null;
    }

    // Runs one of several operations, selected by the combined opcode arguments.
    public static Object dispatch(Object[] args, int opcodeA, int opcodeB, int noise) {
        try {
            // The opcode pair and noise are mixed bitwise into selector. Selector values 1 to 4
            // pick the path-walk, collect-all, child-list and package-test branches, and any other
            // value picks the candidate-visit branch. Each branch casts args to its own layout.
            int combined = opcodeA | opcodeB;
            int invertedA = ~opcodeA;
            int masked = invertedA | ~noise;
            int neither = ~(noise | combined);
            int selector = (~(masked | opcodeB) | neither) * 502
                    + ((~(~opcodeB | invertedA) | ~masked | neither) * -502
                    + (combined * -502 + (opcodeB * 503 + opcodeA * 503)));
            Object result;
            if (selector != 1) {
                ArrayList list;
                int tailStep;
                if (selector != 2) {
                    if (selector != 3) {
                        if (selector != 4) {
                            // The candidate-visit branch reads its arguments in the order
                            // (scanner, candidate Invocable, tracker, depth).
                            ReflectiveScanner scanner = (ReflectiveScanner) args[0];
                            Invocable candidate = (Invocable) args[1];
                            Tracker tracker = (Tracker) args[2];
                            int depth = ((Number) args[3]).intValue();
                            int next = stateA + 27;
                            stateB = next % 128;
                            Object value;
                            if (next % 2 != 0) {
                                value = candidate.getValue();
                                // getTags() holds the objects already entered or marked, so
                                // revisiting one ends here and cycles in the graph terminate.
                                if (tracker.getTags().contains(value)) {
                                    return null;
                                }
                            } else {
                                value = candidate.getValue();
                                boolean contains = tracker.getTags().contains(value);
                                int trap = 59 / 0;
                                if (contains) {
                                    return null;
                                }
                            }
                            // A value already in getItems() was accepted earlier and yields null,
                            // so the same value is not reported twice.
                            if (!tracker.getItems().contains(value)) {
                                // A candidate is accepted when reachesThresholdF(depth) holds and
                                // the source filter accepts it. A filter that throws counts as a
                                // rejection.
                                if (tracker.getConfig().reachesThresholdF(depth)
                                        && filterMatches(tracker.getConfig().getSource(), candidate)) {
                                    // A dirty tracker is collecting every match. It records the
                                    // candidate as a listener and its value as an item, and its
                                    // callers keep scanning after this returns.
                                    if (tracker.isDirty()) {
                                        int counter = stateB + 107;
                                        stateA = counter % 128;
                                        int parity = counter % 2;
                                        tracker.addListener(candidate);
                                        tracker.addItem(value);
                                        if (parity != 0) {
                                            int trap = 1 / 0;
                                        }
                                    }
                                    return candidate;
                                }
                                Object found;
                                resolved:
                                {
                                    weakReference:
                                    {
                                        // A weak reference is followed only when its referent is
                                        // still present, reachesThresholdI(depth) holds and the
                                        // referent's class is in the configured packages.
                                        // Otherwise the reference object itself falls through to
                                        // the checks below.
                                        if (value instanceof WeakReference) {
                                            int counter = stateA + 77;
                                            stateB = counter % 128;
                                            if (counter % 2 != 0) {
                                                if (((WeakReference) value).get() == null) {
                                                    break weakReference;
                                                }
                                            } else {
                                                Object referent = ((WeakReference) value).get();
                                                int trap = 27 / 0;
                                                if (referent == null) {
                                                    break weakReference;
                                                }
                                            }
                                            if (tracker.getConfig().reachesThresholdI(depth)) {
                                                Reference reference = (WeakReference) value;
                                                Object referent = reference.get();
                                                if (containsElement(tracker.getConfig().getKeys(), referent)) {
                                                    int deeper = stateB + 49;
                                                    stateA = deeper % 128;
                                                    int parity = deeper % 2;
                                                    found = scanner.scanValue(reference.get(), tracker, depth + 1, candidate);
                                                    break resolved;
                                                }
                                            }
                                        }
                                    }
                                    // A value whose class lies outside the configured packages is
                                    // not entered field by field. It is only opened when it is a
                                    // Collection or a Map. Any other such value yields null.
                                    if (!containsElement(tracker.getConfig().getKeys(), value)) {
                                        // When isEnabled() is true, the container is marked as
                                        // visited so later paths that reach it stop at the tags
                                        // check.
                                        if (tracker.getConfig().isEnabled() && value != null) {
                                            tracker.getTags().add(value);
                                        }
                                        List children = (List) dispatch(new Object[]{value, tracker.getConfig(), Integer.valueOf(depth)},
                                                -94006913, 94006916, depth);
                                        NestedArrayList state = tracker.getState();
                                        if (children != null) {
                                            Invocable match = null;
                                            for (Object child : children) {
                                                FieldAccessor entry = createEntry(value, child, candidate);
                                                // Pushes a new, empty level for this element by
                                                // incrementing count and inserting a fresh list at
                                                // that index. Fields found under the element are
                                                // recorded there, and the level is popped again if
                                                // no match is returned.
                                                int level = ++state.count;
                                                ArrayList items = state.items;
                                                items.add(level, new ArrayList());
                                                match = (Invocable) dispatch(new Object[]{scanner, entry, tracker, Integer.valueOf(depth)},
                                                        -239428545, 239428545, depth);
                                                // In non-dirty mode the first match returns at once
                                                // and leaves the pushed level in place. That level
                                                // becomes part of the chain that scanWithCache
                                                // stores.
                                                if (match != null && !tracker.isDirty()) {
                                                    return match;
                                                }
                                                items.remove(state.count);
                                                state.count--;
                                            }
                                            // After the loop, found is the last child's result,
                                            // which in dirty mode may be non-null.
                                            found = match;
                                        } else {
                                            found = null;
                                        }
                                    } else {
                                        // A class inside the configured packages is scanned field
                                        // by field one level deeper, with this candidate as the
                                        // parent.
                                        found = scanner.scanValue(value, tracker, depth + 1, candidate);
                                    }
                                }
                                int counter = stateB + 121;
                                stateA = counter % 128;
                                if (counter % 2 == 0) {
                                    return found;
                                }
                                throw null;
                            }
                            return null;
                        }
                        // The package-test branch gives FALSE for a null target. Otherwise it
                        // returns ReflectUtils.isInPackages for the target's class.
                        Object target = args[0];
                        List packages = (List) args[1];
                        if (target == null) {
                            int next = stateA + 23;
                            stateB = next % 128;
                            if (next % 2 == 0) {
                                throw null;
                            }
                            result = Boolean.FALSE;
                        } else {
                            int next = stateA + 91;
                            stateB = next % 128;
                            int parity = next % 2;
                            result = ReflectUtils.isInPackages(target.getClass(), packages);
                        }
                        return result;
                    }
                    // The child-list branch lists a container's children. The include flags come
                    // from reachesThresholdJ and reachesThresholdK at this depth, so a flag that
                    // fails there turns that container kind into null.
                    Object target = args[0];
                    ConfigHolder config = (ConfigHolder) args[1];
                    int depth = ((Number) args[2]).intValue();
                    int next = stateA + 11;
                    stateB = next % 128;
                    int parity = next % 2;
                    list = toList(target, config.reachesThresholdJ(depth), config.reachesThresholdK(depth));
                    tailStep = stateB + 71;
                } else {
                    // The collect-all branch uses a fresh tracker marked dirty, so the scan never
                    // stops at the first match. It returns every accepted candidate in the order
                    // the tracker recorded them.
                    ReflectiveScanner scanner = (ReflectiveScanner) args[0];
                    Object target = args[1];
                    ConfigHolder config = (ConfigHolder) args[2];
                    Tracker tracker = new Tracker<>(config);
                    tracker.markDirty();
                    scanner.scanValue(target, tracker, 0, null);
                    list = new ArrayList<>(tracker.getListeners());
                    tailStep = stateB + 95;
                }
                result = list;
                stateA = tailStep % 128;
                int parity = tailStep % 2;
            } else {
                // The path-walk branch reads each Field of path from the current object,
                // dereferencing WeakReference-typed fields, and links the accessors. For example,
                // path [f, g] gives A1(f, start, parent) and then A2(g, start.f, A1), and A2 is
                // returned. An empty path returns parent.
                Object current = args[0];
                List path = (List) args[1];
                Invocable parent = (Invocable) args[2];
                int next = stateB + 103;
                stateA = next % 128;
                int parity = next % 2;
                Iterator iterator = path.iterator();
                result = parent;
                while (iterator.hasNext()) {
                    next = stateB + 97;
                    stateA = next % 128;
                    parity = next % 2;
                    Field field = (Field) iterator.next();
                    // A WeakReference field holding null makes get() throw here. resolveCachedPath
                    // and scanWithCache catch that as a failed replay.
                    Object value = WeakReference.class.isAssignableFrom(field.getType())
                            ? ((WeakReference) field.get(current)).get() : field.get(current);
                    FieldAccessor accessor = new FieldAccessor<>(field, current, parent);
                    next = stateB + 109;
                    stateA = next % 128;
                    parity = next % 2;
                    current = value;
                    parent = accessor;
                    result = parent;
                }
            }
            return result;
        } catch (Throwable undeclared) {
            throw sneakyReThrow(undeclared);
        }
    }

    /**
     * Enters target's fields at the given depth and returns the first accepted Invocable in
     * non-dirty mode. In dirty mode it returns null after collecting matches into the tracker.
     */
    public final <T> Invocable<T> scanValue(Object target, Tracker<T> tracker, int depth, Invocable parent) {
        // Descent stops when depth equals getFormat(). With getFormat() equal to 3, objects at
        // depths 0, 1 and 2 are entered.
        if (depth != tracker.getConfig().getFormat()) {
            int counter = stateB;
            int step = counter + 67;
            stateA = step % 128;
            int parity = step % 2;
            if (target != null) {
                counter += 41;
                stateA = counter % 128;
                parity = counter % 2;
                if (!tracker.getTags().contains(target)) {
                    if (depth > 0) {
                        step = stateB + 35;
                        stateA = step % 128;
                        if (step % 2 != 0) {
                            // An Activity is skipped everywhere except as the root object.
                            boolean isActivity = target instanceof Activity;
                            int trap = 33 / 0;
                            if (isActivity) {
                                return null;
                            }
                        } else if (target instanceof Activity) {
                            return null;
                        }
                    }
                    // The target is marked visited before its fields are scanned, so a field that
                    // points back to it stops instead of recursing forever.
                    tracker.getTags().add(target);
                    try {
                        Field[] fields;
                        // Without a helper, fields come from the class and up to
                        // valueAtThresholdG(depth) superclasses. With a helper, the helper chooses
                        // them.
                        if (tracker.getConfig().getHelper() == null) {
                            fields = findFieldsUpTo(target.getClass(), tracker.getConfig().valueAtThresholdG(depth));
                        } else {
                            fields = tracker.getConfig().getHelper().getFields(target);
                        }
                        NestedArrayList state = tracker.getState();
                        for (Field field : fields) {
                            step = stateA + 99;
                            stateB = step % 128;
                            parity = step % 2;
                            field.setAccessible(true);
                            ((List) state.items.get(state.count)).add(field);
                            FieldAccessor accessor = new FieldAccessor<>(field, target, parent);
                            step = stateB + 109;
                            stateA = step % 128;
                            parity = step % 2;
                            Invocable found = (Invocable) dispatch(new Object[]{this, accessor, tracker, Integer.valueOf(depth)},
                                    -239428545, 239428545, depth);
                            if (found != null) {
                                step = stateB + 87;
                                stateA = step % 128;
                                parity = step % 2;
                                // A dirty tracker ignores hits here and keeps visiting the
                                // remaining fields.
                                if (!tracker.isDirty()) {
                                    step = stateB + 63;
                                    stateA = step % 128;
                                    if (step % 2 == 0) {
                                        return found;
                                    }
                                    throw null;
                                }
                            }
                            ((List) state.items.get(state.count)).remove(field);
                        }
                        return null;
                    } catch (Throwable e) {
                        // Any failure while reading or visiting fields is logged, and the method
                        // then returns null.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int tagLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11;
                        int tagRotation = View.resolveSizeAndState(0, 0, 0) + 7;
                        int tagBase = (ViewConfiguration.getTouchSlop() >> 8) + 200;
                        Object[] tagOut = new Object[1];
                        decodeChars(tagLength, true, "", tagRotation, tagBase, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int messageLength = 25 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int messageRotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16;
                        int messageBase = View.MeasureSpec.getMode(0) + 197;
                        Object[] messageOut = new Object[1];
                        decodeChars(messageLength, true, "", messageRotation, messageBase, messageOut);
                        Logger.logError(tag, ((String) messageOut[0]).intern(), e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Finds an accepted value under target. It first replays the cached field chains for this
     * target class and configuration, then falls back to a full scan whose chains are cached on
     * success.
     */
    public final <T> Invocable<T> scanWithCache(Object target, ConfigHolder config) {
        int step = stateB + 51;
        stateA = step % 128;
        int variant = step % 2 != 0 ? 53 : 5;
        if (variant == 5) {
            long startTime = System.currentTimeMillis();
            // setTargetClass yields the cache key, so two objects of the same class with an equal
            // configuration share one entry.
            ConfigHolder.Params params = config.setTargetClass(target.getClass());
            NestedArrayList nested = (NestedArrayList) cache.get(params);
            if (nested != null) {
                int next = stateA + 63;
                stateB = next % 128;
                int cacheVariant = next % 2 == 0 ? 5 : 57;
                ArrayList paths = nested.items;
                Invocable found;
                lookup:
                {
                    try {
                        if (cacheVariant != 57) {
                            // Replays the level-0 chain from target with no parent, then lets
                            // resolveCachedPath open containers and walk the deeper levels.
                            found = resolveCachedPath((Invocable) dispatch(new Object[]{target, (List) paths.get(0), null},
                                    218829405, -218829404, (int) System.currentTimeMillis()), nested, 0);
                        } else {
                            found = resolveCachedPath((Invocable) dispatch(new Object[]{target, (List) paths.get(0), null},
                                    218829405, -218829404, (int) System.currentTimeMillis()), nested, 1);
                        }
                    } catch (Exception e) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int tagLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12;
                        int tagRotation = MotionEvent.axisFromString("") + 8;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int tagBase = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 200;
                        Object[] tagOut = new Object[1];
                        decodeChars(tagLength, true, "", tagRotation, tagBase, tagOut);
                        String tag = ((String) tagOut[0]).intern();
                        Object[] messageOut = new Object[1];
                        decodeString("", false, new int[]{}, messageOut);
                        Logger.logError(tag, ((String) messageOut[0]).intern(), e);
                        found = null;
                        break lookup;
                    }
                    next = stateB + 13;
                    stateA = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                }
                // A replayed result is kept only if the filter still accepts it. The elapsed
                // milliseconds since startTime are logged with it.
                if (found != null && filterMatches(config.getSource(), found)) {
                    StringBuilder builder = new StringBuilder();
                    int prefixLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
                    int prefixRotation = 6 - TextUtils.lastIndexOf("", '0', 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int prefixBase = 194 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] prefixOut = new Object[1];
                    decodeChars(prefixLength, true, "", prefixRotation, prefixBase, prefixOut);
                    StringBuilder message = builder.append(((String) prefixOut[0]).intern())
                            .append(System.currentTimeMillis() - startTime);
                    Object[] suffixOut = new Object[1];
                    decodeString("", true, new int[]{}, suffixOut);
                    logPath(found, target, message.append(((String) suffixOut[0]).intern()).toString());
                    return found;
                }
                float firstLength = PointF.length(0.0F, 0.0F);
                int tagLength = 12 - (firstLength > 0.0F ? 1 : firstLength == 0.0F ? 0 : -1);
                float secondLength = PointF.length(0.0F, 0.0F);
                int tagRotation = 7 - (secondLength > 0.0F ? 1 : secondLength == 0.0F ? 0 : -1);
                int tagBase = 200 - Color.argb(0, 0, 0, 0);
                Object[] tagOut = new Object[1];
                decodeChars(tagLength, true, "", tagRotation, tagBase, tagOut);
                String tag = ((String) tagOut[0]).intern();
                StringBuilder builder = new StringBuilder().append(target);
                Object[] suffixOut = new Object[1];
                decodeString(null, true, new int[]{}, suffixOut);
                Logger.log(tag, builder.append(((String) suffixOut[0]).intern()).toString());
                // The stale entry is removed and control falls through to a full scan.
                cache.remove(params);
            }
            // The fresh tracker is not marked dirty, so the scan returns at the first accepted
            // field and its state keeps the path to it.
            Tracker tracker = new Tracker<>(config);
            Invocable scanned = scanValue(target, tracker, 0, null);
            if (scanned != null) {
                StringBuilder builder = new StringBuilder();
                Object[] timeOut = new Object[1];
                decodeString("", true, new int[]{}, timeOut);
                StringBuilder withTime = builder.append(((String) timeOut[0]).intern())
                        .append(System.currentTimeMillis() - startTime);
                Object[] countOut = new Object[1];
                decodeString("", false, new int[]{}, countOut);
                StringBuilder withCount = withTime.append(((String) countOut[0]).intern()).append(tracker.getTags().size());
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int suffixLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15;
                int suffixRotation = 10 - (ViewConfiguration.getTapTimeout() >> 16);
                int suffixBase = 193 - Color.argb(0, 0, 0, 0);
                Object[] suffixOut = new Object[1];
                decodeChars(suffixLength, false, "", suffixRotation, suffixBase, suffixOut);
                logPath(scanned, target, withCount.append(((String) suffixOut[0]).intern()).toString());
                // The saved state is the chain set that resolveCachedPath replays for the next
                // object of this class.
                cache.put(params, tracker.getState());
                return scanned;
            }
            StringBuilder builder = new StringBuilder();
            Object[] timeOut = new Object[1];
            decodeString("", true, new int[]{}, timeOut);
            StringBuilder withTime = builder.append(((String) timeOut[0]).intern())
                    .append(System.currentTimeMillis() - startTime);
            Object[] countOut = new Object[1];
            decodeString("", false, new int[]{}, countOut);
            StringBuilder withCount = withTime.append(((String) countOut[0]).intern()).append(tracker.getTags().size());
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int suffixLength = 16 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int suffixRotation = KeyEvent.getDeadChar(0, 0) + 10;
            int suffixBase = KeyEvent.getDeadChar(0, 0) + 193;
            Object[] suffixOut = new Object[1];
            decodeChars(suffixLength, false, "", suffixRotation, suffixBase, suffixOut);
            // A failed scan is logged with its elapsed time and the number of objects visited, and
            // nothing is cached.
            logPath(null, target, withCount.append(((String) suffixOut[0]).intern()).toString());
            int next = stateB + 45;
            stateA = next % 128;
            int parity = next % 2;
            return null;
        }
        System.currentTimeMillis();
        cache.get(config.setTargetClass(target.getClass()));
        throw null;
    }

    /**
     * The string built here is discarded after interning. The cache map is created afterwards.
     */
    public ReflectiveScanner() {
        int length = 11 - ExpandableListView.getPackedPositionChild(0L);
        int rotation = TextUtils.indexOf("", '0', 0) + 8;
        int base = (ViewConfiguration.getJumpTapTimeout() >> 16) + 200;
        Object[] out = new Object[1];
        decodeChars(length, true, "", rotation, base, out);
        ((String) out[0]).intern();
        this.cache = new HashMap<>();
    }

    // Decodes an obfuscated string from the given characters into out[0].
    public static void decodeChars(int length, boolean reverse, String data, int rotation, int base, Object[] out) {
        try {
            int step = stateC + 91;
            stateD = step % 128;
            if (step % 2 == 0) {
                int trap = 57 / 0;
            }
            // length must not exceed data.length(), otherwise reading source[pos] throws.
            char[] source = data.toCharArray();
            CharState state = new CharState();
            char[] result = new char[length];
            state.pos = 0;
            step = stateD + 5;
            stateC = step % 128;
            int parity = step % 2;
            Throwable error;
            decode:
            while (true) {
                int pos = state.pos;
                if (pos >= length) {
                    // Rotates left by rotation. For length 5 and rotation 2, [a, b, c, d, e]
                    // becomes [c, d, e, a, b]. A rotation larger than length makes arraycopy
                    // throw.
                    if (rotation > 0) {
                        step = stateD + 63;
                        stateC = step % 128;
                        parity = step % 2;
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int shift = state.shift;
                        System.arraycopy(copy, 0, result, length - shift, shift);
                        shift = state.shift;
                        System.arraycopy(copy, shift, result, 0, length - shift);
                    }
                    if (reverse) {
                        step = stateD + 65;
                        stateC = step % 128;
                        parity = step % 2;
                        char[] reversed = new char[length];
                        state.pos = 0;
                        while (true) {
                            int index = state.pos;
                            if (index >= length) {
                                result = reversed;
                                break;
                            }
                            // The position is not incremented in this loop. The reflective call
                            // that receives state twice must advance state.pos, otherwise the loop
                            // would not end.
                            reversed[index] = result[length - index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methods = ReflectionCache.methodCache;
                                Object method = methods.get(-67213287);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
                                            (char) ExpandableListView.getPackedPositionGroup(0L),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 41))
                                            .getMethod("", Object.class, Object.class);
                                    methods.put(-67213287, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Each char starts as base plus the source char, for example base 5 and 'a' give
                // 'f'. It is then passed through a cached static (int, int) method together with a
                // fixed second argument.
                char value = result[pos] = (char) (base + (state.value = source[pos]));
                Map methods;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = -388451137;
                    args[0] = (int) value;
                    methods = ReflectionCache.methodCache;
                    Object method = methods.get(1402987162);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class owner = (Class) ReflectionCache.lookupClass(1
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) TextUtils.indexOf("", "", 0), 40 - MotionEvent.axisFromString(""));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = owner.getMethod("", types);
                        methods.put(1402987162, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                result[pos] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methods.get(-67213287);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookupClass(ExpandableListView.getPackedPositionType(0L), (char) Color.alpha(0),
                                41 - TextUtils.getTrimmedLength(""))).getMethod("", Object.class, Object.class);
                        methods.put(-67213287, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The next char is only processed after the cached (Object, Object) method has
                    // moved state.pos on. A failure from either reflective call falls to the
                    // rethrow code below.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyReThrow(undeclared);
        }
    }

    /**
     * Returns the filter's verdict. An exception thrown by accepts counts as a rejection instead
     * of ending the scan.
     */
    public static boolean filterMatches(FieldFilter filter, Invocable candidate) {
        int step = stateB + 125;
        stateA = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        boolean accepted;
        try {
            if (flag == 1) {
                return filter.accepts(candidate);
            }
            accepted = filter.accepts(candidate);
        } catch (Exception e) {
            return false;
        }
        try {
            int trap = 90 / 0;
            return accepted;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the fields declared by cls plus those of up to depth superclasses. For C extends B
     * extends A, a depth of 0 gives C's fields and a depth of 2 gives C, B and A. A negative depth
     * climbs until getSuperclass returns null.
     */
    public static Field[] findFieldsUpTo(Class cls, int depth) {
        Field[] declaredFields = cls.getDeclaredFields();
        int step = stateA + 39;
        stateB = step % 128;
        int parity = step % 2;
        int level = 0;
        while (cls != null && level != depth) {
            step = stateB + 71;
            stateA = step % 128;
            if (step % 2 == 0) {
                cls = cls.getSuperclass();
                if (cls != null) {
                    declaredFields = ReflectUtils.concatFields(declaredFields, cls.getDeclaredFields());
                }
                level++;
                step = stateB + 19;
                stateA = step % 128;
                parity = step % 2;
                continue;
            }
            cls.getSuperclass();
            throw null;
        }
        return declaredFields;
    }

    /**
     * Wraps one element of a Collection or Map as an Invocable entry under parent. Any other
     * container, including null, gives null.
     */
    public static FieldAccessor createEntry(Object container, Object element, Invocable parent) {
        int step = stateA + 49;
        stateB = step % 128;
        if (step % 2 != 0) {
            if (container instanceof Collection) {
                FieldAccessor entry = new FieldAccessor<>((Collection) container, element, parent);
                int next = stateB + 95;
                stateA = next % 128;
                int parity = next % 2;
                return entry;
            }
            if (container instanceof Map) {
                return new FieldAccessor<>((Map) container, element, parent);
            }
            return null;
        }
        boolean isCollection = container instanceof Collection;
        throw null;
    }

    /**
     * Copies a Collection when includeCollections is set. For a Map with includeMaps set, it lists
     * the values followed by the keys, so {k=v} gives [v, k]. Anything else gives null.
     */
    public static ArrayList toList(Object value, boolean includeCollections, boolean includeMaps) {
        int step = stateA + 43;
        stateB = step % 128;
        int parity = step % 2;
        ArrayList list = null;
        if (parity != 0) {
            if (value instanceof Collection && includeCollections) {
                list = new ArrayList<>((Collection) value);
            } else if (value instanceof Map && includeMaps) {
                Map map = (Map) value;
                list = new ArrayList<>(map.values());
                list.addAll(map.keySet());
            }
            step = stateA + 19;
            stateB = step % 128;
            parity = step % 2;
            return list;
        }
        boolean isCollection = value instanceof Collection;
        throw null;
    }

    /**
     * Uses dispatch's package-test branch. The result is whether element's class belongs to one of
     * the packages in list, and a null element gives false.
     */
    public static boolean containsElement(List list, Object element) {
        return (Boolean) dispatch(new Object[]{element, list}, 1113544734, -1113544730, (int) System.currentTimeMillis());
    }

    /**
     * Reads the field that the registry cache finds for cls and options. An absent field returns
     * fallback. A lookup or read that throws is logged and returns null, not fallback.
     */
    public static <T> T readField(Class cls, Object target, CallOptions options, T fallback) {
        int step = stateB + 97;
        stateA = step % 128;
        int parity = step % 2;
        try {
            Field field = RegistryHolder.getInstance().getCache().findField(cls, options);
            if (field != null) {
                return (T) field.get(target);
            }
        } catch (Throwable e) {
            int tagLength = View.getDefaultSize(0, 0) + 12;
            int tagRotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7;
            int tagBase = 199 - TextUtils.indexOf("", '0', 0);
            Object[] tagOut = new Object[1];
            decodeChars(tagLength, true, "", tagRotation, tagBase, tagOut);
            String tag = ((String) tagOut[0]).intern();
            StringBuilder builder = new StringBuilder();
            Object[] prefixOut = new Object[1];
            decodeString("", false, new int[]{}, prefixOut);
            StringBuilder withName = builder.append(((String) prefixOut[0]).intern()).append(options.getName());
            int classLength = 11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int classRotation = 7 - ExpandableListView.getPackedPositionGroup(0L);
            float complexToFloat = TypedValue.complexToFloat(0);
            int classBase = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 190;
            Object[] classOut = new Object[1];
            decodeChars(classLength, true, "", classRotation, classBase, classOut);
            StringBuilder withClass = withName.append(((String) classOut[0]).intern()).append(cls);
            int suffixLength = MotionEvent.axisFromString("") + 7;
            int suffixRotation = Drawable.resolveOpacity(0, 0) + 5;
            int suffixBase = 195 - KeyEvent.getDeadChar(0, 0);
            Object[] suffixOut = new Object[1];
            decodeChars(suffixLength, true, "", suffixRotation, suffixBase, suffixOut);
            Logger.log(tag, withClass.append(((String) suffixOut[0]).intern()).toString());
            return null;
        }
        step = stateA + 45;
        stateB = step % 128;
        if (step % 2 == 0) {
            int trap = 27 / 0;
            return fallback;
        }
        return fallback;
    }

    /**
     * Reads every field the registry cache lists for cls and options, in iteration order. A
     * failure is logged and the values read before it are still returned.
     */
    public static List<Object> readFields(Class cls, Object target, CallOptions options) {
        ArrayList<Object> values = new ArrayList<>();
        try {
            Iterator<Field> iterator = RegistryHolder.getInstance().getCache().findFields(cls, options).iterator();
            int step = stateA + 51;
            stateB = step % 128;
            int parity = step % 2;
            while (iterator.hasNext()) {
                step = stateB + 81;
                stateA = step % 128;
                parity = step % 2;
                if (parity != 0) {
                    values.add(iterator.next().get(target));
                    throw null;
                }
                values.add(iterator.next().get(target));
            }
            return values;
        } catch (Throwable e) {
            int tagLength = (ViewConfiguration.getTapTimeout() >> 16) + 12;
            int tagRotation = 7 - Color.red(0);
            int tagBase = 200 - Drawable.resolveOpacity(0, 0);
            Object[] tagOut = new Object[1];
            decodeChars(tagLength, true, "", tagRotation, tagBase, tagOut);
            String tag = ((String) tagOut[0]).intern();
            StringBuilder builder = new StringBuilder();
            Object[] prefixOut = new Object[1];
            decodeString("", false, new int[]{}, prefixOut);
            StringBuilder withName = builder.append(((String) prefixOut[0]).intern()).append(options.getName());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int classLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11;
            int classRotation = 6 - ImageFormat.getBitsPerPixel(0);
            float minVolume = AudioTrack.getMinVolume();
            int classBase = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 190;
            Object[] classOut = new Object[1];
            decodeChars(classLength, true, "", classRotation, classBase, classOut);
            StringBuilder withClass = withName.append(((String) classOut[0]).intern()).append(cls);
            int suffixLength = 6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int suffixRotation = 5 - Gravity.getAbsoluteGravity(0, 0);
            int suffixBase = 194 - TextUtils.indexOf("", '0', 0, 0);
            Object[] suffixOut = new Object[1];
            decodeChars(suffixLength, true, "", suffixRotation, suffixBase, suffixOut);
            Logger.log(tag, withClass.append(((String) suffixOut[0]).intern()).toString());
        }
        return values;
    }

    /**
     * Tries each pattern of the array in index order and returns the first string field value that
     * matches. A null array gives null.
     */
    public final String findInJsonArray(Object target, JSONArray patterns) {
        if (patterns != null) {
            int counter = stateA;
            int step = counter + 69;
            stateB = step % 128;
            int parity = step % 2;
            step = counter + 39;
            stateB = step % 128;
            parity = step % 2;
            for (int index = 0; index < patterns.length(); index++) {
                step = stateA + 103;
                stateB = step % 128;
                parity = step % 2;
                String match = matchField(target, patterns.optString(index));
                if (match != null) {
                    return match;
                }
            }
            return null;
        }
        return null;
    }

    public final <T> Invocable<T> scanWithFilter(Object target, FieldFilter filter, ConfigAdHelper helper, List<String> packages, int maxDepth) {
        Invocable found = scanWithCache(target, new ConfigHolder.Builder().setUnlimitedI(true).build(filter, helper, packages, maxDepth));
        int step = stateA + 63;
        stateB = step % 128;
        int parity = step % 2;
        return found;
    }

    /**
     * Runs dispatch's collect-all branch and returns every accepted candidate, not only the first.
     * The last dispatch argument comes from a static System method looked up reflectively and
     * called with this.
     */
    public final List<Invocable> scanToList(Object target, ConfigHolder config) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (List) dispatch(new Object[]{this, target, config}, -1071640614, 1071640616,
                ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
    }

    /**
     * Uses a dirty tracker with a String-only filter and both container flags lifted. The whole
     * graph is walked and every accepted String value in getItems() is returned.
     */
    public final List<String> collectStrings(Object target, List<String> packages, int depth) {
        StringValueFilter filter = new StringValueFilter();
        ConfigHolder config = new ConfigHolder.Builder().setUnlimitedJ(true).setUnlimitedK(true).setValueH(-1).build(filter, packages, depth);
        Tracker tracker = new Tracker<>(config);
        tracker.markDirty();
        scanValue(target, tracker, 0, null);
        ArrayList strings = new ArrayList<>(tracker.getItems());
        int step = stateA + 61;
        stateB = step % 128;
        int parity = step % 2;
        return strings;
    }

    /**
     * Searches the runtime class of target and its superclasses for a String field whose whole
     * value matches regex.
     */
    public final String matchField(Object target, String regex) {
        int step = stateB + 63;
        stateA = step % 128;
        int parity = step % 2;
        String match = findMatchingStringField(target, target.getClass(), regex);
        step = stateB + 69;
        stateA = step % 128;
        parity = step % 2;
        return match;
    }

    /**
     * With no target object, instance fields throw when read and are skipped, so only static
     * String fields can match.
     */
    public final String findStringField(Class cls, String regex) {
        int step = stateA + 19;
        stateB = step % 128;
        if (step % 2 != 0) {
            String match = findMatchingStringField(null, cls, regex);
            int next = stateA + 69;
            stateB = next % 128;
            if (next % 2 != 0) {
                return match;
            }
            throw null;
        }
        findMatchingStringField(null, cls, regex);
        throw null;
    }

    /**
     * Throws any Throwable, including checked ones, without declaring it, because the cast to T is
     * erased. The RuntimeException return type lets callers write throw sneakyReThrow(e), although
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyReThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
