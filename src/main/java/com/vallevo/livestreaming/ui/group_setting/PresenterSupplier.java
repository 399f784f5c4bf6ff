/*
 * Rx zero-argument function that returns whatever the presenter's showLoadingEvent returns each
 * time it is called; it keeps no state of its own.
 */
package com.vallevo.livestreaming.ui.group_setting;

import rx.functions.Func0;

final class PresenterSupplier implements Func0 {
  private final GroupSettingPresenter presenter;

  private PresenterSupplier(GroupSettingPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func0 create(GroupSettingPresenter presenter) {
    return new PresenterSupplier(presenter);
  }

  @Override
  public Object call() {
    return this.presenter.showLoadingEvent();
  }
}
