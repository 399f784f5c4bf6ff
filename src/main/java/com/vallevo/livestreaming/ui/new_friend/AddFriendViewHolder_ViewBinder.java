/*
 * Binds an AddFriendViewHolder's views by returning an AddFriendViewHolderBinding built from the
 * target, finder and source.
 */
package com.vallevo.livestreaming.ui.new_friend;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddFriendViewHolder_ViewBinder implements ViewBinder<AddFriendViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AddFriendViewHolder target, Object source) {
    return new AddFriendViewHolderBinding<>(target, finder, source);
  }
}
