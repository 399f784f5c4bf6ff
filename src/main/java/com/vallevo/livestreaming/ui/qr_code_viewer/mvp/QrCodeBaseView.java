/*
 * View contract shared by QR code screens: show the QR image and switch the loading state.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.mvp;

import android.net.Uri;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface QrCodeBaseView extends MvpView {

    void showQrImage(Uri uri);

    void showLoading(Boolean aBoolean);

}
