package com.vallevo.livestreaming.ui.announcement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Connects ButterKnife binding for EditAnnouncementActivity to its generated binding class.
 */
public final class EditAnnouncementActivity_ViewBinder implements ViewBinder<EditAnnouncementActivity> {
  /**
   * Each call builds a fresh binding from target, finder and source; the returned Unbinder undoes
   * it.
   */
  @Override
  public Unbinder bind(Finder finder, EditAnnouncementActivity target, Object source) {
    return new EditAnnouncementActivity_ViewBinding<>(target, finder, source);
  }
}
