/*
 * Changes the signed-in user's avatar: saveNickname takes a local image path, uploads the image,
 * then sends the returned picture URL to the user repository. The upload and the update run on the
 * io scheduler, and the outcome comes back on the main thread. On success, onUpdateSuccess stores
 * the returned Self in the app-wide basic info and shows the new avatar on the view. On failure,
 * onUpdateError tells the view the change failed and passes the error to NetErrorProcessor. The
 * subscription is registered through addSubscribe from BasePresenter.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.multimedia.MediaUrl;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaUtil;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.edit_info.contract.NicknamePresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.NicknameView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改用户个人资料 avatar 功能 presenter
 */
@ActivityScope
public class UpdateAvatarPresenter extends BasePresenter<NicknameView> implements NicknamePresenter {

    private final UserRepo userRepo;

    private final EventBus bus;

    private final MultiMediaApi multiMediaApi;

    private final Context context;

    @Inject
    UpdateAvatarPresenter(UserRepo userRepo, EventBus bus, MultiMediaApi multiMediaApi, Context context) {
        this.userRepo = userRepo;
        this.bus = bus;
        this.multiMediaApi = multiMediaApi;
        this.context = context;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public void saveNickname(final String path) {

        // A null or empty path never starts a request; the view is told at once that the change
        // failed, with an empty avatar URL.
        if (TextUtils.isEmpty(path)) {
            getView().showNicknameCheck(false, "");
            return;
        }


        // 先上传图片，再用返回的地址更新头像
        addSubscribe(Observable
                .just(path)
                .flatMap(MultiMediaUtil.uploadHeadImg(multiMediaApi, context))
                .flatMap(this::updateAvatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateSuccess, this::onUpdateError)
        );

    }

    /**
     * Takes the pic_url of the uploaded file and updates the avatar of the user whose id
     * ValleVoApp.selfUid() returns.
     */
    Observable<Self> updateAvatar(MediaUrl url) {
        return userRepo.updateAvatar(ValleVoApp.selfUid(), url.getPic_url());
    }

    void onUpdateSuccess(Self self) {

        // The app-wide info is updated before the view check, so it stays current even when no
        // view is attached any more.
        ValleVoApp.getInstance().updateBasicInfo(self);

        if (isViewAttached()) {
            getView().showNicknameCheck(true, self.avatar_url());
        }
    }

    void onUpdateError(Throwable e) {
        getView().showNicknameCheck(false, "");
        RxUtils.NetErrorProcessor.call(e);

    }
}
