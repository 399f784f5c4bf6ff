/*
 * Results of a remark update: the saved remark, or failure.
 */
package com.vallevo.livestreaming.ui.profile.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface EditRemarkView extends MvpView {

    void onRemarkUpdated(String remark);

    void showUpdateFailed();
}
