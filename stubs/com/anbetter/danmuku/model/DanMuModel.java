// Stand-in for DanmukuLight (com.anbetter.danmuku.model.DanMuModel, not served by Maven Central): one
// danmaku (bullet comment): avatar, text with its background, paddings and margins, direction and priority.
package com.anbetter.danmuku.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class DanMuModel {

    public static final int RIGHT_TO_LEFT = 1;
    public static final int LEFT_TO_RIGHT = 2;

    public static final int SYSTEM = 100;
    public static final int NORMAL = 50;

    public int paddingLeft;
    public int paddingRight;
    public int marginLeft;
    public int marginRight;

    public Bitmap avatar;
    public int avatarWidth;
    public int avatarHeight;
    public boolean avatarStrokes = true;

    public Bitmap levelBitmap;
    public int levelBitmapWidth;
    public int levelBitmapHeight;
    public int levelMarginLeft;
    public CharSequence levelText;
    public float levelTextSize;
    public int levelTextColor;

    public CharSequence text;
    public float textSize;
    public int textColor;
    public int textMarginLeft;

    public Drawable textBackground;
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingLeft;
    public int textBackgroundPaddingRight;

    private int displayType = RIGHT_TO_LEFT;
    private int priority = NORMAL;

    public DanMuModel() {
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        if (priority != NORMAL && priority != SYSTEM) {
            throw new IllegalArgumentException("there's no such number of priority");
        }
        this.priority = priority;
    }
}
