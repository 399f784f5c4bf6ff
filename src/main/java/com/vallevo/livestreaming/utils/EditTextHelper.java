/*
 * Static null check: true only when no argument is null, and true for an empty argument list.
 */
package com.vallevo.livestreaming.utils;

public final class EditTextHelper {
    private EditTextHelper() {}

    public static boolean allNotNull(Object... objects) {
        for (Object object : objects) {
            if (object == null) {
                return false;
            }
        }
        return true;
    }
}
