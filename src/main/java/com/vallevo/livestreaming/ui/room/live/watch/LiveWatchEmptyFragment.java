/*
 * Turns taps on its layout into event bus posts: a click posts a GameStateEvent and a long click
 * posts a GameMessageEvent. injectDependencies fills the bus field from RoomComponent and takes
 * the presenter from that same component. getBus hands this injected bus to BaseFragment, so the
 * fragment and its base class share one bus.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.vallevo.common.base.BaseFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatchOverlayPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatchOverlayView;
import com.vallevo.livestreaming.ui.room.live.watch.event.GameEvents;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class LiveWatchEmptyFragment
    extends BaseFragment<WatchOverlayView, WatchOverlayPresenter>
    implements WatchOverlayView {

    @Inject
    EventBus bus;

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    protected void injectDependencies() {
        RoomComponent component = getComponent(RoomComponent.class);
        component.inject(this);
        // The presenter is fetched through the component's emptyWatchPresenter method after inject
        // has run, rather than being set by field injection.
        presenter = component.emptyWatchPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_live_watch_empty;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both listeners are attached to the fragment's root view, so taps that no child view
        // consumes land here.
        view.setOnLongClickListener(this::onEmptyLongClick);
        view.setOnClickListener(this::onEmptyClick);
    }

    boolean onEmptyLongClick(View view) {
        bus.post(new GameEvents.GameMessageEvent());
        // Returns true so the long click is consumed and the click handler does not also run.
        return true;
    }

    void onEmptyClick(View view){
        bus.post(new GameEvents.GameStateEvent());
    }

}
