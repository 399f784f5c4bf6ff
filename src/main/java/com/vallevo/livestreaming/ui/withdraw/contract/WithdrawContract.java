/*
 * Declares a Mosby MVP pair. The view extends ProgressView, receives a boolean result and switches
 * between empty, error and content states. The presenter is handed an Activity through
 * bindActivity.
 */
package com.vallevo.livestreaming.ui.withdraw.contract;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.common.base.ProgressView;

public interface WithdrawContract {

  interface WithdrawView extends ProgressView {

    void onResult(boolean success);

    void showEmpty();

    void showError();

    void showContent();
  }

  interface WithdrawPresenter extends MvpPresenter<WithdrawView> {

    void bindActivity(Activity activity);
  }


}
