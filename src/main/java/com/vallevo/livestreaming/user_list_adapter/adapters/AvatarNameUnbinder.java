/*
 * Assigns an AvatarNameViewHolder's avatar and name views from a binding source through
 * ButterKnife's Finder, and clears them again on unbind. The type parameter lets holders derived
 * from AvatarNameViewHolder reuse it.
 */
package com.vallevo.livestreaming.user_list_adapter.adapters;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class AvatarNameUnbinder<T extends AvatarNameViewHolder> implements Unbinder {

  protected T target;

  public AvatarNameUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mAvatar = finder.findRequiredViewAsType(source,
        R.id.mAvatar, "field 'mAvatar'",
        SimpleDraweeView.class);
    target.mTvName = finder.findRequiredViewAsType(source,
        R.id.mTvName, "field 'mTvName'",
        TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is dropped after the first unbind, so a second call throws instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mTvName = null;

    this.target = null;
  }
}
