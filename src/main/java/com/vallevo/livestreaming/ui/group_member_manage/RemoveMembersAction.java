package com.vallevo.livestreaming.ui.group_member_manage;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

/**
 * Hands the member ids and the group to the presenter's removal step.
 */
final class RemoveMembersAction implements Action1<Group> {
  private final GroupMemberManagePresenter presenter;
  /**
   * The caller's array is kept as is; changing it before the group arrives changes which ids are
   * removed.
   */
  private final long[] memberIds;

  private RemoveMembersAction(GroupMemberManagePresenter presenter, long[] memberIds) {
    this.presenter = presenter;
    this.memberIds = memberIds;
  }

  public static Action1<Group> create(GroupMemberManagePresenter presenter, long[] memberIds) {
    return new RemoveMembersAction(presenter, memberIds);
  }

  @Override
  public void call(Group p0) {
    // This runs once for each group emitted upstream, so a stream that emits twice asks for
    // removal twice.
    presenter.onInvited(memberIds, p0);
  }
}
