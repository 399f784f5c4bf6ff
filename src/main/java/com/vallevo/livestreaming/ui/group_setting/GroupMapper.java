package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Func1;

/**
 * Carries the g_2 value into the presenter's per-group step.
 */
final class GroupMapper implements Func1 {
  private final rx.Observable mapper;

  private GroupMapper(rx.Observable mapper) {
    this.mapper = mapper;
  }

  public static Func1 create(rx.Observable mapper) {
    return new GroupMapper(mapper);
  }

  @Override
  public Object call(Object x0) {
    // The input must be a Group; the stored g_2 value is passed alongside it.
    return this.mapper.map(ignored -> (Group) x0);
  }
}
