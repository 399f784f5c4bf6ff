/*
 * Mosby view contract through which a presenter hands over the groups to display.
 */
package com.vallevo.livestreaming.ui.group_list.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.group_info.Group;

import java.util.List;

public interface GroupListView extends MvpView {

    /**
     * 展示群列表
     */
    void showGroups(List<Group> gs);
}
