/*
 * Shows a selectable user list for adding people to a group or removing members from it; mType
 * chooses the mode. bindViews sets up the selection area and the fast-scroll holders, picks the
 * titles and adapter for the mode, and only then asks the presenter to load the list; the
 * presenter answers through the GroupMemberManageView callbacks. Confirming sends the selected ids
 * to the presenter, at once when adding and after a dialog when removing. The success, failure and
 * group-full callbacks then close the activity. A search result passes the chosen user's id to the
 * selection area's removeById.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.google.gson.Gson;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.group_member_manage.di.GroupMemberManageComponent;
import com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter;
import com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManageView;
import com.vallevo.livestreaming.ui.local_search.LocalSearchActivity;
import com.vallevo.livestreaming.user_list_adapter.adapters.UserListSelectableAdapter;
import com.vallevo.livestreaming.user_list_adapter.holders.SelectedAreaHolder;
import com.vallevo.livestreaming.user_list_adapter.holders.UserListFastScrollHolder;
import com.vallevo.livestreaming.user_list_adapter.providers.FooterCountProvider;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyCallbacks;

import java.util.List;

import javax.inject.Inject;

import onactivityresult.ActivityResult;
import onactivityresult.ExtraString;
import onactivityresult.OnActivityResult;

import org.greenrobot.eventbus.EventBus;
import tv.evrovel.im.core.ChatRepository;

public class GroupMemberManageFragment extends BaseFragment<GroupMemberManageView, GroupMemberManagePresenter> implements
    GroupMemberManageView {

    /**
     * Mode values carried in mType. The activity's two intent factories each pass one of them.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_REMOVE = 1;

    @AutoBundleField
    int mType;
    @AutoBundleField
    long mGroupId;
    @AutoBundleField
    String mImGroupId;
    @AutoBundleField
    String mGroupName;
    @AutoBundleField
    int mGroupMemberCount;

    private UserListFastScrollHolder fastScrollHolder;
    private SelectedAreaHolder selectedAreaHolder;
    /**
     * Created only in add mode; showMembersWithIds uses it, so that callback belongs to add mode.
     */
    private FooterCountProvider groupMemberProvider;

    private UserListSelectableAdapter adapter;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @Inject
    Gson gson;

    @Inject
    ChatRepository imProvider;

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;
    @BindView(R.id.mBtnConfirm)
    Button mBtnConfirm;

    @Override
    protected void injectDependencies() {
        // Uses the component the hosting activity built, so that activity must have run
        // initializeInjector first.
        GroupMemberManageComponent component = getComponent(GroupMemberManageComponent.class);
        component.injectFragment(this);
        presenter = component.getPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // The right title-bar button acts as cancel and closes the activity.
        mTitleBar.setRightButtonOnClickListener(CancelClickListener.create(this));

        // places left in the group (500 at most), but no more than 40 at once
        final int invite_count = Math.min(500 - mGroupMemberCount, 40);

        // The holder calls back into this fragment to update the button, report count changes and
        // open search. Cap examples: 37 members gives min(463, 40) = 40, and 480 members gives
        // min(20, 40) = 20.
        selectedAreaHolder = new SelectedAreaHolder(view,
            UpdateConfirmButtonAction.create(this), SelectedCountChangedAction.create(this),
            OpenSearchAction.create(this), invite_count);
        addViewHolder(selectedAreaHolder);

        fastScrollHolder = new UserListFastScrollHolder(view);
        addViewHolder(fastScrollHolder);

        // 确认按钮状态初始化
        switch (mType) {
            // Add mode counts the list in a footer through groupMemberProvider and starts with the
            // plain OK label.
            case TYPE_ADD:
                mTitleBar.setTitle(resources.getString(R.string.add_group_member));
                mBtnConfirm.setText(getString(R.string.text_ok));

                groupMemberProvider = new FooterCountProvider();
                adapter = new UserListSelectableAdapter(groupMemberProvider, selectedAreaHolder);
                break;
            // Remove mode uses sticky callbacks instead of a footer, so groupMemberProvider stays
            // null.
            case TYPE_REMOVE:
                mTitleBar.setTitle(resources.getString(R.string.remove_group_member));
                mBtnConfirm.setText(R.string.remove_group_members_confirm);

                adapter = new UserListSelectableAdapter(new StickyCallbacks(), selectedAreaHolder);
                break;
        }

        // Both holders need the adapter, so these calls must follow the switch.
        fastScrollHolder.setUp(getContext(), adapter);
        selectedAreaHolder.setUp(getContext(), adapter);
        // loaded once the list is set up (results may arrive within the call)
        if (mType == TYPE_ADD) {
            presenter.loadFriendsWithMemberIds(mImGroupId);
        } else if (mType == TYPE_REMOVE) {
            presenter.loadGroupMembers(mImGroupId);
        }

        // Wired last, after the holders exist, because confirmSelection reads the selection area.
        mBtnConfirm.setOnClickListener(ConfirmClickListener.create(this));
    }

    void onCancelClick(View v) {
        getActivity().finish();
    }

    /**
     * The button is enabled only for a count above zero, and its label includes the count; with 3
     * selected in remove mode, the remove formatter is filled with 3.
     */
    void updateConfirmButton(Integer selectedCount) {
        mBtnConfirm.setEnabled(selectedCount > 0);

        if (mType == GroupMemberManageFragment.TYPE_REMOVE) {

            if (selectedCount > 0) {
                mBtnConfirm.setText(String.format(resources.getString(R.string.remove_group_members_confirm_formatter), selectedCount));
            } else {
                mBtnConfirm.setText(R.string.remove_group_members_confirm);
            }
        } else {

            if (selectedCount > 0) {
                mBtnConfirm.setText(String.format(resources.getString(R.string.add_group_members_confirm_formatter), selectedCount));
            } else {
                mBtnConfirm.setText(R.string.text_ok);
            }
        }
    }

    /**
     * A count of exactly 40 shows the 40-person notice. Every other count that reaches this
     * callback shows the member-limit dialog, which also stops the progress indicator.
     */
    void onSelectedCountChanged(Integer selectedCount) {

        if (selectedCount == 40) {
            new MaterialDialog.Builder(getContext()).content(R.string.group_invite_out_member_40).positiveText(R.string.text_i_know).show();
        } else {
            showMemberLimitDialog();
        }
    }

    void onConfirmClick(View v) {
        confirmSelection();
    }

    /**
     * Each mode opens a different search. A result with the dispatcher's request code comes back
     * through finishSearch.
     */
    final void openSearch() {
        switch (mType) {
            case TYPE_ADD:
                LocalSearchActivity.startSearch(this, 1);
                break;
            case TYPE_REMOVE:
                LocalSearchActivity.searchGroupMember(this, mImGroupId, true);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the onactivityresult library's ActivityResult, which routes a
        // matching request code to finishSearch.
        ActivityResult.onResult(requestCode, resultCode, data).into(this);
    }

    /**
     * The request code must match the one used in the dispatcher class.
     */
    @OnActivityResult(requestCode = 43993, resultCodes = Activity.RESULT_OK)
    public void finishSearch(@ExtraString(name = "CHOSEN_RESULT_ID") String userId) {
        // The id must be a decimal long; otherwise Long.parseLong throws NumberFormatException.
        selectedAreaHolder.removeById(Long.parseLong(userId));
    }

    /**
     * Adding sends at once, with progress shown. Removing first asks for confirmation, and only
     * onRemoveConfirmed sends the request.
     */
    public void confirmSelection() {

        switch (mType) {
            case TYPE_ADD:
                showProgress();
                presenter.inviteMembers(selectedAreaHolder.getSelectedIds(), mGroupId, mImGroupId);
                break;
            case TYPE_REMOVE:
                new MaterialDialog.Builder(getActivity()).content(R.string.remove_from_group_tip).positiveText(R.string.text_ok).negativeText(R.string.text_cancel).onPositive(DialogCallbackListener.create(this)).show();
                break;
        }
    }

    /**
     * Runs only for the dialog's positive button; cancelling leaves the selection and the screen
     * as they were.
     */
    void onRemoveConfirmed(MaterialDialog dialog, DialogAction which) {
        showProgress();
        presenter.removeMembers(selectedAreaHolder.getSelectedIds(), mGroupId, mImGroupId);
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_group_member_manage;
    }

    @Override
    public void showMembers(List<? extends UserInfoModel> friends) {
        // Replaces the adapter items and passes the list size to the indicator, so an empty list
        // passes 0.
        adapter.setItems(friends);
        selectedAreaHolder.showSearchArea();
        fastScrollHolder.updateIndicatorVisibility(friends.size());
    }

    @Override
    public void showMembersWithIds(List<? extends UserInfoModel> friendIdsTotal, List<Long> innerCircleIds) {
        // Needs groupMemberProvider, which exists only in add mode. The ids in innerCircleIds are
        // handed to the adapter as disabled items.
        groupMemberProvider.setCount(friendIdsTotal.size());
        adapter.setItemsAndDisabled(friendIdsTotal, innerCircleIds);
        selectedAreaHolder.showSearchArea();
        fastScrollHolder.updateIndicatorVisibility(friendIdsTotal.size());
    }

    @Override
    public void onInviteSucceeded(long[] ids) {
        // Passes true on success and false on failure; in either case the activity then closes.
        stopProgress(true);
        ToastUtils.showShortToast(R.string.invite_yolo_friend_success);
        getActivity().finish();
    }

    @Override
    public void onInviteFailed() {
        stopProgress(false);
        ToastUtils.showShortToast(R.string.invite_yolo_friend_fail);
        getActivity().finish();
    }

    @Override
    public void showGroupFullDialog() {
        // Unlike the other error paths, the activity stays open until this dialog is dismissed,
        // and then onDialogDismiss finishes it.
        stopProgress(false);

        new MaterialDialog.Builder(getContext())
            .content(R.string.invite_into_group_full_hint)
            .positiveText(R.string.text_good)
            .dismissListener(DismissListener.create(this)).show();
    }

    void onDialogDismiss(DialogInterface dialog) {
        getActivity().finish();
    }

    @Override
    public void showMemberLimitDialog() {

        // Stops progress but does not finish, so the user can change the selection and confirm
        // again.
        stopProgress(false);

        new MaterialDialog.Builder(getContext())
            .content(R.string.invite_group_member_count_out_max)
            .positiveText(R.string.text_i_know).show();
    }

    @Override
    public void onMembersRemoved(long[] ids) {
        // A successful removal closes the screen without a toast.
        stopProgress(true);
        getActivity().finish();
    }
}
