// Stand-in for DanmukuLight (com.anbetter.danmuku.DanMuView, not served by Maven Central): a view that
// scrolls danmaku across itself. After prepare(), each added DanMuModel enters at one edge and moves across
// (right to left or left to right) about 150 dp a second, drawn as avatar, text background and text; it is
// dropped once it has left the view. release() stops and clears it.
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.anbetter.danmuku.model.DanMuModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanMuView extends View {

    private static final float SPEED_DP_PER_SECOND = 150f;
    private static final long FRAME_MS = 16;

    private final List<Item> mItems = new ArrayList<Item>();
    private final TextPaint mPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final Rect mRect = new Rect();
    private boolean mPrepared;
    private long mLastFrameMs;

    private static final class Item {
        final DanMuModel model;
        final StaticLayout layout;
        final int width;
        final int height;
        float x;

        Item(DanMuModel model, StaticLayout layout, int width, int height) {
            this.model = model;
            this.layout = layout;
            this.width = width;
            this.height = height;
        }
    }

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mPrepared) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            float dx = (now - mLastFrameMs) / 1000f * SPEED_DP_PER_SECOND * getResources().getDisplayMetrics().density;
            mLastFrameMs = now;
            Iterator<Item> iterator = mItems.iterator();
            while (iterator.hasNext()) {
                Item item = iterator.next();
                if (item.model.getDisplayType() == DanMuModel.LEFT_TO_RIGHT) {
                    item.x += dx;
                    if (item.x > getWidth()) {
                        iterator.remove();
                    }
                } else {
                    item.x -= dx;
                    if (item.x + item.width < 0) {
                        iterator.remove();
                    }
                }
            }
            invalidate();
            if (!mItems.isEmpty()) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void prepare() {
        mPrepared = true;
        mLastFrameMs = SystemClock.uptimeMillis();
        if (!mItems.isEmpty()) {
            post(mFrame);
        }
    }

    public void release() {
        mPrepared = false;
        removeCallbacks(mFrame);
        mItems.clear();
        invalidate();
    }

    public void add(DanMuModel model) {
        if (model == null) {
            return;
        }
        mPaint.setTextSize(model.textSize > 0 ? model.textSize : 14 * getResources().getDisplayMetrics().scaledDensity);
        CharSequence text = model.text == null ? "" : model.text;
        int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, mPaint));
        StaticLayout layout = new StaticLayout(text, mPaint, Math.max(textWidth, 1), Layout.Alignment.ALIGN_NORMAL,
                1f, 0f, false);
        int contentHeight = layout.getHeight() + model.textBackgroundPaddingTop + model.textBackgroundPaddingBottom;
        int width = model.marginLeft + model.paddingLeft + model.avatarWidth + model.textBackgroundMarginLeft
                + model.textBackgroundPaddingLeft + model.textMarginLeft + textWidth
                + model.textBackgroundPaddingRight + model.paddingRight + model.marginRight;
        int height = Math.max(model.avatarHeight, contentHeight);
        Item item = new Item(model, layout, width, height);
        item.x = model.getDisplayType() == DanMuModel.LEFT_TO_RIGHT ? -width : getWidth();
        boolean wasIdle = mItems.isEmpty();
        mItems.add(item);
        if (mPrepared && wasIdle) {
            mLastFrameMs = SystemClock.uptimeMillis();
            post(mFrame);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Item item : mItems) {
            DanMuModel model = item.model;
            // Every item is centred vertically on a single row and drawn only as avatar, text
            // background and text. Priority, avatarStrokes and the level badge fields are never
            // read, whereas the library lays danmaku out in separate channels and draws the level
            // badge and the stroked avatar.
            float top = (getHeight() - item.height) / 2f;
            float left = item.x + model.marginLeft + model.paddingLeft;
            if (model.avatar != null && !model.avatar.isRecycled()) {
                mRect.set((int) left, (int) (top + (item.height - model.avatarHeight) / 2f),
                        (int) left + model.avatarWidth, (int) (top + (item.height + model.avatarHeight) / 2f));
                canvas.drawBitmap(model.avatar, null, mRect, mPaint);
            }
            left += model.avatarWidth + model.textBackgroundMarginLeft;
            int textHeight = item.layout.getHeight();
            int backgroundHeight = textHeight + model.textBackgroundPaddingTop + model.textBackgroundPaddingBottom;
            float backgroundTop = top + (item.height - backgroundHeight) / 2f;
            int backgroundWidth = model.textBackgroundPaddingLeft + model.textMarginLeft + item.layout.getWidth()
                    + model.textBackgroundPaddingRight;
            if (model.textBackground != null) {
                model.textBackground.setBounds((int) left, (int) backgroundTop, (int) left + backgroundWidth,
                        (int) backgroundTop + backgroundHeight);
                model.textBackground.draw(canvas);
            }
            mPaint.setColor(model.textColor);
            mPaint.setTextSize(model.textSize > 0 ? model.textSize : mPaint.getTextSize());
            canvas.save();
            canvas.translate(left + model.textBackgroundPaddingLeft + model.textMarginLeft,
                    backgroundTop + model.textBackgroundPaddingTop);
            item.layout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFrame);
        super.onDetachedFromWindow();
    }
}
