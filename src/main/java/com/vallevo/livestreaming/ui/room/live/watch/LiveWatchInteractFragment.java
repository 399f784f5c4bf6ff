/*
 * Interaction layer of a live-watch room. It passes the feed, conversation id and
 * connection-animation flag read from its arguments to an InteractManager. It turns taps and long
 * presses on its root view into game events on the EventBus, and it shows a clear-screen hint
 * once. Its bus is injected and its presenter supplied by the room's RoomComponent. The hint stays
 * until a tap on it or any WatchEvent on the bus closes it, after which Once records the key and
 * later views skip inflating the hint.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.interact_base.BaseFragmentWithInteractView;
import com.vallevo.livestreaming.ui.room.interact_base.InteractManager;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatcherListPresenter;
import com.vallevo.livestreaming.ui.room.live.watch.contract.WatcherListView;
import com.vallevo.livestreaming.ui.room.live.watch.event.WatchEvent;
import com.vallevo.livestreaming.ui.room.live.watch.event.GameEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class LiveWatchInteractFragment extends
        BaseFragmentWithInteractView<WatcherListView, WatcherListPresenter> implements
        WatcherListView {

    @AutoBundleField BcWatcherFeed mFeed;
    @AutoBundleField String mConversationId;
    @AutoBundleField boolean mShowConnectionAnimation;

    @Inject EventBus eventBus;

    @BindView(R.id.mVsClearScreenHint) ViewStub mVsClearScreenHint;

    View clearScreenHintView;

    @Override protected InteractManager createInteractManager() {
        return new InteractManager(false ,this);
    }

    @Override protected RoomComponent createInteractListener() {
        return getComponent(RoomComponent.class);
    }

    @Override protected void setupInteractView() {
        // This reads the three argument fields, so they must already be bound from the arguments
        // before it runs.
        interactManager.dispatchWatcherFeed(mFeed, mConversationId, mShowConnectionAnimation);
    }

    @NonNull @Override protected EventBus getBus() {
        return eventBus;
    }

    @Override protected void injectDependencies() {
        RoomComponent component = getComponent(RoomComponent.class);
        // inject fills eventBus; the presenter is fetched from the same component instead of being
        // field-injected.
        component.inject(this);
        presenter = component.watchPresenter();
    }

    @Override protected int getLayoutRes() {
        return R.layout.fragment_live_watch_interact;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Both listeners go on the root view, so the whole fragment area acts as the touch surface
        // for game events.
        view.setOnLongClickListener(LiveWatchInteractLongClickListener.create(this));
        view.setOnClickListener(LiveWatchInteractClickListener.create(this));

        // Needs mVsClearScreenHint bound, since the hint is inflated from that stub.
        showClearScreenHintIfNeeded();
    }

    /**
     * Returning true consumes the long press, so it does not also trigger onInteractClick.
     */
    boolean onInteractLongClick(View v) {
        eventBus.post(new GameEvents.GameMessageEvent());
        return true;
    }

    void onInteractClick(View v) {
        eventBus.post(new GameEvents.GameStateEvent());
    }

    public void showClearScreenHintIfNeeded() {
        // The inflated view is kept because the ViewStub leaves the hierarchy once inflated, and a
        // second inflate on the same stub fails.
        if (!jonathanfinerty.once.Once.beenDone("PREF_SHOW_GUIDE_CLEAR_SCREEN_HINT")) {
            clearScreenHintView = mVsClearScreenHint.inflate();
            clearScreenHintView.setOnClickListener(LiveWatchInteractClearHintClickListener.create(this));
        }
    }

    void onClearScreenHintClick(View v) {
        // Passing null is harmless because closeClearScreenHint never reads its event argument.
        closeClearScreenHint(null);
    }

    /**
     * Any WatchEvent delivered while this fragment is subscribed also hides the hint. The key is
     * marked done even when the hint was never inflated.
     */
    @Subscribe
    public void closeClearScreenHint(WatchEvent event) {
        // the hint view only exists when it was inflated
        if (clearScreenHintView != null) {
            clearScreenHintView.setVisibility(View.GONE);
        }
        jonathanfinerty.once.Once.markDone("PREF_SHOW_GUIDE_CLEAR_SCREEN_HINT");
    }
}
