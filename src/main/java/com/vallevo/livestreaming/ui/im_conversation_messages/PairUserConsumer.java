/*
 * Rx callback that passes each loaded UserInfoModel to the presenter's onUserInfoUpdated. It adds
 * the Pair captured at creation and shares that shape with PairErrorConsumer, which takes a
 * Throwable instead.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class PairUserConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;
    /**
     * Kept by reference and sent unchanged as the first argument on every call.
     */
    private final Pair pair;

    private PairUserConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter, Pair pair) {
        this.presenter = iMConversationMessagesPresenter;
        this.pair = pair;
    }

    /**
     * Each call creates a consumer tied to the given pair.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter, Pair pair) {
        return new PairUserConsumer(iMConversationMessagesPresenter, pair);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a UserInfoModel throws ClassCastException at this cast.
        this.presenter.onUserInfoUpdated(this.pair, (UserInfoModel) obj);
    }
}
