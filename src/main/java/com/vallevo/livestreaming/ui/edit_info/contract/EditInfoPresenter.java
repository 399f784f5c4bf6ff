/*
 * Presenter contract that saves name, intro and location in one call, either alone or together
 * with tags.
 */
package com.vallevo.livestreaming.ui.edit_info.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface EditInfoPresenter extends MvpPresenter<EditInfoView> {

    void saveInfo(String name, String intro, String location);

    void saveInfoAndTags(String name, String intro, String location);
}
