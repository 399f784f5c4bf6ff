/*
 * Looks up the required TextView with id mOnlineCount and stores it in the mOnlineCount field of a
 * BcWatcherAdapter.WebOnlineFooterVH. unbind clears that field and the stored target; any further
 * unbind throws IllegalStateException.
 */
package com.vallevo.livestreaming.ui.room.status;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class WebOnlineFooterViewBinder<T extends BcWatcherAdapter.WebOnlineFooterVH> implements Unbinder {
    protected T target;

    public WebOnlineFooterViewBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mOnlineCount = finder.findRequiredViewAsType(source, R.id.mOnlineCount, "field 'mOnlineCount'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mOnlineCount = null;

        this.target = null;
    }
}
