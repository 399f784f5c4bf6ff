/*
 * Raw Action1 that forwards each emitted value to onShowAllMembers of its fragment. The value is
 * cast to Void, so only null can pass, and any other object throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.group_setting;

import rx.functions.Action1;

final class GroupSettingFragmentVoidAction implements Action1 {
  private final GroupSettingFragment fragment;

  private GroupSettingFragmentVoidAction(GroupSettingFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(GroupSettingFragment fragment) {
    return new GroupSettingFragmentVoidAction(fragment);
  }

  @Override
  public void call(Object value) {
    fragment.onShowAllMembers((Void) value);
  }
}
