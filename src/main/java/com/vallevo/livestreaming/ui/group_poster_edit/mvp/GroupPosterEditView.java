/*
 * View contract for the poster edit screen: it receives a group to display.
 */
package com.vallevo.livestreaming.ui.group_poster_edit.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.group_info.Group;

public interface GroupPosterEditView extends MvpView {
    void showGroup(Group group);
}
