/*
 * Shows a user who is not yet a friend and drives the friend-request flow. bindViews fills every
 * field from the mUser argument, then picks the action button's label and dividers from the
 * pending requests in each direction, then passes the user's location to the presenter. A tap on
 * that button either accepts the other user's request or opens a dialog that sends a new request
 * with a message. The presenter reports back through the AddFriendView callbacks, which stop
 * progress, show friend-limit dialogs or pass a Friend to the parent activity.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mmin18.widget.FlexLayout;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.NonFriend;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.dialog.VerifyMessageDialog;
import com.vallevo.livestreaming.ui.profile.ProfileView;
import com.vallevo.livestreaming.ui.profile.contract.AddFriendPresenter;
import com.vallevo.livestreaming.ui.profile.contract.AddFriendView;
import com.vallevo.livestreaming.ui.profile.injection.ProfileComponent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class NonFriendProfileFragment extends BaseFragment<AddFriendView, AddFriendPresenter> implements AddFriendView {

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    /**
     * Every view field below is set in bindViews and nulled in unbindViews; presenter callbacks
     * use them, so those callbacks must arrive while the views are bound.
     */
    private View dividerAboveUserInfo;
    private FlexLayout userInfoContainer;
    private View dividerBelowUserInfo;
    private SimpleDraweeView avatarView;
    private TextView usernameView;
    private TextView yoloIdView;
    private TextView friendRequestVerifyMessageView;

    private View dividerAboveArea;
    private View areaContainer;
    private TextView areaView;

    private View dividerAboveSignature;
    private View signatureContainer;
    private TextView signatureView;

    private View dividerUnderSignature;
    private TextView acceptRequestView;

    /**
     * Required argument: NonFriendProfileFragmentAutoBundle stores it under the "mUser" key and
     * throws on bind if the key is missing, and bindViews dereferences it immediately.
     */
    @AutoBundleField
    NonFriend mUser;

    /**
     * Cast in onAttach and cleared in onDestroy; avatar taps and the hand-off to a friend profile
     * go through it.
     */
    private ProfileView controller;

    @Override
    @android.support.annotation.NonNull
    protected EventBus getBus() {
        return eventBus;
    }

    @Override protected int getLayoutRes() {
        return R.layout.non_friend_profile_fragment;
    }

    @Override
    protected void injectDependencies() {
        ProfileComponent component = getComponent(ProfileComponent.class);
        component.injectNonFriendProfile(this);
        // injectNonFriendProfile fills eventBus and resources, and the presenter comes separately
        // from the component's getter.
        presenter = component.getHeaderPresenter();
    }

    @Override
    protected void bindViews(View view) {
        dividerAboveUserInfo = ButterKnife.findById(view, R.id.mDividerAboveUserInfo);
        userInfoContainer = ButterKnife.findById(view, R.id.mUserInfoContainer);
        dividerBelowUserInfo = ButterKnife.findById(view, R.id.mDividerBelowUserInfo);
        avatarView = ButterKnife.findById(view, R.id.mSdvAvatar);
        usernameView = ButterKnife.findById(view, R.id.mTvUsername);
        yoloIdView = ButterKnife.findById(view, R.id.mTvYoloId);
        friendRequestVerifyMessageView = ButterKnife.findById(view, R.id.mTvFriendRequestVerifyMessage);

        dividerAboveArea = ButterKnife.findById(view, R.id.mDividerAboveArea);
        areaContainer = ButterKnife.findById(view, R.id.mAreaContainer);
        areaView = ButterKnife.findById(view, R.id.mTvArea);

        dividerAboveSignature = ButterKnife.findById(view, R.id.mDividerAboveSignature);
        signatureContainer = ButterKnife.findById(view, R.id.mSignatureContainer);
        signatureView = ButterKnife.findById(view, R.id.mTvSignature);

        dividerUnderSignature = ButterKnife.findById(view, R.id.mDividerUnderSignature);
        acceptRequestView = ButterKnife.findById(view, R.id.mTvAcceptRequest);

        // One method reference serves both the action button and the avatar; onViewClicked tells
        // them apart by view id.
        View.OnClickListener onClickListener = this::onViewClicked;
        acceptRequestView.setOnClickListener(onClickListener);

        avatarView.setImageURI(Uri.parse(mUser.avatar_url()));
        avatarView.setOnClickListener(onClickListener);

        // 显示用户名以及性别
        int genderResId = -1;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        stringBuilder.append(String.format(
                resources.getString(R.string.profile_username_with_gender_formatter),
                mUser.username()
        ));

        // genderResId stays -1 unless gender() is 1 (ic_male) or 2 (ic_female), and -1 means no
        // icon is attached.
        switch (mUser.gender()) {
            case 1:
                genderResId = R.drawable.ic_male;
                break;
            case 2:
                genderResId = R.drawable.ic_female;
                break;
        }

        if (genderResId != -1) {
            ImageSpan imageSpan = new ImageSpan(getContext(), genderResId);
            // The icon replaces the last character of the formatted name; for a formatted length
            // of 8, the span covers index 7 to 8.
            stringBuilder.setSpan(imageSpan, stringBuilder.length() - 1, stringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        usernameView.setText(stringBuilder);

        // Yolo ID
        yoloIdView.setText(mUser.yolo_id());

        // 这里在初始化显示界面的时候显示了对我的好友申请，所以在下面显示是否有我发给对方的好友申请
        if (mUser.to_me_friendship_request()!=null &&
                mUser.to_me_friendship_request().status() == 3) {

            // An incoming request with status() == 3 turns the container black, shows that
            // request's message and labels the button for accepting.
            userInfoContainer.setBackgroundResource(R.color.black);
            friendRequestVerifyMessageView.setText(mUser.to_me_friendship_request().message());
            friendRequestVerifyMessageView.setVisibility(View.VISIBLE);

            dividerAboveArea.setVisibility(View.VISIBLE);
            acceptRequestView.setText(R.string.accept_friend_request);
            acceptRequestView.setVisibility(View.VISIBLE);
        } else if (mUser.from_me_friendship_request()==null) {
            // When no request from me exists, the dividers show and the button offers to add the
            // user.
            dividerAboveUserInfo.setVisibility(View.VISIBLE);
            dividerBelowUserInfo.setVisibility(View.VISIBLE);
            acceptRequestView.setText(R.string.text_add_friend);
            acceptRequestView.setVisibility(View.VISIBLE);
        } else {
            // A request from me already exists, so only the dividers are shown and the action
            // button keeps its layout visibility.
            dividerAboveUserInfo.setVisibility(View.VISIBLE);
            dividerBelowUserInfo.setVisibility(View.VISIBLE);
        }

        // The user's country, province and city go to the presenter; showRequestError is the
        // callback that shows an area string alongside the signature.
        presenter.requestAddFriend(mUser.country(), mUser.province(), mUser.city());
    }

    @Override
    protected void unbindViews() {
        acceptRequestView.setOnClickListener(null);

        dividerAboveUserInfo = null;
        userInfoContainer = null;
        dividerBelowUserInfo = null;
        avatarView = null;
        usernameView = null;
        yoloIdView = null;
        friendRequestVerifyMessageView = null;

        dividerAboveArea = null;
        areaContainer = null;
        areaView = null;

        dividerAboveSignature = null;
        signatureContainer = null;
        signatureView = null;

        dividerUnderSignature = null;
        acceptRequestView = null;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to an activity that is not a ProfileView throws IllegalStateException at once.
        if (activity instanceof ProfileView) {
            controller = (ProfileView) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement ProfileController");
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // This fragment has reference to parent activity, let's nullify it when the fragment is
        // about to damage
        controller = null;
    }

    @Override
    public void showFriendAdded(Friend friend) {
        stopProgress(true);
        // Success ends progress with true and passes the new Friend to the parent activity with a
        // true flag.
        controller.showFriendProfile(friend, true);
    }

    @Override
    public void showRequestSent() {
        stopProgress(false);
    }

    @Override
    public void showLoading() {
        // This callback shows the dialog for my own friend-count limit and then ends progress with
        // false.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .content(R.string.exceed_friend_num_limit_hint)
                .positiveText(R.string.text_good)
                .show();
        stopProgress(false);
    }

    @Override
    public void hideLoading() {
        // This callback shows the dialog for the other user's friend-count limit and then ends
        // progress with false.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .content(R.string.him_exceed_friend_num_limit_hint)
                .positiveText(R.string.text_good)
                .show();
        stopProgress(false);
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSdvAvatar:
                // Shows the avatar through the parent activity, using this user's uid and avatar
                // URL.
                controller.showUserAvatar(mUser.uid(), mUser.avatar_url());

                break;
            case R.id.mTvAcceptRequest:
                //  如果之前有对方发过来的验证请求,那么同意好友申请
                //  否则是首次发出好友请求
                if (mUser.to_me_friendship_request()!=null && mUser.to_me_friendship_request().id() > 0) {
                    // Accepting happens only when an incoming request exists whose id() is above
                    // 0; the request object itself goes to the presenter, and progress starts
                    // right after.
                    presenter.acceptRequest(mUser.to_me_friendship_request());
                    showProgress();
                } else if (mUser.from_me_friendship_request() == null) {
                    // Otherwise, if no request from me exists, the dialog is prefilled with the
                    // default prefix plus the own name from ValleVoApp.selfName; if a request from
                    // me exists, the tap does nothing.
                    final VerifyMessageDialog verifyDialog = new VerifyMessageDialog(
                            getActivity().getLayoutInflater(),
                            resources.getString(R.string.friend_request_default_message_prefix) + ValleVoApp.selfName()
                    );

                    //  发送好友申请的时候,发送默认的验证消息
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                            .title(R.string.friend_request_dialog_title)
                            .customView(verifyDialog.getView(), false)
                            .positiveText(R.string.text_send)
                            .negativeText(R.string.text_cancel)
                            .callback(new com.afollestad.materialdialogs.MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
                                    String message = verifyDialog.getMessage();

                                    // An empty message is replaced by the same prefix-plus-name
                                    // default that prefilled the dialog.
                                    if (TextUtils.isEmpty(message)) {
                                        message = resources.getString(R.string.friend_request_default_message_prefix)
                                                + ValleVoApp.selfName();
                                    }

                                    // The request goes to mUser.uid, and progress starts after it
                                    // is handed to the presenter.
                                    presenter.sendRequestWithMessage(mUser.uid(), message);
                                    showProgress();
                                }
                            })
                            .show();
                }
                break;
        }
    }

    @Override
    public void showAddFriendInfo(UserInfoModel userInfoModel) {
        // A Friend result is passed to the parent activity's friend profile; any other model only
        // hides the action button.
        stopProgress(true);

        if (userInfoModel instanceof Friend) {
            Friend friend = (Friend) userInfoModel;

            controller.showFriendProfile(friend, true);
        } else {
            acceptRequestView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRequestFailed() {
        // Failure shows a toast and ends progress with false.
        ToastUtils.showShortText(resources.getString(R.string.friendship_request_send_fail));
        stopProgress(false);
    }

    /**
     * There are four cases. Area text and a signature together show the area row, the signature
     * and the bottom divider. Area text alone shows the area row and the bottom divider. A
     * signature alone shows dividerAboveArea, the signature and the bottom divider. With neither,
     * nothing changes.
     */
    @Override public void showRequestError(String me) {

        boolean hasMessage = !TextUtils.isEmpty(me);
        boolean hasSignature = !TextUtils.isEmpty(mUser.signature());

        if (hasMessage && hasSignature) {
            dividerAboveArea.setVisibility(View.VISIBLE);
            areaContainer.setVisibility(View.VISIBLE);
            areaView.setText(me);

            dividerAboveSignature.setVisibility(View.VISIBLE);
            signatureView.setText(mUser.signature());
            // The alignment is chosen after a layout pass, when getLineCount reflects the wrapped
            // text.
            signatureView.post(this::showSignatureLayout);

            dividerUnderSignature.setVisibility(View.VISIBLE);
        } else if (hasMessage) {
            dividerAboveArea.setVisibility(View.VISIBLE);
            areaContainer.setVisibility(View.VISIBLE);
            areaView.setText(me);

            dividerUnderSignature.setVisibility(View.VISIBLE);
        } else if (hasSignature) {
            dividerAboveArea.setVisibility(View.VISIBLE);
            signatureView.setText(mUser.signature());
            signatureView.post(this::showSignatureLayout);

            dividerUnderSignature.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Multi-line signatures are left-aligned and single-line ones right-aligned; the container is
     * revealed only after the gravity is set.
     */
    void showSignatureLayout() {
        // should show signature view
        if (signatureView.getLineCount() > 1) {
            signatureView.setGravity(Gravity.LEFT);
        } else {
            signatureView.setGravity(Gravity.RIGHT);
        }
        signatureContainer.setVisibility(View.VISIBLE);
    }
}
