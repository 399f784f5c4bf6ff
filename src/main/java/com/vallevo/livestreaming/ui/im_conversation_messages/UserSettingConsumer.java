/*
 * Rx callback that passes each emitted ImUserSetting to the presenter's onBlockSettingLoaded. It
 * holds only the presenter reference.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.user_info.types.ImUserSetting;

import rx.functions.Action1;

final class UserSettingConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private UserSettingConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new consumer on every call, bound to the given presenter.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new UserSettingConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // Casting from Object throws ClassCastException for any value that is not an
        // ImUserSetting, while null passes through.
        this.presenter.onBlockSettingLoaded((ImUserSetting) obj);
    }
}
