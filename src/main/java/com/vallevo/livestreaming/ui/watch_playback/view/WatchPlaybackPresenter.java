/*
 * Presenter contract for the playback screen, which loads a broadcast either by its live id or
 * from an existing record.
 */
package com.vallevo.livestreaming.ui.watch_playback.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;

public interface WatchPlaybackPresenter extends MvpPresenter<WatchPlaybackView> {

    void loadBroadcast(long broadcastLiveId);
    void loadRecord(BcRecord bcRecord);
}
