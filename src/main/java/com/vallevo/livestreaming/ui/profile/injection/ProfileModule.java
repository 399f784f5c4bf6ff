/*
 * Binds each of five presenter contracts to one concrete presenter for the profile screens. Every
 * method returns its argument unchanged, so the contract type and the concrete type refer to the
 * same object. @ActivityScope makes the component cache each result per component instance.
 */
package com.vallevo.livestreaming.ui.profile.injection;

import dagger.Module;
import dagger.Provides;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.profile.contract.AddFriendPresenter;
import com.vallevo.livestreaming.ui.profile.contract.EditRemarkPresenter;
import com.vallevo.livestreaming.ui.profile.contract.FriendActionsPresenter;
import com.vallevo.livestreaming.ui.profile.contract.UserInfoPresenter;
import com.vallevo.livestreaming.ui.profile.contract.UserProfilePresenter;
import com.vallevo.livestreaming.ui.profile.edit_remark.EditRemarkPresenterImpl;
import com.vallevo.livestreaming.ui.profile.other.FriendProfilePresenter;
import com.vallevo.livestreaming.ui.profile.other.HeaderPresenter;
import com.vallevo.livestreaming.ui.profile.other.ImPresenter;
import com.vallevo.livestreaming.ui.profile.other.OthersProfileInfoPresenter;

/**
 * Has no state and no constructor arguments, which lets ProfileComponentImpl.Builder create a
 * default instance.
 */
@Module
public class ProfileModule {


   /**
    * These methods are package-private; the Factory classes in this package and their static proxy
    * methods call them.
    */
   @Provides
   @ActivityScope
   UserProfilePresenter provideOtherProfilePresenter(FriendProfilePresenter presenter) {
      return presenter;
   }

   @Provides
   @ActivityScope
   FriendActionsPresenter provideImPresenter(ImPresenter presenter) {
      return presenter;
   }

   @Provides
   @ActivityScope
   UserInfoPresenter provideUserInfoPresenter(OthersProfileInfoPresenter presenter) {
      return presenter;
   }

   @Provides
   @ActivityScope
   AddFriendPresenter provideHeaderPresenter(HeaderPresenter presenter) {
      return presenter;
   }

   @Provides
   @ActivityScope
   EditRemarkPresenter provideEditRemarkPresenter(EditRemarkPresenterImpl presenter) {
      return presenter;
   }
}
