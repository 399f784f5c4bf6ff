/*
 * Static helpers that sort a list in place with Collections.sort, using the UserSorter$N
 * comparators. Because Collections.sort is stable, equal elements keep their input order.
 */
package com.vallevo.livestreaming.model.user;

import com.vallevo.livestreaming.model.group.MemberRecord;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class UserSorter {

    /**
     * The private constructor keeps this holder of static methods from being instantiated.
     */
    private UserSorter () {

    }
    /**
     * Package-private so that UserSorter$4 and UserSorter$5 can reuse it for their final
     * tie-break.
     */
    static final  Comparator<User> NAME_SORTER = new UserSorter$1();

    public static void sortByName(List<User> users) {
        Collections.sort(users, NAME_SORTER);
    }

    public static void sortByUid(List<User> users) {
        Collections.sort(users, new UserSorter$2());
    }
    
    public static void sortByNameAndStar(List<User> users) {
        Collections.sort(users, new UserSorter$3());
    }

// 根据在线状态和对方的关系排序，再按名字排序
    public  static void sortByPresenceStatusThenName(List<User> users){
        Collections.sort(users, new UserSorter$4());
    }


    public  static void sortMemberRecordByPresenceStatusThenName(List<MemberRecord> users){
        Collections.sort(users, new UserSorter$5());
    }


}
