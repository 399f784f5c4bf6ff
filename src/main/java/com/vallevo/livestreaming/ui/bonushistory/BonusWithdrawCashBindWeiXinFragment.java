/*
 * Runs the withdrawal step where the user links a WeChat account before continuing. A click on the
 * bind row goes to BindWeiXinPresenter, which reports back through the BindWeiXinView callbacks:
 * progress, success, too many accounts, or failure. Success switches the screen to its bound look
 * and enables Next, which hands control to the hosting activity through onWeiXinBound. The host is
 * captured in onAttach and cleared in onDestroy. The component stored by injectDependencies is
 * read again when the presenter is created, so it must be set by then.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.bonushistory.di.BonusHistoryComponent;
import com.vallevo.livestreaming.ui.bonushistory.mvp.BindWeiXinPresenter;
import com.vallevo.livestreaming.ui.bonushistory.mvp.BindWeiXinView;
import com.vallevo.livestreaming.ui.feedback.FeedBackActivity;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class BonusWithdrawCashBindWeiXinFragment extends BaseFragment implements BindWeiXinView {


    /**
     * The view fields are filled in bindViews and set back to null in unbindViews, so they are
     * only usable while the view exists.
     */
    TextView tipText;

    TextView boundStatusText;

    ImageView arrowIcon;

    RelativeLayout goBoundLayout;

    TextView nextButton;

    @Inject
    EventBus eventBus;

    /**
     * Set in injectDependencies. providePresenter reads it later, and would throw a
     * NullPointerException if it were still null.
     */
    BonusHistoryComponent component;
    BonusWithdrawHost host;

    private CenterTitleSideButtonBar titleBar;

    @Inject
    Resources resources;

    /**
     * Back navigation is left to the host activity rather than handled by the fragment itself.
     */
    void onLeftButtonClicked(View view) {
        host.goBack();
    }

    void onGoBoundClicked(View view) {
        requestBind();
    }

    void onNextClicked(View view) {
        goNext();
    }

    public BonusWithdrawCashBindWeiXinFragment() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bonus_withdraw_cash_step3;
    }


    @Override
    protected void injectDependencies() {
        // The base class looks up the component by class. The cast assumes it returns a
        // BonusHistoryComponent for that key.
        component = (BonusHistoryComponent) getComponent(BonusHistoryComponent.class);
        component.inject(this);
    }

    @Override
    protected void bindViews(View view) {
        tipText = ButterKnife.findById(view, R.id.tv_bound_weixin_tip);
        boundStatusText = ButterKnife.findById(view, R.id.tv_bound_status);
        arrowIcon = ButterKnife.findById(view, R.id.iv_arrow);
        goBoundLayout = ButterKnife.findById(view, R.id.rl_go_bound);
        nextButton = ButterKnife.findById(view, R.id.tv_next);
        titleBar = ButterKnife.findById(view, R.id.mTitleBar);
        // The click handlers are method references to the package-private methods above, which
        // route to the host or presenter.
        titleBar.setLeftButtonOnClickListener(this::onLeftButtonClicked);
        goBoundLayout.setOnClickListener(this::onGoBoundClicked);
        nextButton.setOnClickListener(this::onNextClicked);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast when attached to an activity that is not a BonusWithdrawHost, since goBack
        // and onWeiXinBound are called on host.
        if (!(activity instanceof BonusWithdrawHost)) {
            throw new IllegalStateException("Activity must implement LoginController");
        }
        host = ((BonusWithdrawHost) activity);
    }

    /**
     * presenter is the one built by createPresenter, a BindWeiXinPresenter, so this cast holds.
     */
    void requestBind() {
        ((BindWeiXinPresenter) presenter).bindWeiXin();
    }

    void goNext() {
        host.onWeiXinBound();
    }

    /**
     * true enables Next, hides the arrow and shows the done text and second tip in white. false
     * disables Next, shows the arrow and the yellow "go bind" prompt with the first tip.
     */
    void showBoundState(boolean boundWXSuccess) {
        if (boundWXSuccess) {
            nextButton.setEnabled(true);
            arrowIcon.setVisibility(View.INVISIBLE);
            boundStatusText.setTextColor(getResources().getColor(R.color.white));
            boundStatusText.setText(R.string.user_home_bonus_bound_wx_done);
            tipText.setText(R.string.user_home_bonus_money_tip2);
        } else {
            nextButton.setEnabled(false);
            arrowIcon.setVisibility(View.VISIBLE);
            boundStatusText.setText(R.string.user_home_bonus_bound_wx_go);
            boundStatusText.setTextColor(getResources().getColor(R.color.yolo_yellow));
            tipText.setText(R.string.user_home_bonus_money_tip);
        }
    }

    @Override
    protected void unbindViews() {
        // Listeners are removed before the fields are cleared, because the handlers call into code
        // that uses these views.
        goBoundLayout.setOnClickListener(null);
        nextButton.setOnClickListener(null);

        tipText = null;
        boundStatusText = null;
        arrowIcon = null;
        goBoundLayout = null;
        nextButton = null;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the fragment holds no reference to the activity after destruction. Any click
        // arriving after this point would fail on host.
        host = null;
    }

    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    public BindWeiXinPresenter providePresenter() {
        return component.bindWeiXinPresenter();
    }

    @Override
    public void showMessage(@StringRes int message) {
        ToastUtils.show(message);
    }

    @Override
    public void showBindingProgress() {
        final String shareTip;
        // Builds the progress text by inserting the WeChat label into the sharing-tip format
        // string.
        shareTip = String.format(resources.getString(R.string.is_sharing_tip_formatter), resources.getString(R.string.text_wechat));

        showProgress(shareTip);
    }

    @Override
    public void onBindSuccess() {
        ToastUtils.show(R.string.bind_weixin_success);
        showBoundState(true);
    }

    @Override
    public void showTooManyAccountsHint() {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.bind_too_many_yolo_account_hint)
                .positiveText(R.string.text_i_know)
                .show();
    }

    /**
     * true offers a dialog with a feedback option. false only shows a short failure toast, and the
     * user can try the bind row again.
     */
    @Override
    public void showBindFailure(boolean accountOrWxError) {
        if (accountOrWxError) {
            new MaterialDialog.Builder(getActivity())
                    .content(R.string.bind_weixin_fail_and_feedback)
                    .negativeText(R.string.text_cancel)
                    .positiveText(R.string.text_feedback_now)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // Opening feedback also finishes the current activity, which ends the
                            // withdrawal flow instead of returning to it.
                            startActivity(FeedBackActivity.newIntent(getActivity()));
                            getActivity().finish();
                        }
                    })
                    .show();
        } else {
            ToastUtils.show(R.string.bind_weixin_fail);
        }
    }
}
