/*
 * Presenter contract for the watch screen, bound to LiveWatchView, adding nothing to MvpPresenter.
 */
package com.vallevo.livestreaming.ui.room.live.watch.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface LiveWatchPresenter extends MvpPresenter<LiveWatchView> {


}
