package com.vallevo.livestreaming.ui.group_member_manage;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

/**
 * Hands the member ids and the group to the presenter's removal callback.
 */
final class MembersRemovedAction implements Action1<Group> {
  private final GroupMemberManagePresenter presenter;
  /**
   * The array is stored by reference, so the ids used are the ones present when the group arrives.
   */
  private final long[] memberIds;

  private MembersRemovedAction(GroupMemberManagePresenter presenter, long[] memberIds) {
    this.presenter = presenter;
    this.memberIds = memberIds;
  }

  /**
   * memberIds is not checked, so a null or empty array reaches onMembersRemoved unchanged. Every
   * emission reports the same array object.
   */
  public static Action1<Group> create(GroupMemberManagePresenter presenter, long[] memberIds) {
    return new MembersRemovedAction(presenter, memberIds);
  }

  @Override
  public void call(Group p0) {
    // This runs once per emitted group; duplicate emissions report the removal twice.
    presenter.onMembersRemoved(memberIds, p0);
  }
}
