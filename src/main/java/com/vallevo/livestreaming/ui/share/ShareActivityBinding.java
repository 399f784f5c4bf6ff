/*
 * Binds the title bar view of a ShareActivity through ButterKnife. The constructor looks the view
 * up in the source and stores it on the activity, and unbind clears it again.
 */
package com.vallevo.livestreaming.ui.share;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

public class ShareActivityBinding<T extends ShareActivity> implements Unbinder {
  protected T target;

  public ShareActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'",
        CenterTitleSideButtonBar.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;

    this.target = null;
  }
}
