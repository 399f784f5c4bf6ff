/*
 * Exposes GroupListPresenter.ownGroupsFirst as one shared RxJava Func1, so an Observable map step
 * can pass a list of groups through it without creating a new function object each time.
 */
package com.vallevo.livestreaming.ui.group_list;

import com.vallevo.livestreaming.model.group_info.Group;

import java.util.List;

import rx.functions.Func1;

final class GroupListMapFunc implements Func1<List<Group>, List<Group>> {
    /**
     * It holds no state, so one instance serves every caller.
     */
    private static final GroupListMapFunc INSTANCE = new GroupListMapFunc();

    private GroupListMapFunc() {
    }

    public static Func1<List<Group>, List<Group>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<Group> call(List<Group> groupInfoRemote) {
        // delegates to the presenter's private list mapping
        return GroupListPresenter.ownGroupsFirst(groupInfoRemote);
    }
}
