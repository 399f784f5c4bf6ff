/*
 * Turns a user id into a QR code image for the attached view and saves a rendered view to the
 * media store, each as an RxJava subscription registered through addSubscribe. Success values go
 * to small Action1 adapters created with this presenter, such as ShowQrCodeAction, which forwards
 * the file to showQrCodeImage. Both view-updating methods here act only while a view is attached,
 * and errors from either stream go to RxUtils.IgnoreErrorProcessor.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.group_info.GroupApi;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeBasePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeBaseView;
import com.vallevo.livestreaming.utils.UrlBuilder;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class QrCodePresenter<V extends QrCodeBaseView> extends BasePresenter<V> implements QrCodeBasePresenter<V> {

    protected final EventBus bus;
    protected final GroupApi groupApi;
    protected final Context context;

    @Inject
    QrCodePresenter(EventBus bus, GroupApi groupApi, Context context) {
        this.bus = bus;
        this.groupApi = groupApi;
        this.context = context;
    }

    @Override
    @NonNull
    protected EventBus getBus() {
        return bus;
    }


    /**
     * Width and height are passed straight to RxQrCode as the size of the generated image, and the
     * encoded content is the URL that UrlBuilder builds for userId.
     */
    @Override
    public void fetchUserCard(long userId, int width, int height) {
        String url = UrlBuilder.buildUserUrl(userId);

        // The QR code image is built on a computation thread and handed back on the main thread
        addSubscribe(com.github.piasy.rxqrcode.RxQrCode.generateQrCodeFile(this.context, url, width, height)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowQrCodeAction.create(this), RxUtils.IgnoreErrorProcessor));
    }

    void showQrCodeImage(File imageFile) {
        // The image arrives asynchronously, so the view may already be detached; in that case the
        // file is dropped and nothing is updated.
        if (isViewAttached()) {
            getView().showQrImage(Uri.fromFile(imageFile));
        }
    }

    @Override
    public void saveCardImage(ContentResolver contentResolver, View view) {
        addSubscribe(BitmapUtils.dumpViewToMediaStore(contentResolver, view)
                .subscribe(StringCallbackAction.create(this), RxUtils.IgnoreErrorProcessor));
    }

    // A non-empty path means the image was stored
    void showHasContent(String p) {
        // TextUtils.isEmpty treats null and "" alike, so either one passes false to showLoading.
        if (isViewAttached()) getView().showLoading(!TextUtils.isEmpty(p));
    }
}
