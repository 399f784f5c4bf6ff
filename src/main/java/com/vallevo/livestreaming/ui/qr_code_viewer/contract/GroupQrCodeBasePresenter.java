package com.vallevo.livestreaming.ui.qr_code_viewer.contract;

import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodePresenter;

/**
 * Presenter of the group QR code screen: the group's card (QR code and owner) is loaded, shared
 * and saved through the QrCodePresenter calls.
 */
public interface GroupQrCodeBasePresenter extends QrCodePresenter {
}
