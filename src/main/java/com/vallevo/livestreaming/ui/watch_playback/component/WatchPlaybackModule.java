/*
 * Binds the view-layer presenter interface to the concrete watch_playback presenter,
 * activity-scoped, returning the given instance unchanged.
 */
package com.vallevo.livestreaming.ui.watch_playback.component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.watch_playback.view.WatchPlaybackPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class WatchPlaybackModule {

    @Provides
    @ActivityScope
    WatchPlaybackPresenter providePresenter(com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackPresenter presenter){
        return presenter;
    }
}
