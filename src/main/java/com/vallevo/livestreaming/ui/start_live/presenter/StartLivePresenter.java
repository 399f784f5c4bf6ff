package com.vallevo.livestreaming.ui.start_live.presenter;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface StartLivePresenter extends MvpPresenter<StartLiveView> {

    void startBroadcast(long broadcastId, long groupId);

    void launchStream(Context context, long groupId, long broadcastId, boolean startP2P, String cover, String liveTitle);
}
