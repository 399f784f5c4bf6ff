/*
 * Binds the mvp presenter type to the concrete GroupMemberManagePresenter by returning the
 * injected object unchanged, within activity scope.
 */
package com.vallevo.livestreaming.ui.group_member_manage.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManagePresenter;

@Module
class PresenterModule {

    @Provides
    @ActivityScope
    com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter providePresenter(
            GroupMemberManagePresenter object) {
        return object;
    }
}
