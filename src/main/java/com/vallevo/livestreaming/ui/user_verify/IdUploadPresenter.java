/*
 * Submits the user's ID verification from the view. The idHand image is uploaded through
 * MultiMediaUtil, and the picture url from the resulting MediaUrl is then sent with idFront and
 * idBack to SelfInfoApi.uploadIdInfo. The chain runs on the io scheduler and delivers its result
 * on the main thread. There, onUploadSuccess or onUploadError updates the view only if it is still
 * attached. The subscription is registered through addSubscribe from BasePresenter.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.content.Context;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.multimedia.MediaUrl;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaUtil;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.ui.user_verify.mvp.VerifyInfoView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class IdUploadPresenter extends BasePresenter<VerifyInfoView> implements com.vallevo.livestreaming.ui.user_verify.mvp.VerifyInfoPresenter {

    private final Context context;
    private final EventBus bus;
    private final MultiMediaApi multiMediaApi;
    private final SelfInfoApi selfInfoApi;
    private final long selfUid;

    @Inject
    IdUploadPresenter(EventBus bus, MultiMediaApi multiMediaApi, SelfInfoApi selfInfoApi, Context context) {
        this.bus = bus;
        this.multiMediaApi = multiMediaApi;
        this.selfInfoApi = selfInfoApi;
        this.context = context;
        // The uid is read once here, so every later submitInfo sends the uid that was current when
        // the presenter was built.
        this.selfUid = ValleVoApp.selfUid();
    }

    @Override
    @android.support.annotation.NonNull
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public void submitInfo(String idFront, String idBack, String idHand) {
        // Upload the image first, then send the info together with its url
        Observable<String> uploadObservable = Observable.just(idHand);
        // Only idHand goes through the upload step; idFront and idBack reach uploadIdInfo exactly
        // as given. If the upload fails, uploadIdInfo is never called and the error goes straight
        // to onUploadError.
        addSubscribe(uploadObservable.flatMap(MultiMediaUtil.uploadIdImg(multiMediaApi, context))
                .flatMap(mediaUrl -> uploadIdInfo(idFront, idBack, (MediaUrl) mediaUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onUploadSuccess(o), throwable -> onUploadError((Throwable) throwable)));
    }

    /**
     * Takes the url from getPic_url of the uploaded image and sends it with the two ID strings
     * under the uid captured at construction.
     */
    Observable uploadIdInfo(String idFront, String idBack, MediaUrl mediaUrl) {
        return selfInfoApi.uploadIdInfo(selfUid, idFront, idBack, mediaUrl.getPic_url());
    }

    void onUploadSuccess(Object s) {
        if (isViewAttached())
            getView().showUploadSuccess();
    }

    /**
     * Only the progress indicator is hidden; nothing about the failure itself is passed to the
     * view.
     */
    void onUploadError(Throwable e) {
        if (isViewAttached())
            getView().hideProgress();
    }
}
