/*
 * Presenter for WatchOverlayView that adds nothing beyond handing BasePresenter the EventBus it
 * was built with, through getBus. Its package-private @Inject constructor lets the injector create
 * it.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.support.annotation.NonNull;

import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatchOverlayPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatchOverlayView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class LiveWatchEmptyPresenter extends BasePresenter<WatchOverlayView>
        implements WatchOverlayPresenter {

    private EventBus bus;

    @Inject LiveWatchEmptyPresenter(EventBus bus) {
        this.bus = bus;
    }

    @NonNull @Override
    protected EventBus getBus() {
        return bus;
    }
}
