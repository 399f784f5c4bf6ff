/*
 * RxJava error callback that casts the emitted object to Throwable and hands it to the fragment's
 * upload-failure handler.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private final LivePublishFragment2 fragment;

  private ErrorAction(LivePublishFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(LivePublishFragment2 fragment) {
    return new ErrorAction(fragment);
  }

  @Override
  public void call(Object error) {
    fragment.onUploadFailed((Throwable)error);
  }
}
