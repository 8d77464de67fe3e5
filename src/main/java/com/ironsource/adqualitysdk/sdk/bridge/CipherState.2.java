/*
 * Holds three integer state words and two static helpers: substitute combines four table lookups,
 * one per byte of its input, and reverse flips an int array in place.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CipherState {
    public int state0;
    public int state1;
    public int state2;

    // Mixes the four bytes of x through the S-box tables.
    public static int substitute(final int x) {
        final int[][] sBoxes = CryptoTables.instance.sBoxes;
        return ((sBoxes[0][x >>> 24 & 255] + sBoxes[1][x >>> 16 & 255]) ^ sBoxes[2][x >>> 8 & 255]) + sBoxes[3][x & 255];
    }

    /**
     * Swaps pairs from both ends toward the middle; an odd-length array keeps its middle element,
     * and an empty array is unchanged.
     */
    public static void reverse(final int[] array) {
        for (int i = 0; i < array.length / 2; ++i) {
            final int n = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = n;
        }
    }
}
