/*
 * Presenter for a live room's status screen: it listens to the room's websocket messages, loads
 * watchers, group details, group owners and share content, sends friend requests, and ends a live
 * session through FinishLiveActions, handing each result to the attached view. Each Rx chain is
 * registered with addSubscribe, and most do their work on the io scheduler and deliver results on
 * the main thread. The fields broadcasterUid and selfUid are shared state: transferScreenTo sets
 * them, and the watcher list filter and websocket handling read them. Until transferScreenTo runs,
 * both are zero, so those filters exclude only uid 0.
 */
package com.vallevo.livestreaming.ui.room.status;

import android.content.res.Resources;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.LiveWatcherRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.UserSorter;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.notify.TopDownArgs;
import com.vallevo.livestreaming.ui.room.live.FinishLiveActions;
import com.vallevo.livestreaming.ui.room.live.bus.WsMessageBus;
import com.vallevo.livestreaming.ui.room.live.event.WatcherTarget;
import com.vallevo.livestreaming.ui.room.status.mvp.RoomStatusView;
import com.vallevo.livestreaming.ui.share_url.ShareInfoLoader;
import com.vallevo.livestreaming.ws.messages.SyncData;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import tv.evrovel.im.core.ChatRepository;

/**
 * Built by injection with every collaborator it uses; it reaches the view only through the base
 * presenter's getView, after checking isViewAttached in most places.
 */
@ActivityScope
public class RoomStatusPresenterImpl extends BasePresenter<RoomStatusView> implements com.vallevo.livestreaming.ui.room.status.mvp.RoomStatusPresenter {

    private final EventBus eventBus;
    private final BroadcastApi broadcastApi;
    private final BroadcastRepo broadcastRepo;
    private final FriendRepo friendRepo;
    private final UserRepo userRepo;
    private final LiveWatcherRepo liveWatcherRepo;
    private final Resources resources;
    private final GroupRepo groupRepo;
    private final ChatRepository  imRepo;

    /**
     * Uid left out of watcher lists and ignored in online and offline events; set only in
     * transferScreenTo.
     */
    @VisibleForTesting
    long broadcasterUid;
    /**
     * The local user's uid, taken from ValleVoApp in transferScreenTo and left out the same way as
     * broadcasterUid.
     */
    @VisibleForTesting
    long selfUid;

    @Inject RoomStatusPresenterImpl(
            EventBus eventBus,
            BroadcastApi broadcastApi,
            BroadcastRepo broadcastRepo,
            FriendRepo friendRepo,
            UserRepo userRepo,
            LiveWatcherRepo liveWatcherRepo,
            GroupRepo groupRepo,
            ChatRepository  imRepo,
            Resources resources) {
        this.eventBus = eventBus;
        this.broadcastApi = broadcastApi;
        this.broadcastRepo = broadcastRepo;
        this.friendRepo = friendRepo;
        this.userRepo = userRepo;
        this.liveWatcherRepo = liveWatcherRepo;
        this.resources = resources;
        this.groupRepo=groupRepo;
        this.imRepo=imRepo;
    }

    /**
     * Gives the base presenter the injected EventBus instead of a bus of its own.
     */
    @Override @android.support.annotation.NonNull protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void transferScreenTo(long glsRoomId, long broadcasterUid, long evaluatedFriendUid) {
        // Read when the subscription starts, so the filters below use the self uid from that
        // moment.
        this.selfUid = ValleVoApp.selfUid();
        // Later uid filters compare against this field. The caller passes the live id second and
        // the current live user's uid third, so the field takes the third parameter.
        this.broadcasterUid = evaluatedFriendUid;

        // Each call adds a separate room subscription alongside any earlier one, and stream errors
        // are passed to IgnoreErrorProcessor.
        addSubscribe(
                         WsMessageBus.getInstance().observeRoom(glsRoomId)
                         .filter(o -> {
                             // Only online, offline and sync messages pass, so handleWsMessage
                             // never sees any other type; each message must have a non-null inner
                             // message.
                             boolean isOnlineMsg = "online".equals(((WsMessage) o).getMessage().getType());
                             boolean isOfflineMsg = "offline".equals(((WsMessage) o).getMessage().getType());
                             boolean isSyncMsg = "sync".equals(((WsMessage) o).getMessage().getType());
                             return isOnlineMsg || isOfflineMsg || isSyncMsg;
                         })
                        .subscribe(o -> {
                            handleWsMessage((WsMessage) o);
                        }, RxUtils.IgnoreErrorProcessor)
        );
    }


