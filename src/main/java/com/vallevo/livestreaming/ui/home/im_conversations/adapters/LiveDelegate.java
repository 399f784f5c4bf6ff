/*
 * Renders conversations whose last message is a broadcast with any status other than 3 as live
 * rows, as the counterpart of ChatDelegate. LiveVH shows the conversation's name and avatar, the
 * broadcast cover, an optional publisher line and the broadcast title. It resizes the name
 * container depending on whether the publisher line is shown. A click on the row root passes the
 * bound item to the shared ConversationListener. Unlike chat rows, no long press is handled here.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.adapters;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mmin18.widget.FlexLayout;
import com.vallevo.common.utils.ui.DeviceUtils;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;
import com.vallevo.livestreaming.ui.home.im_conversations.item.UserConversation;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;

import java.util.List;

class LiveDelegate extends com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate {
    private final ConversationsAdapter.ConversationListener listener;

    LiveDelegate(ConversationsAdapter.ConversationListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return createViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder viewHolder) {
        bind((ConversationItem) item, (LiveVH) viewHolder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item, @NonNull List list, int position) {
        // Every list element is cast to ConversationItem, so the list must hold only that type.
        return isForItem((ConversationItem) item, list, position);
    }

    // broadcast messages with any status but 3 are shown as live rows
    public boolean isForItem(@NonNull ConversationItem item, @NonNull List<ConversationItem> list, int position) {
        // The placeholder is excluded by reference identity, matching the check in ChatDelegate.
        if (item != ConversationsAdapter.placeholder) {
            BaseMessage lastMsg = item.getLastMessage();
            // For example, a broadcast last message with status 1 returns true here, while status
            // 3 falls to ChatDelegate.
            return lastMsg != null && lastMsg instanceof BroadcastMessage
                    && ((BroadcastMessage) lastMsg).getBroadcastRecord().status() != 3;
        }
        return false;
    }

    @NonNull
    public LiveVH createViewHolder(@NonNull ViewGroup viewGroup) {
        return new LiveVH(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.ui_im_live_conversation, viewGroup, false), listener);
    }

    public void bind(@NonNull ConversationItem item, @NonNull LiveVH chatVH) {
        chatVH.bind(item);
    }

    static class LiveVH extends RecyclerView.ViewHolder {
        /**
         * Name-container heights in dp: 50 when the publisher line is shown and 40 when it is
         * hidden.
         */
        private static final int PUBLISHER_NAME_HEIGHT_DP = 50;
        private static final int COMPACT_NAME_HEIGHT_DP = 40;
        @BindView(R.id.mCover)
        SimpleDraweeView mCover;
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mTvName)
        TextView mTvName;
        @BindView(R.id.mNameContainer)
        View mNameContainer;
        @BindView(R.id.mTvPublisherName)
        TextView mTvPublisherName;
        @BindView(R.id.mTvLiveTitle)
        TextView mTvLiveTitle;

        private final ConversationsAdapter.ConversationListener listener;
        private ConversationItem item;

        LiveVH(View itemView, ConversationsAdapter.ConversationListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        void bind(ConversationItem item) {
            // Guards the BroadcastMessage cast below. isForItem already keeps such items away, so
            // this matters only when bind is called directly.
            if (item.getLastMessage() == null || !(item.getLastMessage() instanceof BroadcastMessage)) {
                return;
            }

            Resources resources = mAvatar.getResources();
            this.item = item;
            mTvName.setText(item.getName());
            String avatarUrl = item.getAvatarUrl();
            if (!TextUtils.isEmpty(avatarUrl)) {
                // Uses the feed group avatar dimension, which is a different size from the one
                // chat rows use.
                int avatarWidth = resources.getDimensionPixelSize(R.dimen.avatar_width_feed_group_avatar);

                mAvatar.setImageURI(Uri.parse(BitmapUtils.toResizedUrl(avatarUrl, avatarWidth)));
            } else {
                // Uri.EMPTY clears the avatar, so a recycled holder does not show the previous
                // row's picture.
                mAvatar.setImageURI(Uri.EMPTY);
            }

            BroadcastMessage broadcastMsg = (BroadcastMessage) item.getLastMessage();
            // The cover URL is parsed as given, without the resizing that is applied to the
            // avatar.
            mCover.setImageURI(Uri.parse(broadcastMsg.getBroadcastRecord().cover_img_url()));

            // UserConversation rows hide the publisher line and use the compact height. All other
            // conversations name the broadcast's sender and use the taller height. Both branches
            // set the height explicitly because holders are recycled across both kinds of row.
            if (item instanceof UserConversation) {
                mTvPublisherName.setVisibility(View.GONE);
                // The cast requires mNameContainer's layout params to be FlexLayout.LayoutParams,
                // which holds only when its parent in the layout is a FlexLayout.
                FlexLayout.LayoutParams nameLayoutParams = (FlexLayout.LayoutParams) mNameContainer.getLayoutParams();
                nameLayoutParams.height = DeviceUtils.dpToPx(COMPACT_NAME_HEIGHT_DP);
                // The params object is set back on the view so the changed height triggers a new
                // layout pass.
                mNameContainer.setLayoutParams(nameLayoutParams);

            } else {
                mTvPublisherName.setVisibility(View.VISIBLE);
                mTvPublisherName.setText(String.format(resources.getString(R.string.live_conv_publisher_name_formatter),
                        UserRepo.usernameOrRemark(broadcastMsg.getSender())));
                FlexLayout.LayoutParams nameLayoutParams = (FlexLayout.LayoutParams) mNameContainer.getLayoutParams();
                nameLayoutParams.height = DeviceUtils.dpToPx(PUBLISHER_NAME_HEIGHT_DP);
                mNameContainer.setLayoutParams(nameLayoutParams);

            }

            String liveTitle = broadcastMsg.getBroadcastRecord().title();
            // A null or empty title hides the title line completely instead of showing a blank
            // line.
            if (TextUtils.isEmpty(liveTitle)) {
                mTvLiveTitle.setVisibility(View.GONE);
            } else {
                mTvLiveTitle.requestLayout();
                mTvLiveTitle.setVisibility(View.VISIBLE);
                mTvLiveTitle.setText(liveTitle);
            }

        }

        @OnClick(R.id.ll_root)
        void watchLive() {
            // Reports the item stored by the most recent bind that passed the broadcast check.
            listener.onConversationClicked(item);
        }
    }
}
