/*
 * Rx mapping step that replaces each UserInfoModel with whatever the presenter's getUserTitle
 * returns.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Func1;

final class UserInfoMapper implements Func1 {
    private final IMConversationMessagesPresenter presenter;

    private UserInfoMapper(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a fresh mapper on every call, bound to the given presenter.
     */
    public static Func1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new UserInfoMapper(iMConversationMessagesPresenter);
    }

    @Override
    public Object call(Object obj) {
        // The raw Object input is cast, so a non-UserInfoModel value throws ClassCastException
        // before the presenter is called.
        return this.presenter.getUserTitle((UserInfoModel) obj);
    }
}
