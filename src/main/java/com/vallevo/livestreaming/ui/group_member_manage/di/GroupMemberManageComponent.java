/*
 * Dagger component for the group member management screen. It combines the presenter, group info
 * and user info modules with objects exported by ApplicationComponent, and offers injection for
 * the activity and the fragment as well as access to the presenter.
 */
package com.vallevo.livestreaming.ui.group_member_manage.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageActivity;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageFragment;
import com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter;

import dagger.Component;

@Component(
    modules = {
        PresenterModule.class,
        GroupInfoModule.class,
        UserInfoModule.class
    },
    dependencies = {
        ApplicationComponent.class
    }
)
@ActivityScope
public interface GroupMemberManageComponent {
  void injectActivity(GroupMemberManageActivity activity);

  void injectFragment(GroupMemberManageFragment f);

  // Returns the mvp interface type; the generated component serves one cached instance per
  // component.
  GroupMemberManagePresenter getPresenter();
}
