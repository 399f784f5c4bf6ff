/*
 * Connects Butterknife to LiveDelegate.LiveVH. bind creates a LiveViewBinder for the target and
 * source and returns that object as the Unbinder.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveDelegate$LiveVH_ViewBinder implements ViewBinder<LiveDelegate.LiveVH> {
  @Override
  public Unbinder bind(Finder finder, LiveDelegate.LiveVH target, Object source) {
    return new LiveViewBinder<>(target, finder, source);
  }
}
