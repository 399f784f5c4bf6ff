/*
 * Stateless Func2 shared as a single instance that joins a Group and an Integer count into a
 * support Pair, group first. It fails with ClassCastException on any other types.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.Group;

final class GroupMemberCountFunc implements rx.functions.Func2 {
  private static final GroupMemberCountFunc INSTANCE = new GroupMemberCountFunc();

  private GroupMemberCountFunc() {
  }

  public static rx.functions.Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object group, Object count) {
    return android.support.v4.util.Pair.create((Group) group, (Integer) count);
  }
}
