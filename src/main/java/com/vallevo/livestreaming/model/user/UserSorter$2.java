/*
 * Orders users by ascending uid.
 */
package com.vallevo.livestreaming.model.user;

import java.util.Comparator;

final class UserSorter$2 implements Comparator<User> {
    @Override
    public int compare(User lhs, User rhs) {
        // Comparing rather than subtracting the longs avoids an overflowing or truncated int
        // result.
        return lhs.getUid() < rhs.getUid()?-1:(lhs.getUid() > rhs.getUid() ? 1:0);
    }
}
