/*
 * Base of every like badge. The constructor inflates the layout the subclass passes in and looks
 * up the shared child views. bind fills in the name, an optional amount, the description and a
 * special icon, then loads the avatar through Picasso. It reports ready or error to the
 * AnimationListener only once that load ends. Subclasses supply the size, duration and mini flag
 * that HeartLayout hands to its animator.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.chat.ChatMessageInfo;
import com.vallevo.livestreaming.ui.room.chat.bonuslayout.transform.CropCircleTransformation;
import com.vallevo.livestreaming.ui.room.chat.bonuslayout.transform.MaskTransformation;

import java.util.HashMap;
import java.util.Map;

public abstract class LikeView extends RelativeLayout {
    private static final int MAX_VISIBLE = 5;
    private static final int ACCENT_COLOR = 0xFFFFDD00;
    public static final int TYPE_AMOUNT = 0;
    public static final int TYPE_SPECIAL = 1;

    /**
     * This static field is overwritten by each constructor. bind reads it to hide a description
     * that merely repeats this default text.
     */
    private static String giveBonusText;
    protected static final CropCircleTransformation avatarPlaceholder = new CropCircleTransformation();
    /**
     * Maps count values to a badge drawable; bind shows the icon only when the message count is
     * one of these keys, and hides it otherwise.
     */
    private static final Map<Integer, Integer> specialIcons;
    static {
        specialIcons = new HashMap<>();
        specialIcons.put(10, R.drawable.bonus_special_10);
        specialIcons.put(100, R.drawable.bonus_special_100);
        specialIcons.put(233, R.drawable.bonus_special_233);
        specialIcons.put(250, R.drawable.bonus_special_250);
        specialIcons.put(520, R.drawable.bonus_special_520);
        specialIcons.put(521, R.drawable.bonus_special_521);
        specialIcons.put(666, R.drawable.bonus_special_666);
        specialIcons.put(888, R.drawable.bonus_special_888);
        specialIcons.put(1111, R.drawable.bonus_special_1111);
        specialIcons.put(8888, R.drawable.bonus_special_8888);
    }

    public abstract int getMyHeight();
    public abstract int getMyWidth();
    public abstract long getDuration();
    public abstract boolean isMini();

    protected final int type;
    protected final MaskTransformation avatarTransform;
    protected final TextView amountView;
    protected final TextView nameView;
    protected final TextView descView;
    protected final ImageView avatarView;
    protected final ImageView specialView;
    protected ChatMessageInfo message;

    /**
     * attachToRoot true makes the inflated views children of this view before they are looked up
     * by id. avatarTransform may be null, in which case bind loads the avatar without resizing.
     */
    public LikeView(Context context, AttributeSet attrs, int defStyle, int layoutRes, int type,
                    @Nullable MaskTransformation avatarTransform) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(layoutRes, this, true);
        this.type = type;
        this.avatarTransform = avatarTransform;
        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_name);
        amountView = findViewById(R.id.mTvAmount);
        descView = findViewById(R.id.tv_desc);
        specialView = findViewById(R.id.iv_special);
        giveBonusText = context.getResources().getString(R.string.give_a_bonus_text);
    }

    public void bind(final ChatMessageInfo message, final AnimationListener listener) {
        this.message = message;

        // The name defaults to white. TYPE_SPECIAL switches it to the accent colour, while
        // TYPE_AMOUNT keeps it white and adds an accent-coloured amount line.
        int color = 0xFFFFFFFF;
        switch (type) {
            case TYPE_AMOUNT:
                // The count is divided by 100 before formatting, so a count of 1250 becomes 12.5.
                // The result is appended to whatever text amountView already holds.
                final Spannable text = new SpannableString(String.format(getContext().getResources().getString(R.string.bonus_comment_amount_formatter), message.getCount() / 100f));
                text.setSpan(new ForegroundColorSpan(ACCENT_COLOR), 0, text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                amountView.append(text);
                amountView.setVisibility(View.VISIBLE);
                break;
            case TYPE_SPECIAL:
                color = ACCENT_COLOR;
                break;
        }

        Spannable text = new SpannableString(message.getName());
        text.setSpan(new ForegroundColorSpan(color), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameView.setText(text);
        // An empty description, or one equal to the default bonus text, is hidden instead of
        // shown.
        if (TextUtils.isEmpty(message.getText()) || TextUtils.equals(giveBonusText, message.getText())) {
            descView.setVisibility(GONE);
        } else {
            descView.setText(message.getText());
        }

        if (specialIcons.containsKey(message.getCount())) {
            specialView.setVisibility(VISIBLE);
            specialView.setImageResource(specialIcons.get(message.getCount()));
        } else {
            specialView.setVisibility(GONE);
        }

        // needPlaceholder is true when toCircleAvatarUrl returns the URL unchanged; in that case
        // the shared CropCircleTransformation crops the image locally.
        String url = BitmapUtils.toCircleAvatarUrl(message.getAvatar());
        boolean needPlaceholder = TextUtils.equals(url, message.getAvatar());
        com.squareup.picasso.RequestCreator creator = Picasso.with(getContext()).load(url);
        if (needPlaceholder) {
            creator.transform(avatarPlaceholder);
        }
        // The image is resized to the mask's dimensions before the mask transformation is applied.
        if (avatarTransform != null) {
            creator = creator.resize(avatarTransform.getWidth(), avatarTransform.getHeight()).transform(avatarTransform);
        }
        creator.into(avatarView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                listener.onReady();
            }

            @Override
            public void onError() {
                listener.onError();
            }
        });
    }

    /**
     * Returning false shows a child's pressed state at once instead of after the delay used inside
     * scrolling containers.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

}
