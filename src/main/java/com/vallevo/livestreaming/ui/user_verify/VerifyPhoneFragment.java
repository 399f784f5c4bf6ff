/*
 * Screen for binding and verifying a phone number: the user picks a country, types a number,
 * requests a code and then submits it, and the outcome reaches the host activity through
 * VerifyPhoneListener. bindViews finds the views and sets up two combineLatest streams over the
 * country subject and the text fields; one enables the resend control and the other enables the
 * submit text. User actions arrive through small adapter classes and turn into calls on
 * VerifyDetailPresenter. The presenter answers through the VerifyDetailView callbacks, which start
 * or reset the countdown and show toasts. The country field and countrySubject are shared state:
 * every country change must update both so that validation and formatting see it.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.github.piasy.handywidgets.clearableedittext.ClearableEditText;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.h.PhoneNumberUtils;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.choosecountry.ChooseCountryActivity;
import com.vallevo.livestreaming.ui.login.CountDownTextView;
import com.vallevo.livestreaming.ui.login.Country;
import com.vallevo.livestreaming.ui.user_verify.di.UserVerifyComponent;
import com.vallevo.livestreaming.ui.user_verify.mvp.VerifyDetailPresenter;
import com.vallevo.livestreaming.ui.user_verify.mvp.VerifyDetailView;
import com.vallevo.livestreaming.utils.view.AutoLinkStyleTextView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class VerifyPhoneFragment extends BaseFragment
    implements CountDownTextView.OnTimeEndListener, VerifyDetailView {
  /**
   * Host contract; onAttach throws unless the attaching context implements it.
   */
  public interface VerifyPhoneListener {
    /**
     * 认证成功
     */
    void verifyPassed();

    /**
     * 认证失败
     */
    void verifyFailed();
  }

  @Inject
  EventBus eventBus;
  @Inject
  Resources resources;

  /**
   * Set in injectDependencies and read by buildPresenter, so injection must happen before the
   * presenter is created.
   */
  private UserVerifyComponent component;

  private VerifyPhoneListener listener;

  /**
   * isCodeValid accepts only codes of exactly this length: "1234" passes, while "123" and "12345"
   * fail.
   */
  private static final int CODE_LENGTH = 4;
  @android.support.annotation.NonNull
  @Override protected EventBus getBus() {
    return eventBus;
  }

  @android.support.annotation.NonNull
  @Override public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
    return buildPresenter();
  }

  @Override protected void injectDependencies() {
    // The component is kept so that buildPresenter can reuse it; the next call fills eventBus and
    // resources.
    component = (UserVerifyComponent) getComponent(UserVerifyComponent.class);
    component.injectVerifyPhoneFragment(this);
  }

  @android.support.annotation.NonNull public VerifyDetailPresenter buildPresenter() {
    return component.verifyPhonePresenter();
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_login_with_phone_check_verify_code;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement the listener fails here at attach time, rather than later
    // with a null listener on the first back tap or verify result.
    if (context instanceof VerifyPhoneListener) {
      listener = (VerifyPhoneListener) context;
    } else {
      throw new IllegalStateException("Activity must implement VerifyPhoneListener");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // After detach the listener is null, so onBackClick and onVerifyPassed must run only while the
    // fragment is attached.
    listener = null;
  }

  private CenterTitleSideButtonBar titleBar;
  private TextView chooseCountryView;
  private View dividerUnderChooseCountry;
  private ClearableEditText phoneEdit;
  private View dividerUnderPhone;
  private ClearableEditText passwordEdit;
  private View dividerUnderPassword;
  private LinearLayout codeLayout;
  private ClearableEditText codeEdit;
  private CountDownTextView countDownTextView;
  private View dividerUnderCode;
  private AutoLinkStyleTextView helpText;
  private TextView submitText;
  /**
   * Finds every view and wires its handler, then calls setupViews, which depends on all of these
   * fields being set.
   */
  @Override protected void bindViews(View fragmentRootView) {
    // ADJUST_RESIZE is set here, but setupViews sets ADJUST_NOTHING at the end of this same
    // method, and that later mode is the one left in effect.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    // Seeds the BehaviorSubject before any combineLatest subscribes; combineLatest emits nothing
    // until each source has emitted once, so without this neither validity stream would ever fire.
    countrySubject.onNext(country);

    titleBar = ButterKnife.findById(fragmentRootView, R.id.mTitleBar);
    titleBar.setLeftButtonOnClickListener(BackClickListener.create(this));

    chooseCountryView = ButterKnife.findById(fragmentRootView, R.id.mUiChooseCountry);
    // The label comes from Country.toString, and onActivityResult refreshes it the same way.
    chooseCountryView.setText(country.toString());
    listenOnClickRxy(chooseCountryView, ChooseCountryClickAction.create(this));

    dividerUnderChooseCountry = ButterKnife.findById(fragmentRootView, R.id.mDividerUnderChooseCountry);

    phoneEdit = ButterKnife.findById(fragmentRootView, R.id.mEtPhoneNumber);
    dividerUnderPhone = ButterKnife.findById(fragmentRootView, R.id.mDividerUnderPhone);

    passwordEdit = ButterKnife.findById(fragmentRootView, R.id.mEtPassword);
    dividerUnderPassword = ButterKnife.findById(fragmentRootView, R.id.mDividerUnderPassword);

    codeLayout = ButterKnife.findById(fragmentRootView, R.id.mLlCode);
    codeEdit = ButterKnife.findById(fragmentRootView, R.id.mEtCode);
    // Re-evaluates isFormValid on every change. For example, with a valid phone and code "123" it
    // gives false, and typing "4" makes it true, which enables submit.
    Observable<Boolean> validationObservable = Observable.combineLatest(
        countrySubject, phoneEdit.textChanges(), codeEdit.textChanges(), FormValidityFunc.create(this));
    // Both subscribeOn and observeOn use the main thread, because the result sets the enabled
    // state of a view.
    addSubscribe(validationObservable.subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(SubmitEnabledAction.create(this),
            RxUtils.IgnoreErrorProcessor));

    countDownTextView = ButterKnife.findById(fragmentRootView, R.id.mCountDownTextView);
    // The countdown view doubles as the resend button.
    listenOnClickRxy(countDownTextView, ResendClickAction.create(this));

    dividerUnderCode = ButterKnife.findById(fragmentRootView, R.id.mDividerUnderCode);

    helpText = ButterKnife.findById(fragmentRootView, R.id.mTvGetHelp);
    helpText.setOnClickCallBack(HelpTextClickCallback.create(this));

    submitText = ButterKnife.findById(fragmentRootView, R.id.mTvSubmit);
    listenOnClickRxy(submitText, SubmitClickAction.create(this));

    setupViews();
  }

  /**
   * To the host, going back counts as a failed verification.
   */
  void onBackClick(View v1) {
    listener.verifyFailed();
  }

  void onChooseCountryClick(Void v1) {
    openChooseCountry();
  }

  void setSubmitEnabled(Boolean enabled) {
    submitText.setEnabled(enabled);
  }

  void onResendClick(Void v1) {
    validateAndRequestCode();
  }

  void onHelpClick(int linkIndex) {
    showVoiceCodeDialog();
  }

  void onSubmitClick(Void v1) {
    submitVerifyCode();
  }

  /**
   * Removes the click listeners, then drops every view reference; onTimeEnd checks for null
   * because the countdown can finish after this runs.
   */
  @Override protected void unbindViews() {
    chooseCountryView.setOnClickListener(null);
    submitText.setOnClickListener(null);
    countDownTextView.setOnClickListener(null);
    helpText.setOnClickListener(null);

    titleBar = null;
    chooseCountryView = null;
    dividerUnderChooseCountry = null;
    phoneEdit = null;
    dividerUnderPhone = null;
    passwordEdit = null;
    dividerUnderPassword = null;
    codeLayout = null;
    codeEdit = null;
    countDownTextView = null;
    dividerUnderCode = null;
    helpText = null;
    submitText = null;
  }

  /**
   * Starts as the device-local country and changes only in onActivityResult; every phone check and
   * formatting call reads it.
   */
  Country country = Country.getLocalCountry();
  /**
   * A BehaviorSubject, so a subscriber that joins later gets the current country at once;
   * toSerialized lets onNext be called from any thread.
   */
  private rx.subjects.Subject<Country, Country> countrySubject = rx.subjects.BehaviorSubject.<Country>create().toSerialized();

  /**
   * Handles the country picker result with request code 1001; results that are not OK, and any
   * other request codes, change nothing here before super runs.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case 1001:
          // A result with no data falls back to the local country rather than keeping the previous
          // choice.
          country = data == null ? Country.getLocalCountry() : (Country) data.getParcelableExtra("intent_key_country");
          chooseCountryView.setText(country.toString());
          // Pushing into the subject re-runs both validity streams with the new country.
          countrySubject.onNext(country);
          break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The event is posted on every destroy, whether verification passed, failed or was never
    // tried.
    eventBus.post(new UserVerifyFragment.BindPhoneEvent());
  }

  @Override public void onTimeEnd() {
    // Runs when the countdown started in clearErrors ends; it restores the resend state and
    // re-enables the help link.
    if (countDownTextView != null && helpText != null) {
      countDownTextView.setState(2);
      countDownTextView.setEnabled(true);
      countDownTextView.setText(R.string.login_with_phone_resend_code);
      helpText.setEnabled(true);
    }
  }

  /**
   * Sets up the phone-binding layout: the country, phone and code rows are shown, the password row
   * is hidden, and the keyboard actions are wired.
   */
  void setupViews() {
    titleBar.setTitle(resources.getString(R.string.login_with_others_bind_phone_title));

    chooseCountryView.setVisibility(View.VISIBLE);
    dividerUnderChooseCountry.setVisibility(View.VISIBLE);

    phoneEdit.setVisibility(View.VISIBLE);
    dividerUnderPhone.setVisibility(View.VISIBLE);
    // Resend starts disabled; the stream below enables it once isPhoneValid turns true.
    countDownTextView.setEnabled(false);
    addSubscribe(
        Observable.combineLatest(countrySubject, phoneEdit.textChanges(), PhoneCodeValidityFunc.create(this))
            .subscribe(ResendEnabledAction.create(this), RxUtils.IgnoreErrorProcessor));

    passwordEdit.setVisibility(View.GONE);
    dividerUnderPassword.setVisibility(View.GONE);

    codeLayout.setVisibility(View.VISIBLE);
    dividerUnderCode.setVisibility(View.VISIBLE);

    submitText.setText(R.string.text_ok);
    submitText.setVisibility(View.VISIBLE);

    // DONE on the phone field requests a code, and DONE on the code field submits it.
    phoneEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
    addSubscribe(
        phoneEdit.editorActions().subscribe(PhoneImeActionAction.create(this), RxUtils.IgnoreErrorProcessor));

    codeEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
    addSubscribe(
        codeEdit.editorActions().subscribe(CodeImeActionAction.create(this), RxUtils.IgnoreErrorProcessor));

    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
  }

  void setResendEnabled(Boolean enabled) {
    countDownTextView.setEnabled(enabled);
  }

  /**
   * Any other action id, or an invalid number, is ignored; on success, focus moves to the code
   * field.
   */
  void onPhoneImeAction(Integer actionId) {
    if (actionId.intValue() == EditorInfo.IME_ACTION_DONE &&
        isPhoneValid(country, phoneEdit.getText().toString())) {
      requestVerifyCode();
      codeEdit.focusAndShowKeyboard();
    }
  }

  /**
   * Gating on submitText's enabled state makes keyboard submit follow the same isFormValid rule as
   * a tap.
   */
  void onCodeImeAction(Integer actionId) {
    if (actionId.intValue() == EditorInfo.IME_ACTION_DONE && submitText.isEnabled()) {
      submitVerifyCode();
      codeEdit.hideKeyboard();
    }
  }

  /**
   * When isEnabled is false, the formatted phone goes to the presenter's setName; when it is true,
   * the phone error toast is shown.
   */
  @Override public void setFieldsEnabled(boolean isEnabled, boolean isError) {

    if (!isEnabled) {
      ((VerifyDetailPresenter) presenter)
          .setName(
              PhoneNumberUtils.formatMobile(this.phoneEdit.getText().toString(), country.getIsoCode()));
    } else {
      showPhoneError();
    }
  }

  /**
   * Both the keyboard path and the resend tap reach the presenter through here, with the number
   * formatted for the selected country's ISO code.
   */
  private void requestVerifyCode() {
    ((VerifyDetailPresenter) presenter).setEmail (
        PhoneNumberUtils.formatMobile(phoneEdit.getText().toString(), country.getIsoCode()));
  }

  /**
   * Only the phone is formatted; the code text is sent as typed.
   */
  private void submitVerifyCode() {
    ((VerifyDetailPresenter) presenter).setIdNumber (
        PhoneNumberUtils.formatMobile(phoneEdit.getText().toString(), country.getIsoCode()),
        codeEdit.getText().toString());
  }

  private void openChooseCountry() {
    // Request code 1001 must match the case in onActivityResult.
    startActivityForResult(ChooseCountryActivity.newInstance(getActivity()), 1001);
  }

  /**
   * An invalid number is dropped without any toast.
   */
  private void validateAndRequestCode() {
    String phone = phoneEdit.getText().toString();
    if (isPhoneValid(country, phone)) {
      requestVerifyCode();
    }
  }

  /**
   * Short-circuits, so the code is checked only when the phone passes.
   */
  final boolean isFormValid(Country country, CharSequence phone, CharSequence code) {
    return isPhoneValid(country, phone) && isCodeValid(code);
  }

  // Checks against the currently selected country field, not the argument.
  boolean isPhoneValid(Country country, CharSequence phone) {
    // The number counts as valid exactly when formatMobile returns non-null, non-empty text for
    // it.
    return !TextUtils.isEmpty(PhoneNumberUtils.formatMobile(phone.toString(), this.country.getIsoCode()));
  }

  private boolean isCodeValid(CharSequence code) {
    // A null code is rejected by isEmpty before length() is called.
    return !TextUtils.isEmpty(code) &&
        code.length() == CODE_LENGTH;
  }

  /**
   * Hides the keyboard and tells the host that verification passed.
   */
  @Override public void onVerifyPassed() {
    KeyboardUtils.hideSoftInputIfAccepting(getActivity());
    listener.verifyPassed();
  }

  @Override public void showIdError() {
    ToastUtils.showShortToast(R.string.login_with_phone_verify_code_error);
  }

  @Override
  public void showPhoneError() {
    ToastUtils.showShortToast(R.string.login_phone_already_bind);
  }

  @Override
  public void showEmailError() {
    ToastUtils.showShortToast(R.string.login_with_others_bind_phone_bind_fail);
  }

  /**
   * This is the code-sent path: it toasts success, restarts the countdown, disables resend and
   * reveals the help link.
   */
  @Override public void clearErrors() {
    ToastUtils.showShortToast(R.string.request_verify_code_success);
    countDownTextView.setTimes(new long[]{0, 0, 60});
    // Registering this fragment is what makes onTimeEnd fire when the countdown ends.
    countDownTextView.setTimeEndListener(this);
    countDownTextView.setState(0);
    countDownTextView.setEnabled(false);
    helpText.setVisibility(View.VISIBLE);
  }

  /**
   * Does nothing for an invalid number; for a "CN" number it offers the voice option, and for any
   * other country it shows a single-button notice.
   */
  public void showVoiceCodeDialog() {
    String phone = phoneEdit.getText().toString();
    if (isPhoneValid(country, phone)) {
      // Voice verification is only offered for "CN" numbers.
      if("CN".equals(country.getIsoCode())) {
        new MaterialDialog.Builder(getActivity()).title(R.string.sms_verify_voice_message_dialog_title)
            .content(R.string.sms_verify_voice_message_dialog_content)
            .negativeText(R.string.text_cancel)
            .positiveText(R.string.text_good)
            .callback(new MaterialDialog.ButtonCallback() {
              @Override
              public void onPositive(MaterialDialog dialog) {
                // On confirm, the number captured when the dialog opened is formatted with the
                // country current at tap time, and the help link stays disabled until onTimeEnd.
                super.onPositive(dialog);
                ((VerifyDetailPresenter)presenter).setPhone(PhoneNumberUtils.formatMobile(phone, country.getIsoCode()));
                helpText.setEnabled(false);
              }
            }).show();
      }else{
        new MaterialDialog.Builder(getActivity()).title(R.string.sms_verify_voice_message_dialog_title)
              .content(R.string.sms_verify_voice_message_dialog_content_not_support)
              .positiveText(R.string.text_good).show();
      }
    }
  }

  /**
   * Shows the text and puts the countdown back into its resend state, like onTimeEnd, but leaves
   * the help link alone.
   */
  @Override public void showMessage(String message) {
    ToastUtils.showShortText(message);
    countDownTextView.setState(2);
    countDownTextView.setText(R.string.login_with_phone_resend_code);
    countDownTextView.setEnabled(true);
  }
}
