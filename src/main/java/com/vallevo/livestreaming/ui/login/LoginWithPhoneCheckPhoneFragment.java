/*
 * First step of phone login: the user picks a country and types a number, the presenter checks it,
 * and the outcome is passed to the hosting LoginView activity. Each edit, after a 200 ms pause,
 * goes to the presenter's register with the raw text and the country ISO code; choosing a country
 * through ChooseCountryActivity repeats that call. The next button or the keyboard's Done key
 * formats the number for the country, calls checkPhone and shows progress. The RegisterViewState
 * methods at the end take the presenter's results: setSubmitEnabled gates the button, showMessage
 * toasts and ends progress, and setFieldsEnabled ends progress and forwards the formatted number
 * and flags to the host.
 */
package com.vallevo.livestreaming.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.github.piasy.handywidgets.clearableedittext.ClearableEditText;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.h.PhoneNumberUtils;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.choosecountry.ChooseCountryActivity;
import com.vallevo.livestreaming.ui.login.di.LoginComponent;
import com.vallevo.livestreaming.ui.login.mvp.RegisterPresenter;
import com.vallevo.livestreaming.ui.login.mvp.RegisterViewState;
import com.vallevo.livestreaming.utils.webview.SslWebViewClient;
import com.vallevo.livestreaming.utils.view.AutoLinkStyleTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class LoginWithPhoneCheckPhoneFragment extends BaseFragment<RegisterViewState, RegisterPresenter> implements RegisterViewState {

    /**
     * Delay used for both posted keyboard requests, in bindViews and after a country is chosen.
     */
    private static final int SHOW_KEYBOARD_DELAY_MS = 50;
    @Inject
    EventBus eventBus;

    private LoginView controller;
    private LoginComponent component;

    private CenterTitleSideButtonBar titleBar;
    private ClearableEditText phoneEditText;

    private TextView countryView;
    private AutoLinkStyleTextView termsTextView;
    private TextView nextButton;

    /**
     * Starts as the local country and is replaced from the chooser result; its ISO code goes with
     * every register, checkPhone and formatMobile call.
     */
    private Country selectedCountry = Country.getLocalCountry();

    @Override
    @NonNull
    public RegisterPresenter createPresenter() {
        // Relies on component, which is assigned only in injectDependencies; called before that it
        // would throw a NullPointerException.
        return providePresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_login_with_phone_check_phone;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

        // 确保 context 实现了 LoginView, 否则抛出异常
        if (!(context instanceof LoginView)) {
            throw new IllegalStateException("Activity must implement LoginController");
        }
        controller = (LoginView) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with onAttach, so controller holds a host only between the two calls.
        controller = null;
    }

    @Override
    @NonNull
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void injectDependencies() {
        component = getComponent(LoginComponent.class);
        component.injectPhoneCheckFragment(this);
    }

    @NonNull
    public RegisterPresenter providePresenter() {
        return component.getPasswordRouter();
    }

    @Override
    protected void bindViews(View fragmentRootView) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        titleBar = (CenterTitleSideButtonBar) ButterKnife.findById(fragmentRootView, R.id.mTitleBar);
        titleBar.setLeftButtonOnClickListener(this::onBackClick);

        countryView = (TextView) ButterKnife.findById(fragmentRootView, R.id.ui_choose_country);
        listenOnClickRxy(countryView, this::onCountryClick);

        phoneEditText = (ClearableEditText) ButterKnife.findById(fragmentRootView, R.id.mEtPhoneNumber);
        // Debounce waits until 200 ms pass with no edits, so typing five digits quickly yields one
        // register call with the final text; RxJava's debounce emits on the computation scheduler,
        // hence observeOn the main thread before the presenter and views are touched.
        addSubscribe(phoneEditText.textChanges()
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPhoneChanged, RxUtils.IgnoreErrorProcessor));
        termsTextView = (AutoLinkStyleTextView) ButterKnife.findById(fragmentRootView, R.id.mTvTermShip);
        // The callback's int tag is ignored, so any link in the terms text opens the privacy page.
        termsTextView.setOnClickCallBack(this::onTermsClick);

        nextButton = (TextView) ButterKnife.findById(fragmentRootView, R.id.tv_login_with_phone_next);
        listenOnClickRxy(nextButton, this::onNextClick);

        phoneEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        addSubscribe(phoneEditText.editorActions().subscribe(this::onImeAction));

        countryView.setVisibility(View.VISIBLE);
        countryView.setText(selectedCountry.toString());

        // The keyboard is requested 50 ms later through the edit text's message queue instead of
        // immediately.
        phoneEditText.postDelayed(phoneEditText::focusAndShowKeyboard,SHOW_KEYBOARD_DELAY_MS);
    }

    void onBackClick(View v) {
        KeyboardUtils.hideSoftInput(phoneEditText);
        controller.backToStart();
    }

    void onCountryClick(Void aVoid) {
        openCountryChooser();
    }

    /**
     * Sends the raw text, unformatted, with the current country ISO code on each debounced change.
     */
    void onPhoneChanged(CharSequence text) {
        ((RegisterPresenter) presenter).register(text.toString(), selectedCountry.getIsoCode());
    }

    void onTermsClick(int tag) {
        showPrivacyPolicy();
    }

    void onNextClick(Void aVoid) {
        submitPhone();
    }

    void onImeAction(Integer imeAction) {
        // Done submits only when the next button is enabled, so the keyboard key follows the same
        // gate as the button.
        if (imeAction == EditorInfo.IME_ACTION_DONE && nextButton.isEnabled()) {
            submitPhone();
        }
    }

    @Override
    protected void unbindViews() {
        titleBar = null;
        nextButton = null;
        phoneEditText = null;
        countryView = null;
        termsTextView = null;
    }

    // 打开国家选择器
    private void openCountryChooser() {
        phoneEditText.hideKeyboard();
        // 1001 is the request code that onActivityResult matches to read the chosen country.
        startActivityForResult(ChooseCountryActivity.newInstance(getActivity()), 1001);
    }

    // 打开隐私页面
    private void showPrivacyPolicy() {
        phoneEditText.hideKeyboard();
        // A new WebView is built on each call and is shown only inside the dialog.
        WebView webView = new WebView(getActivity());
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.loadUrl("https://help.example/privacy.html");
        webView.setWebViewClient(new SslWebViewClient() { //设置WebView只能在WebView内部加载，不能开新窗口
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each clicked link into this same view and returns true, so the system does
                // not handle the navigation itself.
                view.loadUrl(url);
                return true;
            }
        });

        // Passing false to customView leaves the WebView out of a scroll-view wrapper, so it
        // scrolls on its own; the dialog has only an OK button.
        new MaterialDialog.Builder(getActivity()).customView(webView, false).positiveText(R.string.text_ok).show();
    }

    /**
     * Formats the number for the selected country before checkPhone, unlike register, which gets
     * the raw text; progress then stays until setFieldsEnabled or showMessage stops it.
     */
    private void submitPhone() {
        ((RegisterPresenter) presenter).checkPhone(PhoneNumberUtils.formatMobile(
                phoneEditText.getText().toString(),
                selectedCountry.getIsoCode())
                );
        showProgress();
    }

    @Override
    public void setFieldsEnabled(boolean enabled, boolean passwordEnabled) {
        // Reads and formats the current text again rather than keeping the submitted value, then
        // passes both flags to the host unchanged.
        stopProgress(true);
        controller.showCheckPhoneResult(PhoneNumberUtils.formatMobile(phoneEditText.getText().toString(),selectedCountry.getIsoCode()),enabled,passwordEnabled
        );
    }

    @Override
    public void showMessage(String message) {
        // An empty message skips the toast but still ends the progress.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShortText(message);
        }
        stopProgress(false);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 1001 changes state; super runs for every result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001: {
                    // A null Intent falls back to the local country instead of keeping the
                    // previous choice.
                    selectedCountry = data == null ? Country.getLocalCountry() : data.<Country>getParcelableExtra("intent_key_country");
                    countryView.setText(selectedCountry.toString());

                    phoneEditText.postDelayed(phoneEditText::focusAndShowKeyboard,SHOW_KEYBOARD_DELAY_MS);

                    //重新检查 手机号码 有效性
                    ((RegisterPresenter) presenter).register(phoneEditText.getText().toString(), selectedCountry.getIsoCode());
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
