/*
 * Sorts user lists in place for display: plain users by the first letter of their name, friends
 * with starred ones first, and live watchers in three tiers (starred, friend, others) by username.
 * Each sort wraps Collections.sort, so the list must be modifiable, and both letter-based sorts
 * share one scheme where '#' goes after every other mark.
 */
package com.vallevo.livestreaming.model.user_info;

import com.vallevo.livestreaming.model.legacy.user.User;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class UserSorter {
    private UserSorter() {
    }

    /**
     * Orders by the first-letter mark alone, so names sharing a mark compare equal and keep their
     * current order, since Collections.sort is stable. '#' sorts last; other marks compare by char
     * value, e.g. 'A' against 'C' gives -2, so 'A' comes first.
     */
    private static final Comparator<User> NAME_SORTER = (lhs, rhs) -> {
        char lhsSortNameMark = lhs.getFirstLetterOfName();
        char rhsSortNameMark = rhs.getFirstLetterOfName();

        if (lhsSortNameMark == '#') {
            return rhsSortNameMark == '#' ? 0 : 1;
        } else if (rhsSortNameMark == '#') {
            return -1;
        } else {
            return lhsSortNameMark - rhsSortNameMark;
        }
    };

    public static void sortByName(List<User> list) {
        Collections.sort(list, NAME_SORTER);
    }

    public static void sortFriends(List<? extends UserInfoModel> list) {
        Collections.sort(list, (lhs, rhs) -> {
            // Starred status wins over the name: a starred friend precedes any unstarred one
            // whatever their letters, and only when both or neither are starred does the letter
            // mark decide.
            if (UserRepo.isStarredFriend(lhs) && !UserRepo.isStarredFriend(rhs)) {
                return -1;
            } else if (!UserRepo.isStarredFriend(lhs) && UserRepo.isStarredFriend(rhs)) {
                return 1;
            }

            char lhsSortNameMark = UserRepo.firstLetterOfName(lhs);
            char rhsSortNameMark = UserRepo.firstLetterOfName(rhs);

            if (lhsSortNameMark == '#') {
                return rhsSortNameMark == '#' ? 0 : 1;
            } else if (rhsSortNameMark == '#') {
                return -1;
            } else {
                return lhsSortNameMark - rhsSortNameMark;
            }
        });
    }

    public static void sortLiveWatchers(List<? extends UserInfoModel> list) {
        Collections.sort(list, new Comparator<UserInfoModel>() {
            @Override
            public int compare(UserInfoModel lhs, UserInfoModel rhs) {
                // Tier ranks are starred, then Friend instances, then everyone else; within a tier
                // usernames compare with String.compareTo, which is case-sensitive, so "Zoe" sorts
                // before "adam".
                boolean isStarL = UserRepo.isStarredFriend(lhs);
                boolean isStarR = UserRepo.isStarredFriend(rhs);
                boolean isFriendL = lhs instanceof Friend;
                boolean isFriendR = rhs instanceof Friend;
                if (isStarL) {
                    if (isStarR) {
                        return lhs.username().compareTo(rhs.username());
                    } else if (isFriendR) { // star friend > friend
                        return -1;
                    } else { // star friend > stranger
                        return -1;
                    }
                } else if (isFriendL) {
                    if (isStarR) {
                        return 1;
                    } else if (isFriendR) {
                        return lhs.username().compareTo(rhs.username());
                    } else { // friend > stranger
                        return -1;
                    }
                } else {
                    if (isFriendR) { // stranger < friend
                        return 1;
                    } else {
                        return lhs.username().compareTo(rhs.username());
                    }
                }
            }
        });
    }
}
