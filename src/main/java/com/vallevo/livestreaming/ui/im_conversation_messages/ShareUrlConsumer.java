/*
 * Rx callback that hands each loaded ShareContent to the presenter's onShareContentLoaded, keeping
 * only the presenter reference.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.ui.share_url.ShareInfoLoader.ShareContent;

import rx.functions.Action1;

final class ShareUrlConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private ShareUrlConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new consumer on every call, bound to the given presenter.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new ShareUrlConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // Casting from the raw Object input throws ClassCastException for anything other than a
        // ShareContent, and null passes through.
        this.presenter.onShareContentLoaded((ShareContent) obj);
    }
}
