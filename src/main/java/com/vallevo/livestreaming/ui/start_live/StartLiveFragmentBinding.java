/*
 * ButterKnife view binding for the start-live fragment. The constructor looks up the title bar,
 * cover image, title field, save checkbox and start button in the given source and stores four of
 * them in the fragment's fields. It wires the cover tap, the checkbox change and the start tap to
 * fragment methods. The three views that carry listeners are also kept here, so unbind can detach
 * those listeners after clearing the fragment's fields.
 */
package com.vallevo.livestreaming.ui.start_live;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.handywidgets.centertitlesidebuttonbar.CenterTitleSideButtonBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.R;

public class StartLiveFragmentBinding<T extends StartLiveFragment> implements Unbinder {
  protected T target;

  private View startLiveButtonView;

  private View liveCoverView;

  private View saveCheckBoxView;

  /**
   * Each required lookup throws if the id is missing from the layout or has the wrong type, so
   * binding fails at once instead of leaving a null field.
   */
  public StartLiveFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTitleBar = finder.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", CenterTitleSideButtonBar.class);
    View view;
    // The same lookup serves both the field and the click method, so one view reference is cast
    // for the field and kept for unbinding.
    view = finder.findRequiredView(source, R.id.mLiveCover, "field 'mLiveCover' and method 'changeCover'");
    target.mLiveCover = finder.castView(view, R.id.mLiveCover, "field 'mLiveCover'", SimpleDraweeView.class);
    liveCoverView = view;
    // A debouncing listener ignores a second tap that arrives before the first has been handled,
    // which keeps changeCover from being started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCover();
      }
    });
    target.mEtTitle = finder.findRequiredViewAsType(source, R.id.mEtTitle, "field 'mEtTitle'", EditText.class);
    view = finder.findRequiredView(source, R.id.mSaveCb, "field 'mSaveCb' and method 'onSaveChange'");
    target.mSaveCb = finder.castView(view, R.id.mSaveCb, "field 'mSaveCb'", CheckBox.class);
    saveCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @Instrumented
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
// The analytics agent is notified before the fragment's handler runs. castParam casts the changed
// button to the parameter type that onSaveChange takes, and the boolean checked state is not
// passed on.
VdsAgent.onCheckedChanged(this,p0, p1);
        target.onSaveChange(finder.castParam(p0, "onCheckedChanged", 0, "onSaveChange", 0));
      }
    });
    // The start button is bound only for its click method, so no fragment field receives it, and
    // its debounced listener guards startLive against double taps.
    view = finder.findRequiredView(source, R.id.mBtnStartLive, "method 'startLive'");
    startLiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLive();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mLiveCover = null;
    target.mEtTitle = null;
    target.mSaveCb = null;

    // Listeners are removed before the stored views are dropped, so these views can no longer call
    // into the fragment after unbinding.
    liveCoverView.setOnClickListener(null);
    liveCoverView = null;
    ((CompoundButton) saveCheckBoxView).setOnCheckedChangeListener(null);
    saveCheckBoxView = null;
    startLiveButtonView.setOnClickListener(null);
    startLiveButtonView = null;

    this.target = null;
  }
}
