/*
 * Binds the three buttons of the QR code guide screen to the activity's skip, scan and pick
 * methods, keeping each view so unbind can detach it. Clicks go through DebouncingOnClickListener,
 * which drops a click arriving too soon after another. findRequiredView throws if a button is
 * missing from the layout, naming the method it was meant for.
 */
package com.vallevo.livestreaming.ui.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;

public class QrCodeGuideActivity_ViewBinding<T extends QrCodeGuideActivity> implements Unbinder {
  protected T target;

  private View skipView;

  private View scanView;

  private View pickView;

  public QrCodeGuideActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.mBtnQrCodeGuideSkip, "method 'skip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    view = finder.findRequiredView(source, R.id.mBtnQrCodeGuideScan, "method 'scan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = finder.findRequiredView(source, R.id.mBtnQrCodeGuideSelect, "method 'pick'");
    pickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared at the end of the first unbind, so a second call throws; removing the
    // listeners stops the buttons from calling into the activity.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    skipView.setOnClickListener(null);
    skipView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    pickView.setOnClickListener(null);
    pickView = null;

    this.target = null;
  }
}
