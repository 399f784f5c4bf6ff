/*
 * Exposes the two optional pending requests between the current user and another user, one sent by
 * each side.
 */
package com.vallevo.livestreaming.model.user_info.types;

import android.support.annotation.Nullable;

interface FriendRequestRecord {

    @Nullable
    FriendRequest from_me_friendship_request();

    @Nullable
    FriendRequest to_me_friendship_request();
}
