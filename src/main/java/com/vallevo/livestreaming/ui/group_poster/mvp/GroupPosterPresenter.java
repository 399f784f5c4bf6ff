/*
 * Presenter contract for the group poster screen: load a group by id, and save a poster.
 */
package com.vallevo.livestreaming.ui.group_poster.mvp;

import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GroupPosterPresenter extends MvpPresenter<GroupPosterView> {

    void loadGroup(long groupId);

    void savePoster(long itemId, int templateId, View containerView);
}
