/*
 * Shows the from and to users with a hint while a live changes hands, then listens to two streams:
 * feed states for this feed and the to-uid, and transfer messages valid for this feed and the
 * from-uid. What follows depends on whether the signed-in user is the to-uid. Messages 104 and 106
 * start a live-info fetch for opposite roles, and its result makes the activity push or pull the
 * new stream or quit. A delayed task posted with the view bounds the wait; it and all
 * subscriptions are dropped in onDestroyView.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.common.app.HasComponent;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.live.bus.LiveStateBus;
import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;
import com.vallevo.livestreaming.ui.room.live.event.TransferState;
import com.vallevo.livestreaming.ui.room.live.transfer.cache.InviteEventCache;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Covers the room while the live is handed from one user to another (from the old host to the new
 * publisher) and runs the hand-over: the new publisher pushes its stream once the old host's
 * connection closed (104), then begins and accomplishes the switch; the others pull the new
 * stream once the switch is accomplished (106). The live ending or a timeout leaves the room.
 */
public class TransferringFragment extends Fragment {

    /**
     * Bundle keys shared by setTransferArguments and onCreate; CountdownFragment4Viewers reads the
     * two to-user keys by the same literal strings.
     */
    private static final String ARGS_KEY_ROOM_ID = "ARGS_KEY_ROOM_ID";
    private static final String ARGS_KEY_FEED_ID = "ARGS_KEY_FEED_ID";
    private static final String ARGS_KEY_FROM_USER_AVATAR = "ARGS_KEY_FROM_USER_AVATAR";
    private static final String ARGS_KEY_FROM_USER_NAME = "ARGS_KEY_FROM_USER_NAME";
    private static final String ARGS_KEY_FROM_UID = "ARGS_KEY_FROM_UID";
    private static final String ARGS_KEY_TO_USER_AVATAR = "ARGS_KEY_TO_USER_AVATAR";
    private static final String ARGS_KEY_TO_USER_NAME = "ARGS_KEY_TO_USER_NAME";
    private static final String ARGS_KEY_TO_UID = "ARGS_KEY_TO_UID";

    @Inject
    EventBus bus;
    private BroadcastRepo broadcastRepo;

    /**
     * The handler is bound to the main looper, so the timeout task runs on the UI thread like the
     * stream handlers.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds every stream subscribed while the view exists, including the live-info fetches started
     * by handleLiveMessage.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final Runnable timeoutTask = TransferringRunnable.create(this);

    private long roomId;
    private long feedId;
    private long fromUid;
    /**
     * handleUid can replace this after onCreate; isNewPublisher reads the current value each time.
     */
    private long toUid;
    private String fromUserAvatar;
    private String fromUserName;
    private String toUserAvatar;
    private String toUserName;

    private TextView hintView;
    private SimpleDraweeView toAvatarView;
    private TransferView transferView;

    /**
     * Fills a bundle the caller supplies; onCreate reads each key back, so the bundle must be set
     * as the fragment's arguments before it is created.
     */
    public static void setTransferArguments(Bundle args, long roomId, long feedId,
            String fromUserAvatar, String fromUserName, long fromUid, String toUserAvatar,
            String toUserName, long toUid) {
        args.putLong(ARGS_KEY_ROOM_ID, roomId);
        args.putLong(ARGS_KEY_FEED_ID, feedId);
        args.putString(ARGS_KEY_FROM_USER_AVATAR, fromUserAvatar);
        args.putString(ARGS_KEY_FROM_USER_NAME, fromUserName);
        args.putLong(ARGS_KEY_FROM_UID, fromUid);
        args.putString(ARGS_KEY_TO_USER_AVATAR, toUserAvatar);
        args.putString(ARGS_KEY_TO_USER_NAME, toUserName);
        args.putLong(ARGS_KEY_TO_UID, toUid);
    }

    static Object zipLiveState(LiveStateEvent feedState, Long uid) {
        return Pair.create(feedState, uid);
    }

    static Object zipBasicInfo(Long lastRoomId, BcBasicInfo basicInfo) {
        return Pair.create(lastRoomId, basicInfo);
    }

