// Stand-in for BubbleLayout by daasuu (com.daasuu.bl.BubbleLayout, not served by Maven Central): a
// FrameLayout drawn as a rounded speech bubble with an arrow on its top edge at the arrow position (pixels
// from the left); the children sit inside, below the arrow.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mArrowWidth;
    private float mArrowHeight;
    private float mCornersRadius;
    private float mArrowPosition;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attributes are not read, so the arrow size, corner radius, arrow position and white
        // fill are fixed values and the arrow always sits on the top edge. The library reads its
        // bl_ attributes and also supports other arrow directions and a stroke.
        float density = getResources().getDisplayMetrics().density;
        mArrowWidth = 8 * density;
        mArrowHeight = 8 * density;
        mCornersRadius = 4 * density;
        mArrowPosition = 12 * density;
        mPaint.setColor(0xffffffff);
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop() + (int) mArrowHeight, getPaddingRight(), getPaddingBottom());
    }

    public BubbleLayout setArrowPosition(float arrowPosition) {
        mArrowPosition = arrowPosition;
        invalidate();
        return this;
    }

    public BubbleLayout setBubbleColor(int bubbleColor) {
        mPaint.setColor(bubbleColor);
        invalidate();
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        mRect.set(0, mArrowHeight, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mCornersRadius, mCornersRadius, Path.Direction.CW);
        float center = Math.max(mArrowWidth / 2, Math.min(getWidth() - mArrowWidth / 2, mArrowPosition));
        mPath.moveTo(center - mArrowWidth / 2, mArrowHeight);
        mPath.lineTo(center, 0);
        mPath.lineTo(center + mArrowWidth / 2, mArrowHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.dispatchDraw(canvas);
    }
}
