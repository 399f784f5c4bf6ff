/*
 * Butter Knife view binder for NewFriendFragment: bind wraps target, finder and source in a new
 * NewFriendFragment_ViewBinding.
 */
package com.vallevo.livestreaming.ui.newfriend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewFriendFragment_ViewBinder
  implements ViewBinder<NewFriendFragment>
{
  @Override
  public Unbinder bind(Finder finder, NewFriendFragment target, Object source)
  {
    return new NewFriendFragment_ViewBinding<>(target, finder, source);
  }
}
