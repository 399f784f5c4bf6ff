/*
 * Stateless two-argument Rx combiner shared as one singleton: it casts its inputs to Group and
 * GroupInvitationCode and returns them as a Pair in that order; wrong types throw
 * ClassCastException.
 */
package com.vallevo.livestreaming.ui.group_setting;

import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupInvitationCode;

import rx.functions.Func2;

final class InvitationCodeCombiner implements Func2 {
  private static final InvitationCodeCombiner INSTANCE = new InvitationCodeCombiner();

  private InvitationCodeCombiner() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object x0, Object x1) {
    return android.support.v4.util.Pair.create((Group) x0, (GroupInvitationCode) x1);
  }
}
