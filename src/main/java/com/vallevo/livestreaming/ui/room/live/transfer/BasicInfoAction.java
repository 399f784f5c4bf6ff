/*
 * RxJava Action1 bound to one presenter that casts each emitted item to BcBasicInfo and passes it
 * to showBasicInfo. That method shows the invite only while a view is attached.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;

import rx.functions.Action1;

final class BasicInfoAction implements Action1 {

  private final TransferPresenter presenter;

  private BasicInfoAction(TransferPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(TransferPresenter presenter) {
    return new BasicInfoAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.showBasicInfo((BcBasicInfo) o);
  }
}
