/*
 * Finds the required R.id.mPoster view, casts it to YLDefaultPoster and sets it on the holder.
 * unbind clears that field and the target.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

import tv.evrovel.android.ylposter.YLDefaultPoster;

public class DefaultHolderUnbinder<T extends DefaultHolder> implements Unbinder {
  protected T target;

  public DefaultHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mPoster = finder.findRequiredViewAsType(source, R.id.mPoster, "field 'mPoster'", YLDefaultPoster.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPoster = null;

    this.target = null;
  }
}
