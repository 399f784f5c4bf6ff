/*
 * Puts starred users first and then, within the same starred state, applies the name order with
 * '#' last.
 */
package com.vallevo.livestreaming.model.user;

import java.util.Comparator;

final class UserSorter$3 implements Comparator<User> {
    @Override
    public int compare(User lhs, User rhs) {

        if(lhs.getStarred() && !rhs.getStarred()) {
            return -1;
        }else if(!lhs.getStarred() && rhs.getStarred()){
            return 1;
        }else{
            char leftChar = lhs.getFirstLetterOfName();
            char rightChar = rhs.getFirstLetterOfName();
            // This repeats the NAME_SORTER logic inline; keep the two in step if either changes.
            return leftChar == '#' ? (rightChar == '#' ? 0 : 1) :
                    (rightChar == '#' ? -1 : (leftChar - rightChar));
        }
    }
}
