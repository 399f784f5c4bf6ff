/*
 * Runs the background work of the playback screen: loading a broadcast's pictures and building
 * share content for a record. Each request runs on an io thread, is observed on the main thread
 * and is registered through addSubscribe. Results return through small Action1 classes to
 * package-private callbacks, and each callback checks that a view is still attached before using
 * it.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.bc_info.BroadcastApi;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.ui.share_url.ShareInfoLoader;
import com.vallevo.livestreaming.ui.watch_playback.view.WatchPlaybackView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class WatchPlaybackPresenter extends BasePresenter<WatchPlaybackView> implements com.vallevo.livestreaming.ui.watch_playback.view.WatchPlaybackPresenter {

    private final EventBus eventBus;
    private final BroadcastApi broadcastApi;
    private final GroupRepo groupRepo;
    private final UserRepo userRepo;
    private final Resources resources;

    @Inject
    WatchPlaybackPresenter(
            EventBus eventBus,
            BroadcastApi broadcastApi,
            GroupRepo groupRepo,
            UserRepo userRepo,
            Resources resources
    ) {
        this.eventBus = eventBus;
        this.broadcastApi = broadcastApi;
        this.groupRepo = groupRepo;
        this.userRepo = userRepo;
        this.resources = resources;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void loadRecord(BcRecord broadcastRecord) {

        // Only one key is filled in. A grouped record sends its IM group id and uid stays -1.
        // Otherwise the record's uid is sent and imId keeps its initial value.
        String imId = "";
        long uid = -1;
        if (broadcastRecord.group() != null) {
            imId = broadcastRecord.group().im_group_id();
        } else {
            uid = broadcastRecord.uid();
        }

        // The loader runs on io, and results are delivered on the main thread because the
        // callbacks touch views.
        addSubscribe(ShareInfoLoader.buildShareContentByImId(broadcastApi, groupRepo, userRepo, resources, broadcastRecord, imId, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShareInfoSuccessAction.create(this),
                        ShareInfoErrorAction.create(this)));

    }

    void onShareInfoLoaded(ShareInfoLoader.ShareContent shareContent) {
        // Results that arrive after the view has detached are dropped.
        if (isViewAttached()) {
            getView().showBroadcastDetails(shareContent.getRecord(),
                    shareContent.getUrl(),
                    shareContent.getTitle(),
                    shareContent.getImageUrl());
        }
    }

    void onShareError(Throwable t) {
        if (isViewAttached()) {
            // The error code is read from the throwable; for example, 20913 leads to showLoading,
            // and any other code leads to hideLoading.
            switch (RetrofitUtils.getErrorCode(t)) {
                // server refuses sharing this playback
                case 20913:
                    getView().showLoading();
                    break;
                default:
                    getView().hideLoading();
                    break;
            }
        }
    }

    @Override
    public void loadBroadcast(long bcId) {
        // Failures go to the shared NetErrorProcessor, not to a callback on this presenter.
        addSubscribe(broadcastApi.getBgPictures(bcId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PicturesLoadedAction.create(this), RxUtils.NetErrorProcessor));
    }

    void onPicturesLoaded(ArrayList<String> pictures) {
        // A null or empty list is ignored, so showPictures never receives an empty list.
        if (isViewAttached() && pictures != null && !pictures.isEmpty()) {
            this.getView().showPictures(pictures);
        }
    }

}
