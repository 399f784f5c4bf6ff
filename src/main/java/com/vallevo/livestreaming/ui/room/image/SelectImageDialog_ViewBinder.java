/*
 * Implements ButterKnife's ViewBinder for SelectImageDialog: bind wires the option clicks at once
 * and returns the Unbinder that later detaches them.
 */
package com.vallevo.livestreaming.ui.room.image;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectImageDialog_ViewBinder implements ViewBinder<SelectImageDialog>
{
    @Override
    public Unbinder bind( Finder finder, SelectImageDialog target, Object source )
    {
        return new SelectImageDialogUnbinder<SelectImageDialog>(target, finder, source);
    }
}
