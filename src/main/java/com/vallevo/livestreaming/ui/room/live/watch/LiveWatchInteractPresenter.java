/*
 * Presenter behind WatcherListView that only hands BasePresenter the EventBus it was constructed
 * with, through getBus. Its @Inject constructor is package-private, so instances come from
 * injection.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.support.annotation.NonNull;

import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatcherListPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatcherListView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class LiveWatchInteractPresenter extends BasePresenter<WatcherListView>
        implements WatcherListPresenter {
    private EventBus bus;

    @Inject LiveWatchInteractPresenter(EventBus bus) {
        this.bus = bus;
    }

    @NonNull @Override
    protected EventBus getBus() {
        return bus;
    }
}
