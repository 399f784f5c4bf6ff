/*
 * Declares the new-friend component: it depends on ApplicationComponent for app-wide objects,
 * draws on five modules and is bound to ActivityScope, the scope shared by the presenter bindings
 * in NewFriendModule. Callers use the inject methods to fill screens' fields and the three getters
 * to obtain presenters by their interface types.
 */
package com.vallevo.livestreaming.ui.new_friend.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.contact.ContactApiModule;
import com.vallevo.livestreaming.model.url.UrlShortenApiModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.new_friend.AddFriendFragment;
import com.vallevo.livestreaming.ui.new_friend.NewFriendActivity;
import com.vallevo.livestreaming.ui.new_friend.NewFriendFragment;
import com.vallevo.livestreaming.ui.new_friend.NewFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactModule;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactNewFriendFragment;
import com.vallevo.livestreaming.ui.new_friend.mvp.ContactFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.NewFriendItemPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.SearchResultPresenter;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = {
        NewFriendModule.class,
        UserInfoModule.class,
        ContactApiModule.class,
        UrlShortenApiModule.class,
        ContactModule.class
})
@ActivityScope
public interface NewFriendComponent {

    void inject(NewFriendActivity activity);

    void inject(NewFriendFragment fragment);

    void inject(AddFriendFragment fragment);

    void inject(ContactNewFriendFragment fragment);

    // The implementation performs no injection for this type.
    void inject(NewFriendPresenter presenter);


    // Each getter returns the scoped instance, so repeated calls on one component yield one
    // object.
    NewFriendItemPresenter getContactPresenter();

    SearchResultPresenter getSearchPresenter();

    ContactFriendPresenter getContactNewFriendPresenter();
}
