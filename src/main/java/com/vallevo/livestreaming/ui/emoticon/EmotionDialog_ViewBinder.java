/*
 * Entry point for view binding: bind delegates to bindViews, which returns an
 * EmotionDialogUnbinder that performs the view lookups as it is constructed.
 */
package com.vallevo.livestreaming.ui.emoticon;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmotionDialog_ViewBinder implements ViewBinder<EmotionDialog> {
  @Override
  public Unbinder bind(Finder finder, EmotionDialog target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, EmotionDialog target, Object source) {
    return new EmotionDialogUnbinder<>(target, finder, source);
  }
}
