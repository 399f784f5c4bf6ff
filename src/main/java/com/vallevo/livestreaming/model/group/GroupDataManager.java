/*
 * Adds operations on top of the group REST API: loading and refreshing group lists, syncing,
 * reading, adding and deleting member records, and reading a pair of a String and an Integer for
 * one group. Many of these return RxJava Observables.
 */
package com.vallevo.livestreaming.model.group;

import android.support.v4.util.Pair;

import java.util.List;

import rx.Observable;

public interface GroupDataManager extends GroupApi {

    Observable<List<Group>> getAllGroups(String token, long uid);

    Observable<List<Group>> refreshLocalGroupAndStatusList(String token, Long uid);
    void clearGroups();

    void syncMembersOfGroup(String token, long groupId);

    Observable<List<MemberRecord>> allMembersOfGroup(String token, Long groupId);
    Observable<List<MemberRecord>> getMembersOfGroupFromDb(Long id);
    Observable<MemberRecord> memberRecordOfUser(Long group_id, Long uid);

    void addMemberRecord(MemberRecord r);
    void deleteMemberRecords(long group_id, long uids[]);
    void clearAllMemberRecords();

    Observable<Pair<String, Integer>> localGroupMeta(Long groupId);

}
