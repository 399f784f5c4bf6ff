/*
 * Adapts an Rx Action1 callback to OpenPackDialogFragment.onCloseClicked; the argument is cast to
 * Void, so only null or a Void passes.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import rx.functions.Action1;

final class CloseClickAction implements Action1 {
  private final OpenPackDialogFragment fragment;

  private CloseClickAction(OpenPackDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OpenPackDialogFragment fragment) {
    return new CloseClickAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onCloseClicked((Void) o);
  }
}
