/*
 * Presenter contract that saves a selected location item as a tag, with or without an accompanying
 * name.
 */
package com.vallevo.livestreaming.ui.edit_info.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.ui.profile.location.LocationItem;

public interface TagsPresenter extends MvpPresenter<TagsView> {

    void saveTagWithName(String name, LocationItem selectedLocationItem);

    void saveTag(LocationItem selectedLocationItem);
}
