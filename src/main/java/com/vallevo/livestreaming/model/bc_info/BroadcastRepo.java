/*
 * Wraps BcInfoApi so callers get feed objects instead of raw ApiBcFeed. Reads go through
 * API_FEED_MAPPER, which picks a publisher or watcher view, while every PATCH result is mapped to
 * BcPublisherFeed. The class also holds integer codes for audio, live state and switch messages,
 * and a static check on the audio flag.
 */
package com.vallevo.livestreaming.model.bc_info;

import android.text.TextUtils;

import com.vallevo.livestreaming.model.bc_info.types.ApiBcFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.bc_info.types.BcLiveInfo;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.bc_info.types.UpdateBcParam;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class BroadcastRepo {


    /* 主播开关麦 */
    public static final int AUDIO_CONFIG_ENABLE = 1;
    public static final int AUDIO_CONFIG_DISABLE = 0;
    /* 直播状态 */
    public static final int INITIALIZING = 1;
    public static final int LIVE = 2;
    public static final int FINISHED = 3;
    /* PS通道 */
    public static final int ACCEPT_SWITCH = 103;
    public static final int REFUSE_SWITCH = 102;
    public static final int OPEN_SWITCH = 101;
    public static final int KICK_OUT = 1001;
    public static final int PS_CONNECTION_CLOSED = 104;
    public static final int BEGIN_SWITCH = 105;
    public static final int ACCOMPLISH_SWITCH = 106;
    public static final int REQUEST_SWITCH = 107;
    public static final int OPEN_SWITCH_NOTICE = 108;
    public static final int REFUSE_SWITCH_NOTICE = 109;
    public static final int ACCEPT_SWITCH_NOTICE = 110;
    public static final int OPEN_SWITCH_FAIL = 120;
    public static final long NO_BC_ID = -1L;
    /** 游戏开始 */
    public static final int STARTED = 11;
    /**
     * A non-empty publish_rtmp_url selects BcPublisherFeed. TextUtils.isEmpty treats both null and
     * "" as empty, so either case gives a BcWatcherFeed.
     */
    public static final Func1<ApiBcFeed, BcBasicInfo> API_FEED_MAPPER = feed -> {

        if (!TextUtils.isEmpty(feed.publish_rtmp_url())) {
            return BcPublisherFeed.from(feed);
        } else {
            return BcWatcherFeed.from(feed);
        }
    };
    private final BcInfoApi mBroadcastApi;

    @Inject
    BroadcastRepo(BcInfoApi broadcastApi) {

        mBroadcastApi = broadcastApi;

    }

    /**
     * Only exactly 1 counts as on; 0 or any other value returns false, and a null argument throws
     * NullPointerException.
     */
    public static boolean isAudioChatOn(BcLiveInfo bcLiveInfo) {
        return bcLiveInfo.is_audio_on() == 1;
    }


    /**
     * The concrete type depends on the response, so callers must check whether the BcBasicInfo is
     * a publisher or watcher feed.
     */
    public Observable<BcBasicInfo> liveInfo(long playId) {
        return mBroadcastApi.getLiveInfo(playId).map(API_FEED_MAPPER);
    }

    public Observable<BcPublisherFeed> updateBcCover(long bc_id, String cover) {
        return mBroadcastApi.updateBcCover(bc_id, UpdateBcParam.updateCover(cover)).map(feed->BcPublisherFeed.from(feed));
    }

    /**
     * Maps true to 1 and false to 0 before building the body.
     */
    public Observable<BcPublisherFeed> updateAudioConfig(long bc_id, boolean switchAudioChat) {
        return mBroadcastApi.updateAudioConfig(bc_id, UpdateBcParam.updateAudioConfig(switchAudioChat ? AUDIO_CONFIG_ENABLE : AUDIO_CONFIG_DISABLE)).map(feed->BcPublisherFeed.from(feed));
    }

    /**
     * Goes through the same PATCH /bcs/{bcid} call as the audio update, with a body built from the
     * uid.
     */
    public Observable<BcPublisherFeed> updateCurrentLiveUid(long bc_id, long uid) {
        return mBroadcastApi.updateAudioConfig(bc_id, UpdateBcParam.updateCurrentLiveUid(uid)).map(feed->BcPublisherFeed.from(feed));
    }

    /**
     * Start and finish both send PATCH /bcs/{bcid}. UpdateBcParam.startLive() and finishLive()
     * supply the differing bodies, and the response is always read as a publisher feed.
     */
    public Observable<BcPublisherFeed> startLive(long bc_id) {
        return mBroadcastApi.finishLive(bc_id, UpdateBcParam.startLive()).map(feed->BcPublisherFeed.from(feed));
    }

    public Observable<BcPublisherFeed> finishLive(long bc_id) {
        return mBroadcastApi.finishLive(bc_id, UpdateBcParam.finishLive()).map(feed->BcPublisherFeed.from(feed));
    }

}
