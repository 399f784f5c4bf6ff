package com.vallevo.livestreaming.ui.roomentrance.mvp;

import com.vallevo.common.base.ProgressView;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;

/**
 * Callbacks for a loaded room; the feed variant also passes a cached BcWatcherFeed. A failed
 * lookup calls onRoomLoadFailed.
 */
public interface RoomEntryView extends ProgressView {

  void onRoomLoaded(String groupId, boolean live);


  void onRoomLoadedWithFeed(String groupId, boolean live, BcWatcherFeed cachedFeed);

  void onRoomLoadFailed();
}
