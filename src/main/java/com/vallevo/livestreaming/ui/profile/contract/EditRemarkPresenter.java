/*
 * Contract for saving a new remark for the friend with the given uid.
 */
package com.vallevo.livestreaming.ui.profile.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface EditRemarkPresenter extends MvpPresenter<EditRemarkView> {

    void updateRemark(long uid, String remark);
}
