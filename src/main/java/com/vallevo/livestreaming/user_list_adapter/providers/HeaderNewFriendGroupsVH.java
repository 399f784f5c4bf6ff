/*
 * Header view holder for the friend list with a new-friend entry, a groups entry and an unread
 * badge; taps arrive through the ButterKnife binder's listeners and run the actions given at
 * creation.
 */
package com.vallevo.livestreaming.user_list_adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.user_list_adapter.sticky.StickyHeaderHolder;

import rx.functions.Action0;

/**
 * 新好友和群组 header
 */

public final class HeaderNewFriendGroupsVH extends StickyHeaderHolder {

    /**
     * Run on tap; gotoNewFriend and gotoGroups call them without null checks, so both must be
     * non-null.
     */
    private final Action0 newFriendAction;
    private final Action0 groupsAction;

    private HeaderNewFriendGroupsVH(View itemView, Action0 newFriendAction, Action0 groupsAction) {
        super(itemView);
        this.newFriendAction = newFriendAction;
        this.groupsAction = groupsAction;
    }

    public static HeaderNewFriendGroupsVH create(ViewGroup parent, Action0 newFriend, Action0 groups) {
        return new HeaderNewFriendGroupsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_friend_list_header, parent, false), newFriend, groups);
    }

    @BindView(R.id.mTvNewFriendUnread)
    TextView mTvNewFriendUnread;

    /**
     * Positive counts show as text, e.g. 3 shows "3"; 0 or a negative value hides the badge with
     * GONE, taking no space.
     */
    public void setUnreadCount(int count) {
        if (count > 0) {
            mTvNewFriendUnread.setVisibility(View.VISIBLE);
            mTvNewFriendUnread.setText(String.valueOf(count));
        } else {
            mTvNewFriendUnread.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.mNewFriend)
    void gotoNewFriend() {
        newFriendAction.call();
    }

    @OnClick(R.id.mGroups)
    void gotoGroups() {
        groupsAction.call();
    }
}
