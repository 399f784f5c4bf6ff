/*
 * Presenter contract shared by the QR code screens. It saves a card image taken from a view
 * through a ContentResolver, and fetches a user's card for a user id.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.mvp;

import android.content.ContentResolver;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface QrCodeBasePresenter<V extends MvpView> extends MvpPresenter<V> {

    void saveCardImage(ContentResolver contentResolver, View videoWall);

    /**
     * The QR size is given as height first, then width.
     */
    void fetchUserCard(long uid, int qrHeight, int qrWidth);
}
