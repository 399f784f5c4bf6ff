/*
 * Binds four presenter interfaces to concrete presenter classes. Each provider returns its
 * argument unchanged; @ActivityScope makes the component keep a single instance per component for
 * each binding, so the activity and fragments sharing a component share these presenters.
 */
package com.vallevo.livestreaming.ui.group_setting.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.group_setting.AllGroupMemberPresenter;
import com.vallevo.livestreaming.ui.group_setting.EditGroupNamePresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupNamePresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupOptionsPresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.UserSearchPresenter;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingPresenter;
import com.vallevo.livestreaming.ui.group_setting.GroupSettingPresenterImpl;

/**
 * Package-private with a no-argument constructor, which Builder.build uses when no module is
 * supplied.
 */
@Module
class GroupSettingModule {
    /**
     * GroupNamePresenter resolves to EditGroupNamePresenter.
     */
    @Provides
    @ActivityScope
    GroupNamePresenter provideGroupSettingView(EditGroupNamePresenter editGroupNamePresenter) {
        return editGroupNamePresenter;
    }

    /**
     * com.vallevo.livestreaming.ui.group_setting.mvp.GroupSettingPresenter resolves to the concrete GroupSettingPresenter
     * class.
     */
    @Provides
    @ActivityScope
    com.vallevo.livestreaming.ui.group_setting.mvp.GroupSettingPresenter provideEditGroupNamePresenter(GroupSettingPresenter groupSettingPresenter) {
        return groupSettingPresenter;
    }

    /**
     * UserSearchPresenter resolves to AllGroupMemberPresenter.
     */
    @Provides
    @ActivityScope
    UserSearchPresenter provideManageGroupPresenter(AllGroupMemberPresenter allGroupMemberPresenter) {
        return allGroupMemberPresenter;
    }


    /**
     * GroupOptionsPresenter resolves to GroupSettingPresenterImpl.
     */
    @Provides
    @ActivityScope
    GroupOptionsPresenter provideAllGroupMemberPresenter(GroupSettingPresenterImpl groupSettingPresenter) {
        return groupSettingPresenter;
    }
}
