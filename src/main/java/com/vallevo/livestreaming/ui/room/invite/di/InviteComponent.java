package com.vallevo.livestreaming.ui.room.invite.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManagePresenter;
import com.vallevo.livestreaming.ui.room.invite.InviteActivity;
import com.vallevo.livestreaming.ui.room.invite.InviteFriendsFragment;

import dagger.Component;

/**
 * Graph of InviteActivity: the application component supplies the repos, the event bus, Retrofit
 * and the database; the modules add the group and user APIs the presenter needs.
 */
@ActivityScope
@Component(
        modules = {
                GroupInfoModule.class,
                UserInfoModule.class
        },
        dependencies = {ApplicationComponent.class}
)
public interface InviteComponent {
    // Fills the activity's injected fields; it must run before the activity reads any of them.
    void inject(InviteActivity activity);

    void inject(InviteFriendsFragment fragment);

    // Returns the same presenter on every call to one component, since the builder wraps it in
    // DoubleCheck.
    GroupMemberManagePresenter presenter();
}
