/*
 * Base class for the message delegates. It inflates the subclass's layout and, on bind, fills
 * whichever shared views that layout contains: sender avatar, nickname, send state and group-owner
 * badge. Subclasses supply getLayoutId and acceptsMessage, call super.onBindViewHolder first, then
 * fill their own views. Avatar taps, avatar long taps and retry taps are routed to the
 * MessageListener passed in. The owner uid used for the badge is state set through setOwnerUid,
 * and it stays 0 until that call.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.net.Uri;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;
import com.wang.avi.AVLoadingIndicatorView;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

import java.util.List;

abstract class IMMessageDelegate implements AdapterDelegate<List<BaseMessage>> {
    @SuppressWarnings("WeakerAccess")
    interface MessageListener {
        void onUserClick(UserInfoModel user);

        boolean onUserLongClick(UserInfoModel user);

        void confirmResend(BaseMessage msg);
    }

    private final boolean selectable;
    private final MessageListener listener;
    @SuppressWarnings("WeakerAccess")
    private long ownerUid;

    protected IMMessageDelegate(boolean selectable, MessageListener listener) {
        this.selectable = selectable;
        this.listener = listener;
    }

    final View inflateItemView(ViewGroup parent) {
        // Passing attachToRoot false leaves attaching the view to the RecyclerView, while parent
        // still supplies the layout params.
        return LayoutInflater
                .from(parent.getContext())
                .inflate(getLayoutId(), parent, false);
    }

    void setOwnerUid(long ownerUid) {
        this.ownerUid = ownerUid;
    }

    @CallSuper
    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        BaseImVH vh = (BaseImVH) holder;
        BaseMessage msg = items.get(position);

        // Each block is guarded because these views are @Nullable and absent from some layouts.
        if (vh.mAvatar != null) {
            String url = msg.getSender().avatar_url();
            // The avatar URL is resized to the avatar_width_im_chat pixel size before it is loaded
            // into the drawee view.
            int dimensionPixelSize = vh.mAvatar.getResources().getDimensionPixelSize(R.dimen.avatar_width_im_chat);

            vh.mAvatar.setImageURI(
                    Uri.parse(
                            BitmapUtils.toResizedUrl(url, dimensionPixelSize)));

            // The listeners capture this bind's message, so a recycled holder reports the message
            // it currently shows.
            vh.mAvatar.setOnClickListener(v -> onAvatarClick(msg, v));
            vh.mAvatar.setOnLongClickListener(v -> onAvatarLongClick(msg, v));
        }

        if (vh.mTvNickname != null) {
            vh.mTvNickname.setText(UserRepo.usernameOrRemark(msg.getSender()));
        }

        // Send state needs both views. Status 2 shows the retry icon and calls hide() on the
        // indicator, status 3 calls show() and shows the indicator, and any other status hides the
        // icon.
        if (vh.mSendFail != null && vh.mSendIndicator != null) {
            // status 2: sending failed, status 3: sending in progress
            if (msg.getStatus() == 2) {
                vh.mSendFail.setVisibility(View.VISIBLE);
                vh.mSendIndicator.hide();
                vh.mSendFail.setOnClickListener(v -> onSendFailClick(msg, v));
            } else if (msg.getStatus() == 3) {
                vh.mSendIndicator.show();
                vh.mSendIndicator.setVisibility(View.VISIBLE);
                vh.mSendFail.setVisibility(View.GONE);
            } else {
                vh.mSendFail.setVisibility(View.GONE);
                vh.mSendIndicator.hide();
            }
        }

        if (vh.mGroupOwner != null) {
            if (msg.getSender().uid() == ownerUid) {
                vh.mGroupOwner.setVisibility(View.VISIBLE);
            } else {
                vh.mGroupOwner.setVisibility(View.GONE);
            }
        }
    }

    @SuppressWarnings("WeakerAccess") // avoid creating accessors for inner classes
    void onAvatarClick(BaseMessage m, View avatar) {
        listener.onUserClick(m.getSender());
    }

    @SuppressWarnings({"WeakerAccess", "UnusedParameters"}) // avoid creating accessors for inner classes
    boolean onAvatarLongClick(BaseMessage m, View avatar) {
        return listener.onUserLongClick(m.getSender());
    }

    @SuppressWarnings({"UnusedParameters"})
    void onSendFailClick(BaseMessage m, View avatar) {
        listener.confirmResend(m);
    }

    /**
     * Exposes the constructor flag to subclasses; nothing in this class reads it.
     */
    protected boolean isSelectable() {
        return selectable;
    }

    protected abstract
    @LayoutRes
    int getLayoutId();

    protected abstract boolean acceptsMessage(BaseMessage m);

    /**
     * Holds the optional shared views; binding in the constructor fills whichever of them the item
     * layout contains and leaves the rest null.
     */
    abstract static class BaseImVH extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;

        @Nullable
        @BindView(R.id.mTvNickname)
        TextView mTvNickname;

        @Nullable
        @BindView(R.id.mSendFail)
        ImageView mSendFail;

        @Nullable
        @BindView(R.id.mGroupOwner)
        TextView mGroupOwner;

        @Nullable
        @BindView(R.id.mSendIndicator)
        AVLoadingIndicatorView mSendIndicator;

        BaseImVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
