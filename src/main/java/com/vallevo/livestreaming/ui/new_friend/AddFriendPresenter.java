package com.vallevo.livestreaming.ui.new_friend;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.SearchResultPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.SearchResultView;
import com.vallevo.livestreaming.utils.UrlBuilder;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

@ActivityScope
public class AddFriendPresenter extends BasePresenter<SearchResultView> implements SearchResultPresenter {

    private final EventBus eventBus;
    private final Context context;


    @Inject
    AddFriendPresenter(EventBus eventBus, Context context) {
        this.eventBus = eventBus;
        this.context = context;
    }

    @Override
    @NonNull
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void updateFriendStatus(long uid, int width, int height) {
        String url = UrlBuilder.buildUserUrl(uid);
        // Generation errors go to RxUtils.IgnoreErrorProcessor rather than to a toast, unlike the
        // capture path in createViewHolder.
        addSubscribe(
                com.github.piasy.rxqrcode.RxQrCode.generateQrCodeFile(context, url, width, height)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(qrCode -> showQrCode(qrCode),
                                RxUtils.IgnoreErrorProcessor)
        );
    }

    void showQrCode(File qrCode) {
        // The file may arrive after the view has detached, so the result is dropped unless a view
        // is still attached.
        if (isViewAttached()) {
            getView().showQrCode(Uri.fromFile(qrCode));
        }
    }


    @Override
    public void createViewHolder(ViewGroup qrCodeContainer, int shareType) {
        // Results and failures are handled on the main thread, and a failed capture shows the
        // operation_fail_tip toast.
        addSubscribe(BitmapUtils.captureViewFile(qrCodeContainer).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(qrcodeFile -> shareQrCode(shareType, qrCodeContainer, qrcodeFile),
                        throwable -> ToastUtils.showShortToast(R.string.operation_fail_tip)));
    }

    void shareQrCode(int shareType, ViewGroup qrCodeContainer, File qrcodeFile) {
        // A missing file gives the failure toast. Otherwise the view gets showError with the share
        // type and absolute path when ShareUtil reports the app for shareType as installed, and
        // showUserNotFound when it does not.
        if (qrcodeFile.exists()) {
            if (me.shaohui.shareutil.ShareUtil.isInstalled(shareType, qrCodeContainer.getContext())) {
                getView().showError(shareType, qrcodeFile.getAbsolutePath());

            } else {
                getView().showUserNotFound();
            }
        } else {
            ToastUtils.showShortToast(R.string.operation_fail_tip);
        }
    }
}
