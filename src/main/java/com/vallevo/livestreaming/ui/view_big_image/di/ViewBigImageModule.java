/*
 * Binds the ViewBigImagePresenter interface to ViewBigImagePresenterImpl within the activity
 * scope.
 */
package com.vallevo.livestreaming.ui.view_big_image.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.view_big_image.ViewBigImagePresenterImpl;
import com.vallevo.livestreaming.ui.view_big_image.presenter.ViewBigImagePresenter;

@Module
public class ViewBigImageModule {

    @Provides
    @ActivityScope
    ViewBigImagePresenter providePresenter(ViewBigImagePresenterImpl presenter) {
        return presenter;
    }
}
