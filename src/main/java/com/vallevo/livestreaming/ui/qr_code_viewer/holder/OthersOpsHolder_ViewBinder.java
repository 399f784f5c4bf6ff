/*
 * Lets ButterKnife bind OthersOpsHolder: each bind call makes a new OthersOpsHolderUnbinder, which
 * attaches the five share click listeners at once.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OthersOpsHolder_ViewBinder implements ViewBinder<OthersOpsHolder> {
  @Override
  public Unbinder bind(Finder finder, OthersOpsHolder target, Object source) {
    return new OthersOpsHolderUnbinder<>(target, finder, source);
  }
}
