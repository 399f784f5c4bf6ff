package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Func1;

/**
 * Carries the stored Observable into the presenter's per-group step.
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
    // The input must be a Group; each item of the stored Observable is mapped to it.
    return this.mapper.map(ignored -> (Group) x0);
  }
}
