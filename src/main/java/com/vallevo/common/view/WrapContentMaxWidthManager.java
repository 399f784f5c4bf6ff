package com.vallevo.common.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Linear layout manager for a strip of equal items that grows with its content up to a maximum
 * length and scrolls beyond it. Sizes are in dp: each item takes itemSize plus spacing along the
 * strip and crossSize across it.
 */
public class WrapContentMaxWidthManager extends LinearLayoutManager {

    private final int mItemSizePx;
    private final int mSpacingPx;
    private final int mCrossSizePx;
    private final int mMaxLengthPx;

    public WrapContentMaxWidthManager(Context context, boolean horizontal, int itemSizeDp,
            int spacingDp, int crossSizeDp, int maxLengthDp) {
        super(context, horizontal ? HORIZONTAL : VERTICAL, false);
        mItemSizePx = dpToPx(context, itemSizeDp);
        mSpacingPx = dpToPx(context, spacingDp);
        mCrossSizePx = dpToPx(context, crossSizeDp);
        mMaxLengthPx = dpToPx(context, maxLengthDp);
        // Auto-measure is off so that RecyclerView uses the onMeasure below instead of measuring
        // the children.
        setAutoMeasureEnabled(false);
    }

    private static int dpToPx(Context context, int dp) {
        // The cast truncates, so 3 dp at density 1.5 gives 4.5, which becomes 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
            int widthSpec, int heightSpec) {
        int count = state.getItemCount();
        // Spacing is counted after every item, the last included. For example, 3 items of 40 dp
        // plus 8 dp give 144 dp, capped at a max of 120 dp. Zero items give 0, leaving only
        // padding.
        int length = Math.min(count * (mItemSizePx + mSpacingPx), mMaxLengthPx);
        if (getOrientation() == HORIZONTAL) {
            // Padding is added outside the capped length. resolveSize lets an EXACTLY spec replace
            // this size and an AT_MOST spec clip it.
            setMeasuredDimension(View.resolveSize(length + getPaddingLeft() + getPaddingRight(),
                    widthSpec), View.resolveSize(mCrossSizePx + getPaddingTop()
                    + getPaddingBottom(), heightSpec));
        } else {
            setMeasuredDimension(View.resolveSize(mCrossSizePx + getPaddingLeft()
                    + getPaddingRight(), widthSpec), View.resolveSize(length + getPaddingTop()
                    + getPaddingBottom(), heightSpec));
        }
    }
}
