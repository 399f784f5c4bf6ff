/*
 * Package-private holder of the publish RTMP URL, implemented here only by BcPublisherFeed.
 */
package com.vallevo.livestreaming.model.bc_info.types;

import android.support.annotation.Nullable;

interface BcCredentialInfo {
  @Nullable String publish_rtmp_url();
}
