/*
 * Shows FriendRequestMessage items as yellow, tappable text bubbles; a tap reports the bound
 * message's uid through the ChatMessageListener given to the delegate. The delegate inflates a
 * row, and the holder styles it once and subscribes itself for clicks. Each bind overwrites the
 * stored uid, so a recycled row never points at an older request.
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

class FriendRequestAdapterDelegate extends AbsListItemAdapterDelegate<FriendRequestMessage, ChatMessage, FriendRequestAdapterDelegate.FriendRequestViewHolder>{

    private final ChatMessageListener clickListener;

    FriendRequestAdapterDelegate(ChatMessageListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override protected boolean isForViewType(@NonNull ChatMessage item, List<ChatMessage> items,
            int position) {
        return item instanceof FriendRequestMessage;
    }

    @NonNull @Override public FriendRequestViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_chat_message_text_item, parent, false);
        return new FriendRequestViewHolder(itemView, clickListener);
    }

    /**
     * Only the text and uid change per bind; the icon span built into FriendRequestMessage's text
     * comes along with getText.
     */
    @Override public void onBindViewHolder(@NonNull FriendRequestMessage fm, @NonNull FriendRequestViewHolder viewHolder) {
        viewHolder.bind(fm);
    }

    static class FriendRequestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView messageView;

        final ChatMessageListener clickListener;

        /**
         * Zero until the first bind; after that it holds the uid of the message last bound, since
         * only bind writes it.
         */
        volatile long messageId;

        FriendRequestViewHolder(View itemView, ChatMessageListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            messageView = ButterKnife.findById(itemView, R.id.mTvMessage);
            messageView.setBackgroundResource(R.drawable.chat_message_text_bg);
            messageView.setTextColor(itemView.getResources().getColor(R.color.yolo_yellow));
            messageView.setOnClickListener(this);
        }

        void bind(ChatMessage m) {
            messageView.setText(m.getText());
            messageId = m.getUid();
        }

        @Override @Instrumented public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Reads messageId at click time rather than capturing it, so the reported uid is
            // whatever the latest bind stored.
            clickListener.onMessageClick(messageId);
        }
    }
}
