package com.vallevo.livestreaming.ui.group_setting;

import rx.functions.Func1;

/**
 * Captures a string key that the presenter's mapping step applies to each Pair result.
 */
final class KeyedResultMapper implements Func1 {
  private final String key;

  private KeyedResultMapper(String key) {
    this.key = key;
  }

  public static Func1 create(String key) {
    return new KeyedResultMapper(key);
  }

  @Override
  public Object call(Object x0) {
    // Input must be a Pair or the cast throws.
    return GroupSettingPresenter.isUnflaggedEventOf(this.key, (android.support.v4.util.Pair) x0);
  }
}
