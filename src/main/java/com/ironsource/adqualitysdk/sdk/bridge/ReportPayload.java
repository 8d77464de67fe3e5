/*
 * Holds the data for one report: five lists of URL strings, two ValueNode slots and a JSONObject
 * of string properties, and turns them into one JSON object in toJson. Outside callers reach it
 * through invokeCommand, which passes into dispatch; there a command name is matched against
 * strings built at run time by decodeCharString or decodeNamedString, and the matching getter or
 * setter runs with its argument taken from the argument list. dispatch also routes to the static
 * helpers by the sum of two selector ints, and the list setters reach mergeUrls and addUnique
 * through it. The static counters flowState and flowStep are shared by all instances and updated
 * without synchronization, and their parity chooses branches in most members, so the order of
 * calls across instances affects which path runs. The static initializer must finish before any
 * decoding, because it fills the seeds and tables the decoders read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All per-report state lives in the five lists, the two nodes and extras, while the counters,
 * seeds and decode tables are static and shared by every instance; Command is implemented through
 * invokeCommand, which sends each call through dispatch.
 */
public class ReportPayload extends ArgumentReader implements Command {

  /**
   * Seeds for decodeNamedString: seedB is paired with the length code and with the length byte,
   * seedA with the start index and the start position, and seedC goes to the helper that produces
   * the first char; initConstants is the only method that assigns them.
   */
  public static int seedA;
  public static int seedB;
  public static int seedC;
  /**
   * Byte table that decodeNamedString reads backward from a computed position, one byte for each
   * char after the first.
   */
  public static byte[] encodedBytes;
  /**
   * Lookup grid for decodeCharString, read at index row * width + column, where the width is the
   * char derived from xorChar.
   */
  public static char[] charTable;
  /**
   * Passed through a cached reflective call in decodeCharString to give the grid width used in
   * every row-times-width index.
   */
  public static char xorChar;
  // Branch counters; their parity picks the path each member takes.
  public static int flowState;
  /**
   * Counters for the two decoders, stepped the same way the other members step flowState and
   * flowStep; the (x + k) % 128 form keeps them within 0..127 as long as they start non-negative.
   */
  public static int decodeState;
  public static int decodeStep;
  public static int flowStep;

  /**
   * Filled in this class only through addUnique, directly or through mergeUrls, so entries added
   * by these paths are non-empty and distinct; getClickUrls returns this same list object.
   */
  public final ArrayList clickUrls = new ArrayList<>();
  public final ArrayList impressionUrls = new ArrayList<>();
  public final ArrayList redirectUrls = new ArrayList<>();
  public final ArrayList errorUrls = new ArrayList<>();
  /**
   * With clickUrls and impressionUrls, this list decides the result of isEmpty; redirectUrls and
   * errorUrls take no part in that check.
   */
  public final ArrayList eventUrls = new ArrayList<>();
  /**
   * Stays null until setPrimaryNode receives a non-null node; toJson leaves its key out while it
   * is null, and command target 5 calls toValue on it, which throws NullPointerException when it
   * is null.
   */
  public ValueNode primaryNode;
  public ValueNode secondaryNode;
  /**
   * Holds the string-valued properties (click tag, session id, campaign and the rest) under
   * JsonKeys constants; toJson writes the whole object as one string under KEY_EXTRAS, and
   * setExtras replaces the object as a whole.
   */
  public JSONObject extras = new JSONObject();

  static {
    // flowStep and decodeStep start at 1 while flowState and decodeState keep their default 0;
    // flowStep is assigned again at the end of this block.
    flowStep = 1;
    decodeStep = 1;
    // This must come before any decoder call, because both decoders read the seeds, encodedBytes,
    // charTable and xorChar; placing it in the static initializer puts it ahead of every static or
    // instance member.
    initConstants();
    // Platform calls whose results are discarded; none of them writes a field of this class, so
    // they leave the state held here unchanged.
    ViewConfiguration.getKeyRepeatTimeout();
    ViewConfiguration.getEdgeSlop();
    ViewConfiguration.getTapTimeout();
    TextUtils.lastIndexOf("", '0', 0);
    AudioTrack.getMinVolume();
    TextUtils.indexOf("", '0');
    Color.alpha(0);
    View.resolveSize(0, 0);
    android.os.Process.myPid();
    View.MeasureSpec.makeMeasureSpec(0, 0);
    PointF.length(0.0F, 0.0F);
    Color.blue(0);
    TextUtils.indexOf("", '0');
    KeyEvent.keyCodeFromString("");
    ViewConfiguration.getMaximumDrawingCacheSize();
    View.resolveSize(0, 0);
    ViewConfiguration.getJumpTapTimeout();
    KeyEvent.getModifierMetaStateMask();
    AudioTrack.getMinVolume();
    ViewConfiguration.getKeyRepeatTimeout();
    AudioTrack.getMaxVolume();
    ViewConfiguration.getJumpTapTimeout();
    View.resolveSizeAndState(0, 0, 0);
    android.os.Process.getGidForName("");
    Drawable.resolveOpacity(0, 0);
    ViewConfiguration.getScrollBarFadeDuration();
    TextUtils.getTrimmedLength("");
    Color.blue(0);
    android.os.Process.getElapsedCpuTime();
    TextUtils.getCapsMode("", 0, 0);
    TextUtils.lastIndexOf("", '0', 0, 0);
    ExpandableListView.getPackedPositionType(0L);
    Color.green(0);
    Drawable.resolveOpacity(0, 0);
    android.os.Process.myPid();
    SystemClock.currentThreadTimeMillis();
    ViewConfiguration.getScrollFriction();
    Gravity.getAbsoluteGravity(0, 0);
    View.MeasureSpec.makeMeasureSpec(0, 0);
    Color.red(0);
    android.os.Process.myPid();
    View.MeasureSpec.getMode(0);
    Drawable.resolveOpacity(0, 0);
    ViewConfiguration.getWindowTouchSlop();
    TextUtils.lastIndexOf("", '0', 0);
    android.os.Process.getElapsedCpuTime();
    TextUtils.indexOf("", "");
    ViewConfiguration.getTouchSlop();
    ViewConfiguration.getPressedStateDuration();
    ViewConfiguration.getEdgeSlop();
    KeyEvent.keyCodeFromString("");
    TextUtils.indexOf("", '0', 0, 0);
    KeyEvent.getModifierMetaStateMask();
    SystemClock.uptimeMillis();
    KeyEvent.getDeadChar(0, 0);
    ViewConfiguration.getTouchSlop();
    AudioTrack.getMaxVolume();
    MotionEvent.axisFromString("");
    ExpandableListView.getPackedPositionForGroup(0);
    View.getDefaultSize(0, 0);
    TextUtils.indexOf("", '0');
    ViewConfiguration.getZoomControlsTimeout();
    PointF.length(0.0F, 0.0F);
    ViewConfiguration.getScrollBarSize();
    SystemClock.uptimeMillis();
    Color.rgb(0, 0, 0);
    TextUtils.lastIndexOf("", '0', 0, 0);
    SystemClock.elapsedRealtime();
    SystemClock.uptimeMillis();
    ViewConfiguration.getDoubleTapTimeout();
    AndroidCharacter.getMirror('0');
    android.os.Process.myPid();
    KeyEvent.normalizeMetaState(0);
    ViewConfiguration.getFadingEdgeLength();
    ViewConfiguration.getScrollFriction();
    AudioTrack.getMaxVolume();
    TextUtils.indexOf("", '0');
    TextUtils.indexOf("", '0', 0);
    TextUtils.indexOf("", "");
    ViewConfiguration.getTouchSlop();
    ViewConfiguration.getGlobalActionKeyTimeout();
    ExpandableListView.getPackedPositionForGroup(0);
    SystemClock.elapsedRealtime();
    TextUtils.indexOf("", '0');
    TextUtils.indexOf("", '0');
    ViewConfiguration.getScrollDefaultDelay();
    Gravity.getAbsoluteGravity(0, 0);
    Color.rgb(0, 0, 0);
    ViewConfiguration.getDoubleTapTimeout();
    ViewConfiguration.getKeyRepeatDelay();
    View.MeasureSpec.makeMeasureSpec(0, 0);
    KeyEvent.getDeadChar(0, 0);
    ExpandableListView.getPackedPositionChild(0L);
    KeyEvent.normalizeMetaState(0);
    android.os.Process.getThreadPriority(0);
    View.MeasureSpec.getMode(0);
    View.resolveSize(0, 0);
    android.os.Process.myPid();
    TextUtils.lastIndexOf("", '0', 0);
    KeyEvent.keyCodeFromString("");
    ViewConfiguration.getTapTimeout();
    View.combineMeasuredStates(0, 0);
    ViewConfiguration.getKeyRepeatTimeout();
    AudioTrack.getMaxVolume();
    ViewConfiguration.getKeyRepeatTimeout();
    TextUtils.indexOf("", '0');
    ViewConfiguration.getScrollBarSize();
    TypedValue.complexToFloat(0);
    TextUtils.lastIndexOf("", '0', 0);
    TextUtils.lastIndexOf("", '0', 0, 0);
    ExpandableListView.getPackedPositionForGroup(0);
    Color.rgb(0, 0, 0);
    AudioTrack.getMaxVolume();
    Color.blue(0);
    AudioTrack.getMaxVolume();
    AudioTrack.getMinVolume();
    KeyEvent.getMaxKeyCode();
    SystemClock.uptimeMillis();
    View.resolveSizeAndState(0, 0, 0);
    TextUtils.getCapsMode("", 0, 0);
    View.getDefaultSize(0, 0);
    MotionEvent.axisFromString("");
    ViewConfiguration.getMaximumFlingVelocity();
    ViewConfiguration.getLongPressTimeout();
    // flowState is still 0 here, so flowStep becomes (0 + 19) % 128 = 19, the counter value the
    // first member call starts from.
    int step = flowState + 19;
    flowStep = step % 128;
  }

