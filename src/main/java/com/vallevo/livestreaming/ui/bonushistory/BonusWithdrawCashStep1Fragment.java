/*
 * Runs the first withdrawal step, where the user enters an amount. Each text change is parsed with
 * Money.parseMoney. A positive result is stored in withdrawAmount and enables Next; anything else
 * disables Next. Next, or the keyboard's Done action while Next is enabled, runs
 * onWithdrawClicked. That method checks the amount against three limits and either shows a dialog
 * or passes the amount to the host through onAmountEntered. maxAmount arrives as a fragment
 * argument and also feeds the input hint.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.input.DecimalInputFilter;
import com.vallevo.common.utils.g.Money;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.bonushistory.di.BonusHistoryComponent;
import com.vallevo.livestreaming.ui.bonushistory.mvp.BonusWithdrawStep1Presenter;
import com.vallevo.livestreaming.ui.bonushistory.mvp.BonusWithdrawStep1View;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

@FragmentWithArgs
public class BonusWithdrawCashStep1Fragment extends BaseFragment implements BonusWithdrawStep1View {

    ClearableEditText amountInput;

    TextView nextButton;

    TextView withdrawTipText;

    /**
     * The checks run in order, so the first failing one picks the message. With withdrawAmount
     * 150, the "not enough" dialog shows. With maxAmount 50000 and amount 60000, the exceed tip
     * shows. With maxAmount 300000 and amount 250000, the amount passes the second check and fails
     * the third, so the second exceed tip shows. An amount above both maxAmount and 200000 always
     * gets the maxAmount message.
     */
    void onWithdrawClicked() {
        if (withdrawAmount < 200) {
            new MaterialDialog.Builder(getActivity())
                    .content(R.string.user_home_bonus_money_not_enough_to_withdraw)
                    .positiveText(R.string.text_i_know)
                    .build().show();
        } else if (withdrawAmount > maxAmount) {
            new MaterialDialog.Builder(getActivity())
                    .content(R.string.user_home_bonus_money_exceed_tip)
                    .positiveText(R.string.text_i_know)
                    .build().show();
        } else if (withdrawAmount > 200000) {
            new MaterialDialog.Builder(getActivity())
                    .content(R.string.user_home_bonus_money_exceed_tip2)
                    .positiveText(R.string.text_i_know)
                    .build().show();
        } else {
            host.onAmountEntered(withdrawAmount);
        }
    }


    private CenterTitleSideButtonBar titleBar;

    /**
     * Filled from the fragment's arguments. It is both the upper limit in onWithdrawClicked and
     * the value shown in the hint.
     */
    @Arg int maxAmount;

    /**
     * Holds the last text that parsed to a positive amount. When the text turns invalid it keeps
     * its old value, but Next is disabled then. The starting 0 would fail the first check.
     */
    private int withdrawAmount = 0;

    @Inject
    EventBus eventBus;

    BonusHistoryComponent component;
    BonusWithdrawHost host;
    @Inject
    Resources resources;

    public BonusWithdrawCashStep1Fragment() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bonus_withdraw_cash_step1;
    }


    @Override
    protected void injectDependencies() {
        component = (BonusHistoryComponent) getComponent(BonusHistoryComponent.class);
        component.inject(this);
    }

    @Override
    protected void bindViews(View view) {
        amountInput = ButterKnife.findById(view, R.id.et_money);
        nextButton = ButterKnife.findById(view, R.id.tv_next);
        withdrawTipText = ButterKnife.findById(view, R.id.withdraw_tip);
        titleBar = ButterKnife.findById(view, R.id.mTitleBar);
        titleBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each click is first passed to VdsAgent.onClick, then handled.
                VdsAgent.onClick(this, v);
                host.goBack();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onWithdrawClicked();
            }
        });
        // The alternate tip is used only when the user's WeChat pay account is non-empty.
        // Otherwise the layout's own tip text stays.
        if (!TextUtils.isEmpty(ValleVoApp.selfInfo().wxpay_account())) {
            withdrawTipText.setText(R.string.withdraw_tip_have_bind_wx);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof BonusWithdrawHost)) {
            throw new IllegalStateException("Activity must implement LoginController");
        }
        host = ((BonusWithdrawHost) activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupAmountInput uses amountInput, nextButton and resources, so the views and injected
        // fields must already be set when the view is created.
        setupAmountInput();
    }

    private void setupAmountInput() {

        // The hint gets maxAmount divided by 100 as a float. For example, maxAmount 12345 is
        // formatted as 123.45.
        amountInput.setHint(String.format(resources.getString(R.string.withdraw_available_hint), maxAmount / 100f));

        // Limits the input to a decimal of at most two fractional digits. The other limits come
        // from DecimalInputFilter's parameters.
        amountInput.setFilters(new InputFilter[]{
                new DecimalInputFilter(7, 1, 2, 2)
        });

        // addSubscribe hands the subscription to the base class. IgnoreErrorProcessor stops a
        // stream error from reaching the default error handler.
        addSubscribe(amountInput.textChanges()
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence s) {
                        onAmountChanged(s);
                    }

                    public void onAmountChanged(CharSequence s) {
                        // The text is parsed twice, once to validate and once to store. For
                        // example, "12.5" enables Next, while "0" or text that makes parseMoney
                        // throw disables it.
                        if (isValidAmount(s.toString())) {
                            withdrawAmount = Money.parseMoney(s.toString());
                            nextButton.setEnabled(true);
                        } else {
                            nextButton.setEnabled(false);
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor));


        // Makes the keyboard offer a Done action, which the editorActions subscription below turns
        // into a withdraw attempt.
        amountInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        addSubscribe(amountInput.editorActions()
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer imeOption) {
                        onEditorAction(imeOption);
                    }

                    public void onEditorAction(Integer actionId) {
                        // The Done action is ignored while the input or Next is disabled.
                        if (actionId == EditorInfo.IME_ACTION_DONE && amountInput.isEnabled()
                                && nextButton.isEnabled()) {
                            onWithdrawClicked();
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor));

        // Focuses the amount field and opens the keyboard as soon as the step appears.
        amountInput.focusAndShowKeyboard();
    }


    /**
     * Only IllegalArgumentException is caught, which also covers NumberFormatException. Zero,
     * negative or unparseable text all count as invalid.
     */
    boolean isValidAmount(String amount) {
        boolean isValid = false;

        try {
            isValid = Money.parseMoney(amount) > 0;
        } catch (IllegalArgumentException e) {
            // ignore
        }
        return isValid;
    }

    @Override
    protected void unbindViews() {
        amountInput = null;
        nextButton = null;
        // The title bar's listener is removed here, before its reference is dropped.
        titleBar.setLeftButtonOnClickListener(null);
        titleBar = null;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the fragment holds no reference to the activity after destruction. A callback
        // arriving later would fail on host.
        host = null;
    }

    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    /**
     * Called from createPresenter, so the component must already be set by injectDependencies.
     */
    public BonusWithdrawStep1Presenter providePresenter() {
        return component.bonusWithdrawStep1Presenter();
    }
}
