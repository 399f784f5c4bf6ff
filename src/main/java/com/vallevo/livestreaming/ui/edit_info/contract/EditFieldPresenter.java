/*
 * Presenter contract for editing one profile field: name, intro or location, each saved
 * separately.
 */
package com.vallevo.livestreaming.ui.edit_info.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface EditFieldPresenter extends MvpPresenter<EditFieldView> {

    void saveName(String name);

    void saveIntro(String intro);

    void saveLocation(String location);
}
