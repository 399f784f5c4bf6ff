/*
 * Holds a fixed list of interact view managers and acts as their shared InteractHost. The
 * constructor builds three common managers plus one for the role, either the publisher's ops or
 * the watcher's room interaction. The host fragment feeds its lifecycle, feed and activity-result
 * calls through the dispatch methods, which call each manager in list order. The activity
 * reference lives only between dispatchAttach and dispatchDetach. Upload callbacks go only to the
 * publisher's ops manager.
 */
package com.vallevo.livestreaming.ui.room.interact_base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;

import com.pingplusplus.android.Pingpp;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.ui.room.chat.ChatViewManager;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.image.UploadCallback;
import com.vallevo.livestreaming.ui.room.live.interact.RoomInteractFragment;
import com.vallevo.livestreaming.ui.room.live.livestatus.LiveStatusViewManager;
import com.vallevo.livestreaming.ui.room.live.opspublisher.PublisherOpsFragment;
import com.vallevo.livestreaming.ui.room.status.RoomStatusViewManager;

import java.util.ArrayList;
import java.util.List;

public class InteractManager implements UploadCallback, BaseInteractViewManager.InteractHost {

    /**
     * The list is fixed after construction: live status, room status and chat, then the
     * role-specific manager, and every dispatch follows that order.
     */
    private List<BaseInteractViewManager> viewManagers = new ArrayList<>();

    private boolean publisher;
    /**
     * This is null for watchers, which is why the UploadCallback methods reject non-publishers.
     */
    private PublisherOpsFragment publisherOps;

    /**
     * Set by dispatchAttach and cleared by dispatchDetach, so getActivity returns null outside
     * that span.
     */
    Activity activity;
    private Fragment fragment;

    public InteractManager(boolean isPublisher, Fragment fragment) {
        this.publisher = isPublisher;
        this.fragment = fragment;
        viewManagers.add(new LiveStatusViewManager(this));
        viewManagers.add(new RoomStatusViewManager(this));
        viewManagers.add(new ChatViewManager(this));

        if (isPublisher) {
            publisherOps = new PublisherOpsFragment(this);
            viewManagers.add(publisherOps);
        } else {
            viewManagers.add(new RoomInteractFragment(this));
        }
    }

    public void dispatchWatcherFeed(BcWatcherFeed feedRoom, String s, boolean audioOnly) {

        for (BaseInteractViewManager m : viewManagers) {
            m.onWatcherFeed(feedRoom, s, audioOnly);
        }
    }

    public void dispatchPublisherFeed(BcPublisherFeed feedSelf, String s,
                                      boolean audioOnly) {
        for (BaseInteractViewManager m : viewManagers) {
            m.onPublisherFeed(feedSelf, s, audioOnly);
        }
    }

    public void dispatchInteractEvent(RoomComponent room) {

        for (BaseInteractViewManager m : viewManagers) {
            m.bindInteractListener(room);
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragment.getFragmentManager();
    }

    @Override
    public boolean isFragmentResumed() {
        return fragment.isResumed();
    }

    @Override
    public void startPayment(String charge) {
        Pingpp.createPayment(fragment, charge);
    }

    @Override
    public boolean isRetainedAcrossConfig() {
        final Activity activity = getActivity();
        // A null activity counts as no configuration change. A retained fragment whose activity is
        // rotating gives true, and the same fragment on a normal finish gives false.
        boolean configChange = activity != null && activity
                .isChangingConfigurations();
        return fragment.getRetainInstance() && configChange;
    }

    public void dispatchActivityResult(int requestCode, int resultCode,
                                       Intent data) {
        for (BaseInteractViewManager m : viewManagers) {
            m.onActivityResultEvent(requestCode, resultCode, data);
        }
    }

    public void dispatchAttach(Activity activity) {
        this.activity = activity;
        for (BaseInteractViewManager m : viewManagers) {
            m.onAttached(activity);
        }
    }

    public void dispatchCreate(Bundle savedInstanceState) {
        for (BaseInteractViewManager m : viewManagers) {
            m.onCreated(savedInstanceState);
        }
    }

    public void dispatchViewCreated(View view, @Nullable Bundle savedInstanceState) {

        if (publisher) {
            // Only the stub for the current role is inflated, before onViewBound, so bindViews can
            // find views inside the inflated layout. Inflating replaces the stub, so this works
            // once for each newly created view.
            ViewStub vp = ButterKnife.findById(view, R.id.viewstub_ops_publisher);
            vp.inflate();
        } else {
            ViewStub vp = ButterKnife.findById(view, R.id.viewstub_ops_watcher);
            vp.inflate();
        }

        for (BaseInteractViewManager m : viewManagers) {
            m.onViewBound(view, savedInstanceState);
        }
    }

    public void dispatchDestroyView() {

        for (BaseInteractViewManager m : viewManagers) {
            m.onDestroyViewEvent();
        }
    }

    public void dispatchStart() {

        for (BaseInteractViewManager m : viewManagers) {
            m.onStartEvent();
        }
    }

    public void dispatchResume() {

        for (BaseInteractViewManager m : viewManagers) {
            m.onResumeEvent();
        }
    }

    public void dispatchPause() {

        for (BaseInteractViewManager m : viewManagers) {
            m.onPauseEvent();
        }
    }

    public void dispatchStop() {

        for (BaseInteractViewManager m : viewManagers) {
            m.onStopEvent();
        }
    }

    public void dispatchDestroy() {
        for (BaseInteractViewManager m : viewManagers) {
            m.onDestroyEvent();
        }
    }

    public void dispatchDetach() {
        // The activity is cleared before DETACH goes out, so managers reacting to DETACH see a
        // null activity.
        activity = null;
        for (BaseInteractViewManager m : viewManagers) {
            m.onDetachEvent();
        }
    }

    @Override
    public void onStart() {
        if (!publisher) {
            throw new IllegalStateException("non-publisher can not opLuckMoney");
        }

        publisherOps.onStart();

    }

    @Override
    public void onResult(List<String> url, List<String> imageID) {
        if (!publisher) {
            throw new IllegalStateException("non-publisher can not opUploadSuccess");
        }

        publisherOps.onResult(url, imageID);

    }

    @Override
    public void onError(Throwable e) {
        if (!publisher) {
            throw new IllegalStateException("non-publisher can not opUploadFailed");
        }

        publisherOps.onError(e);
    }
}
