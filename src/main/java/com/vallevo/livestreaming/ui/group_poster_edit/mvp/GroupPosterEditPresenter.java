/*
 * Presenter contract for the poster edit screen, adding one item-click callback to the base
 * presenter.
 */
package com.vallevo.livestreaming.ui.group_poster_edit.mvp;

import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GroupPosterEditPresenter extends MvpPresenter<GroupPosterEditView> {
    void onItemClick(long id, int position, View view);
}
