/*
 * Renders SystemMessage items in the chat RecyclerView. Only SystemMessage passes the typed
 * isForViewType. Holders inflate the shared text item layout, styled with the text background and
 * white text, and bind copies the text and uid. Unlike the screenshot delegate, the holder
 * registers no click handling.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.vallevo.livestreaming.R;

import java.util.List;

/**
 * <p>
 * 文本消息的Delegate
 */
class TextMessageDelegate extends com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Object data, @NonNull RecyclerView.ViewHolder holder) {
        // The cast to SystemMessage holds only because the typed isForViewType below accepts
        // SystemMessage alone; any other item type would throw.
        bindMessage((SystemMessage) data, (TextMessageHolder) holder);
    }

    @Override
    protected boolean isForViewType(@NonNull Object item, List items, int position) {
        // The cast throws ClassCastException if the adapter list holds an item that is not a
        // ChatMessage.
        return isForViewType((ChatMessage) item, items, position);
    }


    static class TextMessageHolder extends RecyclerView.ViewHolder {
        final TextView messageView;
        volatile long messageId;

        TextMessageHolder(View itemView) {
            super(itemView);
            messageView = (TextView) ButterKnife.findById(itemView, R.id.mTvMessage);
            // The style is applied once when the holder is created, since every row from this
            // delegate shares it.
            messageView.setBackgroundResource(R.drawable.chat_message_text_bg);
            messageView.setTextColor(itemView.getResources().getColor(R.color.white));
        }

        void bind(ChatMessage message) {
            messageView.setText(message.getText());
            messageId = message.getUid();
        }
    }

    protected boolean isForViewType(@NonNull ChatMessage item, List<ChatMessage> items, int position) {
        return item instanceof SystemMessage;
    }

    @NonNull
    public TextMessageHolder createViewHolder(@NonNull ViewGroup parent) {
        return new TextMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_chat_message_text_item, parent, false));
    }

    public void bindMessage(@NonNull SystemMessage message, @NonNull TextMessageHolder holder) {
        holder.bind(message);
    }

}
