/*
 * Renders EmoticonMessage items in the chat list. onCreateViewHolder inflates the emotion item
 * layout and works out how wide the sender label may be. onBindViewHolder shows the speaker and
 * starts the emoticon through the holder's EmoticonPlayer, then marks the message played. A tap on
 * the item's container reports the bound message's uid to the ChatMessageListener.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.emoticon.EmoticonPlayer;

import java.util.List;

class EmoticonMessageAdapter
        extends AbsListItemAdapterDelegate<EmoticonMessage, ChatMessage, EmoticonMessageAdapter.EmoticonViewHolder> {

    private final ChatMessageListener listener;

    EmoticonMessageAdapter(ChatMessageListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull ChatMessage item, List<ChatMessage> items, int position) {
        return item instanceof EmoticonMessage;
    }

    @NonNull
    @Override
    public EmoticonViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        Resources resources = parent.getContext().getResources();
        // The label's maximum width is the parent's width minus the emoticon size and its text
        // margin, e.g. 1080 - 120 - 24 = 936 px. It is read once, when the holder is created, so a
        // parent that has not yet been laid out has width 0 and gives a negative value.
        return new EmoticonViewHolder(
                parent.getWidth() - resources.getDimensionPixelOffset(R.dimen.emotion_dimen) - resources.getDimensionPixelOffset(R.dimen.emotion_text_margin),
                LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_chat_message_emotion_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull EmoticonMessage item, @NonNull EmoticonViewHolder holder) {
        holder.bindEmoticon(item);
        // Marked after binding, so this bind plays the emoticon as received, while later rebinds
        // of the same item get the marked copy.
        item.markPlayed();
    }

    static class EmoticonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * uid of the message last bound, rewritten on each bind so a recycled holder reports its
         * current message when tapped.
         */
        volatile long uid;

        final ChatMessageListener listener;

        /**
         * Computed once per holder and applied to the sender label on every bind.
         */
        private int maxWidth;

        final TextView senderView;
        final SimpleDraweeView emojiView;
        final SimpleDraweeView gifView;
        final View container;

        private EmoticonPlayer emoticonView;

        EmoticonViewHolder(int maxWidth, View itemView, ChatMessageListener listener) {
            super(itemView);

            this.maxWidth = maxWidth;
            this.listener = listener;

            container = ButterKnife.findById(itemView, R.id.mEmotionContainer);
            senderView = ButterKnife.findById(itemView, R.id.mTvSender);
            emojiView = ButterKnife.findById(itemView, R.id.mIvEmotion);
            gifView = ButterKnife.findById(itemView, R.id.mIvGifResult);

            // The listener is on the whole container, not just the sender label.
            container.setOnClickListener(this);

            // One player per holder, reused across binds and drawing into the same two image
            // views.
            emoticonView = new EmoticonPlayer(emojiView, gifView);
        }

        void bindEmoticon(EmoticonMessage emoticonMessage) {
            uid = emoticonMessage.getUid();
            senderView.setText(emoticonMessage.getSpeaker());
            senderView.setMaxWidth(maxWidth);

            // The finish listener does nothing, so the end of playback is not tracked here.
            emoticonView.play(emoticonMessage.getEmoticon(), AnimationFinishedCallback.getInstance());
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // Notifies the VdsAgent instrumentation of the click first, then reports the bound
            // uid.
            VdsAgent.onClick(this, view);
            listener.onMessageClick(uid);
        }


    }
}
