/*
 * ButterKnife binder that, at construction, looks up the title bar and big image views in source
 * by id and stores them in the fragment; unbind clears both fields and drops the target.
 */
package com.vallevo.livestreaming.ui.edit_info;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

public class UserAvatarViewBinder<T extends UserAvatarFragment> implements Unbinder {
    protected T target;

    public UserAvatarViewBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
        target.mBigImage = finder.findRequiredViewAsType(source, R.id.mBigImage, "field 'mBigImage'", BigImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binder can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.mBigImage = null;

        this.target = null;
    }
}
