/*
 * Read-only payload of a new-member message, pairing the user who joined with the user who invited
 * them. Both are @Expose fields filled by Gson.
 */
package com.vallevo.livestreaming.ws.messages;

import com.google.gson.annotations.Expose;
import com.vallevo.livestreaming.model.user.User;

/**
 * 新群组成员事件数据.
 */
public class NewGroupMemberData {

  @Expose
  private User user;

  @Expose
  private User invite_user;

  public User getUser() {
    return user;
  }

  public User getInvite_user() {
    return invite_user;
  }
}
