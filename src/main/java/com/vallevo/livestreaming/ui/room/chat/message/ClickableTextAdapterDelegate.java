/*
 * Renders OnlineMessage items as yellow text bubbles and turns a tap on a bubble into a
 * ChatMessageListener.onMessageClick call with that message's uid. The delegate claims items by
 * type and builds one holder per inflated row. Each holder keeps the uid of the message bound to
 * it last, so a recycled row reports the message it currently shows.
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

/**
 * ClickableTextAdapterDelegate
 * 上线通知 消息
 */
class ClickableTextAdapterDelegate extends AbsListItemAdapterDelegate<OnlineMessage, ChatMessage, ClickableTextAdapterDelegate.ClickableTextViewHolder> {

    /**
     * Shared by every holder this delegate creates; each holder keeps its own reference to it.
     */
    private final ChatMessageListener clickListener;

    ClickableTextAdapterDelegate(ChatMessageListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override protected boolean isForViewType(@NonNull ChatMessage item, List<ChatMessage> items, int position) {
        return item instanceof OnlineMessage;
    }

    @NonNull @Override public ClickableTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_chat_message_text_item, parent, false);
        return new ClickableTextViewHolder(itemView, clickListener);
    }

    @Override public void onBindViewHolder(@NonNull OnlineMessage onlineMessage, @NonNull ClickableTextViewHolder viewHolder) {
        viewHolder.bind(onlineMessage);
    }

    static class ClickableTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView messageView;

        final ChatMessageListener clickListener;

        /**
         * Written on each bind and read on click; volatile makes the last written uid visible to
         * whichever thread runs onClick.
         */
        volatile long messageId;

        ClickableTextViewHolder(View itemView, ChatMessageListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            messageView = ButterKnife.findById(itemView, R.id.mTvMessage);
            messageView.setBackgroundResource(R.drawable.chat_message_text_bg);
            messageView.setTextColor(itemView.getResources().getColor(R.color.yolo_yellow));
            // Registered once at construction, not per bind, so the click path depends on bind
            // refreshing messageId.
            messageView.setOnClickListener(this);
        }

        void bind(ChatMessage m) {
            messageView.setText(m.getText());
            messageId = m.getUid();
        }

        @Override @Instrumented public void onClick(View v) {
            VdsAgent.onClick(this, v);
            clickListener.onMessageClick(messageId);
        }
    }
}
