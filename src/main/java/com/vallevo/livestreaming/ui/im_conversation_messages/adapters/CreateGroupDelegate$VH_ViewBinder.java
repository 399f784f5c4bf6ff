/*
 * Supplies ButterKnife's ViewBinder for CreateGroupDelegate.VH; each bind call returns a new
 * CreateGroupVHUnbinder built from the target, finder and source.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateGroupDelegate$VH_ViewBinder implements ViewBinder<CreateGroupDelegate.VH> {
  @Override
  public Unbinder bind(Finder finder, CreateGroupDelegate.VH target, Object source) {
    return new CreateGroupVHUnbinder<>(target, finder, source);
  }
}
