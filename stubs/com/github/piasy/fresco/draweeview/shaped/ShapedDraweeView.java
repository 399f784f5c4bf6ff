// Stand-in for ShapedDraweeView by Piasy (com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView, not
// served by Maven Central): a Fresco SimpleDraweeView drawn inside a shape. The library takes the shape from a
// mask drawable attribute, which is not read here; the image is clipped to the view's oval.
package com.github.piasy.fresco.draweeview.shaped;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class ShapedDraweeView extends SimpleDraweeView {

    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();

    public ShapedDraweeView(Context context) {
        super(context);
    }

    public ShapedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mBounds.set(0, 0, getWidth(), getHeight());
        mClip.reset();
        mClip.addOval(mBounds, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
