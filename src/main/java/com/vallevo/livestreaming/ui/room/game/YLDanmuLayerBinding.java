/*
 * Collects the two DanMuView views with ids mDanmu1 and mDanmu2 into YLDanmuLayer's mDanmus list,
 * and clears that list reference on unbind.
 */
package com.vallevo.livestreaming.ui.room.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.vallevo.livestreaming.R;

public class YLDanmuLayerBinding<T extends YLDanmuLayer> implements Unbinder {
  protected T target;

  public YLDanmuLayerBinding(T target, Finder finder, Object source) {
    this.target = target;

    // List order follows argument order, so index 0 is mDanmu1 and index 1 is mDanmu2. Either id
    // missing from source fails the whole bind.
    target.mDanmus = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.mDanmu1, "field 'mDanmus'", DanMuView.class), 
        finder.findRequiredViewAsType(source, R.id.mDanmu2, "field 'mDanmus'", DanMuView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDanmus = null;

    this.target = null;
  }
}
