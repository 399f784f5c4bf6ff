/*
 * Raw Func1 used in the entrance presenter's flatMap: it casts each emitted item to a Group and
 * replaces it with the observable that loadGroupStatus returns for that group.
 */
package com.vallevo.livestreaming.ui.roomentrance;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Func1;

final class GroupStatusFunction implements Func1 {
  private final RoomEntrancePresenterImpl presenter;

  private GroupStatusFunction(RoomEntrancePresenterImpl presenter) {  
    this.presenter = presenter;
  }

  @Override 
  public Object call(Object p1) {  
    return presenter.loadGroupStatus(((Group)p1));
  }

  public static Func1 create(RoomEntrancePresenterImpl presenter) {  
    return new GroupStatusFunction(presenter);
  }
}
