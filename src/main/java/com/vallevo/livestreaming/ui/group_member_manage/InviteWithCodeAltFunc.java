/*
 * RxJava map step for groups whose type is not GROUP_TYPE_FREE. It holds the invitee ids and the
 * group, and when the invitation code arrives it passes all three to the presenter's
 * sendInviteCodeAlt, which sends pay-group invites and returns true.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupInvitationCode;

import rx.functions.Func1;

final class InviteWithCodeAltFunc implements Func1 {
  private final GroupMemberManagePresenter presenter;

  private final long[] userIds;

  private final Group group;

  private InviteWithCodeAltFunc(GroupMemberManagePresenter presenter, long[] userIds, Group group) {
    this.presenter = presenter;
    this.userIds = userIds;
    this.group = group;
  }

  public static Func1 create(GroupMemberManagePresenter presenter, long[] userIds, Group group) {
    return new InviteWithCodeAltFunc(presenter, userIds, group);
  }

  @Override
  public Object call(Object code) {  
    return presenter.sendInviteCodeAlt(userIds, group, (GroupInvitationCode) code);
  }
}
