/*
 * Binds the interact fragment's clear-screen hint ViewStub from source by id and clears it on
 * unbind. A second unbind throws IllegalStateException because the target is dropped after the
 * first.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class LiveWatchInteractFragmentUnbinder<T extends LiveWatchInteractFragment> implements Unbinder {
  protected T target;

  public LiveWatchInteractFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mVsClearScreenHint = finder.findRequiredViewAsType(source, R.id.mVsClearScreenHint, "field 'mVsClearScreenHint'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVsClearScreenHint = null;

    this.target = null;
  }
}
