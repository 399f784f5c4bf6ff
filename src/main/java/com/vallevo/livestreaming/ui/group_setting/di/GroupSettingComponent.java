/*
 * Declares the object graph for the group-settings screen: it depends on ApplicationComponent for
 * app-wide objects and uses four modules for presenters and remote APIs. @ActivityScope ties every
 * scoped binding to one component instance, so the four presenter getters return the same object
 * for as long as a given component is kept. Callers build the component, then call the inject
 * methods for the activity and each fragment and the getters for shared presenters.
 */
package com.vallevo.livestreaming.ui.group_setting.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.blacklists.BlacklistsApiModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.group_setting.AllGroupMemberFragment;
import com.vallevo.livestreaming.ui.group_setting.EditGroupNameFragment;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingActivity;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupNamePresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupOptionsPresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupSettingPresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.UserSearchPresenter;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingFragment;
import com.vallevo.livestreaming.ui.group_setting.ManageGroupFragment;

import dagger.Component;

/**
 * ApplicationComponent is a dependency rather than a module, so the builder must receive an
 * instance of it before build().
 */
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                GroupSettingModule.class,
                BlacklistsApiModule.class,
                UserInfoModule.class,
                GroupInfoModule.class
        })
@ActivityScope
public interface GroupSettingComponent {
    // Fills the injectable fields of the given screen; each of the five inject methods serves one
    // activity or fragment type.
    void injectGroupSettingActivity(GroupSettingActivity groupSettingActivity);

    void injectEditGroupNameFragment(EditGroupNameFragment editGroupNameFragment);

    void injectGroupSettingFragment(GroupSettingFragment groupSettingFragment);

    void injectAllGroupMemberFragment(AllGroupMemberFragment allGroupMemberFragment);

    void injectManageGroupFragment(ManageGroupFragment manageGroupFragment);


    // Each of the four getters returns a presenter interface whose concrete class is chosen in
    // GroupSettingModule.
    GroupNamePresenter getGroupSettingView();

    GroupSettingPresenter getEditGroupNamePresenter();

    UserSearchPresenter getManageGroupPresenter();

    GroupOptionsPresenter getAllGroupMemberPresenter();
}
