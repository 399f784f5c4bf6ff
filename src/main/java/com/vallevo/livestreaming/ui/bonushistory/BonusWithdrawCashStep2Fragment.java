/*
 * Shows the second step of a cash withdrawal for an amount passed in as a fragment argument: it
 * displays the amount after a 0.98 multiplier, the gross amount and the difference, then submits
 * the withdrawal through the injected WithdrawCashPresenter. The fragment runs as a two-state
 * machine held in `step`: STATE_INPUT offers a confirmed exit and a submit button, and
 * STATE_SUCCESS hides the breakdown and turns the button into an exit. The presenter reports back
 * through onWithdrawSuccess or onWithdrawError, and both re-enable the button that onNextClick
 * disabled. Exits and the missing-account case go to the hosting BonusWithdrawHost activity.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.g.Money;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.bonushistory.di.BonusHistoryComponent;
import com.vallevo.livestreaming.ui.bonushistory.mvp.WithdrawCashPresenter;
import com.vallevo.livestreaming.ui.bonushistory.mvp.WithdrawCashView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现到微信步骤2
 */
@FragmentWithArgs
public class BonusWithdrawCashStep2Fragment extends BaseFragment implements WithdrawCashView {

    /**
     * Source-retention marker put on `step`; it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface WithdrawMarker {}

    /**
     * Host activity that handles exits and a missing payout account; set in onAttach and cleared
     * in onDestroy, so it is only usable while attached.
     */
    BonusWithdrawHost callback;

    /**
     * Current state, either STATE_INPUT or STATE_SUCCESS; it starts from the argument and is set
     * to STATE_SUCCESS after a successful withdrawal.
     */
    @Arg
    @WithdrawMarker
    int step;

    /**
     * Gross amount in fen, divided by 100f for display, sent as-is to the presenter and subtracted
     * as-is from the stored local balance.
     */
    @Arg
    int amountFen;

    @Inject EventBus bus;

    BonusHistoryComponent component;

    TextView realMoneyText;

    TextView expectedMoneyText;

    ImageView costTipIcon;

    TextView nextButton;

    GridLayout expectedGrid;

    GridLayout costGrid;

    TextView costMoneyText;

    private CenterTitleSideButtonBar titleBar;

    public static final int STATE_INPUT = 0;
    public static final int STATE_SUCCESS = 1;

    @Override
    @android.support.annotation.NonNull
    protected EventBus getBus() {
        return bus;
    }

    float expectedMoney;
    float costMoney;

    @Override
    protected void injectDependencies() {
        component = (BonusHistoryComponent) getComponent(BonusHistoryComponent.class);
        component.inject( this);
    }

