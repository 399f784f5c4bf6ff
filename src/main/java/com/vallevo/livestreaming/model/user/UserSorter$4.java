/*
 * Orders users by ascending status, then ascending relationship, then name.
 */
package com.vallevo.livestreaming.model.user;

import java.util.Comparator;

final class UserSorter$4 implements Comparator<User> {
    @Override
    public int compare(User lhs, User rhs) {

        if (lhs.getStatus() != rhs.getStatus()) {
            // For example, status 0 against 2 gives -1, so the lower status is listed first.
            return lhs.getStatus() < rhs.getStatus() ? -1 : 1;
        } else {
            if (lhs.getRelationship() != rhs.getRelationship()){
                return lhs.getRelationship() < rhs.getRelationship()?-1 : 1;
            }else {
                // Ties on both values fall back to the shared name order.
                return UserSorter.NAME_SORTER.compare(lhs,rhs);
            }
        }
    }
}
