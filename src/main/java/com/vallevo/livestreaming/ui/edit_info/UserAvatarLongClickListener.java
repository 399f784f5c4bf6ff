/*
 * Long-click listener that returns whatever UserAvatarFragment.onAvatarLongClick returns. Under
 * Android's contract, true marks the long press as consumed, and false lets a normal click follow.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.view.View;


final class UserAvatarLongClickListener implements View.OnLongClickListener {
  private final UserAvatarFragment fragment;

  private UserAvatarLongClickListener(UserAvatarFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnLongClickListener create(UserAvatarFragment fragment) {
    return new UserAvatarLongClickListener(fragment);
  }

  @Override
  public boolean onLongClick(View view) {
    return fragment.onAvatarLongClick(view);
  }
}
