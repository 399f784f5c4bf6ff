/*
 * ButterKnife entry point for GoldCoinActivity: each bind call builds a new
 * GoldCoinActivity_Unbinder, which does all view lookups and click wiring in its constructor.
 */
package com.vallevo.livestreaming.ui.gold_coin;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoldCoinActivity_ViewBinder implements ViewBinder<GoldCoinActivity> {
  @Override
  public Unbinder bind(Finder finder, GoldCoinActivity target, Object source) {
    return new GoldCoinActivity_Unbinder<>(target, finder, source);
  }
}
