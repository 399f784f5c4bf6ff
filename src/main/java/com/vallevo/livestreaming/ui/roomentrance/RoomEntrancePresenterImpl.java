/*
 * Resolves a group id to its IM group and decides whether to open only the group conversation or
 * also its watcher feed. enterRoom chains the group lookup, then GroupStatusFunction (which calls
 * loadGroupStatus), then ShowEntranceAction (which calls handleGroupStatus), so those
 * package-private methods are stages of one Rx pipeline. Results and errors reach the view only
 * while it is attached.
 */
package com.vallevo.livestreaming.ui.roomentrance;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.group_info.GroupStatus;
import com.vallevo.livestreaming.ui.roomentrance.mvp.RoomEntrancePresenter;
import com.vallevo.livestreaming.ui.roomentrance.mvp.RoomEntryView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RoomEntrancePresenterImpl extends BasePresenter<RoomEntryView> implements RoomEntrancePresenter {

    private final EventBus eventBus;
    private final GroupRepo groupRepo;

    @Inject
    RoomEntrancePresenterImpl(EventBus bus, GroupRepo groupRepo) {
        this.eventBus = bus;
        this.groupRepo = groupRepo;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }


    @Override
    public void enterRoom(long roomId) {
        // Loads the group, then its status, on the io scheduler and delivers on the main thread;
        // a failed lookup closes the screen and shows the error.
        addSubscribe(groupRepo.getGroupById(roomId, false)
                .flatMap(GroupStatusFunction.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowEntranceAction.create(this), (Action1<Throwable>) this::handleError));
    }

    /**
     * The view is told first if it is attached, but the error goes to NetErrorProcessor in every
     * case, even after the view is gone.
     */
    void handleError(Throwable e) {
        if (isViewAttached()) {
            getView().onRoomLoadFailed();
        }
        RxUtils.NetErrorProcessor.call(e);
    }

    /**
     * Emits one Pair for each status from groupStatus, with the group first and the status second.
     */
    Observable<Pair> loadGroupStatus(Group group){
        return groupRepo.groupStatus(group.id())
                .map(PairWithGroupFunction.create(group));
    }

    void handleGroupStatus(Pair pair){
        if(isViewAttached()){

            GroupStatus gs  = (GroupStatus)pair.second;

            BcBasicInfo bcBasicInfo = gs.bc();

            // A feed is passed only when bc is non-null, its status is not 3 and it is a
            // BcWatcherFeed. For example, a null bc and a BcWatcherFeed with status 3 both fall
            // back to onRoomLoaded.
            if(bcBasicInfo != null && bcBasicInfo.status() != 3 && bcBasicInfo instanceof BcWatcherFeed){
                getView().onRoomLoadedWithFeed(((Group)pair.first).im_group_id(), true, (BcWatcherFeed)bcBasicInfo);
            }else{
                getView().onRoomLoaded(((Group)pair.first).im_group_id(), true);
            }
        }
    }


}
