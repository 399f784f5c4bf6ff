/*
 * Drives one group's settings screen: the member grid and count, price, two mute switches,
 * introduction, QR code, playback, renaming and the exit or dismiss flow.
 * GroupSettingFragmentAutoBundle.bind fills mGroup and mCouldStartLive, and bindViews reads them
 * to set up the views and start the first presenter calls. The presenter reports back through the
 * GroupSettingView methods such as showGroupInfo, showMembers and showGroupSetting. Leaving this
 * screen's scope goes through the host activity, which must implement GroupSettingListener. Dialog
 * buttons come back into the on...Confirmed methods through small callback objects, and each
 * switch tap disables its switch until the presenter's reply re-enables it.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupSetting;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.edit_info.EditInfoActivity;
import com.vallevo.livestreaming.ui.group_introduction.EditIntrodutionActivity;
import com.vallevo.livestreaming.ui.group_introduction.EditIntrodutionActivityAutoBundle;
import com.vallevo.livestreaming.ui.group_introduction.IntroductionActivityAutoBundle;
import com.vallevo.livestreaming.ui.group_member_manage.GroupMemberManageActivity;
import com.vallevo.livestreaming.ui.group_setting.di.GroupSettingComponent;
import com.vallevo.livestreaming.ui.group_setting.adapters.GroupMemberInSettingMemberDelegate;
import com.vallevo.livestreaming.ui.group_setting.adapters.MemberSettingAdapter;
import com.vallevo.livestreaming.ui.group_setting.adapters.OperationDelegate;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupSettingPresenter;
import com.vallevo.livestreaming.ui.group_setting.mvp.GroupSettingView;
import com.vallevo.livestreaming.ui.playback_list.PlaybackListActivityAutoBundle;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;
import com.vallevo.livestreaming.ui.qr_code_viewer.QrCodeActivity;
import com.vallevo.livestreaming.ui.share_url.BottomShareDialog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view and as both the member and operation listener for
 * MemberSettingAdapter, which is why this is passed twice when the adapter is built.
 */
