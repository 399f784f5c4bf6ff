/*
 * Fragment in the share flow that lists friends with a fast-scroll index. After injection it takes
 * its presenter from ShareComponent, builds the adapter in bindViews, and then asks the presenter
 * to load friends. The friends come back through showFriends. A tap on the search area or on a
 * friend is forwarded to the host activity as a ShareNavigator call.
 */
package com.vallevo.livestreaming.ui.share;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.vallevo.common.base.BaseFragment;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.share.injection.ShareComponent;
import com.vallevo.livestreaming.ui.share.mvp.ShareContract;
import com.vallevo.livestreaming.user_list_adapter.adapters.FriendListAdapter;
import com.vallevo.livestreaming.user_list_adapter.holders.UserListFastScrollHolder;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyCallbacks;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FriendListFragment4Share extends BaseFragment<ShareContract.View, ShareContract
    .Presenter>
    implements ShareContract.View {

  @Inject
  EventBus eventBus;

  @BindView(R.id.mSearchAreaContainer)
  LinearLayout mSearchAreaContainer;


  private UserListFastScrollHolder fastScrollHolder;

  private ShareNavigator host;

  private FriendListAdapter adapter;

  @Override
  protected int getLayoutRes() {
    return R.layout.layout_friend_list_share;
  }


  @Override
  protected void injectDependencies() {
    // Needs ShareComponent to be reachable through getComponent; the presenter is the component's
    // share operator, assigned after the members are injected.
    ShareComponent component = getComponent(ShareComponent.class);
    component.injectFriendListFragment(this);
    presenter = component.getShareOperator();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // host is set only when the activity implements ShareNavigator, and both click handlers call
    // it.
    if (activity instanceof ShareNavigator) {
      host = (ShareNavigator) activity;
    }
  }

  @Override
  protected void bindViews(View view) {
    super.bindViews(view);

    mSearchAreaContainer.setOnClickListener(this::onSearchClick);

    // The adapter must exist before loadFriends, since the presenter's reply goes through
    // showFriends into it.
    adapter = new FriendListAdapter(new StickyCallbacks(), this::onUserClick);
    fastScrollHolder = new UserListFastScrollHolder(view);
    fastScrollHolder.setUp(getContext(), adapter);

    presenter.loadFriends();
  }

  @NonNull
  @Override
  protected EventBus getBus() {
    return eventBus;
  }

  void onSearchClick(View view) {
    host.opSearch(false);
  }

  /**
   * 选择到某个好友
   */
  void onUserClick(UserInfoModel model) {
    // Passes the uid as text, the remark or username from UserRepo, the avatar, and false to mark
    // a person rather than a group.
    host.opShare(String.valueOf(model.uid()), UserRepo.usernameOrRemark(model), model
        .avatar_url(), false);
  }

  @Override
  public void showFriends(List<Friend> friendList) {
    adapter.setItems(friendList);
    // The fast-scroll indicator's visibility follows the number of friends shown.
    fastScrollHolder.updateIndicatorVisibility(friendList.size());
  }
}