  /**
   * Decodes a char-pair encoded string through the char table and stores it in {@code out[0]}.
   */
  public static void decodeCharString(int length, byte key, String encoded, Object[] out) {
    // The decoded text is returned through out[0], not as a return value; if a reflective helper
    // fails, the cause of the wrapping exception is rethrown, or the failure itself when it has no
    // cause, and it escapes unchecked through sneakyThrow.
    try {
      // The decode runs only when decodeStep + 45 is even; for example, with decodeStep at its
      // starting value 1 the sum is 46 and decoding goes ahead.
      int step = decodeStep + 45;
      decodeState = step % 128;
      if (step % 2 == 0) {
        char[] source = encoded.toCharArray();
        CharDecoderState state = new CharDecoderState();
        char[] table = charTable;
        Throwable failure;
        // Each reflective failure sets failure and leaves this labeled block; a successful decode
        // returns from inside it, so the code after the block runs only when a helper has thrown.
        decode: {
          // If charTable is set, each entry is passed through a cached reflective method and the
          // results go into a new array, which this call uses as its grid; the static array itself
          // is not changed.
          if (table != null) {
            int next = decodeState + 107;
            decodeStep = next % 128;
            int tableLength = table.length;
            char[] mapped = new char[tableLength];
            for (int idx = 0; idx < tableLength; idx++) {
              char value;
              try {
                Object[] callArgs = {(int) table[idx]};
                // MethodCache.cache maps an integer id to a Method, so the class is loaded and the
                // method looked up only on the first miss; the seed lookup below uses the same id
                // and signature, so whichever lookup runs first fills the entry for both.
                Map cache = MethodCache.cache;
                Object method = cache.get(-881546301);
                if (method == null) {
                  method = ((Class) MethodCache.loadClass(View.combineMeasuredStates(0, 0),
                      (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                      -16777175 - Color.rgb(0, 0, 0))).getMethod("", int.class);
                  cache.put(-881546301, method);
                }
                value = (Character) ((Method) method).invoke(null, callArgs);
              } catch (Throwable caught) {
                failure = caught;
                break decode;
              }
              mapped[idx] = value;
            }
            table = mapped;
          }
          // seed, built from xorChar, is the grid width: every table index below has the form row
          // * seed + column.
          char seed;
          try {
            Object[] callArgs = {(int) xorChar};
            Map cache = MethodCache.cache;
            Object method = cache.get(-881546301);
            if (method == null) {
              int classKey = -1 - TextUtils.indexOf("", '0', 0);
              float scrollFriction = ViewConfiguration.getScrollFriction();
              method = ((Class) MethodCache.loadClass(classKey,
                  (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                  (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 41))
                  .getMethod("", int.class);
              cache.put(-881546301, method);
            }
            seed = (Character) ((Method) method).invoke(null, callArgs);
          } catch (Throwable caught) {
            failure = caught;
            break decode;
          }
          // result holds exactly length chars; encoded must supply at least length chars, or
          // reading source throws ArrayIndexOutOfBoundsException.
          char[] result = new char[length];
          int pairLength;
          // Chars are decoded in pairs; for length 7, pairLength is 6, the pairs are (0,1), (2,3)
          // and (4,5), and result[6] is source[6] - key.
          if (length % 2 == 0) {
            pairLength = length;
          } else {
            // odd length: the last char is only shifted by the key
            pairLength = length - 1;
            result[pairLength] = (char) (source[pairLength] - key);
          }
          // The pair loop needs at least one full pair; for length 1, pairLength is 0 and only the
          // last char, shifted by key, is produced.
          if (pairLength > 1) {
            int next = decodeStep + 65;
            decodeState = next % 128;
            // state carries the pair index, the two chars and their grid coordinates between this
            // loop and the reflective helpers, which receive the same object, so fields they write
            // are read back here.
            state.index = 0;
            while (state.index < pairLength) {
              int pos = state.index;
              char first = source[pos];
              state.firstChar = first;
              int nextPos = pos + 1;
              char second = source[nextPos];
              state.secondChar = second;
              // For two equal chars on the odd-counter path, each is only shifted down by key; for
              // example 'c' and 'c' with key 2 give 'a' and 'a'.
              if (first == second) {
                int flip = decodeState + 71;
                decodeStep = flip % 128;
                if (flip % 2 == 0) {
                  result[pos] = (char) (first * key);
                  result[pos >> 1] = (char) (second * key);
                } else {
                  result[pos] = (char) (first - key);
                  result[nextPos] = (char) (second - key);
                }
              } else {
                Map cache;
                int column;
                try {
                  // The helper gets state and seed, repeated in a fixed order that must match the
                  // parameter types it is looked up with; its int result is compared with
                  // state.secondColumn, read after the call, so any field the helper writes into
                  // state is seen.
                  Object[] callArgs = {state, state, (int) seed, state, state, (int) seed, state, state,
                      (int) seed, state, state, (int) seed, state};
                  cache = MethodCache.cache;
                  Object method = cache.get(-1705462189);
                  if (method == null) {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    Class loaded = (Class) MethodCache.loadClass(1 - (threadTime < -1L ? -1
                        : threadTime == -1L ? 0 : 1),
                        (char) View.resolveSizeAndState(0, 0, 0),
                        Gravity.getAbsoluteGravity(0, 0) + 41);
                    Class<Integer> intType = int.class;
                    Class[] types = {Object.class, Object.class, intType, Object.class, Object.class, intType,
                        Object.class, Object.class, intType, Object.class, Object.class, intType, Object.class};
                    method = loaded.getMethod("", types);
                    cache.put(-1705462189, method);
                  }
                  column = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                  failure = caught;
                  break decode;
                }
                int secondColumn = state.secondColumn;
                // There are three cases: a result equal to secondColumn takes the first output
                // index from a second helper; equal rows replace both columns with a_2.b values
                // and read within that row; otherwise the two columns are swapped between the
                // rows.
                if (column == secondColumn) {
                  int shiftedIndex;
                  try {
                    Object[] callArgs = {state, state, (int) seed, (int) seed, state, state, (int) seed,
                        (int) seed, state, (int) seed, state};
                    Object method = cache.get(1445588609);
                    if (method == null) {
                      Class loaded = (Class) MethodCache.loadClass(
                          ViewConfiguration.getMaximumFlingVelocity() >> 16,
                          (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                          41 - View.resolveSize(0, 0));
                      Class<Integer> intType = int.class;
                      Class[] types = {Object.class, Object.class, intType, intType, Object.class, Object.class,
                          intType, intType, Object.class, intType, Object.class};
                      method = loaded.getMethod("", types);
                      cache.put(1445588609, method);
                    }
                    shiftedIndex = (Integer) ((Method) method).invoke(null, callArgs);
                  } catch (Throwable caught) {
                    failure = caught;
                    break decode;
                  }
                  // Index of the second output char; for example, with seed 5, secondRow 2 and
                  // secondColumn 3 it is 2 * 5 + 3 = 13.
                  int index = state.secondRow * seed + state.secondColumn;
                  int at = state.index;
                  result[at] = table[shiftedIndex];
                  result[at + 1] = table[index];
                } else {
                  int firstRow = state.firstRow;
                  int secondRow = state.secondRow;
                  if (firstRow == secondRow) {
                    int flip = decodeStep + 9;
                    decodeState = flip % 128;
                    int firstColumn = state.firstColumn =
                        androidx.fragment.app.a_2.b(state.firstColumn, seed, 1, seed);
                    int nextSecondColumn = state.secondColumn =
                        androidx.fragment.app.a_2.b(secondColumn, seed, 1, seed);
                    int at = state.index;
                    result[at] = table[firstRow * seed + firstColumn];
                    result[at + 1] = table[secondRow * seed + nextSecondColumn];
                  } else {
                    // For different rows and columns, the first output takes the first row with
                    // the second column and the second output takes the second row with the first
                    // column; with seed 5, rows 0 and 2 and columns 1 and 4, the indices are 4 and
                    // 11.
                    int index = secondRow * seed + state.firstColumn;
                    int at = state.index;
                    result[at] = table[firstRow * seed + secondColumn];
                    result[at + 1] = table[index];
                    int flip = decodeState + 11;
                    decodeStep = flip % 128;
                  }
                }
              }
              // Pairs never overlap; the next pair starts two chars later, and the loop stops at
              // pairLength, so the last char of an odd length is never touched here.
              state.index += 2;
              int flip = decodeStep + 81;
              decodeState = flip % 128;
            }
          }
          // Final pass over every char of result; on the even-counter path each char is XORed with
          // 0x359a and the loop moves on by one char.
          int pos = 0;
          while (pos < length) {
            int flip = decodeStep + 37;
            decodeState = flip % 128;
            if (flip % 2 != 0) {
              result[pos] |= 0x5d59;
              pos += 89;
              continue;
            }
            result[pos] ^= 0x359a;
            pos++;
          }
          // The new String goes into the caller's one-element array; dispatch interns it and
          // compares it with the command name.
          out[0] = new String(result);
          return;
        }
        // Method.invoke wraps an exception thrown by the called method in
        // InvocationTargetException, so getCause gives the helper's own exception.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      throw null;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Adds it only when urlList is non-null, it is neither null nor empty (TextUtils.isEmpty covers
   * both) and the list does not already hold it; list [a] stays [a] for "a" or "", and becomes [a,
   * b] for "b". Because contains is linear, each add costs time in proportion to the list size.
   */
  public static void addUnique(final String it, final List<String> urlList) {
    if (urlList != null) {
      int step = flowStep + 99;
      flowState = step % 128;
      if (step % 2 != 0) {
        TextUtils.isEmpty(it);
        throw null;
      }
      if (!TextUtils.isEmpty(it) && !urlList.contains(it)) {
        urlList.add(it);
      }
    }
    // This counter update runs whether or not the list was null, so a skipped add does not change
    // the parities that later members see.
    int next = flowState + 33;
    flowStep = next % 128;
  }

  /**
   * Static form reached through dispatch with selector sum 2: args[0] is the payload and args[1]
   * is the list to merge into its redirectUrls.
   */
  public static void setRedirectUrls(Object[] args) {
    ReportPayload payload = (ReportPayload) args[0];
    List urls = (List) args[1];
    int step = flowState + 93;
    flowStep = step % 128;
    ArrayList target = payload.redirectUrls;
    if (step % 2 != 0) {
      // -383139183 + 383139189 = 6, so dispatch calls mergeUrls with (urls, target); the
      // time-based salt does not change the sum.
      dispatch(new Object[]{urls, target}, -383139183, 383139189, (int) System.currentTimeMillis());
    } else {
      dispatch(new Object[]{urls, target}, -383139183, 383139189, (int) System.currentTimeMillis());
      int trap = 85 / 0;
    }
    int next = flowState + 51;
    flowStep = next % 128;
  }

  /**
   * Reached through dispatch with selector sum 5; it reads extras under KEY_CLICK, the key
   * setClickTag writes, and optString gives "" when the key is missing.
   */
  public static String getClickTag(Object[] args) {
    ReportPayload payload = (ReportPayload) args[0];
    int step = flowStep + 93;
    flowState = step % 128;
    JSONObject values = payload.extras;
    if (step % 2 == 0) {
      return values.optString(JsonKeys.KEY_CLICK);
    }
    values.optString(JsonKeys.KEY_CLICK);
    throw null;
  }

  /**
   * Sets every input the decoders use; giving these different values changes every command name
   * the decoders produce, and so which commands dispatch can match.
   */
  public static void initConstants() {
    seedA = 947723393;
    seedB = -105010047;
    seedC = -2027169684;
    encodedBytes = new byte[]{};
    xorChar = '\u8ecb';
    charTable = new char[]{};
  }

  /**
   * Reached with selector sum 1, which is command target 27; it stores the string in extras under
   * KEY_REDIRECT, the key getLabel reads, so getLabel returns what is put here.
   */
  public static void putTrackingId(Object[] args) {
    ReportPayload payload = (ReportPayload) args[0];
    final String value = (String) args[1];
    int step = flowStep + 49;
    flowState = step % 128;
    try {
      if (step % 2 == 0) {
        payload.extras.put(JsonKeys.KEY_REDIRECT, value);
        return;
      }
      payload.extras.put(JsonKeys.KEY_REDIRECT, value);
    } catch (JSONException e) {
      return;
    }
    int trap = 48 / 0;
  }

  /**
   * Reached with selector sum 4, which is command target 10; the list is merged into
   * impressionUrls through selector sum 6 (mergeUrls), so entries already present are kept.
   */
  public static void setImpressionUrls(Object[] args) {
    ReportPayload payload = (ReportPayload) args[0];
    List urls = (List) args[1];
    int step = flowStep + 115;
    flowState = step % 128;
    ArrayList target = payload.impressionUrls;
    if (step % 2 != 0) {
      dispatch(new Object[]{urls, target}, -383139183, 383139189, (int) System.currentTimeMillis());
      int trap = 29 / 0;
    } else {
      dispatch(new Object[]{urls, target}, -383139183, 383139189, (int) System.currentTimeMillis());
    }
  }

  /**
   * Decodes a string from the encoded byte table and stores it in {@code out[0]}.
   */
  public static void decodeNamedString(short addend, int seed, int start, byte key, int lengthCode,
      Object[] out) {
    // Builds count chars into out[0]: a reflective helper supplies the first char, and each later
    // char is the previous one plus an offset read from encodedBytes; a failure is unwrapped and
    // rethrown as in decodeCharString.
    try {
      ByteDecoderState state = new ByteDecoderState();
      StringBuilder str = new StringBuilder();
      int lengthSeed = seedB;
      Throwable failure;
      decode: {
        int count;
        try {
          // count comes from a cached helper given lengthCode and seedB; a result of -1 means the
          // length is read from encodedBytes further down.
          Object[] callArgs = {lengthCode, lengthSeed};
          Map cache = MethodCache.cache;
          Object method = cache.get(975333835);
          if (method == null) {
            Class loaded = (Class) MethodCache.loadClass(Color.argb(0, 0, 0, 0),
                (char) ExpandableListView.getPackedPositionType(0L),
                (ViewConfiguration.getScrollBarSize() >> 8) + 41);
            method = loaded.getMethod("", int.class, int.class);
            cache.put(975333835, method);
          }
          count = (Integer) ((Method) method).invoke(null, callArgs);
        } catch (Throwable caught) {
          failure = caught;
          break decode;
        }
        // -1 means the length is read from the byte table
        int fromTable = count == -1 ? 1 : 0;
        if (fromTable != 0) {
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int byteCount = bytes.length;
            byte[] mapped = new byte[byteCount];
            int idx = 0;
            while (idx < byteCount) {
              byte value;
              try {
                Object[] callArgs = {(int) bytes[idx]};
                Map cache = MethodCache.cache;
                Object method = cache.get(-881307973);
                if (method == null) {
                  int measuredStates = View.combineMeasuredStates(0, 0);
                  float maxVolume = AudioTrack.getMaxVolume();
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  method = ((Class) MethodCache.loadClass(measuredStates,
                      (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                      (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40))
                      .getMethod("", int.class);
                  cache.put(-881307973, method);
                }
                value = (Byte) ((Method) method).invoke(null, callArgs);
              } catch (Throwable caught) {
                failure = caught;
                break decode;
              }
              mapped[idx] = value;
              idx++;
              int flip = decodeState + 99;
              decodeStep = flip % 128;
            }
            bytes = mapped;
          }
          if (bytes == null) {
            throw null;
          }
          // The byte index comes from a helper given start and seedA; the byte there is combined
          // with seedB, and the byte casts keep only the low eight bits, so count lies within
          // -128..127.
          byte[] table = encodedBytes;
          int tableSeed = seedA;
          int tableIndex;
          try {
            Object[] callArgs = {start, tableSeed};
            Map cache = MethodCache.cache;
            Object method = cache.get(975333835);
            if (method == null) {
              int classKey = ViewConfiguration.getDoubleTapTimeout() >> 16;
              float complexToFloat = TypedValue.complexToFloat(0);
              long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
              Class loaded = (Class) MethodCache.loadClass(classKey,
                  (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                  41 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
              method = loaded.getMethod("", int.class, int.class);
              cache.put(975333835, method);
            }
            tableIndex = (Integer) ((Method) method).invoke(null, callArgs);
          } catch (Throwable caught) {
            failure = caught;
            break decode;
          }
          count = (byte) ((byte) (int) (table[tableIndex] ^ 0x6ed78f9bdace2L)
              + (int) (seedB ^ 0x6ed78f9bdace2L));
        }
        // When count is zero or negative no char is decoded and out[0] gets the empty builder's
        // text.
        if (count > 0) {
          // Reading starts at this position and moves backward one byte per char; it depends on
          // start, count, seedA and whether the length came from the table.
          state.position = start + count - 2 + (int) (seedA ^ 0x6ed78f9bdace2L) + fromTable;
          int builderSeed = seedC;
          Object appended;
          try {
            // The helper gets state, seed, seedC and the builder; its result is cast to
            // StringBuilder and state.currentChar is appended to it as the first char.
            Object[] callArgs = {state, seed, builderSeed, str};
            Map cache = MethodCache.cache;
            Object method = cache.get(1568265895);
            if (method == null) {
              int classKey = ViewConfiguration.getMaximumFlingVelocity() >> 16;
              float complexToFloat = TypedValue.complexToFloat(0);
              Class loaded = (Class) MethodCache.loadClass(classKey,
                  (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                  41 - KeyEvent.getDeadChar(0, 0));
              method = loaded.getMethod("", Object.class, int.class, int.class, Object.class);
              cache.put(1568265895, method);
            }
            appended = ((Method) method).invoke(null, callArgs);
          } catch (Throwable caught) {
            failure = caught;
            break decode;
          }
          ((StringBuilder) appended).append(state.currentChar);
          state.previousChar = state.currentChar;
          byte[] fetchBuffer = encodedBytes;
          if (fetchBuffer != null) {
            int flip = decodeStep + 9;
            decodeState = flip % 128;
            int byteCount = fetchBuffer.length;
            byte[] fetchTempBuffer = new byte[byteCount];
            for (int idx = 0; idx < byteCount; idx++) {
              int next = decodeStep + 91;
              decodeState = next % 128;
              fetchTempBuffer[idx] = (byte) (int) (fetchBuffer[idx] ^ 0x6ed78f9bdace2L);
            }
            fetchBuffer = fetchTempBuffer;
          }
          boolean bufferPresent = fetchBuffer != null;
          // The count starts at 1 because the first char is already in place, so the loop adds
          // count - 1 more chars.
          state.count = 1;
          while (state.count < count) {
            int flip = decodeStep + 119;
            decodeState = flip % 128;
            if (flip % 2 == 0) {
              if (!bufferPresent) {
                state.position--;
                throw null;
              }
              // Each new char is the previous char plus ((byte) (raw + addend) ^ key); for
              // example, previous 'A' (65), raw 10, addend 3 and key 0 give 65 + 13 = 78, which is
              // 'N'. The post-decrement moves the read one byte back.
              byte rawByte = (byte) (int) (encodedBytes[state.position--] ^ 0x6ed78f9bdace2L);
              str.append(state.currentChar = (char) (state.previousChar + ((byte) (rawByte + addend) ^ key)));
              state.previousChar = state.currentChar;
              state.count++;
              continue;
            }
            throw null;
          }
        }
        out[0] = str.toString();
        return;
      }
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
   * Reached with selector sum 6, which every list setter uses; a null source does nothing, and
   * each entry goes through addUnique, so empty and duplicate entries are skipped and entries
   * already in the target stay. For target [a] and source [a, b, ""] the result is [a, b].
   */
  public static void mergeUrls(Object[] args) {
    List source = (List) args[0];
    List target = (List) args[1];
    int state = flowStep;
    int step = state + 47;
    flowState = step % 128;
    if (step % 2 != 0) {
      int trap = 52 / 0;
      if (source == null) {
        return;
      }
    } else if (source == null) {
      return;
    }
    state += 87;
    flowState = state % 128;
    if (state % 2 != 0) {
      source.iterator();
      throw null;
    }
    for (String li : (List<String>) source) {
      addUnique(li, target);
    }
  }

  /**
   * The default branch of dispatch: any selector sum other than 1 to 6, such as the 0 used by
   * command target 6, ends here and returns the payload's secondaryNode.
   */
  public static ValueNode getSecondaryNode(Object[] args) {
    ReportPayload payload = (ReportPayload) args[0];
    int step = flowStep + 35;
    int next = step % 128;
    flowState = next;
    ValueNode node = payload.secondaryNode;
    if (step % 2 != 0) {
      int trap = 99 / 0;
    }
    next += 97;
    flowStep = next % 128;
    if (next % 2 == 0) {
      int trap = 86 / 0;
      return node;
    }
    return node;
  }

  /**
   * Routes a call by the sum of the two selectors; selector 3 resolves a command name to a member.
   */
  public static Object dispatch(Object[] args, int selectorA, int selectorB, int selectorSalt) {
    // The whole body is inside one try, so reflective, decoder and helper exceptions all leave
    // unchecked through sneakyThrow, whatever their declared type.
    try {
      int notB = ~selectorB;
      int notSalt = ~selectorSalt;
      // The bitwise terms come to selectorA + selectorB for any salt. Bit by bit, with salt bit 0
      // the three bracketed terms are a, 0 and b, and with salt bit 1 they are ~b, b&~a and ~a&~b;
      // both give first - second - third = a - b, so 406(a - b) + 407b - 405a = a + b.
      switch ((~(~selectorA | selectorSalt) | ~(selectorB | notSalt)) * 406
          + (~(notB | notSalt | selectorA) * -406 + ((~(notB | selectorSalt) | ~(notSalt | selectorA | selectorB))
          * -406 + (selectorB * 407 + selectorA * -405)))) {
        case 1:
          putTrackingId(args);
          return null;
        case 2:
          setRedirectUrls(args);
          return null;
        // Command route: args holds the payload, the command name, the argument list and the call
        // context.
        case 3: {
          ReportPayload _this = (ReportPayload) args[0];
          String name = (String) args[1];
          List argList = (List) args[2];
          // target starts at 3, so a branch that matches its name and leaves the switch without
          // assigning target, as the 1340011123 branch does, reaches getErrorUrls.
          int target = 3;
          CallContext callContext = (CallContext) args[3];
          resolve: {
            // Matching takes two steps: hashCode picks at most one candidate, then an equals check
            // against the decoded string rules out a different name with the same hash; a plain
            // break leaves the switch and reaches the line that sets target to -1.
            switch (name.hashCode()) {
              case -1836320845: {
                // The length and key come from platform calls with zero or empty arguments, and
                // the candidate name is decoded again on each call, with no caching.
                int length = 12 - View.combineMeasuredStates(0, 0);
                byte key = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 77);
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 7;
                  break resolve;
                }
                break;
              }
              case -1833890347: {
                // The parameters for decodeNamedString are built the same way; addend, seed,
                // start, key and lengthCode together pick the bytes and offsets the name is
                // decoded from.
                short addend = (short) (TextUtils.indexOf("", '0', 0, 0) - 19);
                int seed = -2123789357 - (ViewConfiguration.getTapTimeout() >> 16);
                int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1044336577;
                float pointLength = PointF.length(0.0F, 0.0F);
                byte key = (byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int lengthCode = -89 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 9;
                  break resolve;
                }
                break;
              }
              case -1803337567: {
                short addend = (short) (-110 - TextUtils.indexOf("", "", 0));
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int seed = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) - 2123789338;
                int start = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1044336727;
                byte key = (byte) (MotionEvent.axisFromString("") + 1);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int lengthCode = -79 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 27;
                  break resolve;
                }
                break;
              }
              case -1712168770: {
                int length = 10 - TextUtils.lastIndexOf("", '0', 0);
                byte key = (byte) (102 - MotionEvent.axisFromString(""));
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 14;
                  break resolve;
                }
                break;
              }
              case -1409157227: {
                short addend = (short) (110 - TextUtils.indexOf("", ""));
                int seed = -2140566567 - Color.rgb(0, 0, 0);
                int start = View.resolveSize(0, 0) + 1044336541;
                byte key = (byte) TextUtils.indexOf("", "", 0);
                int lengthCode = -86 - TextUtils.getCapsMode("", 0, 0);
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 0;
                  break resolve;
                }
                break;
              }
              case -1362450249: {
                int length = 14 - ImageFormat.getBitsPerPixel(0);
                byte key = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 64);
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 33;
                  break resolve;
                }
                break;
              }
              case -1273813711: {
                int length = (KeyEvent.getMaxKeyCode() >> 16) + 17;
                byte key = (byte) (114 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 23;
                  break resolve;
                }
                break;
              }
              case -1249364341: {
                int length = TextUtils.indexOf("", "", 0, 0) + 6;
                byte key = (byte) (29 - View.MeasureSpec.getSize(0));
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 31;
                  break resolve;
                }
                break;
              }
              case -1245993915: {
                short addend = (short) (62 - AndroidCharacter.getMirror('0'));
                int seed = TextUtils.getTrimmedLength("") - 2123789351;
                float maxVolume = AudioTrack.getMaxVolume();
                int start = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1044336679;
                byte key = (byte) KeyEvent.keyCodeFromString("");
                int lengthCode = View.MeasureSpec.getMode(0) - 82;
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  int step = flowStep + 53;
                  flowState = step % 128;
                  target = 22;
                  break resolve;
                }
                break;
              }
              case -1190960472: {
                int length = 21 - Color.red(0);
                byte key = (byte) (4 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (!name.equals(((String) decoded[0]).intern())) {
                  break;
                }
                int step = flowStep + 125;
                flowState = step % 128;
                // The parity of flowStep + 125 chooses between two targets, so the counter left by
                // earlier calls decides which member this command runs.
                target = step % 2 == 0 ? 29 : 88;
                break resolve;
              }
              case -1099149698: {
                int length = 22 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                byte key = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 105);
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  int step = flowState + 17;
                  flowStep = step % 128;
                  // As above, flowState at the time of the call chooses between two targets for
                  // the same name.
                  target = step % 2 == 0 ? 71 : 6;
                  break resolve;
                }
                break;
              }
              case -1091371232: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12;
                byte key = (byte) (36 - ImageFormat.getBitsPerPixel(0));
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 8;
                  break resolve;
                }
                break;
              }
              case -1016025794: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int length = 13 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                byte key = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 1);
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 10;
                  break resolve;
                }
                break;
              }
              case -924327250: {
                short addend = (short) (29 - Color.blue(0));
                int seed = -2123789358 - TextUtils.lastIndexOf("", '0');
                int start = 1044336599 - Color.green(0);
                byte key = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
                int lengthCode = -85 - Color.argb(0, 0, 0, 0);
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 12;
                  break resolve;
                }
                break;
              }
              case -905814529: {
                short addend = (short) (-38 - View.getDefaultSize(0, 0));
                int seed = TextUtils.lastIndexOf("", '0', 0) - 2123789338;
                int start = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1044336765;
                long threadTime = SystemClock.currentThreadTimeMillis();
                byte key = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
                int lengthCode = -94 - MotionEvent.axisFromString("");
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 32;
                  break resolve;
                }
                break;
              }
              case -890333697: {
                long uptimeMillis = SystemClock.uptimeMillis();
                int length = 16 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                byte key = (byte) (64 - Color.argb(0, 0, 0, 0));
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (!name.equals(((String) decoded[0]).intern())) {
                  break;
                }
                int step = flowState + 87;
                flowStep = step % 128;
                target = 5;
                break resolve;
              }
              case -887729623: {
                int length = 12 - TextUtils.getOffsetBefore("", 0);
                byte key = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 76);
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 1;
                  break resolve;
                }
                break;
              }
              case -869156349: {
                long threadTime = SystemClock.currentThreadTimeMillis();
                short addend = (short) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 123);
                int seed = -2123789338 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int start = 1044336770 - ExpandableListView.getPackedPositionType(0L);
                byte key = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int lengthCode = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 93;
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  int step = flowState + 115;
                  flowStep = step % 128;
                  target = 34;
                  break resolve;
                }
                break;
              }
              case -747967915: {
                short addend = (short) (38 - KeyEvent.normalizeMetaState(0));
                int seed = -2123789357 - Gravity.getAbsoluteGravity(0, 0);
                int start = 1044336611 - (byte) KeyEvent.getModifierMetaStateMask();
                long uptimeMillis = SystemClock.uptimeMillis();
                byte key = (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                int lengthCode = View.resolveSize(0, 0) - 89;
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  int step = flowStep + 65;
                  flowState = step % 128;
                  target = 13;
                  break resolve;
                }
                break;
              }
              case -333660891: {
                float complexToFloat = TypedValue.complexToFloat(0);
                short addend = (short) (-70 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                int seed = (byte) KeyEvent.getModifierMetaStateMask() - 2123789350;
                int start = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1044336696;
                byte key = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                int lengthCode = -82 - View.resolveSize(0, 0);
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 24;
                  break resolve;
                }
                break;
              }
              case -259609707: {
                int length = View.MeasureSpec.getMode(0) + 19;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                byte key = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 92);
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 28;
                  break resolve;
                }
                break;
              }
              case -140869031: {
                short addend = (short) (65 - (ViewConfiguration.getScrollBarSize() >> 8));
                int seed = -2140566567 - Color.rgb(0, 0, 0);
                int start = 1044336662 - TextUtils.indexOf("", '0', 0);
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                byte key = (byte) (-1 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
                int lengthCode = -81 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 20;
                  break resolve;
                }
                break;
              }
              case 20418827: {
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 15;
                byte key = (byte) (TextUtils.indexOf("", "", 0, 0) + 18);
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 17;
                  break resolve;
                }
                break;
              }
              case 108267695: {
                int length = AndroidCharacter.getMirror('0') - 32;
                byte key = (byte) (112 - ExpandableListView.getPackedPositionGroup(0L));
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 25;
                  break resolve;
                }
                break;
              }
              case 177098421: {
                short addend = (short) (TextUtils.getOffsetBefore("", 0) - 91);
                int seed = -2123789357 - Color.blue(0);
                int start = 1044336621 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                byte key = (byte) View.combineMeasuredStates(0, 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int lengthCode = -87 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 15;
                  break resolve;
                }
                break;
              }
              case 213978610: {
                short addend = (short) (TextUtils.lastIndexOf("", '0', 0, 0) - 47);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int seed = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 2123789340;
                int start = KeyEvent.getDeadChar(0, 0) + 1044336642;
                byte key = (byte) TextUtils.indexOf("", "", 0);
                int lengthCode = -77 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 18;
                  break resolve;
                }
                break;
              }
              case 779164621: {
                int length = 18 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                byte key = (byte) (View.MeasureSpec.getSize(0) + 107);
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  int step = flowStep + 3;
                  flowState = step % 128;
                  // This name maps to target 12 or 19 depending on the parity of flowStep + 3, so
                  // the same command can merge redirect URLs or set the click tag.
                  if (step % 2 != 0) {
                    target = 12;
                    break resolve;
                  }
                  target = 19;
                  break resolve;
                }
                break;
              }
              case 801466981: {
                short addend = (short) (-47 - Color.alpha(0));
                int seed = -2123789357 - (ViewConfiguration.getScrollBarSize() >> 8);
                int start = 1044336587 - TextUtils.indexOf("", "");
                byte key = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                float pointLength = PointF.length(0.0F, 0.0F);
                int lengthCode = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 86;
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 11;
                  break resolve;
                }
                break;
              }
              case 1195083870: {
                short addend = (short) (View.resolveSize(0, 0) + 92);
                int seed = (ViewConfiguration.getTapTimeout() >> 16) - 2123789357;
                int start = 1044336631 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                float maxVolume = AudioTrack.getMaxVolume();
                byte key = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                float maxVolumeAgain = AudioTrack.getMaxVolume();
                int lengthCode = (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1) - 88;
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 16;
                  break resolve;
                }
                break;
              }
              case 1323380041: {
                short addend = (short) (27 - Color.argb(0, 0, 0, 0));
                int seed = (ViewConfiguration.getTouchSlop() >> 8) - 2123789351;
                int start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1044336553;
                byte key = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
                int lengthCode = (ViewConfiguration.getEdgeSlop() >> 16) - 87;
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  target = 2;
                  break resolve;
                }
                break;
              }
              case 1340011123: {
                int length = TextUtils.indexOf("", '0') + 12;
                byte key = (byte) (11 - TextUtils.indexOf("", "", 0, 0));
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  int step = flowStep + 25;
                  flowState = step % 128;
                  break resolve;
                }
                break;
              }
              case 1345250484: {
                float pointLength = PointF.length(0.0F, 0.0F);
                short addend = (short) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 120);
                int seed = Gravity.getAbsoluteGravity(0, 0) - 2123789339;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int start = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1044336744;
                byte key = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
                int lengthCode = -78 - TextUtils.indexOf("", "");
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (!name.equals(((String) decoded[0]).intern())) {
                  break;
                }
                target = 30;
                break resolve;
              }
              case 1939710523: {
                short addend = (short) (View.MeasureSpec.getSize(0) - 34);
                int seed = android.os.Process.getGidForName("") - 2123789350;
                int start = 1044336711 - TextUtils.indexOf("", '0', 0);
                byte key = (byte) Color.green(0);
                int lengthCode = -83 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  int step = flowState + 117;
                  flowStep = step % 128;
                  target = 26;
                  break resolve;
                }
                break;
              }
              case 2108820561: {
                int length = KeyEvent.normalizeMetaState(0) + 17;
                byte key = (byte) (30 - Color.argb(0, 0, 0, 0));
                Object[] decoded = new Object[1];
                decodeCharString(length, key, "", decoded);
                if (name.equals(((String) decoded[0]).intern())) {
                  int step = flowStep + 23;
                  flowState = step % 128;
                  target = 21;
                  break resolve;
                }
                break;
              }
              case 2109208793: {
                short addend = (short) (-1 - (ViewConfiguration.getTapTimeout() >> 16));
                int seed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 2123789351;
                int start = TextUtils.getCapsMode("", 0, 0) + 1044336564;
                byte key = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
                int lengthCode = (ViewConfiguration.getPressedStateDuration() >> 16) - 85;
                Object[] decoded = new Object[1];
                decodeNamedString(addend, seed, start, key, lengthCode, decoded);
                if (!name.equals(((String) decoded[0]).intern())) {
                  break;
                }
                target = 4;
                break resolve;
              }
              default:
                break;
            }
            // Names that match no branch reach this line; -1 falls to the default of the target
            // switch, and the command returns null without an exception.
            target = -1;
          }
          ValueNode node;
          // Targets 0 to 4 return the URL lists themselves, 5 and 6 produce a node whose toValue
          // is returned, setters return null, and the getters backed by extras return strings.
          switch (target) {
            case 0:
              return _this.getClickUrls();
            case 1:
              return _this.getImpressionUrls();
            case 2:
              return _this.getEventUrls();
            case 3:
              return _this.getErrorUrls();
            case 4:
              return _this.getRedirectUrls();
            case 5:
              node = _this.getPrimaryNode();
              break;
            case 6: {
              Object[] callArgs = {_this};
              // The int from this reflective System call serves only as the salt, which does not
              // change the sum; 1619627745 + -1619627745 = 0, which reaches the default branch and
              // getSecondaryNode.
              int hash = (Integer) System.class.getMethod("", Object.class).invoke(null, _this);
              node = (ValueNode) dispatch(callArgs, 1619627745, -1619627745, hash);
              break;
            }
            case 7:
              // Setters read argument 0 from argList through invokeVarArgs with the expected type,
              // then return null to the caller.
              _this.setClickUrl((String) invokeVarArgs(argList, 0, String.class));
              return null;
            case 8:
              _this.setClickUrls((List) invokeVarArgs(argList, 0, List.class));
              return null;
            case 9:
              _this.setImpressionUrl((String) invokeVarArgs(argList, 0, String.class));
              return null;
            case 10:
              // 1230443312 + -1230443308 = 4, so the list argument is merged into impressionUrls
              // by setImpressionUrls.
              dispatch(new Object[]{_this, (List) invokeVarArgs(argList, 0, List.class)}, 1230443312, -1230443308,
                  ((Integer) System.class.getMethod("", Object.class).invoke(null, _this)).intValue());
              return null;
            case 11:
              _this.setRedirectUrl((String) invokeVarArgs(argList, 0, String.class));
              return null;
            case 12:
              // 471153738 + -471153736 = 2, so the list argument is merged into redirectUrls by
              // setRedirectUrls.
              dispatch(new Object[]{_this, (List) invokeVarArgs(argList, 0, List.class)}, 471153738, -471153736,
                  ((Integer) System.class.getMethod("", Object.class).invoke(null, _this)).intValue());
              return null;
            case 13:
              _this.setErrorUrl((String) invokeVarArgs(argList, 0, String.class));
              return null;
            case 14:
              _this.setErrorUrls((List) invokeVarArgs(argList, 0, List.class));
              return null;
            case 15:
              _this.setEventUrl((String) invokeVarArgs(argList, 0, String.class));
              return null;
            case 16:
              _this.setEventUrls((List) invokeVarArgs(argList, 0, List.class));
              return null;
            case 17:
              // The Integer argument is turned into a node by ValueNode.fromInt; setPrimaryNode
              // ignores a null node.
              _this.setPrimaryNode(ValueNode.fromInt(((Integer) invokeVarArgs(argList, 0, Integer.class)).intValue()));
              return null;
            case 18:
              _this.setSecondaryNode(
                  ValueNode.fromInt(((Integer) invokeVarArgs(argList, 0, Integer.class)).intValue()));
              return null;
            case 19:
              _this.setClickTag((String) invokeVarArgs(argList, 0, String.class));
              return null;
            case 20:
              // 979898017 + -979898012 = 5, so this returns getClickTag's value, the KEY_CLICK
              // entry of extras.
              return (String) dispatch(new Object[]{_this}, 979898017, -979898012,
                  ((Integer) System.class.getMethod("", Object.class).invoke(null, _this)).intValue());
            case 21:
              _this.setFallbackUrl((String) invokeVarArgs(argList, 0, String.class));
              return null;
            case 22:
              return _this.getFallbackUrl();
            case 23:
              _this.setCampaign((String) invokeVarArgs(argList, 0, String.class));
              return null;
            case 24:
              return _this.getCampaign();
            case 25:
              _this.setReferrer((String) invokeVarArgs(argList, 0, String.class));
              return null;
            case 26:
              return _this.getReferrer();
            case 27:
              // 1767474394 + -1767474393 = 1, so the string goes to putTrackingId and is stored
              // under KEY_REDIRECT in extras.
              dispatch(new Object[]{_this, (String) invokeVarArgs(argList, 0, String.class)}, 1767474394,
                  -1767474393,
                  ((Integer) System.class.getMethod("", Object.class).invoke(null, _this)).intValue());
              return null;
            case 28:
              return _this.getLabel();
            case 29:
              return _this.getExtras();
            case 30:
              _this.setExtras((JSONObject) invokeVarArgs(argList, 0, JSONObject.class));
              return null;
            case 31:
              return _this.getSessionId();
            case 32:
              _this.setSessionId((String) invokeVarArgs(argList, 0, String.class));
              return null;
            case 33:
              return _this.isEmpty();
            case 34:
              return _this.toJson();
            default:
              return null;
          }
          // Only targets 5 and 6 reach this line; a null node here throws NullPointerException,
          // which leaves dispatch through sneakyThrow.
          return node.toValue();
        }
        // Selector sums 4 and 6 run helpers with no result and fall through to return null.
        case 4:
          setImpressionUrls(args);
          break;
        case 5:
          return getClickTag(args);
        case 6:
          mergeUrls(args);
          break;
        default:
          return getSecondaryNode(args);
      }
      return null;
    } catch (Throwable second) {
      throw sneakyThrow(second);
    }
  }

  /**
   * The click URL is added through addUnique, so a null, empty or repeated URL leaves clickUrls
   * unchanged.
   */
  public final void setClickUrl(final String url) {
    int step = flowStep + 81;
    flowState = step % 128;
    addUnique(url, clickUrls);
    int next = flowStep + 81;
    flowState = next % 128;
    if (next % 2 == 0) {
      return;
    }
    throw null;
  }

  /**
   * Returns the live list, not a copy, so changes made by the caller skip addUnique's checks and
   * show up in toJson.
   */
  public final ArrayList getImpressionUrls() {
    int step = flowStep + 49;
    int next = flowState = step % 128;
    ArrayList urls = impressionUrls;
    int after = next + 99;
    flowStep = after % 128;
    return urls;
  }

  /**
   * A null, empty or repeated URL leaves impressionUrls as it was.
   */
  public final void setImpressionUrl(final String url) {
    int step = flowStep + 93;
    flowState = step % 128;
    addUnique(url, impressionUrls);
    int next = flowState + 31;
    flowStep = next % 128;
  }

  /**
   * A null node is ignored and the previous secondaryNode stays; the counter updates still run, so
   * later parities do not depend on whether the node was null.
   */
  public final void setSecondaryNode(final ValueNode node) {
    int step = flowStep + 71;
    int next = step % 128;
    flowState = next;
    if (node != null) {
      int inner = next + 101;
      flowStep = inner % 128;
      boolean odd = inner % 2 != 0;
      secondaryNode = node;
      if (!odd) {
        int trap = 86 / 0;
      }
    }
    next += 85;
    flowStep = next % 128;
    if (next % 2 != 0) {
      return;
    }
    throw null;
  }

  /**
   * The list is merged into errorUrls through selector sum 6 (mergeUrls): existing entries stay
   * and duplicates are skipped.
   */
  public final void setErrorUrls(final List<String> urls) {
    int step = flowStep + 87;
    flowState = step % 128;
    dispatch(new Object[]{urls, errorUrls}, -383139183, 383139189,
        (int) System.currentTimeMillis());
    int next = flowState + 29;
    flowStep = next % 128;
    if (next % 2 != 0) {
      return;
    }
    throw null;
  }

  /**
   * Replaces the whole extras object with the result of JsonUtils.copyOf, so values set earlier by
   * setSessionId, setCampaign and the other extras-backed setters are gone unless the new object
   * holds them; call this before those setters.
   */
  public final void setExtras(JSONObject extras) {
    int step = flowState + 21;
    flowStep = step % 128;
    boolean odd = step % 2 != 0;
    this.extras = JsonUtils.copyOf(extras);
    if (odd) {
      int next = flowStep + 33;
      flowState = next % 128;
      if (next % 2 == 0) {
        return;
      }
      throw null;
    }
    throw null;
  }

  /**
   * Returns the live errorUrls list itself.
   */
  public final ArrayList getErrorUrls() {
    int step = flowStep + 115;
    flowState = step % 128;
    if (step % 2 == 0) {
      return errorUrls;
    }
    throw null;
  }

  /**
   * A null node is ignored and the previous primaryNode stays.
   */
  public final void setPrimaryNode(final ValueNode node) {
    int step = flowStep + 105;
    int next = step % 128;
    flowState = next;
    if (step % 2 == 0) {
      if (node != null) {
        primaryNode = node;
        next += 119;
        flowStep = next % 128;
      }
      return;
    }
    throw null;
  }

  /**
   * The list is merged into clickUrls through selector sum 6, so calling it twice with [a] and
   * then [b] leaves [a, b], not [b].
   */
  public final void setClickUrls(final List<String> urls) {
    int step = flowState + 117;
    flowStep = step % 128;
    ArrayList target = clickUrls;
    if (step % 2 != 0) {
      dispatch(new Object[]{urls, target}, -383139183, 383139189,
          (int) System.currentTimeMillis());
      return;
    }
    dispatch(new Object[]{urls, target}, -383139183, 383139189,
        (int) System.currentTimeMillis());
    throw null;
  }

  /**
   * Builds a new object on each call from the current state; keys for null nodes and empty lists
   * are left out instead of being written as empty values.
   */
  public final JSONObject toJson() {
    JSONObject object = new JSONObject();
    try {
      ValueNode primary = this.primaryNode;
      if (primary != null) {
        int step = flowState + 107;
        flowStep = step % 128;
        if (step % 2 != 0) {
          // Nodes are written through toValue under their own keys, ahead of the URL arrays.
          object.put(JsonKeys.KEY_PRIMARY_NODE, primary.toValue());
        } else {
          object.put(JsonKeys.KEY_PRIMARY_NODE, primary.toValue());
          throw null;
        }
      }
      ValueNode secondary = this.secondaryNode;
      if (secondary != null) {
        int step = flowStep + 107;
        flowState = step % 128;
        if (step % 2 == 0) {
          object.put(JsonKeys.KEY_SECONDARY_NODE, secondary.toValue());
        } else {
          object.put(JsonKeys.KEY_SECONDARY_NODE, secondary.toValue());
          throw null;
        }
      }
      // An empty list gets no key, so readers of this JSON must treat a missing key as an empty
      // list.
      if (clickUrls.size() > 0) {
        object.put(JsonKeys.KEY_CLICK, new JSONArray(clickUrls));
      }
      if (impressionUrls.size() > 0) {
        object.put(JsonKeys.KEY_IMPRESSION, new JSONArray(impressionUrls));
      }
      if (redirectUrls.size() > 0) {
        object.put(JsonKeys.KEY_REDIRECT, new JSONArray(redirectUrls));
      }
      if (errorUrls.size() > 0) {
        object.put(JsonKeys.KEY_ERROR, new JSONArray(errorUrls));
      }
      if (eventUrls.size() > 0) {
        object.put(JsonKeys.KEY_EVENT, new JSONArray(eventUrls));
      }
      // extras is stored as one string under KEY_EXTRAS, so its inner keys, such as the click tag
      // under KEY_CLICK, never clash with the top-level arrays of the same names.
      if (extras.length() <= 0) {
        return object;
      }
      int step = flowStep + 1;
      flowState = step % 128;
      object.putOpt(JsonKeys.KEY_EXTRAS, extras.toString());
    } catch (JSONException e) {
      return object;
    }
    return object;
  }

  /**
   * Returns true when at least one of clickUrls, impressionUrls or eventUrls has an entry, and
   * false when all three are empty; redirectUrls and errorUrls do not count.
   */
  public final Boolean isEmpty() {
    int step = flowStep + 91;
    flowState = step % 128;
    ArrayList clicks = this.clickUrls;
    if (step % 2 == 0) {
      int size = clicks.size();
      boolean result = false;
      if (size <= 0 && impressionUrls.size() <= 0 && eventUrls.size() <= 0) {
        int next = flowState + 71;
        flowStep = next % 128;
      } else {
        int next = flowStep + 75;
        flowState = next % 128;
        result = true;
      }
      return result;
    }
    clicks.size();
    throw null;
  }

  /**
   * Returns the held extras object itself, so changes made by the caller go straight into the next
   * toJson.
   */
  public final JSONObject getExtras() {
    int state = flowState;
    int step = state + 111;
    flowStep = step % 128;
    JSONObject current = this.extras;
    int next = state + 61;
    flowStep = next % 128;
    if (next % 2 != 0) {
      return current;
    }
    throw null;
  }

  /**
   * Stored in extras under KEY_SESSION_ID, which getSessionId reads; a JSONException is swallowed.
   */
  public final void setSessionId(String sessionId) {
    int step = flowState + 27;
    flowStep = step % 128;
    try {
      if (step % 2 != 0) {
        extras.put(JsonKeys.KEY_SESSION_ID, sessionId);
        return;
      }
      extras.put(JsonKeys.KEY_SESSION_ID, sessionId);
    } catch (JSONException e) {
      return;
    }
    throw null;
  }

  /**
   * Reads KEY_REDIRECT from extras, the same key putTrackingId writes; it gives "" when the key is
   * missing.
   */
  public final String getLabel() {
    int step = flowStep + 85;
    flowState = step % 128;
    if (step % 2 == 0) {
      String value = extras.optString(JsonKeys.KEY_REDIRECT);
      int next = flowState + 41;
      flowStep = next % 128;
      return value;
    }
    extras.optString(JsonKeys.KEY_REDIRECT);
    throw null;
  }

  /**
   * Reads extras under KEY_ERROR, which setReferrer writes.
   */
  public final String getReferrer() {
    int step = flowStep + 71;
    flowState = step % 128;
    String value;
    if (step % 2 == 0) {
      value = extras.optString(JsonKeys.KEY_ERROR);
    } else {
      value = extras.optString(JsonKeys.KEY_ERROR);
      int trap = 57 / 0;
    }
    int next = flowStep + 57;
    flowState = next % 128;
    return value;
  }

  /**
   * Reads extras under KEY_IMPRESSION, which setFallbackUrl writes.
   */
  public final String getFallbackUrl() {
    int step = flowState + 87;
    flowStep = step % 128;
    if (step % 2 != 0) {
      return extras.optString(JsonKeys.KEY_IMPRESSION);
    }
    extras.optString(JsonKeys.KEY_IMPRESSION);
    throw null;
  }

  /**
   * Reads KEY_SESSION_ID from extras and gives "" when no session id has been set.
   */
  public final String getSessionId() {
    int step = flowState + 69;
    flowStep = step % 128;
    String value = extras.optString(JsonKeys.KEY_SESSION_ID);
    int next = flowStep + 117;
    flowState = next % 128;
    if (next % 2 == 0) {
      return value;
    }
    int trap = 70 / 0;
    return value;
  }

  /**
   * Returns the live eventUrls list; entries added through it count toward isEmpty.
   */
  public final ArrayList getEventUrls() {
    int step = flowStep + 15;
    int next = flowState = step % 128;
    ArrayList urls = eventUrls;
    int after = next + 19;
    flowStep = after % 128;
    if (after % 2 == 0) {
      int trap = 53 / 0;
      return urls;
    }
    return urls;
  }

  /**
   * Stored under KEY_ERROR in extras; that key names only this property inside extras, apart from
   * the top-level errorUrls array in toJson.
   */
  public final void setReferrer(String referrer) {
    int step = flowState + 17;
    flowStep = step % 128;
    try {
      if (step % 2 != 0) {
        extras.put(JsonKeys.KEY_ERROR, referrer);
        return;
      }
      extras.put(JsonKeys.KEY_ERROR, referrer);
    } catch (JSONException e) {
      return;
    }
    int trap = 0 / 0;
  }

  /**
   * Gives the stored node or null; command target 5 calls toValue on what this returns.
   */
  public final ValueNode getPrimaryNode() {
    int step = flowState + 19;
    int next = step % 128;
    flowStep = next;
    if (step % 2 != 0) {
      ValueNode node = primaryNode;
      next += 55;
      flowState = next % 128;
      return node;
    }
    throw null;
  }

  /**
   * Stored under KEY_IMPRESSION in extras and read back by getFallbackUrl.
   */
  public final void setFallbackUrl(String url) {
    int step = flowState + 123;
    flowStep = step % 128;
    try {
      if (step % 2 != 0) {
        extras.put(JsonKeys.KEY_IMPRESSION, url);
      } else {
        extras.put(JsonKeys.KEY_IMPRESSION, url);
        throw null;
      }
    } catch (JSONException e) {
      return;
    }
    int next = flowStep + 35;
    flowState = next % 128;
    if (next % 2 == 0) {
      return;
    }
    throw null;
  }

  /**
   * Reads extras under KEY_EVENT, which setCampaign writes.
   */
  public final String getCampaign() {
    int step = flowState + 49;
    flowStep = step % 128;
    if (step % 2 != 0) {
      return extras.optString(JsonKeys.KEY_EVENT);
    }
    extras.optString(JsonKeys.KEY_EVENT);
    throw null;
  }

  /**
   * Stored under KEY_EVENT in extras; a later setExtras removes it unless the new object has the
   * key.
   */
  public final void setCampaign(String campaign) {
    int step = flowStep + 43;
    flowState = step % 128;
    try {
      if (step % 2 == 0) {
        extras.put(JsonKeys.KEY_EVENT, campaign);
      } else {
        extras.put(JsonKeys.KEY_EVENT, campaign);
        int trap = 83 / 0;
      }
    } catch (JSONException e) {
      return;
    }
    int next = flowStep + 121;
    flowState = next % 128;
  }

  /**
   * Stored under KEY_CLICK in extras and read by getClickTag, which is selector sum 5 or command
   * target 20.
   */
  public final void setClickTag(String clickTag) {
    int step = flowState + 99;
    flowStep = step % 128;
    try {
      if (step % 2 != 0) {
        extras.put(JsonKeys.KEY_CLICK, clickTag);
      } else {
        extras.put(JsonKeys.KEY_CLICK, clickTag);
        int trap = 34 / 0;
      }
    } catch (JSONException e) {
      return;
    }
    int next = flowState + 17;
    flowStep = next % 128;
  }

  /**
   * Returns the live redirectUrls list itself.
   */
  public final ArrayList getRedirectUrls() {
    int step = flowState + 49;
    int next = flowStep = step % 128;
    ArrayList urls = redirectUrls;
    int after = next + 35;
    flowState = after % 128;
    if (after % 2 != 0) {
      int trap = 47 / 0;
      return urls;
    }
    return urls;
  }

  /**
   * The URL goes through addUnique, so eventUrls keeps no empty or repeated entries.
   */
  public final void setEventUrl(final String url) {
    int step = flowStep + 31;
    flowState = step % 128;
    addUnique(url, this.eventUrls);
    int next = flowState + 75;
    flowStep = next % 128;
  }

  /**
   * The list is merged into eventUrls through selector sum 6, so existing entries are kept.
   */
  public final void setEventUrls(final List<String> urls) {
    int step = flowStep + 19;
    flowState = step % 128;
    ArrayList target = eventUrls;
    if (step % 2 == 0) {
      dispatch(new Object[]{urls, target}, -383139183, 383139189,
          (int) System.currentTimeMillis());
      int next = flowStep + 119;
      flowState = next % 128;
      if (next % 2 != 0) {
        int trap = 36 / 0;
        return;
      }
      return;
    }
    dispatch(new Object[]{urls, target}, -383139183, 383139189,
        (int) System.currentTimeMillis());
    throw null;
  }

  /**
   * Returns the live clickUrls list itself.
   */
  public final ArrayList getClickUrls() {
    int step = flowStep + 81;
    flowState = step % 128;
    if (step % 2 == 0) {
      return clickUrls;
    }
    throw null;
  }

  /**
   * A null, empty or repeated URL leaves errorUrls unchanged.
   */
  public final void setErrorUrl(final String url) {
    int step = flowStep + 117;
    flowState = step % 128;
    boolean odd = step % 2 != 0;
    addUnique(url, errorUrls);
    if (!odd) {
      int next = flowStep + 111;
      flowState = next % 128;
      if (next % 2 != 0) {
        int trap = 84 / 0;
        return;
      }
      return;
    }
    throw null;
  }

  /**
   * Entry point for commands: -2071872226 + 2071872229 = 3, which chooses the name-resolving route
   * in dispatch whatever the reflective salt is; exceptions from dispatch escape unchecked,
   * including ones not listed in the throws clause.
   */
  @Override
  public final Object invokeCommand(String methodId, List<Object> args, CallContext context)
      throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    return dispatch(new Object[]{this, methodId, args, context}, -2071872226, 2071872229,
        ((Integer) System.class.getMethod("", Object.class).invoke(null, this)).intValue());
  }

  /**
   * The URL goes through addUnique, so a repeated redirect URL is stored once.
   */
  public final void setRedirectUrl(final String url) {
    int step = flowState + 103;
    flowStep = step % 128;
    addUnique(url, this.redirectUrls);
    int next = flowState + 89;
    flowStep = next % 128;
    if (next % 2 != 0) {
      return;
    }
    int trap = 27 / 0;
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is removed by erasure, so no cast check happens at run time and the original
    // throwable is thrown as it is; the RuntimeException return type only lets callers write throw
    // sneakyThrow(...), so the compiler sees the path end.
    throw (T) thrown;
  }
}
