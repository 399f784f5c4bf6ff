/*
 * Declares the verification component: its modules, its dependency on ApplicationComponent for
 * app-wide objects, and the activity scope under which @ActivityScope bindings are built once per
 * component instance. The four inject methods fill the fields of the activity and three fragments,
 * and the three accessors hand out presenters.
 */
package com.vallevo.livestreaming.ui.user_verify.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.auth.TokenApiModule;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyActivity;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyFragment;
import com.vallevo.livestreaming.ui.user_verify.UserVerifyListFragment;
import com.vallevo.livestreaming.ui.user_verify.VerifyPhoneFragment;
import com.vallevo.livestreaming.ui.user_verify.mvp.UserVerifyPresenter;
import com.vallevo.livestreaming.ui.user_verify.mvp.VerifyDetailPresenter;
import com.vallevo.livestreaming.ui.user_verify.mvp.VerifyInfoPresenter;

import dagger.Component;

/**
 * Injects the user verification screens and provides their presenters.
 */
@Component(
        modules = {
                UserVerifyModule.class, UserVerifyPageModule.class,
                CommonApiModule.class, UserInfoModule.class,
                MultiMediaApiModule.class,
                TokenApiModule.class
        },
        dependencies = ApplicationComponent.class
)
@ActivityScope
public interface UserVerifyComponent {

    // Members are injected by the declared parameter type, so each screen must be passed to its
    // own method.
    void injectActivity(UserVerifyActivity activity);

    void injectFragment(UserVerifyFragment fragment);

    void injectListFragment(UserVerifyListFragment fragment);

    void injectVerifyPhoneFragment(VerifyPhoneFragment fragment);

    // Scoped, so repeated calls on one component return the same presenter.
    VerifyInfoPresenter verifyPresenter();
    // Unscoped: each call yields a newly built presenter.
    VerifyDetailPresenter verifyPhonePresenter();
    // Scoped, one instance per component.
    UserVerifyPresenter verifyState();
}
