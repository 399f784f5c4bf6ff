/*
 * Supplies ButterKnife's ViewBinder for JoinGroupDelegate.VH; each bind call returns a new
 * JoinGroupVHUnbinder built from the target, finder and source.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JoinGroupDelegate$VH_ViewBinder implements ViewBinder<JoinGroupDelegate.VH> {
  @Override
  public Unbinder bind(Finder finder, JoinGroupDelegate.VH target, Object source) {
    return new JoinGroupVHUnbinder<>(target, finder, source);
  }
}
