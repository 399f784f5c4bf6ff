/*
 * View contract for the group poster screen, called back once a poster is saved.
 */
package com.vallevo.livestreaming.ui.group_poster.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.group_info.Group;

public interface GroupPosterView extends MvpView {

    void onPosterSaved(Group mGroup);
}
