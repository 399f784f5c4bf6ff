/*
 * Saves the chosen group poster on the server and reports the updated group to GroupPosterView.
 * loadGroup sends template 0 with no image. savePoster captures the poster view to a file, uploads
 * it and continues through helper classes built with this presenter. buildUpdatePoster maps a page
 * and an upload result onto groupRepo.updatePoster, and quitImGroup notifies the IM group. Each
 * subscription is registered through addSubscribe.
 */
package com.vallevo.livestreaming.ui.group_poster;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.multimedia.MediaUrl;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaUtil;
import com.vallevo.livestreaming.ui.group_poster.mvp.GroupPosterPresenter;
import com.vallevo.livestreaming.ui.group_poster.mvp.GroupPosterView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import tv.evrovel.im.core.ChatRepository;

/**
 * @brief 群海报
 */

@ActivityScope
public class GroupPosterPresenterImpl extends BasePresenter<GroupPosterView> implements GroupPosterPresenter {

    private final Context context;

    private final EventBus bus;

    private final GroupRepo groupRepo;

    private final ChatRepository imManager;

    private final MultiMediaApi multiMediaApi;

    @Inject
    GroupPosterPresenterImpl(EventBus eventBus, GroupRepo groupRepo, ChatRepository imManager
            , MultiMediaApi multiMediaApi, Context context
    ) {
        this.bus = eventBus;
        this.groupRepo = groupRepo;
        this.imManager = imManager;
        this.multiMediaApi = multiMediaApi;
        this.context = context;
    }

    @Override
    @NonNull
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public void loadGroup(long groupID) {

        addSubscribe(
                groupRepo
                        .updatePoster(groupID, 0, "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(GroupPosterSubscriber.create(this), RxUtils.NetErrorProcessor)
        );

    }

    void deliverGroup(Group group) {
        // The result is dropped while no view is attached.
        if (isViewAttached()) {
            getView().onPosterSaved(group);
        }
    }

    @Override
    public void savePoster(final long groupID, final int currentPage, View poster) {

        addSubscribe(
                BitmapUtils.captureViewFile(poster)
                        .map(FileAbsolutePathFunc.getInstance())
                        .flatMap(MultiMediaUtil.uploadGroupPosterBg(multiMediaApi, context))
                        .flatMap(MediaUrlFunc.create(this, groupID, currentPage))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(GroupPosterBinder.create(this))
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                GroupPosterUpdater.create(this),
                                RxUtils.NetErrorProcessor
                        )
        );

    }

    rx.Observable<Group> buildUpdatePoster(long groupID, int currentPage, MediaUrl result) {
        // The upload result's getPic_url becomes the poster URL sent with the page index.
        return groupRepo.updatePoster(groupID, currentPage, result.getPic_url());
    }

    void quitImGroup(Group group) {
        // Tells the group that its poster was updated.
        imManager.sendGroupPosterUpdated(group.im_group_id());
    }

    void deliverGroupResult(Group group) {
        if (isViewAttached()) {
            getView().onPosterSaved(group);
        }
    }

}
