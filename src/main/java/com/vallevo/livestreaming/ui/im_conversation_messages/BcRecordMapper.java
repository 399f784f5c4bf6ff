/*
 * Rx mapping step that turns each BcRecord into whatever the presenter's getRemainingLuckyMoney
 * returns. That return value becomes the next item downstream.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.bc_info.types.BcRecord;

import rx.functions.Func1;

final class BcRecordMapper implements Func1 {
    private final IMConversationMessagesPresenter presenter;

    private BcRecordMapper(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new mapper on every call, bound to the given presenter.
     */
    public static Func1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new BcRecordMapper(iMConversationMessagesPresenter);
    }

    @Override
    public Object call(Object obj) {
        // The input is cast from Object, so a non-BcRecord value throws ClassCastException before
        // the presenter is reached.
        return this.presenter.getRemainingLuckyMoney((BcRecord) obj);
    }
}
