/*
 * Screen, unit and device helpers for views. getOrientation, dpToPx, pxToDp, spToPx and
 * getStatusBarHeight read display data from the static context, which setContext must fill first;
 * the other methods use the context passed in. Text ellipsizing measures widths in dp, and the
 * activity checks look only at the top running task.
 */
package com.vallevo.common.utils.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.vallevo.common.utils.device.InstallationId;

import timber.log.Timber;

public final class DeviceUtils {
    /**
     * Fallback status bar height in dp, converted to pixels when the system dimension cannot be
     * found.
     */
    public static final int DEFAULT_STATUS_BAR_HEIGHT_DP = 25; // 25 dp by default

    private DeviceUtils() {
    }

    protected static Context context = null;

    public static void setContext(Context context) {
        DeviceUtils.context = context;
    }

    /**
     * 获取当前屏幕模式（竖屏或横屏）
     */
    public static int getOrientation() {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(int dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: at density
        // 1.5, 25 dp gives 37.5 + 0.5, cast to 38 px.
        return (int) (dipValue * scale + 0.5);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 38 px at density 1.5 gives 25.33 + 0.5, cast to 25 dp.
        return (int) (pxValue / scale + 0.5);
    }

    public static float spToPx(int spValue) {
        // Returns a float in pixels scaled by the display's scaled density, so it follows the
        // user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * 截屏
     */
    public static Bitmap captureView(View view) {
        // A view with zero width or height makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifting by the negative scroll offset draws the currently scrolled content at the
        // bitmap's origin rather than the view's unscrolled top-left.
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * application status
     */
    public static boolean isAppInForeground(Context context) {
        String packageName = context.getPackageName();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single top task is requested, and an empty list gives false.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
        return (runningTaskInfo.size() > 0)
                && packageName.equals(runningTaskInfo.get(0).topActivity.getPackageName());
    }

    /**
     * Whether the class name of the top activity ends with the given name.
     */
    public static boolean isTopActivity(Context context, String activityClassName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
        if (runningTaskInfo.size() > 0) {
            Timber.d("getClassName: " + runningTaskInfo.get(0).topActivity.getClassName());
            // This is a suffix match, so a simple name matches a class with that ending in any
            // package; the class name is logged first.
            if (runningTaskInfo.get(0).topActivity.getClassName().endsWith(activityClassName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isScreenOn2(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isScreenOn();
    }

    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // Converts the theme's actionBarSize dimension to pixels; if the theme lacks the
            // attribute, the height stays 0.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = dpToPx(DEFAULT_STATUS_BAR_HEIGHT_DP);
        // Looks up the platform's status_bar_height dimen; an id of 0 means not found and keeps
        // the dp fallback.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static int getHeightOffsetHalf(Activity activity) {
        // Integer halving: with screen 1920, action bar 168 and status bar 75, 1677 remains and
        // the offset is 838.
        return (getScreenHeight(activity) - getActionBarHeight(activity) - getStatusBarHeight(activity)) / 2;
    }

    public static String ellipsizeText(TextView textView, String s, int maxWidth, String ellipsisString) {
        Paint p = textView.getPaint();
        DisplayMetrics dm = textView.getResources().getDisplayMetrics();
        String result = s;
        // Widths are compared in dp: the measured pixel width is divided by density and rounded,
        // so maxWidth is in dp too.
        int l = (int) (p.measureText(s) / dm.density + 0.5f);
        if (l > maxWidth) {
            // The first guess cuts proportionally: 40 chars measuring 200 dp with maxWidth 150
            // keep 30 chars, then the loop drops one char at a time until the width fits.
            int start = (int) ((double) s.length() * maxWidth / l);
            result = s.substring(0, start);
            l = (int) (p.measureText(result) / dm.density + 0.5f);
            while (l > maxWidth) {
                result = result.substring(0, result.length() - 1);
                l = (int) (p.measureText(result) / dm.density + 0.5f);
            }

            // The ellipsis is appended after fitting and is not measured, so the result can be
            // wider than maxWidth by the ellipsis width; text that already fits is returned
            // unchanged.
            result += ellipsisString;
        }
        return result;
    }

    /**
     * Same algorithm as ellipsizeText, with the paint and display metrics supplied by the caller
     * instead of taken from a TextView.
     */
    public static String ellipsizeTextWithPaint(Paint p, DisplayMetrics dm, String s, int maxWidth, String ellipsisString) {
        String result = s;
        int l = (int) (p.measureText(s) / dm.density + 0.5f);
        if (l > maxWidth) {
            int start = (int) ((double) s.length() * maxWidth / l);
            result = s.substring(0, start);
            l = (int) (p.measureText(result) / dm.density + 0.5f);
            while (l > maxWidth) {
                result = result.substring(0, result.length() - 1);
                l = (int) (p.measureText(result) / dm.density + 0.5f);
            }

            result += ellipsisString;
        }
        return result;
    }

    /**
     * The id of this installation, kept by InstallationId.
     */
    public static String getDeviceId() {
        return InstallationId.getInstallationId();
    }
}
