/*
 * Butter Knife view binder for VoiceDelegate.VH. Its bind returns a VoiceBaseViewBinder, which
 * attaches the holder's views and later detaches them.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VoiceDelegate$VH_ViewBinder implements ViewBinder<VoiceDelegate.VH> {
  @Override
  public Unbinder bind(Finder finder, VoiceDelegate.VH target, Object source) {
    return new VoiceBaseViewBinder<>(target, finder, source);
  }
}
