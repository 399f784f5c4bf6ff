/*
 * Start screen of the login flow. It shows one primary third-party login option and a link that
 * swaps in a panel with two more third-party options, phone login and a cancel link that swaps
 * back. Third-party taps call ThirdPartyLoginPresenter.startThirdPartyLogin with the activity and
 * a numeric code, while phone login defers to the controller. The presenter reports back through
 * RegisterView callbacks; setActionsEnabled either finishes the flow through the controller's
 * accountSettingSuccess or shows a denial toast. The presenter comes from loginComponent, so
 * injectDependencies must run before createPresenter.
 */
package com.vallevo.livestreaming.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.login.di.LoginComponent;
import com.vallevo.livestreaming.ui.login.mvp.RegisterView;
import com.vallevo.livestreaming.ui.login.mvp.ThirdPartyLoginPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录类型
 */
public class LoginFragment extends BaseFragment implements RegisterView{

    /**
     * Resolved by attachController from the host activity or the parent fragment, and cleared in
     * onDetach.
     */
    private LoginView controller;
    @Inject
    EventBus eventBus;

    /**
     * Set only in injectDependencies and read by createLoginPresenter. It is null until injection
     * runs.
     */
    private LoginComponent loginComponent;

    @BindView(R.id.mLlLoginWithWeChat)
    LinearLayout mLlLoginWithWeChat;
    @BindView(R.id.mLlLoginWithQQ)
    LinearLayout mLlLoginWithQQ;
    @BindView(R.id.mLlLoginWithWeibo)
    LinearLayout mLlLoginWithWeibo;
    @BindView(R.id.mLlLoginWithPhone)
    LinearLayout mLlLoginWithPhone;
    @BindView(R.id.mTvLoginWithOthers)
    TextView mTvLoginWithOthers;
    @BindView(R.id.mTvLoginWithOthersCancel)
    TextView mTvLoginWithOthersCancel;

    /**
     * 提供Presenter实例化
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Returns the injected presenter from the component rather than constructing one.
        return createLoginPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_login;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called from both onAttach and here. The null check makes the second call a no-op, and
        // onDetach's reset lets a later attach resolve the controller again.
        attachController();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        attachController();
    }

    private void attachController() {
        if (controller == null) {
            // The activity is checked first, then the parent fragment. If neither implements
            // LoginView, attaching fails fast.
            if (getActivity() instanceof LoginView) {
                controller = (LoginView) getActivity();
            } else if (getParentFragment() instanceof LoginView) {
                controller = (LoginView) getParentFragment();
            } else {
                throw new IllegalStateException("Parent activity or fragment must implement LoginController");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }


    /**
     * 微信登录
     */
    @OnClick(R.id.mLlLoginWithWeChat)
    public void loginWithWeChat() {
        ((ThirdPartyLoginPresenter) presenter).startThirdPartyLogin(getActivity(),3);
    }

    /**
     * 其他登录方式
     */
    @OnClick(R.id.mTvLoginWithOthers)
    public void loginWithOthers() {

        // Hides the primary option and its link and shows the alternative options with a cancel
        // link. loginWithOthersCancel reverses exactly these six views.
        mLlLoginWithWeChat.setVisibility(View.GONE);
        mTvLoginWithOthers.setVisibility(View.GONE);
        mLlLoginWithQQ.setVisibility(View.VISIBLE);
        mLlLoginWithPhone.setVisibility(View.VISIBLE);
        mLlLoginWithWeibo.setVisibility(View.VISIBLE);
        mTvLoginWithOthersCancel.setVisibility(View.VISIBLE);
    }

    /**
     * qq登录
     */
    @OnClick(R.id.mLlLoginWithQQ)
    public void loginWithQQ() {
        ((ThirdPartyLoginPresenter) presenter).startThirdPartyLogin(getActivity(),1);
    }

    /**
     * 新浪微博登录
     */
    @OnClick(R.id.mLlLoginWithWeibo)
    public void loginWithWeibo() {
        ((ThirdPartyLoginPresenter) presenter).startThirdPartyLogin(getActivity(),5);
    }

    /**
     * 手机登录
     */
    @OnClick(R.id.mLlLoginWithPhone)
    public void loginWithPhone() {
        // The controller swaps in the phone-number fragment, so this fragment does not handle
        // phone input itself.
        controller.loginWithPhone();
    }

    /**
     * 取消其他登录方式
     */
    @OnClick(R.id.mTvLoginWithOthersCancel)
    public void loginWithOthersCancel() {
        mLlLoginWithWeChat.setVisibility(View.VISIBLE);
        mTvLoginWithOthers.setVisibility(View.VISIBLE);
        mLlLoginWithQQ.setVisibility(View.GONE);
        mLlLoginWithPhone.setVisibility(View.GONE);
        mLlLoginWithWeibo.setVisibility(View.GONE);
        mTvLoginWithOthersCancel.setVisibility(View.GONE);
    }

    @Override
    protected void injectDependencies() {

        // The cast is needed because this class extends the raw BaseFragment, so getComponent is
        // untyped here.
        loginComponent = (LoginComponent) getComponent(LoginComponent.class);
        loginComponent.injectLoginFragment(this);
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }


    @Override
    public void setActionsEnabled(boolean asDevice, boolean verifyToken) {
        // True stops progress as a success and hands off to the controller. False shows the denial
        // toast and stops progress as a failure.
        if(asDevice ){
            stopProgress(true);
            controller.accountSettingSuccess();


        }else{
            ToastUtils.showShortToast(R.string.auth_deny);
            stopProgress(false);
        }
    }

    @Override
    public void onVerifyCodeSent() {
        ToastUtils.showShortToast(R.string.login_cancel);
    }

    @Override
    public void showCountdown(int countdown) {
        // MaterialDialog's content(int) takes a string resource id, so countdown must be a string
        // resource, not a number of seconds.
        new MaterialDialog.Builder(getActivity())
                .content(countdown)
                .positiveText(R.string.text_i_know)
                .show();
    }

    @Override
    public int statusBarColor() {

        return getResources().getColor(R.color.yolo_yellow);
    }

    @Override
    public void onVerifyCodeFailed() {
        showProgress(R.string.login_in_progress);
    }


    @NonNull
    public ThirdPartyLoginPresenter createLoginPresenter(){
        // Dereferences loginComponent, so this throws if called before injectDependencies.
        return loginComponent.getLoginRouter();
    }

}
