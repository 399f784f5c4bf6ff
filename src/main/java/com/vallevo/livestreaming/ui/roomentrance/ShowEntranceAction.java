/*
 * Rx onNext action for enterRoom's subscription: it casts each emitted item to a Pair and passes
 * it to the presenter's handleGroupStatus.
 */
package com.vallevo.livestreaming.ui.roomentrance;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class ShowEntranceAction implements Action1 {
  private final RoomEntrancePresenterImpl presenter;

  private ShowEntranceAction(RoomEntrancePresenterImpl presenter) {  
    this.presenter = presenter;
  }

  @Override 
  public void call(Object p1) {  
    presenter.handleGroupStatus(((Pair)p1));
  }

  public static Action1 create(RoomEntrancePresenterImpl presenter) {  
    return new ShowEntranceAction(presenter);
  }
}
