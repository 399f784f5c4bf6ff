/*
 * Binds the contract's Presenter type to the concrete MentionUserPresenter by returning the given
 * instance unchanged.
 */
package com.vallevo.livestreaming.ui.mention_user.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.livestreaming.ui.mention_user.MentionUserPresenter;
import com.vallevo.livestreaming.ui.mention_user.mvp.MentionUserContract;

@Module
public class MentionUserModule {

    @Provides
    MentionUserContract.Presenter providePresenter(MentionUserPresenter presenter) {
        return presenter;
    }
}
