/*
 * Butter Knife binding holder. The constructor finds the fragment's title bar and confirm button
 * by id and assigns them, and it fails if either view is missing or has another type. unbind
 * clears both fields once.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

public class GroupMemberManageFragmentUnbinder<T extends GroupMemberManageFragment> implements Unbinder {
  protected T target;

  public GroupMemberManageFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    target.mBtnConfirm = finder.findRequiredViewAsType(source, R.id.mBtnConfirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mBtnConfirm = null;

    this.target = null;
  }
}
