/*
 * Renders WarningMessage items with the same text layout as speaker messages, but with the warning
 * background and dark text, set once per holder. Unlike the speaker holder, it sets no click
 * listener, so tapping a warning reports nothing.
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

class WarningMessageAdapter
        extends AbsListItemAdapterDelegate<WarningMessage, ChatMessage, WarningMessageAdapter.WarningViewHolder> {

    WarningMessageAdapter() {
    }

    @Override
    protected boolean isForViewType(@NonNull ChatMessage item, List<ChatMessage> items, int position) {
        // Matches only WarningMessage, so speaker messages sharing the layout still go to
        // TextMessageAdapter.
        return item instanceof WarningMessage;
    }

    @NonNull
    @Override
    public WarningViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new WarningViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_chat_message_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WarningMessage item, @NonNull WarningViewHolder holder) {
        holder.bindMessage(item);
    }

    static class WarningViewHolder extends RecyclerView.ViewHolder {

        final TextView textView;

        WarningViewHolder(View itemView) {
            super(itemView);

            textView = ButterKnife.findById(itemView, R.id.mTvMessage);
            // Restyling is needed because the layout is shared with TextMessageAdapter, which
            // applies a different background and text color.
            textView.setBackgroundResource(R.drawable.chat_message_warning_bg);
            textView.setTextColor(itemView.getResources().getColor(R.color.dark_black));
        }

        void bindMessage(ChatMessage message) {
            // Only the text is bound; a warning's -1 uid is never read here.
            textView.setText(message.getText());
        }
    }
}
