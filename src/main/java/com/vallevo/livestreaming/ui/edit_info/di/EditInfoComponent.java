/*
 * Declares the injection graph for the profile-editing screens. It hands out five presenter
 * contracts through getters and fills fields of the activity, the fragments and a SelfPresenter
 * through inject methods. The implementation caches each presenter once per component instance.
 * Building it requires a ValleVoAppComponent.
 */
package com.vallevo.livestreaming.ui.edit_info.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ValleVoAppComponent;
import com.vallevo.livestreaming.model.auth.TokenApiModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.edit_info.EditInfoActivity;
import com.vallevo.livestreaming.ui.edit_info.EditSelfInfoFragment;
import com.vallevo.livestreaming.ui.edit_info.EditUserInfoItemFragment;
import com.vallevo.livestreaming.ui.edit_info.UpdateGenderFragment;
import com.vallevo.livestreaming.ui.edit_info.UpdateLocationFragment;
import com.vallevo.livestreaming.ui.edit_info.UserAvatarFragment;
import com.vallevo.livestreaming.ui.edit_info.contract.EditFieldPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.EditInfoPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.GenderPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.NicknamePresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.TagsPresenter;
import com.vallevo.livestreaming.ui.home.self.SelfPresenter;
import com.vallevo.livestreaming.ui.login.di.LoginModule;

import dagger.Component;

/**
 * LoginModule, TokenApiModule and CommonApiModule are listed, but the component takes nothing from
 * them. Everything shared comes from ValleVoAppComponent.
 */
@Component(modules = {EditInfoModule.class, LoginModule.class, BcInfoModule.class, UserInfoModule.class, TokenApiModule.class, MultiMediaApiModule.class, CommonApiModule.class, GroupInfoModule.class}, dependencies = {ValleVoAppComponent.class})
@ActivityScope
public interface EditInfoComponent {
    // Repeated calls on one component return the same cached object. For example, getTagsPresenter
    // always returns the presenter built from the single UpdateLocationPresenter.
    TagsPresenter getTagsPresenter();

    NicknamePresenter getNicknamePresenter();

    EditFieldPresenter getEditFieldPresenter();

    EditInfoPresenter getEditInfoPresenter();

    GenderPresenter getGenderPresenter();

    // Each inject method sets only the target's injectable members from the component's providers.
    // The target's fields stay unset until this is called.
    void injectEditInfoActivity(EditInfoActivity editInfoActivity);

    void injectEditSelfInfoFragment(EditSelfInfoFragment editSelfInfoFragment);

    void injectEditUserInfoItemFragment(EditUserInfoItemFragment editUserInfoItemFragment);

    // The implementation injects nothing into the given SelfPresenter.
    void injectHomeSelfFragment(SelfPresenter selfPresenter);

    void injectUpdateGenderFragment(UpdateGenderFragment updateGenderFragment);

    void injectUpdateLocationFragment(UpdateLocationFragment updateLocationFragment);

    void injectUserAvatarFragment(UserAvatarFragment userAvatarFragment);
}
