package com.vallevo.livestreaming.ui.qr_code_viewer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyQrCodeFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (com.vallevo.livestreaming.ui.qr_code_viewer.MyQrCodeFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, com.vallevo.livestreaming.ui.qr_code_viewer.MyQrCodeFragment target, Object source) {
    return new MyQrCodeFragmentUnbinder<>(target, finder, source);
  }
}
