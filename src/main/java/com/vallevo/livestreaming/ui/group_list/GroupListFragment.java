/*
 * Shows the groups the user has joined. It takes its bus, resources and presenter from the host
 * activity's GroupListComponent, wires the title bar's close and create buttons, sets up the list
 * with a GroupListAdapter, and asks the presenter to load. The presenter answers through
 * showGroups, and tapping a group opens its IM conversation.
 */
package com.vallevo.livestreaming.ui.group_list;

import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.common.base.BaseFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.create_group.CreateGroupActivity;
import com.vallevo.livestreaming.ui.group_list.di.GroupListComponent;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListMvpPresenter;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListView;
import com.vallevo.livestreaming.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.vallevo.livestreaming.user_list_adapter.holders.StickyHeaderListHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

public class GroupListFragment extends BaseFragment<GroupListView, GroupListMvpPresenter<GroupListView>>
        implements GroupListView {

    @BindView(R.id.mTitleBar)
    CenterTitleSideButtonBar mTitleBar;

    @BindView(R.id.mRvList)
    RecyclerView mRvGroupList;

    @BindView(R.id.mTvNoGroupHint)
    TextView mTvNoGroupHint;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    private GroupListAdapter adapter;

    /**
     * The host must expose a GroupListComponent; the presenter is taken from it here, and
     * bindViews relies on that because it calls presenter.loadGroups().
     */
    @Override
    protected void injectDependencies() {
        GroupListComponent component = getComponent(GroupListComponent.class);
        component.injectFragment(this);
        presenter = component.getPresenter();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);

        mTitleBar.setLeftButtonOnClickListener(v -> onCloseClicked(v));
        mTitleBar.setRightButtonOnClickListener(v -> onCreateGroupClicked(v));

        // selfUid() decides which groups get the owned-by-me header.
        adapter = new GroupListAdapter(ValleVoApp.selfUid(), group -> openConversation(group));
        StickyHeaderListHolder stuffHolder = new StickyHeaderListHolder(rootView);
        stuffHolder.setUpList(getContext(), adapter);
        addViewHolder(stuffHolder);

        // Loading starts only after the adapter exists, since the result goes straight into it
        // through showGroups.
        presenter.loadGroups();
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_group_list;
    }

    void onCloseClicked(View sender) {
        getActivity().finish();
    }

    void onCreateGroupClicked(View sender) {
        createGroup();
    }

    private void openConversation(final Group group) {
        Intent intent = IMConversationMessagesActivityAutoBundle.createIntentBuilder(group.im_group_id(), true)
                .createIntent( getContext());
        startActivity(intent);
    }

    private void createGroup() {
        startActivity(CreateGroupActivity.newInstance(getContext()));
    }

    /**
     * An empty result shows the no-group hint and hides the list without touching the adapter; a
     * non-empty one only replaces the adapter data and leaves both views' visibility as it was.
     */
    @Override
    public void showGroups(List<Group> groups) {
        if (groups.isEmpty()) {
            mTvNoGroupHint.setVisibility(View.VISIBLE);
            mRvGroupList.setVisibility(View.GONE);
        } else {
            adapter.setGroups(groups);
        }

    }
}
