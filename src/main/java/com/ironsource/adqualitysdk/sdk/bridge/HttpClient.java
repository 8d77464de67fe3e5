/*
 * Wraps a ConnectivityReceiver built from the application context and runs record loading as a
 * background AsyncTask. load proceeds only while isStarted is false. Its task fetches a record at
 * once when the receiver reports enabled, and otherwise registers a ResultCallback with the
 * receiver. A fetched response becomes a ConnectedRequest and a null response becomes a
 * ReportTask, and either one goes to EventBus. shutdown stops the receiver and flips isStarted,
 * after which load only logs. Message strings come from decodeData, which reads the static seeds
 * and payload set by initKeys, so those must be set first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public final class HttpClient {

  /**
   * The seed fields and payload below are assigned only in initKeys and are read by decodeData,
   * which mixes them into its length, index and character arithmetic.
   */
  public static int seedHigh;
  public static int seedLow;
  public static int seedMix;
  public static byte[] payload;
  /**
   * The guard counters are shared static state, advanced by almost every method by a fixed step
   * and stored modulo 128, so each stays in 0..127. Some methods branch on the parity of the step.
   */
  public static int guardSlot = 1;
  public static int guardStep;
  public static int guardNext = 1;
  /**
   * Decoded once in the static initializer and interned; used as the tag for every ErrorReporter
   * call in this class.
   */
  public static final String logTag;
  public static int guardIndex;
  /**
   * False until shutdown runs; load starts its background task only while this is false.
   */
  public boolean isStarted = false;
  /**
   * Receives the application context rather than the caller's context, so the receiver does not
   * keep a shorter-lived context such as an Activity alive.
   */
  public final ConnectivityReceiver store;

  static {
    // Must come before decodeData below, because decodeData reads seedLow, seedHigh, seedMix and
    // payload.
    initKeys();
    // The five values are passed to decodeData as adjust, start, indexKey, mask and lengthKey, in
    // that order.
    short s1 = (short) (Color.blue(0) + 105);
    int i2 = 1641532476 - TextUtils.getTrimmedLength("");
    int i3 = -168557659 + KeyEvent.keyCodeFromString("");
    byte b1 = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 93);
    int i4 = -3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    Object[] obj = new Object[1];
    decodeData(s1, i2, i3, b1, i4, obj);
    // Interning makes every use share the one String instance.
    logTag = ((String) obj[0]).intern();
    int step = guardSlot + 1;
    guardIndex = step % 128;
    if ((step % 2 != 0 ? 1 : 0) != 0) {
      throw null;
    }
  }

  public HttpClient(Context context) {
    store = new ConnectivityReceiver(context.getApplicationContext());
  }

  // Decodes an obfuscated string into out[0], resolving the helper methods reflectively.
  public static void decodeData(short adjust, int start, int indexKey, byte mask, int lengthKey, Object[] out) {
    try {
      CipherState state = new CipherState();
      StringBuilder builder = new StringBuilder();
      int lengthSeed = seedLow;
      Throwable failure;
      // Every failure path breaks out of this labeled block to the cause-unwrapping code after it.
      // The success path returns from inside it.
      decode: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = lengthSeed;
          args[0] = lengthKey;
          Map cache = ReflectionCache.cache;
          // Each resolved Method is cached in ReflectionCache.cache under a fixed integer key, so
          // the class lookup and getMethod run only on a cache miss.
          Object method = cache.get(975333835);
          if (method == null) {
            Class owner = (Class) ReflectionCache.resolveClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                (char) Drawable.resolveOpacity(0, 0), 41 - View.MeasureSpec.getMode(0));
            Class[] types = new Class[2];
            types[1] = types[0] = int.class;
            method = owner.getMethod("", types);
            cache.put(975333835, method);
          }
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          failure = throwable;
          break decode;
        }
        int fallback;
        // -1 from the reflective length call is the only case that switches to reading the length
        // from payload.
        if (length == -1) {
          fallback = 1;
        } else {
          int step = guardStep + 79;
          guardNext = step % 128;
          int parity = step % 2;
          fallback = 0;
        }
        // Fallback path: payload is first run byte by byte through a reflective one-int-to-byte
        // method into a fresh array, then the length is read from payload at the reflectively
        // computed keyIndex.
        if (fallback != 0) {
          byte[] data = payload;
          if (data != null) {
            int size = data.length;
            byte[] decoded = new byte[size];
            int index = 0;
            while (index < size) {
              int step = guardNext + 9;
              guardStep = step % 128;
              if ((step % 2 != 0 ? 8 : 42) != 42) {
                byte value = data[index];
                byte unpacked;
                try {
                  Object[] args = {(int) value};
                  Map cache = ReflectionCache.cache;
                  Object method = cache.get(-881307973);
                  if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int classIndex = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    char classKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    method = ((Class) ReflectionCache.resolveClass(classIndex, classKey,
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41))
                        .getMethod("", int.class);
                    cache.put(-881307973, method);
                  }
                  unpacked = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                  failure = throwable;
                  break decode;
                }
                decoded[index] = unpacked;
                index /= 0;
                continue;
              }
              byte value = data[index];
              byte unpacked;
              try {
                Object[] args = {(int) value};
                Map cache = ReflectionCache.cache;
                Object method = cache.get(-881307973);
                if (method == null) {
                  method = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetBefore("", 0),
                      (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                      41 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class);
                  cache.put(-881307973, method);
                }
                unpacked = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable throwable) {
                failure = throwable;
                break decode;
              }
              decoded[index] = unpacked;
              index++;
            }
            data = decoded;
          }
          byte[] keys = payload;
          int indexSeed = seedHigh;
          int keyIndex;
          try {
            Object[] args = new Object[2];
            args[1] = indexSeed;
            args[0] = indexKey;
            Map cache = ReflectionCache.cache;
            Object method = cache.get(975333835);
            if (method == null) {
              Class owner = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0', 0) + 1,
                  (char) Color.argb(0, 0, 0, 0), (byte) KeyEvent.getModifierMetaStateMask() + 42);
              Class[] types = new Class[2];
              types[1] = types[0] = int.class;
              method = owner.getMethod("", types);
              cache.put(975333835, method);
            }
            keyIndex = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            failure = throwable;
            break decode;
          }
          // The stored byte and seedLow are each XORed with the same constant, and their sum is
          // narrowed to a byte. The resulting length therefore lies in -128..127.
          length = (byte) ((byte) (int) (keys[keyIndex] ^ 0x6ed78f9bdace2L) + (int) (seedLow ^ 0x6ed78f9bdace2L));
        }
        // Only a positive length produces characters; otherwise out[0] is set to the empty
        // builder's string.
        if ((length > 0 ? 43 : 19) != 19) {
          int position = indexKey + length - 2 + (int) (seedHigh ^ 0x6ed78f9bdace2L);
          int extra;
          if (fallback != 0) {
            int step = guardNext + 51;
            guardStep = step % 128;
            int parity = step % 2;
            extra = 1;
          } else {
            extra = 0;
          }
          // The starting read position is indexKey plus length minus 2, plus the XORed seedHigh,
          // with one more in the fallback case.
          state.index = position + extra;
          int mix = seedMix;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = mix;
            args[1] = start;
            args[0] = state;
            Map cache = ReflectionCache.cache;
            Object method = cache.get(1568265895);
            if (method == null) {
              int classIndex = android.os.Process.getGidForName("") + 1;
              char classKey = (char) (MotionEvent.axisFromString("") + 1);
              float maxVolume = AudioTrack.getMaxVolume();
              Class owner = (Class) ReflectionCache.resolveClass(classIndex, classKey,
                  (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40);
              Class[] types = new Class[4];
              types[0] = Object.class;
              types[2] = types[1] = int.class;
              types[3] = Object.class;
              method = owner.getMethod("", types);
              cache.put(1568265895, method);
            }
            // This call receives the state, start, seedMix and builder. It returns the builder and
            // leaves the first character in state.current, which is appended next.
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            failure = throwable;
            break decode;
          }
          ((StringBuilder) appended).append(state.current);
          state.previous = state.current;
          byte[] data = payload;
          if (data != null) {
            int size = data.length;
            byte[] decoded = new byte[size];
            for (int index = 0; (index < size ? 0 : 1) != 1; index++) {
              decoded[index] = (byte) (int) (data[index] ^ 0x6ed78f9bdace2L);
            }
            data = decoded;
          }
          // available is 1 when a decoded copy of payload exists. The loop below needs it, because
          // every later character reads a payload byte.
          int available = (data != null ? 0 : 1) != 1 ? 1 : 0;
          state.count = 1;
          // count starts at 1 because the first character was already appended, so the loop adds
          // length - 1 more.
          while (state.count < length) {
            if (available == 0) {
              state.index--;
              throw null;
            }
            int step = guardNext + 51;
            guardStep = step % 128;
            if (step % 2 != 0) {
              byte[] keys = payload;
              int current = state.index;
              state.index = current % 1;
              byte value = (byte) (int) (keys[current] - 1949953702079714L);
              state.current = (char) (state.previous * ((byte) (value >> adjust) | mask));
            } else {
              // Reads payload at state.index and then decrements it, so successive characters walk
              // backwards through payload. Each one is the previous character plus ((byte)(value +
              // adjust) XOR mask). For example, with previous 97, a byte sum of 5 and mask 1, 5
              // XOR 1 is 4, giving 101.
              byte value = (byte) (int) (payload[state.index--] ^ 0x6ed78f9bdace2L);
              state.current = (char) (state.previous + ((byte) (value + adjust) ^ mask));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.count++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // InvocationTargetException wraps what the invoked method threw, so its cause is rethrown in
      // preference to the wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Fixed seed values and the payload bytes that decodeData works from; the static initializer
   * calls this before its first decode.
   */
  public static void initKeys() {
    seedHigh = -206155769;
    seedLow = -105009933;
    seedMix = 1737857264;
    payload = new byte[]{};
  }

  /**
   * Static accessor that lets the anonymous task reach client.store, advancing guardSlot on the
   * way.
   */
  public static ConnectivityReceiver storeOf(HttpClient client) {
    int counter = guardIndex;
    int step = counter + 27;
    guardSlot = step % 128;
    int parity = step % 2;
    ConnectivityReceiver receiver = client.store;
    int next = counter + 59;
    guardSlot = next % 128;
    int nextParity = next % 2;
    return receiver;
  }

  /**
   * Returns the store of the HttpClient passed as args[0]; getStore calls it with a one-element
   * array holding the client.
   */
  public static Object dispatchGetStore(Object[] args, int key, int mask, int salt) {
    HttpClient client = (HttpClient) args[0];
    int step = guardIndex + 5;
    int slot = guardSlot = step % 128;
    int parity = step % 2;
    ConnectivityReceiver receiver = client.store;
    int next = slot + 47;
    guardIndex = next % 128;
    if ((next % 2 != 0 ? 1 : 0) == 1) {
      int trap = 1 / 0;
    }
    return receiver;
  }

  /**
   * Starts loading only while isStarted is false. Otherwise it decodes a message and logs it under
   * logTag without loading anything.
   */
  public final void load(ResponseListener listener, RecordSource source) {
    if ((isStarted ? 11 : 58) != 11) {
      // The task and its parameters, listener first and source second, are passed together to
      // DeviceInfo2.run; doInBackground reads them back by those positions.
      DeviceInfo2.run(new Object[]{new AsyncTask<Object, Object, Object>() {
        public static int taskStep;
        public static int taskSlot = 1;
        public static int charStep;
        public static int charSlot = 1;

        @Override
        public final Object doInBackground(Object... params) {
          int taskCounter = taskStep;
          int step = taskCounter + 77;
          taskSlot = step % 128;
          int parity = step % 2;
          int fallback = 0;
          ResponseListener requestListener = (ResponseListener) params[0];
          RecordSource recordSource = (RecordSource) params[1];
          int next = taskCounter + 29;
          taskSlot = next % 128;
          int nextParity = next % 2;
          HttpClient client = HttpClient.this;
          // An enabled receiver leads to an immediate fetch; a disabled one leads to the else
          // branch, which defers the work to a callback.
          if ((!storeOf(client).isEnabled() ? 92 : 4) != 92) {
            try {
              // getRecord may return null or throw. Any Exception from it, or from the steps that
              // follow, is turned into listener.onFailure with a null first argument and a message
              // of a decoded prefix plus the exception's localized message.
              HttpResponse response = recordSource.getRecord();
              AbstractTask request;
              // A non-null response has its body logged through ErrorReporter.dispatch and is
              // wrapped in a ConnectedRequest. A null response is still handed on, inside a
              // ReportTask.
              if (response != null) {
                String body = HttpJsonClient.getResponseBody(response);
                int guard = guardSlot + 35;
                int guardValue = guard % 128;
                guardIndex = guardValue;
                if ((guard % 2 != 0 ? 0 : 1) != 1) {
                  throw null;
                }
                guardValue += 33;
                guardSlot = guardValue % 128;
                int guardParity = guardValue % 2;
                String tag = logTag;
                StringBuilder builder = new StringBuilder();
                int messageLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 46;
                Object[] decoded = new Object[1];
                decodeChars("", messageLength, decoded);
                ErrorReporter.dispatch(new Object[]{tag,
                    builder.append(((String) decoded[0]).intern()).append(body).toString()}, -147288487,
                    147288490, (int) System.currentTimeMillis());
                request = new ConnectedRequest(response, requestListener);
              } else {
                request = new ReportTask(response, requestListener);
              }
              EventBus.submit(request);
            } catch (Exception exception) {
              StringBuilder builder = new StringBuilder();
              int messageLength = View.resolveSize(0, 0) + 30;
              Object[] decoded = new Object[1];
              decodeChars("", messageLength, decoded);
              requestListener.onFailure(null,
                  builder.append(((String) decoded[0]).intern()).append(exception.getLocalizedMessage())
                  .toString());
            }
          } else {
            int guard = taskSlot + 115;
            taskStep = guard % 128;
            int expected = guard % 2 == 0 ? 1 : fallback;
            // Instead of fetching now, hands the receiver a ResultCallback that holds this task,
            // the listener and the record source.
            storeOf(client).addListener(new ResultCallback(this, requestListener, recordSource));
            int after = taskStep + 119;
            taskSlot = after % 128;
            int afterParity = after % 2;
            if (expected != 1) {
              throw null;
            }
          }
          int last = taskStep + 81;
          taskSlot = last % 128;
          int lastParity = last % 2;
          return null;
        }

        // Decodes an obfuscated string pairwise into out[0].
        public static void decodeChars(String s, int length, Object[] out) {
          try {
            int step = charSlot + 13;
            charStep = step % 128;
            int parity = step % 2;
            char[] chars = s.toCharArray();
            CharCursor cursor = new CharCursor();
            char[] result = new char[chars.length];
            cursor.position = 0;
            char[] pair = new char[2];
            blocks: while (true) {
              int position = cursor.position;
              if ((position < chars.length ? 27 : 26) == 26) {
                break;
              }
              int pick = charStep + 111;
              int slot = pick % 128;
              charSlot = slot;
              int round;
              // The parity of the counter decides the order in which the two input characters fill
              // the pair. It also decides whether rounds start at 1 or 0, that is, whether 15 or
              // 16 rounds run.
              if (pick % 2 == 0) {
                // Two characters are read per block, so the input needs an even length; an odd one
                // would index past its end.
                pair[1] = chars[position];
                position++;
                pair[0] = chars[position];
                round = 1;
              } else {
                pair[0] = chars[position];
                position++;
                pair[1] = chars[position];
                round = 0;
              }
              slot += 95;
              charStep = slot % 128;
              int slotParity = slot % 2;
              int sum = 58224;
              Throwable failure;
              while (true) {
                if (round < 16) {
                  char high = pair[1];
                  char low = pair[0];
                  Map cache;
                  char mixed;
                  try {
                    Object[] args = new Object[4];
                    args[3] = 15599;
                    args[2] = low >>> 5;
                    // Each half is updated from the other half shifted left by 4 and right by 5
                    // plus the running sum, in the manner of a Feistel round. The two halves use
                    // different constants, 15599 and 21428.
                    args[1] = low + sum ^ (low << 4) + (char) (int) (23209 ^ 0x27a9b000c0cd3254L);
                    args[0] = (int) high;
                    cache = ReflectionCache.cache;
                    Object method = cache.get(-810904765);
                    if (method == null) {
                      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                      Class owner = (Class) ReflectionCache.resolveClass(1 - (globalActionKeyTimeout < 0L ? -1
                          : globalActionKeyTimeout == 0L ? 0 : 1),
                          (char) (-1 - android.os.Process.getGidForName("")),
                          (ViewConfiguration.getScrollBarSize() >> 8) + 41);
                      Class[] types = new Class[4];
                      Class<Integer> intType = int.class;
                      types[0] = intType;
                      types[1] = intType;
                      types[2] = intType;
                      types[3] = intType;
                      method = owner.getMethod("", types);
                      cache.put(-810904765, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable throwable) {
                    failure = throwable;
                    break;
                  }
                  pair[1] = mixed;
                  char first = pair[0];
                  char mixedFirst;
                  try {
                    Object[] args = new Object[4];
                    args[3] = 21428;
                    args[2] = mixed >>> 5;
                    args[1] = mixed + sum
                        ^ (mixed << 4) + (char) (int) (21986 ^ 0x27a9b000c0cd3254L);
                    args[0] = (int) first;
                    Object method = cache.get(-810904765);
                    if (method == null) {
                      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                      Class owner = (Class) ReflectionCache.resolveClass(complexToFraction > 0.0F ? 1
                          : complexToFraction == 0.0F ? 0 : -1,
                          (char) KeyEvent.keyCodeFromString(""),
                          (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41);
                      Class[] types = new Class[4];
                      Class<Integer> intType = int.class;
                      types[0] = intType;
                      types[1] = intType;
                      types[2] = intType;
                      types[3] = intType;
                      method = owner.getMethod("", types);
                      cache.put(-810904765, method);
                    }
                    mixedFirst = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable throwable) {
                    failure = throwable;
                    break;
                  }
                  pair[0] = mixedFirst;
                  sum -= 40503;
                  round++;
                  continue;
                }
                int target = cursor.position;
                // The mixed pair is written back at the block's own position, so the output keeps
                // the input's layout.
                result[target] = pair[0];
                result[target + 1] = pair[1];
                try {
                  Object[] args = new Object[2];
                  args[1] = cursor;
                  args[0] = cursor;
                  Map cache = ReflectionCache.cache;
                  Object method = cache.get(290860264);
                  if (method == null) {
                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    method = ((Class) ReflectionCache.resolveClass(packedPositionType,
                        (char) ((packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1) + 1),
                        89 - AndroidCharacter.getMirror('0')))
                        .getMethod("", Object.class, Object.class);
                    cache.put(290860264, method);
                  }
                  ((Method) method).invoke(null, args);
                  continue blocks;
                } catch (Throwable throwable) {
                  failure = throwable;
                }
                break;
              }
              // A failed reflective call ends decoding and rethrows its cause when it has one,
              // else the throwable itself.
              Throwable cause = failure.getCause();
              if (cause != null) {
                throw cause;
              }
              throw failure;
            }
            out[0] = new String(result, 0, length);
          } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
          }
        }
      }, new Object[]{listener, source}}, -1741657007, 1741657007, (int) System.currentTimeMillis());
      int step = guardIndex + 25;
      guardSlot = step % 128;
      if ((step % 2 == 0 ? 51 : 59) != 59) {
        int trap = 26 / 0;
        return;
      }
      return;
    }
    // Reached only after shutdown has set isStarted; the decoded message goes to ErrorReporter.log
    // and nothing is loaded.
    int step = guardIndex + 101;
    guardSlot = step % 128;
    int parity = step % 2;
    short s1 = (short) (-93 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
    int i2 = TextUtils.getTrimmedLength("") + 1641532481;
    int i3 = -168557721 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
    byte b1 = (byte) (View.resolveSize(0, 0) + 28);
    int i4 = TextUtils.getOffsetAfter("", 0) + 46;
    Object[] obj = new Object[1];
    decodeData(s1, i2, i3, b1, i4, obj);
    String message = ((String) obj[0]).intern();
    ErrorReporter.log(logTag, message);
  }

  /**
   * Gets the store through dispatchGetStore. Its last argument comes from a reflective call on
   * System, which can throw the declared reflection exceptions.
   */
  public final ConnectivityReceiver getStore() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    return (ConnectivityReceiver) dispatchGetStore(new Object[]{this}, -60117400, 60117400,
        ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
  }

  /**
   * Stops the receiver, then sets isStarted so that later load calls only log instead of starting
   * tasks.
   */
  public final void shutdown() {
    int step = guardSlot + 109;
    guardIndex = step % 128;
    int parity = step % 2;
    store.shutdown();
    isStarted = true;
    int next = guardSlot + 125;
    guardIndex = next % 128;
    int nextParity = next % 2;
  }

  /**
   * A null or empty string does no loading and reports a decoded message under logTag. Otherwise
   * the string and JSON are wrapped in a JsonRecordSource and loaded.
   */
  @TargetApi(3)
  public final void loadFromJson(String paramString, JSONObject paramJSONObject, ResponseListener paramResponseListener) {
    int step = guardSlot + 113;
    guardIndex = step % 128;
    int parity = step % 2;
    if (!TextUtils.isEmpty(paramString)) {
      load(paramResponseListener, new JsonRecordSource(paramJSONObject, paramString));
      int next = guardIndex + 79;
      guardSlot = next % 128;
      if ((next % 2 == 0 ? 91 : 62) == 62) {
        return;
      }
      throw null;
    }
    short s1 = (short) (41 - Color.alpha(0));
    int i2 = 1641532483 - (ViewConfiguration.getWindowTouchSlop() >> 8);
    int i3 = -168557797 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    byte b1 = (byte) ((ViewConfiguration.getTapTimeout() >> 16) - 50);
    int i4 = Color.red(0) + 60;
    Object[] obj = new Object[1];
    decodeData(s1, i2, i3, b1, i4, obj);
    String message = ((String) obj[0]).intern();
    ErrorReporter.report(logTag, message);
    int last = guardSlot + 99;
    guardIndex = last % 128;
    int lastParity = last % 2;
  }

  /**
   * The cast to T is erased at run time, so the throwable escapes unchanged even if it is checked.
   * Callers write throw sneakyThrow(...) so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * getRecord may return null; load turns a null record into a ReportTask instead of a
   * ConnectedRequest.
   */
  public interface RecordSource {
    HttpResponse getRecord();
  }
}
