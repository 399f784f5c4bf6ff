/*
 * Drives the start-live screen. launchStream uploads the chosen cover image if there is one,
 * creates a P2P or group live with the resulting URL, and resolves the chat target id. It then
 * sends a broadcast record through the chat repository and shows the feed on the view. The small
 * Func1 and Action1 classes in this package call back into its package-private methods, so every
 * step lives here while the Rx chain only wires them together. startBroadcast either reports
 * success at once or loads the group to decide whether the live button may be enabled. Errors go
 * to handleError, which picks a view message and then applies the shared network error handling.
 */
package com.vallevo.livestreaming.ui.start_live;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.net.YLApiError;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.LiveCreator;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaUtil;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.share_url.ShareInfoLoader;
import com.vallevo.livestreaming.ui.start_live.presenter.StartLiveView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import me.shaohui.shareutil.ShareUtil;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import tv.evrovel.im.core.ChatRepository;

/**
 * Activity scoped, so one instance is shared within an activity-scoped component. Subscriptions
 * are registered through addSubscribe from the base presenter.
 */
@ActivityScope
public class StartLivePresenter extends BasePresenter<StartLiveView> implements com.vallevo.livestreaming.ui.start_live.presenter.StartLivePresenter {
    private final EventBus eventBus;
    private final GroupRepo groupRepo;
    private final UserRepo userRepo;
    private final LiveCreator liveCreator;
    private final BroadcastApi broadcastApi;
    private final MultiMediaApi multiMediaApi;
    /**
     * Receives the broadcast record that saveRecord sends once a live has been created.
     */
    private final ChatRepository chatRepository;
    private final Context context;
    private final Resources resources;

    @Inject
    StartLivePresenter(EventBus eventBus,
                       GroupRepo groupRepo,
                       UserRepo userRepo,
                       LiveCreator liveCreator,
                       BroadcastApi broadcastApi,
                       MultiMediaApi multiMediaApi,
                       ChatRepository chatRepository,
                       Context context,
                       Resources resources) {
        this.eventBus = eventBus;
        this.groupRepo = groupRepo;
        this.userRepo = userRepo;
        this.liveCreator = liveCreator;
        this.broadcastApi = broadcastApi;
        this.multiMediaApi = multiMediaApi;
        this.chatRepository = chatRepository;
        this.context = context;
        this.resources = resources;
    }

    @Override
    @NonNull
    protected EventBus getBus() {
        // Supplies the injected bus to the base presenter.
        return eventBus;
    }

    private void shareFeed(Context context, int shareTo, BcPublisherFeed feed, String groupId, long liveId, long groupId1) {
        // 将分享目标映射为分享平台
        int platform;
        switch (shareTo) {
            case 1:
                platform = 3;
                break;
            case 2:
                platform = 4;
                break;
            case 3:
                platform = 5;
                break;
            case 4:
                platform = 1;
                break;
            case 5:
                platform = 2;
                break;
            default:
                if (isViewAttached()) {
                    getView().showFeed(feed, groupId);
                }
                return;
        }

        if (ShareUtil.isInstalled(platform, context)) {
            addSubscribe(
                    ShareInfoLoader.shareContent(broadcastApi, groupRepo, userRepo, resources, context, feed, groupId1, liveId, platform)
            );

            if (isViewAttached()) {
                getView().showFeedError(feed, groupId);
            }
        } else {
            if (isViewAttached()) {
                getView().finishView();
                getView().showFeed(feed, groupId);
            }
        }
    }

