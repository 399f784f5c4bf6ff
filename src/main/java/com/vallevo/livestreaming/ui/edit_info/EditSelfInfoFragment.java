/*
 * Shows the signed-in user's profile rows and refreshes them from the observeSelfInfo stream on
 * the main thread. Taps on transparent shadow views go by view id to the host activity
 * (controller) or to the presenter. The host must implement edit_info.EditInfoView, which onAttach
 * checks. The fragment also implements the contract EditInfoView so the presenter can answer:
 * showMessage writes the area row, and showProfile passes a LocationItem on to
 * controller.updateLocation. The presenter and other dependencies come from the host's
 * EditInfoComponent.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.edit_info.di.EditInfoComponent;
import com.vallevo.livestreaming.ui.edit_info.contract.EditInfoPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.EditInfoView;
import com.vallevo.livestreaming.ui.profile.location.LocationItem;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class EditSelfInfoFragment extends BaseFragment<EditInfoView, EditInfoPresenter> implements EditInfoView {

    CenterTitleSideButtonBar titleBar;
    SimpleDraweeView avatarView;
    TextView usernameView;
    TextView yoloIdView;
    ImageView yoloIdHintIcon;
    TextView yoloIdHintView;
    TextView genderView;
    TextView areaView;
    View areaHintIcon;
    TextView signatureView;
    ImageView signatureHintIcon;
    @Inject
    Resources resources;
    @Inject
    EventBus bus;
    /**
     * Set in onAttach and cleared in onDestroy. The click handlers use it without a null check, so
     * they rely on running between those two calls.
     */
    com.vallevo.livestreaming.ui.edit_info.EditInfoView controller;
    View avatarShadow;
    View usernameShadow;
    View yoloIdShadow;
    View genderShadow;
    View areaShadow;
    View signatureShadow;
    View qrCodeShadow;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time when the host lacks the callback interface, instead of at the first
        // tap.
        if (activity instanceof com.vallevo.livestreaming.ui.edit_info.EditInfoView) {
            controller = (com.vallevo.livestreaming.ui.edit_info.EditInfoView) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement ProfileController");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller = null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_edit_self_info;
    }

    @Override
    protected void bindViews(View view) {
        titleBar = ButterKnife.findById(view, R.id.mTitleBar);
        titleBar.setLeftButtonOnClickListener(EditSelfInfoBackClickListener.create(this));
        avatarView = ButterKnife.findById(view, R.id.mSdvAvatar);
        usernameView = ButterKnife.findById(view, R.id.mTvUsername);
        yoloIdView = ButterKnife.findById(view, R.id.mTvYoloId);
        yoloIdHintIcon = ButterKnife.findById(view, R.id.mIvEditYoloIdHint);
        yoloIdHintView = ButterKnife.findById(view, R.id.mTvEditYoloIdHint);
        genderView = ButterKnife.findById(view, R.id.mTvGender);
        areaView = ButterKnife.findById(view, R.id.mTvArea);
        areaHintIcon = ButterKnife.findById(view, R.id.mIvEditAreaHint);
        // The area and signature hint icons are forced visible here, while bindSelfInfo switches
        // the yolo_id hints on and off.
        areaHintIcon.setVisibility(View.VISIBLE);
        signatureView = ButterKnife.findById(view, R.id.mTvSignature);
        signatureHintIcon = ButterKnife.findById(view, R.id.mIvEditSignatureHint);
        signatureHintIcon.setVisibility(View.VISIBLE);
        // One listener serves all seven shadow views; onShadowClickById tells them apart by view
        // id.
        View.OnClickListener sharedListener = EditSelfInfoShadowClickListener.create(this);
        avatarShadow = ButterKnife.findById(view, R.id.mShadowAvatar);
        usernameShadow = ButterKnife.findById(view, R.id.mShadowUsername);
        yoloIdShadow = ButterKnife.findById(view, R.id.mShadowYoloId);
        genderShadow = ButterKnife.findById(view, R.id.mShadowGender);
        areaShadow = ButterKnife.findById(view, R.id.mShadowArea);
        signatureShadow = ButterKnife.findById(view, R.id.mShadowSignature);
        qrCodeShadow = ButterKnife.findById(view, R.id.mShadowQrCode);
        avatarShadow.setOnClickListener(sharedListener);
        usernameShadow.setOnClickListener(sharedListener);
        yoloIdShadow.setOnClickListener(sharedListener);
        genderShadow.setOnClickListener(sharedListener);
        areaShadow.setOnClickListener(sharedListener);
        signatureShadow.setOnClickListener(sharedListener);
        qrCodeShadow.setOnClickListener(sharedListener);
        // Updates are observed on the Android main thread because the handler touches views. The
        // subscription is registered through addSubscribe, and its errors go to
        // RxUtils.IgnoreErrorProcessor.
        addSubscribe(ValleVoApp.getInstance().observeSelfInfo()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SelfUpdateAction.create(this), RxUtils.IgnoreErrorProcessor));
    }

    void onLeftButtonClick(View view) {
        controller.finishEditSelfInfo();
    }

    /**
     * Passes only the view id on, so the dispatch in onShadowClickById can be driven without a
     * real View.
     */
    void onShadowClick(View view) {
        onShadowClickById(view.getId());
    }

    @Override
    protected void unbindViews() {
        // Detaches click listeners and drops view references; bindViews sets them again for the
        // next view.
        avatarShadow.setOnClickListener(null);
        usernameShadow.setOnClickListener(null);
        yoloIdShadow.setOnClickListener(null);
        genderShadow.setOnClickListener(null);
        areaShadow.setOnClickListener(null);
        signatureShadow.setOnClickListener(null);
        titleBar.setLeftButtonOnClickListener(null);
        titleBar = null;
        avatarView = null;
        usernameView = null;
        yoloIdView = null;
        yoloIdHintIcon = null;
        yoloIdHintView = null;
        genderView = null;
        areaView = null;
        areaHintIcon = null;
        signatureView = null;
        signatureHintIcon = null;
        avatarShadow = null;
        usernameShadow = null;
        yoloIdShadow = null;
        genderShadow = null;
        areaShadow = null;
        signatureShadow = null;
    }

    /**
     * Refreshes the rows from one Self snapshot. An empty signature or an unknown gender shows
     * edit_user_info_nickname_tip in plain white, while real values use white_transparent_75.
     */
    void bindSelfInfo(Self self) {
        avatarView.setImageURI(Uri.parse(self.avatar_url()));
        usernameView.setText(self.username());
        yoloIdView.setText(self.yolo_id());
        String sign = self.signature();
        // getLineCount is 0 until the TextView has been laid out, so the gravity choice for a real
        // signature is put off with post instead of made here.
        if (!TextUtils.isEmpty(sign)) {
            signatureView.setText(self.signature());
            signatureView.setTextColor(resources.getColor(R.color.white_transparent_75));
            signatureView.post(EditSelfInfoRunnable.create(this));
        } else {
            // With no signature the placeholder is right-aligned and shown at once; no layout pass
            // is awaited.
            signatureView.setGravity(Gravity.RIGHT);
            signatureView.setText(R.string.edit_user_info_nickname_tip);
            signatureView.setTextColor(resources.getColor(R.color.white));
            signatureView.setVisibility(View.VISIBLE);
        }
        // Gender codes: 1 shows male, 2 shows female; any other value, for example 0, shows the
        // placeholder.
        switch (self.gender()) {
            case 1:
                genderView.setText(R.string.gender_male);
                genderView.setTextColor(resources.getColor(R.color.white_transparent_75));
                break;
            case 2:
                genderView.setText(R.string.gender_female);
                genderView.setTextColor(resources.getColor(R.color.white_transparent_75));
                break;
            default:
                genderView.setText(R.string.edit_user_info_nickname_tip);
                genderView.setTextColor(resources.getColor(R.color.white));
                break;
        }
        // Hands the location parts to the presenter on every refresh. The area row itself is
        // written only by showMessage, never here.
        presenter.saveInfo(self.country(), self.province(), self.city());
        // While has_modified_yolo_id is false both yolo_id hints show; onShadowClickById makes the
        // same check before it opens the editor.
        if (!self.has_modified_yolo_id()) {
            yoloIdHintView.setVisibility(View.VISIBLE);
            yoloIdHintIcon.setVisibility(View.VISIBLE);
        } else {
            yoloIdHintView.setVisibility(View.GONE);
            yoloIdHintIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Multi-line signatures are left-aligned and single lines right-aligned. The view is made
     * visible only after the gravity is set.
     */
    void updateSignatureLayout() {
        if (signatureView.getLineCount() > 1) {
            signatureView.setGravity(Gravity.LEFT);
        } else {
            signatureView.setGravity(Gravity.RIGHT);
        }
        signatureView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the latest Self at tap time. The modify codes sent to editSelfOneInfo are 0 for
     * username, 1 for yolo_id and 3 for signature. A yolo_id tap does nothing once
     * has_modified_yolo_id is true, and the QR row starts QrCodeActivity directly.
     */
    void onShadowClickById(int viewId) {
        Self self = ValleVoApp.selfInfo();
        if (viewId == R.id.mShadowAvatar) {
            controller.showUserAvatar(self.uid(), self.avatar_url());
        } else if (viewId == R.id.mShadowUsername) {
            controller.editSelfOneInfo(resources.getString(R.string.edit_user_info_username_title), self.username(), 0);
        } else if (viewId == R.id.mShadowYoloId) {
            if (!self.has_modified_yolo_id()) {
                controller.editSelfOneInfo(resources.getString(R.string.edit_user_info_yolo_id_title), self.yolo_id(), 1);
            }
        } else if (viewId == R.id.mShadowGender) {
            controller.updateGender(self.gender());
        } else if (viewId == R.id.mShadowArea) {
            // Area taps go to the presenter, not the controller; showProfile is the view callback
            // that passes a LocationItem on to controller.updateLocation.
            presenter.saveInfoAndTags(self.country(), self.province(), self.city());
        } else if (viewId == R.id.mShadowSignature) {
            controller.editSelfOneInfo(resources.getString(R.string.edit_user_info_signature_label), self.signature(), 3);
        } else if (viewId == R.id.mShadowQrCode) {
            // 显示当前我的二维码页面就好了
            startActivity(QrCodeActivity.showUserQrCode(getContext(), self.uid()));
        }
    }

    @android.support.annotation.NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    protected void injectDependencies() {
        // The component comes from the host, so the host's injector must already have run. The
        // presenter is taken from the same component after field injection.
        EditInfoComponent component = getComponent(EditInfoComponent.class);
        component.injectEditSelfInfoFragment(this);
        presenter = component.getEditInfoPresenter();
    }

    @Override
    public void showMessage(String msg) {
        // Drives the area row: empty or null text shows the placeholder in white, anything else
        // shows the text in the filled-value color.
        if (TextUtils.isEmpty(msg)) {
            areaView.setText(R.string.edit_user_info_nickname_tip);
            areaView.setTextColor(resources.getColor(R.color.white));
        } else {
            areaView.setText(msg);
            areaView.setTextColor(resources.getColor(R.color.white_transparent_75));
        }
    }

    @Override
    public void showProfile(LocationItem location_item) {
        controller.updateLocation(location_item);
    }
}