    @Override
    protected void bindViews(View view) {
        realMoneyText = ButterKnife.findById(view, R.id.tv_real_money);
        expectedMoneyText = ButterKnife.findById(view, R.id.tv_expected_money);
        costTipIcon = ButterKnife.findById(view, R.id.iv_cost_money_tip);
        nextButton = ButterKnife.findById(view, R.id.tv_next);
        expectedGrid = ButterKnife.findById(view, R.id.mGlExpected);
        costGrid = ButterKnife.findById(view, R.id.mGlCost);
        costMoneyText = ButterKnife.findById(view, R.id.tv_cost_money);
        titleBar = ButterKnife.findById(view, R.id.mTitleBar);
        titleBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // In the input state the back button asks for confirmation before leaving; in any
                // other state it leaves at once.
                switch (step) {
                    case STATE_INPUT:
                        new MaterialDialog.Builder(getActivity())
                                .content(R.string.user_home_bonus_history_withdraw_exit_confirm)
                                .negativeText(R.string.text_cancel)
                                .positiveText(R.string.text_ok)
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        super.onPositive(dialog);
                                        callback.exitWithdraw();
                                    }
                                })
                                .show();
                        break;
                    default:
                        callback.exitWithdraw();
                        break;
                }
            }
        });
        costTipIcon.setOnClickListener(this::onCostTipClick);
        nextButton.setOnClickListener(this::onNextClick);
    }

    void onCostTipClick(View view) {
        showDetailTip();
    }

    void onNextClick(View view) {
        // Disabled until the request finishes so a second tap can't send another withdrawal;
        // onWithdrawSuccess, onWithdrawError and the missing-account branch turn it back on.
        nextButton.setEnabled(false);
        submitWithdraw();
    }

    @Override
    protected void unbindViews() {
        costTipIcon.setOnClickListener(null);
        nextButton.setOnClickListener(null);
        realMoneyText = null;
        expectedMoneyText = null;
        costTipIcon = null;
        nextButton = null;
        expectedGrid = null;
        costGrid = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement BonusWithdrawHost; any other activity makes attaching fail with
        // an IllegalStateException.
        if (activity instanceof BonusWithdrawHost) {
            callback = (BonusWithdrawHost) activity;
        } else {
            throw new IllegalStateException("Activity must implement LoginController");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        refreshAmounts();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bonus_withdraw_cash_step2;
    }

    /**
     * Recomputes the displayed amounts from amountFen and sets up the views for the current step;
     * it runs on view creation and again after success.
     */
    private void refreshAmounts() {

        expectedMoney = Money.floorMultiply(amountFen, 0.98f);
        // The fee is the gross amount in major units minus the expected amount; for amountFen 1000
        // the gross is 10.0, so an expected 9.8 would leave a fee of about 0.2.
        costMoney = amountFen / 100f - expectedMoney;

        realMoneyText.setText(String.format(getResources().getString(R.string.money_text_formatter), expectedMoney));

        switch (step) {
            case STATE_INPUT:
                expectedMoneyText.setText(String.format(getResources().getString(R.string.money_text_formatter),
                        amountFen / 100f));
                costMoneyText.setText(String.format(getResources().getString(R.string.money_text_formatter), costMoney));
                nextButton.setText(R.string.user_home_bonus_history_withdraw);
                break;

            case STATE_SUCCESS:
                // After success only the real amount stays visible, and the button reads "done".
                expectedGrid.setVisibility(View.GONE);
                costGrid.setVisibility(View.GONE);
                nextButton.setText(R.string.text_done);
                break;
        }
    }

    void showDetailTip() {

        new MaterialDialog.Builder(getActivity())
                .content(R.string.user_home_bonus_withdraw_detail_tip4)
                .positiveText(R.string.text_i_know)
                .build()
                .show();
    }

    void submitWithdraw() {
        switch (step) {
            case STATE_INPUT:
                // The request is sent only when the user's WeChat Pay account is non-empty
                // (neither null nor ""); otherwise the host is told and the button is re-enabled,
                // because no response will come back.
                if (!TextUtils.isEmpty(ValleVoApp.selfInfo().wxpay_account())) {
                    ((WithdrawCashPresenter) presenter).withdraw(amountFen, 1);
                    showProgress();
                } else {
                    callback.onWxpayAccountMissing();
                    nextButton.setEnabled(true);
                }
                break;

            case STATE_SUCCESS:
                callback.exitWithdraw();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    /**
     * Relies on injectDependencies having already set `component`; it returns the presenter that
     * submitWithdraw casts back to WithdrawCashPresenter.
     */
    public WithdrawCashPresenter buildPresenter() {
        return component.withdrawCashPresenter();
    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onWithdrawSuccess() {
        stopProgress(true);
        nextButton.setEnabled(true);

        // The locally cached balance is reduced by the withdrawn amount: a stored 5000 with
        // amountFen 1000 becomes 4000, and a missing entry counts as 0 and becomes -1000.
        String key = "PREF_BONUS_HISTORY_LOCAL_BALANCE";
        int local = PreferenceUtils.get(key, 0);
        PreferenceUtils.put(key, local - amountFen);
        ToastUtils.show(R.string.withdraw_success);

        // Switching to STATE_SUCCESS before refreshAmounts lets it hide the breakdown, and it
        // makes the next button tap and the back button exit directly.
        step = STATE_SUCCESS;
        refreshAmounts();

        titleBar.setTitle(getResources().getString(R.string.user_home_bonus_history_withdraw_request_success));
    }

    @Override
    public void onWithdrawError(@android.support.annotation.StringRes int messageRes) {
        stopProgress(false);
        nextButton.setEnabled(true);
        ToastUtils.show(messageRes);
    }
}
