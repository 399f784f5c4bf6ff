/*
 * Adapts a presenter's showGroups call into an RxJava Action1, so a subscription can hand each
 * emitted group list straight to that presenter.
 */
package com.vallevo.livestreaming.ui.group_list;

import com.vallevo.livestreaming.model.group_info.Group;

import java.util.List;

import rx.functions.Action1;

final class GroupListPresentAction implements Action1<List<Group>> {
    private final GroupListPresenter presenter;

    private GroupListPresentAction(GroupListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call makes a new action bound to the given presenter; no null check is made.
     */
    public static Action1<List<Group>> create(GroupListPresenter presenter) {
        return new GroupListPresentAction(presenter);
    }

    @Override
    public void call(List<Group> groups) {
        presenter.showGroups(groups);
    }
}
