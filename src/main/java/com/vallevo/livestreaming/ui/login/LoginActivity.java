/*
 * Hosts the login flow by swapping one fragment at a time into android.R.id.content, and serves as
 * the LoginView controller the fragments call back into. initializeInjector builds the
 * LoginComponent that child fragments fetch through HasComponent to inject themselves. The flow
 * starts at LoginFragment, and a phone check then routes to a password fragment or a verify-code
 * fragment built with a mode number. Registration leads to AccountSettingFragment.
 * accountSettingSuccess starts push, logs into chat if that has not happened yet, then opens home
 * and finishes this activity.
 */
package com.vallevo.livestreaming.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.hyphenate.chat.EMClient;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.app.HasComponent;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BaseYoloActivity;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.home.HomeActivity;
import com.vallevo.livestreaming.ui.login.di.DaggerLoginComponent;
import com.vallevo.livestreaming.ui.login.di.LoginComponent;
import com.vallevo.livestreaming.utils.PushHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.ChatListener;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

public class LoginActivity extends BaseYoloActivity  implements HasComponent<LoginComponent>, LoginView{

    @Inject
    EventBus eventBus;

    @Inject
    ChatRepository chatRepository;

    @Inject
    IMNotificationManager loginHelper;

    @Inject
    CommonApi commonApi;


    @AutoBundleField
    boolean mNeedSetUsername;
    private LoginComponent component;

    FragmentManager fragmentManager;

    /**
     * Kept so backToStart can return to the same LoginFragment instance instead of building a
     * fresh one.
     */
    LoginFragment loginFragment = null;

    @Override
    @Nullable protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        fragmentManager = getSupportFragmentManager();

        // Three cases: account setup when a username is still needed, a fresh LoginFragment on
        // first creation, or lookup of the fragment the FragmentManager restored after recreation.
        if (mNeedSetUsername && TextUtils.isEmpty(ValleVoApp.selfName())) {
            registerSuccess(ValleVoApp.selfInfo());
        }else if (savedInstanceState == null) {

            if(loginFragment == null){

                loginFragment = new LoginFragment();
            }

            // Tagged with the class name so the recreation branch can find it again with
            // findFragmentByTag.
            safeCommit(fragmentManager.beginTransaction()
                    .add(android.R.id.content, loginFragment,
                            LoginFragment.class.getName()));

        }else{

            loginFragment = (LoginFragment) fragmentManager.findFragmentByTag(LoginFragment.class.getName());
        }
    }

    @Override
    protected void initializeInjector() {
        // Fragments call getComponent during injection, so this must be built before they inject.
        component = DaggerLoginComponent.builder()
                .setApplicationComponent(getApplicationComponent())
                .setActivityModule(getActivityModule())
                .build();
        component.injectLoginActivity(this);
    }


    @Override
    public LoginComponent getComponent() {
        return component;
    }

    @Override
    public void registerSuccess(final Self selfInfo) {
        stopProgress(true);
        // With null self info, account setup opens with an empty avatar URL and username.
        if (selfInfo != null) {
            safeCommit(fragmentManager.beginTransaction()
                    .replace(android.R.id.content, AccountSettingFragmentBuilder.newInstance(selfInfo.avatar_url(), selfInfo.username())));
        } else {

            safeCommit(fragmentManager.beginTransaction()
                    .replace(android.R.id.content, AccountSettingFragmentBuilder.newInstance("", "")));
        }

    }

    @Override
    public void accountSettingSuccess() {
        // Push starts first, and chat login then decides when home opens.
        PushHelper.startPushService2(commonApi, true);
        // Log in to chat, then enter home
        loginToChat();
    }


    @Override
    public void bindPhone() {
        // Hide the keyboard
        KeyboardUtils.hideSoftInputIfAccepting(this);

        // Opens the verify-code fragment with an empty phone number and mode 4.
        safeCommit(fragmentManager.beginTransaction()
                .replace(android.R.id.content, LoginWithPhoneCheckVerifyCodeFragmentAutoBundle.createFragmentBuilder("", 4).build()));

    }


    private void loginToChat() {
        // Skips the chat login when EMClient reports an earlier login and goes straight home.
        if (EMClient.getInstance().isLoggedInBefore()) {
            enterHome();
        } else {
            chatRepository.login(new ChatListener() {
                @Override
                public void onReady() {
                    loginHelper.start();
                    enterHome();
                }

                @Override
                public void onError(final String error) {
                    // Stopping progress goes through runOnUiThread, so it runs on the UI thread
                    // whichever thread reports the error.
                    runOnUiThread(this::stopLoginProgress);
                }

                void stopLoginProgress(){
                    stopProgress(false);
                }
            },true);


        }
    }

    private void enterHome() {
        stopProgress(true);
        // Finishing after starting home removes the login screen from the back stack.
        startActivity(HomeActivity.start2Conversations(this));
        finish();

    }


    @Override
    public void backToStart() {
        KeyboardUtils.hideSoftInputIfAccepting(this);

        if(loginFragment == null){
            loginFragment = new LoginFragment();
        }
        safeCommit(fragmentManager.beginTransaction()
                .replace(android.R.id.content, loginFragment));
    }

    @Override
    public void loginWithPhone() {
        // Hide the keyboard
        KeyboardUtils.hideSoftInputIfAccepting(this);
        safeCommit(fragmentManager.beginTransaction()
                .replace(android.R.id.content, new LoginWithPhoneCheckPhoneFragment()));
    }

    @Override
    public void showCheckPhoneResult(final String phoneNumber, final boolean phoneRegistered, final boolean accountSettled) {

        // Hide the keyboard
        KeyboardUtils.hideSoftInputIfAccepting(this);

        // Registered with a settled account goes to the password check. Registered but not settled
        // uses verify-code mode 2. Unregistered uses mode 1.
        if (phoneRegistered) {
            if (accountSettled) {
                safeCommit(fragmentManager.beginTransaction()
                        .replace(android.R.id.content, LoginWithPhoneCheckPasswordFragmentBuilder.newInstance(phoneNumber)));
            } else {
                safeCommit(fragmentManager.beginTransaction()
                        .replace(android.R.id.content, LoginWithPhoneCheckVerifyCodeFragmentAutoBundle.createFragmentBuilder(phoneNumber, 2).build()));

            }
        } else {
            safeCommit(fragmentManager.beginTransaction()
                    .replace(android.R.id.content, LoginWithPhoneCheckVerifyCodeFragmentAutoBundle.createFragmentBuilder(phoneNumber, 1).build()));

        }
    }

    @Override
    public void resetPassword(final String phoneNumber) {
        // Hide the keyboard
        KeyboardUtils.hideSoftInputIfAccepting(this);

        // Password reset uses the verify-code fragment with mode 3 for the given number.
        safeCommit(fragmentManager.beginTransaction()
                .replace(android.R.id.content, LoginWithPhoneCheckVerifyCodeFragmentAutoBundle.createFragmentBuilder(phoneNumber, 3).build()));

    }


    @Override
    public void onBackPressed() {
        // The keyboard is hidden after the default back handling has run.
        super.onBackPressed();
        // Hide the keyboard
        KeyboardUtils.hideSoftInputIfAccepting(this);
    }

}
