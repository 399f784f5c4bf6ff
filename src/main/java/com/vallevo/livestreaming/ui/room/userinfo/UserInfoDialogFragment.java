/*
 * Shows a room member's profile card as a fixed-width dialog inside RoomActivity and turns taps on
 * it into presenter calls, EventBus posts or new activities. Launch values sit in the
 * AutoBundleField fields, and Dagger fills resources, eventBus and gson. ButterKnife binds the
 * views in bindViews, which then passes mUid to the presenter. The presenter answers through the
 * UserInfoView callbacks, and showUserInfo caches the model in userInfo for the screen-transfer
 * and friend-request handlers to read later. Most paths end by closing the dialog with
 * dismissWhenResumed.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseMvpDialogFragment;
import com.vallevo.common.utils.image.BitmapUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.NonFriend;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.edit_info.EditInfoActivity;
import com.vallevo.livestreaming.ui.events.NullableLong;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.room.RoomActivity;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.live.ViewerReportHistory;
import com.vallevo.livestreaming.ui.room.live.event.ScreenTransferInvitingEvent;
import com.vallevo.livestreaming.ui.room.live.event.ToggleFlag;
import com.vallevo.livestreaming.ui.room.userinfo.mvp.UserInfoPresenter;
import com.vallevo.livestreaming.ui.room.userinfo.mvp.UserInfoView;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.ScreenTransferData;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import jonathanfinerty.once.Once;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoDialogFragment extends BaseMvpDialogFragment<UserInfoPresenter>
        implements UserInfoView {

    /**
     * Tag under which show(FragmentManager) registers the dialog.
     */
    private static final String TAG = "UserInfoDialogFragment";

    /**
     * Converted to pixels by getWindowWidth using the display density; for example, 270dp at
     * density 2.0 gives 540px.
     */
    private static final int DIALOG_WIDTH_DP = 270;

    /**
     * screenTransfer cuts longer display names to this many characters plus an ellipsis.
     */
    private static final int MAX_NAME_LENGTH = 10;

    /**
     * Launch values stored in the fragment's Bundle under their own field names;
     * UserInfoDialogFragmentAutoBundle writes and reads them. The booleans decide which rows
     * appear and what taps do.
     */
    @AutoBundleField long mUid;
    @AutoBundleField long mRoomId;
    @AutoBundleField long mBcid;
    @AutoBundleField boolean mIsGroupOwner;
    @AutoBundleField boolean mIsHimLivePublisher;
    @AutoBundleField boolean mAmILivePublisher;
    @AutoBundleField boolean mShowScreenTransfer;
    @AutoBundleField boolean mCanScreenTransfer;
    @AutoBundleField boolean mCanJump2UserHome;
    @AutoBundleField boolean mCouldStartLive;

    /**
     * Bound by ButterKnife in bindViews; they stay null until then.
     */
    @BindView(R.id.mAvatar) SimpleDraweeView mAvatar;
    @BindView(R.id.mTvUsername) TextView mTvUsername;
    @BindView(R.id.mTvYoloId) TextView mTvYoloId;
    @BindView(R.id.mTvSignature) TextView mTvSignature;
    @BindView(R.id.mRedPoint) View mRedPoint;
    @BindView(R.id.mFriendRequestContainer) View mFriendRequestContainer;
    @BindView(R.id.mTvSendFriendRequest) TextView mTvSendFriendRequest;
    @BindView(R.id.mIconFriendRequest) ImageView mIconFriendRequest;
    @BindView(R.id.mScreenTransferContainer) View mScreenTransferContainer;
    @BindView(R.id.mTvScreenTransfer) TextView mTvScreenTransfer;
    @BindView(R.id.mIconScreenTransfer) ImageView mIconScreenTransfer;
    @BindView(R.id.mIvGroupOwnerIndicator) View mIvGroupOwnerIndicator;
    @BindView(R.id.mOpReport) CheckBox mOpReport;

    /**
     * Filled by component.inject in injectDependencies.
     */
    @Inject Resources resources;
    @Inject EventBus eventBus;
    @Inject Gson gson;

    /**
     * Last model passed to showUserInfo. screenTransfer and sendFriendRequest read it, so they
     * rely on showUserInfo having run first.
     */
    private UserInfoModel userInfo;

    @Override
    protected void injectDependencies() {
        // Only a RoomActivity host can supply the RoomComponent, so any other host fails at once
        // with IllegalStateException.
        if (getActivity() instanceof RoomActivity) {
            RoomComponent component = getComponent2(RoomComponent.class);
            component.inject(this);

            // Taken after inject, so the @Inject fields are already set when the presenter is
            // attached.
            presenter = component.userInfoPresenter();
        } else {
            throw new IllegalStateException("The parent activity must be RoomActivity");
        }
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.user_info_dialog_fragment_layout_v2;
    }

    @Override
    protected int getWindowWidth() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DIALOG_WIDTH_DP,
                resources
                        .getDisplayMetrics());
    }

    @Override
    protected int getWindowHeight() {
        return FrameLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void bindViews(View contentView) {
        ButterKnife.bind(this, contentView);

        // The owner badge is only ever switched on here and never hidden, so the layout decides
        // its default visibility.
        if (mIsGroupOwner) {
            mIvGroupOwnerIndicator.setVisibility(View.VISIBLE);
        }

        // Called after ButterKnife.bind so that any view callback this triggers finds the views
        // bound.
        presenter.showFriendRequestSent(mUid);
    }

    public void show(FragmentManager fm) {
        show(fm, TAG);
    }

    @Override
    public void showUserInfo(final UserInfoModel model) {
        // Cached before the views are filled so the click handlers later act on this same model.
        this.userInfo = model;

        mAvatar.setImageURI(Uri.parse(BitmapUtils.toCircleAvatarUrl(model.avatar_url())));
        mTvUsername.setText(UserRepo.usernameOrRemark(model));
        mTvYoloId.setText(String.format(resources.getString(R.string.yolo_id_formatter), model.yolo_id()));
        mTvSignature.setText(model.signature());

        // The friend and screen-transfer rows are set up only for other users; for the current
        // user they keep their layout visibility.
        if (!ValleVoApp.isMyself(model.uid())) {
            bindFriendState(model);
            updateScreenTransferVisibility();
        }

        // The report box appears only when the shown user is the live publisher and the viewer is
        // not. Its checked state is restored from ViewerReportHistory for mBcid, so a broadcast
        // reported earlier shows as checked.
        if (mIsHimLivePublisher && !mAmILivePublisher) {
            mOpReport.setVisibility(View.VISIBLE);
            mOpReport.setChecked(ViewerReportHistory.isReported(gson, mBcid));
        }
    }

    /**
     * Picks one of four looks for the friend row. A Friend gets a disabled accepted label. A
     * pending outgoing request gets a disabled pending label. An incoming request with status 3
     * gets an enabled accept label. Anything else gets an enabled add button. Every model that is
     * not a Friend is treated as a NonFriend through a cast.
     */
    private void bindFriendState(UserInfoModel userInfoModel) {
        mFriendRequestContainer.setVisibility(View.VISIBLE);

        if (userInfoModel instanceof Friend) {
            mFriendRequestContainer.setEnabled(false);
            mIconFriendRequest.setImageResource(R.drawable.iv_send_friend_request_white);
            mTvSendFriendRequest.setText(R.string.friendship_request_has_accepted);
            mTvSendFriendRequest.setTextColor(resources.getColor(R.color.white));
        } else {
            NonFriend nonFriend = (NonFriend) userInfoModel;

            FriendRequest iRequest = nonFriend.from_me_friendship_request();
            FriendRequest heRequest = nonFriend.to_me_friendship_request();

            // An outgoing request is checked before any incoming one, so when both exist the row
            // shows the pending label.
            if (iRequest != null) {
                // 已发送好友请求并处理中
                mFriendRequestContainer.setEnabled(false);
                mIconFriendRequest.setImageResource(R.drawable.iv_send_friend_request_white);
                mTvSendFriendRequest.setText(R.string.friendship_request_unprocessed);
                mTvSendFriendRequest.setTextColor(resources.getColor(R.color.white));
            } else {
                // Status 3 is the only incoming status tested. This branch does not change the
                // icon, so the icon keeps whatever image it had before.
                if (heRequest != null && heRequest.status() == 3) {
                    // 同意对方的好友请求的情况
                    mFriendRequestContainer.setEnabled(true);
                    mTvSendFriendRequest.setText(R.string.accept_friend_request);
                    mTvSendFriendRequest.setTextColor(resources.getColor(R.color.dark_black));
                } else {
                    // 还可以加好友
                    mFriendRequestContainer.setEnabled(true);
                    mIconFriendRequest.setImageResource(R.drawable.iv_send_friend_request_black);
                    mTvSendFriendRequest.setText(R.string.text_add);
                    mTvSendFriendRequest.setTextColor(resources.getColor(R.color.dark_black));
                }
            }
        }
    }

    /**
     * The row appears only when mShowScreenTransfer is set; mCanScreenTransfer then picks the
     * enabled or the disabled look.
     */
    private void updateScreenTransferVisibility() {
        if (mShowScreenTransfer) {
            mScreenTransferContainer.setVisibility(View.VISIBLE);

            bindScreenTransferState(mCanScreenTransfer);
        }
    }

    /**
     * Also called from updateScreenTransferState with the ToggleFlag value, so it restyles the row
     * in both directions. The red guide dot is shown until screenTransfer marks the Once key done,
     * and nothing here ever hides the dot.
     */
    private void bindScreenTransferState(boolean enabled) {
        if (enabled) {
            mScreenTransferContainer.setEnabled(true);
            mIconScreenTransfer.setImageResource(R.drawable.iv_screen_transfer_black);
            mTvScreenTransfer.setTextColor(resources.getColor(R.color.dark_black));
            mTvScreenTransfer.setText(R.string.text_screen_transfer);
        } else {
            mScreenTransferContainer.setEnabled(false);
            mIconScreenTransfer.setImageResource(R.drawable.iv_screen_transfer_white);
            mTvScreenTransfer.setTextColor(resources.getColor(R.color.white));
            mTvScreenTransfer.setText(R.string.text_screen_transferring);
        }

        if (!Once.beenDone("PREF_KEY_GUIDE_TO_SCREEN_TRANSFER_AT_USER_INFO_DIALOG")) {
            mRedPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tap has already toggled the checkbox before this runs. If isChecked is true, the box was
     * unchecked: it is reset and a confirmation is asked for, and hideFollowButton is what finally
     * checks it. A tap on a checked box re-checks it and shows the already-reported toast, so a
     * report cannot be withdrawn.
     */
    @OnClick(R.id.mOpReport)
    void reportLive() {
        if (mOpReport.isChecked()) {
            mOpReport.setChecked(false);

            new MaterialDialog.Builder(getActivity())
                    .content(R.string.report_confirm_hint)
                    .negativeText(R.string.text_cancel)
                    .positiveText(R.string.text_ok)
                    .onPositive(ReportConfirmListener.forFragment(this))
                    .show();
        } else {
            mOpReport.setChecked(true);
            ToastUtils.showShortToast(R.string.already_reported);
        }
    }

    /**
     * Reached from ReportConfirmListener on the positive button and passes mBcid to
     * presenter.showFriendRequestRemoved. The box stays unchecked until hideFollowButton runs.
     */
    void onReportConfirmed(MaterialDialog dialog, DialogAction which) {
        presenter.showFriendRequestRemoved(mBcid);
    }

    @OnClick(R.id.mTvClose)
    void close() {
        dismissWhenResumed();
    }

    @OnClick(R.id.mUserInfoContainer)
    void gotoProfile() {
        // When mCanJump2UserHome is false, the tap does nothing and the dialog stays open. The
        // user's own uid opens EditInfoActivity; any other uid opens ProfileActivity with
        // mCouldStartLive.
        if (mCanJump2UserHome) {
            if (ValleVoApp.isMyself(mUid)) {
                getActivity().startActivity(
                        EditInfoActivity.newIntent(getContext(), false));
            } else {
                getActivity().startActivity(
                        ProfileActivity.newInstance4Others(getContext(), mUid, mCouldStartLive));
            }

            // Posted after the activity starts and before the dialog is dismissed.
            eventBus.post(new UserInfoDialogExtras());

            dismissWhenResumed();
        }
    }

    @OnClick(R.id.mScreenTransferContainer)
    void screenTransfer() {
        // For example, a 12-character name becomes its first 10 characters plus "…", 11 characters
        // in all, in both the hint and the inviting event. A 10-character name is kept whole.
        String displayName = UserRepo.usernameOrRemark(userInfo);
        if (displayName.length() > MAX_NAME_LENGTH) {
            displayName = displayName.substring(0, MAX_NAME_LENGTH) + "…";
        }

        String hint = String.format(resources.getString(R.string.invite_confirm_hint_formatter),
                displayName);

        // The invite is built in layers: an "open_switch" Message with the sender and target uids,
        // wrapped by createSingleCastSwitchMsg with the room, mBcid and the sender's name and
        // avatar, then placed in a SendMessageEvent for mRoomId.
        long senderId = ValleVoApp.selfUid();
        long targetId = mUid;

        Message message = new Message<>(
                "open_switch",
                new ScreenTransferData(senderId, targetId));

        SendMessageEvent<ScreenTransferData> swtichMessage = new SendMessageEvent<>(mRoomId,
                WsMessage.createSingleCastSwitchMsg(mRoomId, mBcid, senderId, targetId,
                        ValleVoApp.selfName(), ValleVoApp.selfAvatar(), message));

        // Carries both parties' avatars and names plus the target uid for the handler of the
        // posted params.
        ScreenTransferInvitingEvent targetUserInfo = new ScreenTransferInvitingEvent(
                ValleVoApp.selfAvatar(),
                ValleVoApp.selfName(),
                userInfo.avatar_url(),
                displayName,
                mUid);

        // The message is not sent from here. The message, display info, hint and showConfirm=true
        // go out together in one ScreenTransferParams post, and the subscriber decides what to do
        // with them.
        ScreenTransferParams eventParams = new ScreenTransferParams(
                swtichMessage,
                targetUserInfo,
                hint,
                true);

        eventBus.post(eventParams);

        /*在UserInfoDialogFragment 弹出的转让屏幕引导提示只弹出一次*/
        Once.markDone("PREF_KEY_GUIDE_TO_SCREEN_TRANSFER_AT_USER_INFO_DIALOG");

        dismissWhenResumed();
    }

    @OnClick(R.id.mFriendRequestContainer)
    void sendFriendRequest() {
        // bindFriendState disables the row for a Friend and for a pending outgoing request, and
        // disabled views get no clicks. Taps therefore arrive here only in NonFriend states.
        NonFriend nonFriend = (NonFriend) userInfo;
        FriendRequest heRequest = nonFriend.to_me_friendship_request();

        // Uses the same status-3 test as bindFriendState. An incoming request goes to the
        // presenter and the dialog stays open for the answer. Otherwise the uid is posted as a
        // NullableLong and the dialog closes.
        if (heRequest != null && heRequest.status() == 3) {
            presenter.showFriendRequest(heRequest);
        } else {
            eventBus.post(new NullableLong(mUid));

            dismissWhenResumed();
        }
    }

    /**
     * Runs on the main thread because it restyles views. It is ignored when the row is not shown,
     * so a ToggleFlag cannot reveal a hidden row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateScreenTransferState(ToggleFlag state) {
        if (mShowScreenTransfer) {
            bindScreenTransferState(state.isEnabled());
        }
    }

    /**
     * The only callback here that passes true to stopProgress. When the shown user is the live
     * publisher, it posts a "friendship_request_accepted" message with a null payload to uim.uid()
     * for this room and mBcid before closing.
     */
    @Override
    public void showUserInfoUpdate(UserInfoModel uim) {
        stopProgress(true);
        if (mIsHimLivePublisher) {
            long senderId = ValleVoApp.selfUid();
            String senderName = ValleVoApp.selfName();
            String senderAvatar = ValleVoApp.selfAvatar();

            eventBus.post(new SendMessageEvent(mRoomId,
                    WsMessage.createSingleCastSwitchMsg(
                            mRoomId, mBcid, senderId, uim.uid(), senderName, senderAvatar,
                            new Message<>("friendship_request_accepted", null))
            ));
        }

        dismissWhenResumed();
    }

    /**
     * Only stops progress; the dialog stays open.
     */
    @Override
    public void showProgress6() {
        stopProgress(false);
    }

    /**
     * The notice is a separate dialog built on the host context, so it stays on screen after this
     * dialog is dismissed.
     */
    @Override
    public void hideProgress() {
        new MaterialDialog.Builder(getContext())
                .content(R.string.exceed_friend_num_limit_hint)
                .positiveText(R.string.text_good)
                .show();

        stopProgress(false);
        dismissWhenResumed();
    }

    /**
     * Same flow as hideProgress, but with the hint about the other user's limit.
     */
    @Override
    public void showFollowButton() {
        // 展示 Dialog, 然和 Dismiss 掉 UserInfoDialog
        new MaterialDialog.Builder(getContext())
                .content(R.string.him_exceed_friend_num_limit_hint)
                .positiveText(R.string.text_good)
                .show();

        stopProgress(false);
        dismissWhenResumed();
    }

    /**
     * Finishes the report flow that reportLive starts: it checks the box and records mBcid in
     * ViewerReportHistory, which showUserInfo reads to restore the state next time.
     */
    @Override
    public void hideFollowButton() {
        mOpReport.setChecked(true);
        ViewerReportHistory.markReported(gson, mBcid);
    }

    /**
     * Value holder that screenTransfer posts on the EventBus with showConfirm set to true; its
     * fields cannot change after construction.
     */
    public static class ScreenTransferParams {
        private final SendMessageEvent<ScreenTransferData> message;
        private final ScreenTransferInvitingEvent target;
        private final String inviteText;
        private final boolean showConfirm;

        public ScreenTransferParams(SendMessageEvent<ScreenTransferData> message,
                                    ScreenTransferInvitingEvent target, String inviteText, boolean showConfirm) {

            this.message = message;
            this.target = target;
            this.inviteText = inviteText;
            this.showConfirm = showConfirm;
        }

        public ScreenTransferInvitingEvent getTarget() {
            return target;
        }

        public String getInviteText() {
            return inviteText;
        }

        public SendMessageEvent<ScreenTransferData> getMessage() {
            return message;
        }

        public boolean getShowConfirm() {
            return showConfirm;
        }
    }
}
