/*
 * Stateless Func2 combiner with one shared instance. It casts the first argument to LiveStateEvent
 * and the second to Long, then returns TransferringFragment.zipLiveState of that pair.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;

import rx.functions.Func2;

final class FragmentFunc implements Func2 {

  private static final FragmentFunc INSTANCE = new FragmentFunc();

  private FragmentFunc() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object feedState, Object o2) {
    return TransferringFragment.zipLiveState((LiveStateEvent) feedState, (java.lang.Long) o2);
  }
}
