package com.vallevo.livestreaming.ui.home.im_conversations;

import android.support.v4.k.l_2;

import rx.functions.Action1;

/**
 * Forwards each pair to the presenter so it starts listening for changes to that group.
 */
final class ConversationMapAction implements Action1<l_2> {
    private final IMConversationsPresenter presenter;

    private ConversationMapAction(IMConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<l_2> create(IMConversationsPresenter presenter) {
        return new ConversationMapAction(presenter);
    }

    @Override
    public void call(l_2 item) {
        presenter.listenGroupChange(item);
    }
}
