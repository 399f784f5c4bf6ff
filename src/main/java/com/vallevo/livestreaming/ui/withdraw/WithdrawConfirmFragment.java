/*
 * Second withdrawal step: shows the requested amount, the amount derived through
 * Money.floorMultiply and the difference between them, then submits the request. The screen has
 * two states kept in state. In STATE_CONFIRM, next sends the amount to the presenter, or goes to
 * binding when the cached self info has no wxpay_account, and back asks before leaving. The view
 * callbacks handle the outcome: dismiss covers success and switches to STATE_DONE, while
 * setTitleRes covers failure and lets the user retry. In STATE_DONE both back and next finish the
 * activity.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.g.Money;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.withdraw.contract.SelectionContract;
import com.vallevo.livestreaming.ui.withdraw.di.WithdrawComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class WithdrawConfirmFragment extends BaseFragment<SelectionContract.SelectionView, SelectionContract.SelectionPresenter> implements SelectionContract.SelectionView {
    /**
     * Initial state: back asks for confirmation, and next submits or redirects to binding.
     */
    public static final int STATE_CONFIRM = 0;

    /**
     * Entered only from dismiss. Back and next both just finish the activity.
     */
    public static final int STATE_DONE = 1;
    @Inject
    EventBus eventBus;

    /**
     * Requested amount in cents, read from the arguments under the key mExpectedMoneyInCent by
     * WithdrawConfirmFragmentAutoBundle.bind; it is divided by 100 for display.
     */
    @AutoBundleField
    int mExpectedMoneyInCent;
    ImageView costTipIcon;
    TextView costMoneyText;

    GridLayout expectedGrid;
    GridLayout costGrid;

    TextView realMoneyText;
    TextView expectedMoneyText;
    TextView nextButton;

    CenterTitleSideButtonBar titleBar;
    /**
     * Set in onAttach only when the activity implements WithdrawNavigator; otherwise the activity
     * is finished and this stays null.
     */
    WithdrawNavigator navigator;

    /**
     * Recomputed on every updateMoneyViews call, so they always match the current
     * mExpectedMoneyInCent.
     */
    float realMoney;
    float costMoney;

    int state = STATE_CONFIRM;

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void injectDependencies() {
        WithdrawComponent withdrawComponent = getComponent(WithdrawComponent.class);
        withdrawComponent.injectWithdrawConfirm(this);
        presenter = withdrawComponent.withdrawView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that cannot navigate is closed, because onNextStep needs navigator to reach the
        // bind screen.
        if (activity instanceof WithdrawNavigator) {
            navigator = (WithdrawNavigator) activity;
        } else {
            activity.finish();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bonus_withdraw_cash_step2;
    }

    @Override
    protected void bindViews(View rootView) {
        realMoneyText = ButterKnife.findById(rootView, R.id.tv_real_money);
        expectedMoneyText = ButterKnife.findById(rootView, R.id.tv_expected_money);
        costTipIcon = ButterKnife.findById(rootView, R.id.iv_cost_money_tip);
        nextButton = ButterKnife.findById(rootView, R.id.tv_next);
        expectedGrid = ButterKnife.findById(rootView, R.id.mGlExpected);
        costGrid = ButterKnife.findById(rootView, R.id.mGlCost);
        costMoneyText = ButterKnife.findById(rootView, R.id.tv_cost_money);
        titleBar = ButterKnife.findById(rootView, R.id.mTitleBar);


        titleBar.setLeftButtonOnClickListener(ConfirmBackClickListener.create(this)
        );

        costTipIcon.setOnClickListener(ConfirmCostTipClickListener.create(this));

        nextButton.setOnClickListener(ConfirmNextClickListener.create(this));
        // Runs after the findById calls because updateMoneyViews writes to the text views found
        // above.
        updateMoneyViews();
    }

    void onBackClick(View view) {
        // Only the confirm state guards leaving with a dialog; in any other state the activity
        // closes right away.
        switch (state) {
            case STATE_CONFIRM:
                new MaterialDialog.Builder(getActivity())
                        .content(R.string.user_home_bonus_history_withdraw_exit_confirm)
                        .negativeText(R.string.text_cancel)
                        .positiveText(R.string.text_ok)
                        .onPositive(WithdrawConfirmDialogCallback.create(this))
                        .show();
                break;
            default:
                getActivity().finish();
                break;
        }

    }


    /**
     * Positive-button handler of the exit dialog. The dialog and the action are ignored, and any
     * positive press finishes the activity.
     */
    void onExitConfirmed(MaterialDialog dialog, DialogAction which) {
        getActivity().finish();
    }

    void onCostTipClick(View v) {
        showCostDetailDialog();
    }

    void onNextClick(View view) {
        // Disabled before submitting so a second tap cannot send another request. dismiss,
        // setTitleRes, or the go-to-bind branch of onNextStep enable it again.
        nextButton.setEnabled(false);
        onNextStep();
    }

    private void updateMoneyViews() {
        // realMoney first holds the factor 0.9f, which Money.floorMultiply then applies to the
        // cents. costMoney is whatever remains of the expected amount: for example, 1000 cents
        // shows an expected 10.00 and a cost of 10.00 minus realMoney.
        realMoney = 0.9f;
        realMoney = Money.floorMultiply(mExpectedMoneyInCent, realMoney);
        costMoney = mExpectedMoneyInCent / 100f - realMoney;

        // The real amount is written in both states; only the other rows depend on state.
        realMoneyText.setText(String.format(getResources().getString(R.string.money_text_formatter),
                realMoney));
        switch (state) {
            case STATE_CONFIRM:
                expectedMoneyText.setText(String.format(getResources()
                                .getString(R.string.money_text_formatter),
                        mExpectedMoneyInCent / 100f));
                costMoneyText.setText(String.format(getResources()
                                .getString(R.string.money_text_formatter),
                        costMoney));
                nextButton.setText(R.string.user_home_bonus_history_withdraw);
                break;
            case STATE_DONE:
                // The done state hides the expected and cost rows but keeps the real amount
                // visible, and relabels the button.
                expectedGrid.setVisibility(View.GONE);
                costGrid.setVisibility(View.GONE);
                nextButton.setText(R.string.text_done);

                break;
        }

    }


    void showCostDetailDialog() {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.user_home_bonus_withdraw_detail_tip4)
                .positiveText(R.string.text_i_know)
                .build().show();
    }


    void onNextStep() {
        switch (state) {
            case STATE_CONFIRM:
                // Submitting requires a non-empty wxpay_account on the cached self info. The
                // second argument, 1, is passed as is to the presenter.
                if (!TextUtils.isEmpty(ValleVoApp.selfInfo().wxpay_account())) {
                    presenter.onSelectionChanged(mExpectedMoneyInCent, 1);
                    showProgress();
                } else {
                    // No request is pending on this path, so the button is enabled again at once.
                    navigator.goBindWx();
                    nextButton.setEnabled(true);
                }

                break;
            case STATE_DONE:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected void unbindViews() {
        // After this, dismiss and setTitleRes would dereference the nulled nextButton, so they are
        // expected only while the views are bound.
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
    public void dismiss() {
        // Success path: closes the progress, enables next again (in the done state it finishes the
        // activity), and posts WithdrawSuccessEvent on the shared bus.
        stopProgress(true);
        nextButton.setEnabled(true);
        eventBus.post(new WithdrawSuccessEvent());
        // locally decrease the cached balance after a successful request
        int total = PreferenceUtils.getInt("PREF_BONUS_HISTORY_LOCAL_BALANCE", 0);
        PreferenceUtils.putInt("PREF_BONUS_HISTORY_LOCAL_BALANCE", total - mExpectedMoneyInCent);

        ToastUtils.showShortToast(R.string.withdraw_success);
        // The state is changed before updateMoneyViews so that the re-render takes the STATE_DONE
        // branch.
        state = STATE_DONE;
        updateMoneyViews();
        titleBar.setTitle(getResources().getString(R.string.user_home_bonus_history_withdraw_request_success));

    }


    @Override
    public void setTitleRes(@StringRes int selectionErrorRes) {
        // Failure path: stops the progress with false, enables next so the user can retry, and
        // shows the given string resource as a toast.
        stopProgress(false);
        nextButton.setEnabled(true);
        ToastUtils.showShortToast(selectionErrorRes);
    }
}
