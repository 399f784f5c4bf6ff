/*
 * ButterKnife ViewBinder for StickyHeaderViewHolder. bind delegates to createUnbinder, and the
 * StickyHeaderUnbinder it builds looks up the header view on construction and is returned as the
 * Unbinder.
 */
package com.vallevo.livestreaming.user_list_adapter.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StickyHeaderViewHolder_ViewBinder
    implements ViewBinder<StickyHeaderViewHolder> {

  @Override
  public Unbinder bind(Finder finder, StickyHeaderViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  protected Unbinder createUnbinder(Finder finder, StickyHeaderViewHolder target,
                                           Object source) {
    return new StickyHeaderUnbinder(target, finder, source);
  }
}
