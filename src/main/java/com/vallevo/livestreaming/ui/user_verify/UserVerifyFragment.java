/*
 * Collects a real name, an ID number and a photo for identity verification, and sends them through
 * VerifyInfoPresenter. Phone binding is delegated to the host activity through UserVerifyListener.
 * Phone state comes from the app's self-info stream and from BindPhoneEvent on the injected bus.
 * Each input change re-checks whether submission is allowed, and the presenter reports back
 * through showUploadSuccess or hideProgress.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.yongchun.library.view.ImageSelectorActivity;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.io.FileLoggerConfig;
import com.vallevo.common.utils.io.StringUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.view.SimpleTextWatcher;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.user_verify.di.UserVerifyComponent;
import com.vallevo.livestreaming.ui.user_verify.mvp.VerifyInfoPresenter;
import com.vallevo.livestreaming.ui.user_verify.mvp.VerifyInfoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class UserVerifyFragment extends BaseFragment<VerifyInfoView, VerifyInfoPresenter> implements VerifyInfoView {
    @Inject
    EventBus bus;

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;

    @BindView(R.id.mVerifyImage)
    SimpleDraweeView mVerifyImage;//认证照片

    @BindView(R.id.mTvPhone)
    TextView mTvPhone;//已绑定手机号提示

    @BindView(R.id.mEtRealName)
    EditText mEtRealName;//真实姓名输入框

    @BindView(R.id.mEtIdNumber)
    EditText mEtIdNumber;//身份证号输入框

    @BindView(R.id.mBtnApplyVerify)
    Button mBtnApplyVerify;

    @BindView(R.id.mShadowBindPhone)
    View mShadowBindPhone;
    @BindView(R.id.mBindPhoneHint)
    View mBindPhoneHint;

    private UserVerifyListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement UserVerifyListener, because bindPhone forwards to it. The
        // reference is cleared in onDetach so the fragment stops holding the activity.
        if (!(context instanceof UserVerifyListener)) {
            throw new IllegalStateException("activity must impl UserVerifyListener");
        }

        listener = (UserVerifyListener)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    protected void injectDependencies() {
        // The component is taken from the host activity, which also supplies the presenter.
        UserVerifyComponent component = getComponent(UserVerifyComponent.class);
        component.injectFragment(this);
        presenter = component.verifyPresenter();
    }

    /**
     * Request code matched in onActivityResult to recognise the image selector's result.
     */
    private static final int REQUEST_IMAGE = 0x65;

    @Inject
    Resources resources;

    @Override
    protected void bindViews(View root) {
        super.bindViews(root);
        mTitleBar.setLeftButtonOnClickListener(UserVerifyFragmentActions.create(this));
        // Input is capped at 15 characters for the name and 18 for the ID number. Each edit
        // re-evaluates the submit button.
        mEtRealName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
        mEtRealName.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                updateSubmitState();
            }
        });
        mEtIdNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
        mEtIdNumber.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                updateSubmitState();
            }
        });

        // The overlay stays enabled only while no phone is bound. A disabled view does not fire
        // its click, so bindPhone can no longer be reached once a number exists.
        mShadowBindPhone.setEnabled(TextUtils.isEmpty(ValleVoApp.selfInfo().formatted_phone()));
        // Observed on the main thread because the handler updates views. Stream errors are
        // ignored, and addSubscribe holds the subscription.
        addSubscribe(ValleVoApp.getInstance().observeSelfInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(SelfInfoAction.create(this), RxUtils.IgnoreErrorProcessor));
    }

    void onBackClick(View view) {
        getActivity().finish();
    }

    void updatePhoneStatus(Self self) {
        // With no phone, the bind hint is shown and the status text is cleared. Otherwise the hint
        // is hidden and the bound message is shown.
        if (TextUtils.isEmpty(self.formatted_phone())) {
            mBindPhoneHint.setVisibility(View.VISIBLE);
            mTvPhone.setText("");
        } else {
            mBindPhoneHint.setVisibility(View.GONE);
            mTvPhone.setText(R.string.hint_phone_bind);
        }

    }

    @OnClick(R.id.mShadowBindPhone)
    public void bindPhone() {
        listener.verifyPhone();
    }

    @OnClick(R.id.mVerifyImage)
    public void uploadImage() {
        // Opens the image selector with the SelectMode and ShowCamera extras. The chosen file
        // returns to onActivityResult under REQUEST_IMAGE.
        Intent intent = new Intent(getContext(), ImageSelectorActivity.class);
        intent.putExtra("SelectMode", 2);
        intent.putExtra("ShowCamera", true);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @OnClick(R.id.mBtnApplyVerify)
    public void submit() {
        // Sends the raw field text and the chosen path. Progress stays visible until
        // showUploadSuccess or hideProgress stops it.
        presenter.submitInfo(mEtRealName.getText().toString(), mEtIdNumber.getText().toString(), imagePath);
        showProgress();
    }

    private void updateSubmitState() {
        // All four conditions must hold. For example, name "Li" (length 2) passes, while "A"
        // fails; an ID of only spaces fails; no photo or no bound phone also fails.
        mBtnApplyVerify.setEnabled(mEtRealName.getText().length() > 1
                && !StringUtils.isBlank(mEtIdNumber.getText())
                && !TextUtils.isEmpty(imagePath)
                && !TextUtils.isEmpty(ValleVoApp.selfInfo().formatted_phone()));
    }

    private String imagePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results with data change state, so a cancelled pick keeps the earlier
        // imagePath. The super call runs in every case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    if (data != null) {
                        //获取选择器返回的数据
                        List images = (List) data.getSerializableExtra("outputList");
                        // Takes the first entry of the selector's "outputList", previews it, then
                        // re-checks the submit state now that a photo exists.
                        imagePath = (String) images.get(0); //图片路径。可能很多张，但是这里我们假设是单选
                        mVerifyImage.setImageURI(FileLoggerConfig.toUri(imagePath));
                        updateSubmitState();
                    }
                    break;
                default:
                    break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @android.support.annotation.NonNull
    protected EventBus getBus() {
        return bus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_verify;
    }

    @Override
    public void showUploadSuccess() {
        // Locks the form after a successful submission by dropping the photo click, disabling both
        // fields and turning the button into a disabled "applied" label.
        stopProgress(true);
        mVerifyImage.setOnClickListener(null);
        mEtRealName.setEnabled(false);
        mEtIdNumber.setEnabled(false);
        mBtnApplyVerify.setText(R.string.label_applied);
        mBtnApplyVerify.setEnabled(false);
    }

    @Override
    public void hideProgress() {
        // Failure path: stops progress and shows the network tip toast.
        stopProgress(false);
        ToastUtils.showShortToast(R.string.no_network_tip);
    }

    /**
     * Delivered through the bus after phone binding. It re-reads self info to update the overlay
     * and the submit check.
     */
    @Subscribe
    public void bindPhoneFinish(BindPhoneEvent event){
        mShadowBindPhone.setEnabled(TextUtils.isEmpty(ValleVoApp.selfInfo().formatted_phone()));
        updateSubmitState();
    }

    /**
     * Marker event with no data, used only to trigger bindPhoneFinish.
     */
    public static class BindPhoneEvent{
    }

    /**
     * Implemented by UserVerifyActivity, where verifyPhone pushes VerifyPhoneFragment.
     */
    public interface UserVerifyListener{
        void verifyPhone();
    }
}
