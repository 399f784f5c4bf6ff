/*
 * Dagger component contract for the share screens, scoped with ActivityScope and built on
 * ApplicationComponent plus ShareModule, UserInfoModule and BcInfoModule. The inject methods fill
 * the fields of the activity and its three fragments. The getters expose the share, group list and
 * share operator presenters bound in ShareModule.
 */
package com.vallevo.livestreaming.ui.share.injection;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListMvpPresenter;
import com.vallevo.livestreaming.ui.share.FriendListFragment4Share;
import com.vallevo.livestreaming.ui.share.GroupListFragment4Share;
import com.vallevo.livestreaming.ui.share.ShareActivity;
import com.vallevo.livestreaming.ui.share.ShareFragment;
import com.vallevo.livestreaming.ui.share.mvp.ImShareContract;
import com.vallevo.livestreaming.ui.share.mvp.ShareContract;

import dagger.Component;

@ActivityScope
@Component(
        modules = {
                ShareModule.class,
                UserInfoModule.class,
                BcInfoModule.class
        },
        dependencies = ApplicationComponent.class

)
public interface ShareComponent {

    // Injected fields stay null until the matching inject method has been called on that instance.
    void injectFriendListFragment(FriendListFragment4Share friendListFragment4Share);

    void injectGroupListFragment(GroupListFragment4Share groupListFragment4Share);

    void injectShareActivity(ShareActivity shareActivity);

    void injectShareFragment(ShareFragment shareFragment);

    ImShareContract.Presenter getSharePresenter();

    GroupListMvpPresenter getGroupListPresenter();

    ShareContract.Presenter getShareOperator();
}
