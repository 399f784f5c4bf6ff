/*
 * View contract that the scanner presenter drives; the view only has to display a text message.
 */
package com.vallevo.livestreaming.ui.qr_code_scanner.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ScannerView extends MvpView {

    void showMessage(String msg);

}
