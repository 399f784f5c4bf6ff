/*
 * View contract for the watcher list, adding nothing to MvpView.
 */
package com.vallevo.livestreaming.ui.room.live.watch.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface WatcherListView extends MvpView {
}
