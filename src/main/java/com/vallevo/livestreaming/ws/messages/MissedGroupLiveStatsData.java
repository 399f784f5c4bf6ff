/*
 * Read-only payload with the missed group-live count and the users behind it. Both fields are
 * marked @Expose for Gson.
 */
package com.vallevo.livestreaming.ws.messages;

import com.google.gson.annotations.Expose;
import com.vallevo.livestreaming.model.user.User;

import java.util.List;

/**
 * 群组直播未读事件数据.
 */
public class MissedGroupLiveStatsData {

  /**
   * 群组直播未读 Size.
   */
  @Expose
  private int bc_count;

  /**
   * 群组直播未读用户.
   */
  @Expose
  private List<User> bc_users;

  public int getBc_count() {
    return bc_count;
  }

  /**
   * Returns the list as deserialized, which is null when the message has no bc_users.
   */
  public List<User> getBc_users() {
    return bc_users;
  }
}
