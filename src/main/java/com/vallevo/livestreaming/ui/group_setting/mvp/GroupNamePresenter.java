/*
 * Presenter contract for renaming a group, with results reported through GroupNameView.
 */
package com.vallevo.livestreaming.ui.group_setting.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GroupNamePresenter extends MvpPresenter<GroupNameView> {
    void updateGroupName(long groupId, String name);
}
