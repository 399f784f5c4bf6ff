/*
 * Orders users by the first letter of their name, with '#' after every other letter.
 */
package com.vallevo.livestreaming.model.user;

import java.util.Comparator;

final class UserSorter$1 implements Comparator<User> {
    @Override
    public int compare(User lhs, User rhs) {

        // 此处是对特殊字符的排序，'#' 排在最后
        char leftChar = lhs.getFirstLetterOfName();
        char rightChar = rhs.getFirstLetterOfName();
        // For example, 'A' against 'C' gives -2, '#' against 'A' gives 1, and two '#' give 0.
        return leftChar == '#' ? (rightChar == '#' ? 0 : 1) :
                (rightChar == '#' ? -1 : (leftChar - rightChar));
    }
}
