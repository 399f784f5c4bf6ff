/*
 * Read-only payload with the uid of a removed user. The uid stays 0 if the message omits it.
 */
package com.vallevo.livestreaming.ws.messages;

import com.google.gson.annotations.Expose;

/**
 * 用户被移除事件数据.
 */
public class UserRemovedData {

  /**
   * 被移除的用户 UID.
   */
  @Expose
  private long uid;

  public long getUid() {
    return uid;
  }
}
