/*
 * RxJava flatMap step that ignores what the previous step emitted, in practice passing it unread
 * to the presenter's refreshGroup. It uses the stored IM group id and group id to reload the
 * group.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import rx.functions.Func1;

final class RefreshGroupFunc implements Func1 {
  private final GroupMemberManagePresenter presenter;

  private final String imGroupId;

  private final long groupId;

  private RefreshGroupFunc(GroupMemberManagePresenter presenter, String imGroupId, long groupId) {
    this.presenter = presenter;
    this.imGroupId = imGroupId;
    this.groupId = groupId;
  }

  public static Func1 create(GroupMemberManagePresenter presenter, String imGroupId, long groupId) {
    return new RefreshGroupFunc(presenter, imGroupId, groupId);
  }

  @Override
  public Object call(Object response) {  
    return presenter.refreshGroup(imGroupId, groupId, response);
  }
}
