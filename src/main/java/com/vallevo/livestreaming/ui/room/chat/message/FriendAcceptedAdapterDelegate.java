/*
 * Displays FriendAcceptedMessage items as yellow text bubbles using the shared chat text row
 * layout. Unlike the clickable delegates, it wires no click handling, so the text is display only;
 * the holder still records the uid of the bound message.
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

class FriendAcceptedAdapterDelegate extends AbsListItemAdapterDelegate<FriendAcceptedMessage, ChatMessage, FriendAcceptedAdapterDelegate.FriendAcceptedViewHolder> {

    @Override protected boolean isForViewType(@NonNull ChatMessage item, List<ChatMessage> items,
            int position) {
        return item instanceof FriendAcceptedMessage;
    }

    @NonNull @Override public FriendAcceptedViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_chat_message_text_item, parent, false);
        return new FriendAcceptedViewHolder(itemView);
    }

    @Override public void onBindViewHolder(@NonNull FriendAcceptedMessage m, @NonNull FriendAcceptedViewHolder viewHolder) {
        viewHolder.bind(m);
    }

    static class FriendAcceptedViewHolder extends RecyclerView.ViewHolder {

        final TextView messageView;

        volatile long messageId;

        FriendAcceptedViewHolder(View itemView) {
            super(itemView);
            // Styling is applied once here, not in bind, since every row of this holder type looks
            // the same and only the text changes.
            messageView = ButterKnife.findById(itemView, R.id.mTvMessage);
            messageView.setBackgroundResource(R.drawable.chat_message_text_bg);
            messageView.setTextColor(itemView.getResources().getColor(R.color.yolo_yellow));
        }

        void bind(ChatMessage m) {
            messageView.setText(m.getText());
            messageId = m.getUid();
        }
    }
}
