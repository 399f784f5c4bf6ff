package com.vallevo.livestreaming.ui.new_friend.contact;

import android.widget.Filter;

import com.vallevo.livestreaming.model.legacy.user.User;
import com.vallevo.livestreaming.model.user_info.filter.FilterResultViewer;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ContactFilter extends Filter {
    /**
     * The caller's list itself, not a copy, so each pass sees the list as the caller last filled it.
     */
    private final List<User> originalUsers;
    private FilterResultViewer viewer;

    public ContactFilter(FilterResultViewer viewer, List<User> originalUsers) {
        this.viewer = viewer;
        this.originalUsers = originalUsers;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A new list is built on every call, so a pass never changes a result that is still
        // being published.
        final List<User> filteredUsers = new ArrayList<>();
        final FilterResults results = new FilterResults();

        // 过滤
        filteredUsers.addAll(originalUsers);
        // An empty constraint returns every user and only tells the viewer the input is invalid.
        if (constraint.length() != 0) {
            viewer.validConstraintTyped();
            ContactSearchUtils.filterUsers(filteredUsers, constraint);
        } else {
            viewer.invalidConstraintTyped();
        }

        results.values = filteredUsers;
        results.count = filteredUsers.size();
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The cast holds because performFiltering always stores a new ArrayList.
        viewer.showFiltered((ArrayList<User>) results.values);
    }
}
