/*
 * Finds the required R.id.mPoster view in the source, casts it to YLPosterAdhere and stores it in
 * the holder. unbind clears that field and drops the holder.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

import tv.evrovel.android.ylposter.YLPosterAdhere;

public class AdhereHolderUnbinder<T extends AdhereHolder> implements Unbinder {
  protected T target;

  public AdhereHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mPoster = finder.findRequiredViewAsType(source, R.id.mPoster, "field 'mPoster'", YLPosterAdhere.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPoster = null;

    this.target = null;
  }
}
