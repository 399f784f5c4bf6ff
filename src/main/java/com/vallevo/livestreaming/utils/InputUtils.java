/*
 * Hides the soft keyboard for an input view on confirm and reports whether both the view and its
 * controller were given.
 */
package com.vallevo.livestreaming.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入框的确认处理
 */
public final class InputUtils {

    private InputUtils() {
        // no instance
    }

    /**
     * 确认输入: 收起软键盘; 输入框和处理确认的一方都还在时返回 true
     */
    public static boolean handleConfirm(View input, Object controller) {
        // If either is missing, the keyboard is left alone and false is returned; the controller
        // is only checked for null, never used.
        if (input == null || controller == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) input.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        return true;
    }
}
