/*
 * RxJava map step for groups of type GROUP_TYPE_FREE. It holds the invitee ids and the group, and
 * when the invitation code arrives it passes all three to the presenter's sendInviteCode, which
 * sends normal group invites and returns true.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupInvitationCode;

import rx.functions.Func1;

final class InviteWithCodeFunc implements Func1 {
  private final GroupMemberManagePresenter presenter;

  private final long[] userIds;

  private final Group group;

  private InviteWithCodeFunc(GroupMemberManagePresenter presenter, long[] userIds, Group group) {
    this.presenter = presenter;
    this.userIds = userIds;
    this.group = group;
  }

  public static Func1 create(GroupMemberManagePresenter presenter, long[] userIds, Group group) {
    return new InviteWithCodeFunc(presenter, userIds, group);
  }

  @Override
  public Object call(Object code) {  
    return presenter.sendInviteCode(userIds, group, (GroupInvitationCode) code);
  }
}
