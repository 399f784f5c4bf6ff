/*
 * Looks up a child of a root view by id to read its visibility, enabled state or text, or to click
 * it. Each method turns a null root or a missing view into a fallback result instead of an
 * exception.
 */
package com.vallevo.common.utils.rx;

import android.view.View;
import android.widget.TextView;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static int getVisibility(View rootView, int viewId) {
        if (rootView != null && rootView.findViewById(viewId) != null) {
            return rootView.findViewById(viewId).getVisibility();
        }
        // -1 matches none of View.VISIBLE, INVISIBLE or GONE, so callers can tell a missing view
        // from a hidden one.
        return -1;
    }

    public static void clickView(View rootView, int viewId) {
        if (rootView != null && rootView.findViewById(viewId) != null) {
            rootView.findViewById(viewId).performClick();
        }
    }

    public static boolean isViewEnabled(View rootView, int id) {
        if (rootView != null && rootView.findViewById(id) != null) {
            return rootView.findViewById(id).isEnabled();
        }
        return false;
    }

    public static String getTextOfView(View rootView, int id) {
        if (rootView != null && rootView.findViewById(id) != null
                && rootView.findViewById(id) instanceof TextView) {
            return ((TextView) rootView.findViewById(id)).getText().toString();
        }
        return "";
    }
}
