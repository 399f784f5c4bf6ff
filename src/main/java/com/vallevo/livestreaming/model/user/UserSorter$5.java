/*
 * Applies the status, relationship and name order to MemberRecord entries through their User.
 */
package com.vallevo.livestreaming.model.user;

import com.vallevo.livestreaming.model.group.MemberRecord;

import java.util.Comparator;

final class UserSorter$5 implements Comparator<MemberRecord> {
    @Override
    public int compare(MemberRecord lhs, MemberRecord rhs) {

        // getUser() must be non-null for both records, or this comparison throws a
        // NullPointerException.
        if (lhs.getUser().getStatus() != rhs.getUser().getStatus()) {
            return lhs.getUser().getStatus() < rhs.getUser().getStatus() ? -1 : 1;
        } else {
            if (lhs.getUser().getRelationship() != rhs.getUser().getRelationship()){
                return lhs.getUser().getRelationship() < rhs.getUser().getRelationship()?-1 : 1;
            }else {
                // Delegates the final tie-break to NAME_SORTER.
                return UserSorter.NAME_SORTER.compare(lhs.getUser(),rhs.getUser());
            }
        }
    }
}
