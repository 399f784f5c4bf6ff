/*
 * Shows a friend's profile and its actions inside a ProfileView activity. bindViews looks up the
 * views, wires one shared click listener and asks the presenter for the user given by the userId
 * argument. The presenter answers through the UserProfileView callbacks, mainly showFriend, which
 * fills the avatar, name, remark and signature and passes the location fields back to the
 * presenter. Taps go through FriendProfileClickListener to onViewIdClicked, which either asks the
 * parent activity (controller) to act or starts another activity. The views exist only between
 * bindViews and unbindViews, and controller only between onAttach and onDestroy.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.umeng.analytics.MobclickAgent;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BaseMvpActivity;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.vallevo.livestreaming.ui.profile.ProfileView;
import com.vallevo.livestreaming.ui.profile.contract.UserProfilePresenter;
import com.vallevo.livestreaming.ui.profile.contract.UserProfileView;
import com.vallevo.livestreaming.ui.profile.injection.ProfileComponent;
import com.vallevo.livestreaming.ui.room.live.event.WatcherTarget;
import com.vallevo.livestreaming.ui.start_live.StartLiveActivity;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

@FragmentWithArgs
public class FriendProfileFragment extends BaseFragment<UserProfileView, UserProfilePresenter> implements UserProfileView {

    /**
     * Filled by injectDependencies and returned by getBus; showPublisherFeed posts its two events
     * here.
     */
    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    /**
     * Filled from the fragment arguments by FragmentArgs; every load, chat, live and avatar action
     * uses this id.
     */
    @Arg
    Long userId;

    /**
     * When false, the start-live and message buttons keep whatever visibility the layout gives
     * them, since bindViews only ever sets them to VISIBLE.
     */
    @Arg
    boolean showActionButtons;

    private SimpleDraweeView avatarView;
    private TextView usernameView;
    private TextView yoloIdView;
    private RelativeLayout friendRemarkContainer;
    private TextView friendRemarkView;

    private View dividerAboveArea;
    private View areaContainer;
    private TextView areaView;

    private View dividerAboveSignature;
    private View signatureContainer;
    private TextView signatureView;

    private Button startLiveButton;
    private Button sendMessageButton;

    /**
     * Set only by showFriend; it stays null until the presenter delivers the user, so readers must
     * either check it or run after that.
     */
    private Friend friend;
    /**
     * Cast in onAttach and cleared in onDestroy; remark editing and avatar display go through it.
     */
    private ProfileView controller;

    @Override
    @android.support.annotation.NonNull
    protected EventBus getBus() {
        return eventBus;
    }

    @Override protected int getLayoutRes() {
        return R.layout.friend_profile_fragment;
    }

    @Override protected void injectDependencies() {
        // injectFriendProfile fills the @Inject fields, and the presenter comes separately from
        // the component's getter.
        ProfileComponent component = getComponent(ProfileComponent.class);
        component.injectFriendProfile(this);
        presenter = component.getOtherProfilePresenter();
    }

    @Override
    protected void bindViews(View view) {
        avatarView = ButterKnife.findById(view, R.id.mSdvAvatar);
        yoloIdView = ButterKnife.findById(view, R.id.mTvYoloId);
        usernameView = ButterKnife.findById(view, R.id.mTvUsername);
        friendRemarkContainer = ButterKnife.findById(view, R.id.mRlFriendRemark);
        // The remark row is made visible unconditionally; its text stays empty until showFriend
        // fills it.
        friendRemarkContainer.setVisibility(View.VISIBLE);
        friendRemarkView = ButterKnife.findById(view, R.id.mTvFriendRemark);

        dividerAboveArea = ButterKnife.findById(view, R.id.mDividerAboveArea);
        areaContainer = ButterKnife.findById(view, R.id.mAreaContainer);
        areaView = ButterKnife.findById(view, R.id.mTvArea);

        dividerAboveSignature = ButterKnife.findById(view, R.id.mDividerAboveSignature);
        signatureContainer = ButterKnife.findById(view, R.id.mSignatureContainer);
        signatureView = ButterKnife.findById(view, R.id.mTvSignature);

        startLiveButton = ButterKnife.findById(view, R.id.mBtnStartLive);
        sendMessageButton = ButterKnife.findById(view, R.id.mBtnSendMessage);
        sendMessageButton.setBackgroundResource(R.drawable.white_button_selector);

        // One listener instance serves all three clickable views; onViewIdClicked tells them apart
        // by view id.
        View.OnClickListener clickListener = FriendProfileClickListener.create(this);
        friendRemarkContainer.setOnClickListener(clickListener);
        startLiveButton.setOnClickListener(clickListener);
        sendMessageButton.setOnClickListener(clickListener);

        if (showActionButtons) {
            startLiveButton.setVisibility(View.VISIBLE);
            sendMessageButton.setVisibility(View.VISIBLE);
        }
        // 加载好友基本信息
        presenter.loadUserInfo(userId);
    }

    @Override
    protected void unbindViews() {
        // Listeners are detached before the references are dropped. showFriend, showError and
        // showSignatureLayout dereference these fields, so they must only run while the views are
        // bound.
        friendRemarkContainer.setOnClickListener(null);
        startLiveButton.setOnClickListener(null);
        sendMessageButton.setOnClickListener(null);

        avatarView = null;
        yoloIdView = null;
        usernameView = null;
        friendRemarkContainer = null;
        friendRemarkView = null;

        dividerAboveArea = null;
        areaContainer = null;
        areaView = null;

        dividerAboveSignature = null;
        signatureContainer = null;
        signatureView = null;

        startLiveButton = null;
        sendMessageButton = null;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a host activity that does not implement ProfileView throws
        // IllegalStateException at once, so controller is never a wrong type.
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

    /**
     * Entry point for FriendProfileClickListener; it reduces the view to its id, so
     * onViewIdClicked can also be driven by an id alone.
     */
    void onViewClicked(View view) {
        onViewIdClicked(view.getId());
    }

    public void onViewIdClicked(int id) {
        switch (id) {
            case R.id.mRlFriendRemark:
                // friend is set only in showFriend, so a tap on the remark row before the user
                // info arrives is ignored.
                if (friend != null) {
                    controller.editFriendRemark(friend.usernameOrFriendRemark(), userId);
                }
                break;

            case R.id.mBtnStartLive:
                // Builds the single-live start intent for the shown user and launches it directly.
                startActivity(StartLiveActivity.startSingleLive(getContext(), userId));

                break;
            case R.id.mBtnSendMessage:
                // The analytics event is logged before the chat activity opens; the conversation
                // is keyed by the user id turned into a string.
                MobclickAgent.onEvent(getActivity(), "send_message_from_profile");
                startActivity(IMConversationMessagesActivityAutoBundle
                        .createIntentBuilder(String.valueOf(userId), false)
                        .createIntent(getContext()));
                break;
        }
    }

    /**
     * Order matters here: both events are posted before the chat activity starts, and the
     * WatcherTarget carries this user's id with a null second argument; the chat then opens for
     * the same user with the feed attached.
     */
    @Override public void showPublisherFeed(BcPublisherFeed feed) {
        // 1. 启动私聊页面前, 清理掉频道相关信息
        eventBus.post(WatcherTarget.fromUid(userId, null));
        eventBus.post(new BaseMvpActivity.BackgroundCleanupEvent());
        // 2. 启动私聊页面
        startActivity(IMConversationMessagesActivityAutoBundle
                .createIntentBuilder(String.valueOf(userId), false)
                .setPublishingFeed(feed)
                .createIntent(getContext()));
    }

    /**
     * The only effect is a short toast with the create_live_fail string.
     */
    @Override public void showLoading() {
        ToastUtils.showShortToast(R.string.create_live_fail);
    }

    @Override public void showFriend(Friend friend) {
        this.friend = friend;
        // friend is stored first because the remark tap and onAvatarClicked read it later; the
        // avatar listener is attached only here, so it never runs while friend is null.
        avatarView.setImageURI(Uri.parse(this.friend.avatar_url()));

        avatarView.setOnClickListener(this::onAvatarClicked);

        // Yolo ID
        yoloIdView.setText(this.friend.yolo_id());

        // 显示用户名以及性别
        int genderResId = -1;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        stringBuilder.append(String.format(
                resources.getString(R.string.profile_username_with_gender_formatter),
                this.friend.username()
        ));

        // genderResId stays -1 as a no-icon marker unless gender() is 1 (ic_male) or 2
        // (ic_female); any other value shows the name without an icon.
        switch (this.friend.gender()) {
            case 1:
                genderResId = R.drawable.ic_male;
                break;
            case 2:
                genderResId = R.drawable.ic_female;
                break;
        }

        if (genderResId != -1) {
            ImageSpan imageSpan = new ImageSpan(getContext(), genderResId);
            // The ImageSpan covers only the last character of the formatted text, so the icon is
            // drawn in its place; for a formatted length of 8, the span runs from 7 to 8.
            stringBuilder.setSpan(imageSpan, stringBuilder.length() - 1, stringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        usernameView.setText(stringBuilder);

        // 好友备注信息
        if (!TextUtils.equals(this.friend.usernameOrFriendRemark(), this.friend.username())) {
            // The remark line is filled only when usernameOrFriendRemark differs from the
            // username; otherwise it is set to empty text, so an earlier value does not linger.
            friendRemarkView.setText(this.friend.usernameOrFriendRemark());
        } else {
            friendRemarkView.setText("");
        }
        // The friend's country, province and city go to the presenter; showError is the callback
        // that displays an area string in the area row.
        presenter.sendFriendRequest(friend.country(), friend.province(), friend.city());

        if (!TextUtils.isEmpty(friend.signature())) {
            dividerAboveSignature.setVisibility(View.VISIBLE);
            signatureView.setText(friend.signature());
            // The alignment is decided in a posted runnable because getLineCount only reflects the
            // wrapped text after the TextView has been laid out; an empty or null signature leaves
            // the signature row hidden.
            signatureView.post(this::showSignatureLayout);
        }
    }

    void onAvatarClicked(View view) {
        controller.showUserAvatar(userId, friend.avatar_url());
    }

    /**
     * Text that wraps to more than one line is left-aligned and a single line is right-aligned;
     * the container is revealed only after the gravity is set.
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

    /**
     * Shows the area row and its divider with the given text; null or empty text leaves both
     * hidden.
     */
    @Override public void showError(String me) {
        if (!TextUtils.isEmpty(me)) {
            dividerAboveArea.setVisibility(View.VISIBLE);
            areaContainer.setVisibility(View.VISIBLE);
            areaView.setText(me);
        }
    }
}
