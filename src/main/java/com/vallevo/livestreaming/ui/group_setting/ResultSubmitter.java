package com.vallevo.livestreaming.ui.group_setting;

import rx.functions.Action1;

/**
 * Adapter that ends the progress display when a result arrives.
 */
final class ResultSubmitter implements Action1 {
  private final GroupSettingPresenter presenter;

  private ResultSubmitter(GroupSettingPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(GroupSettingPresenter presenter) {
    return new ResultSubmitter(presenter);
  }

  @Override
  public void call(Object x0) {
    // The emitted value is cast to Pair and given to hideProgress.
    this.presenter.hideProgress((android.support.v4.util.Pair) x0);
  }
}
