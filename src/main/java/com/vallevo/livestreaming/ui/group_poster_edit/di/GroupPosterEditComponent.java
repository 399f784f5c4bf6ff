/*
 * Declares the activity-scoped injector for the group poster edit screen. It draws on the
 * application component plus the edit and multimedia modules, and its implementing class requires
 * that application component at build time.
 */
package com.vallevo.livestreaming.ui.group_poster_edit.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.ui.group_poster_edit.GroupPosterEditActivity;
import com.vallevo.livestreaming.ui.group_poster_edit.GroupPosterEditFragment;
import com.vallevo.livestreaming.ui.group_poster_edit.mvp.GroupPosterEditPresenter;

import dagger.Component;

@Component(modules = {GroupPosterEditModule.class, MultiMediaApiModule.class}, dependencies = {ApplicationComponent.class})
@ActivityScope
public interface GroupPosterEditComponent {
    // Returns one presenter per component instance, because the binding is activity-scoped.
    GroupPosterEditPresenter getPresenter();

    void injectActivity(GroupPosterEditActivity groupPosterEditActivity);

    void injectFragment(GroupPosterEditFragment groupPosterEditFragment);
}
