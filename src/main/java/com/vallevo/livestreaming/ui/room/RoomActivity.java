/*
 * Hosts one live room screen, either as broadcaster or as viewer, and attaches the matching live
 * fragment into the main frame. onCreate picks broadcaster mode when a publisher feed was passed.
 * As a TransferView it drives the hand-over of the broadcast from one user to another: an invite
 * dialog, a transferring fragment on the mFlLevel6 frame, a countdown, and then a newly pushed or
 * pulled stream whose fragment is added to the main frame. roomId, the play stream id and the
 * viewerInTransfer flag are shared across these steps. The play stream is created before the
 * activity starts and is released by stopPlayStream when leaving, finishing, destroying or
 * switching streams.
 */
package com.vallevo.livestreaming.ui.room;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionBuilder;
import com.kogitune.activity_transition.fragment.FragmentTransitionLauncher;
import com.zalnevex.autobundle.AutoBundleField;
import com.yolo.livesdk.widget.watch.FastWatch;
import com.vallevo.common.app.HasComponent;
import com.vallevo.common.utils.ActivityNavigator;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.headsetplug.HeadsetPlugReceiver;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.ui.emoticon.EmotionPanelController;
import com.vallevo.livestreaming.ui.notify.TopDownArgs;
import com.vallevo.livestreaming.ui.room.di.DaggerRoomComponent;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.live.bus.WsMessageBus;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishFragment2;
import com.vallevo.livestreaming.ui.room.live.publish.LivePublishFragment2AutoBundle;
import com.vallevo.livestreaming.ui.room.live.transfer.CountdownFragment4Viewers;
import com.vallevo.livestreaming.ui.room.live.transfer.InvitedDialogFragment;
import com.vallevo.livestreaming.ui.room.live.transfer.InvitedDialogFragmentBuilder;
import com.vallevo.livestreaming.ui.room.live.transfer.PublisherCountdownDialogFragment;
import com.vallevo.livestreaming.ui.room.live.transfer.TransferView;
import com.vallevo.livestreaming.ui.room.live.transfer.TransferringFragment;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchFragment;
import com.vallevo.livestreaming.ui.room.live.watch.LiveWatchFragmentAutoBundle;
import com.vallevo.livestreaming.ws.WebSocketService;
import com.vallevo.livestreaming.ws.event.RoomIdEvent;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.ScreenTransferData;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import jonathanfinerty.once.Once;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class RoomActivity extends BaseYoloActivity implements HasComponent<RoomComponent>,
        EmotionPanelController, TransferView {

    /**
     * Room of the current feed, set in onCreate. Outgoing socket messages are addressed to it, and
     * onDestroy posts it in a RoomIdEvent.
     */
    private long roomId;
    /**
     * Built in initializeInjector and returned by getComponent to anything that asks this activity
     * for its component.
     */
    private RoomComponent component;

    private FragmentManager fragmentManager;
    /**
     * True from showTransferringFragment4NewViewers until screenTransferSuccess. While it is set,
     * showInvitedDialog does nothing.
     */
    private boolean viewerInTransfer = false;

    /**
     * Tags used by findFragmentByTag and the remove(tag) calls. A fragment must be added under its
     * tag for these lookups and removals to find it.
     */
    public static final String LIVE_PUBLISH_FRAGMENT = "LivePublishFragment";
    public static final String LIVE_WATCH_FRAGMENT = "LiveWatchFragment";
    public static final String INVITED_DIALOG_FRAGMENT = "InvitedDialogFragment";
    public static final String TRANSFERRING_FRAGMENT = "TransferringFragment";
    public static final String PUBLISHER_COUNTDOWN_DIALOG_FRAGMENT = "PublisherCountdownDialogFragment";
    public static final String COUNTDOWN_FRAGMENT_4_VIEWERS = "CountdownFragment4Viewers";

    @Inject
    EventBus bus;
    /**
     * Created in registerHeadsetReceiver during onCreate, then unregistered and set to null in
     * onDestroy.
     */
    HeadsetPlugReceiver headsetPlugReceiver;

    /**
     * Milliseconds that connectWsDelayed waits before starting the socket service.
     */
    public static final int WATCHER_CONNECT_WS_DELAY = 300;

    /**
     * Launch arguments, read from extras under their field names by RoomActivityAutoBundle. A
     * missing key leaves the field at its default: null, false or 0.
     */
    @AutoBundleField(required = false)
    String mConversationId;
    @AutoBundleField(required = false)
    BcWatcherFeed mBcWatcherFeed;
    @AutoBundleField(required = false)
    BcPublisherFeed mBcPublisherFeed;
    @AutoBundleField(required = false)
    boolean mIsNewCreateLive;
    /**
     * Id of the FastWatch play stream owned by this activity. 0 means there is no stream, and
     * stopPlayStream releases only ids above zero.
     */
    @AutoBundleField(required = false)
    int mPlayStreamId;

    /**
     * Builds the watcher launch intent. The stream is created and started here, before the
     * activity exists. Its id travels in the extras to the watch fragment, and later to
     * stopPlayStream for release.
     */
    public static Intent enterRoom4Watch(Context context, 
                                         BcWatcherFeed bcWatcherFeed,
                                         String conversationId,
                                         boolean isNewCreateLive) {

        int streamId = FastWatch.createStream(bcWatcherFeed.live_rtmp_url());
        FastWatch.startStream(streamId);

        return RoomActivityAutoBundle.createIntentBuilder()
                .watcherFeed(bcWatcherFeed)
                .conversationId(conversationId)
                .newCreateLive(isNewCreateLive)
                .playStreamId(streamId)
                .build(context);
    }

    /**
     * Same as the three-argument overload, with an action that does nothing.
     */
    public static Subscription connectWsDelayed(final Context context, final BcWatcherFeed bcWatcherFeed) {
        return connectWsDelayed(context, bcWatcherFeed, new Action0() {
            @Override
            public void call() {
            }
        });

    }

    /**
     * After WATCHER_CONNECT_WS_DELAY ms, starts WebSocketService for the feed's chat server, room
     * id and feed id, then runs action. Unsubscribing the returned Subscription before the timer
     * fires skips both. Observable.timer emits on RxJava's computation scheduler by default, so
     * the service start and the action run off the main thread.
     */
    public static Subscription connectWsDelayed(final Context context, final BcWatcherFeed bcWatcherFeed,
                                        final Action0 action) {
        return Observable.timer(WATCHER_CONNECT_WS_DELAY, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        context.startService(WebSocketService.newIntent(context,
                                bcWatcherFeed.chat_server(), bcWatcherFeed.room_id(),
                                bcWatcherFeed.id()));
                        action.call();
                    }
                });
    }

    /**
     * Publisher launch intent. No play stream id is put in the extras, so mPlayStreamId stays 0
     * and stopPlayStream has nothing to release.
     */
    public static Intent enterRoom4Publish(Context context, BcPublisherFeed bcPublisherFeed,
                                           String conversationId, boolean isNewCreateLive) {

        return RoomActivityAutoBundle.createIntentBuilder()
                .publisherFeed(bcPublisherFeed)
                .conversationId(conversationId)
                .newCreateLive(isNewCreateLive)
                .build(context);
    }

    /**
     * Builds the room component on top of the application component, then injects this activity,
     * which sets bus.
     */
    @Override
    protected void initializeInjector() {
        component = DaggerRoomComponent.builder()
                .setApplicationComponent(getApplicationComponent())
                .build();
        component.inject(this);
    }

    @Override
    public RoomComponent getComponent() {
        return component;
    }

    @Nullable
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on for the whole room session, and the window is hardware accelerated
        // with a translucent pixel format.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        setContentView(R.layout.room_activity);
        ButterKnife.bind(this);
        // Must be set before the attach methods run, because they build transactions on it.
        fragmentManager = getSupportFragmentManager();

        // Publisher mode takes priority whenever mBcPublisherFeed is set. Otherwise mBcWatcherFeed
        // is dereferenced, so a watcher launch must carry it.
        if (mBcPublisherFeed != null) {
            roomId = mBcPublisherFeed.room_id();
            attachPublisherFragment(savedInstanceState, mBcPublisherFeed, mConversationId);
        } else {
            roomId = mBcWatcherFeed.room_id();
            attachWatcherFragment(savedInstanceState, mBcWatcherFeed, mConversationId, mPlayStreamId);
        }

        // Registered once in each onCreate and paired with unregisterReceiver in onDestroy.
        registerHeadsetReceiver();
    }

    /**
     * On a fresh start, adds a new publish fragment. On recreation the fragment manager restores
     * existing fragments itself. A new one is added only if neither the tag nor the container
     * holds a fragment, which avoids a duplicate. An empty transaction is not committed.
     */
    private void attachPublisherFragment(Bundle savedInstanceState, BcPublisherFeed publisherFeed,
                                         String conversationId) {
        if (savedInstanceState == null) {
            LivePublishFragment2 livePublishFragment = LivePublishFragment2AutoBundle
                    .createFragmentBuilder(publisherFeed, true, mIsNewCreateLive, conversationId, false)
                    .build();

            safeCommit(
                SupportFragmentTransactionBuilder.transaction(fragmentManager)
                    .add(R.id.mFlLivePublisherWatcher, livePublishFragment, LIVE_PUBLISH_FRAGMENT)
                    .build());
        } else {

            SupportFragmentTransactionBuilder ftb = SupportFragmentTransactionBuilder.transaction(fragmentManager);
            if (fragmentManager.findFragmentByTag(LIVE_PUBLISH_FRAGMENT) == null &&
                    fragmentManager.findFragmentById(R.id.mFlLivePublisherWatcher) == null) {
                ftb.add(R.id.mFlLivePublisherWatcher,
                        LivePublishFragment2AutoBundle
                                .createFragmentBuilder(publisherFeed, true, mIsNewCreateLive, conversationId, false).build(),
                        LIVE_PUBLISH_FRAGMENT);
            }

            FragmentTransaction tc = ftb.build();
            if (!tc.isEmpty()) {
                safeCommit(tc);
            }
        }
    }

    /**
     * Same fresh-start and restore logic as attachPublisherFragment, applied to the watch fragment
     * and passing along the play stream id given at launch.
     */
    private void attachWatcherFragment(Bundle savedInstanceState, BcWatcherFeed watcherFeed,
                                       String conversationId, int playStreamId) {

        if (savedInstanceState == null) {
            LiveWatchFragment liveWatchFragment = LiveWatchFragmentAutoBundle
                    .createFragmentBuilder(watcherFeed, mConversationId, true, playStreamId)
                    .build();

            safeCommit(
                    SupportFragmentTransactionBuilder.transaction(fragmentManager)
                        .add(R.id.mFlLivePublisherWatcher, liveWatchFragment, LIVE_WATCH_FRAGMENT)
                        .build());
        } else {

            SupportFragmentTransactionBuilder ftb = SupportFragmentTransactionBuilder.transaction(fragmentManager);
            if (fragmentManager.findFragmentByTag(LIVE_WATCH_FRAGMENT) == null &&
                    fragmentManager.findFragmentById(R.id.mFlLivePublisherWatcher) == null) {
                ftb.add(R.id.mFlLivePublisherWatcher,
                        LiveWatchFragmentAutoBundle
                                .createFragmentBuilder(watcherFeed, conversationId, true, playStreamId).build(),
                        LIVE_WATCH_FRAGMENT);
            }

            FragmentTransaction tc = ftb.build();
            if (!tc.isEmpty()) {
                safeCommit(tc);
            }
        }
    }

    /**
     * The back key is ignored and super is not called, so pressing back does not close the room.
     */
    @Override
    public void onBackPressed() {
        return;
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {


        }
    }

    @Override
    public void onLiveNotifyEvent(TopDownArgs notifyEvent) {


    }

    /**
     * Releases the play stream, then navigates to the parent or home screen. Marking the Once key
     * records the group live entrance hint as done from now on.
     */
    public void leaveLiveRoom() {
        Timber.d("FastWatch.safeRelease, RoomActivity, leaveLiveRoom");
        stopPlayStream();
        ActivityNavigator.navigateToParentOrHome(this);

        if (!Once.beenDone("PREF_SHOW_GUIDE_GROUP_LIVE_ENTRANCE_HINT")) {
            Once.markDone("PREF_SHOW_GUIDE_GROUP_LIVE_ENTRANCE_HINT");
        }
    }

    /**
     * Releases the play stream. fromNotification picks navigation to the parent or home screen
     * over a plain finish.
     */
    public void finishRoomActivity(boolean fromNotification) {
        Timber.d("FastWatch.safeRelease, RoomActivity, finishRoomActivity");
        stopPlayStream();
        if (fromNotification) {
            ActivityNavigator.navigateToParentOrHome(this);
        } else {
            finish();
        }
    }

    /**
     * Can be called repeatedly. The id is zeroed after release, so a later call, for example from
     * onDestroy after leaveLiveRoom, skips FastWatch.safeRelease.
     */
    private void stopPlayStream() {
        if (mPlayStreamId > 0) {
            FastWatch.safeRelease(mPlayStreamId);
        }
        mPlayStreamId = 0;
    }

    /**
     * stopPlayStream here covers exits that did not go through leaveLiveRoom or
     * finishRoomActivity, and is a no-op after them. The receiver registered in onCreate is
     * unregistered and the reference dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlayStream();
        bus.post(new RoomIdEvent(roomId));
        unregisterReceiver(headsetPlugReceiver);
        headsetPlugReceiver = null;
    }

    private void registerHeadsetReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }



    /**
     * Adds the invite dialog by tag, with no container, built from the room, feed, inviter and
     * audio ids. Nothing happens while this device is a viewer in the middle of a transfer.
     */
    @Override
    public void showInvitedDialog(long fromUid, long roomId, String fromUserAvatar,
                                  String fromUserName, String conversationId, String conversationType,
                                  long feedId, long bcId, long audioId) {
        if (!viewerInTransfer) {
            SupportFragmentTransactionBuilder ftb = SupportFragmentTransactionBuilder.transaction(fragmentManager);
            safeCommit(ftb.add(InvitedDialogFragmentBuilder.newInstance(
                                        roomId,
                                        feedId,
                                        fromUserAvatar,
                                        fromUserName,
                                        audioId,
                                        fromUid),
                                INVITED_DIALOG_FRAGMENT).build());
        }
    }

    /**
     * Looks the dialog up by its tag and dismisses it only if it is visible. The call is a no-op
     * when no such fragment exists. The cast expects that tag to hold an InvitedDialogFragment.
     */
    @Override
    public void dismissInvitedDialog() {

        Fragment fragment = fragmentManager.findFragmentByTag(INVITED_DIALOG_FRAGMENT);
        if (fragment != null) {
            InvitedDialogFragment dialogFragment = (InvitedDialogFragment) fragment;
            if (dialogFragment.isVisible()) {
                dialogFragment.dismiss();
            }
        }
    }



    /**
     * New broadcaster's side of a transfer. Prepares a shared-element transition from imageView,
     * then writes the transfer data into the arguments bundle returned after prepare. If the watch
     * fragment exists, its pages are cleared and it is removed in the same transaction that adds
     * the transferring fragment to mFlLevel6.
     */
    @Override
    public void showTransferringFragment4NewPublisher(long fromUid, long roomId, String fromUserAvatar,
                                                      String fromUserName, long feedId, String conversationId,
                                                      String conversationType, long bcId, ImageView imageView) {

        TransferringFragment transferringFragment = new TransferringFragment();
        FragmentTransitionLauncher.with(this).from(imageView).prepare(transferringFragment);

        TransferringFragment.setTransferArguments(transferringFragment.getArguments(), fromUid, roomId, fromUserAvatar,
                fromUserName, feedId, conversationId, conversationType, bcId);

        SupportFragmentTransactionBuilder ftb = SupportFragmentTransactionBuilder.transaction(fragmentManager);

        // Same manager as fragmentManager.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(LIVE_WATCH_FRAGMENT);
        if (fragment != null) {
            ((LiveWatchFragment) fragment).clearPages();
            ftb.remove(LIVE_WATCH_FRAGMENT);
        }

        safeCommit(
                ftb.add(R.id.mFlLevel6, transferringFragment, TRANSFERRING_FRAGMENT)
                    .build());
    }

    /**
     * Releases any viewer play stream first. Then a publish fragment, built with its second flag
     * false, is added to the main frame under the publish tag.
     */
    @Override
    public void pushNewLiveStream(BcPublisherFeed publisherFeed) {
        stopPlayStream();
        LivePublishFragment2 livePublishFragment = LivePublishFragment2AutoBundle
                .createFragmentBuilder(publisherFeed, false, mIsNewCreateLive, mConversationId, false)
                .build();

        safeCommit(
                SupportFragmentTransactionBuilder.transaction(fragmentManager)
                    .add(R.id.mFlLivePublisherWatcher, livePublishFragment, LIVE_PUBLISH_FRAGMENT)
                    .build());
    }

    /**
     * Swaps the transferring fragment for the publisher countdown dialog in one transaction.
     */
    @Override
    public void showCountdownFragment4NewPublisher() {
        safeCommit(
                SupportFragmentTransactionBuilder.transaction(fragmentManager)
                    .remove(TRANSFERRING_FRAGMENT)
                    .add(new PublisherCountdownDialogFragment(), PUBLISHER_COUNTDOWN_DIALOG_FRAGMENT)
                    .build());
    }

    /**
     * Viewer's side of a transfer. viewerInTransfer is set first so invite dialogs stay suppressed
     * until screenTransferSuccess. The transfer data go into a fresh arguments bundle.
     */
    @Override
    public void showTransferringFragment4NewViewers(long fromUid, long roomId, String fromUserAvatar,
                                                    String fromUserName, long feedId, String conversationId,
                                                    String conversationType, long bcId) {

        viewerInTransfer = true;

        TransferringFragment transferringFragment = new TransferringFragment();
        transferringFragment.setArguments(new Bundle());

        Bundle bundle = transferringFragment.getArguments();
        TransferringFragment.setTransferArguments(bundle, fromUid, roomId, fromUserAvatar,
                fromUserName, feedId, conversationId, conversationType, bcId);

        // If no watch fragment is found, the publish tag is removed instead. Otherwise the watch
        // fragment's pages are cleared before it is removed. In both cases the transferring
        // fragment goes to mFlLevel6 in the same transaction.
        Fragment fragment = fragmentManager.findFragmentByTag(LIVE_WATCH_FRAGMENT);

        if (fragment == null) {
            safeCommit(
                    SupportFragmentTransactionBuilder.transaction(fragmentManager)
                        .remove(LIVE_PUBLISH_FRAGMENT)
                        .add(R.id.mFlLevel6, transferringFragment, TRANSFERRING_FRAGMENT)
                        .build());
        } else {
            ((LiveWatchFragment) fragment).clearPages();
            safeCommit(
                    SupportFragmentTransactionBuilder.transaction(fragmentManager)
                        .remove(LIVE_WATCH_FRAGMENT)
                        .add(R.id.mFlLevel6, transferringFragment, TRANSFERRING_FRAGMENT)
                        .build());
        }
    }

    /**
     * Releases the current play stream, then creates and starts one for the new feed's URL. The
     * new id is stored in mPlayStreamId so later stopPlayStream calls release it, and a watch
     * fragment bound to that id is added.
     */
    @Override
    public void pullNewLiveStream(BcWatcherFeed watcherFeed) {
        stopPlayStream();
        Timber.d("transfer, pullNewLiveStream");

        mPlayStreamId = FastWatch.createStream(watcherFeed.live_rtmp_url());
        FastWatch.startStream(mPlayStreamId);

        LiveWatchFragment liveWatchFragment = LiveWatchFragmentAutoBundle
                .createFragmentBuilder(watcherFeed, mConversationId, false, mPlayStreamId)
                .build();
        safeCommit(
                SupportFragmentTransactionBuilder.transaction(fragmentManager)
                    .add(R.id.mFlLivePublisherWatcher, liveWatchFragment, LIVE_WATCH_FRAGMENT)
                    .build());
    }

    /**
     * replace on mFlLevel6 swaps out whatever fragment sits there, such as the transferring
     * fragment added by showTransferringFragment4NewViewers. The transition to the countdown
     * fragment starts from imageView.
     */
    @Override
    public void showCountdownFragment4NewViewers(String toUserAvatar, String toUserName, ImageView imageView) {
        CountdownFragment4Viewers countdownFragment4Viewers = new CountdownFragment4Viewers();
        FragmentTransitionLauncher.with(this).from(imageView).prepare(countdownFragment4Viewers);

        // The new broadcaster's avatar and name are added to the bundle present after the
        // transition launcher's prepare.
        Bundle bundle = countdownFragment4Viewers.getArguments();
        bundle.putString("ARGS_KEY_TO_USER_AVATAR", toUserAvatar);
        bundle.putString("ARGS_KEY_TO_USER_NAME", toUserName);

        safeCommit(
                SupportFragmentTransactionBuilder.transaction(fragmentManager)
                    .replace(R.id.mFlLevel6, countdownFragment4Viewers, COUNTDOWN_FRAGMENT_4_VIEWERS)
                    .build());
    }

    /**
     * Ends the viewer transfer: clearing the flag lets invite dialogs show again, and the
     * countdown fragment is removed.
     */
    @Override
    public void screenTransferSuccess() {
        viewerInTransfer = false;
        safeCommit(
                SupportFragmentTransactionBuilder.transaction(fragmentManager)
                    .remove(COUNTDOWN_FRAGMENT_4_VIEWERS)
                    .build());
    }

    /**
     * Quitting during the transfer or during the countdown both leave the room the same way.
     */
    @Override
    public void quitScreenTransferAtTransfer() {
        leaveLiveRoom();
    }

    @Override
    public void quitScreenTransferAtCountdown() {
        leaveLiveRoom();
    }



    /**
     * Wraps a begin_switch message with the feed and broadcast ids into a multicast for this room,
     * sent as the current user. userid fills the slot where sendEmotion passes the broadcast id.
     * The message is posted as a SendMessageEvent on the bus.
     */
    @Override
    public void sendBeginSwitchMessage(long userid, long feedId, long bcId) {
        Message<ScreenTransferData> message = new Message<>(
                "begin_switch",
                new ScreenTransferData(feedId, bcId));

        bus.post(new SendMessageEvent(roomId, WsMessage.createMultiCastMsg(roomId, userid,
                ValleVoApp.selfUid(), ValleVoApp.selfName(), ValleVoApp.selfAvatar(), message)));
    }

    /**
     * Same shape as sendBeginSwitchMessage, with the accomplish_switch type.
     */
    @Override
    public void sendAccomplishSwitchMessage(long userid, long feedId, long bcId) {
        Message<ScreenTransferData> message = new Message<>(
                "accomplish_switch",
                new ScreenTransferData(feedId, bcId));
        bus.post(new SendMessageEvent(roomId, WsMessage.createMultiCastMsg(roomId, userid,
                ValleVoApp.selfUid(), ValleVoApp.selfName(), ValleVoApp.selfAvatar(), message)));
    }

    @Override
    public boolean isViewerInTransfer() {
        return viewerInTransfer;
    }

    /**
     * Sends an emoticon to the room. The broadcast id comes from the watcher feed when present,
     * else from the publisher feed. The same message is posted for sending on the bus and also
     * published to WsMessageBus.
     */
    @Override
    public void sendEmotion(EmoticonInfo info) {
        Message<EmoticonInfo> message = new Message<>(
                "emoticon",
                info);

        long bcId = mBcWatcherFeed != null ? mBcWatcherFeed.id() : mBcPublisherFeed.id();
        WsMessage wsMessage =  WsMessage.createMultiCastMsg(roomId, bcId, ValleVoApp.selfUid(),
                ValleVoApp.selfName(), ValleVoApp.selfAvatar(), message);

        bus.post(new SendMessageEvent(roomId, wsMessage));

        WsMessageBus.getInstance().publish(wsMessage);
    }
}
