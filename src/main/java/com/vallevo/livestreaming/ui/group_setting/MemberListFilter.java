/*
 * Rx mapping function that passes each incoming List, with the flag fixed at creation, to
 * GroupSettingPresenter.previewMembers and returns its result.
 */
package com.vallevo.livestreaming.ui.group_setting;

import java.util.List;

import rx.functions.Func1;

final class MemberListFilter implements Func1 {
  private final boolean flag;

  private MemberListFilter(boolean flag) {
    this.flag = flag;
  }

  public static Func1 create(boolean flag) {
    return new MemberListFilter(flag);
  }

  @Override
  public Object call(Object x0) {
    return GroupSettingPresenter.previewMembers(this.flag, (List) x0);
  }
}
