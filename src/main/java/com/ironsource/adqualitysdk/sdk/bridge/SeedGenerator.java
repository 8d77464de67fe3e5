/*
 * Expands two counts into four long seeds, the first packing both counts and each later one
 * derived from the one before.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SeedGenerator {
    public static long[] generateSeeds(int presentFunctionsCount, int removedFunctionCount) {
        int high = presentFunctionsCount;
        int low = removedFunctionCount;
        long[] KRs = new long[4];
        long highBits = (long) high;
        // Masking each int to 32 bits stops sign extension, so (1, 2) packs to 0x0000000100000002,
        // i.e. 4294967298.
        long packed = 4294967295L & ((long) low) | ((4294967295L & highBits) << 32);
        KRs[0] = packed;
        int index = 1;
        while (index < 4) {
            long previous = KRs[index - 1] ^ (KRs[index - 1] >> 30);
            // seed[i] = i + 1812433253 * (prev ^ (prev >> 30)) in long arithmetic; >> keeps the
            // sign, and overflow wraps.
            KRs[index] = ((long) index) + (1812433253 * previous);
            index++;
        }
        return KRs;
    }
}
