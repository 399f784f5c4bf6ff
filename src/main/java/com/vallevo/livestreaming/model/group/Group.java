/*
 * Group model read from server JSON by Gson, with fields marked @Expose and the status object
 * under the key "status". It also stands for public live broadcasts. A group whose id is
 * PUBLIC_LIVE_GROUP_ID (-1) takes its type, room id and chat server from the Feed inside its
 * GroupStatus. getType() derives a category from that status, and isPublicFeed, isGroup,
 * getRoom_id and toString build on it.
 */
package com.vallevo.livestreaming.model.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.vallevo.livestreaming.model.broadcast.feed.Feed;
import com.vallevo.livestreaming.model.user.User;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Date;

public class Group {

    public static final Long PUBLIC_LIVE_GROUP_ID = -1l;

    public static final int TYPE_PUBLIC_LIVE = 0;
    public static final int TYPE_PUBLIC_ENDED_LIVE = 1;
    public static final int TYPE_GROUP_LIVE = 2;
    public static final int TYPE_GROUP_CHAT = 3;
    public static final int TYPE_GROUP_IDLE = 4;

    /**
     * Attaches an empty GroupStatus keyed by the group's id and holding the given feed, then
     * returns the same instance.
     */
    public static Group addStatusAfterCreateGroup(Group group, Feed bc){
        group.setGroupStatus(GroupStatus.emptyOf(group.getId(), bc));
        return group;
    }


    /**
     * Builds a local placeholder for a public broadcast: id -1, all three timestamps set to now,
     * an empty name and an invalid owner uid.
     */
    public static Group composeTempGroup4PublicLive(Feed bc) {
        Group g = new Group();

        g.id = PUBLIC_LIVE_GROUP_ID;
        g.created_at = Calendar.getInstance().getTime();
        g.updated_at = g.created_at;
        g.joined_at = g.created_at;
        g.name = "";
        g.owner_uid = User.INVALID_UID;
        g.mGroupStatus = GroupStatus.emptyOf(PUBLIC_LIVE_GROUP_ID,bc);
        return g;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{}

    @Expose Long  id;
    @Expose Long  room_id;


    @Expose String  name;
    @Expose Date  created_at;
    @Expose Date  updated_at;
    @Expose Date joined_at;
    @Expose Long owner_uid;
    @Expose String  chat_server;
    @Expose boolean has_block_group_notice;


    @Expose
    @SerializedName("status")
    GroupStatus mGroupStatus;

    public int getType(){
        // For the public id, the type comes from the feed. Otherwise a feed means TYPE_GROUP_LIVE,
        // and with no feed a positive count gives TYPE_GROUP_CHAT and zero gives TYPE_GROUP_IDLE.
        // The raw id field is compared here, so a null id takes the group branches even though
        // getId() reports -1. mGroupStatus must be non-null.
        return PUBLIC_LIVE_GROUP_ID.equals(id)? getGroupStatus().getBc().getType() : getGroupStatus().getBc() != null ? TYPE_GROUP_LIVE : getGroupStatus().getCount() > 0?TYPE_GROUP_CHAT:TYPE_GROUP_IDLE;
    }

    public boolean isPublicFeed(){
        return getType() == Group.TYPE_PUBLIC_LIVE || getType() == Group.TYPE_PUBLIC_ENDED_LIVE;
    }

    public boolean isGroup(){
        return !isPublicFeed();
    }

    public Long getId() {
        // A null id is reported as the public id.
        return  id == null?PUBLIC_LIVE_GROUP_ID:id;
    }

    public Long getRoom_id() {
        return (getType() == TYPE_PUBLIC_LIVE || getType() == TYPE_PUBLIC_ENDED_LIVE)?getBc().getRoom_id():room_id;
    }

    public Long getBcId(){
        Feed bc = getBc();
        return bc == null? Feed.NO_BC_ID : bc.getId();
    }

    public String getChat_server() {
        return PUBLIC_LIVE_GROUP_ID.equals(id) ? getBc().getChat_server() : chat_server;
    }

    public GroupStatus getGroupStatus(){
        return mGroupStatus;
    }

    public Feed getBc() {
        // Throws NullPointerException if no status was deserialized or set.
        return mGroupStatus.getBc();
    }

    void setGroupStatus(GroupStatus status){
        mGroupStatus = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    public Long getOwner_uid() {
        return owner_uid;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public Date getJoined_at() {
        return joined_at;
    }

    public boolean isHas_block_group_notice() {
        return has_block_group_notice;
    }

    public void setHas_block_group_notice(boolean has_block_group_notice) {
        this.has_block_group_notice = has_block_group_notice;
    }

    @Override
    public String toString() {
        return name + ", " + id + ", " + getType();
    }
}
