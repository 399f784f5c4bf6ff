/*
 * View contract the playback presenter drives: the loading indicator, picture URLs, and broadcast
 * details with location, end time and address.
 */
package com.vallevo.livestreaming.ui.watch_playback.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.bc_info.types.BcRecord;

import java.util.ArrayList;

public interface WatchPlaybackView extends MvpView {

    void showLoading();

    void showPictures(ArrayList<String> urls);

    void showBroadcastDetails(BcRecord bcRecord, String location, String endtime, String address);

    void hideLoading();
}
