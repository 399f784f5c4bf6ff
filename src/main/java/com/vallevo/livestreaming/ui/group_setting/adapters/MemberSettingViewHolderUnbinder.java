/*
 * Binds and unbinds the setting member holder's views. The constructor looks up mAvatar and
 * mGroupOwner in source, failing if either id is missing, and keeps a reference to the holder.
 * unbind nulls both fields and drops the holder, so a second call throws IllegalStateException
 * rather than doing nothing.
 */
package com.vallevo.livestreaming.ui.group_setting.adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class MemberSettingViewHolderUnbinder<T extends GroupMemberInSettingMemberDelegate.ViewHolder> implements Unbinder {
    protected T target;

    public MemberSettingViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mAvatar = finder.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mGroupOwner = finder.findRequiredViewAsType(source, R.id.mGroupOwner, "field 'mGroupOwner'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mAvatar = null;
        target.mGroupOwner = null;

        this.target = null;
    }
}
