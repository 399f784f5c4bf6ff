/*
 * Binds and releases the selection checkbox of a group-member view holder. The avatar and name
 * views are handled by the parent class.
 */
package com.vallevo.livestreaming.user_list_adapter.adapters;

import android.widget.CheckBox;

import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class GroupMemberSelectionUnbinder<T extends UserListSelectableAdapter.GroupMemberVH> extends AvatarNameUnbinder<T> {

    public GroupMemberSelectionUnbinder(T target, Finder finder, Object source) {
        super(target, finder, source);
        // The parent constructor has already bound its views. A layout without this id makes the
        // lookup fail, so the holder is never left half bound.
        target.mSelected = finder.findRequiredViewAsType(source, R.id.mSelected, "field 'mSelected'", CheckBox.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is read before super.unbind() runs, so the local copy can still clear
        // mSelected afterwards.
        super.unbind();
        target.mSelected = null;
    }
}
