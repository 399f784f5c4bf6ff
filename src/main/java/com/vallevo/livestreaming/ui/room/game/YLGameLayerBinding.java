/*
 * Binds four views of a YLGameLayer by resource id: an X5WebView, a SimpleDraweeView background, a
 * close view and an overlay view. unbind nulls all four fields. No click listeners are attached
 * here, so unbind has none to remove.
 */
package com.vallevo.livestreaming.ui.room.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.tencent_x5.X5WebView;

public class YLGameLayerBinding<T extends YLGameLayer> implements Unbinder {
  protected T target;

  public YLGameLayerBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mX5WebView = finder.findRequiredViewAsType(source, R.id.mX5WebView, "field 'mX5WebView'", X5WebView.class);
    target.mBg = finder.findRequiredViewAsType(source, R.id.mBg, "field 'mBg'", SimpleDraweeView.class);
    // mIbClose and mOverlay are bound as plain View with no cast, so any widget type with these
    // ids is accepted.
    target.mIbClose = finder.findRequiredView(source, R.id.mIbClose, "field 'mIbClose'");
    target.mOverlay = finder.findRequiredView(source, R.id.mOverlay, "field 'mOverlay'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mX5WebView = null;
    target.mBg = null;
    target.mIbClose = null;
    target.mOverlay = null;

    this.target = null;
  }
}
