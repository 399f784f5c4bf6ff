/*
 * Entry point the view-binding library calls for GroupListFragment; binding happens as a side
 * effect of constructing the returned unbinder.
 */
package com.vallevo.livestreaming.ui.group_list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupListFragment_ViewBinder implements ViewBinder<GroupListFragment> {
  @Override
  public Unbinder bind(Finder finder, GroupListFragment target, Object source) {
    return new GroupListFragmentUnbinder(target, finder, source);
  }
}
