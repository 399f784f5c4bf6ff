/*
 * Click listener tied to one game message and its holder; each tap goes to VdsAgent first and then
 * to the holder's onItemClick, which reports the captured message's uid.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GameMessageClickListener implements View.OnClickListener {

    private final GameMessageAdapterDelegate.GameMessageViewHolder holder;

    /**
     * Captured at bind time, so a tap reports this message; a rebind installs a new listener
     * instead of changing this one.
     */
    private final ChatMessage message;

    private GameMessageClickListener(GameMessageAdapterDelegate.GameMessageViewHolder holder, ChatMessage message) {
        this.holder = holder;
        this.message = message;
    }

    public static View.OnClickListener create(GameMessageAdapterDelegate.GameMessageViewHolder holder, ChatMessage message) {
        return new GameMessageClickListener(holder, message);
    }

    @Override @Instrumented public void onClick(View v) {
        VdsAgent.onClick(this, v);
        holder.onItemClick(message, v);
    }
}
