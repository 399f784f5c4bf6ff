/*
 * ButterKnife ViewBinder for the adapter's header holder; bind delegates to createUnbinder, which
 * builds a HeaderVHUnbinder from the target, finder and source and returns it as the Unbinder.
 */
package com.vallevo.livestreaming.ui.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecentConversationAdapter$HeaderVH_ViewBinder implements ViewBinder<RecentConversationAdapter.HeaderVH> {
  @Override
  public Unbinder bind(Finder finder, RecentConversationAdapter.HeaderVH target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, RecentConversationAdapter.HeaderVH target, Object source) {
    return new HeaderVHUnbinder<>(target, finder, source);
  }
}
