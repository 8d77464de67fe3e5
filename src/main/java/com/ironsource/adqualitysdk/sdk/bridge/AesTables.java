package com.ironsource.adqualitysdk.sdk.bridge;

public final class AesTables {
  public static final byte[] sBox = new byte[256];
  public static final byte[] invSBox = new byte[256];
  public static final int te0[] = new int[256];
  public static final int te1[] = new int[256];
  public static final int te2[] = new int[256];
  public static final int te3[] = new int[256];
  public static final int rcon[] = new int[10];

  // initialise the S-Boxes and lookup tables
  static {
    int c = 1, d = 1;
    do {
      // Generate the next power of 3 mod 0x100 and its inverse
      c = (byte) (c ^ (c << 1) ^ ((c & 0x80) != 0 ? 0x1B : 0x00));
      d ^= d << 1;
      d ^= d << 2;
      d ^= d << 4;
      d = (byte) (d ^ ((d & 0x80) != 0 ? 0x09 : 0x00));

      // Generate the S-Box entry
      int dU = d & 0xFF;
      // The unmasked rotations leave bits above bit 7, which the (byte) cast on the next line
      // drops.
      int x = d ^ (dU << 1 | dU >> 7) ^ (dU << 2 | dU >> 6) ^ (dU << 3 | dU >> 5)
          ^ (dU << 4 | dU >> 4);
      sBox[c & 0xFF] = (byte) (x ^ 0x63);

      // A quick check to see what we are up to
      if ((c & 0xFF) == 0x01) {
        // Zero never occurs as a power and has no inverse, so its entry is set directly.
        sBox[0x00] = 0x63;
        // c returns to 1 after 255 steps, filling every nonzero index exactly once.
        break;
      }
    } while (true);

    // build the te tables
    for (int i = 0; i < 256; i++) {
      int sI = sBox[i] & 0xFF;
      invSBox[sI] = (byte) i;
      int x2 = i << 1;
      if (x2 >= 0x100) {
        // Reducing by 0x11B keeps each product within a byte.
        x2 ^= 0x11B;
      }
      int x4 = x2 << 1;
      if (x4 >= 0x100) {
        x4 ^= 0x11B;
      }
      int x8 = x4 << 1;
      if (x8 >= 0x100) {
        x8 ^= 0x11B;
      }
      int x9 = x8 ^ i;
      // columns 14, 9, 13 and 11 times the input
      int te = (x2 ^ x4 ^ x8) << 24 | x9 << 16 | (x9 ^ x4) << 8 | x9 ^ x2;
      // Indexed by sI, so te0[sBox[i]] holds the products of i.
      te0[sI] = te;
      te1[sI] = te >>> 8 | te << 24;
      te2[sI] = te >>> 16 | te << 16;
      te3[sI] = te << 8 | te >>> 24;
    }

    // build the rcon table
    rcon[0] = 1 << 24;
    int r = 1;
    for (int i = 1; i < rcon.length; i++) {
      r <<= 1;
      if (r >= 0x100) {
        // For example, the step after 0x80 gives 0x100 ^ 0x11B = 0x1B, so rcon[8] is 0x1B << 24.
        r ^= 0x11B;
      }
      rcon[i] = r << 24;
    }
  }

  /**
   * Splits each byte of x into four 2-bit values.
   */
  public static byte[][] splitIntToBits(final int x) {
    byte[][] ret = new byte[4][];
    for(int i=0; i<4; i++){
      // Byte 0 is the lowest byte, and b0 holds its lowest bits; for example, x = 0x1B gives
      // ret[0] = {3, 2, 1, 0}.
      int cpyX = x >>> (i<<3);
      byte b0 = (byte)(cpyX & 0x03);
      byte b1 = (byte) ((cpyX >> 2) & 0x03);
      byte b2 = (byte) ((cpyX >> 4) & 0x03);
      byte b3 = (byte) ((cpyX >> 6) & 0x03);
      ret[i] = new byte[]{b0, b1, b2, b3};
    }
    return ret;
  }
}
