/*
 * Renders GameMessage items as white text on a game-styled bubble, optionally replacing the end of
 * the text with a small game icon. Click handling is decided on each bind. Messages carrying a
 * real uid get a GameMessageClickListener on the whole row, which calls back into the holder's
 * onItemClick and then the ChatMessageListener. Messages with uid -1 get no listener.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate;
import com.vallevo.livestreaming.R;

import java.util.List;

class GameMessageAdapterDelegate extends AbsListItemAdapterDelegate<GameMessage, ChatMessage, GameMessageAdapterDelegate.GameMessageViewHolder> {

    private ChatMessageListener clickListener;

    private static final int VIEW_TYPE = 2;

    GameMessageAdapterDelegate(ChatMessageListener clickListener) {
        this.clickListener = clickListener;

    }

    @Override protected boolean isForViewType(@NonNull ChatMessage item, List<ChatMessage> items, int position) {
        return item instanceof GameMessage;
    }

    @NonNull @Override public GameMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_chat_message_text_item, parent, false);
        return new GameMessageViewHolder(itemView, clickListener);
    }

    @Override public void onBindViewHolder(@NonNull GameMessage gameMessage, @NonNull GameMessageViewHolder viewHolder) {
        viewHolder.bind(gameMessage);
    }

    static class GameMessageViewHolder extends RecyclerView.ViewHolder {

        final TextView messageView;

        final ChatMessageListener clickListener;

        GameMessageViewHolder(View itemView, ChatMessageListener clickListener) {
            super(itemView);
            messageView = ButterKnife.findById(itemView, R.id.mTvMessage);
            messageView.setBackgroundResource(R.drawable.chat_message_game_bg);
            messageView.setTextColor(Color.WHITE);

            this.clickListener = clickListener;
        }

        /**
         * The cast holds because this holder is only bound through onBindViewHolder, which passes
         * a GameMessage.
         */
        void bind(final ChatMessage m) {
            final GameMessage gameMessage = (GameMessage) m;
            SpannableString spannableString = new SpannableString(gameMessage.getText());
            // The listener is set or cleared on every bind because holders are recycled; without
            // the null branch, a row reused for an id-less message would still fire for the
            // earlier message.
            if(m.getUid() != -1) {
                //有 id 的游戏消息添加监听

                itemView.setOnClickListener(GameMessageClickListener.create(this, m));

            } else {
                itemView.setOnClickListener(null);
            }

            if(gameMessage.getShowIcon()) {
                Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_game_small);
                // An ImageSpan sizes itself from the drawable's bounds, so they are set to the
                // intrinsic size or the icon would take no space.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                // The icon replaces the last two characters of the text, so the text needs at
                // least two characters when showIcon is set; for a 10-character text the span
                // covers indices 8 and 9.
                int l = gameMessage.getText().length();
                spannableString.setSpan(span, l-2, l, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            messageView.setText(spannableString);
        }

        void onItemClick(ChatMessage m, View view) {
            clickListener.onMessageClick(m.getUid());
        }

    }
}
