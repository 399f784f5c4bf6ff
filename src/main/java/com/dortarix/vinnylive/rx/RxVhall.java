package com.dortarix.vinnylive.rx;

import rx.Observable;

/**
 * A factory class converting LiveObs callbacks into rx streams.
 * <p>
 * Rx通知处理类
 */
public final class RxVhall {
    /**
     * Static entry points only; not meant to be instantiated.
     */
    private RxVhall() {
    }

    /**
     * 直播的回调
     *
     * @param debug 是否是debug
     * @return rx的Observable类
     */
    public static Observable<NotifyEvent> notifyEvent(boolean debug) {
        return LiveOpsCallBack.getInstance(debug).notifyEvent();
    }

    /**
     * 对象是LiveObs里的视频数据
     *
     * @param debug 是否是debug
     * @return rx的Observable类
     */
    public static Observable<byte[]> notifyVideoData(boolean debug) {
        return LiveOpsCallBack.getInstance(debug).notifyVideoData();
    }

    /**
     * The callback keeps receiving audio until reset is called; there is no per-callback
     * unregister.
     */
    public static void notifyAudioData(int sampleRateInHz, int channelCount, int channelConfig, AudioDataCallback callback, boolean debug) {
        LiveOpsCallBack.getInstance(debug).notifyAudioData(sampleRateInHz, channelCount, channelConfig, callback);
    }

    /**
     * 重置LiveOpsCallBack类
     *
     * @param debug 是否是debug
     */
    public static void reset(boolean debug) {
        LiveOpsCallBack.getInstance(debug).reset();
    }

    /**
     * 回调
     * <p>
     * 回调code和内容content
     */
    public static class NotifyEvent {
        public int resultCode;
        public String content;

        public NotifyEvent(int resultCode, String content) {
            this.resultCode = resultCode;
            this.content = content;
        }
    }
}
