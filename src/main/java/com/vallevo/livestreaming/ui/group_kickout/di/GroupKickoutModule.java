/*
 * Supplies the kickout presenter, building a new GroupKickoutPresenterImpl around the EventBus on
 * every call because the method carries no scope annotation.
 */
package com.vallevo.livestreaming.ui.group_kickout.di;

import dagger.Module;
import dagger.Provides;
import com.vallevo.livestreaming.ui.group_kickout.GroupKickoutPresenterImpl;
import com.vallevo.livestreaming.ui.group_kickout.mvp.GroupKickoutMvpPresenter;
import org.greenrobot.eventbus.EventBus;

@Module
public class GroupKickoutModule {
    @Provides
    GroupKickoutMvpPresenter provideGroupKickoutPresenter(EventBus eventBus) {
        return new GroupKickoutPresenterImpl(eventBus);
    }
}
