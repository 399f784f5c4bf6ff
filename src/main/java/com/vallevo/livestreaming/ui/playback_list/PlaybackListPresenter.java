/*
 * Drives the playback list screen. It pages through a group's broadcast records, deletes a
 * playback, builds share content for a record and fetches playback info for watching. Each request
 * runs on the IO scheduler, delivers its result on the Android main thread and is registered
 * through addSubscribe. Every result handler checks isViewAttached first, so responses that arrive
 * after the view has detached are dropped. The only mutable state is pageIndex, which the list
 * request advances from the server's next value.
 */
package com.vallevo.livestreaming.ui.playback_list;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.PageBcRecord;
import com.vallevo.livestreaming.model.bc_info.PagedBcRecord;
import com.vallevo.livestreaming.model.bc_info.types.BcCreator;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.playback_list.contract.PlaybackListContract;
import com.vallevo.livestreaming.ui.share_url.ShareInfoLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlaybackListPresenter extends BasePresenter<PlaybackListContract.View> implements PlaybackListContract.Presenter {

    private final EventBus eventBus;
    private final GroupApi groupApi;
    private final BroadcastApi broadcastApi;
    private final long groupId;

    private final GroupRepo groupRepo;
    private final UserRepo userRepo;

    private final Resources resources;

    /**
     * Page to request next. It starts at 1 and is replaced by each response's next(). At zero or
     * below, loadFirstPage shows no more records instead of sending a request.
     */
    private int pageIndex = 1;

    @Inject
    PlaybackListPresenter(EventBus eventBus, GroupApi groupApi, GroupRepo groupRepo, UserRepo userRepo, Resources resources, BroadcastApi broadcastApi, long groupId) {
        this.eventBus = eventBus;
        this.groupApi = groupApi;

        this.groupRepo = groupRepo; 
        this.userRepo = userRepo; 

        this.resources = resources;

        this.broadcastApi = broadcastApi;

        this.groupId = groupId;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void loadFirstPage() {
        if (pageIndex <= 0) {
            // show no more record;
            if (isViewAttached()) {
                getView().showNoMoreRecord();
            }
            return;
        }

        // Each call requests the page at the current pageIndex, so repeated calls walk forward:
        // with pageIndex 1 and a response whose next() is 2, the following call fetches page 2.
        // doOnNext runs before map and before observeOn, so pageIndex is written on the IO thread
        // and is updated even if the mapping step then throws.
        addSubscribe(groupApi.broadcastList(groupId, pageIndex).doOnNext(PlaybackListPresenter.this::updatePageIndex).map(PlaybackListPresenter.this::toRecordPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRecords, RxUtils.NetErrorProcessor)
        );
    }

    void updatePageIndex(PagedBcRecord record) {
        pageIndex = record.next();
    }

    /**
     * Returns the server's total count paired with the page's records. Each record is rebuilt with
     * its creator's name replaced by userRepo.usernameOrRemark for that uid, while the uid and
     * avatar are kept. A null or empty bcs list yields an empty list, but the total is still
     * passed through unchanged.
     */
    Pair<Integer, List<PageBcRecord>> toRecordPage(PagedBcRecord record) {
        if (record.bcs() != null && !record.bcs().isEmpty()) {
            List<PageBcRecord> pageBcRecords = new ArrayList<PageBcRecord>(record.bcs().size());
            int size = record.bcs().size();
            for (int i = 0; i < size; i++) {
                PageBcRecord bcRecord = record.bcs().get(i);
                BcCreator user = bcRecord.user();
                BcCreator newUser = BcCreator.build(user.uid(), userRepo.usernameOrRemark(user.uid(), user.name()), user.avatar());
                pageBcRecords.add(PageBcRecord.builder(bcRecord).user(newUser).build());
            }
            return Pair.create(record.total_number(), pageBcRecords);
        }
        return Pair.create(record.total_number(), Collections.<PageBcRecord>emptyList());
    }

    void showRecords(Pair<Integer, List<PageBcRecord>> result) {
        if (isViewAttached()) {
            // The branch depends on the total, not on the page size. A total of 0 shows the empty
            // state, while a total of 12 with an empty page still calls showRecordList with an
            // empty list.
            if (result.first > 0) {
                getView().showRecordList(result.second);
            } else {
                getView().showNoRecord();
            }
        }
    }

    /**
     * position is not sent to the server; it is handed back to the view's deleteSuccess once the
     * delete call succeeds.
     */
    @Override
    public void deleteRecord(final int position, long bcId) {
        addSubscribe(broadcastApi.deletePlayBack(bcId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onDeleteSuccess(position, o), RxUtils.NetErrorProcessor));
    }

    /**
     * The response value is ignored, so any successful emission counts as a completed delete.
     */
    void onDeleteSuccess(int position, Object o) {
        if (isViewAttached()) {
            getView().deleteSuccess(position);
        }
    }

    @Override
    public void onRecordClick(BcRecord record) {
        // parse share url and share info
        addSubscribe(ShareInfoLoader.buildShareContentById(broadcastApi, groupRepo, userRepo, resources, record, groupId, -1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleShareResult, this::handleShareError));
    }

    void handleShareResult(ShareInfoLoader.ShareContent content) {
        if (isViewAttached()) {
            getView().doShare(content.getRecord(), content.getUrl(), content.getTitle(), content.getImageUrl());
        }
    }

    void handleShareError(Throwable t) {
        //error process
        if (isViewAttached()) {
            // Any error code other than 20913 is reported to the view as an expired playback.
            int errorCode = RetrofitUtils.getErrorCode(t);

            switch (errorCode) {
                // sharing of this playback is disabled
                case 20913:
                    getView().playbackShareDisabled();
                    break;
                default:
                    getView().playbackExpired();
                    break;
            }
        }
    }

    @Override
    public void loadRecords(long broadcastId) {
        addSubscribe(broadcastApi.getBcPlaybackInfo(broadcastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleWatch, this::onPlaybackError));
    }

    void handleWatch(BcRecord record) {
        if (isViewAttached()) {
            getView().doWatchPlayback(record);
        }
    }

    /**
     * Every failure of the playback info request, whatever its cause, is shown to the view as an
     * expired playback.
     */
    void onPlaybackError(Throwable t) {
        if (isViewAttached()) {
            getView().playbackExpired();
        }
    }
}
