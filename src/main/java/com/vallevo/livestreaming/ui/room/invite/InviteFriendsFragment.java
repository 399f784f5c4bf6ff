/*
 * Lets the user pick people from a list, either to invite them into a group or to remove them from
 * it, with mType choosing the mode. initData sets up the selected-users strip, asks the presenter
 * for either friends not yet in the group or the current members, and loads the member count off
 * the main thread. When the presenter answers through showMembers or showMembersWithIds,
 * setupAdapters builds the FriendsAdapter with a listener that keeps selectedUsers, the send
 * button and the search views in step. The send button hands the selected uids to the presenter,
 * and the success, failure and group-full callbacks close the hosting activity.
 */
package com.vallevo.livestreaming.ui.room.invite;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.evrovel.im.core.ChatRepository;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.view.WrapContentMaxWidthManager;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.adapters.FriendsAdapter;
import com.vallevo.livestreaming.ui.adapters.SelectedUsersAdapter;
import com.vallevo.livestreaming.ui.room.RoomActivity;
import com.vallevo.livestreaming.ui.room.di.RoomComponent;
import com.vallevo.livestreaming.ui.room.invite.di.InviteComponent;
import com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManagePresenter;
import com.vallevo.livestreaming.ui.group_member_manage.mvp.GroupMemberManageView;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import xyz.danoz.recyclerviewfastscroller.sectionindicator.title.SectionTitleIndicator;
import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

public class InviteFriendsFragment extends BaseFragment<GroupMemberManageView, GroupMemberManagePresenter> implements GroupMemberManageView {

    public static final int TYPE_INVITE = 0;
    public static final int TYPE_REMOVE = 1;

    /**
     * Layout values for the selected-users strip, passed to WrapContentMaxWidthManager in
     * initData; MAX_COLUMN_WIDTH fills two of its arguments.
     */
    private static final int MAX_COLUMN_WIDTH = 30;
    private static final int MIN_COLUMN_COUNT = 5;
    private static final int MAX_SELECTED_ITEMS = 111;

    /**
     * Gson type for the stored invite history, a map from group id to a list of user ids.
     */
    private static final Type HISTORY_TYPE = new TypeToken<Map<Long, List<Long>>>() {
    }.getType();

    @Inject EventBus bus;
    @Inject Resources resources;
    @Inject Gson gson;
    @Inject ChatRepository chatRepository;

    private CenterTitleSideButtonBar titleBar;
    private View selectedArea;
    private View shadowSearchArea;
    private RecyclerView pickedFriendsList;
    private TextView searchHint;
    private TextView clearSelectedView;
    private RecyclerView friendList;
    private TextView noSearchResultHint;
    private Button sendButton;
    private VerticalRecyclerViewFastScroller fastScroller;
    private SectionTitleIndicator sectionIndicator;

    @AutoBundleField int mType;
    @AutoBundleField long mGroupId;
    @AutoBundleField String mGroupName;
    @AutoBundleField String mImGroupId;

    private SelectedUsersAdapter selectedAdapter;
    private FriendsAdapter friendsAdapter;
    /**
     * Newest selection first, since onSelected inserts at index 0; SelectedUsersAdapter is given
     * this list in initData, and every change here is followed by notifyDataSetChanged.
     */
    private final List<UserInfoModel> selectedUsers = new ArrayList<>();

    /// 群成员数目
    private int memberCount;
    /// 标记是否正在搜索
    private boolean hiddenForSearch = false;
    /// 搜索内容
    private String searchText = "";


    @Override
    protected void injectDependencies() {

        // The component comes from whichever activity hosts the fragment; under any other host
        // this method injects nothing.
        if (getActivity() instanceof RoomActivity) {
            RoomComponent roomComponent = getComponent(RoomComponent.class);
            roomComponent.inject(this);
            presenter = roomComponent.presenter();
        } else if (getActivity() instanceof InviteActivity) {
            InviteComponent inviteComponent = getComponent(InviteComponent.class);
            inviteComponent.inject(this);
            presenter = inviteComponent.presenter();
        }
    }

