/*
 * Binds the GroupListMvpPresenter interface to the concrete GroupListPresenter<GroupListView> by
 * returning the given instance unchanged; ActivityScope keeps one result per component.
 */
package com.vallevo.livestreaming.ui.group_list.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.group_list.GroupListPresenter;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListMvpPresenter;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListView;

@Module
public class GroupListModule {

    @Provides
    @ActivityScope
    GroupListMvpPresenter providePresenter(GroupListPresenter<GroupListView> presenter) {
        return presenter;
    }
}
