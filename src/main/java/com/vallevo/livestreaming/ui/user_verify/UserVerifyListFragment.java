/*
 * Shows the account's verification rows: identity verification, WeChat binding and mobile binding.
 * Bind rows are driven by the app's self-info stream. The identity row is driven by
 * UserVerifyPresenter callbacks. Tapping the identity or mobile row opens UserVerifyActivity again
 * with the matching action. WeChat binding runs through the presenter, and each outcome callback
 * stops the progress started in bindWeixin.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.model.user_info.types.UserVerifyStatus;
import com.vallevo.livestreaming.ui.user_verify.di.UserVerifyComponent;
import com.vallevo.livestreaming.ui.user_verify.mvp.UserVerifyPresenter;
import com.vallevo.livestreaming.ui.user_verify.mvp.UserVerifyView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class UserVerifyListFragment extends BaseFragment<UserVerifyView,UserVerifyPresenter> implements UserVerifyView {

    @Inject
    EventBus bus;

    @Override
    @android.support.annotation.NonNull
    protected EventBus getBus() {
        return bus;
    }

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;

    @BindView(R.id.status_verify_id)
    TextView mStatusVerifyId;
    @BindView(R.id.op_verify_id)
    LinearLayout mVerifyId;

    @BindView(R.id.status_bind_wx)
    TextView mStatusBindWx;
    @BindView(R.id.op_bind_wx)
    LinearLayout mBindWx;

    @BindView(R.id.status_bind_mobile)
    TextView mStatusBindMobile;
    @BindView(R.id.op_bind_mobile)
    LinearLayout mBindMobile;

    @BindView(R.id.arrow_verify_id)
    ImageView mArrowVerifyId;
    @BindView(R.id.arrow_bind_wx)
    ImageView mArrowBindWx;
    @BindView(R.id.arrow_bind_mobile)
    ImageView mArrowBindMobile;

    @Override
    protected void injectDependencies() {
        // The component comes from the host activity, and verifyState supplies the presenter.
        UserVerifyComponent component = getComponent(UserVerifyComponent.class);
        component.injectListFragment(this);
        presenter = component.verifyState();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.user_verify_list_fragment;
    }

    @Override
    protected void bindViews(View root) {
        super.bindViews(root);
        mTitleBar.setLeftButtonOnClickListener(ListBackClickFactory.create(this));
        // Self info is observed on the main thread because updates touch views. Errors are
        // ignored, and addSubscribe holds the subscription.
        addSubscribe(ValleVoApp.getInstance().observeSelfInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(ListSelfInfoAction.create(this), RxUtils.IgnoreErrorProcessor));
    }

    void onBackClick(View view) {
        getActivity().finish();
    }

    final void onVerifyIdClick(View view) {
        // Opens a fresh UserVerifyActivity straight into the identity form.
        startActivity(UserVerifyActivity.newInstance(getContext(), UserVerifyActivity.ACTION_VERIFY_USER));
    }

    @OnClick(R.id.op_bind_mobile)
    public void bindPhone() {
        // Opens a fresh UserVerifyActivity straight into phone binding.
        startActivity(UserVerifyActivity.newInstance(getContext(), UserVerifyActivity.ACTION_BIND_PHONE));
    }

    void updateBindStatus(Self self){

        // Rows are only ever switched to their bound, dimmed and disabled state. Empty phone or
        // weixin_id values leave the row as it was.
        if (!TextUtils.isEmpty(self.formatted_phone())){
            /*绑定了手机*/
            mBindMobile.setEnabled(false);
            mArrowBindMobile.setVisibility(View.GONE);
            mStatusBindMobile.setTextColor(getResources().getColor(R.color.white_transparent_32));
            mStatusBindMobile.setText(R.string.hint_phone_bind);
        }
        if (!TextUtils.isEmpty(self.weixin_id())){
            /*绑定了微信*/
            mBindWx.setEnabled(false);
            mArrowBindWx.setVisibility(View.GONE);
            mStatusBindWx.setTextColor(getResources().getColor(R.color.white_transparent_32));
            mStatusBindWx.setText(R.string.user_home_bonus_bound_wx_done);
        }
    }

    @OnClick(R.id.op_bind_wx)
    public void bindWeixin() {
        // Progress is shown before the presenter call. The outcome arrives through showSuccess,
        // showFailure, hideLoading, showError or setSubmitEnabled, each of which stops it.
        showProgress();
        presenter.openCamera(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, including on return from the activities started by
        // onVerifyIdClick or bindPhone.
        presenter.showLoading();
    }

    @Override
    public void showVerifyStatus(UserVerifyStatus status) {
        // Status 0 shows "not processed" with no click action. Status 1 shows "denied" and opens
        // the denied-click handler. Status 2 shows "verified", dimmed and disabled. Any other
        // value leaves the row untouched.
        switch (status.status()){
            case 0:
                mStatusVerifyId.setTextColor(getResources().getColor(R.color.white_transparent_75));
                mStatusVerifyId.setText(R.string.user_is_not_processed);
                mVerifyId.setOnClickListener(null);
                mArrowVerifyId.setVisibility(View.GONE);
                break;
            case 1:
                mStatusVerifyId.setTextColor(getResources().getColor(R.color.white_transparent_75));
                mStatusVerifyId.setText(R.string.user_is_denied);
                mVerifyId.setOnClickListener(VerifyDeniedClickFactory.create(this));
                break;
            case 2:
                mStatusVerifyId.setTextColor(getResources().getColor(R.color.white_transparent_32));
                mStatusVerifyId.setText(R.string.user_is_verified);
                mArrowVerifyId.setVisibility(View.GONE);
                mVerifyId.setOnClickListener(null);
                mVerifyId.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // Resets the identity row to the not-verified text and attaches the not-verified click
        // handler.
        mStatusVerifyId.setTextColor(getResources().getColor(R.color.white_transparent_75));
        mStatusVerifyId.setText(R.string.user_is_not_verify);
        mVerifyId.setOnClickListener(VerifyNotVerifiedClickFactory.create(this));
    }

    @Override
    public void showSuccess() {
        // stopProgress gets true only on this success path and false in every other callback.
        stopProgress(true);
        ToastUtils.showShortToast(R.string.bind_weixin_success);
    }

    @Override
    public void showFailure() {
        stopProgress(false);
        ToastUtils.showShortToast(R.string.bind_weixin_repeat);
    }

    @Override
    public void hideLoading() {
        stopProgress(false);
        // Stops progress and shows the share_app_not_install toast.
        ToastUtils.showShortToast(R.string.share_app_not_install);
    }

    @Override
    public void showError() {
        stopProgress(false);
        // Unlike the other failures, this one uses a dialog that the user must dismiss.
        new MaterialDialog.Builder(getContext()).content(R.string.bind_wx_have_bind_another).positiveText(R.string.text_i_know).show();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // The enabled flag is not read. Any call stops progress and shows the bind_weixin_fail
        // toast.
        stopProgress(false);
        ToastUtils.showShortToast(R.string.bind_weixin_fail);
    }
}
