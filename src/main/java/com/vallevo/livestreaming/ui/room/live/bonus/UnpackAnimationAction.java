/*
 * Adapts an Rx Action1 to OpenPackDialogFragment.showUnpackingAnimation; the timer in
 * onUnpackClicked emits a Long, which matches the cast.
 */
package com.vallevo.livestreaming.ui.room.live.bonus;

import rx.functions.Action1;

final class UnpackAnimationAction implements Action1 {
  private final OpenPackDialogFragment fragment;

  private UnpackAnimationAction(OpenPackDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OpenPackDialogFragment fragment) {
    return new UnpackAnimationAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.showUnpackingAnimation((Long) o);
  }
}
