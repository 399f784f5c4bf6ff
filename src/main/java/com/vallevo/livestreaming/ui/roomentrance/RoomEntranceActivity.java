/*
 * Entry screen that opens an IM conversation from either a user id or a group id, with -1 marking
 * the unused id. It builds its Dagger component from the application component and exposes it
 * through HasComponent. On first creation it adds one RoomEntranceFragment, which receives both
 * ids and does the routing. When opened from a notification, it first posts a background-cleanup
 * event on the injected bus.
 */
package com.vallevo.livestreaming.ui.roomentrance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.livestreaming.base.BaseMvpActivity;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.ui.roomentrance.di.DaggerRoomEntranceComponent;
import com.vallevo.livestreaming.ui.roomentrance.di.RoomEntranceComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import timber.log.Timber;

public class RoomEntranceActivity extends BaseYoloActivity implements HasComponent<RoomEntranceComponent> {

    @Inject
    EventBus eventBus;

    @AutoBundleField
    long mUid;
    @AutoBundleField
    long mGroupId;
    @AutoBundleField
    boolean mIsFromNotification;

    RoomEntranceComponent component;

    /**
     * Single-chat entry: groupId is -1, so the fragment takes the user-id branch.
     */
    public static Intent newInstance4ImSingleLive(Context context, long uid, boolean isFromNotification) {
        return RoomEntranceActivityAutoBundle.createIntentBuilder(uid, -1, isFromNotification).buildIntent(context);
    }

    /**
     * Group entry: uid is -1, so the fragment falls through to loading the group by id.
     */
    public static Intent newInstance4ImGroupLive(Context context, long groupId, boolean isFromNotification) {
        return RoomEntranceActivityAutoBundle.createIntentBuilder(-1, groupId, isFromNotification).buildIntent(context);
    }


    @Nullable
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            Timber.e("LiveEndActivity::onCreate null Intent");
            finish();
            return;
        }

        // Relies on eventBus having been injected by the time this line runs.
        if(mIsFromNotification) {
            eventBus.post(new BaseMvpActivity.BackgroundCleanupEvent());
        }

        //commit fragment
        if (savedInstanceState == null) {
            // The fragment is added only on first creation; after recreation the fragment manager
            // restores the existing fragment, so adding again would stack a duplicate.
            safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content, createFragment()));
        }

    }

    private RoomEntranceFragment createFragment() {
        return RoomEntranceFragmentAutoBundle.createFragmentBuilder(mUid, mGroupId).build();
    }

    @Override
    protected void initializeInjector() {
        // The component is stored so that getComponent can hand it to the fragment, which injects
        // itself and takes its presenter from it.
        component = DaggerRoomEntranceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build();
        component.injectActivity(this);
    }

    @Override
    public RoomEntranceComponent getComponent() {
        return component;
    }

}
