/*
 * Fills the list, fast scroller and indicator fields of a UserListFastScrollHolder from its
 * layout, and clears them on unbind. The lookups happen in the constructor.
 */
package com.vallevo.livestreaming.user_list_adapter.holders;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

import xyz.danoz.recyclerviewfastscroller.sectionindicator.title.SectionTitleIndicator;
import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

@SuppressWarnings("ALL")
public class UserListFastScrollHolderUnbinder<T extends UserListFastScrollHolder> implements Unbinder {
    protected T target;

    public UserListFastScrollHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup checks the view's type, so a layout with the wrong view type fails at bind
        // time rather than later in setUp.
        target.mRvUserList = finder.findRequiredViewAsType(source, R.id.mRvUserList, "field 'mRvUserList'", RecyclerView.class);
        target.mUserListFastScroller = finder.findRequiredViewAsType(source, R.id.mUserListFastScroller, "field 'mUserListFastScroller'", VerticalRecyclerViewFastScroller.class);
        target.mFastScrollerIndicator = finder.findRequiredViewAsType(source, R.id.mFastScrollerIndicator, "field 'mFastScrollerIndicator'", SectionTitleIndicator.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvUserList = null;
        target.mUserListFastScroller = null;
        target.mFastScrollerIndicator = null;

        this.target = null;
    }
}
