/*
 * Entry point for view binding: each bind call is handed to a new ViewBigImageFragmentUnbinder,
 * which does the binding and is returned so the views can be unbound later.
 */
package com.vallevo.livestreaming.ui.view_big_image;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ViewBigImageFragment_ViewBinder implements ViewBinder<ViewBigImageFragment> {
  @Override
  public Unbinder bind(Finder finder, ViewBigImageFragment target, Object source) {
    return new ViewBigImageFragmentUnbinder<>(target, finder, source);
  }
}
