/*
 * Renders SpeakerMessage items as a single tappable text view. onCreateViewHolder inflates the
 * text item layout and styles it once per holder with the chat background and white text.
 * onBindViewHolder sets the message's spanned text and remembers its uid, which a tap reports to
 * the ChatMessageListener.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate;
import com.vallevo.livestreaming.R;

import java.util.List;

class TextMessageAdapter
        extends AbsListItemAdapterDelegate<SpeakerMessage, ChatMessage, TextMessageAdapter.TextMessageViewHolder> {

    private final ChatMessageListener listener;

    TextMessageAdapter(ChatMessageListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull ChatMessage item, List<ChatMessage> items, int position) {
        // Only SpeakerMessage matches; WarningMessage uses the same layout but is rendered by its
        // own delegate.
        return item instanceof SpeakerMessage;
    }

    @NonNull
    @Override
    public TextMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new TextMessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_chat_message_text_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull SpeakerMessage item, @NonNull TextMessageViewHolder holder) {
        holder.bindMessage(item);
    }

    static class TextMessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ChatMessageListener listener;

        final TextView textView;

        /**
         * uid of the message last bound, replaced on each bind so a recycled holder reports its
         * current message.
         */
        volatile long uid;

        TextMessageViewHolder(View itemView, ChatMessageListener listener) {
            super(itemView);
            this.listener = listener;

            textView = ButterKnife.findById(itemView, R.id.mTvMessage);
            // Styling is done once here rather than on each bind. WarningMessageAdapter inflates
            // this same layout and applies its own background and color, so both holders must set
            // theirs explicitly.
            textView.setBackgroundResource(R.drawable.chat_message_text_bg);
            textView.setTextColor(itemView.getResources().getColor(R.color.white));
            textView.setOnClickListener(this);

        }

        void bindMessage(ChatMessage message) {
            // Sets the spanned text as built by SpeakerMessage, so the speaker and message colors
            // come from the spans.
            textView.setText(message.getText());
            uid = message.getUid();
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            // Notifies the VdsAgent instrumentation first, then hands the stored uid to the
            // listener.
            VdsAgent.onClick(this, view);
            listener.onMessageClick(uid);
        }
    }
}
