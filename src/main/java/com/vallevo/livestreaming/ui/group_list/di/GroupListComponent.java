/*
 * Declares the group list injection graph: shared services come from ApplicationComponent and
 * bindings from GroupListModule. ActivityScope keeps scoped bindings such as the presenter once
 * per component instance.
 */
package com.vallevo.livestreaming.ui.group_list.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.ui.group_list.GroupListActivity;
import com.vallevo.livestreaming.ui.group_list.GroupListFragment;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListMvpPresenter;

@Component(modules = GroupListModule.class, dependencies = ApplicationComponent.class)
@ActivityScope
public interface GroupListComponent {
    void injectActivity(GroupListActivity activity);

    void injectFragment(GroupListFragment fragment);

    GroupListMvpPresenter getPresenter();
}
