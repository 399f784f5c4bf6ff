/*
 * Declares the activity-scoped scanner graph. It combines ScannerModule and GroupInfoModule with
 * objects exported by ApplicationComponent, injects the scanner activity and fragment, and exposes
 * the presenter, which the ActivityScope binding keeps single per component instance.
 */
package com.vallevo.livestreaming.ui.qr_code_scanner.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerActivity;
import com.vallevo.livestreaming.ui.qr_code_scanner.ScannerFragment;
import com.vallevo.livestreaming.ui.qr_code_scanner.mvp.ScannerPresenter;

@ActivityScope
@Component(modules = {ScannerModule.class, GroupInfoModule.class}, dependencies = ApplicationComponent.class)
public interface ScannerComponent {
    void injectActivity(ScannerActivity activity);

    void injectFragment(ScannerFragment fragment);

    ScannerPresenter presenter();
}
