/*
 * Builds the home screen's object graph for one activity scope. It takes the bindings that
 * ApplicationComponent exposes and adds those from five modules covering user, group, common,
 * token and bc info. The inject methods fill the @Inject fields of an activity or fragment that
 * already exists. The getter methods return presenters built by the graph. A binding marked
 * @ActivityScope, such as FriendListPresenterImpl, is shared by every caller of the same component
 * instance.
 */
package com.vallevo.livestreaming.ui.home.di;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.auth.TokenApiModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.home.HomeFragment;
import com.vallevo.livestreaming.ui.home.friend_list.contract.FriendListPresenter;
import com.vallevo.livestreaming.ui.home.friendlist.FriendListFragment;
import com.vallevo.livestreaming.ui.home.im_conversations.IMConversationsFragment;
import com.vallevo.livestreaming.ui.home.im_conversations.mvp.ConversationsPresenter;
import com.vallevo.livestreaming.ui.home.presenter.HomePresenter;
import com.vallevo.livestreaming.ui.home.self.SelfProfileFragment;
import com.vallevo.livestreaming.ui.home.self.contract.SelfPresenterContract;

/**
 * Graph of the home screen and its three tabs (conversations, friends, me).
 */
@ActivityScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                UserInfoModule.class,
                GroupInfoModule.class,
                CommonApiModule.class,
                TokenApiModule.class,
                BcInfoModule.class
        })
public interface HomeComponent {

    // Fills the @Inject fields of the activity; it must run before those fields are read.
    void injectHomeActivity(HomeActivity activity);

    void injectHomeFragment(HomeFragment fragment);

    // Each getter builds or fetches its value from the graph; whether repeated calls return the
    // same object depends on the binding's scope.
    HomePresenter getHomePresenter();

    void injectIMConversationsFragment(IMConversationsFragment fragment);

    ConversationsPresenter getIMConversationsPresenter();

    // The two overloads named inject differ only by parameter type, so Dagger tells them apart by
    // the fragment class passed in.
    void inject(FriendListFragment fragment);

    FriendListPresenter friendListPresenter();

    void inject(SelfProfileFragment fragment);

    SelfPresenterContract selfPresenter();
}
