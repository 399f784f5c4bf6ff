/*
 * Declares the kickout screen's injection graph: it takes shared objects from
 * ApplicationComponent, the presenter from GroupKickoutModule, and offers four inject targets plus
 * getPresenter().
 */
package com.vallevo.livestreaming.ui.group_kickout.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.ui.group_kickout.GroupKickoutActivity;
import com.vallevo.livestreaming.ui.group_kickout.GroupKickoutFragment;
import com.vallevo.livestreaming.ui.group_kickout.GroupKickoutPresenterImpl;
import com.vallevo.livestreaming.ui.group_kickout.mvp.GroupKickoutMvpPresenter;

import dagger.Component;

@Component(
    dependencies = ApplicationComponent.class,
    modules = GroupKickoutModule.class
)
@ActivityScope
public interface GroupKickoutComponent {

    void inject(GroupKickoutActivity activity);

    void inject(GroupKickoutFragment fragment);

    /**
     * A different class from the group_kickout GroupKickoutActivity, despite the shared simple
     * name.
     */
    void inject(com.vallevo.livestreaming.ui.groupkickout.GroupKickoutActivity activity);

    void inject(GroupKickoutPresenterImpl presenter);

    GroupKickoutMvpPresenter getPresenter();
}
