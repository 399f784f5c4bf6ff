/*
 * Binds two mvp presenter types under the activity scope by returning the concrete presenter it is
 * given unchanged, so each mvp-typed binding and its concrete object are the same instance.
 */
package com.vallevo.livestreaming.ui.user_verify.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.ui.user_verify.IdUploadPresenter;
import com.vallevo.livestreaming.ui.user_verify.mvp.UserVerifyPresenter;
import com.vallevo.livestreaming.ui.user_verify.mvp.VerifyInfoPresenter;

@Module
class UserVerifyModule {

    @Provides
    @ActivityScope
    VerifyInfoPresenter provideVerifyPresenter(IdUploadPresenter statePresenter) {
        return statePresenter;
    }

    /**
     * The parameter is the concrete ui-package presenter, written fully qualified because the
     * return type shares its simple name.
     */
    @Provides
    @ActivityScope
    UserVerifyPresenter provideVerifyState(com.vallevo.livestreaming.ui.user_verify.UserVerifyPresenter statePresenter) {
        return statePresenter;
    }
}