    // update fast scroller visibility
    private void updateFastScrollerVisibility() {
        // The fast scroller shows only outside search mode and with at least 20 list items: 19
        // friends hide it, 20 show it.
        if (hiddenForSearch || friendsAdapter.getItemCount() < 20) {
            fastScroller.setVisibility(View.GONE);
            sectionIndicator.setVisibility(View.GONE);
        } else {
            fastScroller.setVisibility(View.VISIBLE);
            sectionIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    protected void bindViews(View contentView) {
        titleBar = (CenterTitleSideButtonBar) ButterKnife.findById(contentView, R.id.mTitleBar);
        selectedArea = ButterKnife.findById(contentView, R.id.mSelectedArea);
        shadowSearchArea = ButterKnife.findById(contentView, R.id.mShadowSearchArea);
        pickedFriendsList = (RecyclerView) ButterKnife.findById(contentView, R.id.mRvPickedFriends);
        searchHint = (TextView) ButterKnife.findById(contentView, R.id.mTvSearchHint);
        clearSelectedView = (TextView) ButterKnife.findById(contentView, R.id.mTvClearSelected);
        friendList = (RecyclerView) ButterKnife.findById(contentView, R.id.mRvFriendList);
        friendList.setLayoutManager(new LinearLayoutManager(getActivity()));
        noSearchResultHint = (TextView) ButterKnife.findById(contentView, R.id.mTvNoSearchResultHint);
        sendButton = (Button) ButterKnife.findById(contentView, R.id.mBtnSendInvitation);
        fastScroller = (VerticalRecyclerViewFastScroller) ButterKnife.findById(contentView, R.id.mFriendListFastScroller);
        sectionIndicator = (SectionTitleIndicator) ButterKnife.findById(contentView, R.id.mFastScrollerIndicator);
        fastScroller.setRecyclerView(friendList);
        // The list's scroll listener is the fast scroller's, so the handle follows manual
        // scrolling.
        friendList.setOnScrollListener(fastScroller.getOnScrollListener());
        fastScroller.setSectionIndicator(sectionIndicator);
        // bind button events
        shadowSearchArea.setOnClickListener(this::onShadowClick);
        sendButton.setOnClickListener(this::onSendClick);

        // Title and button label depend on the mode; any other mType leaves the layout's defaults.
        switch (mType) {
            case TYPE_INVITE:
                titleBar.setTitle(resources.getString(R.string.invite_friends_fragment_title));
                sendButton.setText(getString(R.string.text_ok));
                break;
            case TYPE_REMOVE:
                titleBar.setTitle(resources.getString(R.string.remove_group_members_fragment_title));
                sendButton.setText(R.string.text_remove_group_members);
                break;
        }
    }

    void onShadowClick(View v) {
        enterSearchMode();
    }

    void onSendClick(View v) {
        sendInvitation();
    }

    @Override
    protected void unbindViews() {

        // Listeners are cleared before the view references are nulled; code that runs later must
        // check for null views, as onSelectedCountChanged does.
        shadowSearchArea.setOnClickListener(null);
        clearSelectedView.setOnClickListener(null);
        sendButton.setOnClickListener(null);

        selectedArea = null;
        shadowSearchArea = null;
        clearSelectedView = null;
        sendButton = null;
        titleBar = null;
        pickedFriendsList = null;
        searchHint = null;
        friendList = null;
        noSearchResultHint = null;
        fastScroller = null;
        sectionIndicator = null;
    }

    /// 进入搜索模式
    public void enterSearchMode() {
        // Opens the title bar's search view and hides the strip, send button and list; the list
        // comes back through onEmptyStateChanged when a search has results.
        titleBar.showSearchView();
        selectedArea.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        friendList.setVisibility(View.GONE);
        hiddenForSearch = true;
        updateFastScrollerVisibility();
    }

    /// 退出搜索模式
    private void exitSearchMode() {
        // Restores the views hidden by enterSearchMode; the title bar's search view is closed by
        // the caller, as in onSelectionCleared.
        selectedArea.setVisibility(View.VISIBLE);
        friendList.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.VISIBLE);
        hiddenForSearch = false;
        updateFastScrollerVisibility();
    }

    @android.support.annotation.Nullable private List<Long> loadInviteHistory(long groupId) {
        // The history is one JSON preference; a missing or empty value yields an empty list
        // without parsing.
        String historyString = PreferenceUtils.getString("pref_key_viewer_invite_history", null);
        if (TextUtils.isEmpty(historyString)) {
            return Collections.emptyList();
        }

        Map<Long, List<Long>> history = gson.fromJson(historyString, HISTORY_TYPE);
        // Returns this group's id list; a group with no entry also yields an empty list.
        if (history.containsKey(groupId)) {
            return history.get(groupId);
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * 邀请或移除好友
     */
    public void sendInvitation() {

        // Removal asks for confirmation first and continues in onRemoveConfirmed, while invitation
        // goes straight to the presenter.
        if (mType == InviteFriendsFragment.TYPE_REMOVE) {
            // 移除群成员

            new MaterialDialog.Builder(getActivity())
                    .content(R.string.remove_from_group_tip)
                    .positiveText(R.string.text_ok)
                    .negativeText(R.string.text_cancel)
                    .onPositive(this::onRemoveConfirmed)
                    .show();
        } else if (mType == InviteFriendsFragment.TYPE_INVITE) {

            // Stays null when nothing is selected, and the presenter then receives null.
            long [] users = null;

            if (! selectedUsers.isEmpty()) {
                users = new long[selectedUsers.size()];
                for (int i = 0; i < users.length; i++) {
                    // Reverses selectedUsers, which keeps newest first, so uids go out in
                    // selection order: picking A then B stores [B, A] and sends [A, B].
                    users[i] = selectedUsers.get(users.length - 1 - i).uid();
                }
            }

            showProgress();
            // invite friends
            presenter.inviteMembers(users, mGroupId, mImGroupId);
        }
    }

    void onRemoveConfirmed(MaterialDialog dialog, DialogAction which) {
        long [] users = null;

        if (! selectedUsers.isEmpty()) {
            users = new long[selectedUsers.size()];
            for (int i = 0; i < users.length; i++) {
                // Removal keeps the list order, so uids go newest first: picking A then B sends
                // [B, A].
                users[i] = selectedUsers.get(i).uid();
            }
        }
        showProgress();
        presenter.removeMembers(users, mGroupId, mImGroupId);
        // Records an analytics event once the removal request has been issued.
        MobclickAgent.onEvent(getActivity(), "kick_out_groupmember");
    }

    private void initData() {
        clearSelectedView.setVisibility(View.GONE);
        // The title bar's right button closes the activity.
        titleBar.setRightButtonOnClickListener(this::onBackClick);

        selectedAdapter = new SelectedUsersAdapter(this::removeSelected, selectedUsers);
        pickedFriendsList.setLayoutManager(new WrapContentMaxWidthManager(getActivity(), true,
                MAX_COLUMN_WIDTH, MIN_COLUMN_COUNT, MAX_COLUMN_WIDTH, MAX_SELECTED_ITEMS));
        pickedFriendsList.setAdapter(selectedAdapter);

        // friendsAdapter is only created when the presenter calls showMembers or
        // showMembersWithIds, so it stays null until one of those arrives.
        if (mType == InviteFriendsFragment.TYPE_INVITE) {
            // 加载未加入群聊的固话好友列表
            presenter.loadFriendsWithMemberIds(mImGroupId);
        } else {
            // 加载群成员列表
            presenter.loadGroupMembers(mImGroupId);
        }
        // 默认禁止发送邀请的按钮
        sendButton.setEnabled(false);
        // The hint shows while nothing is selected; onSelectedCountChanged toggles it from then
        // on.
        searchHint.setVisibility(View.VISIBLE);

        /// 初始化群成员数目
        addSubscribe(Observable.fromCallable(this::loadMemberCount)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setMemberCount, RxUtils.IgnoreErrorProcessor)
        );
    }

    void onBackClick(View v) {
        getActivity().finish();
    }

    void removeSelected(UserInfoModel model) {

        // Called from the selected strip: the user is passed to friendsAdapter.remove, dropped
        // from selectedUsers, and the strip redraws.
        friendsAdapter.remove(model);
        selectedUsers.remove(model);
        selectedAdapter.notifyDataSetChanged();
    }

    Integer loadMemberCount() throws Exception {
        // Runs on an io thread from initData; errors are ignored, leaving memberCount at 0, so the
        // 500 check in canSelectMore then counts selections only.
        return chatRepository.getGroupMemberCount(mImGroupId, false);
    }

    void setMemberCount(Integer ret) {
        memberCount = ret;
    }

    private void setupAdapters(List<Long> inviteHistoryFids) {

        InviteSelectionListener listener = new InviteSelectionListener() {
            /// 是否允许添加群成员
            @Override
            public boolean canSelectMore() {
                // At most 40 users per selection: with 40 already chosen a notice is shown and the
                // new pick is refused.
                if (selectedUsers.size() >= 40) {
                    new MaterialDialog.Builder(getContext())
                            .content(R.string.group_invite_out_member_40)
                            .positiveText(R.string.text_i_know)
                            .show();
                    return false;
                }
                // The group total is capped at 500 including current members: with memberCount 480
                // and 20 selected, 500 is reached and the pick is refused.
                if (selectedUsers.size() + memberCount >= 500) {
                    showMemberLimitDialog();
                    return false;
                }
                return true;
            }

            @Override
            public void onSelected(UserInfoModel user) {

                // Duplicates are ignored; new picks go to the front of the strip.
                if (!selectedUsers.contains(user)) {
                    selectedUsers.add(0, user);
                    selectedAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDeselected(UserInfoModel user) {
                if (selectedUsers.contains(user)) {
                    selectedUsers.remove(user);
                    selectedAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSelectedCountChanged(int size) {
                // The adapter can report after unbindViews has nulled the views, so the update is
                // skipped then.
                if (sendButton == null || searchHint == null) {
                    // view Destroyed
                    return;
                }

                if (mType == TYPE_INVITE) {
                    if (size > 0) {
                        searchHint.setVisibility(View.GONE);
                        sendButton.setEnabled(true);
                        // The chosen count is formatted into the label, so 3 selected puts 3 into
                        // the formatter string.
                        sendButton.setText(String.format(resources.getString(R.string.create_group_ok_chosen_count_formatter), size));
                    } else {
                        searchHint.setVisibility(View.VISIBLE);
                        sendButton.setEnabled(false);
                        sendButton.setText(R.string.text_ok);
                    }
                } else if (mType == TYPE_REMOVE) {
                    if (size > 0) {
                        searchHint.setVisibility(View.GONE);
                        sendButton.setEnabled(true);
                        sendButton.setText(String.format(resources.getString(R.string.text_remove_group_members_formatter), size));
                    } else {
                        searchHint.setVisibility(View.VISIBLE);
                        sendButton.setEnabled(false);
                        sendButton.setText(R.string.text_remove_group_members);
                    }
                }
            }

            @Override
            public void onSelectionCleared() {
                // Leaves search both in the title bar and in the page layout.
                titleBar.hideSearchView();
                exitSearchMode();
            }

            @Override
            public void onEmptyStateChanged(boolean hasResult) {
                // With results the list returns and the fast scroller is re-evaluated; with none
                // the no-result hint replaces the list.
                if (hasResult) {
                    friendList.setVisibility(View.VISIBLE);
                    noSearchResultHint.setVisibility(View.GONE);
                    updateFastScrollerVisibility();
                } else {
                    friendList.setVisibility(View.GONE);
                    noSearchResultHint.setVisibility(View.VISIBLE);
                }
            }
        };

        // The boolean tells the adapter whether this is invite mode; the history ids are passed
        // through unchanged.
        friendsAdapter = FriendsAdapter.create(getActivity(), listener, mType == TYPE_INVITE, inviteHistoryFids);
        friendList.setAdapter(friendsAdapter);

        final com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration headerDecoration = new com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration(friendsAdapter);
        friendList.addItemDecoration(headerDecoration);

        // The decoration keeps header views, so a full data change must invalidate them or stale
        // headers stay on screen.
        friendsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() {
                headerDecoration.invalidateHeaders();
            }
        });

        // Search visibility and query changes from the title bar drive onSearchToggled and
        // onSearchTextChanged, with errors ignored.
        addSubscribe(titleBar.searchViewVisibility()
                .subscribe(this::onSearchToggled, RxUtils.IgnoreErrorProcessor));

        addSubscribe(titleBar.searchQuery()
                .subscribe(this::onSearchTextChanged, RxUtils.IgnoreErrorProcessor));
    }

    void onSearchTextChanged(CharSequence charSequence) {

        // Filters only when the text actually changed, so an identical emission does not re-run
        // the adapter filter.
        if (!TextUtils.equals(searchText, charSequence)) {

            searchText = charSequence.toString();
            Filter filter = friendsAdapter.getFilter();
            filter.filter(searchText);
        }
    }

    void onSearchToggled(Boolean searchToggled) {

        // Closing search restores both the page and the adapter; opening only switches the
        // adapter, since the layout change is done in enterSearchMode.
        if (!searchToggled) {
            exitSearchMode();
            friendsAdapter.exitSearchMode();
        } else {
            // enter search mode
            friendsAdapter.enterSearchMode();
        }
    }

    @android.support.annotation.NonNull @Override protected EventBus getBus() {
        return bus;
    }

    @Override protected int getLayoutRes() {
        return R.layout.fragment_invite_friends;
    }

    @Override public void onInviteSucceeded(long[] uidArray) {

        // Each result first ends the progress, passing true on success and false on failure.
        stopProgress(true);

        ToastUtils.show(R.string.invite_yolo_friend_success);

        // Success and failure both close the activity after the toast.
        getActivity().finish();
    }

    @Override public void onInviteFailed() {

        stopProgress(false);

        ToastUtils.show(R.string.invite_yolo_friend_fail);

        getActivity().finish();
    }

    @Override public void showGroupFullDialog() {

        stopProgress(false);

        // The activity closes when this notice is dismissed, through onDialogDismiss.
        new MaterialDialog.Builder(getContext())
                .content(R.string.invite_into_group_full_hint)
                .positiveText(R.string.text_good)
                .dismissListener(this::onDialogDismiss)
                .show();
    }

    void onDialogDismiss(DialogInterface dialog) {
        getActivity().finish();
    }

    /**
     * Unlike the group-full notice this one leaves the screen open so selection can continue;
     * canSelectMore also calls it.
     */
    @Override public void showMemberLimitDialog() {

        stopProgress(false);

        new MaterialDialog.Builder(getContext())
                .content(R.string.invite_group_member_count_out_max)
                .positiveText(R.string.text_i_know)
                .show();
    }

    @Override public void onMembersRemoved(long[] uids) {

        stopProgress(true);

        getActivity().finish();
    }

    @Override public void showMembers(List<? extends UserInfoModel> models) {
        // Member lists carry no invite history, so an empty id list is passed.
        showMembersWithIds(models, Collections.<Long>emptyList());
    }

    @Override public void showMembersWithIds(@android.support.annotation.NonNull List<? extends UserInfoModel> models, List<Long> inviteHistoryFids) {
        // friendsAdapter is created here, so setData below always has an adapter to fill.
        setupAdapters(inviteHistoryFids);
        friendsAdapter.setData(models);
        // The selected strip is hidden when there is nobody to choose.
        if (models.isEmpty()) {
            selectedArea.setVisibility(View.GONE);
        } else {
            selectedArea.setVisibility(View.VISIBLE);
        }

        updateFastScrollerVisibility();
    }
}
