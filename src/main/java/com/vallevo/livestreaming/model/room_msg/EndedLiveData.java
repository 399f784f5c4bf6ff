/*
 * Immutable payload for a room message announcing a finished broadcast. It pairs the broadcast id
 * with a nested EndedLive record that carries the cover image url, the HLS VOD url and an int
 * duration. All values are fixed at construction and exposed through getters that keep the
 * snake_case field names.
 */
package com.vallevo.livestreaming.model.room_msg;

/**
 * 结束直播 房间消息 中的 data字段
 *
 */
public class EndedLiveData {
    private final long bc_id;
    private final EndedLive bc;

    public EndedLiveData(long bc_id, EndedLive bc) {
        this.bc_id = bc_id;
        this.bc = bc;
    }

    public long getBc_id() {
        return bc_id;
    }

    public EndedLive getBc() {
        return bc;
    }

    /**
     * Nested record for the ended broadcast itself; its id is stored separately from the outer
     * bc_id, and nothing here checks that the two match.
     */
    public static class EndedLive {
        private final long id;
        private final String cover_img_url;
        private final String hls_vod_url;
        private final int duration;

        public EndedLive(long id, String cover_img_url, String hls_vod_url, int duration) {
            this.id = id;
            this.cover_img_url = cover_img_url;
            this.hls_vod_url = hls_vod_url;
            this.duration = duration;
        }

        public long getId() {
            return id;
        }

        public String getCover_img_url() {
            return cover_img_url;
        }

        public String getHls_vod_url() {
            return hls_vod_url;
        }

        public int getDuration() {
            return duration;
        }
    }

}
