/*
 * Binds ScannerPresenter to ScannerPresenterImpl under ActivityScope, so a component keeps one
 * presenter and the interface resolves to that same object.
 */
package com.vallevo.livestreaming.ui.qr_code_scanner.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerPresenterImpl;
import com.vallevo.livestreaming.ui.qr_code_scanner.mvp.ScannerPresenter;

@Module
public class ScannerModule {
    @Provides
    @ActivityScope
    ScannerPresenter providePresenter(ScannerPresenterImpl impl) {
        return impl;
    }
}
