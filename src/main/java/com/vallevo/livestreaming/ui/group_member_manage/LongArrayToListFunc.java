/*
 * RxJava map step that boxes a long array of member ids into an ArrayList of Long in the same
 * order; an empty array gives an empty list. One stateless instance is shared.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

final class LongArrayToListFunc implements Func1 {
  private static final LongArrayToListFunc INSTANCE = new LongArrayToListFunc();

  private LongArrayToListFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {  
    long[] ids = (long[]) value;
    List<Long> result = new ArrayList<>(ids.length);
    for (long id : ids) {
      result.add(Long.valueOf(id));
    }
    return result;
  }
}
