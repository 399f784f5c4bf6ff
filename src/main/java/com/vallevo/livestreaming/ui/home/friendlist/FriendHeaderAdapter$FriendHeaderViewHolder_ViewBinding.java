/*
 * Butter Knife binding that finds the friend request count TextView in the source view and stores
 * it on the header view holder. unbind clears that field and the target, so it works only once and
 * a second call throws.
 */
package com.vallevo.livestreaming.ui.home.friendlist;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

// Generated code from Butter Knife. Do not modify!
public class FriendHeaderAdapter$FriendHeaderViewHolder_ViewBinding<T extends FriendHeaderAdapter.FriendHeaderViewHolder> implements Unbinder {
  protected T target;

  public FriendHeaderAdapter$FriendHeaderViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if the view with that id is missing or is not a TextView, naming the field in the
    // error.
    target.mFriendRequestCount = finder.findRequiredViewAsType(source, R.id.mFriendRequestCount, "field 'mFriendRequestCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check turns a second unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFriendRequestCount = null;

    this.target = null;
  }
}
