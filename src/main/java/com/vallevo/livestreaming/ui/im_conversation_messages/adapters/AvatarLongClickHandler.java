/*
 * Long-press listener tied to one message that hands the message and the pressed view to the
 * delegate's onAvatarLongClick. Unlike the click handlers, it makes no VdsAgent call.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.view.View;

import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;


final class AvatarLongClickHandler implements View.OnLongClickListener {
    private final IMMessageDelegate delegate;
    private final BaseMessage message;

    private AvatarLongClickHandler(IMMessageDelegate delegate, BaseMessage message) {
        this.delegate = delegate;
        this.message = message;
    }

    public static View.OnLongClickListener create(IMMessageDelegate delegate, BaseMessage message) {
        return new AvatarLongClickHandler(delegate, message);
    }

    @Override
    public boolean onLongClick(View v) {
        // The delegate's result goes back to Android; true consumes the long press, so no click
        // follows it.
        return delegate.onAvatarLongClick(message, v);
    }
}
