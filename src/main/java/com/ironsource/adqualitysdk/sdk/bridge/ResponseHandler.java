/*
 * Handles the HTTP reply to a configuration request and keeps reloads scheduled. onResponse treats
 * codes 200 through 299 as success: it may ask AdManager to refresh, logs the reply, and persists
 * a copy of the settings minus one key through a SettingsStore. It then adds device and session
 * info and an adjusted time value to the live settings and hands them to the config. Other codes
 * go to onError, which logs the code and schedules a reload unless it is 403. Both success and a
 * caught exception end with a ManagerShutdownTask posted on the config's handler and a reload
 * scheduled after the cache duration.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements ErrorCallback {
    /**
     * Counters stepped by onResponse and onError; each step stores (other + constant) % 128, so
     * values stay in 0..127 and their parity picks the next branch.
     */
    public static int callbackCounter;
    public static int callbackState = 1;
    /**
     * Counter pair stepped by decodeString in the same (value + constant) % 128 way; being static,
     * every decode call on any thread moves them.
     */
    public static int decodeState;
    public static int decodeCounter = 1;
    public static final char[] EMPTY_CHARS = {};
    /**
     * Config whose lock, handler, settings and reload interval this handler drives; ReloadTask
     * reads it, with context and adConfig, to load again.
     */
    public final SdkConfig.SdkConfigImpl config;
    public final Context context;
    public final AdConfig2 adConfig;

    // Decodes an obfuscated string and stores the result in ret[0].
    public static void decodeString(int length, byte offset, String name, Object[] ret) {
        // The result goes into ret[0], not a return value, so callers pass a one-slot array and
        // cast out[0] to String. length sets how many chars of name are read, and offset shifts
        // the chars that skip the table. Any failure, including one thrown inside a reflective
        // call, leaves through rethrow unchecked.
        try {
            // Input chars are read in pairs, so name needs at least length chars or the pair and
            // tail reads run past its end.
            char[] charArr = name.toCharArray();
            // Scratch holder shared with the reflective helpers: it carries the current pair in
            // first and second and the write position pos, and the code reads its row and column
            // fields after each helper call.
            DecodeState4 ds = new DecodeState4();
            char[] source = ResponseHandler.EMPTY_CHARS;
            int state = decodeCounter + 47;
            decodeState = state % 128;
            // Substitution table of 36 chars, filled one slot per step by a cached reflective char
            // mapper applied to the source chars.
            char[] table;
            int i;
            if ((state % 2 != 0 ? 84 : 9) != 84) {
                table = new char[36];
                i = 0;
            } else {
                table = new char[36];
                i = 1;
            }
            Throwable failure;
            outer: while (true) {
                if (i < 36) {
                    char c = source[i];
                    char mapped;
                    try {
                        Object[] args = {(int) c};
                        // Reflective Method objects are cached by int key, so later calls skip
                        // lookupClass and getMethod; the grid-size call below uses this same key
                        // and gets the cached method.
                        Map cache = ReflectionCache.methods;
                        Object method = cache.get(-881546301);
                        if (method == null) {
                            method = ((Class) ReflectionCache.lookupClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                    (char) Drawable.resolveOpacity(0, 0), 41 - View.getDefaultSize(0, 0)))
                                    .getMethod("", int.class);
                            cache.put(-881546301, method);
                        }
                        // The call is static (null receiver) and the boxed Character is unboxed;
                        // an exception inside the target arrives wrapped and is unwrapped after
                        // the loop.
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    table[i] = mapped;
                    i++;
                    continue;
                }
                int state2 = decodeCounter + 15;
                decodeState = state2 % 128;
                int parity = state2 % 2;
                char gridSize;
                try {
                    Object[] args = {36555};
                    Map cache = ReflectionCache.methods;
                    Object method = cache.get(-881546301);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookupClass(TextUtils.indexOf("", "", 0),
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                40 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", int.class);
                        cache.put(-881546301, method);
                    }
                    // gridSize is the row stride of the table: the cell at row r, column c is
                    // table[r * gridSize + c], so with 36 entries every such index must stay below
                    // 36.
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                // Output buffer of exactly length chars; it becomes the decoded String.
                char[] dst = new char[length];
                int end;
                // An odd length leaves the last char without a partner; in the branch that sets
                // end = length - 1, that char is just shifted by offset. For example, length 5
                // gives pairs (0,1) and (2,3), and char 4 is shifted on its own. Even lengths keep
                // end = length.
                if ((length % 2 != 0 ? 89 : 74) != 89) {
                    end = length;
                } else {
                    int state3 = decodeState + 105;
                    decodeCounter = state3 % 128;
                    if (state3 % 2 == 0) {
                        end = length + 0;
                        dst[end] = (char) (charArr[end] + offset);
                    } else {
                        end = length - 1;
                        dst[end] = (char) (charArr[end] - offset);
                    }
                }
                // The pair loop runs only when end leaves room for at least one pair; for an end
                // of 0 or 1 it is skipped.
                if (end > 1) {
                    ds.pos = 0;
                    while (true) {
                        int pos = ds.pos;
                        if (pos >= end) {
                            break;
                        }
                        // Each step loads one pair into ds so the helpers see it; pos rises by 2
                        // at the bottom, so end must be even for next to stay in range.
                        char first = charArr[pos];
                        ds.first = first;
                        int next = pos + 1;
                        char second = charArr[next];
                        ds.second = second;
                        // Two equal chars skip the table: each is lowered by offset before the
                        // final mask, e.g. 'd','d' with offset 3 becomes 'a','a'.
                        if ((first == second ? 35 : 89) != 89) {
                            int state4 = decodeState + 61;
                            decodeCounter = state4 % 128;
                            int parity2 = state4 % 2;
                            dst[pos] = (char) (first - offset);
                            dst[next] = (char) (second - offset);
                        } else {
                            int marker;
                            Map cache;
                            int result;
                            try {
                                marker = 13;
                                // Thirteen-argument helper fed ds and gridSize in a fixed slot
                                // order that matches the parameter types built below; reordering
                                // either array makes getMethod or invoke fail.
                                Object[] args = new Object[13];
                                args[12] = ds;
                                args[11] = (int) gridSize;
                                args[10] = ds;
                                args[9] = ds;
                                args[8] = (int) gridSize;
                                args[7] = ds;
                                args[6] = ds;
                                args[5] = (int) gridSize;
                                args[4] = ds;
                                args[3] = ds;
                                args[2] = (int) gridSize;
                                args[1] = ds;
                                args[0] = ds;
                                cache = ReflectionCache.methods;
                                Object method = cache.get(-1705462189);
                                if (method == null) {
                                    int deadChar = KeyEvent.getDeadChar(0, 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class owner = (Class) ReflectionCache.lookupClass(deadChar,
                                            (char) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 1),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 41);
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
                                    method = owner.getMethod("", types);
                                    cache.put(-1705462189, method);
                                }
                                // The helper's int is compared with ds.col2 right after, and that
                                // comparison decides which table rule maps the pair.
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break outer;
                            }
                            int col2 = ds.col2;
                            if (result == col2) {
                                marker = 80;
                            }
                            // When the helper result differs from col2, the rows decide the
                            // mapping. In the same row, both columns are recomputed with a_2.b and
                            // stored back in ds. In different rows, each char takes the other's
                            // column.
                            if (marker != 80) {
                                int row1 = ds.row1;
                                int row2 = ds.row2;
                                // Same row, e.g. row1 = row2 = 2: both outputs come from row 2 at
                                // the recomputed columns, table[2 * gridSize + newCol].
                                if (row1 == row2) {
                                    int newCol1 = ds.col1 = androidx.fragment.app.a_2.b(ds.col1, gridSize, 1, gridSize);
                                    int newCol2 = ds.col2 = androidx.fragment.app.a_2.b(col2, gridSize, 1, gridSize);
                                    int at = ds.pos;
                                    dst[at] = table[row1 * gridSize + newCol1];
                                    dst[at + 1] = table[row2 * gridSize + newCol2];
                                } else {
                                    int index2 = row2 * gridSize + ds.col1;
                                    int at = ds.pos;
                                    dst[at] = table[row1 * gridSize + col2];
                                    dst[at + 1] = table[index2];
                                }
                            } else {
                                // When the result equals col2, an eleven-argument helper gives the
                                // first char's table index directly, while the second char uses
                                // row2 and col2 from ds; this reuses the cache map fetched in the
                                // try above.
                                int index1;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = ds;
                                    args[9] = (int) gridSize;
                                    args[8] = ds;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = ds;
                                    args[4] = ds;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = ds;
                                    args[0] = ds;
                                    Object method = cache.get(1445588609);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class owner = (Class) ReflectionCache.lookupClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
                                                - 1, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 41);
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
                                        method = owner.getMethod("", types);
                                        cache.put(1445588609, method);
                                    }
                                    index1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break outer;
                                }
                                int index2 = ds.row2 * gridSize + ds.col2;
                                int at = ds.pos;
                                dst[at] = table[index1];
                                dst[at + 1] = table[index2];
                            }
                        }
                        // Moves on to the next pair; every branch above has written both dst slots
                        // of this pair.
                        ds.pos += 2;
                    }
                }
                // A fixed XOR mask is applied to every output char after the table step, including
                // the lone odd tail.
                for (int j = 0; j < length; j++) {
                    dst[j] ^= 0x359a;
                }
                String decoded = new String(dst);
                int state5 = decodeState + 95;
                decodeCounter = state5 % 128;
                int parity3 = state5 % 2;
                ret[0] = decoded;
                return;
            }
            // Reflection wraps an exception thrown by the target method, so its cause is rethrown
            // and callers see the original; the wrapper itself is thrown when it has no cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * idleTime is passed to TaskExecutor.schedule for a new ReloadTask. Nothing is scheduled when
     * the config has no handler.
     */
    public final void scheduleReload(int idleTime) {
        // Takes the same config monitor as the handler block in onResponse; Java monitors are
        // reentrant, so a caller already holding it would not block here.
        synchronized (this.config) {
            SdkConfig.SdkConfigImpl cfg = this.config;
            int state = SdkConfig.SdkConfigImpl.flowCounter + 89;
            SdkConfig.SdkConfigImpl.flowState = state % 128;
            int oddFlag = state % 2 != 0 ? 0 : 1;
            Handler handler = cfg.handler;
            if (oddFlag != 1) {
                try {
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            }
            // The handler only gates the call; the task goes to TaskExecutor, not to this handler.
            if (handler != null) {
                TaskExecutor.schedule(new ReloadTask(this), idleTime);
            }
        }
    }

    /**
     * Outcomes route through labeled blocks. notOk goes to onError and returns. failed reports the
     * caught exception. handled and failed both continue to the shutdown post and reload
     * scheduling at the end.
     */
    @Override
    public final void onResponse(HttpResponse response) {
        int one = 1;
        handled: {
            Exception error;
            failed: {
                String statusMsg;
                notOk: {
                    int statusCode;
                    try {
                        // Only codes 200 through 299 count as success: 199 breaks out here and 300
                        // at the upper check below, and both reach onError with the status
                        // message.
                        statusCode = response.getStatus().getCode();
                        statusMsg = response.getStatus().getMessage();
                        if ((statusCode >= 200 ? 17 : 95) != 17) {
                            break notOk;
                        }
                    } catch (Exception e1) {
                        error = e1;
                        break failed;
                    }
                    int state = ResponseHandler.callbackCounter + 5;
                    callbackState = state % 128;
                    int parity = state % 2;
                    JSONObject settings;
                    refreshed: {
                        try {
                            if (statusCode > 299) {
                                break notOk;
                            }
                            // settings is the live reply JSON; later steps change it in place
                            // before it goes to the config.
                            settings = response.getJson();
                            int len = Drawable.resolveOpacity(0, 0) + 3;
                            byte key = (byte) (33 - Drawable.resolveOpacity(0, 0));
                            Object[] out = new Object[1];
                            decodeString(len, key, "", out);
                            // optBoolean gives false for a missing or non-boolean key, so the
                            // refresh runs only when the reply marks this flag true.
                            if (!settings.optBoolean(((String) out[0]).intern())) {
                                break refreshed;
                            }
                        } catch (Exception e1) {
                            error = e1;
                            break failed;
                        }
                        int state2 = callbackState + 57;
                        ResponseHandler.callbackCounter = state2 % 128;
                        int parity2 = state2 % 2;
                        try {
                            if ((parity2 != 0 ? 0 : 1) == 1) {
                                // The refresh happens before the settings are logged and stored,
                                // so a later storage failure does not undo it.
                                AdManager.getInstance().refresh();
                                break refreshed;
                            }
                            AdManager.getInstance().refresh();
                        } catch (Exception e1) {
                            error = e1;
                            break failed;
                        }
                        try {
                            try {
                                throw null;
                            } catch (Exception e1) {
                                error = e1;
                                break failed;
                            }
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    int evenFlag;
                    stored: {
                        adjusted: {
                            try {
                                // Tag and text for the response log line, both produced by
                                // decodeString.
                                int len = 12 - TextUtils.indexOf("", "", 0, 0);
                                byte key = (byte) (25 - android.os.Process.getGidForName(""));
                                Object[] out = new Object[1];
                                decodeString(len, key, "", out);
                                String tag = ((String) out[0]).intern();
                                int len2 = 29 - (KeyEvent.getMaxKeyCode() >> 16);
                                byte key2 = (byte) (36 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                Object[] out2 = new Object[1];
                                decodeString(len2, key2,
                                        "",
                                        out2);
                                Logger.logResponse(tag, ((String) out2[0]).intern(), settings);
                                // The key is removed from the JsonUtils.copy result, which is what
                                // gets persisted; settings itself is passed to the config
                                // afterwards.
                                JSONObject sanitizedSettings = JsonUtils.copy(settings);
                                int len3 = 3 - View.getDefaultSize(0, 0);
                                byte key3 = (byte) (124 - Color.argb(0, 0, 0, 0));
                                Object[] out3 = new Object[1];
                                decodeString(len3, key3, "", out3);
                                sanitizedSettings.remove(((String) out3[0]).intern());
                                // Fetches the SettingsStore through SdkConfigImpl.dispatch, with
                                // the config as its only argument.
                                SettingsStore store = (SettingsStore) SdkConfig.SdkConfigImpl.dispatch(new Object[]{this.config}, -1333219615, 1333219617,
                                        (int) System.currentTimeMillis());
                                int len4 = KeyEvent.normalizeMetaState(0) + 13;
                                byte key4 = (byte) (AndroidCharacter.getMirror('0') - 42);
                                Object[] out4 = new Object[1];
                                decodeString(len4, key4, "", out4);
                                // The copy is serialized with toString at this point, so the
                                // device and session info put into settings below never reach the
                                // stored value.
                                SettingsStore.dispatch(new Object[]{store, ((String) out4[0]).intern(), sanitizedSettings.toString()}, 435036314,
                                        -435036313,
                                        (Integer) System.class.getMethod("", Object.class)
                                        .invoke(null, store));
                                int len5 = View.MeasureSpec.getMode(0) + 2;
                                byte key5 = (byte) (63 - TextUtils.indexOf("", "", 0, 0));
                                Object[] out5 = new Object[1];
                                decodeString(len5, key5, "", out5);
                                // Adds device info here and session info at the next put, each
                                // under its own decoded key; JSONObject.put replaces any value the
                                // reply already had there.
                                settings.put(((String) out5[0]).intern(), DeviceInfo2.getDeviceInfo());
                                int len6 = 50 - AndroidCharacter.getMirror('0');
                                byte key6 = (byte) (29 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                Object[] out6 = new Object[1];
                                decodeString(len6, key6, "", out6);
                                settings.put(((String) out6[0]).intern(), DeviceInfo2.getSessionInfo());
                                // Request duration; half of it is added to a time value from the
                                // reply further on.
                                long durationMs = response.getDurationMs();
                                int state3 = SdkConfig.SdkConfigImpl.flowState + 95;
                                SdkConfig.SdkConfigImpl.flowCounter = state3 % 128;
                                // evenFlag keeps this parity; the final step calls setSettings
                                // only when it is 0.
                                evenFlag = state3 % 2 == 0 ? 1 : 0;
                                int state4 = SdkConfig.SdkConfigImpl.flowState + 41;
                                SdkConfig.SdkConfigImpl.flowCounter = state4 % 128;
                                if ((state4 % 2 == 0 ? 1 : 0) != 1) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int keyArg = 1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    Object[] out7 = new Object[1];
                                    SdkConfig.SdkConfigImpl.decode("", keyArg, out7);
                                    // The time adjustment runs only if settings has this decoded
                                    // key; otherwise control skips to the tail check.
                                    if ((settings.has(((String) out7[0]).intern()) ? 34 : 89) == 89) {
                                        break adjusted;
                                    }
                                } else {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int keyArg = 0 % (complexToFloat > 1.0F ? 1 : complexToFloat == 1.0F ? 0 : -1);
                                    Object[] out7 = new Object[1];
                                    SdkConfig.SdkConfigImpl.decode("", keyArg, out7);
                                    if (!settings.has(((String) out7[0]).intern())) {
                                        break adjusted;
                                    }
                                }
                                // A JSONException from the put below is swallowed, leaving
                                // settings unadjusted and falling through to the tail check.
                                try {
                                    int keyArg = 1 - KeyEvent.keyCodeFromString("");
                                    Object[] out8 = new Object[1];
                                    SdkConfig.SdkConfigImpl.decode("", keyArg, out8);
                                    String timeKey = ((String) out8[0]).intern();
                                    int keyArg2 = -TextUtils.lastIndexOf("", '0', 0);
                                    Object[] out9 = new Object[1];
                                    SdkConfig.SdkConfigImpl.decode("", keyArg2, out9);
                                    // Stores the reply's time value plus half the round trip under
                                    // a second key, e.g. 1000 with durationMs 301 gives 1000 + 150
                                    // = 1150, since the division truncates; optLong gives 0 when
                                    // the source key is missing.
                                    settings.put(timeKey, settings.optLong(((String) out9[0]).intern()) + durationMs / 2L);
                                    break stored;
                                } catch (JSONException ignored) {}
                            } catch (Exception e1) {
                                error = e1;
                                break failed;
                            }
                        }
                        try {
                            int state5 = SdkConfig.SdkConfigImpl.flowCounter + 23;
                            SdkConfig.SdkConfigImpl.flowState = state5 % 128;
                            if ((state5 % 2 != 0 ? 57 : 71) == 57) {
                                try {
                                    throw null;
                                } catch (Throwable t) {
                                    throw t;
                                }
                            }
                        } catch (Exception e1) {
                            error = e1;
                            break failed;
                        }
                    }
                    try {
                        // Only here do the enriched settings reach the config; control then leaves
                        // handled for the shutdown post and reload.
                        if (evenFlag == 0) {
                            int state6 = SdkConfig.SdkConfigImpl.flowState + 59;
                            SdkConfig.SdkConfigImpl.flowCounter = state6 % 128;
                            int parity6 = state6 % 2;
                            this.config.setSettings(settings);
                            break handled;
                        }
                        try {
                            throw null;
                        } catch (Throwable t) {
                            throw t;
                        }
                    } catch (Exception e1) {
                        error = e1;
                        break failed;
                    }
                }
                try {
                    // For a non-2xx code, the status message is passed as the cause and the method
                    // returns without the shutdown post or the final reload; onError schedules its
                    // own reload unless the code is 403.
                    onError(response, statusMsg);
                    return;
                } catch (Exception e1) {
                    error = e1;
                }
            }
            // Exceptions from any step above land here and are reported under a decoded tag and
            // message; execution then goes on to the shutdown post, as after a success.
            int len = 11 - TextUtils.indexOf("", '0', 0, 0);
            byte key = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 26);
            Object[] out = new Object[1];
            decodeString(len, key, "", out);
            String tag = ((String) out[0]).intern();
            int len2 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 32;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte key2 = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 62);
            Object[] out2 = new Object[1];
            decodeString(len2, key2,
                    "",
                    out2);
            ErrorReporter.report(tag, ((String) out2[0]).intern(), error, false, true);
        }
        SdkConfig.SdkConfigImpl cfg = this.config;
        int state = SdkConfig.SdkConfigImpl.flowState + 109;
        SdkConfig.SdkConfigImpl.flowCounter = state % 128;
        int parity = state % 2;
        int counter;
        // The handler is read under the config's lock, the same one scheduleReload takes.
        synchronized (cfg) {
            int state2 = SdkConfig.SdkConfigImpl.flowState + 91;
            SdkConfig.SdkConfigImpl.flowCounter = state2 % 128;
            if ((state2 % 2 == 0 ? 98 : 93) != 93) {
                try {
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            }
            Handler handler = cfg.handler;
            if (handler != null) {
                // Posts a ManagerShutdownTask built from the config to run on the handler's
                // thread; without a handler nothing is posted.
                handler.post(new ManagerShutdownTask(cfg));
            }
            int state3 = SdkConfig.SdkConfigImpl.flowState + 69;
            counter = state3 % 128;
            SdkConfig.SdkConfigImpl.flowCounter = counter;
            if ((state3 % 2 == 0 ? 0 : one) == 0) {
                try {
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }
        // counter carries the last flow value out of the synchronized block, and its next step's
        // parity decides whether the reload is scheduled.
        counter += 119;
        SdkConfig.SdkConfigImpl.flowState = counter % 128;
        if ((counter % 2 != 0 ? 56 : 3) == 3) {
            // The next load is scheduled after the config's cache duration, so both success and a
            // reported failure keep the reload cycle going.
            scheduleReload(this.config.getCacheDuration());
            return;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Stores the three collaborators without null checks; ReloadTask reads all three when it runs.
     */
    public ResponseHandler(SdkConfig.SdkConfigImpl config, Context context, AdConfig2 adConfig) {
        this.config = config;
        this.context = context;
        this.adConfig = adConfig;
    }

    @Override
    public final void onError(HttpResponse response, String cause) {
        try {
            int state = ResponseHandler.callbackCounter + 77;
            callbackState = state % 128;
            if ((state % 2 == 0 ? 3 : 2) == 2) {
                int statusCode;
                if ((response != null ? 34 : 37) != 37) {
                    statusCode = response.getStatus().getCode();
                } else {
                    // A null response is logged with code -1, which is not 403, so a reload is
                    // still scheduled.
                    statusCode = -1;
                }
                StringBuilder builder = new StringBuilder();
                int len = TextUtils.getOffsetBefore("", 0) + 34;
                byte key = (byte) (96 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                Object[] out = new Object[1];
                decodeString(len, key,
                        "",
                        out);
                // The log message is the decoded prefix with the numeric code appended, e.g. the
                // prefix followed by 500.
                String message = builder.append(((String) out[0]).intern()).append(statusCode).toString();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int len2 = 12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                byte key2 = (byte) (TextUtils.getCapsMode("", 0, 0) + 26);
                Object[] out2 = new Object[1];
                decodeString(len2, key2, "", out2);
                Logger.logError(((String) out2[0]).intern(), message);
                // 403 is the only code that skips rescheduling; 404 or 500, for example, both lead
                // to scheduleReload.
                if ((statusCode != 403 ? 6 : 35) != 35) {
                    int state2 = callbackState + 75;
                    ResponseHandler.callbackCounter = state2 % 128;
                    int parity = state2 % 2;
                    SdkConfig.SdkConfigImpl cfg = this.config;
                    if (parity != 0) {
                        // The reload delay is the Integer returned by SdkConfigImpl.dispatch on
                        // the config, unboxed before it is passed to scheduleReload.
                        scheduleReload(((Integer) SdkConfig.SdkConfigImpl.dispatch(new Object[]{cfg}, -1595574348, 1595574349,
                                ((Integer) System.class.getMethod("", Object.class).invoke(null, cfg))
                                .intValue())).intValue());
                        try {
                            int zero = 78 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    } else {
                        scheduleReload(((Integer) SdkConfig.SdkConfigImpl.dispatch(new Object[]{cfg}, -1595574348, 1595574349,
                                ((Integer) System.class.getMethod("", Object.class).invoke(null, cfg))
                                .intValue())).intValue());
                    }
                }
                int state3 = ResponseHandler.callbackCounter + 111;
                callbackState = state3 % 128;
                int parity3 = state3 % 2;
                return;
            }
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, leaves through rethrow unchecked, so onError
            // needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * The generic cast lets any Throwable, checked or not, escape without a throws clause. It
     * never returns; the RuntimeException return type lets callers write throw rethrow(t), so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
