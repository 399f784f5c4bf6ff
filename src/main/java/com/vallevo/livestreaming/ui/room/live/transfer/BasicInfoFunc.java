/*
 * Stateless Func2 combiner, shared as a single instance, that casts its first argument to Long and
 * its second to BcBasicInfo. It returns whatever TransferringFragment.zipBasicInfo builds from the
 * pair.
 */
package com.vallevo.livestreaming.ui.room.live.transfer;

import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;

import rx.functions.Func2;

final class BasicInfoFunc implements Func2 {

  private static final BasicInfoFunc INSTANCE = new BasicInfoFunc();

  private BasicInfoFunc() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object lastRoomId, Object o2) {
    return TransferringFragment.zipBasicInfo((java.lang.Long) lastRoomId, (BcBasicInfo) o2);
  }
}
