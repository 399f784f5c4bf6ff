/*
 * Activity-scoped Dagger component that takes shared objects from ApplicationComponent and the
 * presenter binding from AboutYOLOModule. It fills the injected fields of the about activity and
 * fragment and hands out the presenter.
 */
package com.vallevo.livestreaming.ui.aboutyolo.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.ui.aboutyolo.AboutYOLOActivity;
import com.vallevo.livestreaming.ui.aboutyolo.AboutYOLOFragment;
import com.vallevo.livestreaming.ui.aboutyolo.mvp.AboutYOLOPresenter;

@ActivityScope
@Component(modules = AboutYOLOModule.class, dependencies = ApplicationComponent.class)
public interface AboutYOLOComponent {

    void inject(AboutYOLOActivity aboutYOLOActivity);

    void inject(AboutYOLOFragment aboutYOLOFragment);

    /**
     * Provision method that lets callers obtain the presenter directly instead of through field
     * injection.
     */
    AboutYOLOPresenter presenter();

}
