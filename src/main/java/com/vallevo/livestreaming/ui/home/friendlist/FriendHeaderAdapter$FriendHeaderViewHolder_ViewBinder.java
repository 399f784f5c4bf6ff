/*
 * ButterKnife entry point for the friend header row's holder; bind creates the generated binding,
 * which ButterKnife hands back as the Unbinder for that holder.
 */
package com.vallevo.livestreaming.ui.home.friendlist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendHeaderAdapter$FriendHeaderViewHolder_ViewBinder implements ViewBinder<FriendHeaderAdapter.FriendHeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FriendHeaderAdapter.FriendHeaderViewHolder target,
      Object source) {
    return new FriendHeaderAdapter$FriendHeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
