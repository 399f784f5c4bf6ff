/*
 * ButterKnife binding for the friends header: the constructor fills the unread text view and puts
 * debounced click listeners on the new-friend and groups views that call the holder's methods;
 * unbind clears the field and both listeners, and may run only once.
 */
package com.vallevo.livestreaming.user_list_adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public final class HeaderNewFriendGroupsUnbinder implements Unbinder {
  private HeaderNewFriendGroupsVH target;

  /**
   * Views kept so unbind can remove their listeners.
   */
  private View view2131690269;

  private View view2131690270;

  public HeaderNewFriendGroupsUnbinder(final HeaderNewFriendGroupsVH target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.mTvNewFriendUnread = finder.findRequiredViewAsType(source, R.id.mTvNewFriendUnread, "field 'mTvNewFriendUnread'", TextView.class);
    view = finder.findRequiredView(source, R.id.mNewFriend, "method 'gotoNewFriend'");
    view2131690269 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one it already handled,
    // so a quick double tap runs gotoNewFriend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNewFriend();
      }
    });
    view = finder.findRequiredView(source, R.id.mGroups, "method 'gotoGroups'");
    view2131690270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGroups();
      }
    });
  }

  @Override
  public void unbind() {
    HeaderNewFriendGroupsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNewFriendUnread = null;

    // Removing the listeners stops the views from reaching the holder through the anonymous
    // listener classes.
    view2131690269.setOnClickListener(null);
    view2131690269 = null;
    view2131690270.setOnClickListener(null);
    view2131690270 = null;
  }
}
