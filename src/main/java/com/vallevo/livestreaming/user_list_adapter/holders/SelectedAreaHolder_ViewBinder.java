/*
 * Binds a SelectedAreaHolder to its views. bind returns an Unbinder that the caller keeps in order
 * to release the bindings later.
 */
package com.vallevo.livestreaming.user_list_adapter.holders;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class SelectedAreaHolder_ViewBinder implements ViewBinder<SelectedAreaHolder> {


    @Override
    public Unbinder bind(Finder finder, SelectedAreaHolder target, Object source) {
        return createUnbinder(finder, target, source);
    }

    /**
     * The holder's view fields are filled in as the unbinder is constructed.
     */
    public Unbinder createUnbinder(Finder finder, SelectedAreaHolder target, Object source) {
        return new SelectedAreaHolderUnbinder<>(target, finder, source);
    }
}
