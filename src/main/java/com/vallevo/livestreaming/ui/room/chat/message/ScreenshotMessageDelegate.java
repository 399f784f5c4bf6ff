/*
 * Renders ScreenshotMessage items in the chat RecyclerView. The Object overload of isForViewType
 * casts to ChatMessage and defers to the typed overload, which accepts only ScreenshotMessage.
 * createViewHolder inflates the shared text item layout and styles it with the screenshot
 * background and white text. Each holder stores the bound message's uid, and a click passes that
 * uid to the ChatMessageListener given to this delegate.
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
import com.vallevo.livestreaming.R;

import java.util.List;

/**
 * <p> 截屏消息 Delegate
 */
class ScreenshotMessageDelegate extends com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Object data, @NonNull RecyclerView.ViewHolder holder) {
        // This cast is safe only because isForViewType accepts just ScreenshotMessage.
        bindMessage((ScreenshotMessage) data, (ScreenshotMessageHolder) holder);
    }

    @Override
    protected boolean isForViewType(@NonNull Object item, List items, int position) {
        // The cast throws ClassCastException if the adapter list holds an item that is not a
        // ChatMessage.
        return isForViewType((ChatMessage) item, items, position);
    }

    static class ScreenshotMessageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView messageView;
        final ChatMessageListener clickListener;
        /**
         * messageId is rewritten on every bind, so a recycled holder reports the uid of the
         * message it currently shows.
         */
        volatile long messageId;

        ScreenshotMessageHolder(View itemView, ChatMessageListener listener) {
            super(itemView);
            clickListener = listener;
            messageView = (TextView) ButterKnife.findById(itemView, R.id.mTvMessage);
            // Background and text colour are set once when the holder is created, not on each
            // bind, because every holder from this delegate looks the same.
            messageView.setBackgroundResource(R.drawable.chat_message_screen_shot_bg);
            messageView.setTextColor(itemView.getResources().getColor(R.color.white));
            messageView.setOnClickListener(this);
        }

        void bind(ChatMessage message) {
            messageView.setText(message.getText());
            messageId = message.getUid();
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // The click is reported to the GrowingIO agent before the uid goes to the listener.
            VdsAgent.onClick(this, v);
            clickListener.onMessageClick(messageId);
        }
    }

    /**
     * This same listener is passed to every holder the delegate creates.
     */
    private final ChatMessageListener clickListener;

    ScreenshotMessageDelegate(ChatMessageListener listener) {
        clickListener = listener;
    }

    protected boolean isForViewType(@NonNull ChatMessage item, List<ChatMessage> items, int position) {
        return item instanceof ScreenshotMessage;
    }

    @NonNull
    public ScreenshotMessageHolder createViewHolder(@NonNull ViewGroup parent) {
        return new ScreenshotMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_chat_message_text_item, parent, false), clickListener);
    }

    public void bindMessage(@NonNull ScreenshotMessage message, @NonNull ScreenshotMessageHolder holder) {
        holder.bind(message);
    }


}
