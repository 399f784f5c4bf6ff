/*
 * Adapts an RxJava success callback to QrCodePresenter: each emitted QR code file is forwarded to
 * the presenter's showQrCodeImage, which checks that a view is attached.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import java.io.File;

import rx.functions.Action1;

final class ShowQrCodeAction implements Action1<File> {

    private final QrCodePresenter presenter;

    private ShowQrCodeAction(QrCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<File> create(QrCodePresenter presenter) {
        return new ShowQrCodeAction(presenter);
    }

    @Override
    public void call(File file) {
        presenter.showQrCodeImage(file);
    }
}
