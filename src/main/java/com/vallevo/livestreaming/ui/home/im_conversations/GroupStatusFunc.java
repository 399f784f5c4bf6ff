/*
 * flatMap step for opening a group conversation: call casts the loaded value to Group and returns
 * the presenter's group-status request for that group's id.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Func1;

final class GroupStatusFunc implements Func1 {
    private final IMConversationsPresenter presenter;

    private GroupStatusFunc(IMConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(IMConversationsPresenter presenter) {
        return new GroupStatusFunc(presenter);
    }

    @Override
    public Object call(Object p1) {
        return presenter.fetchGroupStatus((Group) p1);
    }
}
