/*
 * Fills and clears the mRvList field of a sticky-header list holder.
 */
package com.vallevo.livestreaming.user_list_adapter.holders;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

@SuppressWarnings("ALL")
public class StickyHeaderListHolderUnbinder<T extends StickyHeaderListHolder> implements Unbinder {
    protected T target;

    public StickyHeaderListHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.mRvList = finder.findRequiredViewAsType(source, R.id.mRvList, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of running silently, because target is null after the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvList = null;

        this.target = null;
    }
}
