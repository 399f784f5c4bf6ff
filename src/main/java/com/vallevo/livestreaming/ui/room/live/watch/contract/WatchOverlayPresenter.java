/*
 * Presenter contract for the watch overlay, adding nothing to MvpPresenter.
 */
package com.vallevo.livestreaming.ui.room.live.watch.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface WatchOverlayPresenter extends MvpPresenter<WatchOverlayView> {
}
