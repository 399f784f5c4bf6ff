/*
 * Binds the two concrete presenters to the interfaces the component exposes, returning each
 * argument unchanged.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.qr_code_viewer.GroupQrCodePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.contract.GroupQrCodeBasePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeBasePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeBaseView;

import dagger.Module;
import dagger.Provides;

@Module
public class QrCodeModule {
    @ActivityScope
    @Provides
    QrCodeBasePresenter<QrCodeBaseView> providePresenter(QrCodePresenter<QrCodeBaseView> presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    GroupQrCodeBasePresenter provideQrCodeModel(GroupQrCodePresenter presenter) {
        return presenter;
    }

}
