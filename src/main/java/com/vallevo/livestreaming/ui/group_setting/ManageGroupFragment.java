/*
 * Shows three switches for one group that is known only by mGroupId from the arguments. bindViews
 * calls presenter.leaveGroup with that id, and the reply through showGroup sets all three
 * switches. Each tap disables its switch and sends the switch's checked state; the matching
 * show...State reply re-enables it. Back is passed to the host activity, which must implement
 * ManageGroupListener.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.group_setting.di.GroupSettingComponent;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupOptionsPresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupOptionsView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ManageGroupFragment extends BaseFragment<GroupOptionsView, GroupOptionsPresenter> implements GroupOptionsView {

    @Inject
    EventBus eventBus;

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;
    @BindView(R.id.mGroupSettingPlaybackShareController)
    View mGroupSettingPlaybackShareController;
    @BindView(R.id.mPlaybackShareControl)
    SwitchButton mPlaybackShareControl;
    @BindView(R.id.mGroupSettingStartLiveController)
    View mGroupSettingStartLiveController;
    @BindView(R.id.mStartLiveControl)
    SwitchButton mStartLiveControl;
    @BindView(R.id.mGroupSettingInviteController)
    View mGroupSettingInviteController;
    @BindView(R.id.mInviteControl)
    SwitchButton mInviteControl;

    /**
     * Filled by ManageGroupFragmentAutoBundle.bind, which throws if the key is absent.
     */
    @AutoBundleField
    long mGroupId;

    //listener
    private ManageGroupListener listener;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast with IllegalStateException unless the host implements ManageGroupListener.
        if (activity instanceof ManageGroupListener) {
            listener = (ManageGroupListener) activity;
        } else {
            throw new IllegalStateException("Activity must implement ActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the activity is not kept after detach; onBackClicked would throw
        // NullPointerException after this.
        listener = null;
    }

    @Override
    protected void injectDependencies() {
        GroupSettingComponent component = getComponent(GroupSettingComponent.class);
        component.injectManageGroupFragment(this);
        // The presenter comes from the same component that injected eventBus, and is ready before
        // bindViews uses it.
        presenter = component.getAllGroupMemberPresenter();
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_manage_group;
    }

    @Override
    protected void bindViews(View root) {
        super.bindViews(root);
        mTitleBar.setLeftButtonOnClickListener(ManageGroupClickListener.create(this));

        // Runs only after the views are bound, so the presenter's replies can update the switches.
        presenter.leaveGroup(mGroupId);
    }

    void onBackClicked(View view) {
        // The host decides what closing means; this fragment does not finish the activity itself.
        listener.finishManageGroup();
    }

    @OnClick(R.id.mPlaybackShareControl)
    public void playbackShareControl() {
        // Stays disabled until showMuteState re-enables it.
        mPlaybackShareControl.setEnabled(false);
        presenter.setDoNotDisturb(mGroupId, mPlaybackShareControl.isChecked());
    }

    @Override
    public void showMuteState(boolean disabled, boolean anim) {
        // anim chooses setSwitchState's branch: true shows disabled as given, false shows its
        // opposite.
        setSwitchState(mPlaybackShareControl, disabled, anim);
    }

    @OnClick(R.id.mStartLiveControl)
    public void startLiveControl() {
        mStartLiveControl.setEnabled(false);
        // The start-live switch is answered through showPinState.
        presenter.setPinned(mGroupId, mStartLiveControl.isChecked());
    }

    @Override
    public void showPinState(boolean disabled, boolean anim) {
        setSwitchState(mStartLiveControl, disabled, anim);
    }

    @OnClick(R.id.mInviteControl)
    public void inviteControl() {
        mInviteControl.setEnabled(false);
        // The invite switch is answered through showNicknameState.
        presenter.setShowNickname(mGroupId, mInviteControl.isChecked());
    }

    @Override
    public void showNicknameState(boolean disabled, boolean anim) {
        setSwitchState(mInviteControl, disabled, anim);
    }

    @Override
    public void showGroup(Group group) {
        // Each switch shows its disabled flag directly. None of these calls re-enables a switch.
        mPlaybackShareControl.setCheckedImmediately(group.playbackShareDisabled());
        mStartLiveControl.setCheckedImmediately(group.startLiveDisabled());
        mInviteControl.setCheckedImmediately(group.inviteDisabled());
    }

    /**
     * Same logic as GroupSettingFragment's helper: the switch is re-enabled, then force true shows
     * restore and force false shows its opposite. For example, restore true with force false ends
     * unchecked.
     */
    private void setSwitchState(SwitchButton switchController, boolean restore, boolean force) {
        switchController.setEnabled(true);
        if (force) {
            switchController.setCheckedImmediately(restore);
        } else {
            switchController.setCheckedImmediately(restore ? false : true);
        }
    }

    public interface ManageGroupListener {
        void finishManageGroup();
    }

}
