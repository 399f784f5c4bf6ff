/*
 * Connects TipsDialog to ButterKnife's ViewBinder lookup; each bind call creates a new
 * TipsDialogUnbinder, which performs the view lookups in its constructor.
 */
package com.vallevo.livestreaming.ui.guide;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TipsDialog_ViewBinder implements ViewBinder<TipsDialog> {
  @Override
  public Unbinder bind(final Finder finder, final TipsDialog target, Object source) {
    return new TipsDialogUnbinder<>(target, finder, source);
  }
}
