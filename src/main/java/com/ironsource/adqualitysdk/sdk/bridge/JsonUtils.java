/*
 * Holds the settings for one event store: a key prefix, text for the log tag, a 10000-record limit
 * and the WebBridge. It turns caller requests into tasks posted on WebBridge.handler().
 * loadEvents, fetchCount, send and delete each post work that talks to the WebBridge, and any
 * result returns through a callback run on TaskExecutor. Every storage key is the bridge prefix
 * followed by a name or an event id, built by dispatch or prefixedIdOf. Key names and log texts
 * are built at run time by decode routines that call reflected helpers cached in ReflectionCache.
 * Static counters step mod 128 throughout, and their parity chooses between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * Passed with each character to the reflected helper in decode. The static initializer sets it
     * through initDecodeKey before any decode in this class can run.
     */
    public static int decodeKey;
    /**
     * Static counters stepped mod 128 by most methods; the parity of each step chooses which
     * branch runs.
     */
    public static int Handler = 1;
    public static int handler;
    public static int event = 1;
    public static int Dispatcher;
    /**
     * Prefix put in front of every storage key, whether a decoded name or an event id, with no
     * separator.
     */
    public final String bridge;
    /**
     * Record limit that send checks before storing; the constructor sets it to 10000 and nothing
     * changes it.
     */
    public final int cache;
    /**
     * Text placed between the decoded prefix and the decoded suffix of the tag built by buildTag.
     */
    public final String json;
    public final WebBridge webBridge;

    static {
        // Runs first so decodeKey holds its value before any decode call.
        initDecodeKey();
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getGlobalActionKeyTimeout();
        ExpandableListView.getPackedPositionForGroup(0);
        int step = Handler + 79;
        Dispatcher = step % 128;
        int parity = step % 2;
    }

    /**
     * Builds the log tag as decoded prefix, then owner.json, then a decoded suffix joined by
     * Concat.Suffix.build. The decode arguments come from Android calls that settle to fixed
     * values in a normal process. Thread priority lies in -20..19, so (priority + 20) >> 6 is 0
     * and prefixRotation is 13. A positive uptime makes prefixLength 14.
     */
    public static String buildTag(JsonUtils owner) {
        int step = Handler + 5;
        Dispatcher = step % 128;
        int parity = step % 2;
        StringBuilder builder = new StringBuilder();
        long uptimeMillis = SystemClock.uptimeMillis();
        int prefixLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13;
        int prefixRotation = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 13;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int prefixOffset = 285 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] prefix;
        Object[] prefixRef = prefix = new Object[1];
        decode(prefixLength, false, "", prefixRotation, prefixOffset, prefix);
        // owner.json goes directly after the decoded prefix, so tags differ between owners only by
        // that text.
        StringBuilder prefixed = builder.append(((String) prefixRef[0]).intern()).append(owner.json);
        int suffixLength = -TextUtils.lastIndexOf("", '0', 0);
        int suffixRotation = 1 - (android.os.Process.myPid() >> 22);
        float complexToFloat = TypedValue.complexToFloat(0);
        int suffixOffset = 235 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] suffix;
        Object[] suffixRef = suffix = new Object[1];
        decode(suffixLength, true, "", suffixRotation, suffixOffset, suffix);
        String tag = Concat.Suffix.build((String) suffixRef[0], prefixed);
        int step2 = Dispatcher + 15;
        int state = step2 % 128;
        Handler = state;
        if ((step2 % 2 == 0 ? 20 : 37) != 20) {
            state += 103;
            Dispatcher = state % 128;
            int parity2 = state % 2;
            return tag;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Wraps data in an Event whose id is a random UUID, so two events built from the same data
     * still get separate storage keys through prefixedIdOf.
     */
    public static Event createEvent(JSONObject data) {
        Event created = new Event(UUID.randomUUID().toString(), data);
        int step = Dispatcher + 39;
        Handler = step % 128;
        int parity = step % 2;
        return created;
    }

    /**
     * Gives the storage key of an event, bridge followed by the event id. send stores under this
     * key and delete removes under it, so both must keep using this same form.
     */
    public final String prefixedIdOf(Event item) {
        int step = Handler + 73;
        Dispatcher = step % 128;
        int parity = step % 2;
        String id = item.getId();
        String prefixed = new StringBuilder().append(bridge).append(id).toString();
        int step2 = Handler + 61;
        int state = Dispatcher = step2 % 128;
        int parity2 = step2 % 2;
        int step3 = state + 89;
        Handler = step3 % 128;
        int parity3 = step3 % 2;
        return prefixed;
    }

    // Depending on the argument mix, either posts an event load or returns the prefixed key.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notFirst = ~first;
        int notSecond = ~second;
        int notEither = ~(first | second);
        String result;
        // The arithmetic reduces to first + second. The first term is 722·(first ^ second), the
        // next two together equal 1444·(first & second), and 722·((a ^ b) + 2·(a & b)) − 721·(a +
        // b) is a + b. loadEvents passes 1799219821 and −1799219821, which sum to 0, so an
        // EventLoadTask is posted. Callers passing −1744721318 and 1744721319 sum to 1 and get the
        // prefixed key. third never changes the choice.
        if ((~(first | notSecond) | ~(second | notFirst)) * 722
                + ((~(third | second) | (~(first | third) | notEither)) * -1444 + ((~third | ~(notFirst | notSecond) | notEither) * 1444 + (second * -721 + first * -721)))
                != 1) {
            // Load branch: args must be {JsonUtils, Number count, EventsCallback}. It returns
            // null, and the events arrive later through the callback.
            JsonUtils owner = (JsonUtils) args[0];
            int count = ((Number) args[1]).intValue();
            EventsCallback callback = (EventsCallback) args[2];
            // Posting puts the read on the WebBridge handler thread; EventLoadTask itself moves
            // the answer to TaskExecutor.
            WebBridge.handler().post(new EventLoadTask(owner, count, callback));
            int step = Dispatcher + 9;
            Handler = step % 128;
            int parity = step % 2;
            result = null;
        } else {
            // Key branch: args must be {JsonUtils, String name}. It returns bridge + name, the
            // same form prefixedIdOf uses for event ids.
            JsonUtils owner = (JsonUtils) args[0];
            String id = (String) args[1];
            int step = Handler + 69;
            Dispatcher = step % 128;
            int parity = step % 2;
            result = new StringBuilder().append(owner.bridge).append(id).toString();
            int step2 = Handler + 61;
            int state = Dispatcher = step2 % 128;
            int parity2 = step2 % 2;
            int step3 = state + 1;
            Handler = step3 % 128;
            int parity3 = step3 % 2;
        }
        return result;
    }

    /**
     * cache is fixed at 10000 here; the arguments only set the prefix, the tag text and the
     * WebBridge.
     */
    public JsonUtils(String json, String bridge, WebBridge webBridge) {
        this.bridge = bridge;
        cache = 10000;
        this.json = json;
        this.webBridge = webBridge;
    }

    // Decodes an obfuscated string and stores the result in out[0].
    public static void decode(int length, boolean reverse, String source, int rotation, int offset, Object[] out) {
        try {
            // Every output char is made in two steps, then a reflected call on state advances the
            // loop. After the loop the array may be rotated and reversed.
            char[] chars = source.toCharArray();
            RotateState state = new RotateState();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable failure;
            outer: while (true) {
                int index = state.index;
                // Reached once every char is processed; rotation and reverse are then applied in
                // that order.
                if (index >= length) {
                    // A positive rotation moves the first rotation chars to the end: with length 5
                    // and rotation 2, "abcde" becomes "cdeab". rotation must not exceed length, or
                    // arraycopy throws. Zero or a negative value keeps the order.
                    if ((rotation > 0 ? 76 : 55) == 76) {
                        int step = handler + 21;
                        event = step % 128;
                        int parity = step % 2;
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        int shift = state.rotation;
                        System.arraycopy(copy, 0, decoded, length - shift, shift);
                        int shift2 = state.rotation;
                        System.arraycopy(copy, shift2, decoded, 0, length - shift2);
                    }
                    // On odd steps the branch sets reversed[i] = decoded[length - i - 1], so
                    // "cdeab" becomes "baedc". The reflected call on state again moves the index
                    // on.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if ((position < length ? 57 : 47) != 57) {
                                decoded = reversed;
                                break;
                            }
                            int step = handler + 9;
                            event = step % 128;
                            if ((step % 2 == 0 ? 41 : 28) != 28) {
                                reversed[position] = decoded[(length - position) * 1];
                                try {
                                    Object[] advanceArgs = new Object[2];
                                    advanceArgs[1] = state;
                                    advanceArgs[0] = state;
                                    Map methods = ReflectionCache.methods;
                                    Object method = methods.get(-67213287);
                                    if (method == null) {
                                        int classId = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        method = ((Class) ReflectionCache.loadClass(classId,
                                                (char) (1
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                                41 - Color.blue(0))).getMethod("", Object.class, Object.class);
                                        methods.put(-67213287, method);
                                    }
                                    ((Method) method).invoke(null, advanceArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break outer;
                                }
                            } else {
                                reversed[position] = decoded[length - position - 1];
                                try {
                                    Object[] advanceArgs = new Object[2];
                                    advanceArgs[1] = state;
                                    advanceArgs[0] = state;
                                    Map methods = ReflectionCache.methods;
                                    Object method = methods.get(-67213287);
                                    if (method == null) {
                                        int classId = ViewConfiguration.getWindowTouchSlop() >> 8;
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        method = ((Class) ReflectionCache.loadClass(classId,
                                                (char) (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1),
                                                41 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                                .getMethod("", Object.class, Object.class);
                                        methods.put(-67213287, method);
                                    }
                                    ((Method) method).invoke(null, advanceArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break outer;
                                }
                            }
                        }
                    }
                    String result = new String(decoded);
                    int step = event + 63;
                    handler = step % 128;
                    int parity = step % 2;
                    out[0] = result;
                    return;
                }
                int step = event + 9;
                handler = step % 128;
                int parity = step % 2;
                // Step one: add offset to the source char and keep the source char in
                // state.current.
                char shifted = decoded[index] = (char) (offset + (state.current = chars[index]));
                int key = decodeKey;
                Map methods;
                char charValue;
                try {
                    Object[] xorArgs = new Object[2];
                    xorArgs[1] = key;
                    xorArgs[0] = (int) shifted;
                    methods = ReflectionCache.methods;
                    Object method = methods.get(1402987162);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.loadClass(-1
                                - android.os.Process.getGidForName(""), (char) View.getDefaultSize(0, 0),
                                41 - ExpandableListView.getPackedPositionType(0L));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = helper.getMethod("", types);
                        methods.put(1402987162, method);
                    }
                    // Step two: a reflected helper combines that value with decodeKey, and its
                    // char result overwrites decoded[index].
                    charValue = (Character) ((Method) method).invoke(null, xorArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[index] = charValue;
                // This reflected call on state is what moves state.index forward; the loop has no
                // increment of its own.
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = state;
                    advanceArgs[0] = state;
                    Object method = methods.get(-67213287);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay()
                                >> 16, (char) TextUtils.indexOf("", "", 0, 0),
                                (ViewConfiguration.getTouchSlop() >> 8) + 41))
                                .getMethod("", Object.class, Object.class);
                        methods.put(-67213287, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflection failures arrive wrapped; the cause, when present, is rethrown in place of
            // the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the owner's WebBridge; being static, it lets the posted tasks and EventLoadTask
     * reach the bridge through the owner reference.
     */
    public static WebBridge getDispatcher(JsonUtils owner) {
        int step = Dispatcher + 17;
        int state = Handler = step % 128;
        int parity = step % 2;
        WebBridge target = owner.webBridge;
        int step2 = state + 125;
        Dispatcher = step2 % 128;
        if ((step2 % 2 != 0 ? 62 : 52) != 62) {
            return target;
        }
        try {
            int quotient = 34 / 0;
            return target;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Sets the value decode passes to its reflected helper; called from the static initializer
     * before anything else.
     */
    public static void initDecodeKey() {
        decodeKey = -388451304;
    }

    /**
     * Static path to prefixedIdOf for tasks that hold only the owner reference; the result is
     * bridge + event id.
     */
    public static String convertToString(JsonUtils owner, Event item) {
        int step = Handler + 71;
        Dispatcher = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            return owner.prefixedIdOf(item);
        }
        owner.prefixedIdOf(item);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Posts an EventLoadTask through dispatch because 1799219821 + −1799219821 is 0, not 1. count
     * is passed in args for the task and again as third, where it plays no part in the choice. The
     * callback fires later on TaskExecutor.
     */
    public final void loadEvents(int count, EventsCallback callback) {
        dispatch(new Object[]{this, Integer.valueOf(count), callback}, 1799219821, -1799219821, count);
    }

    /**
     * Removes the stored record of item on the WebBridge handler thread, under the same bridge +
     * id key that send stores it with. No callback reports when it is done.
     */
    public final void delete(Event item) {
        WebBridge.handler().post(new Task() {
            @Override
            public final void runSafely() {
                JsonUtils owner = JsonUtils.this;
                JsonUtils.getDispatcher(owner).delete(JsonUtils.convertToString(owner, item));
            }
        });
        int step = Dispatcher + 59;
        Handler = step % 128;
        if ((step % 2 == 0 ? 97 : 47) == 47) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Counts the stored records under one decoded name on the WebBridge handler and passes the
     * number to callback.onCount on TaskExecutor.
     */
    public final void fetchCount(CountCallback callback) {
        WebBridge.handler().post(new Task() {
            // Counters of this task alone, stepped mod 128 like the outer ones.
            public static int handlerState;
            public static int dispatcherState = 1;

            @Override
            public final void runSafely() {
                try {
                    JsonUtils owner = JsonUtils.this;
                    WebBridge target = JsonUtils.getDispatcher(owner);
                    // The key name is decoded inline. key and table start as copies of their char
                    // sources, key[0] is XORed with xorKey, and table[2] is shifted, all before
                    // the loop.
                    char xorKey = (char) (android.os.Process.getGidForName("") + 43529);
                    int shift = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 761323314;
                    int step = handlerState + 69;
                    dispatcherState = step % 128;
                    int parity = step % 2;
                    char[] keyChars = (char[]) "".toCharArray();
                    int step2 = dispatcherState + 95;
                    handlerState = step2 % 128;
                    char[] dataSource;
                    if (step2 % 2 != 0) {
                        dataSource = "".toCharArray();
                        try {
                            int quotient = 53 / 0;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    } else {
                        dataSource = "".toCharArray();
                    }
                    char[] data = (char[]) dataSource;
                    int step3 = handlerState + 73;
                    dispatcherState = step3 % 128;
                    int parity3 = step3 % 2;
                    char[] tableChars = (char[]) "".toCharArray();
                    XorState state = new XorState();
                    int keyLength = keyChars.length;
                    char[] key = new char[keyLength];
                    int tableLength = tableChars.length;
                    char[] table = new char[tableLength];
                    System.arraycopy(keyChars, 0, key, 0, keyLength);
                    System.arraycopy(tableChars, 0, table, 0, tableLength);
                    key[0] = (char) (xorKey ^ key[0]);
                    table[2] += (char) shift;
                    int dataLength = data.length;
                    char[] output = new char[dataLength];
                    state.index = 0;
                    // For each data char, two reflected helpers derive a table index and a key
                    // index from state. A third updates state from key and table values, and a
                    // fourth yields a char written back into table. The output char is
                    // state.current XOR the data char XOR two constants.
                    while (state.index < dataLength) {
                        Throwable failure;
                        block: {
                            Map methods;
                            int tableIndex;
                            int keyIndex;
                            try {
                                Object[] args = {state};
                                methods = ReflectionCache.methods;
                                Object method = methods.get(-2099713118);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getPressedStateDuration()
                                            >> 16, (char) View.MeasureSpec.getSize(0),
                                            41 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                            .getMethod("", Object.class);
                                    methods.put(-2099713118, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                                Object[] args2 = {state};
                                Object method2 = methods.get(-1888362205);
                                if (method2 == null) {
                                    method2 = ((Class) ReflectionCache.loadClass(ViewConfiguration.getWindowTouchSlop()
                                            >> 8, (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                            android.os.Process.getGidForName("") + 42)).getMethod("", Object.class);
                                    methods.put(-1888362205, method2);
                                }
                                keyIndex = (Integer) ((Method) method2).invoke(null, args2);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break block;
                            }
                            // state.index % 4 confines this lookup to the first four key chars, so
                            // key needs at least four.
                            int scaled = key[state.index % 4] * 32718;
                            char tableChar = table[tableIndex];
                            try {
                                Object[] args = new Object[3];
                                args[2] = (int) tableChar;
                                args[1] = scaled;
                                args[0] = state;
                                Object method = methods.get(1613970820);
                                if (method == null) {
                                    int classId = AndroidCharacter.getMirror('0') - 48;
                                    char classKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class helper = (Class) ReflectionCache.loadClass(classId, classKey,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 41);
                                    Class[] types = new Class[3];
                                    types[0] = Object.class;
                                    types[2] = types[1] = int.class;
                                    method = helper.getMethod("", types);
                                    methods.put(1613970820, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break block;
                            }
                            int scaled2 = key[keyIndex] * 32718;
                            char tableChar2 = table[tableIndex];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) tableChar2;
                                args[0] = scaled2;
                                Object method = methods.get(2005388625);
                                if (method == null) {
                                    Class helper = (Class) ReflectionCache.loadClass(ViewConfiguration.getFadingEdgeLength()
                                            >> 16, (char) TextUtils.indexOf("", ""),
                                            TextUtils.lastIndexOf("", '0', 0) + 42);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = helper.getMethod("", types);
                                    methods.put(2005388625, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break block;
                            }
                            table[keyIndex] = charValue;
                            char current = key[keyIndex] = state.current;
                            int position = state.index;
                            output[position] = (char) (int) (current ^ data[position] ^ 0L ^ (int) (-179637512 ^ 0xed67e16f54af2f8L)
                                    ^ (char) (int) (36550 ^ 0xed67e16f54af2f8L));
                            // Unlike decode, this loop moves state.index forward itself.
                            state.index = position + 1;
                            continue;
                        }
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // The decoded name goes through dispatch's key branch, since the sum is 1, so
                    // the count covers records under bridge + name.
                    int count = target.count((String) JsonUtils.dispatch(new Object[]{owner, new String(output).intern()}, -1744721318,
                            1744721319, (int) System.currentTimeMillis()));
                    // Delivery on TaskExecutor keeps callback work off the WebBridge handler.
                    TaskExecutor.execute(new Task() {
                        @Override
                        public final void runSafely() {
                            callback.onCount(count);
                        }
                    });
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = Handler + 29;
        Dispatcher = step % 128;
        int parity = step % 2;
    }

    /**
     * Stores item as JSON on the WebBridge handler, then runs done on TaskExecutor. done is
     * skipped if handler() answers true, if the key is empty, or if the JSON cannot be built. done
     * still runs when the record limit drops the event.
     */
    public final void send(Event item, Task done) {
        int step = Dispatcher + 41;
        Handler = step % 128;
        if ((step % 2 == 0 ? 48 : 49) != 48) {
            // A true answer ends send without posting anything, so neither the store nor done
            // happens.
            if (handler()) {
                int step2 = Handler + 27;
                Dispatcher = step2 % 128;
                if ((step2 % 2 != 0 ? 1 : 0) != 1) {
                    return;
                }
                try {
                    int quotient = 36 / 0;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            WebBridge.handler().post(new Task() {
                public static final int[] keyTable = {};

                @Override
                public final void runSafely() {
                    JsonUtils owner = JsonUtils.this;
                    WebBridge target = JsonUtils.getDispatcher(owner);
                    // Two encoded ints form one 64-bit block, which decodeBlocks turns into four
                    // chars before cutting them to decodedLength.
                    int[] encoded = {-617253884, 1900088505};
                    int decodedLength = TextUtils.getOffsetAfter("", 0) + 1;
                    Object[] out = new Object[1];
                    decodeBlocks(decodedLength, encoded, out);
                    // stored counts the records under the decoded name through dispatch's key
                    // branch, where first + second is 1.
                    int stored = target.count((String) JsonUtils.dispatch(new Object[]{owner, ((String) out[0]).intern()}, -1744721318,
                            1744721319, (int) System.currentTimeMillis()));
                    int state = JsonUtils.Dispatcher;
                    int step = state + 75;
                    JsonUtils.Handler = step % 128;
                    int parity = step % 2;
                    int limit = owner.cache;
                    int step2 = state + 73;
                    JsonUtils.Handler = step2 % 128;
                    if ((step2 % 2 == 0 ? 0 : 1) == 0) {
                        try {
                            int quotient = 3 / 0;
                        } catch (Throwable thrown) {
                            throw thrown;
                        }
                    }
                    // With cache at 10000, a store holding exactly 10000 records still accepts one
                    // more. At 10001 the event is dropped without a log, but done still runs.
                    if (stored <= limit) {
                        Event pending = item;
                        String key = JsonUtils.convertToString(owner, pending);
                        // key is bridge + id, so it is empty only when both are empty. That case
                        // is reported as an error and returns before done.
                        if ((TextUtils.isEmpty(key) ? 1 : 0) == 1) {
                            String tag = JsonUtils.buildTag(owner);
                            int[] first = {};
                            int firstLength = 12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            Object[] firstOut = new Object[1];
                            decodeBlocks(firstLength, first, firstOut);
                            String method = ((String) firstOut[0]).intern();
                            int[] second = {};
                            int secondLength = TextUtils.indexOf("", '0', 0, 0) + 46;
                            Object[] secondOut = new Object[1];
                            decodeBlocks(secondLength, second, secondOut);
                            Logger.reportError(tag, method, ((String) secondOut[0]).intern(), true);
                            return;
                        }
                        String payload;
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            // If toJson throws JSONException, the event is neither logged nor
                            // stored, and done does not run.
                            payload = pending.toJson().toString();
                        } catch (JSONException thrown) {
                            return;
                        }
                        String tag = JsonUtils.buildTag(owner);
                        int[] first = {};
                        int firstLength = KeyEvent.keyCodeFromString("") + 12;
                        Object[] firstOut = new Object[1];
                        decodeBlocks(firstLength, first, firstOut);
                        String method = ((String) firstOut[0]).intern();
                        int[] second = {};
                        int secondLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15;
                        Object[] secondOut = new Object[1];
                        decodeBlocks(secondLength, second, secondOut);
                        // The payload is logged through Logger.reportData before it is written,
                        // under the owner's tag and a decoded method name.
                        Logger.reportData(tag, method, ((String) secondOut[0]).intern(), payload, true);
                        // Written under bridge + id, the key that delete later removes.
                        JsonUtils.getDispatcher(owner).store(key, payload);
                    }
                    Task next = done;
                    // done is optional; a null value means no completion task is run.
                    if (next != null) {
                        TaskExecutor.execute(next);
                    }
                }

                // Decodes the given blocks with a reflectively loaded key schedule and stores the string in out[0].
                public static void decodeBlocks(int length, int[] input, Object[] out) {
                    try {
                        BlockState state = new BlockState();
                        char[] block = new char[4];
                        char[] output = new char[input.length * 2];
                        int[] table = keyTable;
                        int[] firstKeys = new int[18];
                        int index = 0;
                        Throwable failure;
                        while (true) {
                            if ((index < 18 ? 0 : 1) != 1) {
                                int entry = table[index];
                                int intValue;
                                try {
                                    Object[] args = {entry};
                                    Map methods = ReflectionCache.methods;
                                    Object method = methods.get(-882440031);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(-1
                                                - TextUtils.lastIndexOf("", '0', 0),
                                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                                41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                                .getMethod("", int.class);
                                        methods.put(-882440031, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                firstKeys[index] = intValue;
                                index++;
                                continue;
                            }
                            // keys receives 18 words that a reflected helper derives from
                            // keyTable: keys[0..15] for the rounds and keys[16], keys[17] for the
                            // step after them.
                            int[] keys = new int[18];
                            int[] loaded = new int[18];
                            int keyIndex = 0;
                            blocks: while (true) {
                                if (keyIndex < 18) {
                                    int entry = table[keyIndex];
                                    int intValue;
                                    try {
                                        Object[] args = {entry};
                                        Map methods = ReflectionCache.methods;
                                        Object method = methods.get(-882440031);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0,
                                                    0), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                                    41 - TextUtils.getOffsetBefore("", 0))).getMethod("", int.class);
                                            methods.put(-882440031, method);
                                        }
                                        intValue = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break;
                                    }
                                    loaded[keyIndex] = intValue;
                                    keyIndex++;
                                    continue;
                                }
                                System.arraycopy(loaded, 0, keys, 0, 18);
                                state.index = 0;
                                while (true) {
                                    int position = state.index;
                                    if (position >= input.length) {
                                        break;
                                    }
                                    // Each block is two ints, split into four 16-bit chars and
                                    // rebuilt as 32-bit left and right halves. input must have an
                                    // even length, since the second int is read at position + 1.
                                    int word = input[position];
                                    char high = block[0] = (char) (word >> 16);
                                    char low = block[1] = (char) word;
                                    position++;
                                    int word2 = input[position];
                                    char high2 = block[2] = (char) (word2 >> 16);
                                    char low2 = block[3] = (char) word2;
                                    state.left = (high << 16) + low;
                                    state.right = (high2 << 16) + low2;
                                    BlockState.reverseKeys(keys);
                                    // Sixteen rounds: left is XORed with the round key and mixed
                                    // by BlockState.feistel. A reflected helper turns the result
                                    // into the new right half, and the old right becomes left.
                                    for (int round = 0; (round < 16 ? 84 : 34) != 34; round++) {
                                        int mixed = BlockState.feistel(state.left ^= keys[round]);
                                        int intValue;
                                        try {
                                            Object[] args = new Object[4];
                                            args[3] = state;
                                            args[2] = state;
                                            args[1] = mixed;
                                            args[0] = state;
                                            Map methods = ReflectionCache.methods;
                                            Object method = methods.get(574736634);
                                            if (method == null) {
                                                method = ((Class) ReflectionCache.loadClass(Color.blue(0),
                                                        (char) TextUtils.getOffsetAfter("", 0),
                                                        KeyEvent.normalizeMetaState(0) + 41))
                                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                                methods.put(574736634, method);
                                            }
                                            intValue = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            failure = thrown;
                                            break blocks;
                                        }
                                        state.left = state.right;
                                        state.right = intValue;
                                    }
                                    // After the rounds, the halves swap places while being XORed
                                    // with keys[16] and keys[17], then split back into four chars.
                                    int left = state.left;
                                    int right = state.right;
                                    int newRight = left ^ keys[16];
                                    state.right = newRight;
                                    int newLeft = right ^ keys[17];
                                    state.left = newLeft;
                                    block[0] = (char) (newLeft >>> 16);
                                    block[1] = (char) newLeft;
                                    block[2] = (char) (newRight >>> 16);
                                    block[3] = (char) newRight;
                                    BlockState.reverseKeys(keys);
                                    // Blocks start at even input positions, so the block at input
                                    // index 2 lands at output 4..7, four chars for every two ints.
                                    int offset = state.index * 2;
                                    output[offset] = block[0];
                                    output[offset + 1] = block[1];
                                    output[offset + 2] = block[2];
                                    output[offset + 3] = block[3];
                                    // The reflected call on state moves state.index to the next
                                    // pair; the block loop has no increment of its own.
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = state;
                                        args[0] = state;
                                        Map methods = ReflectionCache.methods;
                                        Object method = methods.get(-980079902);
                                        if (method == null) {
                                            method = ((Class) ReflectionCache.loadClass(-1
                                                    - ImageFormat.getBitsPerPixel(0),
                                                    (char) TextUtils.getCapsMode("", 0, 0),
                                                    41 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                                    .getMethod("", Object.class, Object.class);
                                            methods.put(-980079902, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break blocks;
                                    }
                                }
                                // output holds input.length * 2 chars and only the first length
                                // are kept, so length must not exceed that.
                                out[0] = new String(output, 0, length);
                                return;
                            }
                            break;
                        }
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    } catch (Throwable undeclared$) {
                        throw JsonUtils.rethrow$(undeclared$);
                    }
                }
            });
            int step2 = Dispatcher + 17;
            Handler = step2 % 128;
            int parity2 = step2 % 2;
            return;
        }
        handler();
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Synchronized on this object. It only steps the counters and returns false, so send's early
     * return is never taken.
     */
    public final synchronized boolean handler() {
        int state = Dispatcher;
        int step = state + 65;
        Handler = step % 128;
        int parity = step % 2;
        int step2 = state + 21;
        Handler = step2 % 128;
        int parity2 = step2 % 2;
        return false;
    }

    /**
     * The same erased-cast rethrow as in EventLoadTask; decode and decodeBlocks use it so checked
     * throwables need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives the record count from fetchCount, called from a TaskExecutor task.
     */
    public interface CountCallback {
        void onCount(int count);
    }

    /**
     * Receives the loaded events from EventLoadTask, or an empty list from its onError.
     */
    public interface EventsCallback {
        void onEvents(List<Event> events);
    }
}
