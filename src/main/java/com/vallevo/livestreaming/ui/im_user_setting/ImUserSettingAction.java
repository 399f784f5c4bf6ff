/*
 * Wraps the presenter as an RxJava Action1 that casts each emitted value to ImUserSetting and
 * hands it to onUserSettingLoaded; a non-null emission of another type throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.im_user_setting;

import com.vallevo.livestreaming.model.user_info.types.ImUserSetting;

final class ImUserSettingAction implements rx.functions.Action1 {

  private final ImUserSettingPresenterImpl presenter;

  private ImUserSettingAction(ImUserSettingPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(ImUserSettingPresenterImpl presenter) {
    return new ImUserSettingAction(presenter);
  }

  @Override
  public void call(Object object) {
    presenter.onUserSettingLoaded((ImUserSetting) object);
  }
}
