/*
 * Routing step of the room entrance: it decides from its two ids where to go, then starts the
 * target screens and finishes its host activity. A user id other than -1 opens a one-to-one
 * conversation at once. Otherwise a group id other than -1 goes to the presenter, which calls back
 * with onRoomLoaded, onRoomLoadedWithFeed or onRoomLoadFailed. With both ids at -1, the host
 * simply finishes.
 */
package com.vallevo.livestreaming.ui.roomentrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.vallevo.livestreaming.ui.room.RoomActivity;
import com.vallevo.livestreaming.ui.roomentrance.di.RoomEntranceComponent;
import com.vallevo.livestreaming.ui.roomentrance.mvp.RoomEntryView;
import com.vallevo.livestreaming.ui.roomentrance.mvp.RoomEntrancePresenter;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class RoomEntranceFragment extends BaseFragment<RoomEntryView, RoomEntrancePresenter> implements RoomEntryView {

    @Inject
    EventBus eventBus;
    @AutoBundleField
    long mUid;
    @AutoBundleField
    long mGroupId;

    @Override
    protected void injectDependencies() {
        // Uses the RoomEntranceComponent that RoomEntranceActivity builds and exposes; the
        // presenter is taken from that component rather than created here.
        RoomEntranceComponent component = getComponent(RoomEntranceComponent.class);
        component.injectFragment(this);
        presenter = component.getPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The user id wins when both are set: uid 42 with groupId 7 opens conversation "42" as a
        // non-group chat and never loads group 7.
        if (mUid != -1) {
            onRoomLoaded(String.valueOf(mUid), false);
        } else if (mGroupId != -1) {
            presenter.enterRoom(mGroupId);
        } else{
            getActivity().finish();
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.room_entrance_fragment;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void onRoomLoaded(String im_room_id, boolean isGroup) {
        Activity activity = getActivity();
        // A null activity means the fragment is no longer attached, so nothing is started.
        if(activity != null) {
            Intent intent = IMConversationMessagesActivityAutoBundle.createIntentBuilder(im_room_id, isGroup).createIntent(activity);
            startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onRoomLoadedWithFeed(String im_room_id, boolean isGroup, BcWatcherFeed bcWatcherFeed) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = IMConversationMessagesActivityAutoBundle.createIntentBuilder(im_room_id, isGroup).setNeedCheckLiveWhenBoot(false).createIntent(activity);

            // Both intents start as one stack, so the watcher screen appears over the
            // conversation, which is set not to check for a live broadcast at startup.
            Intent watcher = RoomActivity.enterRoom4Watch(activity, bcWatcherFeed, im_room_id, false);
            activity.startActivities(new Intent[]{intent, watcher});

            // The fragment keeps this subscription, and the action passed along can finish the
            // entrance activity.
            addSubscribe(RoomActivity.connectWsDelayed(activity, bcWatcherFeed, FinishActivityAction.create(activity)));
        }
    }

    @Override
    public void onRoomLoadFailed() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
