/*
 * ButterKnife ViewBinder for AvatarNameViewHolder. bind delegates to createUnbinder, and the
 * AvatarNameUnbinder it builds looks up the holder's views on construction and is returned as the
 * Unbinder.
 */
package com.vallevo.livestreaming.user_list_adapter.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AvatarNameViewHolder_ViewBinder implements ViewBinder<AvatarNameViewHolder> {

  @Override
  public Unbinder bind(Finder finder, AvatarNameViewHolder target, Object source) {

    return createUnbinder(finder, target, source);
  }

  protected Unbinder createUnbinder(Finder finder, AvatarNameViewHolder target, Object source) {
    return new AvatarNameUnbinder<>(target, finder, source);
  }
}
