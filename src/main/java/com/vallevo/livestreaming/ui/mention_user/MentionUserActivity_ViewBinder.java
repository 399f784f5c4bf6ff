/*
 * ButterKnife entry point for MentionUserActivity. bind creates a MentionUserUnbinder, whose
 * constructor does the view lookup and click wiring and whose unbind undoes them.
 */
package com.vallevo.livestreaming.ui.mention_user;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MentionUserActivity_ViewBinder implements ViewBinder<MentionUserActivity> {
  @Override
  public Unbinder bind(Finder finder, MentionUserActivity target, Object source) {
    return new MentionUserUnbinder<>(target, finder, source);
  }
}
