/*
 * Saves an edited group poster. onItemClick chains a single Rx pipeline: it captures the poster
 * view to an image file, uploads that file, and updates the group's poster with the uploaded
 * picture URL and the template id. It then tells the group's IM chat that the poster changed, and
 * finally calls showGroup on the view if it is still attached. An error at any step goes to
 * RxUtils.NetErrorProcessor and skips the success step.
 */
package com.vallevo.livestreaming.ui.group_poster_edit;

import android.support.annotation.NonNull;
import android.view.View;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.multimedia.MediaUrl;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaUtil;
import com.vallevo.livestreaming.ui.group_poster_edit.mvp.GroupPosterEditPresenter;
import com.vallevo.livestreaming.ui.group_poster_edit.mvp.GroupPosterEditView;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import tv.evrovel.im.core.ChatRepository;

/**
 * 保存海报Presenter
 */
@ActivityScope
public class GroupPosterEditPresenterImpl extends BasePresenter<GroupPosterEditView>
    implements GroupPosterEditPresenter {

    private final EventBus eventBus;
    private final GroupRepo groupRepo;
    private final MultiMediaApi multiMediaApi;
    private final ChatRepository imClient;

    @Inject
    GroupPosterEditPresenterImpl(EventBus eventBus, GroupRepo groupRepo,
        MultiMediaApi multiMediaApi, ChatRepository imClient) {
        this.eventBus = eventBus;
        this.groupRepo = groupRepo;
        this.multiMediaApi = multiMediaApi;
        this.imClient = imClient;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void onItemClick(final long groupId, final int templateId, View containerView) {
        addSubscribe(BitmapUtils.captureViewFile(containerView)
            .map(new Func1<File, String>() {
                @Override
                public String call(File file) {
                    return file.getAbsolutePath();
                }
            })
            .flatMap(MultiMediaUtil.uploadGroupPosterBg(multiMediaApi, ValleVoApp.getContext()))
            .flatMap(new Func1<MediaUrl, Observable<Group>>() {
                @Override
                public Observable<Group> call(MediaUrl url) {
                    return updateGroupPoster(groupId, templateId, url);
                }
            })
            .doOnNext(new Action1<Group>() {
                @Override
                public void call(Group info) {
                    leaveImGroup(info);
                }
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Group>() {
                @Override
                public void call(Group info) {
                    notifyPosterSaved(info);
                }
            }, RxUtils.NetErrorProcessor));
    }

    /**
     * 上传群海报
     *
     * @param groupId 群组Id
     * @param templateId 模板Id
     * @param mediaUrl 媒体地址
     * @return 更新结果
     */
    Observable<Group> updateGroupPoster(long groupId, int templateId, MediaUrl mediaUrl) {
        // Forwards the uploaded picture URL together with the ids; the Group returned here is what
        // the rest of the chain passes along.
        return groupRepo.updatePoster(groupId, templateId, mediaUrl.getPic_url());
    }

    /**
     * 更新完成后处理对应的 IM 群
     *
     * @param groupInfo 群组
     */
    void leaveImGroup(Group groupInfo) {
        // The notice is sent by the group's IM group id, not the group id used for the update.
        this.imClient.sendGroupPosterUpdated(groupInfo.im_group_id());
    }

    /**
     * 通知保存完成
     */
    void notifyPosterSaved(Group posterUrl) {
        // The view may have detached while the upload ran; in that case the result is dropped.
        if (isViewAttached()) {
            getView().showGroup(posterUrl);
        }
    }
}
