package com.vallevo.livestreaming.ui.room.live.transfer;

import android.widget.ImageView;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;

/**
 * 转播管理view接口
 */
public interface TransferView {

    /**
     * 显示倒数动画界面，用来显示新的观看者
     *
     * @param liveId 新直播ID
     * @param uId 用户ID
     * @param name 名称
     * @param avatar 头像
     * @param bcid 转播ID
     * @param title 转播标题
     * @param cover 转播封面图
     * @param createTime 转播创建时间
     */
    void showTransferringFragment4NewViewers(long liveId, long uId, String name, String avatar, long bcid, String title, String cover, long createTime);

    /**
     * 显示倒数动画界面，用来显示新的直播者
     *
     * @param liveId 新直播ID
     * @param uId 用户ID
     * @param name 名称
     * @param avatar 头像
     * @param bcid 转播ID
     * @param title 转播标题
     * @param cover 转播封面图
     * @param createTime 转播创建时间
     * @param mAudioChatIv 控制音频的ImageView
     */
    void showTransferringFragment4NewPublisher(long liveId, long uId, String name, String avatar, long bcid, String title, String cover, long createTime, ImageView mAudioChatIv);

    /**
     * 恢复观看新用户直播
     *
     * @param bcInfo 新用户BcWatchFeed对象
     */
    void pullNewLiveStream(BcWatcherFeed bcInfo);

    /**
     * 开启新用户直播
     *
     * @param bcInfo 当前用户BcPublisherFeed对象
     */
    void pushNewLiveStream(BcPublisherFeed bcInfo);

    /**
     * 显示当前用户的倒数UI界面
     *
     * @param name 对方用户名
     * @param avatar 对方头像
     * @param mAudioChatIv 控制音频的ImageView
     */
    void showCountdownFragment4NewViewers(String name, String avatar, ImageView mAudioChatIv);

    /**
     * 显示新用户的倒数UI界面
     */
    void showCountdownFragment4NewPublisher();

    /**
     * 转播成功后的回调处理
     */
    void screenTransferSuccess();

    /**
     * SDK 在转播过程中回调 当前主播退出 UI界面
     */
    void quitScreenTransferAtTransfer();

    /**
     * SDK 在倒数计时UI界面中回调 当前主播退出 UI界面
     */
    void quitScreenTransferAtCountdown();

    /**
     * sdk回调，切换新的流后，发送开始切换message消息
     * @param liveId
     * @param uId
     * @param publisherId 动画直播者ID
     */
    void sendBeginSwitchMessage(long liveId, long uId, long publisherId);

    /**
     * sdk回调，切换新的流播放后，发送切换结束message消息
     * @param liveId
     * @param uId
     * @param publisherId 动画直播者ID
     */
    void sendAccomplishSwitchMessage(long liveId, long uId, long publisherId);

    /**
     * sdk true用户界面为连麦用户
     * @return publisher true 为连麦用户 false 为观看直播用户
     */
    boolean isViewerInTransfer();

    /**
     * 显示套餐邀请框
     */
    void showInvitedDialog(long liveId, long publisherUid, String publisherName, String publisherAvatar, String publisherTitle, String publisherCover, long createTime,
                           long probationTime, long bcid);

    /**
     * 主动去dismiss dialog
     */
    void dismissInvitedDialog();
}
