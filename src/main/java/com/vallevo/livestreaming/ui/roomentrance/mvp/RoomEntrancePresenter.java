/*
 * Presenter for RoomEntryView that starts entering a user's room.
 */
package com.vallevo.livestreaming.ui.roomentrance.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface RoomEntrancePresenter extends MvpPresenter<RoomEntryView> {

  void enterRoom(long userId);

}
