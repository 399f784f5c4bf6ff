/*
 * Dagger module that maps each edit-info presenter contract to a concrete presenter class. Each
 * method takes the concrete presenter as an injected parameter and returns it unchanged as the
 * interface type, so views ask for the contract while the graph builds the implementation. Every
 * binding carries @ActivityScope.
 */
package com.vallevo.livestreaming.ui.edit_info.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.edit_info.SelfInfoPresenter;
import com.vallevo.livestreaming.ui.edit_info.UpdateAvatarPresenter;
import com.vallevo.livestreaming.ui.edit_info.UpdateGenderPresenter;
import com.vallevo.livestreaming.ui.edit_info.UpdateLocationPresenter;
import com.vallevo.livestreaming.ui.edit_info.SelfProfileEditPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.EditFieldPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.EditInfoPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.GenderPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.NicknamePresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.TagsPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class EditInfoModule {

    /**
     * The concrete presenter must itself be obtainable from the graph, and the scope makes one
     * component reuse a single instance.
     */
    @Provides @ActivityScope
    EditInfoPresenter provideEditInfoPresenter(SelfInfoPresenter p) {
        return p;
    }

    /**
     * Nickname requests are served by UpdateAvatarPresenter, so that class has to implement
     * NicknamePresenter.
     */
    @Provides @ActivityScope
    NicknamePresenter provideNicknamePresenter(UpdateAvatarPresenter p) {
        return p;
    }

    @Provides @ActivityScope
    EditFieldPresenter provideEditFieldPresenter(SelfProfileEditPresenter p) {
        return p;
    }

    @Provides @ActivityScope
    GenderPresenter provideGenderPresenter(UpdateGenderPresenter p) {
        return p;
    }

    @Provides @ActivityScope
    TagsPresenter provideTagsPresenter(UpdateLocationPresenter p) {
        return p;
    }
}
