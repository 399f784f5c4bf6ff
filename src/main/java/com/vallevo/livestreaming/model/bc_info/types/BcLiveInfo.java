/*
 * Live-stream properties shared by the watcher and publisher feeds.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.support.annotation.Nullable;

import com.vallevo.livestreaming.model.bc_info.LiveCreator;

public interface BcLiveInfo {



  long current_live_uid();

  /**
   * Limited by the LiveCreator.LiveType annotation, whose allowed values are defined in
   * LiveCreator.
   */
  @LiveCreator.LiveType int type();

  @Nullable String country();

  @Nullable String province();

  @Nullable String city();


  String live_rtmp_url();


  int history_viewer_count();

  int current_viewer_count();

  /**
   * An int flag, not a boolean; UpdateBcParam.updateAudioConfig writes the same field.
   */
  int is_audio_on();

  long room_id();

  @Nullable String chat_server();
}
