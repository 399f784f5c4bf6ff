/*
 * Butter Knife view binder for VoiceDelegate.RightVH. Its bind returns a RightVoiceViewBinder,
 * which attaches the holder's views and also serves as the holder's Unbinder.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoiceDelegate$RightVH_ViewBinder implements ViewBinder<VoiceDelegate.RightVH> {
  @Override
  public Unbinder bind(Finder finder, VoiceDelegate.RightVH target, Object source) {
    return new RightVoiceViewBinder<>(target, finder, source);
  }
}
