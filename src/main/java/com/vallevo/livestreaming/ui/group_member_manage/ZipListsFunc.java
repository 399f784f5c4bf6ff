/*
 * RxJava zip combiner that wraps its two inputs, the friend list first and the member ids second,
 * in a Pair without copying or checking them.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import android.support.v4.util.Pair;

import java.util.List;

import rx.functions.Func2;

final class ZipListsFunc implements Func2 {
  private static final ZipListsFunc INSTANCE = new ZipListsFunc();

  private ZipListsFunc() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object first, Object second) {  
    List friends = (List) first;
    List members = (List) second;
    return Pair.create(friends, members);
  }
}
