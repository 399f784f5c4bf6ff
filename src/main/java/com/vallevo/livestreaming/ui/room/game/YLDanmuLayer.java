/*
 * Full-size overlay holding two DanMuView tracks from ui_yl_danmu_layer, which receive items in
 * turn. attachTo adds the layer to a parent and prepares both tracks; removeFromParent releases
 * them and detaches the layer, which works only after attachTo has stored the parent. showDanmu is
 * static and needs no layer: it styles a DanMuModel with the sender's name and message, loads the
 * avatar bitmap, and hands the finished item to a callback that can pass it to addDanmu.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.anbetter.danmuku.DanMuView;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.utils.ImageLoader;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class YLDanmuLayer extends LinearLayout {

    /**
     * Both tracks are bound in this order, and addDanmu cycles through them by index.
     */
    @BindViews({R.id.mDanmu1, R.id.mDanmu2})
    List<DanMuView> mDanmus;

    /**
     * Index of the track that receives the next item; it always stays below mDanmus.size().
     */
    private int currentIndex = 0;

    /**
     * Set only by attachTo; removeFromParent needs it.
     */
    private ViewGroup parentView;

    public YLDanmuLayer(Context context) {
        this(context, null);
    }

    public YLDanmuLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YLDanmuLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        // Inflated with attachToRoot true, so the layout's views become children of this layer
        // before ButterKnife looks them up.
        LayoutInflater.from(context).inflate(
                R.layout.ui_yl_danmu_layer,
                this,
                true);

        ButterKnife.bind(this, this);
    }

    public static YLDanmuLayer attachTo(ViewGroup rootView) {
        YLDanmuLayer layer = new YLDanmuLayer(rootView.getContext());
        layer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.addView(layer);

        // The tracks are prepared once the layer has been added to the parent.
        layer.startDanmus();

        layer.parentView = rootView;
        return layer;
    }

    public static void showDanmu(Context context, String avatar, String name, String content,
            Action1<com.anbetter.danmuku.model.DanMuModel> callback) {
        com.anbetter.danmuku.model.DanMuModel danmakuItem = new com.anbetter.danmuku.model.DanMuModel();

        danmakuItem.setDisplayType(1);
        danmakuItem.setPriority(50);
        // Margins and the 35 dp square avatar size are given in dp and converted to pixels for
        // this context.
        danmakuItem.marginLeft = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 30);

        int avatarSize = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 35);
        danmakuItem.avatarWidth = avatarSize;
        danmakuItem.avatarHeight = avatarSize;

        // A message longer than 30 characters is cut to its first 30 plus "...", so a 45-character
        // message becomes 33 characters.
        if (content.length() > 30) {
            content = content.substring(0, 30) + "...";
        }

        // Name and message go on separate lines, and the span below colours only the first
        // name.length() characters, which is the name line.
        String combinedText = name + "\n" + content;
        SpannableString spannableString = new SpannableString(combinedText);
        // yellow color for nickname
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                                context,
                                R.color.yolo_yellow)),
                0,
                name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Text size is given in sp, so it follows the user's font scale.
        danmakuItem.textSize = com.anbetter.danmuku.model.utils.DimensionUtil.spToPx(context, 14);
        danmakuItem.textColor = Color.WHITE;

        danmakuItem.textMarginLeft = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 5);

        danmakuItem.text = spannableString;
        danmakuItem.textBackground = ContextCompat.getDrawable(context, R.drawable.corners_danmu);
        danmakuItem.textBackgroundMarginLeft = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 15);
        danmakuItem.textBackgroundPaddingTop = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 3);
        danmakuItem.textBackgroundPaddingBottom = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 3);
        danmakuItem.textBackgroundPaddingRight = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 15);

        // The avatar is requested at the avatar pixel size. The callback runs on the main thread
        // only after the bitmap loads; a failed load is ignored, so that item is never delivered.
        ImageLoader.loadCachedBitmap(context, Uri.parse(BitmapUtils.toResizedUrl(avatar, avatarSize)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                            danmakuItem.avatar = bitmap;
                            callback.call(danmakuItem);
                        },
                        RxUtils.IgnoreErrorProcessor);
    }

    public void addDanmu(com.anbetter.danmuku.model.DanMuModel t) {
        // Example with two tracks: successive calls go to track 0, 1, 0, 1 as currentIndex wraps
        // by modulo.
        mDanmus.get(currentIndex).add(t);
        currentIndex = (currentIndex + 1) % mDanmus.size();
    }

    public void removeFromParent() {
        int size = mDanmus.size();
        // Each track is released before the layer leaves its parent.
        for (int i = 0; i < size; i++) {
            mDanmus.get(i).release();
        }

        parentView.removeView(YLDanmuLayer.this);
    }

    private void startDanmus() {
        int size = mDanmus.size();
        for (int i = 0; i < size; i++) {
            mDanmus.get(i).prepare();
        }
    }
}
