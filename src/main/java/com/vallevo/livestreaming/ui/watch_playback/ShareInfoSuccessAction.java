/*
 * Rx success callback that hands loaded share content to the presenter, which shows it only while
 * its view is attached.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import com.vallevo.livestreaming.ui.share_url.ShareInfoLoader;

import rx.functions.Action1;

final class ShareInfoSuccessAction implements Action1 {
  private final WatchPlaybackPresenter presenter;

  private ShareInfoSuccessAction(WatchPlaybackPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(WatchPlaybackPresenter presenter) {
    return new ShareInfoSuccessAction(presenter);
  }

  @Override
  public void call(Object shareContent) {
    // The loader's observable must emit ShareContent items; anything else fails this cast.
    presenter.onShareInfoLoaded((ShareInfoLoader.ShareContent)shareContent);
  }
}
