/*
 * Connects a WaitingDialogSingle's views to its fields and click handlers, and releases them in
 * unbind. It binds two avatar views, a wait hint text, and a close button that is both stored in a
 * field and forwarded to close. A pick-up view is wired only as a click target that calls pickUp.
 * The two tapped views are kept here so unbind can detach their listeners. A second unbind throws.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;
import com.vallevo.livestreaming.R;

public class WaitingDialogSingleBinding<T extends WaitingDialogSingle> implements Unbinder {
  protected T target;

  private View closeView;

  private View pickUpView;

  public WaitingDialogSingleBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mMainAvatar = finder.findRequiredViewAsType(source, R.id.avatar_main, "field 'mMainAvatar'", SimpleDraweeView.class);
    target.mOtherAvatar = finder.findRequiredViewAsType(source, R.id.avatar_other, "field 'mOtherAvatar'", ShapedDraweeView.class);
    // The close view is looked up once and then cast with castView, so one lookup serves both
    // mActionClose and the listener.
    view = finder.findRequiredView(source, R.id.action_close, "field 'mActionClose' and method 'close'");
    target.mActionClose = finder.castView(view, R.id.action_close, "field 'mActionClose'", TextView.class);
    closeView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps calls close only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.mWaitHint = finder.findRequiredViewAsType(source, R.id.wait_hint, "field 'mWaitHint'", TextView.class);
    view = finder.findRequiredView(source, R.id.action_pick_up, "method 'pickUp'");
    pickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickUp();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. This check makes a repeated call fail loudly instead
    // of running into nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMainAvatar = null;
    target.mOtherAvatar = null;
    target.mActionClose = null;
    target.mWaitHint = null;

    // The listeners are removed before the view references are dropped, so the views stop holding
    // listeners that capture target.
    closeView.setOnClickListener(null);
    closeView = null;
    pickUpView.setOnClickListener(null);
    pickUpView = null;

    this.target = null;
  }
}
