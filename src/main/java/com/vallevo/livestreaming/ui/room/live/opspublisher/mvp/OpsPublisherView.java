package com.vallevo.livestreaming.ui.room.live.opspublisher.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;

/**
 * Ops 版视频流推送 Presenter 接口
 *
 */
public interface OpsPublisherView  extends MvpPresenter<OpsPublisherPresenter> {

    /**
     * 发布状态变化
     */
   void onPublishingChanged(boolean publishingOnAir);

    /**
     * liveStatus 更改
     */
   void onLiveStatusChanged(long bcid, long stamp);

    /**
     * 在线用户人数更新
     */
    void onViewerCountChanged(long onlineUserNum, long probableNum, long invitation);

    /**
     * 发布流统计数据更新
     */
   void onPublishStatsUpdated(long videoSent, long audioSent, int width, int height, int fps);

    /**
     * 传入会话 id 与直播信息
     */
    void onFeedReady(String uid, BcPublisherFeed feed);
}
