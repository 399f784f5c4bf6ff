/*
 * ButterKnife binding for MyQrCodeFragment: the constructor finds six views in the source and
 * stores them in the fragment's fields, and unbind nulls the same six and then drops the target.
 * The six are the title bar, the QR container, the avatar, the text views mTvName and mTvYoloId,
 * and the QR image.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

public class MyQrCodeFragmentUnbinder<T extends MyQrCodeFragment> implements Unbinder {
  protected T target;

  public MyQrCodeFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; if one fails, the
    // fields after it stay unassigned.
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    // Bound only as a ViewGroup, so any container layout type fits.
    target.mFlQrCode = finder.findRequiredViewAsType(source, R.id.mFlQrCode, "field 'mFlQrCode'", ViewGroup.class);
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvYoloId = finder.findRequiredViewAsType(source, R.id.mTvYoloId, "field 'mTvYoloId'", TextView.class);
    target.mIvQrCode = finder.findRequiredViewAsType(source, R.id.mIvQrCode, "field 'mIvQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mFlQrCode = null;
    target.mAvatar = null;
    target.mTvName = null;
    target.mTvYoloId = null;
    target.mIvQrCode = null;

    this.target = null;
  }
}
