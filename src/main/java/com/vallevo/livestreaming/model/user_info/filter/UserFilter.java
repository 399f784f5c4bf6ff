/*
 * Adapts the fuzzy friend search to Android's Filter: performFiltering runs off the UI thread on a
 * fresh copy of a snapshot taken at construction, and publishResults hands the surviving users to
 * the viewer on the UI thread.
 */
package com.vallevo.livestreaming.model.user_info.filter;

import android.widget.Filter;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UserFilter extends Filter {

    private final List<UserInfoModel> originalList;

    private FilterResultViewer<? extends UserInfoModel> mViewer;

    public UserFilter(FilterResultViewer<? extends UserInfoModel> viewer, List<? extends UserInfoModel> originalList) {
        this.mViewer = viewer;
        // Snapshot so later changes to the caller's list do not affect filtering.
        this.originalList = new LinkedList<>(originalList);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        final List<UserInfoModel> filteredList = new ArrayList<>();
        final FilterResults results = new FilterResults();

        filteredList.addAll(originalList);

        // An empty constraint keeps every user and reports invalidConstraintTyped; these viewer
        // callbacks run on the filtering thread, not the UI thread.
        if(constraint.length() != 0) {
            mViewer.validConstraintTyped();
            SearchUserUtils.fuzzyFilterFriend(filteredList, constraint);
        }else {
            mViewer.invalidConstraintTyped();
        }
        // A new filteredList instance is published every time, so a later filtering run does not
        // change a list the viewer already holds.
        results.values = filteredList;
        results.count = filteredList.size();

        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

        this.mViewer.showFiltered((List) results.values);
    }
}
