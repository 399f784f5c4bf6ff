/*
 * Dagger module binding the AboutYOLOPresenter interface to AboutYOLOPresenterImpl, so requests
 * for the interface receive the implementation.
 */
package com.vallevo.livestreaming.ui.aboutyolo.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.livestreaming.ui.aboutyolo.AboutYOLOPresenterImpl;
import com.vallevo.livestreaming.ui.aboutyolo.mvp.AboutYOLOPresenter;

@Module
public class AboutYOLOModule {

    @Provides
    AboutYOLOPresenter provideAboutYOLOPresenter(AboutYOLOPresenterImpl aboutYOLOPresenter) {
        return aboutYOLOPresenter;
    }
}
