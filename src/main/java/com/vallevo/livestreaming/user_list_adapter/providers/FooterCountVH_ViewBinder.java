/*
 * ButterKnife entry point for FooterCountVH: binding a holder creates a FooterCountUnbinder, which
 * does the view lookup and later releases it.
 */
package com.vallevo.livestreaming.user_list_adapter.providers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FooterCountVH_ViewBinder implements ViewBinder<FooterCountVH> {
  @Override
  public Unbinder bind(Finder finder, FooterCountVH target, Object source) {
    return new FooterCountUnbinder(target, finder, source);
  }
}
