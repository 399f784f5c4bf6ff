/*
 * Adapts an Rx Action1 to OpenPackDialogFragment.onUnpackClicked; the argument is cast to Void, so
 * only null or a Void passes.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import rx.functions.Action1;

final class UnpackClickAction implements Action1 {
  private final OpenPackDialogFragment fragment;

  private UnpackClickAction(OpenPackDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OpenPackDialogFragment fragment) {
    return new UnpackClickAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onUnpackClicked((Void) o);
  }
}
