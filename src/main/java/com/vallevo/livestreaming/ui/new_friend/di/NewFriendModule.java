/*
 * Binds three presenter interfaces to their concrete presenters by returning the injected argument
 * unchanged. Each binding is marked ActivityScope, so the component caches one instance per
 * component.
 */
package com.vallevo.livestreaming.ui.new_friend.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.new_friend.AddFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.NewFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.contact.ContactNewFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.ContactFriendPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.NewFriendItemPresenter;
import com.vallevo.livestreaming.ui.new_friend.mvp.SearchResultPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class NewFriendModule {


    /**
     * No wrapping or copying is done: the returned object is the argument itself.
     */
    @Provides
    @ActivityScope
    NewFriendItemPresenter provideContactPresenter(NewFriendPresenter contactPresenter) {
        return contactPresenter;
    }

    @Provides
    @ActivityScope
    SearchResultPresenter provideSearchPresenter(AddFriendPresenter addFriendPresenter) {
        return addFriendPresenter;
    }


    @Provides
    @ActivityScope
    ContactFriendPresenter provideContactNewFriendPresenter(ContactNewFriendPresenter contactPresenter) {
        return contactPresenter;
    }

}
