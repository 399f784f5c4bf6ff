/*
 * Lets ButterKnife bind SnowHolder: each bind creates a SnowHolderUnbinder, which assigns the
 * poster view right away.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SnowHolder_ViewBinder implements ViewBinder<SnowHolder> {
  @Override
  public Unbinder bind(Finder finder, SnowHolder target, Object source) {
    return new SnowHolderUnbinder<>(target, finder, source);
  }
}
