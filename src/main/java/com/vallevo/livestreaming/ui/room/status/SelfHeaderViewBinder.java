/*
 * Binds the SimpleDraweeView with id mAvatar into the mIvAvatar field of a
 * BcWatcherAdapter.SelfHeaderVH when constructed, failing if that view is absent. unbind clears
 * the field and the stored target, and a second unbind throws IllegalStateException.
 */
package com.vallevo.livestreaming.ui.room.status;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class SelfHeaderViewBinder<T extends BcWatcherAdapter.SelfHeaderVH> implements Unbinder {
    protected T target;

    public SelfHeaderViewBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mIvAvatar = finder.findRequiredViewAsType(source, R.id.mAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mIvAvatar = null;

        this.target = null;
    }
}
