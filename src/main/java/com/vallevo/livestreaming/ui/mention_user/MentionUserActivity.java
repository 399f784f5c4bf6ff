/*
 * Shows the members of one IM group in a fast-scroll list and returns the tapped member's display
 * name and uid to the caller through setResult. The group id comes in as an intent extra bound
 * into mGroupImId, which onCreate passes to the presenter's searchUser, and the presenter answers
 * through showGroupMembers. The search area opens a group-member search, and its OK result comes
 * back through onActivityResult and finishSearch, ending in the same returnResult path. Dagger
 * builds the presenter, and createPresenter reads the component that initializeInjector sets.
 */
package com.vallevo.livestreaming.ui.mention_user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.jaeger.library.StatusBarUtil;
import com.zalnevex.autobundle.AutoBundle;
import com.zalnevex.autobundle.AutoBundleField;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BaseMvpActivity;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.local_search.LocalSearchActivity;
import com.vallevo.livestreaming.ui.mention_user.di.DaggerMentionUserComponent;
import com.vallevo.livestreaming.ui.mention_user.di.MentionUserComponent;
import com.vallevo.livestreaming.ui.mention_user.mvp.MentionUserContract;
import com.vallevo.livestreaming.user_list_adapter.adapters.FriendListAdapter;
import com.vallevo.livestreaming.user_list_adapter.holders.UserListFastScrollHolder;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyCallbacks;

import java.util.List;

import onactivityresult.ActivityResult;
import onactivityresult.ExtraString;
import onactivityresult.OnActivityResult;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Choose mention user activity.
 */
public class MentionUserActivity extends BaseMvpActivity<MentionUserContract.View, MentionUserContract.Presenter> implements MentionUserContract.View {

    /**
     * Result extra keys: the member's display name as a String and the uid as a long.
     */
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_UID = "extra_uid";

    /**
     * Group IM id read from the launching intent under the key mGroupImId, and used for both the
     * member fetch and the member search.
     */
    @AutoBundleField
    String mGroupImId;

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;

    private MentionUserComponent component;

    private UserListFastScrollHolder userListHolder;// 列表父类，对快速滚动逻辑进行封装
    private FriendListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mention_user);
        StatusBarUtil.setColor(this, Color.BLACK);
        // Views can be bound only after setContentView, and mTitleBar must be bound before its
        // listener is set below.
        ButterKnife.bind(this);
        // Fills mGroupImId, which searchUser below needs, so this call must come first.
        AutoBundle.bind(this);

        // The right button cancels, so the activity finishes without setting a result.
        mTitleBar.setRightButtonOnClickListener(v -> onCancelClicked(v));
        setupList();
        presenter.searchUser(mGroupImId);
    }

    void onCancelClicked(View v) {
        finish();
    }

    /**
     * Nothing is injected into this activity, so it stays off the event bus.
     */
    private EventBus mBus;

    @Nullable
    @Override
    protected EventBus getBus() {
        return mBus;
    }

    private void setupList() {
        // Taps on list items go to onUserSelected, which ends the activity with that user as the
        // result.
        Action1<UserInfoModel> onItemClickListener = new Action1<UserInfoModel>() {
            @Override
            public void call(UserInfoModel item) {
                onUserSelected(item);
            }
        };
        // The holder looks up its views under the content root, so setContentView must already
        // have run.
        userListHolder = new UserListFastScrollHolder(findViewById(android.R.id.content));
        adapter = new FriendListAdapter(new StickyCallbacks(), onItemClickListener);

        userListHolder.setUp(this, adapter);
    }

    void onUserSelected(UserInfoModel user){
        String name = UserRepo.usernameOrRemark(user);
        returnResult(name, user.uid());
    }

    /**
     * Both exits end here: a tap on a list item and an OK search result. Each sets RESULT_OK with
     * the name and uid and then closes.
     */
    private void returnResult(String name, long uid) {
        Intent i = new Intent();
        i.putExtra(EXTRA_NAME, name);
        i.putExtra(EXTRA_UID, uid);
        setResult(RESULT_OK, i);
        finish();
    }

    // 搜索逻辑

    @OnClick(R.id.mSearchAreaContainer)
    void searchUser() {
        LocalSearchActivity.searchGroupMember(this, mGroupImId, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the OnActivityResult library, which calls finishSearch only for
        // request code 43993 with RESULT_OK.
        ActivityResult.onResult(requestCode, resultCode, data).into(this);
    }

    @OnActivityResult(requestCode = 43993, resultCodes = RESULT_OK)
    public void finishSearch(@ExtraString(name = "CHOSEN_RESULT_ID") String id, @ExtraString(name = "CHOSEN_RESULT_NAME") String name) {
        // The id must be the decimal text of a long, for example "12345" becomes uid 12345.
        // Long.parseLong throws NumberFormatException on non-numeric text, including the
        // empty-string default.
        returnResult(name, Long.parseLong(id));
    }

    // MVP相关逻辑

    @NonNull
    @Override
    public MentionUserContract.Presenter createPresenter() {
        // Uses the component built in initializeInjector, so that method must have run first or
        // this throws NullPointerException.
        return component.presenter();
    }

    @Override
    protected void initializeInjector() {
        // The mention-user component gets its shared bindings from the application-wide component.
        component = DaggerMentionUserComponent.builder().applicationComponent(ValleVoApp.getInstance().appComponent()).build();
        component.inject(this);
    }

    @Override
    public void showGroupMembers(List<UserInfoModel> members) {
        // Replaces the list contents, and the fast-scroll indicator's visibility then follows the
        // member count.
        adapter.setItems(members);
        userListHolder.updateIndicatorVisibility(members.size());
    }
}
