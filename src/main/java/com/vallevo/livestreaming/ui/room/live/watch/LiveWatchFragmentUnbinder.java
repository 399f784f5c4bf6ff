/*
 * Connects a LiveWatchFragment's view fields to views looked up by resource id in source, and
 * clears them again on unbind. The constructor finds seven views through the Finder and stores
 * each in the target. It also attaches debounced click listeners: the small-preview ghost view
 * calls exchangeVideoView and the leave-room view calls leaveRoom. The binder keeps those two
 * views itself so unbind can detach their listeners. unbind may run once: it nulls every bound
 * field, removes both listeners and drops the target.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import android.opengl.GLSurfaceView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vallevo.livestreaming.R;

public class LiveWatchFragmentUnbinder<T extends LiveWatchFragment> implements Unbinder {
  protected T target;

  private View smallPreviewView;

  private View leaveRoomView;

  public LiveWatchFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRootView = finder.findRequiredViewAsType(source, R.id.mFlRoot, "field 'mRootView'", ViewGroup.class);
    target.mGLSurfaceView = finder.findRequiredViewAsType(source, R.id.mGLSurfaceView, "field 'mGLSurfaceView'", GLSurfaceView.class);
    target.mImageAboveVideo = finder.findRequiredViewAsType(source, R.id.mImageAboveVideo, "field 'mImageAboveVideo'", SimpleDraweeView.class);
    target.mImageBelowVideo = finder.findRequiredViewAsType(source, R.id.mImageBelowVideo, "field 'mImageBelowVideo'", SimpleDraweeView.class);
    // A plain findRequiredView is enough here because the field is typed View; the description
    // string names both the field and the click method it feeds.
    view = finder.findRequiredView(source, R.id.mGhostViewForSmallPreview, "field 'mGhostViewForSmallPreview' and method 'exchangeVideoView'");
    target.mGhostViewForSmallPreview = view;
    smallPreviewView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap cannot swap the views twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.exchangeVideoView();
      }
    });
    target.mVpClearableInteract = finder.findRequiredViewAsType(source, R.id.mVpClearableInteract, "field 'mVpClearableInteract'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.mOpLeaveRoom, "field 'mOpsLeaveRoom' and method 'leaveRoom'");
    target.mOpsLeaveRoom = view;
    leaveRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.leaveRoom();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mGLSurfaceView = null;
    target.mImageAboveVideo = null;
    target.mImageBelowVideo = null;
    target.mGhostViewForSmallPreview = null;
    target.mVpClearableInteract = null;
    target.mOpsLeaveRoom = null;

    // The anonymous listeners capture the target, so clearing them stops the views from keeping
    // the fragment reachable.
    smallPreviewView.setOnClickListener(null);
    smallPreviewView = null;
    leaveRoomView.setOnClickListener(null);
    leaveRoomView = null;

    this.target = null;
  }
}
