/*
 * Forwards each raw Pair it receives to IMConversationsPresenter.listenGroupChange as an RxJava
 * Action1. The Pair is untyped, so the presenter must know what the emitting stream put in it.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class ConversationMapAction implements Action1<Pair> {
    private final IMConversationsPresenter presenter;

    private ConversationMapAction(IMConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Pair> create(IMConversationsPresenter presenter) {
        return new ConversationMapAction(presenter);
    }

    @Override
    public void call(Pair item) {
        presenter.listenGroupChange(item);
    }
}
