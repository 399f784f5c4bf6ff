/*
 * Event holding a boolean flag and the id of the group it concerns; both are set only in the
 * constructor.
 */
package com.vallevo.livestreaming.ui.group_setting;

public class GroupToggleEvent {
    private final boolean flag;
    private long groupId;

    public GroupToggleEvent(boolean flag, long groupId){
        this.flag = flag;
        this.groupId = groupId;
    }

    public boolean isFlag() {
        return flag;
    }

    public long getGroupId() {
        return groupId;
    }
}
