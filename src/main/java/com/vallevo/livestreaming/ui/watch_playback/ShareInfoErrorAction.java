/*
 * Rx error callback that routes a failed share-info request to the presenter's onShareError.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import rx.functions.Action1;

final class ShareInfoErrorAction implements Action1 {
  private final WatchPlaybackPresenter presenter;

  private ShareInfoErrorAction(WatchPlaybackPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(WatchPlaybackPresenter presenter) {
    return new ShareInfoErrorAction(presenter);
  }

  @Override
  public void call(Object t) {
    // It is used as the onError action, which receives a Throwable, so this cast holds.
    presenter.onShareError((Throwable)t);
  }
}
