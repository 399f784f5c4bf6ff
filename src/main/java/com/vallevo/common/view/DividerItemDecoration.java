/*
 * Adds a gap of mSize pixels after every item except the last. The gap goes to the right for a
 * horizontal LinearLayoutManager and below the item otherwise. onDraw fills the same gaps with
 * mPaint, using the same skip rule as getItemOffsets so that paint and spacing match.
 */
package com.vallevo.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap of a fixed size after every item but the last, along the list's orientation, optionally
 * painted as a divider line in the given colour.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * When false, the gaps are still reserved by getItemOffsets but left unpainted.
     */
    private final boolean mDrawDivider;
    private final int mSize;
    private final Paint mPaint = new Paint();

    public DividerItemDecoration(int color, int size) {
        this(true, color, size);
    }

    public DividerItemDecoration(boolean drawDivider, int color, int size) {
        mDrawDivider = drawDivider;
        mSize = size;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Any layout manager that is not a horizontal LinearLayoutManager, including a missing one, is
     * treated as vertical.
     */
    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offset. The last
        // item by the current state count gets none either, so gaps only appear between items.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (isHorizontal(parent)) {
            outRect.set(0, 0, mSize, 0);
        } else {
            outRect.set(0, 0, 0, mSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!mDrawDivider) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                // The bar starts past the child's right margin and spans the parent's height
                // inside its padding. With right 100, margin 8 and size 2, it covers x from 108 to
                // 110.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            } else {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            }
        }
    }
}
