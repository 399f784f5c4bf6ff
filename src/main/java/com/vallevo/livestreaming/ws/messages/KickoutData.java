/*
 * Carries the uid of a kicked user. The uid is set only through the constructor and has no setter.
 */
package com.vallevo.livestreaming.ws.messages;

import com.google.gson.annotations.Expose;

/**
 * 踢人事件数据.
 */
public class KickoutData {

  @Expose
  private long uid;

  public KickoutData(long uid) {
    this.uid = uid;
  }

  public long getUid() {
    return uid;
  }
}
