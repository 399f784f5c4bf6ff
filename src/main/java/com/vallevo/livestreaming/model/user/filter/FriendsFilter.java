package com.vallevo.livestreaming.model.user.filter;

import android.widget.Filter;

import com.vallevo.livestreaming.model.user.User;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 过滤用户列表的Filter
 */
public class FriendsFilter extends Filter {

    private FilterResultViewer mViewer;

    private final List<User> originalList;


    /**
     * The list is copied, so later changes to the caller's list do not affect filtering.
     */
    public FriendsFilter(FilterResultViewer viewer, List<User> list) {
        this.mViewer = viewer;
        originalList = new LinkedList<>(list);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A new list is built from originalList on every run, so a later run does not change a
        // list the viewer already holds.
        final List<User> filteredList = new ArrayList<>();
        final FilterResults results = new FilterResults();

        filteredList.addAll(originalList);

        // A null constraint would throw here; an empty one returns every user.
        if (constraint.length() == 0) {
            mViewer.invalidConstraintTyped();
        } else {
            mViewer.validConstraintTyped();
            SearchUserUtils.fuzzyFilterUser(filteredList, constraint);
        }
        results.values = filteredList;
        results.count = filteredList.size();
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // This relies on results.values being an ArrayList built by performFiltering.
        mViewer.showFiltered((ArrayList) results.values);
    }
}
