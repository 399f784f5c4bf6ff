package tv.evrovel.chat.api;

import com.hyphenate.EMGroupChangeListener;

/**
 * Group change listener that ignores every callback, so a subclass overrides only the ones it
 * needs.
 */
abstract class SimpleGroupChangeListener implements EMGroupChangeListener {

    /**
     * Empty bodies: removals and destroyed groups are ignored unless a subclass overrides these.
     */
    @Override
    public void onUserRemoved(String groupId, String groupName) {
    }

    @Override
    public void onGroupDestroyed(String groupId, String groupName) {
    }

    @Override
    public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
    }
}
