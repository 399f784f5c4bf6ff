/*
 * Presenter contract for the scanner screen: Mosby's attach and detach of a ScannerView, plus a
 * call that supplies an Android Context.
 */
package com.vallevo.livestreaming.ui.qr_code_scanner.mvp;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ScannerPresenter extends MvpPresenter<ScannerView> {
    void initContext(Context context);
}
