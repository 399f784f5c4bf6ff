/*
 * Wraps the presenter as an RxJava Action1 that casts each emitted value to Boolean and passes it
 * to onConversationDeleted.
 */
package com.vallevo.livestreaming.ui.im_user_setting;

final class BooleanAction implements rx.functions.Action1 {

  private final ImUserSettingPresenterImpl presenter;

  private BooleanAction(ImUserSettingPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(ImUserSettingPresenterImpl presenter) {
    return new BooleanAction(presenter);
  }

  @Override
  public void call(Object object) {
    // Any non-null emission that is not a Boolean makes this cast throw ClassCastException.
    presenter.onConversationDeleted((Boolean) object);
  }
}
