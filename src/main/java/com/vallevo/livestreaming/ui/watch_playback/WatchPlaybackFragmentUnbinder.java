/*
 * Binds the four header views of WatchPlaybackFragment and wires the leave and share buttons to
 * its leave and opShare methods. The button views are kept so unbind can remove their listeners.
 * Unbind clears the fields and listeners and may run only once.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class WatchPlaybackFragmentUnbinder<T extends WatchPlaybackFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View leaveView;

  private View shareView;

  public WatchPlaybackFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvGroupName = finder.findRequiredViewAsType(source, R.id.mTvGroupName, "field 'mTvGroupName'", TextView.class);
    target.mPublisherAvatar = finder.findRequiredViewAsType(source, R.id.mPublisherAvatar, "field 'mPublisherAvatar'", SimpleDraweeView.class);
    target.mTvPublisherName = finder.findRequiredViewAsType(source, R.id.mTvPublisherName, "field 'mTvPublisherName'", TextView.class);
    target.mTvWatcherCount = finder.findRequiredViewAsType(source, R.id.mTvWatcherCount, "field 'mTvWatcherCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.mOpLeaveRoom, "method 'leave'");
    leaveView = view;
    // Repeated taps in quick succession are ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leave();
      }
    });
    view = finder.findRequiredView(source, R.id.mOpShare, "method 'opShare'");
    shareView = view;
    // The same debouncing applies, so a fast double tap does not start two share loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.opShare();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvGroupName = null;
    target.mPublisherAvatar = null;
    target.mTvPublisherName = null;
    target.mTvWatcherCount = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // classes.
    leaveView.setOnClickListener(null);
    leaveView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
