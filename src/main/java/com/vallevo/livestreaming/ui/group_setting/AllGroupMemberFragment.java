/*
 * Shows every member of one group in a list, with a title carrying the member count and a button
 * that opens a member search. The group, member count and live-start flag come from fragment
 * arguments; the event bus, resources and presenter come from the group setting component.
 * bindViews sets up the list and asks the presenter to search the group's users, and the list is
 * filled when showUsers is called. A tapped row opens the user's own edit screen or another
 * member's profile, while a search pick opens a profile. The host activity must implement
 * ActionListener, which the title bar's left button uses to close the screen.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.common.view.DividerItemDecoration;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.edit_info.EditInfoActivity;
import com.vallevo.livestreaming.ui.group_setting.adapters.GroupMemberInListAdapter;
import com.vallevo.livestreaming.ui.group_setting.di.GroupSettingComponent;
import com.vallevo.livestreaming.ui.group_setting.mvp.UserListView;
import com.vallevo.livestreaming.ui.group_setting.mvp.UserSearchPresenter;
import com.vallevo.livestreaming.ui.local_search.LocalSearchActivity;
import com.vallevo.livestreaming.ui.profile.ProfileActivity;

import java.util.List;

import javax.inject.Inject;

import onactivityresult.ActivityResult;
import onactivityresult.ExtraString;
import onactivityresult.OnActivityResult;

import org.greenrobot.eventbus.EventBus;

public class AllGroupMemberFragment extends BaseFragment<UserListView, UserSearchPresenter> implements UserListView {
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private ActionListener actionListener;
    /**
     * Created in bindViews, so showUsers has to come after that.
     */
    private GroupMemberInListAdapter adapter;

    @Inject
    EventBus eventBus;

    @AutoBundleField
    Group mGroup;

    @BindView(R.id.mRvGroupMembers)
    RecyclerView mRvGroupMembers;

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;

    @Inject
    Resources resources;

    @AutoBundleField
    int mMemberCount = 0;

    @AutoBundleField
    boolean mCouldStartLive = false;

    public interface ActionListener {
        void finishViewAllMember();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_all_group_member;
    }

    @Override
    public void showUsers(List<UserInfoModel> list) {
        // Replaces the adapter's members with the given list.
        this.adapter.setMembers(list);
    }

    // Opens the own edit screen for the current user, otherwise the member's profile.
    void openMemberProfile(UserInfoModel userInfoModel) {
        // Only a user for whom isMyself holds gets the edit screen. The profile path passes
        // mCouldStartLive along.
        if (ValleVoApp.isMyself(userInfoModel.uid())) {
            startActivity(EditInfoActivity.newIntent(getContext(), false));
        } else {
            startActivity(ProfileActivity.newInstance4Others(getContext(), userInfoModel.uid(), this.mCouldStartLive));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a host without ActionListener at attach time rather than at the first title-bar
        // click.
        if (!(activity instanceof ActionListener)) {
            throw new IllegalStateException("Parent activity must implement ActionListener");
        }
        this.actionListener = (ActionListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.actionListener = null;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Example: with mMemberCount 12, String.format fills the title formatter with 12.
        this.mTitleBar.setTitle(String.format(this.resources.getString(R.string.all_group_member_title_formatter), Integer.valueOf(this.mMemberCount)));
        this.mTitleBar.setLeftButtonOnClickListener(this::onLeftButtonClick);
        this.mRvGroupMembers.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a divider of size 1 in the divider colour between rows.
        this.mRvGroupMembers.addItemDecoration(new DividerItemDecoration(this.resources.getColor(R.color.divider_color_on_black), 1));
        // The adapter receives the group owner's uid and calls openMemberProfile for a chosen
        // member.
        this.adapter = new GroupMemberInListAdapter(this::openMemberProfile, this.mGroup.owner_uid());
        this.mRvGroupMembers.setAdapter(this.adapter);
        // Starts the member search with the group's IM id. The list stays empty until showUsers is
        // called.
        this.presenter.searchUsers(this.mGroup.im_group_id());
    }

    void onLeftButtonClick(View view) {
        this.actionListener.finishViewAllMember();
    }

    @OnClick({R.id.mBtnOpenSearch})
    void searchMember() {
        // The final false is passed on to the search screen as given. A result arriving with
        // request code 43993 and RESULT_OK is handled by finishSearch.
        LocalSearchActivity.searchGroupMember(this, this.mGroup.im_group_id(), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // super runs first so the base class still sees the result. The onactivityresult library
        // then dispatches it to annotated methods such as finishSearch.
        ActivityResult.onResult(requestCode, resultCode, intent).into(this);
    }

    // Opens the profile of the member picked in the search.
    @OnActivityResult(requestCode = 43993, resultCodes = Activity.RESULT_OK)
    public void finishSearch(@ExtraString(name = "CHOSEN_RESULT_ID") String resultId) {
        // Passes mCouldStartLive, as the list clicks do;
        // Long.parseLong throws on an empty or non-numeric id.
        startActivity(ProfileActivity.newInstance4Others(getContext(), Long.parseLong(resultId), this.mCouldStartLive));
    }

    @Override
    @android.support.annotation.NonNull
    protected EventBus getBus() {
        // Holds a value only after injectDependencies has run.
        return this.eventBus;
    }

    @Override
    protected void injectDependencies() {
        GroupSettingComponent groupSettingComponent = getComponent(GroupSettingComponent.class);
        groupSettingComponent.injectAllGroupMemberFragment(this);
        // The presenter is taken from the same component right after field injection, so both are
        // set in this one call.
        this.presenter = groupSettingComponent.getManageGroupPresenter();
    }
}
