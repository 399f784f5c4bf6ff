// Stand-in for the Umeng feedback SDK (com.umeng.fb.widget.InterceptTouchSwipeRefreshLayout, not served
// by Maven Central): the pull-to-refresh layout of the feedback screen, a plain SwipeRefreshLayout.
package com.umeng.fb.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class InterceptTouchSwipeRefreshLayout extends SwipeRefreshLayout {

    public InterceptTouchSwipeRefreshLayout(Context context) {
        super(context);
    }

    public InterceptTouchSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
