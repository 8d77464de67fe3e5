/*
 * Turns loosely typed argument lists into reflective field reads and method scans. Each public
 * entry point looks at the list's size and the runtime types of its items to decide which item is
 * the class, which is the target instance and which is the CallOptions or Query. It then passes
 * them to ReflectiveScanner or to the registry from RegistryHolder. The instance methods wrap a
 * Query in a CallbackFilter or CallbackFilterAlt so the scan keeps only matching Invocables, and
 * invokeFirst and collectResults then call get() on what comes back. Two shared static counters
 * are stepped on every call and choose some branches, so which branch runs depends on the calls
 * made before.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * The get(list, index, type) and getCallbackArgs helpers used throughout are inherited from
 * ArgumentReader.
 */
public final class CallDispatcher extends ArgumentReader {
    // Counters driving the opaque branch conditions below.
    public static int flowCounter;
    public static int stepCounter;

    static {
        stepCounter = 1;
        init();
        // The results of these platform helper calls are discarded and none of them is stored in a
        // field.
        View.MeasureSpec.getSize(0);
        AndroidCharacter.getMirror('0');
        TextUtils.indexOf("", '0', 0, 0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        Color.red(0);
        ViewConfiguration.getScrollFriction();
        android.os.Process.getGidForName("");
        Drawable.resolveOpacity(0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getMaximumDrawingCacheSize();
        MotionEvent.axisFromString("");
        ViewConfiguration.getDoubleTapTimeout();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        AndroidCharacter.getMirror('0');
        Color.alpha(0);
        TextUtils.getOffsetBefore("", 0);
        TextUtils.getTrimmedLength("");
        ViewConfiguration.getKeyRepeatTimeout();
        Gravity.getAbsoluteGravity(0, 0);
        SystemClock.uptimeMillis();
        Color.blue(0);
        ViewConfiguration.getScrollDefaultDelay();
        KeyEvent.normalizeMetaState(0);
        // flowCounter still holds its default 0 here, so the sum is 57 and stepCounter leaves the
        // block at 57 % 128 = 57.
        int i = flowCounter + 57;
        stepCounter = i % 128;
        int i1 = i % 2;
    }

    public static void init() {
    }

    /**
     * Reads one field reflectively from a list of two to four items. The accepted layouts are
     * [Class or instance, CallOptions], [Class, instance, CallOptions], [Class, CallOptions,
     * extra], [instance, CallOptions, extra] and [Class, instance, CallOptions, extra]. When an
     * instance is given without a Class, its getClass() supplies the class. Any other size passes
     * null class, target and options to readField.
     */
    public static Object construct(List<Object> list) {
        // With stepCounter at 57 after class loading, 57 + 107 = 164 gives flowCounter 36 and an
        // even sum, so the list branch below is taken.
        int i = stepCounter + 107;
        flowCounter = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        Class cls = null;
        Object object = null;
        if (i1 == 0) {
            int size = list.size();
            Object extra;
            Object target;
            CallOptions callOptions;
            if (size != 2) {
                if (size != 3) {
                    if (size != 4) {
                        extra = null;
                        target = null;
                        callOptions = null;
                    } else {
                        cls = get(list, 0, Class.class);
                        object = cls;
                        target = get(list, 1, Object.class);
                        callOptions = get(list, 2, CallOptions.class);
                        extra = get(list, 3, Object.class);
                    }
                } else {
                    // In the three-item case with a Class first, the type of the second item
                    // decides whether that item is the target or the options.
                    if (list.get(0) instanceof Class) {
                        cls = get(list, 0, Class.class);
                        if (!(list.get(1) instanceof CallOptions)) {
                            target = get(list, 1, Object.class);
                            callOptions = get(list, 2, CallOptions.class);
                            extra = null;
                        } else {
                            callOptions = get(list, 1, CallOptions.class);
                            extra = get(list, 2, Object.class);
                            int i2 = flowCounter + 125;
                            stepCounter = i2 % 128;
                            int i3 = i2 % 2;
                            // object is still null on this path, so the field is read without a
                            // target instance.
                            target = object;
                        }
                    } else {
                        // A first item that is not a Class is the instance, and it must be
                        // non-null because its class is read from it.
                        object = get(list, 0, Object.class);
                        cls = object.getClass();
                        callOptions = get(list, 1, CallOptions.class);
                        extra = get(list, 2, Object.class);
                        target = object;
                    }
                    object = cls;
                }
            } else {
                // With two items, a Class first means no target, as for a static field; otherwise
                // the first item is the target, and a null target leaves the class null as well.
                if ((list.get(0) instanceof Class ? 41 : 9) != 9) {
                    cls = get(list, 0, Class.class);
                    target = null;
                } else {
                    target = get(list, 0, Object.class);
                    if ((target != null ? 83 : 37) != 37) {
                        cls = target.getClass();
                    } else {
                        cls = null;
                    }
                }
                callOptions = get(list, 1, CallOptions.class);
                extra = null;
                object = cls;
            }
            RegistryHolder.getInstance().getRegistry();
            // extra is the last item of the four-item and options-second layouts and null in the
            // others.
            Object objReadField = ReflectiveScanner.readField(cls, target, callOptions, extra);
            int i2 = stepCounter + 121;
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                try {
                    int i3 = 91 / 0;
                    return objReadField;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return objReadField;
        }
        list.size();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns a registry string for one of four layouts: [Class, String] goes to findStringField;
     * [instance, List] wraps the list in a JSONArray for findInJsonArray; [instance, JSONArray]
     * passes the array as it is; [instance, anything else] reads the second item as a String for
     * matchField.
     */
    public static String invokeString(List<Object> list) {
        int i = flowCounter + 93;
        stepCounter = i % 128;
        // The counter parity chooses the item that is tested for being a Class: an even sum tests
        // the second item and an odd sum tests the first.
        if ((i % 2 == 0 ? 48 : 28) != 28 ? list.get(1) instanceof Class : list.get(0) instanceof Class) {
            int i1 = flowCounter + 107;
            stepCounter = i1 % 128;
            int i2 = i1 % 2;
            Class classT = get(list, 0, Class.class);
            String string = get(list, 1, String.class);
            String result = RegistryHolder.getInstance().getRegistry().findStringField(classT, string);
            int i3 = stepCounter + 67;
            flowCounter = i3 % 128;
            if (i3 % 2 == 0) {
                return result;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        Object target = get(list, 0, Object.class);
        if (list.get(1) instanceof List) {
            JSONArray jSONArray = new JSONArray(get(list, 1, List.class));
            String result = RegistryHolder.getInstance().getRegistry().findInJsonArray(target, jSONArray);
            int i1 = flowCounter + 33;
            stepCounter = i1 % 128;
            if (i1 % 2 == 0) {
                try {
                    int i2 = 75 / 0;
                    return result;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return result;
        }
        // Any second item that is neither a List nor a JSONArray is read as a String and matched
        // with matchField.
        if ((list.get(1) instanceof JSONArray ? 37 : 81) != 37) {
            String string2 = get(list, 1, String.class);
            return RegistryHolder.getInstance().getRegistry().matchField(target, string2);
        }
        int i1 = stepCounter + 73;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        JSONArray jSONArray2 = get(list, 1, JSONArray.class);
        return RegistryHolder.getInstance().getRegistry().findInJsonArray(target, jSONArray2);
    }

    /**
     * Reads all fields instead of one, with the same class and target layouts as construct but
     * without the extra value. List sizes other than 2 or 3 pass nulls to readFields.
     */
    public static List<Object> resolveMembers(List<Object> list) {
        int i = stepCounter + 37;
        flowCounter = i % 128;
        int i1 = i % 2;
        int size = list.size();
        Class cls = null;
        Object object = null;
        CallOptions callOptions;
        Object target;
        if (size != 2) {
            if (size != 3) {
                callOptions = null;
                target = null;
            } else {
                Object options;
                // The comparison is true when the first item is not a Class, so the instance path
                // runs and its runtime class is used.
                if ((list.get(0) instanceof Class ? 0 : 1) != 0) {
                    object = get(list, 0, Object.class);
                    cls = object.getClass();
                    options = get(list, 1, CallOptions.class);
                } else {
                    cls = get(list, 0, Class.class);
                    if (!(list.get(1) instanceof CallOptions)) {
                        object = get(list, 1, Object.class);
                        options = get(list, 2, CallOptions.class);
                    } else {
                        options = get(list, 1, CallOptions.class);
                    }
                }
                callOptions = (CallOptions) options;
                target = object;
                object = cls;
            }
        } else {
            if ((list.get(0) instanceof Class ? 1 : 0) != 1) {
                target = get(list, 0, Object.class);
                // A null target leaves cls null, and readFields then receives neither a class nor
                // a target.
                if ((target != null ? 90 : 97) != 97) {
                    int i2 = flowCounter + 73;
                    stepCounter = i2 % 128;
                    int i3 = i2 % 2;
                    cls = target.getClass();
                    object = cls;
                } else {
                    int i2 = stepCounter + 113;
                    flowCounter = i2 % 128;
                    int i3 = i2 % 2;
                }
            } else {
                int i2 = flowCounter + 7;
                stepCounter = i2 % 128;
                // The counter parity chooses where the Class is read from: an even sum reads it
                // from the second item and an odd sum from the first.
                cls = (Class) (i2 % 2 == 0 ? get(list, 1, Class.class) : get(list, 0, Class.class));
                object = cls;
                target = null;
            }
            // In both two-item layouts the options are read from the second item.
            callOptions = get(list, 1, CallOptions.class);
        }
        RegistryHolder.getInstance().getRegistry();
        return ReflectiveScanner.readFields(cls, target, callOptions);
    }

    /**
     * Builds Query.Arguments from a list stored in slot 0 of the array, laid out as [List of
     * elements, Integer]. The Integer must be non-null because it is unboxed. The three int
     * parameters play no part in the result.
     */
    public static Object createHolder(Object[] objObjArr, int i, int i2, int i3) {
        List list = (List) objObjArr[0];
        List elements = get(list, 0, List.class);
        int iIntValue = get(list, 1, Integer.class).intValue();
        Query.Arguments arguments = new Query.Arguments(elements, iIntValue);
        int i4 = flowCounter + 33;
        stepCounter = i4 % 128;
        int i5 = i4 % 2;
        return arguments;
    }

    /**
     * Wraps the list in a one-element array so that createHolder finds it in slot 0. The numeric
     * arguments do not change the result.
     */
    public static Query.Arguments newHolder(List<Object> list) {
        return (Query.Arguments) createHolder(new Object[]{list}, -1134283672, 1134283672, (int) System.currentTimeMillis());
    }

    /**
     * Expects [target, Query, callback arguments...], where the items from index 2 on become the
     * extra values passed to the filter. A null Query returns null without any scan. Otherwise the
     * registry's scanWithCache is given the target and a CallbackFilterAlt-filtered query and
     * returns one Invocable.
     */
    public final <T> Invocable<T> invokeAndGet(Request request, AdQualityBridge adQualityBridge, List<Object> list) {
        int i = stepCounter + 21;
        flowCounter = i % 128;
        int i1 = i % 2;
        Object target = get(list, 0, Object.class);
        Query query = get(list, 1, Query.class);
        List callbackArgs = getCallbackArgs(2, list);
        if (query != null) {
            FilteredQuery filtered = query.filter(new CallbackFilterAlt(query, request, adQualityBridge, callbackArgs));
            Invocable scanWithCache = RegistryHolder.getInstance().getRegistry().scanWithCache(target, filtered);
            int i2 = flowCounter + 27;
            stepCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 53 : 98) != 53) {
                return scanWithCache;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    /**
     * Takes the same layout as invokeAndGet but asks ReflectiveScanner.scanAll for a list of
     * matching Invocables, filtered through a CallbackFilter. The registry's identity hash is
     * obtained through reflection, and any exception from that call goes out unchanged through
     * rethrow.
     */
    public final List<Invocable> invokeAll(Request request, AdQualityBridge adQualityBridge, List<Object> list) {
        try {
            int i = stepCounter + 65;
            flowCounter = i % 128;
            int i1 = i % 2;
            int i2 = 1;
            Object target;
            Query query;
            List callbackArgs;
            // An odd counter sum reads the Query from index 0 and the callback arguments from
            // index 3 on. An even sum reads the Query from index 1 and the callback arguments from
            // index 2 on.
            if ((i1 != 0 ? 0 : 1) != 1) {
                target = get(list, 0, Object.class);
                query = get(list, 0, Query.class);
                callbackArgs = getCallbackArgs(3, list);
                if (query == null) {
                    return null;
                }
            } else {
                target = get(list, 0, Object.class);
                query = get(list, 1, Query.class);
                callbackArgs = getCallbackArgs(2, list);
                if (query == null) {
                    return null;
                }
            }
            FilteredQuery filtered = query.filter(new CallbackFilter(query, request, adQualityBridge, callbackArgs));
            ReflectiveScanner registry = RegistryHolder.getInstance().getRegistry();
            // The last argument is the registry's identity hash, looked up reflectively.
            List results = (List) ReflectiveScanner.scanAll(new Object[]{registry, target, filtered}, -1071640614, 1071640616,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, registry)).intValue());
            int i3 = flowCounter + 13;
            stepCounter = i3 % 128;
            if ((i3 % 2 == 0 ? 0 : i2) != 0) {
                return results;
            }
            try {
                int i4 = 57 / 0;
                return results;
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Calls get() on each Invocable from invokeAll and collects the values in the order the scan
     * returned them. A Query must be present, because the result of invokeAll is iterated
     * directly.
     */
    public final List<Object> collectResults(Request request, AdQualityBridge adQualityBridge, List<Object> list) {
        ArrayList<Object> arrayList = new ArrayList<>();
        Iterator<Invocable> iterator = invokeAll(request, adQualityBridge, list).iterator();
        while ((iterator.hasNext() ? 1 : 0) == 1) {
            int i = flowCounter + 105;
            stepCounter = i % 128;
            int i1 = i % 2;
            Invocable invocable = iterator.next();
            // Null entries from the scan are skipped instead of adding a null value.
            if ((invocable != null ? 73 : 39) != 73) {
                continue;
            }
            arrayList.add(invocable.get());
            int i2 = stepCounter + 51;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        return arrayList;
    }

    /**
     * Returns the value of the Invocable found by invokeAndGet, or null when none is found, which
     * includes the case where no Query is given.
     */
    public final Object invokeFirst(Request request, AdQualityBridge adQualityBridge, List<Object> list) {
        Invocable invocableInvokeAndGet = invokeAndGet(request, adQualityBridge, list);
        if ((invocableInvokeAndGet != null ? 56 : 47) != 56) {
            int i = stepCounter + 99;
            flowCounter = i % 128;
            int i1 = i % 2;
            return null;
        }
        int i = stepCounter + 69;
        flowCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return invocableInvokeAndGet.get();
        }
        invocableInvokeAndGet.get();
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The cast to the inferred unchecked type lets any Throwable, checked or not, be thrown
     * without wrapping. The declared RuntimeException is never returned and exists only so that
     * callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
