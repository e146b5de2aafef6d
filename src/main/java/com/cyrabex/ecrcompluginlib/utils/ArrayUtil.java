/*
 * Concatenates two byte arrays into a new one, A's bytes first and then B's; a null on either side
 * yields null rather than an empty array.
 */
package com.cyrabex.ecrcompluginlib.utils;

public class ArrayUtil {
    /**
     * 将两组byte数组合并成一组
     */
    public static byte[] combineBytes(byte[] arrayA, byte[] arrayB) {
        if (arrayA == null || arrayB == null) {
            return null;
        }

        byte[] arrayC = new byte[arrayA.length + arrayB.length];
        for (int i = 0; i < arrayC.length; i++) {
            if (i < arrayA.length) {
                arrayC[i] = arrayA[i];
            } else {
                // Indexes past A's end map back to B's start: with A of length 3, i=3 reads B[0].
                arrayC[i] = arrayB[i - arrayA.length];
            }

        }

        return arrayC;
    }
}
