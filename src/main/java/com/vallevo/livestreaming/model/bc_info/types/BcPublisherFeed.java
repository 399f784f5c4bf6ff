/*
 * Parcelable feed for the streaming side, copied field by field from an ApiBcFeed and adding the
 * publish RTMP URL.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BcPublisherFeed implements Parcelable, BcBasicInfo, BcCredentialInfo, BcLiveInfo {


  public BcPublisherFeed() {
  }

  public abstract BcCreator creator();


  public static BcPublisherFeed from(ApiBcFeed apiBcFeed) {
    // Arguments are positional and must follow the generated constructor's order; neighbouring
    // same-typed values such as country, province and city would swap silently if reordered. The
    // creator comes from apiBcFeed.user().
    return new AutoValue_BcPublisherFeed(apiBcFeed.id(), apiBcFeed.uid(), apiBcFeed.status(), apiBcFeed.cover_img_url(),
        apiBcFeed.created_at(), apiBcFeed.title(), apiBcFeed.duration(), apiBcFeed.playback_hls_url(),
        apiBcFeed.current_live_uid(), apiBcFeed.type(), apiBcFeed.country(), apiBcFeed.province(),
        apiBcFeed.city(), apiBcFeed.live_rtmp_url(),
        apiBcFeed.history_viewer_count(), apiBcFeed.current_viewer_count(), apiBcFeed.room_id(),
        apiBcFeed.chat_server(), apiBcFeed.is_audio_on(), apiBcFeed.publish_rtmp_url(),
        BcCreator.from(apiBcFeed.user()));
  }
}
