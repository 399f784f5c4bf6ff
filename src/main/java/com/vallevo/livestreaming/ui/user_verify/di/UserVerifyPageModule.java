/*
 * Binds VerifyDetailPresenter to the VerifyPhonePresenter passed in, with no scope, so every
 * request builds a new one.
 */
package com.vallevo.livestreaming.ui.user_verify.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.livestreaming.ui.user_verify.VerifyPhonePresenter;
import com.vallevo.livestreaming.ui.user_verify.mvp.VerifyDetailPresenter;

@Module
class UserVerifyPageModule {
  @Provides
  VerifyDetailPresenter provideVerifyPhonePresenter(VerifyPhonePresenter presenter) {
    return presenter;
  }
}
