/*
 * Binds the recycler and the search area container of a ShareFragment through ButterKnife, and
 * clears both on unbind.
 */
package com.vallevo.livestreaming.ui.share;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class ShareFragmentBinding<T extends ShareFragment> implements Unbinder {
  protected T target;

  public ShareFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // from source or the view has another type.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchAreaContainer = finder.findRequiredViewAsType(source, R.id.mSearchAreaContainer, "field 'mSearchAreaContainer'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSearchAreaContainer = null;

    this.target = null;
  }
}
