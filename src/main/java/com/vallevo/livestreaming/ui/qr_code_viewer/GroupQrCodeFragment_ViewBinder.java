/*
 * Butter Knife entry point for GroupQrCodeFragment. bind casts the untyped target and returns a
 * new GroupQrCodeFragmentUnbinder built from the fragment, finder and source; a target of any
 * other type fails with ClassCastException.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupQrCodeFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindFragment(finder, (com.vallevo.livestreaming.ui.qr_code_viewer.GroupQrCodeFragment) target, source);
  }

  public Unbinder bindFragment(Finder finder, com.vallevo.livestreaming.ui.qr_code_viewer.GroupQrCodeFragment target, Object source) {
    return new GroupQrCodeFragmentUnbinder<>(target, finder, source);
  }
}
