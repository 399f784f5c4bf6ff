package com.vallevo.livestreaming.ui.new_friend;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.vallevo.livestreaming.R;

public class AddFriendFragmentUnbinder<T extends AddFriendFragment> implements Unbinder {
  protected T target;

  public AddFriendFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and the quoted field description goes into that error.
    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    target.mFlQrCode = finder.findRequiredViewAsType(source, R.id.mFlQrCode, "field 'mFlQrCode'", ViewGroup.class);
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvYoloId = finder.findRequiredViewAsType(source, R.id.mTvYoloId, "field 'mTvYoloId'", TextView.class);
    target.mIvQrCode = finder.findRequiredViewAsType(source, R.id.mIvQrCode, "field 'mIvQrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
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
