/*
 * Supplies ButterKnife's ViewBinder for IMMessageDelegate.BaseImVH; each bind call returns a new
 * AbstractUnbinder built from the target, finder and source.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IMMessageDelegate$BaseImVH_ViewBinder
    implements ViewBinder<IMMessageDelegate.BaseImVH> {
  @Override
  public Unbinder bind(Finder finder, IMMessageDelegate.BaseImVH target, Object source) {
    return new AbstractUnbinder<>(target, finder, source);
  }
}
