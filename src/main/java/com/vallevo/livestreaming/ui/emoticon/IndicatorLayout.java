/*
 * Horizontal row of dot views for the emoticon pager. updateDots grows or shrinks the row to match
 * the count in its first argument, then marks the dot at the index in its second argument as
 * selected. setSelectedDot moves the selected flag from the old dot to the new one. dotCount
 * tracks the children added here and must stay in step with them.
 */
package com.vallevo.livestreaming.ui.emoticon;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.vallevo.common.utils.ui.DeviceUtils;
import com.vallevo.livestreaming.R;

public class IndicatorLayout extends LinearLayout {

    private static final int DOT_SIZE_DP = 7;
    private static final int DOT_MARGIN_DP = 14;
    private int dotCount = 0;
    private int selectedDot = 0;
    private LayoutInflater inflater;
    private int dotMargin;
    private int dotSize;

    public IndicatorLayout(Context context) {
        super(context);
    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets the inflater and the pixel sizes that createDot needs; it is
        // the one used when the layout is inflated from XML.
        inflater = LayoutInflater.from(getContext());
        setOrientation(LinearLayout.HORIZONTAL);
        dotSize = DeviceUtils.dpToPx(DOT_SIZE_DP);
        dotMargin = DeviceUtils.dpToPx(DOT_MARGIN_DP);

    }

    public IndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateDots(int page, int numPages) {
        // A count of zero or less changes nothing. For example, with 3 dots, updateDots(5, 1) adds
        // two dots and selects index 1, while updateDots(2, 1) removes the last dot.
        if (page > 0) {
            //与当前数量一致，只用更变选中的点
            if (page == dotCount) {
                setSelectedDot(numPages);
            } else {
                while (page > dotCount) {
                    addView(createDot(dotCount == 0));
                    dotCount++;
                }
                while (page < dotCount) {
                    removeView(getChildAt(dotCount - 1));
                    dotCount--;
                }
                setSelectedDot(numPages);
            }
        }
    }

    public void setSelectedDot(int selectedDot) {
        // An index past the last dot is logged and ignored, leaving the selection unchanged.
        if (selectedDot > dotCount - 1) {
            Log.e("indicator", "index > mCurDotNum - 1");
            return;
        }
        //旧选中点取消选中，新点选中
        if (this.selectedDot < dotCount) {
            // The old index can be out of range after dots were removed, so it is cleared only
            // while it still points at a child.
            getChildAt(this.selectedDot).setSelected(false);
        }
        getChildAt(selectedDot).setSelected(true);
        this.selectedDot = selectedDot;
    }

    private View createDot(boolean isFirst) {
        View view = inflater.inflate(R.layout.ui_emotion_indicator_dot, null);
        View ivDot = ButterKnife.findById(view, R.id.mIvDot);
        // Every dot except the first gets a left margin, 14 dp, and a 7 dp size converted to
        // pixels; the first keeps its inflated layout parameters.
        if (!isFirst) {
            LayoutParams params = new LayoutParams(dotSize, dotSize);
            params.setMargins(dotMargin, 0, 0, 0);
            ivDot.setLayoutParams(params);
        }
        return view;
    }
}
