/*
 * Hosts the start-live screen. The static factory methods build launch intents carrying a group id
 * and a peer uid, and onCreate places a StartLiveFragment carrying the same two ids in the content
 * area. initializeInjector builds a StartLiveComponent from the application component, injects the
 * event bus and keeps the component, which getComponent then hands out.
 */
package com.vallevo.livestreaming.ui.start_live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.start_live.di.DaggerStartLiveComponent;
import com.vallevo.livestreaming.ui.start_live.di.StartLiveComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class StartLiveActivity extends BaseYoloActivity implements HasComponent<StartLiveComponent> {

    /**
     * Written by StartLiveActivityAutoBundle.bind from the launch extras; bind throws if either
     * key is missing.
     */
    @AutoBundleField
    long mGroupId;

    @AutoBundleField
    long mPeerUid;

    private StartLiveComponent component;

    public static Intent startSingleLive(Context context, long peerUid) {
        // A single-peer launch sets the group id to -1L; startGroupLive below does the reverse and
        // sets the peer uid to -1L.
        return StartLiveActivityAutoBundle.createIntentBuilder(-1L, peerUid).build(context);
    }

    public static Intent startGroupLive(Context context, long groupId) {
        return StartLiveActivityAutoBundle.createIntentBuilder(groupId, -1L).build(context);
    }

    @Inject
    EventBus eventBus;

    @Nullable
    @Override
    protected EventBus getBus() {
        // Null until initializeInjector has run component.inject, so callers must allow for null.
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy over it.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content,
                            StartLiveFragmentAutoBundle
                                    .createFragmentBuilder(mGroupId, mPeerUid)
                                    .build(),
                            "StartLiveFragment"
                    )
            );
        }
    }

    @Override
    protected void initializeInjector() {
        this.component = DaggerStartLiveComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        // Injection must follow component creation; getComponent returns null until this method
        // has run.
        component.inject(this);
    }

    @Override
    public StartLiveComponent getComponent() {
        return this.component;
    }
}
