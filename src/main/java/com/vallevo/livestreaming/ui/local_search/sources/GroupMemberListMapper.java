/*
 * Func1 that casts each emitted list and hands it to its owning GroupMemberSearchSource's filter,
 * so the owner's exclude-self setting applies.
 */
package com.vallevo.livestreaming.ui.local_search.sources;

import java.util.List;

import rx.functions.Func1;

final class GroupMemberListMapper implements Func1 {

    private final GroupMemberSearchSource owner;

    private GroupMemberListMapper(GroupMemberSearchSource owner) {
        this.owner = owner;
    }

    public static Func1 create(GroupMemberSearchSource owner) {
        return new GroupMemberListMapper(owner);
    }

    @Override
    public Object call(Object object) {
        return owner.filter(List.class.cast(object));
    }
}
