/*
 * Extends the avatar-and-name unbinder with the owner badge. The constructor lets the parent bind
 * first, then fills mGroupOwner and fails if the layout lacks that id. unbind runs the parent's
 * unbind and then nulls mGroupOwner.
 */
package com.vallevo.livestreaming.ui.group_setting.adapters;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.user_list_adapter.adapters.AvatarNameUnbinder;

public class MemberInListViewHolderUnbinder<T extends GroupMemberInListAdapter.ViewHolder> extends AvatarNameUnbinder<T> {
    public MemberInListViewHolderUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);

        T t = target;
        t.mGroupOwner = finder.findRequiredViewAsType(source, R.id.mGroupOwner, "field 'mGroupOwner'", TextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        super.unbind();

        t.mGroupOwner = null;
    }
}
