/*
 * Connects ButterKnife's binding to AdhereHolder: each bind call makes a new AdhereHolderUnbinder,
 * which fills the holder's views at once.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdhereHolder_ViewBinder implements ViewBinder<AdhereHolder> {
  @Override
  public Unbinder bind(Finder finder, AdhereHolder target, Object source) {
    return new AdhereHolderUnbinder<>(target, finder, source);
  }
}
