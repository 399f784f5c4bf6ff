/*
 * Binds the views of a UserAvatarFragment by returning a new UserAvatarViewBinder for the given
 * target, finder and source; the caller keeps the returned Unbinder to release them.
 */
package com.vallevo.livestreaming.ui.edit_info;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserAvatarFragment_ViewBinder implements ViewBinder<UserAvatarFragment> {
  @Override
  public Unbinder bind(final Finder finder, final UserAvatarFragment target, Object source) {
    return new UserAvatarViewBinder<UserAvatarFragment>(target, finder, source);
  }
}