    /**
     * The live as the server gives it to this user: the new publisher gets his publisher feed,
     * the others a watcher feed.
     */
    static void handleBasicInfo(TransferringFragment fragment, BcBasicInfo basicInfo) {
        // status 3: the live has finished, nothing is left to transfer to
        if (basicInfo.status() == 3) {
            fragment.transferView.quitScreenTransferAtTransfer();
        } else if (basicInfo instanceof BcPublisherFeed) {
            // Status is checked before the type, so a finished live quits whatever feed type
            // arrives; any result that is not a publisher feed is cast to a watcher feed.
            fragment.transferView.pushNewLiveStream((BcPublisherFeed) basicInfo);
        } else {
            fragment.transferView.pullNewLiveStream((BcWatcherFeed) basicInfo);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HasComponent<RoomComponent>) getActivity()).getComponent().inject(this);
        // The hosting activity must implement both HasComponent<RoomComponent>, used for
        // injection, and TransferView, or these casts throw ClassCastException.
        transferView = (TransferView) getActivity();
        broadcastRepo = ValleVoApp.getInstance().appComponent().broadcastRepo();
        // A missing arguments bundle throws on the next line, while a missing key reads as 0 for
        // longs and null for strings.
        Bundle args = getArguments();
        roomId = args.getLong(ARGS_KEY_ROOM_ID);
        feedId = args.getLong(ARGS_KEY_FEED_ID);
        fromUserAvatar = args.getString(ARGS_KEY_FROM_USER_AVATAR);
        fromUserName = args.getString(ARGS_KEY_FROM_USER_NAME);
        fromUid = args.getLong(ARGS_KEY_FROM_UID);
        toUserAvatar = args.getString(ARGS_KEY_TO_USER_AVATAR);
        toUserName = args.getString(ARGS_KEY_TO_USER_NAME);
        toUid = args.getLong(ARGS_KEY_TO_UID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transferring, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleDraweeView fromAvatarView = view.findViewById(R.id.mIvFromAvatar);
        toAvatarView = view.findViewById(R.id.mIvToAvatar);
        hintView = view.findViewById(R.id.mTvTransferHint);
        if (!TextUtils.isEmpty(fromUserAvatar)) {
            fromAvatarView.setImageURI(Uri.parse(fromUserAvatar));
        }
        if (!TextUtils.isEmpty(toUserAvatar)) {
            toAvatarView.setImageURI(Uri.parse(toUserAvatar));
        }
        showHint();

        // Feed states for this feed and the to-uid reach the action built from this fragment on
        // the main thread, where it may touch views; errors are ignored.
        subscriptions.add(LiveStateBus.getInstance().observe(feedId, toUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FeedAction.create(this), RxUtils.IgnoreErrorProcessor));
        // Transfer messages that InviteEventCache lets through as valid for this feed and the
        // from-uid, also delivered on the main thread.
        subscriptions.add(InviteEventCache.getInstance().observeValid(feedId, fromUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LiveMessageAction.create(this), RxUtils.IgnoreErrorProcessor));
        // Bounds the whole hand-over by TransferState.TIMEOUT_DEFAULT_MILLIS, counted from view
        // creation.
        handler.postDelayed(timeoutTask, TransferState.TIMEOUT_DEFAULT_MILLIS);
    }

    @Override
    public void onDestroyView() {
        // Removes the pending timeout and unsubscribes every stream, including a live-info fetch
        // in flight; clear() leaves the composite usable if the view is created again.
        handler.removeCallbacks(timeoutTask);
        subscriptions.clear();
        hintView = null;
        toAvatarView = null;
        super.onDestroyView();
    }

    private void showHint() {
        // hintView exists only between onViewCreated and onDestroyView.
        if (hintView != null) {
            hintView.setText(getString(R.string.transferring_hint_formatter, fromUserName,
                    toUserName));
        }
    }

    /**
     * State 11 is posted when the new live stream is in place; state 3 when the live ended.
     */
    void handleLiveState(LiveStateEvent event) {
        // Only states 11 and 3 are consumed; any other state is left as it came.
        switch (event.getState()) {
            case 11:
                handleFeedStart(event);
                break;
            case 3:
                event.consume();
                transferView.quitScreenTransferAtTransfer();
                break;
            default:
                break;
        }
    }

    /**
     * The new stream is in place: the new publisher begins the switch, counts down and
     * accomplishes it; the others count down to the new publisher's live.
     */
    void handleFeedStart(LiveStateEvent event) {
        event.consume();
        // For the new publisher these four calls run in this order, in one pass: begin message,
        // countdown, accomplish message, then success.
        if (isNewPublisher()) {
            transferView.sendBeginSwitchMessage(feedId, fromUid, toUid);
            transferView.showCountdownFragment4NewPublisher();
            transferView.sendAccomplishSwitchMessage(feedId, fromUid, toUid);
            transferView.screenTransferSuccess();
        } else {
            transferView.showCountdownFragment4NewViewers(toUserAvatar, toUserName, toAvatarView);
        }
    }

    /**
     * 104: the old host's connection closed, the new publisher takes the live; 106: the transfer
     * is accomplished, the others watch the new publisher.
     */
    void handleLiveMessage(TransferState state) {
        switch (state.getState()) {
            case 104:
            case 106:
                // Both states are consumed whether or not this user acts on them.
                state.consume();
                // 104 as the new publisher fetches, since true == true; 106 as another user
                // fetches, since false == false; 104 as another user or 106 as the new publisher
                // does nothing.
                if ((state.getState() == 104) == isNewPublisher()) {
                    subscriptions.add(broadcastRepo.liveInfo(feedId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(FragmentBasicInfoAction.create(this), RxUtils.NetErrorProcessor));
                }
                break;
            default:
                break;
        }
    }

    private boolean isNewPublisher() {
        // The role comes from whether the to-uid is the signed-in user, so the same fragment
        // drives both sides.
        return ValleVoApp.isMyself(toUid);
    }

    void handleUid(Long uid) {
        // A null uid keeps the current to-uid.
        if (uid != null) {
            toUid = uid;
        }
    }

    void onTransferTimeout() {
        // A timeout leaves the same way as a finished live.
        transferView.quitScreenTransferAtTransfer();
    }
}
