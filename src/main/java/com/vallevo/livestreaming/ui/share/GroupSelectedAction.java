/*
 * RxJava Action1 that passes each Group it receives to GroupListFragment4Share.onGroupClick, for
 * the one fragment given to create.
 */
package com.vallevo.livestreaming.ui.share;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class GroupSelectedAction implements Action1<Group> {
  private final GroupListFragment4Share fragment;

  private GroupSelectedAction(GroupListFragment4Share fragment) {
    this.fragment = fragment;
  }

  public static Action1<Group> create(GroupListFragment4Share fragment) {
    return new GroupSelectedAction(fragment);
  }

  @Override
  public void call(Group group) {
    fragment.onGroupClick(group);
  }
}
