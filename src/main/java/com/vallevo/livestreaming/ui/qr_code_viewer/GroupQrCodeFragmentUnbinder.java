/*
 * ButterKnife binding for GroupQrCodeFragment: the constructor finds the title bar and the poster
 * ViewStub in the source and assigns them to the fragment, and unbind clears them again.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

public class GroupQrCodeFragmentUnbinder<T extends GroupQrCodeFragment> implements Unbinder {
  protected T target;

  public GroupQrCodeFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time.
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    target.mPosterContainer = finder.findRequiredViewAsType(source, R.id.mPosterContainer, "field 'mPosterContainer'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mPosterContainer = null;

    this.target = null;
  }
}