public class GroupSettingFragment extends BaseFragment<GroupSettingView, GroupSettingPresenter> implements GroupMemberInSettingMemberDelegate.MemberListener,
        OperationDelegate.OperationListener, GroupSettingView {

    /**
     * Six member cells per row of the grid.
     */
    private static final int MEMBER_SPAN_COUNT = 6;
    /**
     * Set in onAttach and cleared in onDetach, so methods that use it, such as onShowAllMembers,
     * editGroupName and manageGroup, expect the fragment to be attached.
     */
    private GroupSettingListener listener;
    //data
    @AutoBundleField
    Group mGroup;
    /**
     * Not used for decisions here; it is passed unchanged to the all-members screen and to other
     * users' profiles.
     */
    @AutoBundleField
    boolean mCouldStartLive;
    /**
     * The last total reported by showGroupInfo. It stays 0 until then, which keeps
     * onShowAllMembers from opening anything and is what onAddClick passes along before the first
     * report.
     */
    private int memberCount;

    /**
     * Returned by getBus for the base class; onIntroductionUpdated is this fragment's subscriber
     * method on it.
     */
    @Inject
    EventBus eventBus;
    /**
     * Source of the member-count format string used by showGroupInfo and showMembers.
     */
    @Inject
    Resources resources;
    @Inject
    org.threeten.bp.format.DateTimeFormatter dateTimeFormatter;

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;
    @BindView(R.id.mGroupSettingAllMemberContainer)
    View mGroupSettingAllMemberContainer;
    @BindView(R.id.mTvMemberCount)
    TextView mTvMemberCount;
    @BindView(R.id.mRvGroupMembers)
    RecyclerView mRvGroupMembers;
    @BindView(R.id.mGroupSettingPriceContainer)
    View mGroupSettingPriceContainer;
    @BindView(R.id.mTvPrice)
    TextView mTvPrice;
    @BindView(R.id.mMuteNormalMessageControl)
    SwitchButton mMuteNormalMessageControl;
    @BindView(R.id.mMuteLiveMessageControl)
    SwitchButton mMuteLiveMessageControl;
    @BindView(R.id.mGroupSettingManageContainer)
    View mGroupSettingManageContainer;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.introduction)
    View introductionContainer;
    @BindView(R.id.introduction_icon)
    ImageView introductionIcon;
    @BindView(R.id.introduction_text)
    TextView introductionText;
    @BindView(R.id.empty_introduction)
    TextView emptyIntroduction;

    /**
     * Built in bindViews, so showMembers expects bindViews to have run first.
     */
    private MemberSettingAdapter memberAdapter;

    public GroupSettingFragment() {
    }


    /*********LIFECYCLE**************/

    @Override
    public void onAttach(Activity activity) {
        // Fails fast with IllegalStateException if the host does not implement
        // GroupSettingListener, so later calls through listener need no type check.
        super.onAttach(activity);
        if (activity instanceof GroupSettingListener) {
            listener = (GroupSettingListener) activity;
        } else {
            throw new IllegalStateException("Activity must implement ActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the activity is not kept after detach; any listener call after this would
        // throw NullPointerException.
        listener = null;
    }

    @Override
    protected void injectDependencies() {
        // Injection has to finish before bindViews runs, because bindViews calls the presenter and
        // reads injected fields. The presenter comes from the same component.
        GroupSettingComponent component = getComponent(GroupSettingComponent.class);
        component.injectGroupSettingFragment(this);
        presenter = component.getEditGroupNamePresenter();
    }

    @Override
    @NonNull
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_group_setting_v2;
    }

    @Override
    protected void bindViews(View root) {
        super.bindViews(root);
        mTitleBar.setLeftButtonOnClickListener(GroupSettingFragmentClickListener.create(this));
        mTitleBar.hideRightButton();

        listenOnClickRxy(mGroupSettingAllMemberContainer, GroupSettingFragmentVoidAction.create(this));
        mRvGroupMembers.setLayoutManager(new GridLayoutManager(getContext(), MEMBER_SPAN_COUNT));
        // mGroup must already be bound from the arguments here, or this dereference throws
        // NullPointerException.
        memberAdapter = new MemberSettingAdapter(this, this, mGroup.owner_uid());
        mRvGroupMembers.setAdapter(memberAdapter);
        // 收费
        if (mGroup.type() != GroupRepo.GROUP_TYPE_FREE) {
            // Any type other than GROUP_TYPE_FREE counts as charged and shows the price row.
            mGroupSettingPriceContainer.setVisibility(View.VISIBLE);
            // fee() is divided by 100 before formatting, so a fee of 1990 reaches
            // money_text_formatter as 19.9.
            mTvPrice.setText(String.format(getString(R.string.money_text_formatter), mGroup.fee() / 100f));
        }

        //管理员
        if (ValleVoApp.isMyself(mGroup.owner_uid())) {
            // Only the group owner sees the manage row, which leads to manageGroup.
            mGroupSettingManageContainer.setVisibility(View.VISIBLE);
        }
        //简介
        showIntroduction(mGroup.introduction());

        //load data
        presenter.searchMember(mGroup.im_group_id());
        // The group list load uses the IM group id, while this call uses the numeric id. Results
        // come back through the GroupSettingView methods below.
        presenter.blockMember(mGroup.id());
    }

    /*********UI EVENT**************/

    void onBackClicked(View view) {
        // Back closes the whole host activity instead of popping a fragment.
        getActivity().finish();
    }

    void onShowAllMembers(Void aVoid) {
        // Does nothing until showGroupInfo has reported a positive member count.
        if (memberCount > 0) {
            listener.showAllGroupMembers(mGroup, memberCount, mCouldStartLive);
        }
    }

    private void showIntroduction(String introduction) {
        // Non-empty text is shown as is. Null or empty text shows the placeholder instead, and for
        // anyone but the owner it also tints the container, hides the icon and swaps in
        // group_introduce_hint, matching introduction(), which lets only the owner open the
        // editor.
        if (!TextUtils.isEmpty(introduction)) {
            introductionText.setVisibility(View.VISIBLE);
            introductionText.setText(introduction);
            // INVISIBLE rather than GONE, so the placeholder still takes up its layout space.
            emptyIntroduction.setVisibility(View.INVISIBLE);
        } else {
            emptyIntroduction.setVisibility(View.VISIBLE);
            introductionText.setVisibility(View.GONE);
            if (!ValleVoApp.isMyself(mGroup.owner_uid())) {
                introductionContainer.setBackgroundColor(getResources().getColor(R.color.white_transparent_2));
                introductionIcon.setVisibility(View.INVISIBLE);
                emptyIntroduction.setText(R.string.group_introduce_hint);
            }
        }
    }

    @OnClick(R.id.group_replay)
    public void seeGroupPlayback() {
        startActivity(PlaybackListActivityAutoBundle.createIntentBuilder(mGroup).createIntent(getActivity()));
    }

    @OnClick(R.id.group_qr_code)
    public void seeGroupQrCode() {
        // When invites are disabled, an explanatory dialog replaces the QR code screen. Its text
        // depends on whether the viewer owns the group.
        if (mGroup.inviteDisabled()) {
            new MaterialDialog.Builder(getActivity())
                    .content(ValleVoApp.isMyself(mGroup.owner_uid()) ? R.string.invite_disable_owner : R.string.invite_disable_member)
                    .positiveText(R.string.text_i_know)
                    .onPositive(GroupSettingDialogCancelCallback.getInstance())
                    .show();
            return;
        }
        startActivity(QrCodeActivity.showGroupQrCode(getContext(), mGroup));
    }

    /**
     * Only closes the dialog; being static, it reads no fragment state.
     */
    static void dismissQrCodeDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    @OnClick(R.id.mGroupSettingNameContainer)
    public void editGroupName() {
        // Charged groups let only their owner rename. Free groups let any member reach
        // setGroupName.
        if (mGroup.type() != GroupRepo.GROUP_TYPE_FREE && !ValleVoApp.isMyself(mGroup.owner_uid())) {
            ToastUtils.showShortToast(R.string.tip_only_group_owner_can_edit_name);
        } else {
            listener.setGroupName(mGroup.id(), mGroup.name());
        }
    }

    @OnClick(R.id.mGroupSettingManageContainer)
    public void manageGroup() {
        listener.manageGroup(mGroup.id());
    }

    @Override
    public void showInviteLink(String image, String title, String summary) {
        BottomShareDialog.showGroupShareLink(getFragmentManager(), image, title, summary);
    }

    @OnClick(R.id.mMuteNormalMessageControl)
    public void muteNormalMessage() {
        // Disabled until showSwitches re-enables it, so a second tap cannot start another request
        // while one is pending.
        mMuteNormalMessageControl.setEnabled(false);
        presenter.setAdmin(mGroup.id(), mMuteNormalMessageControl.isChecked());
    }

    @Override
    public void showSwitches(boolean muteAllMemberSpeak, boolean anim) {
        // anim chooses setSwitchState's branch: true shows muteAllMemberSpeak as given, false
        // shows its opposite.
        setSwitchState(mMuteNormalMessageControl, muteAllMemberSpeak, anim);
    }

    @OnClick(R.id.mMuteLiveMessageControl)
    public void muteLiveMessage() {
        // Same pattern as muteNormalMessage; updateSwitches is the reply that re-enables this
        // switch.
        mMuteLiveMessageControl.setEnabled(false);
        presenter.setMuted(mGroup.id(), mMuteLiveMessageControl.isChecked());
    }

    @Override
    public void updateSwitches(boolean muteAllLive, boolean anim) {
        // For example, updateSwitches(true, false) leaves the live switch enabled and unchecked.
        setSwitchState(mMuteLiveMessageControl, muteAllLive, anim);
    }

    // Re-enables the switch and shows the given state, or its opposite when force is false.
    private void setSwitchState(SwitchButton switchController, boolean restore, boolean force) {
        switchController.setEnabled(true);
        if (force) {
            switchController.setCheckedImmediately(restore);
        } else {
            // With force false, restore true ends unchecked and restore false ends checked.
            switchController.setCheckedImmediately(restore ? false : true);
        }
    }

    @OnClick(R.id.mGroupSettingClearContainer)
    public void clearHistoryMessage() {
        // Only the positive button has a handler, so cancel leaves the history untouched.
        new MaterialDialog.Builder(getContext())
                .content(R.string.confirm_delete_chat_message)
                .positiveText(R.string.text_ok)
                .negativeText(R.string.text_cancel)
                .onPositive(GroupSettingFragmentDialogCallback.create(this))
                .show();
    }

    void onClearHistoryConfirmed(MaterialDialog dialog, DialogAction which) {
        // Keyed by the IM group id, not the numeric group id.
        presenter.inviteMember(mGroup.im_group_id());
    }

    @OnClick(R.id.mGroupSettingExitContainer)
    public void exitGroup() {
        // Free groups show a custom ExitRoomDialogView whose checkbox decides, in
        // onExitGroupConfirmed, which presenter call runs. Charged groups show a plain tip whose
        // handler depends on who is leaving.
        if (mGroup.type() == GroupRepo.GROUP_TYPE_FREE) {
            // This same view instance goes to the positive callback, so its checkbox can be read
            // when the user confirms.
            final ExitRoomDialogView dialogContent = new ExitRoomDialogView(getContext(), ValleVoApp.isMyself(mGroup.owner_uid()));
            new MaterialDialog.Builder(getContext())
                    .customView(dialogContent.getView(), false)
                    .positiveText(R.string.text_ok)
                    .negativeText(R.string.text_cancel)
                    .onPositive(GroupSettingFragmentExitDialogCallback.create(this, dialogContent))
                    .show();
        } else {
            MaterialDialog.SingleButtonCallback dialogHandler;
            int tipRes;

            // The owner of a charged group dismisses it. Any other member exits through
            // GroupSettingDialogListener, which calls onExitChargedGroupConfirmed.
            if (ValleVoApp.isMyself(mGroup.owner_uid())) {
                tipRes = R.string.tip_dismiss_charged_group;
                dialogHandler = GroupSettingFragmentDismissCallback.create(this);
            } else {
                tipRes = R.string.tip_exit_charged_group;
                dialogHandler = GroupSettingDialogListener.of(this);
            }

            new MaterialDialog.Builder(getContext())
                    .content(tipRes)
                    .negativeText(R.string.text_cancel)
                    .positiveText(R.string.text_ok)
                    .onPositive(dialogHandler)
                    .show();
        }
    }

    void onExitGroupConfirmed(ExitRoomDialogView dialogContent, MaterialDialog dialog, DialogAction which) {
        // A checked box calls removeMember, the same call as dismissing a charged group. An
        // unchecked box calls kickMember, the same call as leaving a charged group.
        if (dialogContent.isDismissChecked()) {
            presenter.removeMember(mGroup.id());
        } else {
            presenter.kickMember(mGroup.id());
        }
    }

    void onDismissGroupConfirmed(MaterialDialog dialog, DialogAction which) {
        presenter.removeMember(mGroup.id());
    }

    void onExitChargedGroupConfirmed(MaterialDialog dialog, DialogAction which) {
        presenter.kickMember(mGroup.id());
    }

    @OnClick(R.id.mGroupSettingIntroductionContainer)
    public void introduction() {
        // Existing text opens IntroductionActivity for anyone. Empty text opens the editor only
        // for the owner and does nothing for others.
        if (!TextUtils.isEmpty(mGroup.introduction())) {
            startActivity(IntroductionActivityAutoBundle.createIntentBuilder(mGroup).createIntent(getContext()));
        } else if (ValleVoApp.isMyself(mGroup.owner_uid())) {
            startActivity(EditIntrodutionActivityAutoBundle.createIntentBuilder(mGroup).createIntent(getContext()));
        }
    }



    @Override
    public void onMemberClick(UserInfoModel member) {
        // Tapping your own cell opens your info editor; anyone else's opens their profile with
        // mCouldStartLive passed through.
        if (ValleVoApp.isMyself(member.uid())) {
            startActivity(EditInfoActivity.newIntent(getContext(), false));
        } else {
            startActivity(ProfileActivity.newInstance4Others(getContext(), member.uid(), mCouldStartLive));
        }
    }

    @Override
    public void onAddClick() {
        // Same disabled-invite dialog as seeGroupQrCode, with GroupSettingDialogOkCallback on its
        // button.
        if (mGroup.inviteDisabled()) {
            new MaterialDialog.Builder(getActivity())
                    .content(ValleVoApp.isMyself(mGroup.owner_uid()) ? R.string.invite_disable_owner : R.string.invite_disable_member)
                    .positiveText(R.string.text_i_know)
                    .onPositive(GroupSettingDialogOkCallback.getInstance())
                    .show();
            return;
        }
        // memberCount is 0 here if showGroupInfo has not reported yet.
        startActivity(GroupMemberManageActivity.addGroupMember(getContext(), mGroup, memberCount));
    }

    static void dismissAddMemberDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    @Override
    public void onRemoveClick() {
        // Removal is keyed by id, name and IM group id; no member count is passed.
        startActivity(GroupMemberManageActivity.removeGroupMember(getContext(), mGroup.id(),
                mGroup.name(), mGroup.im_group_id()));
    }

    /*********GroupSettingView**************/


    @Override
    public void showGroupInfo(Group group, int members) {
        // Replaces the argument group, so later taps read refreshed fields such as type,
        // inviteDisabled and introduction.
        mGroup = group;
        mTvName.setText(mGroup.name());
        mTvMemberCount.setText(String.format(resources.getString(R.string.all_group_member_count_formatter), members));

        // Remarks are updated only when the total changes. For example, reports of 12 then 12
        // trigger one update, while a first report of 0 triggers none because memberCount starts
        // at 0.
        if (members != memberCount) {
            presenter.updateMemberRemark(mGroup.id(), mGroup.im_group_id(), ValleVoApp.isMyself(mGroup.owner_uid()));
            memberCount = members;
        }
    }

    @Override
    public void showJoinMode(boolean isSuccess) {
        if (isSuccess) {
            // Success closes the host activity. Failure keeps the screen and shows the no-network
            // toast.
            getActivity().finish();
        } else {
            ToastUtils.showShortToast(R.string.no_network_tip);
        }
    }

    @Override
    public void showMembers(List<UserInfoModel> members, int allMembers) {
        memberAdapter.setMembers(members);
        // Called again on every showMembers. The flag tells the adapter whether the viewer owns
        // the group.
        memberAdapter.addPlaceholders(ValleVoApp.isMyself(mGroup.owner_uid()));
        // Writes the same count text as showGroupInfo but leaves memberCount unchanged, so
        // onShowAllMembers still waits for showGroupInfo.
        mTvMemberCount.setText(String.format(resources.getString(R.string.all_group_member_count_formatter), allMembers));
    }


    @Override
    public void showGroupSetting(GroupSetting setting) {
        // Sets the switches directly, without the disable and re-enable cycle that taps go
        // through.
        mMuteNormalMessageControl.setCheckedImmediately(setting.has_block_group_chat());
        mMuteLiveMessageControl.setCheckedImmediately(setting.has_block_group_bc());
    }

    @Override
    public void showLoading() {
        // Closes the host activity, as hideLoading does too.
        getActivity().finish();
    }

    @Override
    public void hideLoading() {
        getActivity().finish();
    }

    @Subscribe
    public void onIntroductionUpdated(EditIntrodutionActivity.IntroductionUpdatedEvent introductionUpdatedEvent) {
        // Redraws from the event's text only. mGroup is not changed, so introduction() still
        // branches on the old value.
        showIntroduction(introductionUpdatedEvent.introduction);
    }

    /*********Listener**************/

    public interface GroupSettingListener {
        /**
         * The host activity does this navigation; it receives the latest total known to this
         * fragment.
         */
        void showAllGroupMembers(Group group, int allMembers, boolean couldStartLive);

        void manageGroup(long gid);

        void setGroupName(long id, String name);
    }

}