    @Override
    public Observable<Pair<Group, Integer>> fetchGroup(String groupImId) {
        // Each group emission is paired with a member count fetched at that moment.
        return  groupRepo.observeGroupInfo(groupImId,false)
                .map(g -> buildGroupPair(groupImId, (Group) g));
    }
    Pair<Group, Integer> buildGroupPair(String groupImId, Group group) {
        // The member count is read each time the group observable emits, so the pair reflects the
        // count at that moment.
        return Pair.create(group, imRepo.getGroupMemberCount(groupImId,false));
    }


    @Override
    public void leaveGroup(String groupImId) {

        // Each change event is a pair whose second item is itself a pair of a group id and a flag.
        // Only events whose flag is false and whose id equals groupImId get through.
        addSubscribe(imRepo.observeGroupChanges()
                        .filter(pair -> {
                            return !(Boolean) ((Pair) ((Pair) pair).second).second
                                    && TextUtils.equals((CharSequence) ((Pair) ((Pair) pair).second).first, groupImId);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> { // 获取群主信息
                            listenGroupChange(groupImId , (Pair) pair);
                        }, RxUtils.IgnoreErrorProcessor)

        );
    }


    /**
     * Each matching change starts its own owner lookup, so several changes in a row give several
     * messages.
     */
    void  listenGroupChange(String groupImId, Pair pair){
                    timber.log.Timber.d("listenGroupChange：rooms——tatus界面");
                    addSubscribe(
                            observeGroupOwner(groupImId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(u -> {
                                        onGroupUserLoaded(pair , u);
                                    }, e -> {
                                        onGroupLoadFailed(pair , e);
                                    })

                    );
     }
    /**
     * The outer pair's first item is cast to String and shown as the group name, beside the
     * owner's username.
     */
    void onGroupUserLoaded(Pair  pair, UserInfoModel user){
          showMessage((String) pair.first, user.username());
    }
    /**
     * On failure the message is still shown, with an empty username.
     */
    void onGroupLoadFailed(Pair  pair, Throwable e){
           showMessage((String) pair.first,"");
    }

    /**
     * Chains the group lookup into a refresh of the owner's profile, so one user comes out for
     * each group emitted.
     */
    public Observable<UserInfoModel> observeGroupOwner(String groupImId) {
        return groupRepo.getGroupByImId(groupImId,false)
                        .flatMap(e -> refreshOwner(e));
    }
    Observable<UserInfoModel> refreshOwner(Group group){
        return userRepo.refreshUserInfo(group.owner_uid());

    }


    private void showMessage(String groupName,String userName){
        if(isViewAttached()){
            getView().showMessage(groupName, userName);
        }
    }



    /**
     * Loads the current watchers of room rid off the main thread; network errors go to
     * NetErrorProcessor and the view is left unchanged.
     */
    @Override public void showUid(long rid) { //获取所有当前观众
        addSubscribe(
                fetchWatchers(rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(u -> showWatchers(u), RxUtils.NetErrorProcessor)
        );
    }

    void showWatchers(List<UserInfoModel> u) {
        if(isViewAttached()){
            getView().showUserList(u);
        }
    }

    Observable<List<UserInfoModel>> fetchWatchers(long rid) {
        return this.liveWatcherRepo.imLiveWatchers(rid)
               .map(Users -> showUserList(Users));

    }
     /**
      * Builds a new list, so the input stays untouched. For example, with input uids [5, 7, 9],
      * broadcasterUid 7 and selfUid 9, only user 5 is kept before UserSorter orders the list. The
      * input size is only the starting capacity.
      */
     List<UserInfoModel> showUserList(List<UserInfoModel> Users){
        List<UserInfoModel> list = new ArrayList<>(Users.size());
        for(int i = 0, size = Users.size(); i < size; i++) {
            UserInfoModel user = Users.get(i);
            if(user.uid() != broadcasterUid &&
                    user.uid() != selfUid) {
                list.add(user);
            }
        }

        UserSorter.sortLiveWatchers(list);
        return list;
    }


    /**
     * Sends each of the three message types down its own path: online fetches the sender's
     * profile, offline reports the sender's uid, and sync reports the audience counts. Senders
     * equal to the broadcaster or to self are skipped for online and offline.
     */
    private void handleWsMessage(WsMessage msg) {
        String type=msg.getMessage().getType();
        if("online".equals(type)){
                if (msg.getSender_id()!=broadcasterUid  && msg.getSender_id()!= selfUid) {
                    // The view is not checked here; showUserInfo checks it when the profile
                    // arrives.
                    addSubscribe(
                            userRepo.otherUserInfo(msg.getSender_id(), false)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(user -> {
                                        showUserInfo(user);
                                    }, RxUtils.IgnoreErrorProcessor)
                    );
                }
        }else if("offline".equals(type)){
            if (isViewAttached() && msg.getSender_id()!=broadcasterUid && msg.getSender_id()!= selfUid) {
                // The sender id is widened to long for the view.
                getView().showUid((long) msg.getSender_id());
            }
        }else if("sync".equals(msg.getMessage().getType())) { //刷新观众人数
            // The payload of a sync message is cast straight to SyncData, so it must carry that
            // type.
            SyncData syncData = (SyncData) msg.getMessage().getData();
            if(isViewAttached()){
                getView().showPair(syncData.online_count(), syncData.web_online_count());
            }
        }
    }


    void  showUserInfo(UserInfoModel u)
    {
        if(isViewAttached()){
            getView().showUserInfo(u);
        }
    }

    /**
     * Sends a friend request with the given reason; on success the view receives the target uid,
     * and errors go to handleRequestError.
     */
    @Override
    public void sendSystemMessage(Long uid, String reason){
        addSubscribe(
        friendRepo.sendRequest(uid, reason)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(pair ->{
                      onFriendRequestSent(uid, pair);
                  },e -> handleRequestError(e))

        );
    }

    void onFriendRequestSent(Long uid, FriendRequest pair){
        if(isViewAttached()){
            getView().showRoomId(uid);
        }
    }

    void handleRequestError(Throwable e){
        if(isViewAttached()){
            // Error code 20406 leads to onReady, and any other code leads to onStart.
            if(20406 == RetrofitUtils.getErrorCode(e)) {
                getView().onReady();
            } else {
                getView().onStart();
            }
        }
    }




    /**
     * Ends the live session through FinishLiveActions with a callback that shows the given watcher
     * target.
     */
    @Override public void onScreenTransferRequest(String imId, BcPublisherFeed publisher, WatcherTarget result) {
        addSubscribe(
                FinishLiveActions.finishLiveWithCallback(broadcastRepo, imRepo, eventBus, imId, publisher, () ->{
                    showLiveState(result);
                })
        );
    }

    void showLiveState(WatcherTarget result)
    {
        if(isViewAttached()){
            getView().showLiveState(result);
        }
    }


    /**
     * Ends the live session the same way, but the callback closes the view.
     */
    @Override public void switchPublisher(String imId, BcPublisherFeed publisher) {
        addSubscribe(
                FinishLiveActions.finishLiveWithCallback(broadcastRepo, imRepo, eventBus, imId, publisher, () -> {
                    onStart();
                })
        );

    }

    /**
     * Calls the view's onClosed; it is used as the callback passed by switchPublisher.
     */
    void onStart()
    {
        if(isViewAttached()){
            getView().onClosed();
        }
    }

    /**
     * Loads the group and hands it to the view; lookup errors are ignored.
     */
    @Override
    public void dismissInvite(String  groupImId) {
                    addSubscribe(
                        groupRepo.getGroupByImId(groupImId,false)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(g -> {
                                    showGroup(g);
                                }, RxUtils.IgnoreErrorProcessor)

                    );
    }
    void showGroup(Group group)
    {
        if(isViewAttached()){
            getView().showGroup(group);
        }
    }


    @Override
    public void handleNotification(String  groupImId, TopDownArgs data) {
        addSubscribe(
                groupRepo.getGroupByImId(groupImId,false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(g -> {
                            showGroupNotify(data, g);
                        }, RxUtils.IgnoreErrorProcessor)

        );

    }

    /**
     * The notification shows only when the loaded group's id differs from the group id in data, so
     * a notice about this same group is dropped.
     */
    void showGroupNotify( TopDownArgs data,  Group g)
    {
        if(isViewAttached() && g.id()!=data.getGroupId()){
            getView().showNotification(data);
        }
    }

    @Override public void switchFeed(BcPublisherFeed publisher, BcWatcherFeed watcher,String groupImId) {
        // The publisher feed wins, and the watcher feed is used only when publisher is null; if
        // both are null, null is passed on.
        BcBasicInfo bcBasicInfo = null == publisher ? watcher : publisher;

        addSubscribe(
                ShareInfoLoader.buildShareContentByImId(broadcastApi, groupRepo,userRepo,resources, bcBasicInfo,groupImId,-1L)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(content -> {
                          showNotification(content);
                      }, this::handleShareError)
        );
    }

    void showNotification( ShareInfoLoader.ShareContent content)
    {
        if(isViewAttached()) {
            getView().showShareContent(content);
        }
    }

     /**
      * Only error code 20913 reaches the view; any other code is dropped without notice.
      */
     void handleShareError(Throwable e) {
        switch(RetrofitUtils.getErrorCode(e)) {
            case 20913 :
                getView().onError();
                break;
        }
    }


}
