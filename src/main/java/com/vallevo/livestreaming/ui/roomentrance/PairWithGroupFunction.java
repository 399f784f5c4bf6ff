/*
 * Raw Func1 that pairs one fixed Group with each GroupStatus it receives, putting the group first
 * and the status second, the order handleGroupStatus reads the pair in.
 */
package com.vallevo.livestreaming.ui.roomentrance;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupStatus;

import rx.functions.Func1;

final class PairWithGroupFunction implements Func1 {
  private final Group group;

  private PairWithGroupFunction(Group group) {  
    this.group = group;
  }

  @Override 
  public Object call(Object p1) {  
    return Pair.create(group, ((GroupStatus)p1));
  }

  public static Func1 create(Group group) {  
    return new PairWithGroupFunction(group);
  }
}
