/*
 * Fragment in the share flow that lists the user's groups under sticky headers. It takes its
 * presenter from ShareComponent and sets up the list in bindViews. It then loads the groups, which
 * arrive in showGroups. Tapping a group forwards it to the host ShareNavigator.
 */
package com.vallevo.livestreaming.ui.share;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.vallevo.common.base.BaseFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.ui.group_list.GroupListAdapter;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListMvpPresenter;
import com.vallevo.livestreaming.ui.group_list.mvp.GroupListView;
import com.vallevo.livestreaming.ui.share.injection.ShareComponent;
import com.vallevo.livestreaming.user_list_adapter.holders.StickyHeaderListHolder;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GroupListFragment4Share
    extends BaseFragment<GroupListView, GroupListMvpPresenter<GroupListView>>
    implements GroupListView {

  @Inject
  EventBus eventBus;

  private GroupListAdapter adapter;
  private ShareNavigator host;

  @NonNull
  @Override
  protected EventBus getBus() {
    return eventBus;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.layout_recycler;
  }


  @Override
  protected void injectDependencies() {
    ShareComponent component = getComponent(ShareComponent.class);
    component.injectGroupListFragment(this);
    presenter = component.getGroupListPresenter();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If the activity is not a ShareNavigator, host stays null, and onGroupClick depends on it.
    if (activity instanceof ShareNavigator) {
      host = (ShareNavigator) activity;
    }
  }

  @Override
  protected void bindViews(View view) {
    super.bindViews(view);
    // The adapter is given the uid from ValleVoApp.selfUid() along with the click callback.
    adapter = new GroupListAdapter(ValleVoApp.selfUid(), this::onGroupClick);
    StickyHeaderListHolder holder = new StickyHeaderListHolder(view);
    holder.setUpList(getContext(), adapter);

    addViewHolder(holder);

    // Loading starts only after the adapter exists, because showGroups writes into it.
    presenter.loadGroups();
  }

  void onGroupClick(Group group) {
    // Shares to the group by its IM group id, with true marking a group target.
    host.opShare(group.im_group_id(), group.name(), group.avatar_url(), true);
  }

  @Override
  public void showGroups(List<Group> list) {
    adapter.setGroups(list);
  }
}
