/*
 * Second step of phone login: shows the phone number passed as a fragment argument, takes a
 * password and sends both to the presenter. Every text change copies the password into a field and
 * enables the login button only for lengths 6 to 16. The button and the keyboard's Done key both
 * call login, which checks the rule again. The hosting activity must implement LoginView and
 * receives every navigation request: back, forgotten password, and after login either registration
 * or account setup. Views and click listeners are set up in bindViews, and onViewCreated then uses
 * those fields for the title bar, the text streams and the initial focus.
 */
package com.vallevo.livestreaming.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.github.piasy.handywidgets.clearableedittext.ClearableEditText;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.login.di.LoginComponent;
import com.vallevo.livestreaming.ui.login.mvp.ResetPasswordPresenter;
import com.vallevo.livestreaming.ui.login.mvp.ResetPasswordView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.functions.Action1;

@FragmentWithArgs
public class LoginWithPhoneCheckPasswordFragment extends BaseFragment<ResetPasswordView, ResetPasswordPresenter> implements ResetPasswordView {

    @Inject
    EventBus eventBus;

    /**
     * Filled from the fragment arguments; shown in phoneNumberView and passed both to the
     * presenter with the password and to controller.resetPassword.
     */
    @Arg
    String phoneNumber;

    CenterTitleSideButtonBar titleBar;
    ClearableEditText        passwordEditText;
    TextView                 phoneNumberView;
    TextView                 loginButton;
    View                     forgetPasswordView;

    /**
     * Latest text of the password box, updated by the text-change subscription; login and
     * isPasswordValid read this copy rather than the view.
     */
    String password;

    /**
     * Host activity, set in onAttach and cleared in onDestroy; every navigation call goes through
     * it.
     */
    LoginView controller;

    @Override
    @NonNull
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void injectDependencies() {
        // The component both injects the fields and supplies the presenter, so presenter is only
        // set once this method has run.
        LoginComponent c = getComponent(LoginComponent.class);
        c.injectPasswordFragment(this);
        presenter = c.getPhoneCodeRouter();
    }

    @Override
    protected void bindViews(View fragmentRootView) {
        titleBar = (CenterTitleSideButtonBar) ButterKnife.findById(fragmentRootView, R.id.mTitleBar);

        passwordEditText = (ClearableEditText) ButterKnife.findById(fragmentRootView, R.id.mEtPassword);

        phoneNumberView = (TextView) ButterKnife.findById(fragmentRootView, R.id.mTvPhoneNumber);

        loginButton = (TextView) ButterKnife.findById(fragmentRootView, R.id.tv_login);

        forgetPasswordView = ButterKnife.findById(fragmentRootView, R.id.tv_forget_password);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                login();
            }
        });

        forgetPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onForgetPasswordClick();
            }
        });
    }

    @Override
    protected void unbindViews() {
        // Listeners are detached while the view fields still hold the views, and only then are the
        // fields nulled.
        loginButton.setOnClickListener(null);
        forgetPasswordView.setOnClickListener(null);
        titleBar = null;
        passwordEditText = null;
        phoneNumberView = null;
        loginButton = null;
        forgetPasswordView = null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_login_with_phone_check_password;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Fails fast here so the later controller calls need no type check.
        if (!(context instanceof LoginView)) {
            throw new IllegalStateException("Activity must implement LoginController");
        }
        controller = (LoginView) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                controller.backToStart();
            }
        });

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        addSubscribe(passwordEditText.textChanges().subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                onPasswordChanged(charSequence);
            }

            // Toggles the button on every change; for example "abc12" (5 chars) disables it and
            // "abc123" (6 chars) enables it.
            void onPasswordChanged(CharSequence text) {
                password = text.toString();
                if (isPasswordValid()) {
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);
                }
            }
        }, RxUtils.IgnoreErrorProcessor));

        passwordEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        addSubscribe(passwordEditText.editorActions().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer imeAction) {
                onImeAction(imeAction);
            }

            void onImeAction(Integer imeAction) {
                // Done calls login even when the button is disabled; login then rechecks the
                // password and shows the format-error toast.
                if (imeAction == EditorInfo.IME_ACTION_DONE) {
                    login();
                }
            }
        }, RxUtils.IgnoreErrorProcessor));

        phoneNumberView.setText(phoneNumber);

        passwordEditText.focusAndShowKeyboard();
    }

    public void login() {
        // Hides the keyboard on both paths, then rechecks the rule because the Done key ignores
        // the button state; progress is shown only when a request is actually sent.
        passwordEditText.hideKeyboard();
        if (isPasswordValid()) {
            presenter.submitNewPassword(phoneNumber, password);
            showProgress();
        } else {
            ToastUtils.showShortToast(R.string.login_password_format_error);
        }
    }

    private boolean isPasswordValid() {
        // Null and empty both fail, then the length must be 6 to 16 inclusive: 16 characters pass,
        // 17 fail.
        return (!TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 16);
    }

    public void onForgetPasswordClick() {
        controller.resetPassword(phoneNumber);
    }

    /**
     * TextUtils.isEmpty treats both a null and an empty username as missing, so either one sends
     * the user to registration.
     */
    @Override
    public void onLoginSuccess(Self self) {
        if (TextUtils.isEmpty(self.username())) {  // username null, 则进入注册流程
            controller.registerSuccess(self);
        } else { //  username 不为空的话，进入直接设置资料的流程
            controller.accountSettingSuccess();
        }
    }

    @Override
    public void showError(String message) {
        // Ends the progress started by login before showing the message.
        stopProgress(false);
        ToastUtils.showShortText(message);
    }
}
