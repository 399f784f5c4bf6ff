/*
 * Mutable holder for the new group name carried by a group-name-updated message.
 */
package com.vallevo.livestreaming.ws.messages;

/**
 * 群组名称更新事件数据.
 */
public class GroupNameUpdatedData {

  private String new_group_name;

  public String getNew_group_name() {
    return new_group_name;
  }

  public void setNew_group_name(String new_group_name) {
    this.new_group_name = new_group_name;
  }
}
