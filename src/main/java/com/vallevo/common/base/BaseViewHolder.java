/*
 * Binds a plain holder's fields in its constructor and keeps the Unbinder so unbind() can release
 * them, as BaseFragment.unbindViews does.
 */
package com.vallevo.common.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseViewHolder {

    private final Unbinder unbinder;

    protected BaseViewHolder(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    public void unbind(){
        unbinder.unbind();
    }
}
