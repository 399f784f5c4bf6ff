/*
 * Declares the big-image component, scoped with @ActivityScope. It combines ViewBigImageModule and
 * GroupInfoModule with an ApplicationComponent dependency, injects the activity and the fragment,
 * and exposes the scoped presenter.
 */
package com.vallevo.livestreaming.ui.view_big_image.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImageActivity;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImageFragment;
import com.vallevo.livestreaming.ui.view_big_image.presenter.ViewBigImagePresenter;

@ActivityScope
@Component(
        modules = {ViewBigImageModule.class, GroupInfoModule.class},
        dependencies = {ApplicationComponent.class})
public interface ViewBigImageComponent {

    void injectActivity(ViewBigImageActivity activity);

    void injectFragment(ViewBigImageFragment fragment);

    ViewBigImagePresenter getPresenter();
}
