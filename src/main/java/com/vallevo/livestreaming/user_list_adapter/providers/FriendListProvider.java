/*
 * Sticky callbacks for the friend list, giving it both a header and a footer. The header holder
 * carries the new-friend and groups click actions and shows an unread count; the footer shows a
 * count. setUnreadCount and setFooterCount only store values, which reach the views on the next
 * bindHeaderPosition or bindFooterPosition, and each bind needs its create call to have run first.
 */
package com.vallevo.livestreaming.user_list_adapter.providers;

import android.view.ViewGroup;

import com.vallevo.livestreaming.user_list_adapter.sticky.StickyCallbacks;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyFooterHolder;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyHeaderHolder;

import rx.functions.Action0;

/**
 * 朋友列表 sticky callback
 */

public class FriendListProvider extends StickyCallbacks {

    /**
     * Run when the header's new-friend or groups entry is tapped; handed to every header holder
     * this provider creates.
     */
    private final Action0 newFriendAction;
    private final Action0 groupsAction;

    public FriendListProvider(Action0 newFriend, Action0 groupsAction) {
        this.newFriendAction = newFriend;
        this.groupsAction = groupsAction;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    /**
     * Header and footer holders are each created once and reused within one list; a list other
     * than the one their view is attached to gets new ones, which later binds then update.
     */
    private HeaderNewFriendGroupsVH headerViewHolder;

    @Override
    public StickyHeaderHolder createHeaderViewHolder(ViewGroup parent) {
        // A view with no parent counts as reusable, so a detached holder is handed to any list.
        if (headerViewHolder == null
                || headerViewHolder.itemView.getParent() != null && headerViewHolder.itemView.getParent() != parent) {
            headerViewHolder = HeaderNewFriendGroupsVH.create(parent, newFriendAction, groupsAction);
        }
        return headerViewHolder;
    }

    /**
     * A count of 0 or less hides the badge, per the holder's setUnreadCount.
     */
    @Override
    public void bindHeaderPosition() {
        headerViewHolder.setUnreadCount(unreadCount);
    }

    @Override
    public boolean hasFooter() {
        return true;
    }


    private FooterCountVH footerViewHolder;
    private int unreadCount;

    private int footerCount;

    @Override
    public StickyFooterHolder createFooterViewHolder(ViewGroup parent) {
        if (footerViewHolder == null
                || footerViewHolder.itemView.getParent() != null && footerViewHolder.itemView.getParent() != parent) {
            footerViewHolder = FooterCountVH.create(parent);
        }
        return footerViewHolder;
    }

    @Override
    public void bindFooterPosition() {
        footerViewHolder.setCount(footerCount);
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }
}
