package com.vallevo.livestreaming.ui.qr_code_viewer.mvp;

import android.view.View;

/**
 * Adds loading a user's card and sharing a card view to the base presenter, bound to QrCodeView.
 */
public interface QrCodePresenter extends QrCodeBasePresenter<QrCodeView> {

    void loadUserCard(long uid, int qrHeight, int qrWidth);

    void shareCard(View view);

}
