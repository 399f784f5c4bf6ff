/*
 * Declares the Dagger component for the system-message screen: it depends on ApplicationComponent
 * for shared objects and draws on SystemMessageModule and CommonApiModule. It injects the
 * activity, the fragment and the presenter impl, and exposes the presenter through getPresenter.
 */
package com.vallevo.livestreaming.ui.systemmessage.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.ui.systemmessage.SystemMessageActivity;
import com.vallevo.livestreaming.ui.systemmessage.SystemMessageFragment;
import com.vallevo.livestreaming.ui.systemmessage.SystemMessagePresenterImpl;
import com.vallevo.livestreaming.ui.systemmessage.presenter.SystemMessagePresenter;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {SystemMessageModule.class, CommonApiModule.class})
public interface SystemMessageComponent {
    void inject(SystemMessagePresenterImpl systemMessagePresenter);

    void inject(SystemMessageActivity systemMessageActivity);

    void inject(SystemMessageFragment systemMessageFragment);

    SystemMessagePresenter getPresenter();
}
