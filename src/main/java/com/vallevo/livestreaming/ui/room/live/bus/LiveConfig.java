/*
 * Immutable pair of a broadcast id and an audio chat setting. Factories build it from an id, a
 * feed or a flag, and merge combines an old and a new setting for the same broadcast.
 * LiveConfigBus keeps one per broadcast and merges each published config into it.
 */
package com.vallevo.livestreaming.ui.room.live.bus;

import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;

/**
 * 主播上播时关于直播的各种配置
 */
public final class LiveConfig {

    private static final int AUDIO_CHAT_OFF = 0;
    private static final int AUDIO_CHAT_UNSET = -1;

    final long bcId;

    /**
     * 0 means off and -1 means unset; toString shows 1 as ENABLE and every other value as DISABLE.
     */
    final int audioChatConfig;

    private LiveConfig(long bcId, int audioChatConfig) {
        this.bcId = bcId;
        this.audioChatConfig = audioChatConfig;
    }

    public static LiveConfig fromBcId(long bcId) {
        return new LiveConfig(bcId, AUDIO_CHAT_OFF);
    }

    public static LiveConfig fromPublisherFeed(BcPublisherFeed info) {
        return new LiveConfig(info.id(), info.is_audio_on());
    }

    public static LiveConfig fromWatcherFeed(BcWatcherFeed info) {
        return new LiveConfig(info.id(), info.is_audio_on());
    }

    public static LiveConfig create(long bcId, int audioChatConfig) {
        return new LiveConfig(bcId, audioChatConfig);
    }

    public static LiveConfig fromAudioFlag(long bcId, boolean audioFlag) {
        return create(bcId, audioFlag ? 1 : 0);
    }

    public LiveConfig merge(LiveConfig newConfig) {
        // A stored id of 0 or less accepts any new id; a positive one must match, or merge throws.
        if (this.bcId > 0 && this.bcId != newConfig.getBcId()) {
            throw new IllegalArgumentException("Try to update live config but bcId mismatch! old bcId: " + this.bcId + "  new bcId: " + newConfig.getBcId());
        }

        // An unset new value keeps the old one, and an unset result becomes off. Example: old 1
        // with new -1 gives 1, and old -1 with new -1 gives 0.
        int audioChatMode = newConfig.audioChatConfig != AUDIO_CHAT_UNSET ? newConfig.audioChatConfig : this.audioChatConfig;
        if (audioChatMode == AUDIO_CHAT_UNSET) {
            audioChatMode = AUDIO_CHAT_OFF;
        }

        return new LiveConfig(newConfig.getBcId(), audioChatMode);
    }

    public long getBcId() {
        return bcId;
    }

    public int getAudioChatConfig() {
        return audioChatConfig;
    }

    @Override
    public boolean equals(Object o) {
        boolean b = false;
        if (this == o) {
            b = true;
        } else if (o == null || getClass() != o.getClass()) {
            // my boolean will be false
        } else {
            LiveConfig liveConfig = (LiveConfig) o;
            if (bcId != liveConfig.bcId) {
                // my boolean will be false
            } else if (audioChatConfig != liveConfig.audioChatConfig) {
                // my boolean will be false
            } else {
                b = true;
            }
        }
        return b;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its halves, then mixes in the audio setting,
        // matching the two fields equals compares.
        int result = (int) (bcId ^ (bcId >>> 32));
        result = 31 * result + audioChatConfig;
        return result;
    }

    @Override
    public String toString() {
        String audioChatStatus;
        if (audioChatConfig == 1)
            audioChatStatus = "ENABLE";
        else
            audioChatStatus = "DISABLE";

        return "LiveConfig{" +
                "mBcId=" + bcId +
                ", mAudioChatConfig=" + audioChatStatus +
                '}';
    }
}
