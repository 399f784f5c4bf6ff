/*
 * Dagger component for the local search screen: it joins the search and user-info modules with
 * application-wide bindings and fills a LocalSearchActivity's injected members.
 */
package com.vallevo.livestreaming.ui.local_search.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.local_search.LocalSearchActivity;

@ActivityScope
@Component(modules = {LocalSearchModule.class, UserInfoModule.class}, dependencies = ApplicationComponent.class)
public interface LocalSearchComponent {
    void inject(LocalSearchActivity localSearchActivity);
}
