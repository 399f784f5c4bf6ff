/*
 * Binds the image view of a picture view holder through Butter Knife's Finder and clears it on
 * unbind. The constructor does the binding, and unbind may run only once after it.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class PictureViewHolderUnbinder<T extends PlaybackPicturesAdapter.PictureVH> implements Unbinder {
  protected T target;

  public PictureViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mIvImage = finder.findRequiredViewAsType(source, R.id.mIvImage, "field 'mIvImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mIvImage = null;

    this.target = null;
  }
}
