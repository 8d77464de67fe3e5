/*
 * Holds the SDK's application context, settings, callback, reporter and options, and builds and
 * drives one Tracker per enabled definition. The constructor stores the collaborators.
 * initialize() then stores and optionally applies the configuration, registers the options under a
 * decoded name, builds a DefinitionChain and Tracker for each enabled definition, and hands them
 * to registerTrackers. onEvent fans events out to a snapshot of the trackers, and shutdown
 * dispatches each tracker and posts a task that empties the list. Several getters route through
 * dispatch, which picks a branch from selector plus offset, and decode turns a character array
 * into a string through a 25-cell grid. The static counters are shared by every instance and
 * rewritten by almost every method without a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Final class whose instance state sits behind synchronized accessors, while the static counters
 * below are process-wide and updated outside any lock.
 */
public final class Host {
    /**
     * branchIndex and branchStep are rewritten modulo 128 by the instance methods, so both stay in
     * 0..127 after any update.
     */
    public static int branchIndex;
    public static int branchStep = 1;
    /**
     * cipherIndex and cipherStep are the same kind of counters, advanced by decode modulo 128.
     */
    public static int cipherIndex;
    public static int cipherStep = 1;
    /**
     * Source characters that decode feeds one at a time through a cached reflective method to fill
     * its 25-cell grid.
     */
    public static final char[] keyChars = {};
    /**
     * Written by initialize inside the instance lock and read by the synchronized
     * getConfiguration; it stays unchanged when settings return no configuration.
     */
    public SdkConfiguration configuration;
    public final Settings settings;
    public final Callback callback;
    public final Reporter reporter;
    public final SdkOptions options;
    /**
     * Holds the application context taken in the constructor, so the host keeps no reference to a
     * shorter-lived context passed by the caller.
     */
    public final Context context;
    /**
     * Filled by initialize, copied by getTrackers, and emptied by the task that shutdown posts.
     */
    public final ArrayList trackers;

