/*
 * Runs one 64-bit block, given as two 32-bit halves, through a keyed Feistel network. The round
 * function adds and XORs four 256-entry S-box lookups, one per byte of the mixed half. The halves
 * are written to out swapped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlockCipher {
    public static void processBlock(int left, int right, boolean encrypt, int rounds, int[] keys, int[][] sBoxes, int[] out) {
        // Decryption runs the round keys in reverse order
        if (!encrypt) {
            for (int i = 0; i < keys.length / 2; ++i) {
                final int swap = keys[i];
                keys[i] = keys[keys.length - i - 1];
                keys[keys.length - i - 1] = swap;
            }
        }
        for (int j = 0; j < rounds; ++j) {
            final int mixed = left ^ keys[j];
            final int sum = sBoxes[0][mixed >>> 24] + sBoxes[1][mixed >>> 16 & 0xFF];
            left = right ^ (sBoxes[2][mixed >>> 8 & 0xFF] ^ sum) + sBoxes[3][mixed & 0xFF];
            right = mixed;
        }
        left = (left ^ keys[keys.length - 2]);
        right = (right ^ keys[keys.length - 1]);
        // Restore the original key order
        if (!encrypt) {
            for (int k = 0; k < keys.length / 2; ++k) {
                final int swap = keys[k];
                keys[k] = keys[keys.length - k - 1];
                keys[keys.length - k - 1] = swap;
            }
        }
        out[0] = right;
        out[1] = left;
    }
}
