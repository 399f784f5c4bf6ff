/*
 * Displays PlainTextMessage items as yellow text bubbles in the shared chat row layout, with no
 * click handling. The delegate selects items by runtime type and inflates the row. Its holder
 * styles the TextView once and only sets the text on each bind.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate;
import com.vallevo.livestreaming.R;

import java.util.List;

/**
 * PlainTextAdapterDelegate
 * 纯文本消息
 */
class PlainTextAdapterDelegate extends AbsListItemAdapterDelegate<PlainTextMessage, ChatMessage, PlainTextAdapterDelegate.PlainTextViewHolder> {

    @Override protected boolean isForViewType(@NonNull ChatMessage item, List<ChatMessage> items, int position) {
        return item instanceof PlainTextMessage;
    }

    @NonNull @Override public PlainTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Not attached to the parent here; RecyclerView adds the row itself, and the parent is
        // passed only so layout params are created.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_chat_message_text_item, parent, false);
        return new PlainTextViewHolder(itemView);
    }

    @Override public void onBindViewHolder(@NonNull PlainTextMessage plainTextMessage, @NonNull PlainTextViewHolder viewHolder) {
        viewHolder.bind(plainTextMessage);
    }

    static class PlainTextViewHolder extends RecyclerView.ViewHolder {

        final TextView messageView;

        PlainTextViewHolder(View itemView) {
            super(itemView);
            messageView = ButterKnife.findById(itemView, R.id.mTvMessage);
            messageView.setBackgroundResource(R.drawable.chat_message_text_bg);
            messageView.setTextColor(itemView.getResources().getColor(R.color.yolo_yellow));
        }

        /**
         * Accepts any ChatMessage because it reads only getText; onBindViewHolder passes a
         * PlainTextMessage.
         */
        void bind(ChatMessage m) {
            messageView.setText(m.getText());
        }
    }
}
