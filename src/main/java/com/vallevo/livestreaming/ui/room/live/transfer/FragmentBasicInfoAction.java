/*
 * RxJava Action1 that routes each emitted item, cast to BcBasicInfo, into the static
 * TransferringFragment.handleBasicInfo. It passes the fragment captured at creation as the first
 * argument.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;

import rx.functions.Action1;

final class FragmentBasicInfoAction implements Action1 {

  private final TransferringFragment fragment;

  private FragmentBasicInfoAction(TransferringFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(TransferringFragment fragment) {
    return new FragmentBasicInfoAction(fragment);
  }

  @Override
  public void call(Object o) {
    TransferringFragment.handleBasicInfo(fragment, (BcBasicInfo) o);
  }
}
