/*
 * View contract for tag and location selection: it shows and hides progress, shows the tag list
 * with the current selection, and gets a callback once the location is saved.
 */
package com.vallevo.livestreaming.ui.edit_info.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.ui.profile.location.LocationItem;
import com.vallevo.livestreaming.ui.profile.location.adapter.SelectedLocationItem;

import java.util.List;

public interface TagsView extends MvpView {
    void showProgress();

    void showTags(List<LocationItem> tags, SelectedLocationItem selectedLocationItem);

    void hideProgress();

    void onLocationSaved();

}
