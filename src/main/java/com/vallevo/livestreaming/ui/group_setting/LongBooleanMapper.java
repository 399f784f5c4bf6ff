/*
 * Rx mapping function holding a presenter and a group id; each incoming item is cast to Boolean
 * and passed with that id to fetchGroupById, whose return value becomes the mapped result.
 */
package com.vallevo.livestreaming.ui.group_setting;

import rx.functions.Func1;

final class LongBooleanMapper implements Func1 {
  private final GroupSettingPresenter presenter;

  private final long groupId;

  private LongBooleanMapper(GroupSettingPresenter presenter, long groupId) {
    this.presenter = presenter;
    this.groupId = groupId;
  }

  public static Func1 create(GroupSettingPresenter presenter, long groupId) {
    return new LongBooleanMapper(presenter, groupId);
  }

  @Override
  public Object call(Object x0) {
    return this.presenter.fetchGroupById(this.groupId, (Boolean) x0);
  }
}
