/*
 * Fragment for a one-to-one chat's settings. It takes its presenter and injected fields from the
 * host activity's component, binds its views and hides the clear-history row unless it was opened
 * from a conversation. It then disables both switches and asks the presenter to load the settings
 * by IM user id. The ImUserSettingView callbacks fill the switches and enable them, and fill the
 * avatar, nickname and blocked hint. Switch changes go back to the presenter with the numeric uid.
 */
package com.vallevo.livestreaming.ui.im_user_setting;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.ImUserSetting;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.im_user_setting.di.ImUserSettingComponent;
import com.vallevo.livestreaming.ui.im_user_setting.mvp.ImUserSettingPresenter;
import com.vallevo.livestreaming.ui.im_user_setting.mvp.ImUserSettingView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings of a one-to-one chat: who it is with, block their messages, pin the chat, clear the
 * history.
 */
public class ImUserSettingFragment extends BaseFragment<ImUserSettingView, ImUserSettingPresenter>
        implements ImUserSettingView {

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @AutoBundleField
    long mUid;

    @AutoBundleField
    String mImUserId;

    @AutoBundleField
    boolean mFromConversation;

    private TextView mTitle;
    private SimpleDraweeView mAvatar;
    private TextView mTvNickname;
    private TextView mBlockedHint;
    private CompoundButton mSwitchNotify;
    private CompoundButton mSwitchTop;
    private View mClearHistory;

    /**
     * The host activity must implement HasComponent for ImUserSettingComponent, as
     * ImUserSettingActivity does. The presenter comes from the same component, after the fields
     * are injected.
     */
    @Override
    protected void injectDependencies() {
        ImUserSettingComponent component = getComponent(ImUserSettingComponent.class);
        component.inject(this);
        presenter = component.getPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.title_back).setOnClickListener(this::onBackClicked);
        mTitle = view.findViewById(R.id.title);
        mAvatar = view.findViewById(R.id.mAvatar);
        mTvNickname = view.findViewById(R.id.mTvNickname);
        mBlockedHint = view.findViewById(R.id.mBlockedHint);
        mSwitchNotify = view.findViewById(R.id.mSwitchNotify);
        mSwitchTop = view.findViewById(R.id.mSwitchTop);
        mClearHistory = view.findViewById(R.id.mClearHistory);

        mTitle.setText(R.string.im_user_setting_title);
        // The clear-history row is visible only when mFromConversation is true; otherwise it stays
        // GONE, though its click listener is still set.
        mClearHistory.setVisibility(mFromConversation ? View.VISIBLE : View.GONE);
        mClearHistory.setOnClickListener(this::onClearHistoryClicked);
        // Both switches start disabled and have no change listener until setSwitches runs, so no
        // toggle can reach the presenter before then.
        setSwitchesEnabled(false, false);
        // Loading uses the IM user id string, while the toggles send the numeric mUid.
        presenter.loadUserSetting(mImUserId);
    }

    void onBackClicked(View view) {
        getActivity().finish();
    }

    void onNotifyToggled(CompoundButton button, boolean checked) {
        presenter.setNotifyEnabled(mUid, checked);
    }

    void onTopToggled(CompoundButton button, boolean checked) {
        presenter.setTop(mUid, checked);
    }

    /**
     * Asks for confirmation first. Only the positive button calls the presenter, passing both mUid
     * and mImUserId, and cancelling does nothing.
     */
    void onClearHistoryClicked(View view) {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.im_user_setting_clear_history_confirm)
                .positiveText(R.string.text_ok)
                .negativeText(R.string.text_cancel)
                .onPositive((MaterialDialog dialog, DialogAction action) -> presenter.setAlias(mUid, mImUserId))
                .show();
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_im_user_setting;
    }

    /**
     * Listeners are taken off while the values are set, so that showing a value does not send it
     * back to the server.
     */
    @Override
    public void setSwitches(boolean notifyEnabled, boolean top) {
        mSwitchNotify.setOnCheckedChangeListener(null);
        mSwitchTop.setOnCheckedChangeListener(null);
        mSwitchNotify.setChecked(notifyEnabled);
        mSwitchTop.setChecked(top);
        mSwitchNotify.setOnCheckedChangeListener(this::onNotifyToggled);
        mSwitchTop.setOnCheckedChangeListener(this::onTopToggled);
    }

    /**
     * Each switch follows its own flag; for example, (true, false) enables mSwitchNotify and
     * leaves mSwitchTop disabled.
     */
    @Override
    public void setSwitchesEnabled(boolean notifyEnabled, boolean top) {
        mSwitchNotify.setEnabled(notifyEnabled);
        mSwitchTop.setEnabled(top);
    }

    @Override
    public void showUserInfo(UserInfoModel userInfo) {
        // The avatar is the user's avatar URL string parsed into a Uri, and the shown name comes
        // from UserRepo.usernameOrRemark.
        mAvatar.setImageURI(Uri.parse(userInfo.avatar_url()));
        mTvNickname.setText(UserRepo.usernameOrRemark(userInfo));
    }

    @Override
    public void showUserSetting(ImUserSetting userSetting) {
        // Boolean.TRUE.equals treats a null flag like false, so the hint shows only when the flag
        // is explicitly true.
        mBlockedHint.setVisibility(Boolean.TRUE.equals(userSetting.has_been_block_single_chat())
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSettingSaved() {
        ToastUtils.showShortToast(R.string.im_user_setting_saved);
    }
}
