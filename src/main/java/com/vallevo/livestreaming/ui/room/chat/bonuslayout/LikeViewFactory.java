/*
 * Process-wide factory that turns a chat message's count into a like view, giving the small,
 * medium and large kinds each their own MaskTransformation built once from the same mask bitmap.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.chat.ChatMessageInfo;
import com.vallevo.livestreaming.ui.room.chat.bonuslayout.transform.DrawableUtils;
import com.vallevo.livestreaming.ui.room.chat.bonuslayout.transform.MaskTransformation;

public final class LikeViewFactory {

    private static final int SMALL_LIMIT  = 1000;
    private static final int MEDIUM_LIMIT = 5000;

    private final MaskTransformation smallLikeViewHelper;
    private final MaskTransformation mediumLikeViewHelper;
    private final MaskTransformation largeLikeViewHelper;

    private static volatile LikeViewFactory instance = null;

    /**
     * Double-checked locking on the volatile field creates one instance; only the first caller's
     * context is used to load the mask.
     */
    public static LikeViewFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (LikeViewFactory.class) {
                if (instance == null) {
                    instance = new LikeViewFactory(context);
                }
            }
        }

        return instance;
    }

    private LikeViewFactory(Context context) {        // load the image
        Drawable drawable = DrawableUtils.getDrawable(context, R.drawable.bonus_mask_big);
        // The cast requires bonus_mask_big to resolve to a BitmapDrawable; any other drawable type
        // throws ClassCastException.
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        smallLikeViewHelper = new MaskTransformation(context, source, 160, 120);
        mediumLikeViewHelper = new MaskTransformation(context, source, 160, 120);
        largeLikeViewHelper = new MaskTransformation(context, source, 160, 120);
    }

    public LikeView createView(ChatMessageInfo chatInfo, Context ctx, final AttributeSet attrs, final int defStyle) {
        // Null info gives null; count 0 or below gives a ScreenshotView without a helper; 1..999
        // small, 1000..4999 medium, 5000 and up large.
        return chatInfo != null ? (chatInfo.getCount() > 0 ? (chatInfo.getCount() < SMALL_LIMIT ? new SmallLikeView(ctx, attrs, defStyle, smallLikeViewHelper)
                : (chatInfo.getCount() < MEDIUM_LIMIT) ? new MediumLikeView(ctx, attrs, defStyle, mediumLikeViewHelper) :
                new LargeLikeView(ctx, attrs, defStyle, largeLikeViewHelper)) : new ScreenshotView(ctx, attrs, defStyle, null)) : null;
    }
}
