/*
 * Holds an ordered list of child expressions and evaluates them in turn against one shared
 * Request. It returns early on the first result that matches, is fatal or is cancelled; otherwise
 * it returns the last child's result, or an empty result when there are no children. toString
 * wraps each child's text in pieces produced by decode, which runs a 16-round block transform over
 * packed int pairs. Each round's work is done by reflective methods cached in
 * MethodLoader.methods. The static counters flowState and flowSeed are shared by all instances and
 * updated on every call, and their parity picks the branch taken in equals, hashCode and evaluate.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class CompositeStep extends Expression2 {
  /**
   * Shared by every instance and rewritten as (other counter + constant) % 128, so the value stays
   * in 0..127 while the inputs are non-negative.
   */
  public static int flowState;
  public static int flowSeed = 1;
  /**
   * Used only by decode, stepped the same way as flowState and flowSeed.
   */
  public static int decodeState;
  public static int decodeSeed = 1;
  public static final int[] keySchedule = {};
  /**
   * Children in evaluation order, fixed when the object is built; later changes to the source list
   * do not reach this array.
   */
  public final Expression2[] parts;

  public CompositeStep(List<Expression2> parts) {
    // Sized exactly to the list so that toArray fills this array in place instead of allocating
    // another one.
    this.parts = new Expression2[parts.size()];
    parts.toArray(this.parts);
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    Expression2[] parts = this.parts;
    Object[] prefix = new Object[1];
    // The signum term is 1 for a positive timeout, so 2 characters are kept; a zero timeout would
    // give 3.
    decode(3 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
            new int[]{-1910781721, -1235087201}, prefix);
    builder.append(((String) prefix[0]).intern());
    int length = parts.length;
    int step = flowSeed + 37;
    flowState = step % 128;

    // Each child adds three pieces in this order: separator text, the child's own toString, then
    // terminator text.
    for (int i = 0; i < length; i++) {
      step = flowSeed + 23;
      flowState = step % 128;
      Expression2 p = parts[i];
      Object[] separator = new Object[1];
      // For any fading-edge length below 65536 the shift yields 0, so 4 characters are kept.
      decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 4, new int[]{2136098428, -1229501019}, separator);
      builder.append(((String) separator[0]).intern());
      builder.append(p.toString());
      Object[] terminator = new Object[1];
      // Color.green(0) is 0, so one character is kept.
      decode(Color.green(0) + 1, new int[]{779696245, 155769439}, terminator);
      builder.append(((String) terminator[0]).intern());
      step = flowState + 65;
      flowSeed = step % 128;
    }

    Object[] suffix = new Object[1];
    // For a jump-tap timeout below 65536 the shift yields 0, so one character is kept.
    decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 1, new int[]{260279111, -1492051116}, suffix);
    return StringHelper.INSTANCE.appendTo((String) suffix[0], builder);
  }

  // Decrypts the packed block data and stores the first "length" characters in out[0].
  public static void decode(int length, int[] data, Object[] out) {
    try {
      CipherState state = new CipherState();
      char[] block = new char[4];
      // Each packed int yields two 16-bit chars, so the output holds twice as many chars as data
      // has ints.
      char[] chars = new char[data.length * 2];
      int[] schedule = keySchedule;
      Throwable failure;
      // Any reflective failure leaves this block with failure set; the code after the block then
      // throws the wrapped cause if there is one, otherwise the failure itself.
      decoding:
      {
        int[] scratch = new int[18];
        for (int i = 0; i < 18; i++) {
          int step = decodeState + 113;
          decodeSeed = step % 128;
          int key = schedule[i];
          int value;
          try {
            Object[] args = {key};
            Map map = MethodLoader.methods;
            // The Method is resolved once, then cached under this key in the shared map; later
            // calls and later loops reuse it.
            Object method = map.get(-882440031);
            if (method == null) {
              method = ((Class) MethodLoader.resolveClass(android.os.Process.myTid() >> 22,
                      (char) View.combineMeasuredStates(0, 0), TextUtils.indexOf("", '0') + 42))
                      .getMethod("", int.class);
              map.put(-882440031, method);
            }
            value = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            failure = t;
            break decoding;
          }
          scratch[i] = value;
        }

        int[] keys = new int[18];
        int[] derived = new int[18];
        for (int i = 0; i < 18; i++) {
          int key = schedule[i];
          int value;
          try {
            Object[] args = {key};
            Map map = MethodLoader.methods;
            Object method = map.get(-882440031);
            if (method == null) {
              int classIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
              long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              method = ((Class) MethodLoader.resolveClass(classIndex,
                      (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                      41 - View.combineMeasuredStates(0, 0))).getMethod("", int.class);
              map.put(-882440031, method);
            }
            value = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            failure = t;
            break decoding;
          }
          derived[i] = value;
        }

        // keys starts as a copy of derived and is permuted in place before and after each block.
        System.arraycopy(derived, 0, keys, 0, 18);
        state.index = 0;
        int step = decodeSeed + 103;
        decodeState = step % 128;

        // state.index is changed in this loop only by the reflective call at the end of each
        // block, so that call alone decides when the loop ends.
        while (state.index < data.length) {
          step = decodeState + 47;
          decodeSeed = step % 128;
          int index = state.index;
          int first = data[index];
          char c0 = block[0] = (char) (first >> 16);
          char c1 = block[1] = (char) first;
          index++;
          int second = data[index];
          char c2 = block[2] = (char) (second >> 16);
          char c3 = block[3] = (char) second;
          state.left = (c0 << 16) + c1;
          state.right = (c2 << 16) + c3;
          CipherState.permute(keys);

          // Each round XORs the left half with the round key and mixes it. The reflective result
          // becomes the new right half, and the old right half moves to the left.
          for (int round = 0; round < 16; round++) {
            int mixed = CipherState.mix(state.left ^= keys[round]);
            int value;
            try {
              Object[] args = {state, mixed, state, state};
              Map map = MethodLoader.methods;
              Object method = map.get(574736634);
              if (method == null) {
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                method = ((Class) MethodLoader.resolveClass(makeMeasureSpec,
                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 41))
                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                map.put(574736634, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break decoding;
            }
            state.left = state.right;
            state.right = value;
          }

          // After the rounds the halves are swapped back and whitened with keys[16] and keys[17]
          // before being split into chars.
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
          CipherState.permute(keys);
          // Because two chars come from each int, block index n writes chars n*2 through n*2+3.
          int offset = state.index * 2;
          chars[offset] = block[0];
          chars[offset + 1] = block[1];
          chars[offset + 2] = block[2];
          chars[offset + 3] = block[3];

          try {
            Object[] args = {state, state};
            Map map = MethodLoader.methods;
            Object method = map.get(-980079902);
            if (method == null) {
              method = ((Class) MethodLoader.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                      (char) Drawable.resolveOpacity(0, 0), 41 - TextUtils.getOffsetBefore("", 0)))
                      .getMethod("", Object.class, Object.class);
              map.put(-980079902, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            failure = t;
            break decoding;
          }
        }

        // Only the first length chars are kept, which drops trailing block chars; length must not
        // exceed chars.length or the String constructor throws.
        out[0] = new String(chars, 0, length);
        return;
      }

      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable t) {
      // Passes the throwable on unchanged, including checked ones, without declaring them.
      throw rethrow(t);
    }
  }

  @Override
  public final boolean equals(Object o) {
    int step = flowSeed + 11;
    flowState = step % 128;
    // The parity of flowSeed + 11 selects the branch.
    if (step % 2 == 0) {
      if (this == o) {
        return true;
      }
      if (o != null && CompositeStep.class == o.getClass()) {
        CompositeStep other = (CompositeStep) o;
        Expression2[] parts = this.parts;
        Expression2[] otherParts = other.parts;
        // Two instances with null part arrays are equal; a null array never equals a non-null one.
        if (parts == null) {
          if (otherParts != null) {
            return false;
          }
          step = flowSeed + 73;
          flowState = step % 128;
          return true;
        }
        return parts.equals(otherParts);
      }
      step = flowSeed + 5;
      flowState = step % 128;
      return false;
    }
    throw null;
  }

  @Override
  public final int hashCode() {
    int step = flowState + 73;
    int seed = step % 128;
    flowSeed = seed;
    // The parity of flowState + 73 selects the branch; a null parts array hashes to 0.
    if (step % 2 != 0) {
      Expression2[] parts = this.parts;
      if (parts != null) {
        seed += 7;
        flowState = seed % 128;
        return parts.hashCode();
      }
      return 0;
    }
    throw null;
  }

  @Override
  public final EvalResult evaluate(Request var1, AdQualityBridge var2) {
    // Returned unchanged when parts is empty.
    EvalResult result = new EvalResult(null);
    // One Request built from var1 is passed to every child, so whatever one child leaves in it is
    // what the next child sees.
    Request childRequest = new Request(var1);
    Expression2[] parts = this.parts;
    int length = parts.length;
    int i = 0;

    while (true) {
      if (i >= length) {
        return result;
      }

      int step = flowState + 89;
      flowSeed = step % 128;
      if (step % 2 != 0) {
        result = parts[i].evaluate(childRequest, var2);
        if (!result.isMatch()) {
          int next = flowSeed + 67;
          flowState = next % 128;
          if (next % 2 != 0) {
            result.isFatal();
            throw null;
          }
          // A non-matching result that is neither fatal nor cancelled moves on to the next child;
          // if every child ends this way, the last child's result is returned once the loop runs
          // out.
          if (!result.isFatal() && !result.isCancelled()) {
            i++;
            continue;
          }
        }
        // Reached on a match, or on a fatal or cancelled result, which ends the sequence without
        // running the remaining children.
        return result;
      }

      parts[i].evaluate(childRequest, var2).isMatch();
      throw null;
    }
  }

  /**
   * The unchecked cast to T lets any Throwable escape without a throws clause; the
   * RuntimeException return type lets callers write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
