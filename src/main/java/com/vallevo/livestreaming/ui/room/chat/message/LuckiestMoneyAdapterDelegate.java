/*
 * Shows LuckiestMessage items as white text on the lucky-money bubble and forwards taps to the
 * ChatMessageListener with the bound uid. Because LuckiestMessage stores the user id as its uid,
 * the listener receives that user id here. Each holder styles its row and subscribes to clicks
 * once, and bind only swaps the text and uid.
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

class LuckiestMoneyAdapterDelegate extends AbsListItemAdapterDelegate<LuckiestMessage, ChatMessage, LuckiestMoneyAdapterDelegate.LuckiestMoneyViewHolder> {

    private final ChatMessageListener clickListener;


    LuckiestMoneyAdapterDelegate(ChatMessageListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override protected boolean isForViewType(@NonNull ChatMessage item, List<ChatMessage> items, int position) {
        return item instanceof LuckiestMessage;
    }

    /**
     * Every created holder gets the same delegate-level listener.
     */
    @NonNull @Override public LuckiestMoneyViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_chat_message_text_item, parent, false);
        return new LuckiestMoneyViewHolder(itemView, clickListener);
    }

    @Override public void onBindViewHolder(@NonNull LuckiestMessage luckiestMoneyMessage, @NonNull LuckiestMoneyViewHolder viewHolder) {
        viewHolder.bind(luckiestMoneyMessage);
    }

    static class LuckiestMoneyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView messageView;

        final ChatMessageListener clickListener;

        /**
         * Only bind writes this, so a tap reports the user of the message currently shown; before
         * any bind it is zero.
         */
        volatile long messageId;

        LuckiestMoneyViewHolder(View itemView, ChatMessageListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            messageView = ButterKnife.findById(itemView, R.id.mTvMessage);
            messageView.setBackgroundResource(R.drawable.chat_message_lucky_money_bg);
            messageView.setTextColor(itemView.getResources().getColor(R.color.white));
            // The listener is the holder itself, so nothing is allocated per bind; the reported
            // value depends on bind refreshing messageId.
            messageView.setOnClickListener(this);
        }

        void bind(ChatMessage m) {
            messageView.setText(m.getText());
            messageId = m.getUid();
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            clickListener.onMessageClick(messageId);
        }
    }
}
