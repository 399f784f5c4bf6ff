/*
 * Parcelable feed for viewers, copied field by field from an ApiBcFeed together with its creator.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BcWatcherFeed implements Parcelable, BcBasicInfo, BcLiveInfo {

  public BcWatcherFeed() {
  }

  public abstract BcCreator creator();


  public static BcWatcherFeed from(ApiBcFeed feed) {
    // The same positional list as BcPublisherFeed.from without publish_rtmp_url; the order must
    // match the generated constructor, and adjacent ints or strings would swap without a compile
    // error.
    return new AutoValue_BcWatcherFeed(feed.id(), feed.uid(), feed.status(), feed.cover_img_url(),
        feed.created_at(), feed.title(),
        feed.duration(),
        feed.playback_hls_url(),
        feed.current_live_uid(), feed.type(), feed.country(), feed.province(), feed.city(),
        feed.live_rtmp_url(),
        feed.history_viewer_count(), feed.current_viewer_count(), feed.room_id(),
        feed.chat_server(),
        feed.is_audio_on(),
        BcCreator.from(feed.user()));
  }
}
