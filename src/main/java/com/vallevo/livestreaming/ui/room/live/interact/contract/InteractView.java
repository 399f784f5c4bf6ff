package com.vallevo.livestreaming.ui.room.live.interact.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * View contract for the watcher's interaction bar. It declares no methods of its own.
 */
public interface InteractView extends MvpView {
}
