/*
 * Renders ordinary chat rows in the conversation list as one delegate of an adapterdelegates
 * adapter, with LiveDelegate as its counterpart. For any item that is not the shared placeholder,
 * exactly one of the two delegates claims it: ChatDelegate takes items with no last message, a
 * non-broadcast last message, or a broadcast whose status is 3. ChatVH inflates the row and fills
 * in the avatar, name, unread badge, last-message preview and time. The preview text is chosen by
 * the concrete message class. Clicks and long presses are passed to the shared
 * ConversationListener with the item from the most recent bind.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.adapters;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.time.TimeUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.EmoticonMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.FileMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.PayInviteMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.LocalImageMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.NoticeMessage;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.SystemMessage;

import java.util.List;

import tv.evrovel.chat.api.MentionPrefs;

class ChatDelegate extends com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate {
    /**
     * The listener is shared with every ChatVH this delegate creates, so all rows report to the
     * same receiver.
     */
    private final ConversationsAdapter.ConversationListener listener;

    ChatDelegate(ConversationsAdapter.ConversationListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return createViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull Object item, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The casts rely on the adapter pairing this delegate's items only with holders built by
        // createViewHolder.
        bind((ConversationItem) item, (ChatVH) viewHolder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item, @NonNull List list, int position) {
        // Every list element is cast to ConversationItem, so the adapter's list must hold only
        // ConversationItem objects or this throws ClassCastException.
        return isForItem((ConversationItem) item, list, position);
    }

    // broadcast messages are shown here only with status 3, the others go to LiveDelegate
    public boolean isForItem(@NonNull ConversationItem item, @NonNull List<ConversationItem> list, int position) {
        // The placeholder is compared by reference, so only that shared instance is excluded.
        // Neither this delegate nor LiveDelegate claims it.
        if (item != ConversationsAdapter.placeholder) {
            BaseMessage lastMsg = item.getLastMessage();
            // An item with no last message returns true here. It renders as a chat row with the
            // preview and time hidden.
            return lastMsg == null || !(lastMsg instanceof BroadcastMessage) || getBroadcastStatus(lastMsg) == 3;
        }
        return false;
    }

    /**
     * Reached only through the short-circuit in isForItem after the instanceof check, so the cast
     * cannot fail there.
     */
    private int getBroadcastStatus(BaseMessage lastMsg) {
        com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage msg = (BroadcastMessage) lastMsg;
        BcRecord bc = msg.getBroadcastRecord();
        return bc.status();
    }

    @NonNull
    public ChatVH createViewHolder(@NonNull ViewGroup viewGroup) {
        // The parent is passed so the layout's params resolve against it. attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new ChatVH(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.ui_im_chat_conversation, viewGroup, false), listener);
    }

    public void bind(@NonNull ConversationItem item, @NonNull ChatVH chatVH) {
        chatVH.bind(item);
    }

    /**
     * Keeps the item from the last bind so the click handlers report the row as it is currently
     * shown.
     */
    static class ChatVH extends RecyclerView.ViewHolder {
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mTvName)
        TextView mTvName;
        @BindView(R.id.mTvUnreadCount)
        TextView mTvUnreadCount;
        @BindView(R.id.mTvLastMessage)
        TextView mTvLastMessage;
        @BindView(R.id.mTvLastActiveTime)
        TextView mTvLastActiveTime;

        private final Resources resources;
        private final ConversationsAdapter.ConversationListener listener;
        private ConversationItem item;

        ChatVH(View itemView, ConversationsAdapter.ConversationListener listener) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields and wires the @OnClick and @OnLongClick
            // handlers. It must run before bind touches any view.
            ButterKnife.bind(this, itemView);
            resources = itemView.getResources();
            this.listener = listener;
        }

        void bind(ConversationItem item) {
            this.item = item;
            if (!TextUtils.isEmpty(item.getAvatarUrl())) {
                // The avatar width in pixels, taken from the dimension resource, goes to
                // BitmapUtils.toResizedUrl so the requested image matches the displayed size.
                int avatarWidth = resources.getDimensionPixelSize(R.dimen.avatar_width_friend_list);
                mAvatar.setImageURI(Uri.parse(BitmapUtils.toResizedUrl(item.getAvatarUrl(), avatarWidth)));
            } else {
                // Setting an empty URI clears the avatar, so a recycled holder does not keep the
                // previous row's picture.
                mAvatar.setImageURI(Uri.parse(""));
            }
            mTvName.setText(item.getName());

            int unreadCount = item.getUnreadCount();
            // Badge examples: a count of 0 hides it, 7 shows "7", and 150 shows "99+".
            if (unreadCount == 0) {
                mTvUnreadCount.setVisibility(View.GONE);
            } else {
                mTvUnreadCount.setVisibility(View.VISIBLE);
                mTvUnreadCount.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
            }

            BaseMessage lastMsg = item.getLastMessage();
            // Both views are hidden here and made visible again in the else branch, because
            // holders are recycled between rows with and without a last message.
            if (lastMsg == null) {
                mTvLastMessage.setVisibility(View.GONE);
                mTvLastActiveTime.setVisibility(View.GONE);
            } else {
                int resId;
                String sender = "";
                // Messages the current user sent use the self formatter with an empty sender.
                // Other messages use the others formatter with the sender's username or remark,
                // and each formatter takes the sender first and the content second.
                if (ValleVoApp.isMyself(lastMsg.getSender().uid())) {
                    resId = R.string.self_message_preview_formatter;
                } else {
                    resId = R.string.others_message_preview_formatter;
                    sender = UserRepo.usernameOrRemark(lastMsg.getSender());
                }

                // Stays empty for any message class not matched below, so such rows show an empty
                // preview, or only the mention prefix.
                CharSequence message = "";
                if (lastMsg instanceof SystemMessage) {
                    message = String.format(resources.getString(resId), sender, ((SystemMessage) lastMsg).getContent());
                } else if (lastMsg instanceof LocalImageMessage) {
                    message = String.format(resources.getString(resId), sender, resources.getString(R.string.image_message_preview_content));
                } else if (lastMsg instanceof EmoticonMessage) {
                    message = String.format(resources.getString(resId), sender, resources.getString(R.string.emoticon_message_preview_content));
                } else if (lastMsg instanceof BroadcastMessage) {
                    BcRecord broadcastRecord = ((BroadcastMessage) lastMsg).getBroadcastRecord();
                    String title = broadcastRecord.title();
                    int titleResId;
                    if (broadcastRecord.isShare()) {
                        titleResId = R.string.playback_message_preview_share_formatter;
                    } else {
                        titleResId = R.string.playback_message_preview_formatter;
                    }
                    // A null or empty title becomes an empty string, because String.format would
                    // otherwise print "null" inside the broadcast preview.
                    String liveTitle = String.format(resources.getString(titleResId), TextUtils.isEmpty(title) ? "" : title);
                    message = String.format(resources.getString(resId), sender, liveTitle);
                } else if (lastMsg instanceof FileMessage) {
                    message = String.format(resources.getString(resId), sender, resources.getString(R.string.voice_message_preview_content));
                } else if (lastMsg instanceof NoticeMessage) {
                    // Notice content is shown as is, without the sender formatter.
                    message = ((NoticeMessage) lastMsg).getContent();
                } else if (lastMsg instanceof PayInviteMessage) {
                    // An invite the user sent fills in the conversation's name. A received invite
                    // shows a fixed string, and neither case uses the sender formatter.
                    if (ValleVoApp.isMyself(lastMsg.getSender().uid())) {
                        message = String.format(resources.getString(R.string.im_message_invite_pay_title_for_self), item.getName());
                    } else {
                        message = resources.getString(R.string.im_message_invite_pay_title);
                    }
                }

                if (MentionPrefs.isMentionEnabled(item.getId())) {
                    // highlight the mention prefix in front of the preview
                    String at = resources.getString(R.string.mentioned_preview_content);
                    SpannableString spanString = new SpannableString(at + message);
                    // The span runs from index 0 up to the prefix length. For example, a
                    // three-character prefix colors indexes 0 to 2 and leaves the message text in
                    // its normal color.
                    spanString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.yolo_yellow)),
                            0, at.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    message = spanString;
                }

                mTvLastMessage.setText(message);
                mTvLastMessage.setVisibility(View.VISIBLE);
                mTvLastActiveTime.setVisibility(View.VISIBLE);

                // The time is measured against the moment of binding and is not updated until the
                // row is bound again.
                mTvLastActiveTime.setText(TimeUtils.getDateTimeText(org.threeten.bp.ZonedDateTime.now(), lastMsg.getMessageTime()));
            }
        }

        @OnClick(R.id.ll_root)
        void enterConversation() {
            // Reports the item stored by the most recent bind.
            listener.onConversationClicked(item);
        }

        @OnLongClick(R.id.ll_root)
        boolean leaveConversation() {
            listener.onConversationLongClicked(item);
            // Returning true consumes the long press, so the click handler does not also fire for
            // the same gesture.
            return true;
        }
    }
}
