/*
 * View contract for the info editor: it shows a text message or a profile location item.
 */
package com.vallevo.livestreaming.ui.edit_info.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.ui.profile.location.LocationItem;

public interface EditInfoView extends MvpView {

    void showMessage(String message);

    void showProfile(LocationItem locationItem);
}
