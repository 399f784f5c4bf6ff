/*
 * Shows the settings for an existing friend: a star switch and a delete action. bindViews wires
 * the title bar's back button and a shared click listener, then asks the presenter to load the
 * user named by userId. The presenter answers with showFriendActions for a friend, or with
 * showNonFriendActions, which hands the user to the parent activity. A star change disables the
 * switch until onStarUpdated or onStarUpdateFailed arrives, and deletion goes through a
 * confirmation dialog before the presenter is called.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.analytics.MobclickAgent;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.NonFriend;
import com.vallevo.livestreaming.ui.profile.ProfileView;
import com.vallevo.livestreaming.ui.profile.contract.FriendActionsPresenter;
import com.vallevo.livestreaming.ui.profile.contract.FriendActionsView;
import com.vallevo.livestreaming.ui.profile.injection.ProfileComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

@FragmentWithArgs
public class FriendSettingFragment extends BaseFragment<FriendActionsView, FriendActionsPresenter> implements FriendActionsView {

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    /**
     * Filled from the fragment arguments by FragmentArgs; every presenter call uses it.
     */
    @Arg Long userId;

    private CenterTitleSideButtonBar titleBar;

    private SwitchButton starSwitch;

    private TextView deleteFriendView;

    /**
     * Set only by showFriendActions; the delete action does nothing while it is null.
     */
    private Friend friend;

    /**
     * Cast in onAttach and cleared in onDestroy; the back button and the non-friend hand-off go
     * through it.
     */
    private ProfileView controller;

    @Override
    @android.support.annotation.NonNull
    protected EventBus getBus() {
        return eventBus;
    }

    @Override protected int getLayoutRes() {
        return R.layout.friend_setting_fragment;
    }

    @Override protected void injectDependencies() {
        ProfileComponent component = getComponent(ProfileComponent.class);
        component.injectFriendSetting(this);
        presenter = component.getImPresenter();
    }

    @Override
    protected void bindViews(View view) {
        titleBar = ButterKnife.findById(view, R.id.mTitleBar);
        titleBar.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The back button only tells the parent activity that the friend settings are
                // finished.
                controller.finishUpdateFriendSetting();
            }
        });

        starSwitch = ButterKnife.findById(view, R.id.mSwitchStarFriend);
        deleteFriendView = ButterKnife.findById(view, R.id.mTvDeleteFriend);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onViewIdClicked(v.getId());
            }
        };

        starSwitch.setOnClickListener(onClickListener);
        deleteFriendView.setOnClickListener(onClickListener);

        // Loading starts after the listeners are set; the star switch becomes visible only when
        // showFriendActions answers.
        presenter.loadFriend(userId);
    }

    @Override
    protected void unbindViews() {

        // Every listener is detached before the view references are dropped; showFriendActions and
        // the star callbacks use starSwitch, so they must not arrive after this.
        titleBar.setLeftButtonOnClickListener(null);
        titleBar = null;

        starSwitch.setOnClickListener(null);
        deleteFriendView.setOnClickListener(null);

        deleteFriendView = null;
        starSwitch = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ProfileView) {
            controller = (ProfileView) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement ProfileController");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller = null;
    }

    public void onViewIdClicked(int id) {
        switch (id) {
            case R.id.mSwitchStarFriend:
                // The switch is disabled until the presenter reports back, so it cannot be tapped
                // again while an update is pending; its checked state at this moment is the value
                // sent.
                starSwitch.setEnabled(false);
                presenter.updateStarred(starSwitch.isChecked(), userId);
                break;

            case R.id.mTvDeleteFriend:
                if (friend != null) {
                    // The confirmation names the friend by remark or username, and only the
                    // positive button reaches onDeleteFriendConfirmed.
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                            .content(String.format(
                                    resources.getString(R.string.others_user_home_delete_friend_alert),
                                    friend.usernameOrFriendRemark()))
                            .positiveText(R.string.text_ok)
                            .negativeText(R.string.text_cancel)
                            .onPositive(this::onDeleteFriendConfirmed)
                            .show();
                }
                break;
        }
    }

    void onDeleteFriendConfirmed(com.afollestad.materialdialogs.MaterialDialog unused, com.afollestad.materialdialogs.DialogAction action) {
        // Both dialog arguments are ignored; confirming sends the removal request and then logs
        // the analytics event.
        presenter.removeFriend(userId);
        MobclickAgent.onEvent(getActivity(), "delete_friend");
    }

    @Override public void showFriendActions(Friend f) {
        this.friend = f;
        // The switch takes the stored starred flag and is revealed only now, so it never appears
        // with a default state.
        starSwitch.setChecked(friend.starred());
        starSwitch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStarUpdated() {
        stopProgress(true);
        starSwitch.setEnabled(true);
    }

    @Override
    public void onStarUpdateFailed() {
        stopProgress(false);
        // Inverting the current checked value reverses the value sent in updateStarred, and the
        // switch is then enabled again.
        starSwitch.setChecked(!starSwitch.isChecked());
        starSwitch.setEnabled(true);
    }

    @Override public void showNonFriendActions(NonFriend f) {
        // The loaded user is not a friend, so the NonFriend is passed to the parent activity with
        // both flags true.
        controller.showNonFriendProfile(f, true, true);
    }

    @Override
    public void hideProgress() {
        // The only effect is the remove-friend failure toast.
        ToastUtils.showShortText(resources.getString(R.string.remove_friend_fail_tip));
    }
}
