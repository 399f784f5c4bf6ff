/*
 * Shared binder for pay-invite holders. It binds the group avatar SimpleDraweeView, which the left
 * and right binders extend with their text fields, and nulls the avatar again on unbind.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class PayInviteViewBinder<T extends PayInviteDelegate.VH> extends AbstractUnbinder<T> {
  public PayInviteViewBinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mGroupAvatar = finder.findRequiredViewAsType(source, R.id.mGroupAvatar, "field 'mGroupAvatar'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.mGroupAvatar = null;
  }
}
