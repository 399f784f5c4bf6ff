package com.vallevo.livestreaming.ui.qr_code_scanner.di;

import c.g_2;
import c.i_2;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerPresenterImpl;
import com.vallevo.livestreaming.ui.qr_code_scanner.mvp.ScannerPresenter;

@g_2
public class ScannerModule {
    /**
     * Binds the interface to the implementation so callers depend only on ScannerPresenter;
     * ActivityScope makes it one per component.
     */
    @i_2
    @ActivityScope
    ScannerPresenter providePresenter(ScannerPresenterImpl impl) {
        return impl;
    }
}
