/*
 * Null-safe equality for boxed Long: two nulls are equal, while a null and a non-null are not.
 */
package com.vallevo.common.utils.h;

public final class Longs {

    private Longs() {

    }

    public static boolean equalsNullSafe(Long a, Long b) {
        if (a == null) {
            return b == null;
        }
        return b != null && a.equals(b);
    }
}
