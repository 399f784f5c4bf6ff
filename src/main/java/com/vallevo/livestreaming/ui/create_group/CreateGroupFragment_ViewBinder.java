/*
 * Entry point for binding CreateGroupFragment's views: bind delegates to bindFragment, which
 * returns the ViewBinding.
 */
package com.vallevo.livestreaming.ui.create_group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateGroupFragment_ViewBinder implements ViewBinder<CreateGroupFragment> {
  @Override
  public Unbinder bind(Finder finder, CreateGroupFragment target, Object source) {
    // The binding happens in the ViewBinding constructor, and the returned Unbinder is what undoes
    // it.
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, CreateGroupFragment target, Object source) {
    return new CreateGroupFragment_ViewBinding<>(target, finder, source);
  }
}
