/*
 * Declares the activity-scoped injector for the playback screen. It depends on
 * ApplicationComponent for app-wide objects and draws on four modules for screen-level bindings.
 * It fills the fields of the playback activity and its two fragments, and hands out the presenter
 * the screen uses.
 */
package com.vallevo.livestreaming.ui.watch_playback.component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.watch_playback.PlaybackPicturesFragment;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackActivity;
import com.vallevo.livestreaming.ui.watch_playback.WatchPlaybackFragment;
import com.vallevo.livestreaming.ui.watch_playback.view.WatchPlaybackPresenter;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {WatchPlaybackModule.class,
        BcInfoModule.class, UserInfoModule.class, GroupInfoModule.class

})
public interface WatchPlaybackComponent {

    void inject(WatchPlaybackActivity watchPlaybackActivity);

    void inject(WatchPlaybackFragment playbackFragment);

    void inject(PlaybackPicturesFragment picturesFragment);

    // Within one component instance this returns the same activity-scoped presenter on every call.
    WatchPlaybackPresenter getPresenter();
}
