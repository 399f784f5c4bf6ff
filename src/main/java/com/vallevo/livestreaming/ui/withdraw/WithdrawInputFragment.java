/*
 * First withdrawal step: the user types an amount, it is parsed on every text change, and next or
 * the keyboard's done action submits it. A positive parse is stored in inputAmount and enables
 * next. submitAmount then checks the withdraw type and minimum, the available balance and a fixed
 * ceiling, in that order. The first failed check shows a dialog; if all pass, the amount goes to
 * navigator.goConfirm. The presenter does nothing, so all the logic lives in the fragment, using
 * the injected resources, withdrawType and eventBus.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.github.piasy.handywidgets.clearableedittext.ClearableEditText;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.input.DecimalInputFilter;
import com.vallevo.common.utils.g.Money;
import com.vallevo.common.utils.ui.KeyboardUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.withdraw.contract.SimpleContract;
import com.vallevo.livestreaming.ui.withdraw.di.WithdrawComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;
import javax.inject.Named;

public class WithdrawInputFragment extends BaseFragment<SimpleContract.SimpleView, SimpleContract.SimplePresenter> implements SimpleContract.SimpleView {
    /**
     * Delay in milliseconds before ClearTextRunnable runs on the edit view.
     */
    private static final int KEYBOARD_SHOW_DELAY = 50;

    @Inject
    EventBus eventBus;

    /**
     * Balance in the same units as inputAmount, read from the arguments by
     * WithdrawInputFragmentAutoBundle.bind; it is divided by 100 only for the hint.
     */
    @AutoBundleField
    int availableAmount;

    ClearableEditText amountEdit;

    WithdrawNavigator navigator;

    TextView nextButton;

    TextView tipText;

    private CenterTitleSideButtonBar titleBar;

    /**
     * Injected under the name withdraw_type. Only the value 1 lets isAmountAllowed pass.
     */
    @Inject @Named("withdraw_type")
    int withdrawType;

    @Inject
    Resources resources;

    /**
     * Last positive amount parsed from the text. It is not reset when the text becomes invalid,
     * but next is disabled then.
     */
    private int inputAmount = 0;

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void injectDependencies() {
        WithdrawComponent withdrawComponent = getComponent(WithdrawComponent.class);
        withdrawComponent.injectWithdrawInput(this);
        // No-op presenter: attach and detach do nothing, so every step on this screen is handled
        // in the fragment itself.
        presenter = new SimpleContract.SimplePresenter() {
            @Override
            public void attachView(SimpleContract.SimpleView view) {
                attachSimpleView(view);
            }

            public void attachSimpleView(SimpleContract.SimpleView view) {

            }

            @Override
            public void detachView(boolean retainInstance) {

            }
        };
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that is not a WithdrawNavigator is closed, because submitAmount calls
        // navigator.goConfirm.
        if (activity instanceof WithdrawNavigator) {
            navigator = (WithdrawNavigator) activity;
        } else {
            activity.finish();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bonus_withdraw_cash_step1;
    }

    @Override
    protected void bindViews(View rootView) {
        amountEdit = ButterKnife.findById(rootView, R.id.et_money);
        nextButton = ButterKnife.findById(rootView, R.id.tv_next);
        tipText = ButterKnife.findById(rootView, R.id.withdraw_tip);
        titleBar = ButterKnife.findById(rootView, R.id.mTitleBar);


        titleBar.setLeftButtonOnClickListener(InputBackClickListener.create(this)
        );

        nextButton.setOnClickListener(InputNextClickListener.create(this));

        // The tip changes only when the cached self info already has a wxpay_account; otherwise
        // the layout's text is kept.
        if (!TextUtils.isEmpty(ValleVoApp.selfInfo().wxpay_account())) {
            tipText.setText(R.string.withdraw_tip_have_bind_wx);
        }
        setupInputView();
    }

    void onTitleBarBack(View v) {
        getActivity().finish();
    }

    void onNextClick(View view) {
        submitAmount();
    }

    private void setupInputView() {
        // The hint shows availableAmount as a decimal; for example, 12345 passes 123.45 to the
        // format string.
        amountEdit.setHint(String.format(resources.getString(R.string.withdraw_available_hint), availableAmount / 100f));
        amountEdit.setFilters(new InputFilter[]{new DecimalInputFilter(7, 1, 2, 2)});
        // Both subscriptions go through addSubscribe and use IgnoreErrorProcessor as their error
        // handler.
        addSubscribe(amountEdit.textChanges()
                .subscribe(InputTextAction.create(this), RxUtils.IgnoreErrorProcessor));
        // IME_ACTION_DONE is set so that editorActions emits the action id that onImeActionDone
        // checks for.
        amountEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        addSubscribe(amountEdit.editorActions()
                .subscribe(InputIntegerAction.create(this), RxUtils.IgnoreErrorProcessor));
        amountEdit.postDelayed(ClearTextRunnable.create(amountEdit), KEYBOARD_SHOW_DELAY);
    }

    void onAmountTextChanged(CharSequence text) {
        // The text is parsed once for the check and again to store the value. "0" or text that
        // cannot be parsed disables next and leaves inputAmount unchanged.
        if (isPositiveAmount(text.toString())) {
            inputAmount = Money.parseMoney(text.toString());
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    void onImeActionDone(Integer actionId) {
        // Checking isEnabled prevents the keyboard action from submitting while the next button is
        // disabled.
        if (actionId == EditorInfo.IME_ACTION_DONE && nextButton.isEnabled()) {
            submitAmount();
        }
    }

    void submitAmount() {
        // Checks run in order and the first failure shows its dialog: not allowed (type not 1 or
        // under 200), above availableAmount, then above 200000. For example, with 100000
        // available, 150000 fails the second check before the third is reached.
        if (!isAmountAllowed(inputAmount)) {
            new MaterialDialog.Builder(getActivity())
                    .content(R.string.user_home_bonus_money_not_enough_to_withdraw)
                    .positiveText(R.string.text_i_know)
                    .build().show();
        } else if (inputAmount > availableAmount) {
            new MaterialDialog.Builder(getActivity())
                    .content(R.string.user_home_bonus_money_exceed_tip)
                    .positiveText(R.string.text_i_know)
                    .build().show();
        } else if (inputAmount > 200000) {
            new MaterialDialog.Builder(getActivity())
                    .content(R.string.user_home_bonus_money_exceed_tip2)
                    .positiveText(R.string.text_i_know)
                    .build().show();
        } else {
            KeyboardUtils.hideSoftInputIfAccepting(getActivity());
            navigator.goConfirm(inputAmount);
        }
    }

    private boolean isAmountAllowed(int inputAmount) {
        // Both conditions must hold, so with any withdrawType other than 1, every amount gets the
        // not-enough dialog.
        return withdrawType == 1 && inputAmount >= 200;
    }

    boolean isPositiveAmount(String s) {
        // Any IllegalArgumentException from parseMoney, which includes NumberFormatException, is
        // treated as not positive.
        try {
            return Money.parseMoney(s) > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    protected void unbindViews() {
        amountEdit = null;
        nextButton = null;
        // The listener is removed while titleBar is still set, because the reference is needed to
        // reach it.
        titleBar.setLeftButtonOnClickListener(null);
        titleBar = null;
    }
}
