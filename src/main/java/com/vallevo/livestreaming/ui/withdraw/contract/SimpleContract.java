/*
 * Declares an empty Mosby MVP view, and a presenter typed to that view, with no methods beyond the
 * library's own.
 */
package com.vallevo.livestreaming.ui.withdraw.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SimpleContract {

  interface SimpleView extends MvpView {
  }

  interface SimplePresenter extends MvpPresenter<SimpleView> {
  }
}
