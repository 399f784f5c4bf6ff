package com.vallevo.livestreaming.ui.new_friend;

/**
 * Navigation the hosting activity provides to the new-friend fragments.
 */
public interface NewFriendsController {

    void gotoAddFriends();

    void gotoContactNewFriends();

    void leaveAddFriends();

    void leaveContactNewFriends();
}
