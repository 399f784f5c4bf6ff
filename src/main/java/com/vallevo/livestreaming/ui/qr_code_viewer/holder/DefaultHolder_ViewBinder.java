/*
 * Gives ButterKnife's binding a way to bind DefaultHolder: each bind builds a
 * DefaultHolderUnbinder, which assigns the poster view right away.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DefaultHolder_ViewBinder implements ViewBinder<DefaultHolder> {
  @Override
  public Unbinder bind(Finder finder, DefaultHolder target, Object source) {
    return new DefaultHolderUnbinder<>(target, finder, source);
  }
}
