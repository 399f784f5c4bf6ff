/*
 * Pairs a Mosby MVP view and presenter. The view can close itself and take its title from a string
 * resource, and the presenter receives selection changes as an int key and value.
 */
package com.vallevo.livestreaming.ui.withdraw.contract;

import android.support.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SelectionContract {

  interface SelectionView extends MvpView {

    void dismiss();

    void setTitleRes(@StringRes int titleRes);
  }

  interface SelectionPresenter extends MvpPresenter<SelectionView> {

    void onSelectionChanged(int key, int value);
  }
}
