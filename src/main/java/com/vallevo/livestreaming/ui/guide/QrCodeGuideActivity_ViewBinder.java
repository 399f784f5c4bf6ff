/*
 * ButterKnife entry point that builds the generated view binding for the QR code guide activity
 * from the given finder and source.
 */
package com.vallevo.livestreaming.ui.guide;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QrCodeGuideActivity_ViewBinder implements ViewBinder<QrCodeGuideActivity> {
  @Override
  public Unbinder bind(Finder finder, QrCodeGuideActivity target, Object source) {
    return new QrCodeGuideActivity_ViewBinding<>(target, finder, source);
  }
}
