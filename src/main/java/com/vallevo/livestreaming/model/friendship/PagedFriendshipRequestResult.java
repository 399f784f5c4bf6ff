/*
 * One page of new-friend requests: the paging fields come from BasePage and the records from
 * new_friend_records.
 */
package com.vallevo.livestreaming.model.friendship;

import com.vallevo.livestreaming.model.BasePage;
import com.vallevo.livestreaming.model.friendship.newfriend.NewFriendRecord;

import java.util.List;

/**
 * 新朋友分页
 */

public class PagedFriendshipRequestResult extends BasePage {

    /**
     * Stays null when the response lacks this field.
     */
    private List<NewFriendRecord> new_friend_records;

    public List<NewFriendRecord> getNew_friend_records() {
        return new_friend_records;
    }

}
