/*
 * Shows short or long toasts from a string resource id or from plain text using the static
 * context, which setContext must fill first. Resource ids that are not positive, and null or empty
 * text, are skipped without a toast. Each toast built here is handed to VdsAgent.showToast.
 */
package com.vallevo.common.utils.ui;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public final class ToastUtils {
    protected static Context context = null;

    public static void setContext(Context context) {
        ToastUtils.context = context;
    }

    private ToastUtils() {
        // do nothing
    }

    public static void showShortToast(@StringRes int stringResId) {
        if (stringResId > 0) {

            Toast toast = Toast.makeText(context, context.getResources().getString(stringResId), Toast.LENGTH_SHORT);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            } else {
                toast.show();
            }
        }
    }

    public static void showLongToast(@StringRes int stringResId) {
        if (stringResId > 0) {

            Toast toast = Toast.makeText(context, context.getResources().getString(stringResId), Toast.LENGTH_LONG);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            } else {
                toast.show();
            }
        }
    }

    public static void showShortText(String text) {
        if (!TextUtils.isEmpty(text)) {

            Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            } else {
                toast.show();
            }
        }
    }

    /**
     * Falls back to the resource only when text is null or empty; an invalid id makes getString
     * throw Resources.NotFoundException.
     */
    public static void showToastOrResource(String text, @StringRes int res) {
        if (!TextUtils.isEmpty(text)) {
            showShortText(text);
        } else {
            String msg = context.getResources().getString(res);
            if (msg != null) {
                // The resource text still passes the emptiness check in showShortText, so an empty
                // string resource shows nothing.
                showShortText(msg);
            }
        }
    }

    /**
     * Both show overloads use the short duration, one taking a resource id and the other plain
     * text.
     */
    public static void show(@StringRes int stringResId) {
        showShortToast(stringResId);
    }

    public static void show(String text) {
        showShortText(text);
    }
}
