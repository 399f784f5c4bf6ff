/*
 * Rx mapping function that pairs the Group given at creation with each incoming item, returning a
 * Pair whose first is that group and whose second is the item.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Func1;

final class GroupBinder implements Func1 {
  private final Group group;

  private GroupBinder(Group group) {
    this.group = group;
  }

  public static Func1 create(Group group) {
    return new GroupBinder(group);
  }

  @Override
  public Object call(Object x0) {
    return android.support.v4.util.Pair.create(this.group, x0);
  }
}
