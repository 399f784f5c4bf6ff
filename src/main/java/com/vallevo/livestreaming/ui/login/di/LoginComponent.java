/*
 * Declares the login component. Its dependency on ApplicationComponent supplies shared bindings,
 * and its modules supply API services and the bindings from concrete presenters to presenter
 * interfaces. Callers use the inject methods to populate screen objects and the getters to obtain
 * presenters; bindings in @ActivityScope are kept once per built component.
 */
package com.vallevo.livestreaming.ui.login.di;

import com.vallevo.common.app.ActivityModule;
import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.auth.TokenApiModule;
import com.vallevo.livestreaming.model.common.CommonApiModule;
import com.vallevo.livestreaming.model.contact.ContactApiModule;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApiModule;
import com.vallevo.livestreaming.model.user_info.UserInfoModule;
import com.vallevo.livestreaming.ui.login.AccountSettingFragment;
import com.vallevo.livestreaming.ui.login.LoginActivity;
import com.vallevo.livestreaming.ui.login.LoginFragment;
import com.vallevo.livestreaming.ui.login.LoginPresenterImpl;
import com.vallevo.livestreaming.ui.login.LoginWithPhoneCheckPasswordFragment;
import com.vallevo.livestreaming.ui.login.LoginWithPhoneCheckPhoneFragment;
import com.vallevo.livestreaming.ui.login.LoginWithPhoneCheckVerifyCodeFragment;
import com.vallevo.livestreaming.ui.login.mvp.BindPhonePresenter;
import com.vallevo.livestreaming.ui.login.mvp.LoginPresenter;
import com.vallevo.livestreaming.ui.login.mvp.RegisterPresenter;
import com.vallevo.livestreaming.ui.login.mvp.ResetPasswordPresenter;
import com.vallevo.livestreaming.ui.login.mvp.ThirdPartyLoginPresenter;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = {
                ApplicationComponent.class
        },

        modules = {
                ThirdPartyLoginModule.class,
                LoginModule.class,
                PasswordModule.class,
                SettingModule.class,
                PhoneCodeModule.class,
                TokenApiModule.class,
                UserInfoModule.class,
                MultiMediaApiModule.class,
                CommonApiModule.class,
                ContactApiModule.class,
                ActivityModule.class
        }
)
public interface LoginComponent {
    // Each inject method takes an object constructed elsewhere and fills its injected members;
    // none of them creates the object.
    void injectAccountSettingFragment(AccountSettingFragment accountSettingFragment);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectLoginFragment(LoginFragment loginFragment);

    void injectPasswordFragment(LoginWithPhoneCheckPasswordFragment passwordFragment);

    void injectPhoneCheckFragment(LoginWithPhoneCheckPhoneFragment phoneCheckFragment);

    void injectVerifyCodeFragment(LoginWithPhoneCheckVerifyCodeFragment verifyCodeFragment);

    // Accepts a LoginPresenterImpl for member injection like the screen objects above.
    void injectLoginCoordinator(LoginPresenterImpl loginCoordinator);

    // Getters return presenters under interface types. The modules return the concrete presenter
    // unchanged, so the object behind each interface is the presenter its module method receives.
    ThirdPartyLoginPresenter getLoginRouter();

    LoginPresenter getAccountRouter();

    ResetPasswordPresenter getPhoneCodeRouter();

    RegisterPresenter getPasswordRouter();

    BindPhonePresenter getSettingRouter();
}
