/*
 * Presenter contract that saves the gender, given as an int.
 */
package com.vallevo.livestreaming.ui.edit_info.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GenderPresenter extends MvpPresenter<GenderView> {
    void saveGender(int gender);
}
