/*
 * Connects the view-binding library to AllGroupMemberFragment: bind casts the target and returns
 * an AllGroupMemberFragmentBinder, which serves as the Unbinder.
 */
package com.vallevo.livestreaming.ui.group_setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllGroupMemberFragment_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // A target of another type throws ClassCastException.
        return createUnbinder(finder, (AllGroupMemberFragment) target, source);
    }

    public Unbinder createUnbinder(Finder finder, AllGroupMemberFragment target, Object source) {
        return new AllGroupMemberFragmentBinder<>(target, finder, source);
    }
}
