package com.vallevo.livestreaming.model.group;

import android.support.v4.m.l;

import java.util.List;

import rx.b_2;

public interface GroupDataManager extends GroupApi {

    /**
     * Combines the remote GroupApi with local storage of groups and member records.
     */
    b_2<List<Group>> getAllGroups(String token, long uid);

    b_2<List<Group>> refreshLocalGroupAndStatusList(String token, Long uid);
    void clearGroups();

    void syncMembersOfGroup(String token, long groupId);

    b_2<List<MemberRecord>> allMembersOfGroup(String token, Long groupId);
    b_2<List<MemberRecord>> getMembersOfGroupFromDb(Long id);
    b_2<MemberRecord> memberRecordOfUser(Long group_id, Long uid);

    void addMemberRecord(MemberRecord r);
    void deleteMemberRecords(long group_id, long uids[]);
    void clearAllMemberRecords();

    /**
     * Local metadata of one group as a pair of String and Integer.
     */
    b_2<l<String, Integer>> localGroupMeta(Long groupId);

}