    // Decodes an obfuscated string through a keyed character grid; the result is stored in out[0].
    public static void decode(int length, byte shift, String encoded, Object[] out) {
        try {
            // Each counter step adds a constant and reduces modulo 128, e.g. cipherIndex 100 gives
            // 175 % 128 = 47 for cipherStep.
            int next = cipherIndex + 75;
            cipherStep = next % 128;
            int parity = next % 2;
            // The input characters are read by index below, so encoded must hold at least length
            // characters.
            char[] chars = encoded.toCharArray();
            // Carries the pair position, the two characters of the pair and their row and column
            // values between this loop and the reflective helpers.
            let state = new let();
            char[] key = Host.keyChars;
            int next1 = cipherStep + 107;
            cipherIndex = next1 % 128;
            char[] grid;
            int position;
            // Both branches allocate the 25-cell grid; an odd counter value starts filling at cell
            // 1, which leaves cell 0 as the zero character.
            if (next1 % 2 != 0) {
                grid = new char[25];
                position = 1;
            } else {
                grid = new char[25];
                position = 0;
            }
            Throwable error;
            decoding: while (true) {
                // Fills the grid in order, converting each key character through the method cached
                // under -881546301.
                if (position < 25) {
                    char keyChar = key[position];
                    char decoded;
                    try {
                        Object[] args = {(int) keyChar};
                        Map map = ReflectionCache.methods;
                        // The method is resolved through ReflectionCache only on the first miss
                        // and then kept in the shared map, so later calls skip the class lookup.
                        Object method = map.get(-881546301);
                        if (method == null) {
                            // For timeouts under 65536 ms the shift yields 0, TextUtils.indexOf on
                            // an empty string gives -1 + 1 = 0, and getMode(0) + 41 gives 41, so
                            // the arguments are 0, 0 and 41.
                            method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                    (char) (TextUtils.indexOf("", '0') + 1), View.MeasureSpec.getMode(0) + 41))
                                    .getMethod("", int.class);
                            map.put(-881546301, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    grid[position] = decoded;
                    position++;
                    continue;
                }
                char size;
                try {
                    // The same cached method turned into a character gives size, the row width
                    // used in every row * size + column lookup below.
                    Object[] args = {36552};
                    Map map = ReflectionCache.methods;
                    Object method = map.get(-881546301);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 41)).getMethod("", int.class);
                        map.put(-881546301, method);
                    }
                    size = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                char[] result = new char[length];
                int limit;
                // An even length processes every character in pairs; an odd length decodes the
                // last character alone by subtracting shift, e.g. length 7 gives limit 6,
                // result[6] = chars[6] - shift, and pairs at 0, 2 and 4.
                if ((length % 2 != 0 ? 73 : 36) != 73) {
                    limit = length;
                } else {
                    limit = length - 1;
                    result[limit] = (char) (chars[limit] - shift);
                }
                // With limit 0, from length 0 or 1, no pair is processed and only the
                // single-character step and the XOR pass apply.
                if (limit > 1) {
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= limit) {
                            break;
                        }
                        int next2 = cipherStep + 105;
                        cipherIndex = next2 % 128;
                        // On the even-counter path the pair is chars[index] and chars[index + 1];
                        // when the two compare equal both are shifted down and no grid lookup
                        // happens.
                        if (next2 % 2 != 0 ? ((state.first = chars[index]) == (state.second = chars[index >>> 0]) ? 19 : 12) == 19
                                : (state.first = chars[index]) == (state.second = chars[index + 1])) {
                            // Equal pair case, e.g. shift 20 turns two code points of 120 into two
                            // of 100.
                            result[index] = (char) (state.first - shift);
                            index++;
                            result[index] = (char) (state.second - shift);
                        } else {
                            Map map;
                            int column;
                            try {
                                // The 13-argument helper receives the shared state and size and
                                // returns a column; the code after it reads rowA, rowB, colA and
                                // colB from state, so those must describe the current pair once
                                // the call returns.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) size;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) size;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) size;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) size;
                                args[1] = state;
                                args[0] = state;
                                map = ReflectionCache.methods;
                                Object method = map.get(-1705462189);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                                            (char) View.MeasureSpec.getSize(0),
                                            41 - ExpandableListView.getPackedPositionType(0L));
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    types[2] = intType;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intType;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intType;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intType;
                                    types[12] = Object.class;
                                    method = type.getMethod("", types);
                                    map.put(-1705462189, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            int colB = state.colB;
                            // A returned column equal to state.colB selects the branch where the
                            // 11-argument helper supplies the first grid cell.
                            if ((column == colB ? 25 : 82) != 82) {
                                int cell;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) size;
                                    args[8] = state;
                                    args[7] = (int) size;
                                    args[6] = (int) size;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) size;
                                    args[2] = (int) size;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = map.get(1445588609);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                                                (char) (ViewConfiguration.getTapTimeout() >> 16),
                                                41 - (android.os.Process.myTid() >> 22));
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = intType;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intType;
                                        types[7] = intType;
                                        types[8] = Object.class;
                                        types[9] = intType;
                                        types[10] = Object.class;
                                        method = type.getMethod("", types);
                                        map.put(1445588609, method);
                                    }
                                    cell = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decoding;
                                }
                                // Second cell in row-major order, e.g. size 5, rowB 2 and colB 3
                                // give cell 13.
                                int secondCell = state.rowB * size + state.colB;
                                int at = state.index;
                                result[at] = grid[cell];
                                result[at + 1] = grid[secondCell];
                            } else {
                                // Pairs whose rows match replace both columns with a_2.b results,
                                // store them back in state, and index the grid with the new
                                // columns.
                                int rowA = state.rowA;
                                int rowB = state.rowB;
                                if ((rowA == rowB ? 49 : 83) != 83) {
                                    int next3 = cipherIndex + 1;
                                    cipherStep = next3 % 128;
                                    int parity3 = next3 % 2;
                                    int colA = state.colA = androidx.fragment.app.a_2.b(state.colA, size, 1, size);
                                    int shiftedColB = state.colB = androidx.fragment.app.a_2.b(colB, size, 1, size);
                                    int at = state.index;
                                    // e.g. size 5, rowA 1 and new colA 4 read grid[9].
                                    result[at] = grid[rowA * size + colA];
                                    result[at + 1] = grid[rowB * size + shiftedColB];
                                } else {
                                    // Pairs in different rows swap columns: the first output uses
                                    // rowA with colB and the second uses rowB with colA, e.g. size
                                    // 5, rowA 0, colA 1, rowB 2, colB 3 read grid[3] then
                                    // grid[11].
                                    int secondCell = rowB * size + state.colA;
                                    int at = state.index;
                                    result[at] = grid[rowA * size + colB];
                                    result[at + 1] = grid[secondCell];
                                }
                            }
                        }
                        // Each pass consumes two characters, so the loop ends once index reaches
                        // the even limit.
                        state.index += 2;
                    }
                }
                // Every output character is XORed with 0x359a as the last step, including the odd
                // trailing character decoded alone.
                int pos = 0;
                while (pos < length) {
                    result[pos] ^= 0x359a;
                    pos++;
                    int next4 = cipherStep + 17;
                    cipherIndex = next4 % 128;
                    int parity4 = next4 % 2;
                }
                // The caller reads the string from out[0], so out must have at least one slot.
                out[0] = new String(result);
                return;
            }
            // Reflective invocation wraps callee exceptions, so the cause is thrown when present
            // and the error itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked ones included, leave this method without a
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    // Selects the accessor to run from the three key arguments.
    public static Object dispatch(Object[] args, int selector, int offset, int hash) {
        try {
            // Checked bit by bit over all eight cases, the formula reduces to selector + offset,
            // so hash never changes the branch; getContext gives 1314562168 - 1314562168 = 0,
            // getMediationName gives 1 and getSettingsInfo gives 2.
            int notHash = ~hash;
            int notOffset = ~offset;
            int route = (~(selector | offset | hash) | (~(notHash | notOffset) | ~(~selector | notOffset))) * 757
                    + (~(notOffset | selector | hash) * 1514 + ((selector | notHash) * -757 + (offset * -756 + selector * 758)));
            String mediation = null;
            int zero = 0;
            Object result;
            // Any route other than 1 or 2 returns the host's application context.
            if (route != 1) {
                if (route != 2) {
                    Host host = (Host) args[0];
                    int index = Host.branchIndex;
                    int next = index + 83;
                    branchStep = next % 128;
                    int parity = next % 2;
                    result = host.context;
                    int next1 = index + 15;
                    branchStep = next1 % 128;
                    if ((next1 % 2 != 0 ? 1 : zero) != 1) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                } else {
                    // Route 2 returns the String from Settings.dispatch, called with the host's
                    // settings and that object's identity hash.
                    Host host = (Host) args[0];
                    int next = Host.branchIndex + 95;
                    branchStep = next % 128;
                    int parity = next % 2;
                    Settings hostSettings = host.settings;
                    result = (String) Settings.dispatch(new Object[]{hostSettings}, 2110475410, -2110475410,
                            ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, hostSettings))
                            .intValue());
                    int next1 = Host.branchIndex + 41;
                    branchStep = next1 % 128;
                    if ((next1 % 2 != 0 ? 1 : zero) != 1) {
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            } else {
                // Route 1 yields the resolved mediation name, or null when the current mediation
                // is empty or equals either of the two decoded strings.
                Host host = (Host) args[0];
                int next = branchStep + 117;
                Host.branchIndex = next % 128;
                int parity = next % 2;
                String current = host.getMediation();
                if ((!TextUtils.isEmpty(current) ? 72 : 38) != 38) {
                    // For fading edge lengths under 65536 the shift is 0, so this decodes 7
                    // characters with shift 73.
                    int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 7;
                    byte shift = (byte) (73 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    Object[] decoded = new Object[1];
                    decode(length, shift, "", decoded);
                    // intern() hands back the canonical copy; equals does the comparison, so the
                    // result is the same either way.
                    if ((!((String) decoded[0]).intern().equals(current) ? 1 : 0) == 1) {
                        int next1 = Host.branchIndex + 33;
                        branchStep = next1 % 128;
                        int parity1 = next1 % 2;
                        // getSize(0) is 0 and resolveOpacity(0, 0) returns 0, so this decodes 8
                        // characters with shift 20.
                        int length1 = View.MeasureSpec.getSize(0) + 8;
                        byte shift1 = (byte) (20 - Drawable.resolveOpacity(0, 0));
                        Object[] decoded1 = new Object[1];
                        decode(length1, shift1, "", decoded1);
                        if ((((String) decoded1[0]).intern().equals(current) ? 91 : 10) == 10) {
                            // The name passed to resolveMediation is read again from options, not
                            // taken from current.
                            mediation = host.settings.resolveMediation(host.getMediation());
                        }
                    }
                }
                result = mediation;
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void initialize() {
        int next = Host.branchStep + 71;
        Host.branchIndex = next % 128;
        int parity = next % 2;
        // A null configuration skips the storing and applying below, and the registry and tracker
        // setup still runs.
        SdkConfiguration config = settings.getConfiguration();
        if ((config != null ? 1 : 0) != 0) {
            int step = Host.branchStep;
            int next1 = step + 85;
            Host.branchIndex = next1 % 128;
            int parity1 = next1 % 2;
            int next2 = step + 83;
            Host.branchIndex = next2 % 128;
            int parity2 = next2 % 2;
            int index;
            int marker;
            // The configuration is stored under the instance lock so getConfiguration, which holds
            // the same lock, sees a complete reference.
            synchronized (this) {
                if ((config != null ? 1 : 0) == 1) {
                    int next3 = Host.branchIndex + 89;
                    Host.branchStep = next3 % 128;
                    if ((next3 % 2 == 0 ? 61 : 17) == 61) {
                        configuration = config;
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    configuration = config;
                }
                index = Host.branchIndex;
                int next3 = index + 51;
                Host.branchStep = next3 % 128;
                int parity3 = next3 % 2;
                marker = 73;
                if ((parity3 == 0 ? 85 : 73) != 73) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            index += 31;
            Host.branchStep = index % 128;
            if ((index % 2 == 0 ? 87 : marker) == 87) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // The configuration reaches ConfigurationStore only when the options report enabled.
            if ((options.isEnabled() ? 15 : 0) != 0) {
                ConfigurationStore.apply(config);
            }
        }
        Registry registry = settings.getRegistry();
        // getMirror('0') returns '0' (48) because the digit has no mirror, and axisFromString
        // returns -1 for an unknown label, so this decodes 12 characters with shift 60.
        int length = 60 - AndroidCharacter.getMirror('0');
        byte shift = (byte) (MotionEvent.axisFromString("") + 61);
        Object[] decoded = new Object[1];
        decode(length, shift, "", decoded);
        // The options are registered under the decoded name before any tracker is built.
        registry.register(((String) decoded[0]).intern(), options);
        // Each key is looked up again in the definitions map, so a definition whose value is null
        // would fail at isDisabled.
        Iterator<String> iterator = settings.getDefinitions().keySet().iterator();
        while (!!iterator.hasNext()) {
            String name = iterator.next();
            Definition definition = (Definition) settings.getDefinitions().get(name);
            if (!definition.isDisabled()) {
                // Disabled definitions get neither a chain nor a tracker; each enabled one gets a
                // Tracker that shares this host, the reporter, the options and the registry.
                DefinitionChain chain = buildChain(definition);
                Tracker tracker = new Tracker(this, reporter, options, chain, settings.getRegistry());
                int next3 = Host.branchIndex + 93;
                Host.branchStep = next3 % 128;
                int marker = next3 % 2 == 0 ? 79 : 29;
                trackers.add(tracker);
                if (marker == 79) {
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int next3 = Host.branchIndex + 77;
            Host.branchStep = next3 % 128;
            int parity3 = next3 % 2;
        }
        // Registration runs only after the loop, so every tracker built here is in the list that
        // registerTrackers reads.
        registerTrackers(settings, options);
        int next3 = Host.branchStep + 25;
        Host.branchIndex = next3 % 128;
        int parity3 = next3 % 2;
    }

    public Host(Context context, Settings settings, Callback callback, Reporter reporter, SdkOptions options) {
        this.settings = settings;
        this.callback = callback;
        this.reporter = reporter;
        this.options = options;
        // context must be non-null; only its application context is kept.
        this.context = context.getApplicationContext();
        trackers = new ArrayList<>();
    }

    /**
     * Returns a copy of the list made inside the lock, so callers can iterate while initialize or
     * the shutdown task changes the original.
     */
    public final synchronized ArrayList getTrackers() {
        int next = branchStep + 63;
        Host.branchIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            if (trackers != null) {
                ArrayList list = new ArrayList<>(trackers);
                int next1 = branchStep + 77;
                Host.branchIndex = next1 % 128;
                if ((next1 % 2 != 0 ? 51 : 80) != 80) {
                    try {
                        int unused = 51 / 0;
                        return list;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return list;
            }
            // Returns a fresh empty list, not a shared one, so callers may modify the result.
            return new ArrayList<>();
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns null until initialize has stored a configuration.
     */
    public final synchronized SdkConfiguration getConfiguration() {
        int next = branchStep + 63;
        Host.branchIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            return configuration;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Builds the chain of a definition and its parents, looked up by parent key.
    public final DefinitionChain buildChain(Definition definition) {
        int next = branchStep + 11;
        Host.branchIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            // Recursion ends at a null definition, so a chain ends where a parent key has no entry
            // in the definitions map.
            if (definition == null) {
                return null;
            }
        } else {
            try {
                int unused = 37 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (definition == null) {
                return null;
            }
        }
        // e.g. A with parent key B, and B whose parent key is absent, gives chain(A, chain(B,
        // null)); parent keys must not form a cycle, because the recursion only stops at a missing
        // entry.
        Definition parent = (Definition) settings.getDefinitions().get(definition.getParentKey());
        DefinitionChain chain = new DefinitionChain(definition, buildChain(parent));
        int next1 = branchStep + 85;
        Host.branchIndex = next1 % 128;
        int parity = next1 % 2;
        return chain;
    }

    /**
     * The method is synchronized and calls the synchronized getTrackers; Java monitors are
     * reentrant, so the nested call does not block.
     */
    public final synchronized void registerTrackers(Settings settings, SdkOptions options) {
        int next = Host.branchIndex + 41;
        branchStep = next % 128;
        if (next % 2 != 0) {
            // With options disabled no tracker is added to the tracker registry.
            if (options.isEnabled()) {
                int next1 = branchStep + 27;
                Host.branchIndex = next1 % 128;
                if (next1 % 2 != 0) {
                    getTrackers().iterator();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                Iterator iterator = getTrackers().iterator();
                while (iterator.hasNext()) {
                    int next2 = Host.branchIndex + 121;
                    branchStep = next2 % 128;
                    if ((next2 % 2 == 0 ? 44 : 94) == 94) {
                        Tracker tracker = (Tracker) iterator.next();
                        // Each tracker is added to the tracker registry under the key of its
                        // definition chain.
                        settings.getRegistry().getTrackerRegistry().add(tracker.getChain().getKey(), tracker);
                        continue;
                    }
                    Tracker tracker = (Tracker) iterator.next();
                    settings.getRegistry().getTrackerRegistry().add(tracker.getChain().getKey(), tracker);
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int next1 = Host.branchIndex + 85;
            branchStep = next1 % 128;
            if ((next1 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int unused = 80 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        options.isEnabled();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * dispatch with selector plus offset equal to 0 returns the stored application context; the
     * identity hash does not affect the route.
     */
    public final Context getContext() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (Context) dispatch(new Object[]{this}, 1314562168, -1314562168,
                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
    }

    /**
     * Reports the options' enabled flag under the instance lock.
     */
    public final synchronized boolean isEnabled() {
        int next = Host.branchIndex + 123;
        branchStep = next % 128;
        if ((next % 2 == 0 ? 52 : 44) != 52) {
            boolean enabled = options.isEnabled();
            int next1 = Host.branchIndex + 97;
            branchStep = next1 % 128;
            if ((next1 % 2 == 0 ? 1 : 0) == 0) {
                return enabled;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        options.isEnabled();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Callback getCallback() {
        int next = branchStep + 7;
        Host.branchIndex = next % 128;
        if ((next % 2 != 0 ? 70 : 54) == 54) {
            return callback;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getSettingsInfo() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Route 2 of dispatch: the String that Settings.dispatch returns for this host's settings.
        return (String) dispatch(new Object[]{this}, 130304272, -130304270,
                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
    }

    public final String getMediationName() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Route 1 of dispatch: the resolved mediation name, or null when the raw mediation is
        // empty or matches either decoded string.
        return (String) dispatch(new Object[]{this}, 348850205, -348850204,
                ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
    }

    public final String getIdentifier() {
        int next = Host.branchIndex + 125;
        branchStep = next % 128;
        int parity = next % 2;
        // Read from options on every call; nothing is cached here.
        String identifier = options.getIdentifier();
        int next1 = branchStep + 71;
        Host.branchIndex = next1 % 128;
        int parity1 = next1 % 2;
        return identifier;
    }

    public final String getAppKey() {
        int next = branchStep + 25;
        Host.branchIndex = next % 128;
        int flag = next % 2 != 0 ? 0 : 1;
        Settings current = settings;
        if (flag != 0) {
            // Read from settings on each call.
            String appKey = current.getAppKey();
            int next1 = Host.branchIndex + 43;
            branchStep = next1 % 128;
            int parity = next1 % 2;
            return appKey;
        }
        current.getAppKey();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getMediation() {
        int next = branchStep + 57;
        Host.branchIndex = next % 128;
        int parity = next % 2;
        // The raw mediation name from options; getMediationName applies the filtering and
        // resolution.
        String mediation = options.getMediation();
        int next1 = Host.branchIndex + 57;
        branchStep = next1 % 128;
        if ((next1 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int unused = 14 / 0;
                return mediation;
            } catch (Throwable e) {
                throw e;
            }
        }
        return mediation;
    }

    public final void shutdown() {
        try {
            int next = branchStep + 51;
            Host.branchIndex = next % 128;
            int parity = next % 2;
            // Walks the live list, not a snapshot, and calls Tracker.dispatch for each tracker
            // with its identity hash.
            Iterator iterator = trackers.iterator();
            while ((iterator.hasNext() ? 64 : 43) == 64) {
                Tracker tracker = (Tracker) iterator.next();
                Tracker.dispatch(new Object[]{tracker}, 1222495314, -1222495308,
                        ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, tracker))
                        .intValue());
                int next1 = branchStep + 45;
                Host.branchIndex = next1 % 128;
                int parity1 = next1 % 2;
            }
            // Emptying the list is posted to TaskRunner instead of done inline, so getTrackers can
            // still return the old trackers until the task runs.
            TaskRunner.post(new Task() {
                @Override
                public final void execute() {
                    int step = Host.branchStep;
                    int next = step + 51;
                    Host.branchIndex = next % 128;
                    int parity = next % 2;
                    ArrayList list = Host.this.trackers;
                    int next1 = step + 115;
                    Host.branchIndex = next1 % 128;
                    int parity1 = next1 % 2;
                    // Only this host's list is emptied; the registry entries added by
                    // registerTrackers are left in place.
                    list.clear();
                }
            });
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final String getVersion() {
        int next = branchStep + 99;
        Host.branchIndex = next % 128;
        int flag = next % 2 != 0 ? 1 : 0;
        Settings current = settings;
        if (flag == 0) {
            // Read from settings on each call.
            return current.getVersion();
        }
        current.getVersion();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getPlatform() {
        int next = Host.branchIndex + 83;
        branchStep = next % 128;
        int flag = next % 2 == 0 ? 1 : 0;
        Settings current = settings;
        if (flag == 0) {
            // Read from settings on each call.
            return current.getPlatform();
        }
        current.getPlatform();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getSessionId() {
        int next = Host.branchIndex + 93;
        branchStep = next % 128;
        int flag = next % 2 == 0 ? 0 : 1;
        Settings current = settings;
        if (flag == 1) {
            // Read from settings on each call.
            return current.getSessionId();
        }
        current.getSessionId();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void onEvent(String name, List<Object> list) {
        int next = Host.branchIndex + 13;
        branchStep = next % 128;
        int parity = next % 2;
        // Events go to a snapshot, so trackers added or cleared during delivery do not affect this
        // pass, and an exception from one tracker stops delivery to the rest.
        Iterator iterator = getTrackers().iterator();
        while (!!iterator.hasNext()) {
            int next1 = Host.branchIndex + 17;
            branchStep = next1 % 128;
            if ((next1 % 2 == 0 ? 0 : 1) == 1) {
                ((Tracker) iterator.next()).handleEvent(name, list);
                continue;
            }
            ((Tracker) iterator.next()).handleEvent(name, list);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * T is inferred as an unchecked type at each call site, so the compiler accepts the throw; the
     * RuntimeException return type only allows callers to write throw rethrow(...), and the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
