/*
 * Binds a StickyHeaderListHolder to its views. bind returns the Unbinder the caller uses to
 * release them.
 */
package com.vallevo.livestreaming.user_list_adapter.holders;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class StickyHeaderListHolder_ViewBinder implements ViewBinder<StickyHeaderListHolder> {


    @Override
    public Unbinder bind(Finder finder, StickyHeaderListHolder target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, StickyHeaderListHolder target, Object source) {
        return new StickyHeaderListHolderUnbinder<>(target, finder, source);
    }
}
