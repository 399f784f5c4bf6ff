/*
 * Shows the account-binding step of the withdraw flow and reacts to the outcome of a binding
 * attempt. The event bus and presenter come from the host's WithdrawComponent, and navigation goes
 * through the host activity as a WithdrawNavigator. startBinding shows progress and asks the
 * presenter to bind. The WithdrawView callbacks stop the progress, then either mark the account
 * bound or report the failure with a toast or dialog.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.withdraw.contract.WithdrawContract;
import com.vallevo.livestreaming.ui.withdraw.di.WithdrawComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BindWxFragment extends BaseFragment<WithdrawContract.WithdrawView, WithdrawContract.WithdrawPresenter> implements
        WithdrawContract.WithdrawView{

    @Inject
    EventBus eventBus;

    /**
     * Set in onAttach from the host activity and cleared in onDestroy; back and bind clicks go
     * through it.
     */
    private WithdrawNavigator navigator;

    private CenterTitleSideButtonBar titleBar;

    TextView weixinTipText;

    TextView boundStatusText;

    ImageView arrowImage;

    RelativeLayout goBoundLayout;

    TextView nextButton;

    @android.support.annotation.NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected void injectDependencies() {
        // The event bus is field-injected, while the presenter is taken from the component's
        // withdrawInteractor() instead.
        WithdrawComponent withdrawComponent = getComponent(WithdrawComponent.class);
        withdrawComponent.injectBindWx(this);
        presenter = withdrawComponent.withdrawInteractor();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that is not a WithdrawNavigator is finished rather than driving this fragment;
        // navigator then stays null.
        if(activity instanceof WithdrawNavigator){
            navigator = (WithdrawNavigator) activity;
        } else {
            activity.finish();
        }
    }

    @Override
    protected void bindViews(View view) {
        // Views are looked up by id on each bind; the three click listeners are each created with
        // this fragment as their target.
        weixinTipText = ButterKnife.findById(view, R.id.tv_bound_weixin_tip);
        boundStatusText = ButterKnife.findById(view, R.id.tv_bound_status);
        arrowImage = ButterKnife.findById(view, R.id.iv_arrow);
        goBoundLayout = ButterKnife.findById(view, R.id.rl_go_bound);
        nextButton = ButterKnife.findById(view, R.id.tv_next);
        titleBar = ButterKnife.findById(view, R.id.mTitleBar);
        titleBar.setLeftButtonOnClickListener(BindWxExitClickListener.create(this));
        goBoundLayout.setOnClickListener(BindWxTipClickListener.create(this));
        nextButton.setOnClickListener(BindWxNextClickListener.create(this));
    }

    void onBackClick(View view){
        navigator.popFragment();
    }

    void onNextClick(View view){
        //跳转至微信授权及绑定
        startBinding();
    }

    void onBindClick(View view){
        goBack();
    }

    @Override
    protected void unbindViews() {
        goBoundLayout.setOnClickListener(null);
        nextButton.setOnClickListener(null);
        weixinTipText = null;
        boundStatusText = null;
        arrowImage = null;
        goBoundLayout = null;
        nextButton = null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bonus_withdraw_cash_step3;
    }

    void startBinding(){
        // Progress is shown before the request; each outcome callback below calls stopProgress to
        // close it.
        showProgress();
        presenter.bindActivity(getActivity());
    }

    void goBack(){
        navigator.popFragment();
    }

    /**
     * Switches the screen between its two states. For example, updateBoundState(true) enables
     * next, hides the arrow with INVISIBLE so the layout keeps its space, paints the status white
     * and swaps both texts to their bound versions. false reverses each of these and uses the
     * yellow color.
     */
    void updateBoundState(boolean hasBound){
        if(hasBound){
            nextButton.setEnabled(true);
            arrowImage.setVisibility(View.INVISIBLE);
            boundStatusText.setTextColor(getResources().getColor(R.color.white));
            boundStatusText.setText(R.string.user_home_bonus_bound_wx_done);
            weixinTipText.setText(R.string.user_home_bonus_money_tip2);
        }else {
            nextButton.setEnabled(false);
            arrowImage.setVisibility(View.VISIBLE);
            boundStatusText.setText(R.string.user_home_bonus_bound_wx_go);
            boundStatusText.setTextColor(getResources().getColor(R.color.yolo_yellow));
            weixinTipText.setText(R.string.user_home_bonus_money_tip);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the host activity that onAttach set.
        navigator = null;
    }

    @Override
    public void showContent() {
        // Success passes true to stopProgress, while every failure callback passes false.
        stopProgress(true);
        ToastUtils.showShortToast(R.string.bind_weixin_success);
        updateBoundState(true);
    }

    @Override
    public void showEmpty() {
        // This outcome is reported with a single-button dialog rather than a toast.
        stopProgress(false);
        new MaterialDialog.Builder(getActivity())
                .content(R.string.bind_too_many_yolo_account_hint)
                .positiveText(R.string.text_i_know)
                .show();

    }

    @Override
    public void onResult(boolean hasFeedbackButton) {
        stopProgress(false);
        // When a feedback option is wanted, the dialog's positive button leads to onFeedbackClick;
        // otherwise a short toast is shown.
        if(hasFeedbackButton){
            new MaterialDialog.Builder(getActivity())
                    .content(R.string.bind_weixin_fail_and_feedback)
                    .negativeText(R.string.text_cancel)
                    .positiveText(R.string.text_feedback_now)
                    .onPositive(BindWxExitDialogCallback.create(this))
                    .show();
        }else {
            ToastUtils.showShortToast(R.string.bind_weixin_fail);
        }
    }

    /**
     * Opens the feedback screen and finishes the host activity, which ends the withdraw flow.
     */
    void onFeedbackClick(MaterialDialog dialog, DialogAction which){
        FeedbackAPI.openFeedbackActivity();
        getActivity().finish();
    }

    @Override
    public void showError() {
        ToastUtils.showShortToast(R.string.share_app_not_install);
        stopProgress(false);
    }
}
