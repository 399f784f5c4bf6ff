/*
 * Binds the title and detail TextViews of the right pay-invite holder, on top of the group avatar
 * bound by PayInviteViewBinder. On unbind it nulls both after the parent has cleared its own
 * field.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class PayInviteRightViewBinder<T extends PayInviteRightDelegate.RightVH> extends PayInviteViewBinder<T> {
  public PayInviteRightViewBinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvDetail = finder.findRequiredViewAsType(source, R.id.mTvDetail, "field 'mTvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.mTvTitle = null;
    target.mTvDetail = null;
  }
}
