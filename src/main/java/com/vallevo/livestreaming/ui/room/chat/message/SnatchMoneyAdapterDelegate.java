/*
 * Shows SnatchMoneyMessage items, whose amount is already colored inside the text, as white text
 * on the lucky-money bubble, and turns a tap into ChatMessageListener.onMessageClick. The delegate
 * passes its listener to every holder it creates. Each holder registers itself as the click
 * handler once and reads the uid stored by the latest bind, so the reported value follows the
 * message the recycled row currently shows.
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

class SnatchMoneyAdapterDelegate extends AbsListItemAdapterDelegate<SnatchMoneyMessage, ChatMessage, SnatchMoneyAdapterDelegate.SnatchMoneyViewHolder> {

    private final ChatMessageListener clickListener;

    SnatchMoneyAdapterDelegate(ChatMessageListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Claims an item only when it is a SnatchMoneyMessage.
     */
    @Override protected boolean isForViewType(@NonNull ChatMessage item, List<ChatMessage> items, int position) {
        return item instanceof SnatchMoneyMessage;
    }

    @NonNull @Override public SnatchMoneyViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_chat_message_text_item, parent, false);
        return new SnatchMoneyViewHolder(itemView, clickListener);
    }

    @Override public void onBindViewHolder(@NonNull SnatchMoneyMessage snatchMoneyMessage, @NonNull SnatchMoneyViewHolder viewHolder) {
        // The spans built in SnatchMoneyMessage.create travel inside getText, so bind needs no
        // extra styling for the amount.
        viewHolder.bind(snatchMoneyMessage);
    }

    static class SnatchMoneyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

        final TextView messageView;

        final ChatMessageListener clickListener;

        /**
         * Holds the uid from the last bind, which is the user id from SnatchMoneyMessage.create.
         */
        volatile long messageId;

        SnatchMoneyViewHolder(View itemView, ChatMessageListener clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            messageView = ButterKnife.findById(itemView, R.id.mTvMessage);
            messageView.setBackgroundResource(R.drawable.chat_message_lucky_money_bg);
            // The white base color lets the yellow ForegroundColorSpan on the amount stand out;
            // the span overrides this color only over its range.
            messageView.setTextColor(itemView.getResources().getColor(R.color.white));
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
            // Forwards the uid read at tap time, after VdsAgent has seen the click.
            clickListener.onMessageClick(messageId);
        }
    }
}
