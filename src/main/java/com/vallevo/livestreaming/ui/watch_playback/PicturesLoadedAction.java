/*
 * Rx callback that hands the picture list from the presenter's request back to that presenter's
 * onPicturesLoaded.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import java.util.ArrayList;

import rx.functions.Action1;

final class PicturesLoadedAction implements Action1 {
  private final WatchPlaybackPresenter presenter;

  private PicturesLoadedAction(WatchPlaybackPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(WatchPlaybackPresenter presenter) {
    return new PicturesLoadedAction(presenter);
  }

  @Override
  public void call(Object arrayList) {
    // This is a raw Action1, so the emitted item must be an ArrayList or this cast throws.
    presenter.onPicturesLoaded((ArrayList<String>)arrayList);
  }
}
