package com.vallevo.livestreaming.ui.group_member_manage;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

/**
 * Hands the member ids and the group to the presenter's invitation callback.
 */
final class MembersInvitedAction implements Action1<Group> {
  private final GroupMemberManagePresenter presenter;
  /**
   * The caller's array is kept as is; changing it before the group arrives changes which ids are
   * reported.
   */
  private final long[] memberIds;

  private MembersInvitedAction(GroupMemberManagePresenter presenter, long[] memberIds) {
    this.presenter = presenter;
    this.memberIds = memberIds;
  }

  /**
   * memberIds is not checked, so a null or empty array reaches onInvited unchanged. Reusing one
   * instance across subscriptions means they all share the same array.
   */
  public static Action1<Group> create(GroupMemberManagePresenter presenter, long[] memberIds) {
    return new MembersInvitedAction(presenter, memberIds);
  }

  @Override
  public void call(Group p0) {
    // This runs once for each group emitted upstream, so a stream that emits twice reports
    // the invitation twice.
    presenter.onInvited(memberIds, p0);
  }
}
