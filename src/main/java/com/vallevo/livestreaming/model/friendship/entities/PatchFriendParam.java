/*
 * Request body for updating a friend. Each of the two factory methods sets one field and leaves
 * the other null, so a single request changes either the remark or the star.
 */
package com.vallevo.livestreaming.model.friendship.entities;

import com.google.gson.annotations.Expose;

/**
 * 好友信息更新参数
 */

public final class PatchFriendParam {

    @Expose
    private final String friend_remark;

    @Expose
    private final Integer starred;

    public static PatchFriendParam updateRemark( String remark ){
        return  new PatchFriendParam(remark,null);
    }

    /**
     * true maps to 1 and false maps to 0.
     */
    public static PatchFriendParam starFriend( boolean ifStar ){
       return new PatchFriendParam(null, ifStar?1:0);
    }

    private PatchFriendParam( String friend_remark, Integer starred ) {
        this.friend_remark = friend_remark;
        this.starred = starred;
    }

    public String getFriend_remark() {
        return friend_remark;
    }

    public Integer getStarred() {
        return starred;
    }
}
