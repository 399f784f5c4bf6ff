/*
 * Drives a phone verification-code screen whose mode comes from the mCheckCodePurpose argument:
 * register or set a password, reset a password, or bind a new phone number. bindViews looks up the
 * views and starts reactive streams that enable the submit and resend controls, then shows the
 * layout for the purpose. submitVerifyCode sends the matching presenter request. The presenter
 * answers through the BindPhoneView callbacks, which update the countdown, show toasts or hand
 * control to the host LoginView. The chosen country lives in the country field and is also pushed
 * into countrySubject, so streams combined with it re-run on every change.
 */
package com.vallevo.livestreaming.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.github.piasy.handywidgets.clearableedittext.ClearableEditText;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.trello.rxlifecycle.FragmentEvent;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.h.PhoneNumberUtils;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.choosecountry.ChooseCountryActivity;
import com.vallevo.livestreaming.ui.login.di.LoginComponent;
import com.vallevo.livestreaming.ui.login.mvp.BindPhonePresenter;
import com.vallevo.livestreaming.ui.login.mvp.BindPhoneView;
import com.vallevo.livestreaming.utils.webview.SslWebViewClient;
import com.vallevo.livestreaming.utils.view.AutoLinkStyleTextView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LoginWithPhoneCheckVerifyCodeFragment extends BaseFragment<BindPhoneView, BindPhonePresenter> implements CountDownTextView.OnTimeEndListener, BindPhoneView {

    /**
     * Values read from mCheckCodePurpose. PURPOSE_NONE and any value not listed take the default
     * branches: bindViews and submitVerifyCode only show the argument-error toast, isFormValid
     * returns false, and onBindSuccess and hideLoading do nothing.
     */
    public interface PurposeCodes {
        int PURPOSE_NONE = 0;
        int PURPOSE_REGISTER = 1;
        int PURPOSE_SET_PASSWORD = 2;
        int PURPOSE_RESET_PASSWORD = 3; // 修改密码
        int PURPOSE_BIND_PHONE = 4;// 绑定手机
    }

    @Inject Resources resources;

    @Inject EventBus eventBus;

    @Override @NonNull protected EventBus getBus() {
        return eventBus;
    }

    /**
     * Must run before createPresenter, which reads the component stored here; before this call
     * component is null and createPresenter would throw a NullPointerException.
     */
    @Override protected void injectDependencies() {
        component = getComponent(LoginComponent.class);
        component.injectVerifyCodeFragment(this);
    }

    private LoginComponent component;

    @Override @NonNull public BindPhonePresenter createPresenter() {
        return component.getSettingRouter();
    }

    @Override protected int getLayoutRes() {
        return R.layout.fragment_login_with_phone_check_verify_code;
    }

    /**
     * Same value as PurposeCodes.PURPOSE_BIND_PHONE. The purpose switches and the combineLatest in
     * bindViews test this constant, so an argument built with the interface value reaches the
     * bind-phone branches only while the two stay equal.
     */
    private static final int PURPOSE_BIND_PHONE = 4;// 绑定手机

    private LoginView loginController;

    /**
     * The host activity must implement LoginView, or attaching throws IllegalStateException.
     * loginController is set here and cleared in onDestroy, so every method that calls it relies
     * on running between those two points.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof LoginView) {
            loginController = (LoginView) activity;
        } else {
            throw new IllegalStateException("Activity must implement LoginController");
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        loginController = null;
    }

    /**
     * Filled from the arguments bundle by LoginWithPhoneCheckVerifyCodeFragmentAutoBundle.bind. In
     * the register and password modes it is the fixed phone; in bind-phone mode it is only the
     * initial text of the phone field.
     */
    @AutoBundleField String mPhoneNumber;

    /**
     * Stays PURPOSE_NONE until bound from the arguments, which sends every purpose switch to its
     * default branch.
     */
    @AutoBundleField int mCheckCodePurpose = PurposeCodes.PURPOSE_NONE;

    private CenterTitleSideButtonBar titleBar;
    private TextView chooseCountryView;
    private View dividerChooseCountry;
    private ClearableEditText phoneEditText;
    private View dividerPhone;
    private ClearableEditText passwordEditText;
    private View dividerPassword;
    private LinearLayout codeLayout;
    private ClearableEditText codeEditText;
    private CountDownTextView countDownTextView;
    private View dividerCode;
    private AutoLinkStyleTextView getHelpView;
    private TextView submitView;
    private AutoLinkStyleTextView termShipView;

    /**
     * Starts as the device's local country; bindViews may replace it from the argument number, and
     * a result from the country chooser replaces it again.
     */
    private Country country = Country.getLocalCountry();

    // 国家区号
    private final rx.subjects.Subject<Country, Country> countrySubject = rx.subjects.BehaviorSubject.<Country>create().toSerialized();

    @Override protected void bindViews(View view) {

        // Resize mode lets the form move above the keyboard; showBindPhoneLayout, which runs later
        // in this method for the bind purpose, overrides it with ADJUST_NOTHING.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // BehaviorSubject keeps its latest value, so the combineLatest subscriptions made later
        // here and in showBindPhoneLayout receive a country at once instead of waiting for the
        // user to pick one.
        countrySubject.onNext(country);

        titleBar = (CenterTitleSideButtonBar) ButterKnife.findById(view, R.id.mTitleBar);
        titleBar.setLeftButtonOnClickListener(LogoutClickListener.create(this));

        chooseCountryView = (TextView) ButterKnife.findById(view, R.id.mUiChooseCountry);
        // Must run before the label text is set so the label shows a country derived from the
        // argument number.
        loadCountryFromPhone();
        chooseCountryView.setText(country.toString());
        listenOnClickRxy(chooseCountryView, ChooseCountryClickAction.create(this));

        dividerChooseCountry = ButterKnife.findById(view, R.id.mDividerUnderChooseCountry);

        phoneEditText = (ClearableEditText) ButterKnife.findById(view, R.id.mEtPhoneNumber);
        phoneEditText.setText(mPhoneNumber);
        dividerPhone = ButterKnife.findById(view, R.id.mDividerUnderPhone);

        passwordEditText = (ClearableEditText) ButterKnife.findById(view, R.id.mEtPassword);

        dividerPassword = ButterKnife.findById(view, R.id.mDividerUnderPassword);

        codeLayout = (LinearLayout) ButterKnife.findById(view, R.id.mLlCode);

        codeEditText = (ClearableEditText) ButterKnife.findById(view, R.id.mEtCode);

        submitView = (TextView) ButterKnife.findById(view, R.id.mTvSubmit);
        listenOnClickRxy(submitView, SubmitClickAction.create(this));

        // Submit is enabled from the latest country, phone, password and code together, mapped by
        // SignupFunc and applied by SubmitEnabledAction. combineLatest emits only after every
        // source has emitted once; the country subject and Observable.just supply their values at
        // once. Only bind-phone mode tracks the editable phone field, while the other modes hide
        // it and use the fixed argument number. Errors go to RxUtils.IgnoreErrorProcessor, since
        // an RxJava 1 subscribe without an error handler throws when an error arrives.
        addSubscribe(Observable.combineLatest(
                countrySubject,
                mCheckCodePurpose == PURPOSE_BIND_PHONE ? phoneEditText.textChanges() : Observable.just(mPhoneNumber),
                passwordEditText.textChanges(),
                codeEditText.textChanges(),
                SignupFunc.create(this)
        ).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubmitEnabledAction.create(this), RxUtils.IgnoreErrorProcessor));

        countDownTextView = (CountDownTextView) ButterKnife.findById(view, R.id.mCountDownTextView);
        listenOnClickRxy(countDownTextView, SendCodeClickAction.create(this));

        dividerCode = ButterKnife.findById(view, R.id.mDividerUnderCode);

        getHelpView = (AutoLinkStyleTextView) ButterKnife.findById(view, R.id.mTvGetHelp);
        getHelpView.setOnClickCallBack(VoiceCodeLinkClickListener.create(this));

        termShipView = (AutoLinkStyleTextView) ButterKnife.findById(view, R.id.mTvTermShip);
        termShipView.setOnClickCallBack(PrivacyLinkClickListener.create(this));

        // Register and set-password share one layout and differ only in title; the reset and bind
        // layouts set their own titles. PURPOSE_NONE and unknown values leave the inflated layout
        // as it is and only show a toast.
        switch (mCheckCodePurpose) {
            case PurposeCodes.PURPOSE_REGISTER:
                titleBar.setTitle(resources.getString(R.string.login_with_phone_register_title));
                showSetPasswordLayout();
                break;
            case PurposeCodes.PURPOSE_SET_PASSWORD:
                titleBar.setTitle(resources.getString(R.string.login_with_others_set_password_title));
                showSetPasswordLayout();
                break;
            case PurposeCodes.PURPOSE_RESET_PASSWORD:
                showResetPasswordLayout();
                break;
            case PURPOSE_BIND_PHONE:
                showBindPhoneLayout();
                break;
            case PurposeCodes.PURPOSE_NONE:
            default:
                ToastUtils.showShortToast(R.string.login_argument_error);
                break;
        }
    }

    /**
     * Logs out application-wide first, then asks the host to return to its start screen;
     * loginController must still be attached.
     */
    void onLogoutClick(View ignored) {
        ValleVoApp.getInstance().logout();
        loginController.backToStart();
    }

    void onChooseCountryClick(Void aVoid) {
        startChooseCountry();
    }

    /**
     * The Boolean is unboxed, so a null value would throw NullPointerException.
     */
    void setSubmitEnabled(Boolean aBoolean) {
        submitView.setEnabled(aBoolean);
    }

    void onSendCodeClick(Void ignored) {
        requestVerifyCode();
    }

    void onVoiceCodeClick(int ignored) {
        showVoiceCodeDialog();
    }

    void onPrivacyClick(int ignored) {
        showPrivacyDialog();
    }

    void onSubmitClick(Void ignored) {
        submitVerifyCode();
    }

    /**
     * Click listeners are cleared before the view fields are nulled. After this the view fields
     * are null, which is why onTimeEnd checks for null before touching them.
     */
    @Override protected void unbindViews() {
        chooseCountryView.setOnClickListener(null);
        submitView.setOnClickListener(null);
        countDownTextView.setOnClickListener(null);
        getHelpView.setOnClickListener(null);
        termShipView.setOnClickListener(null);
        titleBar = null;
        chooseCountryView = null;
        dividerChooseCountry = null;
        phoneEditText = null;
        dividerPhone = null;
        passwordEditText = null;
        dividerPassword = null;
        codeLayout = null;
        codeEditText = null;
        countDownTextView = null;
        dividerCode = null;
        getHelpView = null;
        submitView = null;
        termShipView = null;
    }

    /**
     * Only a successful result for request code 1001, the code startChooseCountry uses, changes
     * the country. Without result data the local country is used; otherwise the Country parcelable
     * under intent_key_country replaces it. The label is then updated and the subject emits, so
     * the submit and resend streams re-evaluate. super is called for every result.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    country = (data == null) ? Country.getLocalCountry() : data.<Country>getParcelableExtra("intent_key_country");
                    chooseCountryView.setText(country.toString());
                    countrySubject.onNext(country);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called when the countdown finishes. It puts the countdown in the same state 2 that showError
     * uses and shows the resend text. It also re-enables both resend and the help link that the
     * voice-code dialog disabled.
     */
    @Override public void onTimeEnd() {
        if (countDownTextView != null && getHelpView != null) {
            countDownTextView.setState(2);
            countDownTextView.setEnabled(true);
            countDownTextView.setText(R.string.login_with_phone_resend_code);
            getHelpView.setEnabled(true);
        }
    }

    /**
     * Parses the argument number with the "CN" default region, so a number without a leading + is
     * read as a Chinese number, while one written with +44 yields country code 44. Each
     * CountryCodes entry is split on commas and used only when it has exactly three parts. A
     * Country is built with the first part, prefixed by '+', as its second argument, and picked
     * when its getDialCode equals '+' plus the parsed code, for example "+44". The first matching
     * entry wins. An empty number, a parse failure or any other Throwable leaves the country
     * unchanged.
     */
    private void loadCountryFromPhone() {
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            try {
                Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(mPhoneNumber, "CN");
                int countryCode = phoneNumber.getCountryCode();
                String[] codes = ValleVoApp.getContext().getResources().getStringArray(R.array.CountryCodes);
                for (String code : codes) {
                    String[] sections = code.split(",");
                    if (sections.length == 3) {
                        Country country = new Country(sections[2], '+' + sections[0], sections[1]);
                        if (country.getDialCode().equalsIgnoreCase('+' + String.valueOf(countryCode))) {
                            this.country = country;
                            break;
                        }
                    }
                }

            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 设置密码
     */
    void showSetPasswordLayout() {
        // Phone and country are hidden because these modes use the fixed argument number; the user
        // supplies a new password and the code.
        chooseCountryView.setVisibility(View.GONE);
        dividerChooseCountry.setVisibility(View.GONE);
        phoneEditText.setVisibility(View.GONE);
        dividerPhone.setVisibility(View.GONE);
        passwordEditText.setVisibility(View.VISIBLE);
        passwordEditText.setHint(R.string.login_with_phone_set_password_hint);
        dividerPassword.setVisibility(View.VISIBLE);
        codeLayout.setVisibility(View.VISIBLE);
        dividerCode.setVisibility(View.VISIBLE);
        submitView.setText(R.string.text_login);
        submitView.setVisibility(View.VISIBLE);

        passwordEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // These editor-action subscriptions end at the fragment's PAUSE lifecycle event, unlike
        // the addSubscribe subscriptions in the bind and reset layouts.
        passwordEditText.editorActions().compose(bindUntilEvent(FragmentEvent.PAUSE)).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(PasswordDoneAction.create(this), RxUtils.IgnoreErrorProcessor);

        codeEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        codeEditText.editorActions().compose(bindUntilEvent(FragmentEvent.PAUSE)).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(CodeDoneAction.create(this), RxUtils.IgnoreErrorProcessor);

        // Makes the presenter.checkCode call that requestVerifyCode makes in non-bind modes, as
        // soon as the layout is shown. It uses the argument number formatted with the current
        // country's ISO code.
        presenter.checkCode(PhoneNumberUtils.formatMobile(mPhoneNumber, country.getIsoCode()));

        passwordEditText.focusAndShowKeyboard();
    }

    /**
     * Acts only on the Done action; the Integer is unboxed for the comparison. A password of 6 to
     * 16 characters moves focus to the code field; anything else shows the format-error toast and
     * leaves focus where it is.
     */
    void onPasswordDone(Integer integer) {
        if (integer == EditorInfo.IME_ACTION_DONE) {
            if (isPasswordValid(passwordEditText.getText().toString())) {
                codeEditText.focusAndShowKeyboard();
            } else {
                ToastUtils.showShortToast(R.string.register_password_format_error);
            }
        }
    }

    /**
     * Gated on the submit button being enabled, so keyboard Done submits only when the combined
     * form stream has enabled it.
     */
    void onCodeDone(Integer integer) {
        if (integer == EditorInfo.IME_ACTION_DONE && submitView.isEnabled()) {
            submitVerifyCode();
            codeEditText.hideKeyboard();
        }
    }

    /**
     * 绑定手机
     */
    void showBindPhoneLayout() {
        // Bind-phone mode lets the user type a new number and pick its country; the right title
        // button is shown and wired as well.
        titleBar.setTitle(resources.getString(R.string.login_with_others_bind_phone_title));
        titleBar.showRightButton();
        titleBar.setRightButtonOnClickListener(VerifyButtonClickListener.create(this));
        chooseCountryView.setVisibility(View.VISIBLE);
        dividerChooseCountry.setVisibility(View.VISIBLE);
        phoneEditText.setVisibility(View.VISIBLE);
        dividerPhone.setVisibility(View.VISIBLE);
        // Resend starts disabled and is enabled only through the country-and-phone stream below,
        // which feeds ResendEnabledAction.
        countDownTextView.setEnabled(false);
        addSubscribe(Observable.combineLatest(countrySubject, phoneEditText.textChanges(), CountryPhoneCheckFunc.create(this)).subscribe(ResendEnabledAction.create(this), RxUtils.IgnoreErrorProcessor));

        passwordEditText.setVisibility(View.GONE);
        dividerPassword.setVisibility(View.GONE);
        codeLayout.setVisibility(View.VISIBLE);
        dividerCode.setVisibility(View.VISIBLE);
        submitView.setText(R.string.login_enter_yolo);
        submitView.setVisibility(View.VISIBLE);
        termShipView.setVisibility(View.VISIBLE);
        phoneEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Held through addSubscribe, not bound to PAUSE as in the set-password layout.
        addSubscribe(phoneEditText.editorActions().subscribe(PhoneDoneAction.create(this), RxUtils.IgnoreErrorProcessor));

        codeEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        addSubscribe(codeEditText.editorActions().subscribe(BindCodeDoneAction.create(this), RxUtils.IgnoreErrorProcessor));

        // Runs after the ADJUST_RESIZE set at the start of bindViews, so in this mode the window
        // is not resized for the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * With Done and a phone valid for the current country, the bound-number check is sent and
     * focus moves to the code field in the same step, without waiting for the presenter's answer.
     */
    void onPhoneDone(Integer integer) {
        if (integer == EditorInfo.IME_ACTION_DONE && isPhoneValid(country, phoneEditText.getText().toString())) {
            checkPhoneNotBound();
            codeEditText.focusAndShowKeyboard();
        }
    }

    void onBindCodeDone(Integer integer) {
        if (integer == EditorInfo.IME_ACTION_DONE && submitView.isEnabled()) {
            submitVerifyCode();
            codeEditText.hideKeyboard();
        }
    }

    /**
     * 修改密码:重置密码
     */
    void showResetPasswordLayout() {
        // Same visible fields as the set-password layout but with its own title and hint. The
        // editor handlers below are inline copies of the fragment's onPasswordDone and onCodeDone,
        // held through addSubscribe.
        titleBar.setTitle(resources.getString(R.string.reset_password_title));
        chooseCountryView.setVisibility(View.GONE);
        dividerChooseCountry.setVisibility(View.GONE);
        phoneEditText.setVisibility(View.GONE);
        dividerPhone.setVisibility(View.GONE);
        passwordEditText.setVisibility(View.VISIBLE);
        passwordEditText.setHint(R.string.login_with_phone_reset_password_hint);
        dividerPassword.setVisibility(View.VISIBLE);
        codeLayout.setVisibility(View.VISIBLE);
        dividerCode.setVisibility(View.VISIBLE);
        submitView.setText(R.string.text_login);
        submitView.setVisibility(View.VISIBLE);

        passwordEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        addSubscribe(passwordEditText.editorActions().subscribe(new Action1<Integer>() {
            @Override public void call(Integer integer) {
                onPasswordDone(integer);
            }

            void onPasswordDone(Integer integer) {
                if (integer == EditorInfo.IME_ACTION_DONE) {
                    if (isPasswordValid(passwordEditText.getText().toString())) {
                        codeEditText.focusAndShowKeyboard();
                    } else {
                        ToastUtils.showShortToast(R.string.register_password_format_error);
                    }
                }
            }
        }, RxUtils.IgnoreErrorProcessor));

        codeEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        addSubscribe(codeEditText.editorActions().subscribe(new Action1<Integer>() {
            @Override public void call(Integer integer) {
                onResetPasswordDone(integer);
            }

            void onResetPasswordDone(Integer integer) {
                if (integer == EditorInfo.IME_ACTION_DONE && submitView.isEnabled()) {
                    submitVerifyCode();
                    codeEditText.hideKeyboard();
                }
            }
        }, RxUtils.IgnoreErrorProcessor));

        // As in the set-password layout, a code request for the argument number is sent as soon as
        // the layout appears.
        presenter.checkCode(PhoneNumberUtils.formatMobile(mPhoneNumber, country.getIsoCode()));

        passwordEditText.focusAndShowKeyboard();
    }

    /**
     * Reports success to the host directly, with no presenter request.
     */
    void onConfirmClick(View ignored) {
        loginController.accountSettingSuccess();
    }

    /**
     * Only valid is read; notBind is ignored. When valid is false, the typed number, formatted for
     * the current country, is sent to presenter.checkCode. When valid is true, the already-bound
     * toast is shown and no code is requested.
     */
    @Override public void setActionsEnabled(boolean valid, boolean notBind) {
        if (!valid) {
            presenter.checkCode(PhoneNumberUtils.formatMobile(phoneEditText.getText().toString(), country.getIsoCode()));
        } else {
            ToastUtils.showShortToast(R.string.login_phone_already_bind);
        }
    }

    void setResendEnabled(Boolean enabled) {
        countDownTextView.setEnabled(enabled);
    }

    /**
     * Checks the typed number from the phone field, not the argument number.
     */
    private void checkPhoneNotBound() {
        presenter.checkPhoneBound(PhoneNumberUtils.formatMobile(phoneEditText.getText().toString(), country.getIsoCode()));
    }

    /**
     * Each purpose takes its phone from a different place. Register and the password modes use the
     * argument number, while bind-phone uses the typed number and sends no password. Set and reset
     * both go to resetPassword.
     */
    private void submitVerifyCode() {
        switch (mCheckCodePurpose) {
            case PurposeCodes.PURPOSE_REGISTER:
                presenter.bindPhoneWithCode(
                        PhoneNumberUtils.formatMobile(mPhoneNumber, country.getIsoCode()),
                        codeEditText.getText().toString(),
                        passwordEditText.getText().toString()
                );
                break;
            case PurposeCodes.PURPOSE_SET_PASSWORD:
            case PurposeCodes.PURPOSE_RESET_PASSWORD:
                presenter.resetPassword(
                        PhoneNumberUtils.formatMobile(mPhoneNumber, country.getIsoCode()),
                        codeEditText.getText().toString(),
                        passwordEditText.getText().toString()
                );
                break;
            case PURPOSE_BIND_PHONE:
                presenter.bindPhone(
                        PhoneNumberUtils.formatMobile(phoneEditText.getText().toString(), country.getIsoCode()),
                        codeEditText.getText().toString()
                );
                break;
            case PurposeCodes.PURPOSE_NONE:
            default:
                ToastUtils.showShortToast(R.string.login_argument_error);
                break;
        }
    }

    /**
     * Request code 1001 must match the case in onActivityResult, or the chosen country is dropped.
     */
    private void startChooseCountry() {
        startActivityForResult(ChooseCountryActivity.newInstance(getActivity()), 1001);
    }

    /**
     * Reads the phone field in every mode; in the password modes the field is hidden but was
     * filled with the argument number in bindViews. An invalid number does nothing and shows no
     * message. Bind-phone first checks whether the number is already bound, while the other modes
     * request a code directly.
     */
    private void requestVerifyCode() {
        String phone = phoneEditText.getText().toString();
        if (isPhoneValid(country, phone)) {
            if (PURPOSE_BIND_PHONE == mCheckCodePurpose) {
                checkPhoneNotBound(); // 核对手机是不是被绑定
            } else {
                presenter.checkCode(PhoneNumberUtils.formatMobile(phone, country.getIsoCode()));
            }
        }
    }

    /**
     * Register and both password modes need a code and a password; bind-phone needs a valid phone
     * and a code. For example, in register mode code "1234" with password "abc123" is valid, while
     * code "123" fails the four-character rule. Every other purpose is invalid.
     */
    final boolean isFormValid(Country country, CharSequence phone, CharSequence password, CharSequence verifyCode) {
        boolean isFormValid;

        switch (mCheckCodePurpose) {
            case PurposeCodes.PURPOSE_REGISTER:
            case PurposeCodes.PURPOSE_SET_PASSWORD:
            case PurposeCodes.PURPOSE_RESET_PASSWORD:
                isFormValid = isCodeValid(verifyCode) && isPasswordValid(password);
                break;
            case PURPOSE_BIND_PHONE:// 绑定手机
                isFormValid = isPhoneValid(country, phone) && isCodeValid(verifyCode);
                break;
            case PurposeCodes.PURPOSE_NONE:
            default:
                isFormValid = false;
                break;
        }

        return isFormValid;
    }

    /**
     * Valid when PhoneNumberUtils.formatMobile returns a non-empty result. It uses the field
     * this.country, not the parameter.
     */
    boolean isPhoneValid(Country country, CharSequence phone) {
        return !TextUtils.isEmpty(PhoneNumberUtils.formatMobile(phone.toString(), this.country.getIsoCode()));
    }

    /**
     * Accepts 6 to 16 characters inclusive: "12345" fails, 16 characters pass and 17 fail. The
     * empty check also covers null, so length is never called on null.
     */
    private boolean isPasswordValid(CharSequence password) {
        return !TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 16;
    }

    /**
     * Accepts exactly four characters of any kind; digits are not required.
     */
    private boolean isCodeValid(CharSequence verifyCode) {
        return !TextUtils.isEmpty(verifyCode) && verifyCode.length() == 4;
    }

    /**
     * The keyboard is hidden first in every case. Register always continues through
     * registerSuccess. The password and bind modes go through registerSuccess when the current
     * user's name is empty and otherwise end with accountSettingSuccess. PURPOSE_NONE does
     * nothing.
     */
    @Override public void onBindSuccess() {
        // 验证成功,隐藏键盘
        KeyboardUtils.hideSoftInputIfAccepting(getActivity());

        switch (mCheckCodePurpose) {
            case PurposeCodes.PURPOSE_REGISTER:
                loginController.registerSuccess(ValleVoApp.selfInfo());
                break;
            case PurposeCodes.PURPOSE_SET_PASSWORD:
            case PurposeCodes.PURPOSE_RESET_PASSWORD:
            case PURPOSE_BIND_PHONE:
                if (TextUtils.isEmpty(ValleVoApp.selfName())) {
                    loginController.registerSuccess(ValleVoApp.selfInfo());
                } else {
                    loginController.accountSettingSuccess();
                }
                break;
            case PurposeCodes.PURPOSE_NONE:
            default:
                break;
        }
    }

    @Override public void showLoading() {
        ToastUtils.showShortToast(R.string.login_with_phone_verify_code_error);
    }

    /**
     * Picks the failure message for the current purpose; set and reset share one, and PURPOSE_NONE
     * shows nothing.
     */
    @Override public void hideLoading() {
        switch (mCheckCodePurpose) {
            case PurposeCodes.PURPOSE_REGISTER:
                ToastUtils.showShortToast(R.string.login_with_phone_create_account_fail);
                break;
            case PurposeCodes.PURPOSE_SET_PASSWORD:
            case PurposeCodes.PURPOSE_RESET_PASSWORD:
                ToastUtils.showShortToast(R.string.reset_password_fail);
                break;
            case PURPOSE_BIND_PHONE:// 绑定手机
                ToastUtils.showShortToast(R.string.login_with_others_bind_phone_bind_fail);
                break;
            case PurposeCodes.PURPOSE_NONE:
            default:
                break;
        }
    }

    /**
     * Shows the request toast, then restarts the countdown with the {0, 0, 60} times and this
     * fragment as its end listener, so onTimeEnd runs when it finishes. Resend stays disabled
     * until then, and the help link becomes visible for the voice-code option.
     */
    @Override public void onBindFailed() {
        ToastUtils.showShortToast(R.string.request_verify_code_success);
        countDownTextView.setTimes(new long[]{0, 0, 60});
        countDownTextView.setTimeEndListener(this);
        countDownTextView.setState(0);
        countDownTextView.setEnabled(false);
        getHelpView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing for an invalid phone. The number is captured before the dialog opens, so later
     * edits do not change what is requested. Only ISO code CN gets the request option; other
     * countries see a dialog whose single button only closes it.
     */
    public void showVoiceCodeDialog() {
        final String phone = phoneEditText.getText().toString();
        if (isPhoneValid(country, phone)) {
            if ("CN".equals(country.getIsoCode())) {
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.sms_verify_voice_message_dialog_title)
                        .content(R.string.sms_verify_voice_message_dialog_content)
                        .negativeText(R.string.text_cancel)
                        .positiveText(R.string.text_good)
                        .callback(new MaterialDialog.ButtonCallback() {
                            // Requests the code and disables the help link, which onTimeEnd
                            // enables again.
                            @Override public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                presenter.requestBindCode(PhoneNumberUtils.formatMobile(phone, country.getIsoCode()));
                                getHelpView.setEnabled(false);
                            }
                        }).show();
            } else {
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.sms_verify_voice_message_dialog_title)
                        .content(R.string.sms_verify_voice_message_dialog_content_not_support)
                        .positiveText(R.string.text_good)
                        .show();
            }
        }
    }

    /**
     * Shows the server message and puts the countdown back in state 2 with the resend text, as
     * onTimeEnd does, but leaves the help link unchanged.
     */
    @Override public void showError(String message) {
        ToastUtils.showShortText(message);

        // 重置状态为可发送验证码
        countDownTextView.setState(2);
        countDownTextView.setText(R.string.login_with_phone_resend_code);
        countDownTextView.setEnabled(true);
    }

    /**
     * Builds a new WebView on every call and shows it inside a dialog with one OK button.
     */
    public void showPrivacyDialog() {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.loadUrl("https://help.example/privacy.html");
        webView.setWebViewClient(new SslWebViewClient() {
            // Loads every link inside the same WebView and returns true, so navigation never
            // leaves the dialog.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        new MaterialDialog.Builder(getActivity())
                .customView(webView, false)
                .positiveText(R.string.text_ok)
                .show();
    }

}
