/*
 * ButterKnife binding for the count footer: the constructor finds the required text view in source
 * and stores it in the holder, and unbind clears that field and this binder's own target.
 */
package com.vallevo.livestreaming.user_list_adapter.providers;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public final class FooterCountUnbinder implements Unbinder {
  private FooterCountVH target;

  public FooterCountUnbinder(FooterCountVH target, Finder finder, Object source) {
    this.target = target;

    target.mTvContent = finder.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FooterCountVH target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
