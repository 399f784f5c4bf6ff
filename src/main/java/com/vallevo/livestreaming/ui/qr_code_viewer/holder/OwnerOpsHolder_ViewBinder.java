/*
 * Lets ButterKnife bind OwnerOpsHolder: each bind call creates an OwnerOpsHolderUnbinder, which
 * hooks up the create-poster click at once.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OwnerOpsHolder_ViewBinder implements ViewBinder<OwnerOpsHolder> {
  @Override
  public Unbinder bind(Finder finder, OwnerOpsHolder target, Object source) {
    return new OwnerOpsHolderUnbinder<>(target, finder, source);
  }
}
