/*
 * RxJava Func1 that binds a group id and an array of member ids to the presenter. When a Group
 * value arrives, it returns the Observable that presenter.createInvitationAndInvite builds from
 * those ids and that group.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps a group through the presenter using the given group id and member ids.
 */
final class InviteMembersFunc implements Func1<Group, Observable<?>> {
  private final GroupMemberManagePresenter presenter;
  private final long groupId;
  private final long[] memberIds;

  private InviteMembersFunc(GroupMemberManagePresenter presenter, long groupId, long[] memberIds) {
    this.presenter = presenter;
    this.groupId = groupId;
    this.memberIds = memberIds;
  }

  public static Func1<Group, Observable<?>> create(GroupMemberManagePresenter presenter, long groupId, long[] memberIds) {
    return new InviteMembersFunc(presenter, groupId, memberIds);
  }

  @Override
  public Observable<?> call(Group p0) {
    // The array is held by reference, so any change the caller makes to it before this runs
    // changes the ids that are sent.
    return presenter.createInvitationAndInvite(groupId, memberIds, p0);
  }
}
