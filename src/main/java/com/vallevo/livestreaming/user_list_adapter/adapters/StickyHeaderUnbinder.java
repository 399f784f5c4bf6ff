/*
 * Assigns the header TextView of a StickyHeaderViewHolder through ButterKnife's Finder when
 * constructed, and clears it on unbind. A second unbind throws IllegalStateException because the
 * target is dropped after the first call.
 */
package com.vallevo.livestreaming.user_list_adapter.adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public final class StickyHeaderUnbinder implements Unbinder {
  private StickyHeaderViewHolder target;

  public StickyHeaderUnbinder(final StickyHeaderViewHolder target, Finder finder,
                              Object source) {
    this.target = target;

    target.mTvHeader =
        finder.findRequiredViewAsType(source, R.id.mTvHeader, "field 'mTvHeader'", TextView.class);
  }

  @Override public void unbind() {
    StickyHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHeader = null;

    this.target = null;
  }
}
