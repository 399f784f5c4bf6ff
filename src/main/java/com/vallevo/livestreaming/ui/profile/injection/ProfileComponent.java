/*
 * Declares the profile screens' dependency graph for Dagger. Seven inject methods fill the fields
 * of activities and fragments that Android creates, and five getters hand out presenters by their
 * contract interfaces. ProfileComponentImpl implements it and is made through its Builder, which
 * must receive a ValleVoAppComponent before build(). Because the component is @ActivityScope, the
 * scoped bindings from ProfileModule are kept per component instance, so screens sharing one
 * instance share the same presenters.
 */
package com.vallevo.livestreaming.ui.profile.injection;

import dagger.Component;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ValleVoAppComponent;
import com.vallevo.livestreaming.model.auth.TokenApiModule;
import com.vallevo.livestreaming.model.bc_info.BcInfoModule;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.group_info.GroupInfoModule;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.home.self.SelfProfileFragment;
import com.vallevo.livestreaming.ui.login.di.LoginModule;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.profile.contract.AddFriendPresenter;
import com.vallevo.livestreaming.ui.profile.contract.EditRemarkPresenter;
import com.vallevo.livestreaming.ui.profile.contract.FriendActionsPresenter;
import com.vallevo.livestreaming.ui.profile.contract.UserInfoPresenter;
import com.vallevo.livestreaming.ui.profile.contract.UserProfilePresenter;
import com.vallevo.livestreaming.ui.profile.edit_remark.EditRemarkFragment;
import com.vallevo.livestreaming.ui.profile.other.FriendProfileFragment;
import com.vallevo.livestreaming.ui.profile.other.FriendSettingFragment;
import com.vallevo.livestreaming.ui.profile.other.NonFriendProfileFragment;
import com.vallevo.livestreaming.ui.profile.other.OthersProfileHeaderFragment;

/**
 * Instances depend on a ValleVoAppComponent for repos, Retrofit, the event bus and similar
 * services. Several listed modules contribute no binding that the implementation uses.
 */
@Component(
   modules = {
      ProfileModule.class,
      LoginModule.class,
      BcInfoModule.class,
      UserInfoModule.class,
      TokenApiModule.class,
      MultiMediaApiModule.class,
      CommonApiModule.class,
      GroupInfoModule.class
   }, dependencies = ValleVoAppComponent.class
)
@ActivityScope
public interface ProfileComponent {

   // Inject methods return nothing. They write into the target's injectable members, so they must
   // run before the target reads them.
   void injectSelfProfile(SelfProfileFragment fragment);

   void injectProfileActivity(ProfileActivity activity);

   void injectEditRemark(EditRemarkFragment editRemarkFragment);

   void injectFriendProfile(FriendProfileFragment fragment);

   void injectFriendSetting(FriendSettingFragment fragment);

   void injectNonFriendProfile(NonFriendProfileFragment fragment);

   void injectOthersProfileHeader(OthersProfileHeaderFragment fragment);

   // Getters return the scoped presenter, so repeated calls on one component give the same object.
   UserInfoPresenter getUserInfoPresenter();

   // The UserProfilePresenter returned is the FriendProfilePresenter instance itself, since
   // ProfileModule returns its argument unchanged.
   UserProfilePresenter getOtherProfilePresenter();

   FriendActionsPresenter getImPresenter();

   AddFriendPresenter getHeaderPresenter();

   EditRemarkPresenter getEditRemarkPresenter();
}
