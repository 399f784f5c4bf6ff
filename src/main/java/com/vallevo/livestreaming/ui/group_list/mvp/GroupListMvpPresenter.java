/*
 * Mosby presenter contract for the group list, adding only loadGroups.
 */
package com.vallevo.livestreaming.ui.group_list.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GroupListMvpPresenter<V extends GroupListView> extends MvpPresenter<V> {
    /**
     * 加载群列表
     */
    void loadGroups();
}
