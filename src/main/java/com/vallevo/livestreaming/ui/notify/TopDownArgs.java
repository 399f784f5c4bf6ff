/*
 * Immutable set of arguments for the top notification popup: the text plus an optional user id,
 * group id and bcId, where -1 marks an unset id. The factories decide which ids are set, so a real
 * id of -1 would read as unset.
 */
package com.vallevo.livestreaming.ui.notify;

public final class TopDownArgs {

    private final String content;
    private final long uid;
    private final long groupId;
    private final long bcId;

    private TopDownArgs(String content, long uid, long groupId, long bcId) {
        this.content = content;
        this.uid = uid;
        this.groupId = groupId;
        this.bcId = bcId;
    }

    /**
     * Content only; every id is -1.
     */
    public static TopDownArgs ofContent(String content) {
        return new TopDownArgs(content, -1, -1,-1);
    }

    public static TopDownArgs ofGroupConversation(String content, long groupId,long bcId) {
        return new TopDownArgs(content, -1, groupId,bcId);
    }

    public static TopDownArgs ofUidConversation(String content, long uid,long bcId) {
        return new TopDownArgs(content, uid, -1,bcId);
    }

    public static TopDownArgs ofGroup(String content, long groupId) {
        return new TopDownArgs(content, -1, groupId,-1);
    }

    String getContent() {
        return content;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getBcId() {
        return bcId;
    }

    public long getUid() {
        return uid;
    }

    /**
     * isGroupSet, isGroupSpecified and isGroupAssigned apply the same test and give the same
     * answer.
     */
    public boolean isGroupSet() {
        return groupId != -1;
    }

    public boolean isGroupSpecified() {
        return groupId != -1;
    }

    public boolean isGroupAssigned() {
        return groupId != -1;
    }
}
