/*
 * Supplies ButterKnife's ViewBinder for ImageDelegate.VH, returning a new ImageVHUnbinder built
 * from the target, finder and source on each bind.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ImageDelegate$VH_ViewBinder implements ViewBinder<ImageDelegate.VH> {
  @Override
  public Unbinder bind(Finder finder, ImageDelegate.VH target, Object source) {
    return new ImageVHUnbinder<>(target, finder, source);
  }
}
