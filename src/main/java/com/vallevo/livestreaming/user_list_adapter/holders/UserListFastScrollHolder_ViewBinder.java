/*
 * Binds a UserListFastScrollHolder to its views. bind returns the Unbinder the caller uses to
 * release them.
 */
package com.vallevo.livestreaming.user_list_adapter.holders;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class UserListFastScrollHolder_ViewBinder implements ViewBinder<UserListFastScrollHolder> {


    @Override
    public Unbinder bind(Finder finder, UserListFastScrollHolder target, Object source) {
        return createUnbinder(finder, target, source);
    }

    /**
     * The holder's three view fields are filled in as the unbinder is constructed.
     */
    public Unbinder createUnbinder(Finder finder, UserListFastScrollHolder target, Object source) {
        return new UserListFastScrollHolderUnbinder<>(target, finder, source);
    }
}
