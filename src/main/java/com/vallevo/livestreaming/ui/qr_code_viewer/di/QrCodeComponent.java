/*
 * Dagger component for the QR code screens, scoped to an activity and built on top of
 * ApplicationComponent. It injects the activity and both fragments and exposes the two presenters.
 * QrCodeModule, GroupInfoModule and UserInfoModule supply the bindings that are not taken from the
 * parent component.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.qr_code_viewer.GroupQrCodeFragment;
import com.vallevo.livestreaming.ui.qr_code_viewer.MyQrCodeFragment;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;
import com.vallevo.livestreaming.ui.qr_code_viewer.contract.GroupQrCodeBasePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeBasePresenter;
import com.vallevo.livestreaming.ui.qr_code_viewer.mvp.QrCodeBaseView;

import dagger.Component;

@ActivityScope
@Component(modules = {QrCodeModule.class, GroupInfoModule.class, UserInfoModule.class}, dependencies = {ApplicationComponent.class})
public interface QrCodeComponent {

    void injectQrCodeActivity(QrCodeActivity qrCodeActivity);

    void injectMyQrCodeFragment(MyQrCodeFragment myQrCodeFragment);

    void injectGroupQrCodeFragment(GroupQrCodeFragment qrCodeFragment);

    // Activity-scoped, so repeated calls on one component return the same presenter instance.
    QrCodeBasePresenter<QrCodeBaseView> getQrCodePresenter();

    GroupQrCodeBasePresenter getQrCodeModel();

}
