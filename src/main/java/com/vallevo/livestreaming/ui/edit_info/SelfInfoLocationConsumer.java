/*
 * Success callback used by SelfInfoPresenter.saveInfoAndTags. Each emitted item is cast to
 * LocationItem and passed to showLocation, which reaches the view only while one is attached.
 */
package com.vallevo.livestreaming.ui.edit_info;

import com.vallevo.livestreaming.ui.profile.location.LocationItem;


import rx.functions.Action1;

final class SelfInfoLocationConsumer implements Action1 {
  private final SelfInfoPresenter presenter;

  private SelfInfoLocationConsumer(SelfInfoPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SelfInfoPresenter presenter) {
    return new SelfInfoLocationConsumer(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.showLocation((LocationItem) o);
  }
}
