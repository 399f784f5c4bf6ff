/*
 * Action that casts each emitted item to Self and hands it to EditSelfInfoFragment.bindSelfInfo;
 * create returns it as a raw Action1 so it can be passed straight to subscribe.
 */
package com.vallevo.livestreaming.ui.edit_info;

import com.vallevo.livestreaming.model.user_info.types.Self;


import rx.functions.Action1;

final class SelfUpdateAction implements Action1 {
  private final EditSelfInfoFragment fragment;

  private SelfUpdateAction(EditSelfInfoFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(EditSelfInfoFragment fragment) {
    return new SelfUpdateAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.bindSelfInfo((Self) o);
  }
}
