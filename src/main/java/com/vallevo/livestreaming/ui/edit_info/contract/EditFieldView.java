/*
 * View callbacks for the field editor: progress, errors as string resources, per-field save
 * confirmations and an illegal-input notice.
 */
package com.vallevo.livestreaming.ui.edit_info.contract;

import android.support.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface EditFieldView extends MvpView {

    void showProgress();

    void showErrorRes(@StringRes int resId);

    void saveName(String name);

    void saveIntro(String intro);

    void saveLocation(String location);

    void showInputIllegal();
}
