/*
 * Navigation operations a share screen can request: starting a share, toggling search, and opening
 * the friend or group list.
 */
package com.vallevo.livestreaming.ui.share;

public interface ShareNavigator {

    void opShare(String shareTitle, String shareBody, String sharePath, boolean deleteOnDone);

    void opSearch(boolean search);

    void openFriendList();

    void openGroupList();
}
