/*
 * Binder for the current user's voice holder. VoiceBaseViewBinder binds the shared voice views
 * first, then this binder adds the send progress indicator and the send-failed icon. Unbind clears
 * both after the parent's unbind.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.widget.ImageView;

import butterknife.internal.Finder;

import com.wang.avi.AVLoadingIndicatorView;
import com.vallevo.livestreaming.R;

public class RightVoiceViewBinder<T extends VoiceDelegate.RightVH> extends VoiceBaseViewBinder<T> {
  public RightVoiceViewBinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mSendIndicator = finder.findRequiredViewAsType(source, R.id.mSendIndicator, "field 'mSendIndicator'", AVLoadingIndicatorView.class);
    target.mSendFail = finder.findRequiredViewAsType(source, R.id.mSendFail, "field 'mSendFail'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.mSendIndicator = null;
    target.mSendFail = null;
  }
}
