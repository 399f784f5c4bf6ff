/*
 * Binds GroupPosterEditPresenterImpl as the GroupPosterEditPresenter interface within the activity
 * scope, returning the given object unchanged.
 */
package com.vallevo.livestreaming.ui.group_poster_edit.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.group_poster_edit.GroupPosterEditPresenterImpl;
import com.vallevo.livestreaming.ui.group_poster_edit.mvp.GroupPosterEditPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class GroupPosterEditModule {
    /**
     * Package-private so the component builder in this package can create a default instance.
     */
    GroupPosterEditModule() {
    }

    @ActivityScope
    @Provides
    GroupPosterEditPresenter providePresenter(GroupPosterEditPresenterImpl presenter) {
        return presenter;
    }
}
