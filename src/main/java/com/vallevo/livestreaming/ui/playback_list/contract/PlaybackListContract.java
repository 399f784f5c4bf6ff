/*
 * Defines the two sides of an MVP pairing for a list of broadcast playback records. The view shows
 * pages of records and reacts to outcomes such as deletion, expiry and empty or exhausted lists.
 * The presenter loads pages by cursor, handles record clicks and deletes records by position and
 * id.
 */
package com.vallevo.livestreaming.ui.playback_list.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.bc_info.PageBcRecord;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;

import java.util.List;

public interface PlaybackListContract {

  interface View extends MvpView {

    void showRecordList(List<PageBcRecord> data);

    void doWatchPlayback(BcRecord record);

    void doShare(BcRecord record, String title, String content, String options);

    void deleteSuccess(int pos);

    void playbackExpired();

    void playbackShareDisabled();

    void showNoMoreRecord();

    void showNoRecord();
  }

  interface Presenter extends MvpPresenter<View> {
    void loadRecords(long cursor);

    void onRecordClick(BcRecord record);

    void deleteRecord(int pos, long rid);

    void loadFirstPage();
  }
}
