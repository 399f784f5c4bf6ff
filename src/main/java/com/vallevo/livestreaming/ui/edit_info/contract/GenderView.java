/*
 * View contract for gender editing: progress, save confirmation and a failed-update notice.
 */
package com.vallevo.livestreaming.ui.edit_info.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface GenderView extends MvpView {

    void showProgress();

    void saveGender(int gender);

    void showUpdateFailed();
}
