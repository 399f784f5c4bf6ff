/*
 * Declares the activity-scoped injection graph for the auto-start help screen. It takes shared
 * objects from ApplicationComponent and the presenter from AutoStartHelpModule, and it fills the
 * fields of the activity, both fragments and the presenter implementation.
 */
package com.vallevo.livestreaming.ui.autostarthelp.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpActivity;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpDetailFragment;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpFragment;
import com.vallevo.livestreaming.ui.autostarthelp.AutoStartHelpPresenterImpl;
import com.vallevo.livestreaming.ui.autostarthelp.mvp.AutoStartHelpPresenter;

@ActivityScope
@Component(modules = AutoStartHelpModule.class, dependencies = ApplicationComponent.class)
public interface AutoStartHelpComponent {
    void inject(AutoStartHelpActivity autoStartHelpActivity);

    void inject(AutoStartHelpFragment autoStartHelpFragment);

    void inject(AutoStartHelpDetailFragment autoStartHelpDetailFragment);

    void inject(AutoStartHelpPresenterImpl autoStartHelpPresenter);

    /**
     * Hands out the presenter built by AutoStartHelpModule. The provides method is not scoped, so
     * each call yields a new instance.
     */
    AutoStartHelpPresenter presenter();
}
