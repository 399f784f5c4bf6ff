/*
 * Shows the header of another user's profile and, when asked, hands the loaded user to the host
 * activity so it can choose the profile body. The host must implement ProfileView, which is
 * checked in onAttach. The host is held until onDestroy and receives avatar and setting clicks,
 * while the back button goes through onBackPressed. bindViews wires the title bar and avatar and
 * then asks the presenter to load uid. showUserInfo fills the title and avatar and, at most once,
 * calls showFriendProfile or showNonFriendProfile depending on the model's type.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.NonFriend;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.profile.ProfileView;
import com.vallevo.livestreaming.ui.profile.contract.UserInfoPresenter;
import com.vallevo.livestreaming.ui.profile.contract.UserInfoView;
import com.vallevo.livestreaming.ui.profile.injection.ProfileComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Header of another user's profile: back button, avatar, name and, for a friend, the setting
 * button. When needLoadUserInfo is set it also decides, from the loaded user, whether the host
 * shows the friend or the non-friend body (the host then puts in a header that does not decide
 * again).
 */
@FragmentWithArgs
public class OthersProfileHeaderFragment extends BaseFragment<UserInfoView, UserInfoPresenter>
        implements UserInfoView {

    @Inject
    EventBus eventBus;

    /**
     * Id of the profile owner, passed to the presenter and to every host call.
     */
    @Arg
    long uid;

    @Arg
    boolean needLoadUserInfo;

    /**
     * Optional argument that is false when absent, which hides the right button.
     */
    @Arg(required = false)
    boolean showSetting;

    @Arg(required = false)
    int type;

    private CenterTitleSideButtonBar titleBar;
    private SimpleDraweeView avatarView;
    /**
     * The host activity, set in onAttach and cleared in onDestroy. showUserInfo checks it for null
     * because a loaded result can arrive after destroy.
     */
    private ProfileView controller;
    /**
     * Last avatar URL from showUserInfo. An avatar click does nothing while it is null or empty.
     */
    private String avatarUrl;

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.others_profile_header_fragment;
    }

    @Override
    protected void injectDependencies() {
        ProfileComponent component = getComponent(ProfileComponent.class);
        component.injectOthersProfileHeader(this);
        // The presenter is taken from the same ProfileComponent right after the fields are
        // injected.
        presenter = component.getUserInfoPresenter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to any other activity fails at once, so later host calls need no type check.
        if (activity instanceof ProfileView) {
            controller = (ProfileView) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement ProfileView");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so that a late showUserInfo skips the host decision.
        controller = null;
    }

    @Override
    protected void bindViews(View view) {
        titleBar = ButterKnife.findById(view, R.id.mTitleBar);
        avatarView = ButterKnife.findById(view, R.id.mSdvAvatar);

        titleBar.setLeftButtonOnClickListener(OthersProfileHeaderActionClickListener.create(this));
        titleBar.setRightButtonOnClickListener(OthersProfileHeaderSettingClickListener.create(this));
        if (showSetting) {
            titleBar.showRightButton();
        } else {
            titleBar.hideRightButton();
        }
        avatarView.setOnClickListener(OthersProfileHeaderAvatarClickListener.create(this));

        // Loading starts only once the views and listeners exist.
        presenter.loadUserInfo(uid);
    }

    @Override
    protected void unbindViews() {
        // The listeners are removed before the views are dropped, so the views no longer hold
        // listeners that point back at this fragment.
        titleBar.setLeftButtonOnClickListener(null);
        titleBar.setRightButtonOnClickListener(null);
        avatarView.setOnClickListener(null);
        titleBar = null;
        avatarView = null;
    }

    void onActionClicked(View view) {
        getActivity().onBackPressed();
    }

    void onAvatarClicked(View view) {
        if (!TextUtils.isEmpty(avatarUrl)) {
            controller.showUserAvatar(uid, avatarUrl);
        }
    }

    void onSettingClicked(View view) {
        controller.updateFriendSetting(uid);
    }

    @Override
    public void showUserInfo(UserInfoModel model) {
        avatarUrl = model.avatar_url();
        // The view fields are null after unbindViews, so each one is checked. avatarUrl is stored
        // either way, so a later avatar click can still use it.
        if (titleBar != null) {
            titleBar.setTitle(model.username());
        }
        if (avatarView != null && !TextUtils.isEmpty(avatarUrl)) {
            avatarView.setImageURI(Uri.parse(avatarUrl));
        }
        if (needLoadUserInfo && controller != null) {
            // Decided once: the host replaces this header along with the body.
            needLoadUserInfo = false;
            // A model that is neither Friend nor NonFriend leaves the body unchosen. The flag is
            // already cleared, so a later result does not try again.
            if (model instanceof Friend) {
                controller.showFriendProfile((Friend) model, true);
            } else if (model instanceof NonFriend) {
                controller.showNonFriendProfile((NonFriend) model, true, false);
            }
        }
    }
}