    @Override
    public void launchStream(Context context, long liveType, long liveId, boolean liveOpen, String cover, String title) {
        Observable<String> coverObs;

        // With no cover, a single empty string is emitted, so live creation still runs once with
        // no cover URL.
        if (TextUtils.isEmpty(cover)) {
            coverObs = Observable.just("");
        } else {
            // Otherwise the cover value is uploaded first and the returned picture URL is passed
            // on. An upload failure ends the chain and reaches handleError.
            coverObs = Observable.just(cover)
                    .flatMap(MultiMediaUtil.uploadBcImg(multiMediaApi, this.context))
                    .map(PicUrlFunction.getInstance());
        }

        Observable<Pair<BcPublisherFeed, String>> obs;
        int liveMode;
        // Any liveType other than -1 takes the P2P path. liveType is used both as the P2P create
        // argument and as the id paired with the feed; for example, liveType 7 gives mode 1 and
        // the pair (feed, "7").
        if (liveType != -1) {
            liveMode = 1;
            obs = coverObs
                    .flatMap(CreateP2PLiveFunction.create(this, liveType, liveOpen, title)) // cover -> info
                    // P2P 直播：将 Feed 与 ID 组成 Pair
                    .map(FeedPairMapper.create(liveType));
        } else {
            // liveType -1 takes the group path with mode 2: the live is created for liveId, then
            // the group with that id is loaded so that the pair carries its IM group id.
            liveMode = 2;
            obs = coverObs
                    .flatMap(CreateGroupLiveFunction.create(this, liveId, liveOpen, title)) // cover -> info
                    // 多人直播：再获取群组信息，取其 IM 群 ID
                    .flatMap(GroupFeedFunction.create(this, liveId));
        }

        // subscribeOn moves the upload, creation and lookup to the io scheduler. The record is
        // saved before observeOn, so only the show and error callbacks run on the main thread. An
        // exception thrown while saving becomes a stream error and also reaches HandleErrorAction.
        addSubscribe(obs
                .subscribeOn(Schedulers.io())
                .doOnNext(SaveRecordAction.create(this, liveMode))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowFeedAction.create(this), HandleErrorAction.create(this))
        );
    }

    /**
     * Arguments arrive as (title, cover) and are reordered into the creator's (cover, title).
     * Callers pass the cover URL last.
     */
    Observable<BcPublisherFeed> createP2PLive(long liveType, boolean liveOpen, String title, String cover) {
        return liveCreator.createP2PLive(liveType, liveOpen, cover, title);
    }

    /**
     * Same reordering of title and cover as createP2PLive, keyed by the group's live id.
     */
    Observable<BcPublisherFeed> createGroupLive(long liveId, boolean liveOpen, String title, String cover) {
        return liveCreator.createGroupLive(liveId, liveOpen, cover, title);
    }

    /**
     * Loads the group by id, with false as the second argument, and pairs the given feed with that
     * group's IM group id.
     */
    Observable<Pair<BcPublisherFeed, String>> getGroupFeed(long liveId, BcPublisherFeed feed) {
        return groupRepo.getGroupById(liveId, false)
                .map(GroupFeedMapper.create(feed));
    }

    /**
     * Sends a record to the chat target held in pair.second. The record is built from the feed and
     * its creator and sent with false and the current user's name as the remaining arguments. This
     * happens before the feed is shown.
     */
    void saveRecord(int liveMode, Pair<BcPublisherFeed, String> pair) {
        chatRepository.sendBcRecord(pair.second, liveMode,
                BcRecord.builder(pair.first, pair.first.creator()).build(),
                false, ValleVoApp.selfName());
    }

    /**
     * Splits the pair so the view receives the feed and the target id as separate arguments.
     */
    void showFeed(Pair<BcPublisherFeed, String> pair) {
        getView().showFeed(pair.first, pair.second);
    }

    /**
     * The view message is chosen only while a view is attached. An error that arrives after
     * detaching still goes through the network error processing below.
     */
    void handleError(Throwable e) {
        if (isViewAttached()) {
            // Error 20306 means starting is forbidden; other errors show the start-live error.
            if (e instanceof YLApiError && ((YLApiError) e).getErrcode() == 20306) {
                getView().showStartForbidden();
            } else {
                getView().showStartFailed();
            }
        }

        // Runs for every error, whether or not a view is attached.
        RxUtils.NetErrorProcessor.call(e);
    }

    @Override
    public void startBroadcast(long liveId, long liveType) {
        // A liveId other than -1 reports success straight away. With -1, the group whose id is
        // liveType is loaded, and its settings decide the button state.
        if (liveId != -1) {
            getView().onStartSucceeded();
        } else {
            // Errors from this lookup go straight to the shared network error processor, so the
            // view gets no start-failed message.
            addSubscribe(groupRepo.getGroupById(liveType, false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ShowPlaybackShareAction.create(this), RxUtils.NetErrorProcessor)
            );
        }
    }

    void showPlaybackShare(Group group) {
        if (isViewAttached()) {
            // Enabled when the current user owns the group or the group allows playback sharing.
            // For example, a non-owner looking at a group with playback sharing disabled gets a
            // disabled button.
            getView().setLiveButtonEnabled((ValleVoApp.isMyself(group.owner_uid()) || !group.playbackShareDisabled()));
        }
    }

}
