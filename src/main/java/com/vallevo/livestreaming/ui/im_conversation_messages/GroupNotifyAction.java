/*
 * RxJava consumer that casts each emitted value to Group and passes it to the presenter's
 * onGroupNotify. The TopDownArgs captured at creation go along with it.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.notify.TopDownArgs;

import rx.functions.Action1;

final class GroupNotifyAction implements Action1 {
    private final IMConversationMessagesPresenter presenter;
    /**
     * The same args object accompanies every emitted group, since it is fixed when the action is
     * created.
     */
    private final TopDownArgs notifyHandler;

    private GroupNotifyAction(IMConversationMessagesPresenter presenter, TopDownArgs notifyHandler) {
        this.presenter = presenter;
        this.notifyHandler = notifyHandler;
    }

    public static Action1 create(IMConversationMessagesPresenter presenter, TopDownArgs notifyHandler) {
        return new GroupNotifyAction(presenter, notifyHandler);
    }

    @Override
    public void call(Object value) {
        presenter.onGroupNotify(notifyHandler, (Group) value);
    }
}
