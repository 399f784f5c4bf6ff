/*
 * Butter Knife binder for RoomStatusViewManager: bind delegates to bindManager, which returns a
 * new RoomStatusViewBinder built from the target, finder and source.
 */
package com.vallevo.livestreaming.ui.room.status;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RoomStatusViewManager_ViewBinder implements ViewBinder<RoomStatusViewManager> {
  @Override
  public Unbinder bind(Finder finder, RoomStatusViewManager target, Object source) {
    return bindManager(finder, target, source);
  }

  public Unbinder bindManager(Finder finder, RoomStatusViewManager target, Object source) {
    return new RoomStatusViewBinder<>(target, finder, source);
  }
}
