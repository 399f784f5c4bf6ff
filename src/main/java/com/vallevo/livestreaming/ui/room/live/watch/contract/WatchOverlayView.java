/*
 * View contract for the watch overlay, adding nothing to MvpView.
 */
package com.vallevo.livestreaming.ui.room.live.watch.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface WatchOverlayView extends MvpView {
}
