/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.EMGroupChangeListener): told by
 * EMGroupManager when the IM server reports a change to a group of the logged-in account.
 */
package com.hyphenate;

public interface EMGroupChangeListener {
    /** This account was removed from the group. */
    void onUserRemoved(String groupId, String groupName);

    /** The group was dismissed. */
    void onGroupDestroyed(String groupId, String groupName);

    /** This account was added to the group by inviter (invitations are accepted automatically). */
    void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage);
}
