/*
 * Connects one live row's view holder to its layout. It stores each required view in the holder's
 * fields and sends a click on the row's root to watchLive. unbind clears those fields and the
 * click listener, and may run only once.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class LiveViewBinder<T extends LiveDelegate.LiveVH> implements Unbinder {
  protected T target;

  private View containerView;

  public LiveViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mCover = finder.findRequiredViewAsType(source, R.id.mCover, "field 'mCover'", SimpleDraweeView.class);
    // mNameContainer is looked up as a plain View, so no type check applies to it.
    target.mNameContainer = finder.findRequiredView(source, R.id.mNameContainer, "field 'mNameContainer'");
    target.mTvName = finder.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvPublisherName = finder.findRequiredViewAsType(source, R.id.mTvPublisherName, "field 'mTvPublisherName'", TextView.class);
    target.mAvatar = finder.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mTvLiveTitle = finder.findRequiredViewAsType(source, R.id.mTvLiveTitle, "field 'mTvLiveTitle'", TextView.class);
    containerView = finder.findRequiredView(source, R.id.ll_root, "method 'watchLive'");
    // The debouncing listener ignores repeat clicks that arrive before the first one is reset, so
    // a quick double tap starts watching once.
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.watchLive();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCover = null;
    target.mNameContainer = null;
    target.mTvName = null;
    target.mTvPublisherName = null;
    target.mAvatar = null;
    target.mTvLiveTitle = null;

    containerView.setOnClickListener(null);
    containerView = null;

    this.target = null;
  }
}
