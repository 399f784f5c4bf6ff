/*
 * Shows and hides the soft keyboard through the InputMethodManager from the static context, which
 * setContext must fill before any show or hide call. It also estimates keyboard height as the
 * screen height minus the visible frame's top and height, which is the part of the screen below
 * the visible window area. That height is cached through AppPreferences so a value is still
 * available while the keyboard is closed.
 */
package com.vallevo.common.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    static Context context = null;

    public static void setContext(Context context) {
        KeyboardUtils.context = context;
    }

    public static void hideSoftInput(View view) {

        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token must belong to an attached view; flag 0 asks for no special hide
        // behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    public static void showSoftInput2(final View view) {
        view.requestFocus();
        // Posting defers the show call to the view's UI thread queue, after requestFocus has been
        // issued.
        view.post(new Runnable() {

            @Override
            public void run() {
                final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            }
        });
    }

    public static void hideSoftInputForView(Activity activity, View view) {

        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInputIfAccepting(Activity activity) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isAcceptingText()) {
            // Nothing happens unless the input method is accepting text and the window has a
            // focused view, whose token is used to hide.
            if (activity != null && activity.getWindow() != null && activity.getWindow().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    public static void showSoftInputForView(Activity activity, View view) {
        // Sets the window to start with the keyboard hidden and to resize for it, then asks for
        // the keyboard explicitly for this view.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static int getScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getVisibleFrameTop(Activity activity) {
        Rect rect = new Rect();
        //取得窗口属性
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    public static int getVisibleFrameHeight(Activity activity) {
        Rect rect = new Rect();
        //取得窗口属性
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    public static int getKeyboardHeight(Activity activity) {
        // Example: screen 1920, frame top 75 and frame height 1045 give 800 px of keyboard; with
        // the keyboard closed the difference is 0.
        int height = getScreenHeight(activity) - getVisibleFrameTop(activity)
                - getVisibleFrameHeight(activity);

        if (height == 0) {
            // A zero reading falls back to the last stored height, which is then stored again
            // unchanged.
            height = AppPreferences.getSoftKeyboardHeight();
        }

        AppPreferences.setSoftKeyboardHeight(height);

        return height;
    }

    public static void saveKeyboardHeight(Activity activity) {
        if (activity != null) {
            int softKeyboardHeight = getScreenHeight(activity) - getVisibleFrameTop(activity)
                    - getVisibleFrameHeight(activity);
            // Unlike getKeyboardHeight, this stores the raw difference even when it is 0,
            // replacing any earlier height.
            AppPreferences.setSoftKeyboardHeight(softKeyboardHeight);
        }
    }

    public static boolean isKeyboardVisible(Activity activity) {
        // Any nonzero gap counts as visible, and a null activity gives false.
        return activity != null && getScreenHeight(activity) - getVisibleFrameTop(activity)
                - getVisibleFrameHeight(activity) != 0;
    }
}
