/*
 * Read-only properties shared by BcRecord, BcWatcherFeed and BcPublisherFeed; only cover_img_url
 * and title are marked as possibly null.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.support.annotation.Nullable;

import org.threeten.bp.ZonedDateTime;

public interface BcBasicInfo {


  long id();

  long uid();

  int status();

  @Nullable String cover_img_url();

  ZonedDateTime created_at();

  @Nullable String title();

  String playback_hls_url();

  int duration();
}
