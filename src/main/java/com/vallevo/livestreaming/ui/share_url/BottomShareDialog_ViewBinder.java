/*
 * Hands ButterKnife's binding request for a BottomShareDialog to BottomShareDialogUnbinder, whose
 * constructor performs the view lookups and click wiring and whose instance is returned for later
 * unbinding.
 */
package com.vallevo.livestreaming.ui.share_url;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BottomShareDialog_ViewBinder
    implements ViewBinder<BottomShareDialog> {
  @Override
  public Unbinder bind(Finder finder, BottomShareDialog target, Object source) {
    return new BottomShareDialogUnbinder<>(target, finder, source);
  }
}
