/*
 * Builds random strings by drawing characters with replacement from a pool, and picks random
 * indexes in a half-open range. The shuffle and sample helpers swap elements in place: each step
 * moves a randomly chosen element into the tail of the array, so every call changes the caller's
 * array.
 */
package com.vallevo.common.utils.g;

import android.text.TextUtils;

import java.util.Random;

/**
 * Random strings, indexes and array picks.
 */
public final class RandomStrings {

    private RandomStrings() {

    }

    /**
     * Pools for the randomX helpers; ALPHANUMERIC holds 62 characters, so every position is drawn
     * uniformly from all 62.
     */
    public static final String ALPHANUMERIC = "0123456789" + "abcdefghijklmnopqrstuvwxyz" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static final String DIGITS = "0123456789";

    public static final String LETTERS = "abcdefghijklmnopqrstuvwxyz" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static final String UPPERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static final String LOWERCASE = "abcdefghijklmnopqrstuvwxyz";

    /**
     * byteSize is the number of characters returned.
     */
    public static String randomAlphanumeric(int byteSize) {
        return randomFrom(ALPHANUMERIC, byteSize);
    }

    public static String randomNumeric(int length) {
        return randomFrom(DIGITS, length);
    }

    public static String randomAlphabetic(int length) {
        return randomFrom(LETTERS, length);
    }

    public static String randomUppercase(int length) {
        return randomFrom(UPPERCASE, length);
    }

    public static String randomLowercase(int length) {
        return randomFrom(LOWERCASE, length);
    }

    public static String randomFrom(String from, int length) {
        // A null or empty pool returns null rather than an empty string.
        if (TextUtils.isEmpty(from)) {
            return null;
        }
        return randomFromChars(from.toCharArray(), length);
    }

    public static String randomFromChars(char[] from, int length) {
        // A negative length returns null, while zero returns "".
        if (from == null || from.length == 0 || length < 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder(length);
        Random rand = new Random();
        int randLen = from.length;

        for (int i = 0; i < length; ++i) {
            // nextInt(randLen) gives an index in 0..randLen-1, so characters can repeat.
            sb.append(from[rand.nextInt(randLen)]);
        }

        return sb.toString();
    }

    public static int randomIndex(int length) {
        // For length > 0 the result lies in 0..length-1; for 0 or a negative length it is 0.
        return randomInRange(0, length);
    }

    /**
     * Half-open range: (3, 7) returns 3 plus nextInt(4), so 3 to 6; equal bounds return furthest,
     * and reversed bounds return 0.
     */
    public static int randomInRange(int furthest, int closest) {
        if (furthest > closest) {
            furthest = 0;
        } else if (furthest != closest) {
            furthest += new Random().nextInt(closest - furthest);
        }
        return furthest;
    }

    public static boolean shuffle(Object[] vals) {
        if (vals == null) {
            return false;
        }
        // The swap count is itself random in 0..length-1, so a call may leave the array unchanged.
        return shuffle(vals, randomIndex(vals.length));
    }

    public static boolean shuffle(Object[] vals, int count) {
        // Rejects count above the array length; a count of 0 returns true without touching the
        // array.
        if (vals == null || count < 0 || vals.length < count) {
            return false;
        }
        int vIdx = 0;
        int vCount = vals.length;
        // Step i swaps slot vCount-i with a random slot below it. For length 4 and count 2, slot 3
        // swaps with one of 0..2, then slot 2 with one of 0..1.
        for (int i = 1; i <= count; ++i) {
            vIdx = randomIndex(vCount - i);
            Object tmp = vals[vCount - i];
            vals[vCount - i] = vals[vIdx];
            vals[vIdx] = tmp;
        }
        return true;
    }

    public static int[] sample(int[] vals) {
        // Mutates vals in place as well, and the sample size is random in 0..length-1.
        return vals == null ? null : sample(vals, randomIndex(vals.length));
    }

    public static int[] sample(int[] vals, int count) {
        if (vals == null || count < 0 || vals.length < count) {
            return null;
        }
        int vIdx = 0;
        int vCount = vals.length;
        int[] newVals = new int[count];
        for (int i = 1; i <= count; ++i) {
            vIdx = randomIndex(vCount - i);
            // The picked element is then swapped into the tail, so later picks come only from the
            // unpicked prefix and no position is taken twice.
            newVals[i - 1] = vals[vIdx];
            int tmp = vals[vCount - i];
            vals[vCount - i] = vals[vIdx];
            vals[vIdx] = tmp;
        }
        return newVals;
    }
}
