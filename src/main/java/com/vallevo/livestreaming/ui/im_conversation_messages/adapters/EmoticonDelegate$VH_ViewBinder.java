/*
 * Supplies ButterKnife's ViewBinder for EmoticonDelegate.VH; each bind call returns a new
 * EmoticonVHUnbinder built from the target, finder and source.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmoticonDelegate$VH_ViewBinder implements ViewBinder<EmoticonDelegate.VH> {
  @Override
  public Unbinder bind(Finder finder, EmoticonDelegate.VH target, Object source) {
    return new EmoticonVHUnbinder<>(target, finder, source);
  }
}
