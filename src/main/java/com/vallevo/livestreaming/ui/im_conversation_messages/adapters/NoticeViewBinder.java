/*
 * Binds the content TextView of a notice holder on construction and sets it back to null on
 * unbind. findRequiredViewAsType fails if the inflated layout has no mTvContent view.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class NoticeViewBinder<T extends NoticeDelegate.VH> extends AbstractUnbinder<T> {
  public NoticeViewBinder(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.mTvContent = null;
  }
}
