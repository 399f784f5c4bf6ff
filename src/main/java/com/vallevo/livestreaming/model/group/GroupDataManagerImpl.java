/*
 * Keeps a local SQLite copy of the user's groups and group members in step with a remote group
 * API, and wraps that API's calls as RxJava observables. Sync works by hashing: a server hash is
 * compared, ignoring case, with a SHA-1 of the sorted local ids, and only on a mismatch are all
 * pages downloaded and the local rows replaced. Group statuses fetched during a sync go out
 * through a shared subject, and a "groups cleared" event goes out through another. getAllGroups
 * combines both with the database stream, so subscribers get status-annotated, priority-sorted
 * groups that update whenever either source changes. Most sync helpers block on network and
 * database calls, so they must run off the main thread.
 */
package com.vallevo.livestreaming.model.group;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.vallevo.common.utils.h.Hashes;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.friendship.HashResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;
import rx.schedulers.Schedulers;

/**
 * Process-wide singleton, created through getInstance; the two subjects are the shared state
 * linking refresh calls to getAllGroups subscribers.
 */
final class GroupDataManagerImpl implements GroupDataManager {

    /**
     * Shared zero-length id array returned by localGroupsHash when the local table is empty, so
     * callers can test length instead of null.
     */
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile GroupDataManagerImpl INSTANCE = null;


    private GroupApi mApi;

    /**
     * StorIO wrapper over the database that holds the "groups" and "group_members" tables; all
     * reads and writes here go through it.
     */
    StorIOSQLite mStorIOSQLite;
    /**
     * When true, query objects and put or delete results are logged through Timber.
     */
    final boolean mDebug;
    /**
     * Carries GroupClearedEvent values that getGroupList turns into empty group lists when a sync
     * finds the user has no groups.
     */
    final Subject<GroupClearedEvent, GroupClearedEvent> mClearGroupsSubject;
    /**
     * Carries the latest id-to-status map; getAllGroups keeps only groups whose id appears in the
     * last map published here.
     */
    final Subject<Map<Long, GroupStatus>, Map<Long, GroupStatus>> mGroupStatusListSubject;

    private GroupDataManagerImpl(GroupApi api, StorIOSQLite storIOSQLite, boolean debug) {

        this.mApi = api;
        this.mStorIOSQLite = storIOSQLite;
        this.mDebug = debug;

        // toSerialized lets refresh code on different threads call onNext without breaking the
        // subjects' emission contract.
        mClearGroupsSubject = PublishSubject.<GroupClearedEvent>create().toSerialized();
        mGroupStatusListSubject = PublishSubject.<Map<Long, GroupStatus>>create().toSerialized();
    }

    /**
     * Only the first call's api, storIOSQLite and debug values are used; later calls return the
     * existing instance and ignore their arguments.
     */
    public static GroupDataManagerImpl getInstance(@NonNull GroupApi api, @NonNull StorIOSQLite storIOSQLite, boolean debug) {

        if (INSTANCE == null) {
            synchronized (GroupDataManagerImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GroupDataManagerImpl(api, storIOSQLite, debug);
                }
            }
        }

        return INSTANCE;
    }


    private void updateGroup(Group group) {
        if (group != null) {
            if (!Group.PUBLIC_LIVE_GROUP_ID.equals(group.getId())) {
                mStorIOSQLite.put()
                        .object(group)
                        .prepare().executeAsBlocking();
            }
        }
    }

    /**
     * Inserts or updates one group row, skipping null and the public live group id, so that group
     * never gets a local row.
     */
    final void addGroup(Group group) {
        if (group != null) {
            if (!Group.PUBLIC_LIVE_GROUP_ID.equals(group.getId())) {
                mStorIOSQLite.put()
                        .object(group)
                        .prepare()
                        .executeAsBlocking();
            }
        }
    }

    /**
     * Replaces the whole groups table: it is emptied first, so groups missing from the new
     * collection disappear, and a null or empty collection leaves the table empty.
     */
    @WorkerThread
    final void putGroups(Collection<Group> groups) {
        clearGroups();
        if (groups != null && groups.size() > 0) {
            mStorIOSQLite.put()
                    .objects(groups)
                    .prepare()
                    .executeAsBlocking();
        }
    }

    /**
     * Deletes the single row whose id matches; member rows of that group are handled separately by
     * clearMembersOfGroup.
     */
    final void deleteGroup(Long groupID) {
        mStorIOSQLite.delete()
                .byQuery(DeleteQuery.builder()
                        .table("groups")
                        .where("id = ?")
                        .whereArgs(groupID)
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    /**
     * Deletes every row through GroupTableMeta.DELETE_ALL; observers of the groups table, such as
     * getGroupListFromDb, then re-emit.
     */
    @Override
    public void clearGroups() {
        mStorIOSQLite.delete()
                .byQuery(GroupTableMeta.DELETE_ALL)
                .prepare()
                .executeAsBlocking();
    }

    private void updateMemberRecord(MemberRecord record) {
        if (record != null && record.getId() > 0) {
            mStorIOSQLite.put()
                    .object(record)
                    .prepare()
                    .executeAsBlocking();
        }
    }

    /**
     * Stores one member record when it is non-null with a positive id; records with id 0 or below
     * are ignored silently.
     */
    @Override
    public void addMemberRecord(MemberRecord record) {
        if (record != null && record.getId() > 0) {
            PutResult k = mStorIOSQLite.put()
                    .object(record)
                    .prepare()
                    .executeAsBlocking();
            if (mDebug) {
                timber.log.Timber.d(k.toString());
            }
        }
    }

    /**
     * Replaces the members of one group only: rows of that group are deleted first, then the new
     * records are inserted, while other groups' members stay untouched.
     */
    final void putMemberRecords(Collection<MemberRecord> records, long groupId) {
        clearMembersOfGroup(groupId);
        if (records != null && records.size() > 0) {
            mStorIOSQLite.put()
                    .objects(records)
                    .prepare()
                    .executeAsBlocking();
        }
    }

    /**
     * uids must hold at least one id, because the placeholder string is built from a char array of
     * length uids.length - 1.
     */
    @Override
    public void deleteMemberRecords(long groupId, long[] uids) {

        // Slot 0 holds the group id for "group_id = ?"; slots 1..n hold the uids in order,
        // matching the IN placeholders.
        String[] whereArgs = new String[uids.length + 1];
        whereArgs[0] = String.valueOf(groupId);
        for (int i = 1; i < uids.length + 1; i++) {
            whereArgs[i] = String.valueOf(uids[i - 1]);
        }

        // The placeholders come from n-1 NUL chars each replaced by "?,", then a final "?"; e.g.
        // uids [4, 9, 11] gives "?,?,?" with args [groupId, "4", "9", "11"], and one uid gives
        // just "?".
        DeleteQuery query = DeleteQuery.builder()
                .table("group_members")
                .where("group_id = ?  and uid IN (" + new String(new char[uids.length - 1]).replace("\0", "?,") + "?)")
                .whereArgs(whereArgs)
                .build();

        if (mDebug) {
            timber.log.Timber.d("deleteQuery  " + query.toString());
        }

        DeleteResult result = mStorIOSQLite.delete()
                .byQuery(query)
                .prepare()
                .executeAsBlocking();
        if (mDebug) {
            timber.log.Timber.d(result.toString());
        }
    }


    @Override
    public void clearAllMemberRecords() {
        mStorIOSQLite.delete()
                .byQuery(MemberRecordTableMeta.DELETE_ALL)
                .prepare()
                .executeAsBlocking();
    }

    /**
     * Removes all member rows of one group; used before rewriting that group's members and after
     * dismiss or quit.
     */
    final void clearMembersOfGroup(long groupId) {
        mStorIOSQLite.delete()
                .byQuery(DeleteQuery.builder()
                        .table("group_members")
                        .where("group_id = ?")
                        .whereArgs(groupId)
                        .build())
                .prepare()
                .executeAsBlocking();
    }

    /**
     * Emits the pair (group name, member count) again whenever either table changes, since both
     * sources are StorIO observables that re-query on change.
     */
    @Override
    public Observable<Pair<String, Integer>> localGroupMeta(Long groupId) {
        return Observable.combineLatest(getSimpleGroupInfo(groupId), countGroupMember(groupId),
                new Func2<Group, Integer, Pair<String, Integer>>() {
                    @Override
                    public Pair<String, Integer> call(@Nullable Group group, Integer count) {
                        // A group with no local row yields an empty name, but the member count is
                        // still reported.
                        return Pair.create(group == null ? "" : group.getName(), count);
                    }
                });

    }

    /**
     * Maps the query result to its first row, or to null when no row matches, so combineLatest in
     * localGroupMeta still gets a value.
     */
    private Observable<Group> getSimpleGroupInfo(Long groupId) {
        return mStorIOSQLite.get()
                .listOfObjects(Group.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("groups")
                        .where("id = ?")
                        .whereArgs(groupId)
                        .build())
                .prepare()
                .asRxObservable()
                .map(new Func1<List<Group>, Group>() {
                    @Override
                    public Group call(List<Group> groups) {
                        return groups.isEmpty() ? null : groups.get(0);
                    }
                });
    }

    /**
     * Counts member rows of the group through a raw cursor instead of building objects, and emits
     * a new count on each change to group_members.
     */
    private Observable<Integer> countGroupMember(Long groupId) {
        return mStorIOSQLite.get()
                .cursor()
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("group_members")
                        .where("group_id = ?")
                        .whereArgs(groupId)
                        .build())
                .prepare()
                .asRxObservable()
                .map(new Func1<Cursor, Integer>() {
                    @Override
                    public Integer call(Cursor cursor) {
                        try {
                            // The cursor is closed in finally, so it is released even if getCount
                            // throws.
                            return cursor.getCount();
                        } finally {
                            cursor.close();
                        }
                    }
                });
    }

    /**
     * Emits nothing until both the status subject and the group list have produced a value; after
     * that each new value from either side yields a freshly filtered, sorted list.
     */
    @Override
    public Observable<List<Group>> getAllGroups(final String token, final long uid) {

        return Observable.combineLatest(
                mGroupStatusListSubject,
                getGroupList(token, uid),
                new Func2<Map<Long, GroupStatus>, List<Group>, List<Group>>() {
                    @Override
                    public List<Group> call(Map<Long, GroupStatus> statuses, List<Group> groups) {
                        // Keeps only groups whose id is in the status map and attaches that status
                        // to the Group object itself; with an empty status map the result is an
                        // empty list.
                        List<Group> r = new ArrayList<>();

                        int size = groups.size();
                        for (int i = 0; i < size; i++) {
                            Group g = groups.get(i);
                            if (statuses.containsKey(g.getId())) {
                                g.setGroupStatus(statuses.get(g.getId()));
                                r.add(g);
                            }
                        }

                        return r;
                    }
                })
                .map(new Func1<List<Group>, List<Group>>() {
                    @Override
                    public List<Group> call(List<Group> groups) {
                        GroupSorter.sortGroupByPriority(groups);
                        return groups;
                    }
                });
    }

    /**
     * Never calls onNext; it only completes, so its results reach subscribers through the two
     * subjects and through database writes that the StorIO observables pick up. It blocks on
     * network calls on the subscribing thread.
     */
    @Override
    public Observable<List<Group>> refreshLocalGroupAndStatusList(final String token, final Long uid) {

        return Observable.create(new Observable.OnSubscribe<List<Group>>() {
            @Override
            public void call(Subscriber<? super List<Group>> subscriber) {

                // A failure of this blocking call is thrown out of call, which ends the observable
                // with that error.
                HashResult rh = serverGroupsHash(token, uid).toBlocking().first();

                String serverGroupsHash = rh.getHash();

                Pair<String, long[]> localGroupInfo = localGroupsHash();
                String localGroupsHash = localGroupInfo.first;

                // Hashes are compared case-insensitively; if they match, the local rows are kept
                // and only statuses are refreshed, or a cleared event is sent when both sides
                // agree there are no groups.
                if (TextUtils.equals(serverGroupsHash.toUpperCase(), localGroupsHash.toUpperCase())) {
                    //上次有数据，但是服务器上hash没变
                    if (localGroupInfo.second.length == 0) {
                        //本地没有群，说明群被清空了, 更新群状态
                        mClearGroupsSubject.onNext(new GroupClearedEvent());
                        mGroupStatusListSubject.onNext(Collections.<Long, GroupStatus>emptyMap());
                        subscriber.onCompleted();
                    } else {
                        mGroupStatusListSubject.onNext(fetchGroupStatusList(token, localGroupInfo.second));
                        subscriber.onCompleted();
                    }
                } else {
                    // Collects every page of the user's groups before touching the database, so a
                    // failure mid-download leaves the local table unchanged.
                    List<Group> groups = new ArrayList<>();
                    {
                        int page = 1;
                        int getNext = 1;
                        // Paging starts at page 1 with 50 groups per page and follows the server's
                        // next-page number; e.g. replies with next 2 and then next 0 fetch pages 1
                        // and 2 and stop.
                        while (getNext > 0) {
                            PagedGroups pagedGroups = userGroups(token, uid, page, 50).toBlocking().single();

                            groups.addAll(pagedGroups.groups);

                            getNext = pagedGroups.getNext();
                            page = getNext;
                        }
                    }

                    if (groups.isEmpty()) {
                        //啥也没有就清空
                        clearGroups();
                        mGroupStatusListSubject.onNext(Collections.<Long, GroupStatus>emptyMap());
                        mClearGroupsSubject.onNext(new GroupClearedEvent());
                        subscriber.onCompleted();
                    } else {
                        // Server ids are gathered in list order for the status request below.
                        long[] serverIds = new long[groups.size()];

                        int size = groups.size();
                        for (int i = 0; i < size; i++) {
                            serverIds[i] = groups.get(i).getId();
                        }

                        // Statuses are published before the groups are written, so when the
                        // database observer emits the new rows, the filter in getAllGroups already
                        // has the matching status map.
                        mGroupStatusListSubject.onNext(fetchGroupStatusList(token, serverIds));

                        putGroups(groups);

                        subscriber.onCompleted();
                    }
                }
            }
        });


    }

    /**
     * Merges three sources: cleared events mapped to empty lists, non-empty snapshots of the
     * groups table, and the refresh call, which adds no items but starts the sync on subscription.
     * An empty table reaches subscribers only through a cleared event.
     */
    private Observable<List<Group>> getGroupList(String token, final Long uid) {

        // Only events for which isAlive is true pass; each is marked with consume before being
        // turned into an empty list.
        return Observable.merge(mClearGroupsSubject.filter(new Func1<GroupClearedEvent, Boolean>() {
            @Override
            public Boolean call(GroupClearedEvent event) {
                return event.isAlive();
            }
        }).map(new Func1<GroupClearedEvent, List<Group>>() {
            @Override
            public List<Group> call(GroupClearedEvent event) {
                event.consume();
                return Collections.emptyList();
            }
        }), getGroupListFromDb().filter(new Func1<List<Group>, Boolean>() {
            @Override
            public Boolean call(List<Group> groups) {
                return !groups.isEmpty();
            }
        })).mergeWith(refreshLocalGroupAndStatusList(token, uid));
    }


    /**
     * StorIO query over the whole groups table; it emits the current rows on subscription and
     * again after each change to that table.
     */
    @NonNull
    private Observable<List<Group>> getGroupListFromDb() {
        return mStorIOSQLite.get()
                .listOfObjects(Group.class)
                .withQuery(GroupTableMeta.QUERY_ALL)
                .prepare().asRxObservable();
    }

    /**
     * The refresh runs and completes first, syncing members if the hashes differ; only then does
     * concat subscribe to the database stream, so the first list emitted already reflects the
     * sync.
     */
    @Override
    public Observable<List<MemberRecord>> allMembersOfGroup(final String token, final Long groupId) {
        // Each emitted list is copied into a new ArrayList, so consumers get their own list rather
        // than the one the database observable emitted.
        return Observable.concat(refreshLocalMembersOfGroup(token, groupId), getMembersOfGroupFromDb(groupId))
                .map(new Func1<List<MemberRecord>, List<MemberRecord>>() {
                    @Override
                    public List<MemberRecord> call(List<MemberRecord> memberRecordList) {
                        // 输出一个新的数组
                        return new ArrayList<>(memberRecordList);
                    }
                });
    }

    /**
     * Live query of one group's member rows that re-emits whenever group_members changes.
     */
    @Override
    @NonNull
    public Observable<List<MemberRecord>> getMembersOfGroupFromDb(Long groupId) {
        return mStorIOSQLite.get()
                .listOfObjects(MemberRecord.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("group_members")
                        .where("group_id = ?")
                        .whereArgs(groupId)
                        .build())
                .prepare()
                .asRxObservable();
    }

    /**
     * Emits the first matching record, or null when the user has no row in that group, and
     * re-emits on table changes.
     */
    @Override
    public Observable<MemberRecord> memberRecordOfUser(final Long groupId, final Long uid) {
        return mStorIOSQLite.get()
                .listOfObjects(MemberRecord.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("group_members")
                        .where("group_id = ? and uid = ?")
                        .whereArgs(groupId, uid)
                        .build())
                .prepare()
                .asRxObservable()
                .flatMap(new Func1<List<MemberRecord>, Observable<MemberRecord>>() {
                    @Override
                    public Observable<MemberRecord> call(List<MemberRecord> memberRecords) {
                        return Observable.just(memberRecords != null && memberRecords.size() > 0 ? memberRecords.get(0) : null);
                    }
                });
    }


    /**
     * Deferred so the blocking database read runs at subscription time, not when the observable is
     * built.
     */
    final Observable<String> localMemberHash(final Long groupId) {

        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                Collection<MemberRecord> mLocalMemberList = mStorIOSQLite.get()
                        .listOfObjects(MemberRecord.class)
                        .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                                .table("group_members")
                                .where("group_id = ?")
                                .whereArgs(groupId)
                                .build())
                        .prepare()
                        .executeAsBlocking();

                // With no local members the hash of the empty string is returned, which should
                // equal the server's hash for an empty group.
                if (mLocalMemberList.size() <= 0) {
                    return Observable.just(Hashes.sha1(""));
                } else {
                    List<MemberRecord> records = new ArrayList<>(mLocalMemberList);

                    //排序
                    GroupSorter.sortMemberRecordByUid(records);

                    // Uids are concatenated in GroupSorter.sortMemberRecordByUid order with no
                    // separator, e.g. uids 5 and 12 give "512", and the SHA-1 of that string is
                    // compared with the server's member hash.
                    String localMembers = "";
                    for (int i = 0; i < records.size(); i++) {
                        localMembers += records.get(i).getUid();
                    }

                    if (mDebug) {
                        timber.log.Timber.d("localMemberHash  uids: " + localMembers);
                        timber.log.Timber.d("localMemberHash: " + Hashes.sha1(localMembers));
                    }


                    return Observable.just(Hashes.sha1(localMembers));
                }
            }
        });

    }


    /**
     * Returns the SHA-1 of the sorted local group ids joined by single spaces, with the ids
     * themselves; e.g. ids sorted to 3, 7, 12 hash the string "3 7 12".
     */
    final Pair<String, long[]> localGroupsHash() {
        // first() takes the snapshot the StorIO observable emits on subscription; copying it
        // leaves the sort below free to reorder the list.
        List<Group> mLocalGroupList = new ArrayList<>(getGroupListFromDb().toBlocking().first());

        if (mLocalGroupList.size() <= 0) {
            return Pair.create(Hashes.sha1(""), EMPTY_LONG_ARRAY);
        } else {

            //排序
            GroupSorter.sortGroupById(mLocalGroupList);

            long[] local_group_ids = new long[mLocalGroupList.size()];

            String localGroups = "";
            for (int i = 0; i < mLocalGroupList.size(); i++) {
                local_group_ids[i] = mLocalGroupList.get(i).getId();
                localGroups += mLocalGroupList.get(i).getId();
                if (i < mLocalGroupList.size() - 1) {
                    localGroups += " ";
                }
            }


            return Pair.create(Hashes.sha1(localGroups), local_group_ids);
        }
    }


    /**
     * Fetches statuses in requests of at most 20 ids and keys them by group id; a later status
     * with the same id overwrites an earlier one. It blocks on each request.
     */
    final Map<Long, GroupStatus> fetchGroupStatusList(final String token, long[] localGroupIds) {
        Map<Long, GroupStatus> map = new ArrayMap<>();
        // Up to 20 ids, including none, go in a single request.
        if (localGroupIds.length <= 20) {
            List<GroupStatus> groupStatuses = groupsStatus(token, localGroupIds).toBlocking().first();
            for (int i = 0, size = groupStatuses.size(); i < size; i++) {
                map.put(groupStatuses.get(i).getId(), groupStatuses.get(i));
            }
        } else {
            // One 20-slot buffer is refilled for each full batch; each request is awaited through
            // toBlocking before the buffer is overwritten.
            long[] batches = new long[20];
            // Number of requests; e.g. 45 ids gives ceil(2.25) = 3: the loop sends ids 0-19 and
            // 20-39, and the last request sends ids 40-44.
            int fetchCount = (int) Math.ceil(localGroupIds.length / 20.0);

            List<GroupStatus> gsList = new ArrayList<>();
            for (int i = 0; i < fetchCount - 1; i++) {
                for (int j = 0; j < 20; j++) {
                    batches[j] = localGroupIds[i * 20 + j];
                }
                gsList.addAll(groupsStatus(token, batches).toBlocking().first());
            }

            // A short final batch gets an exact-size array; e.g. 45 ids give 45 - 2*20 = 5 ids.
            if (fetchCount * 20 > localGroupIds.length) {
                long[] lastBatch = new long[localGroupIds.length - (fetchCount - 1) * 20];
                for (int i = 0; i < lastBatch.length; i++) {
                    lastBatch[i] = localGroupIds[localGroupIds.length - lastBatch.length + i];
                }
                gsList.addAll(groupsStatus(token, lastBatch).toBlocking().first());
            } else {
                // When the count is an exact multiple of 20, e.g. 40, the last full batch is ids
                // 20-39, taken from the end of the array.
                for (int i = 0; i < 20; i++) {
                    batches[i] = localGroupIds[localGroupIds.length - 20 + i];
                }
                gsList.addAll(groupsStatus(token, batches).toBlocking().first());
            }

            for (int i = 0, size = gsList.size(); i < size; i++) {
                map.put(gsList.get(i).getId(), gsList.get(i));
            }

        }

        return map;
    }

    /**
     * Same hash-then-download sync as for groups, but for one group's members: it only completes,
     * and any change reaches subscribers through the rewritten group_members rows.
     */
    private Observable<List<MemberRecord>> refreshLocalMembersOfGroup(final String token, final Long groupId) {
        return Observable.create(new Observable.OnSubscribe<List<MemberRecord>>() {
            @Override
            public void call(Subscriber<? super List<MemberRecord>> subscriber) {

                HashResult rh = serverMemberHash(token, groupId).toBlocking().first();

                String serverMemberHash = rh.getHash();

                String localMemberHash = localMemberHash(groupId).toBlocking().first();


                // Equal hashes, ignoring case, mean the local member rows are left as they are.
                if (TextUtils.equals(localMemberHash.toUpperCase(), serverMemberHash.toUpperCase())) {
                    //群成员相同，不更新
                    subscriber.onCompleted();
                } else {
                    //群成员不同，更新群成员记录
                    List<MemberRecord> memberList = new ArrayList<>();
                    int page = 1;
                    int getNext = 1;
                    // Pages of 50 members are fetched until the server's next-page number is zero
                    // or below; all pages are collected before the group's rows are replaced.
                    while (getNext > 0) {
                        PagedMemberRecords records = members(token, groupId, page, 50).toBlocking().first();
                        getNext = records.getNext();
                        memberList.addAll(records.getMember_records());
                        page = getNext;
                    }
                    putMemberRecords(memberList, groupId);
                    subscriber.onCompleted();
                }
            }
        });

    }


    /**
     * Runs the member sync on the calling thread, since no scheduler is applied, and it blocks
     * there; the onNext action is never reached because the refresh only completes, and errors go
     * to RxUtils.NetErrorProcessor.
     */
    @Override
    public void syncMembersOfGroup(final String token, final long groupId) {
        refreshLocalMembersOfGroup(token, groupId).subscribe(
                new Action1<List<MemberRecord>>() {
                    @Override
                    public void call(List<MemberRecord> memberRecords) {
                        timber.log.Timber.d("group member synced");
                    }
                },
                RxUtils.NetErrorProcessor
        );
    }

    /**
     * Like every API wrapper below, it returns an error observable without calling the API when
     * RxUtils.nullToken reports the token; a created group is stored locally.
     */
    @Override
    public Observable<Group> create(@Field("token") String token,
                                    @Field("name") String name) {
        return RxUtils.nullToken(token) ?
                Observable.<Group>error(new IllegalArgumentException("token is null")) :
                mApi.create(token, name).subscribeOn(Schedulers.io()).doOnNext(new Action1<Group>() {
                    @Override
                    public void call(Group group) {
                        addGroup(group);
                    }
                });
    }

    @Override
    public Observable<Group> update(@Query("token") String token,
                                    @Path("group_id") Long group_id,
                                    @Query("name") String name) {
        return RxUtils.nullToken(token) ?
                Observable.<Group>error(new IllegalArgumentException("token is null")) :
                mApi.update(token, group_id, name).subscribeOn(Schedulers.io());

    }

    @Override
    public Observable<Group> info(@Query("token") String token,
                                  @Path("group_id") Long group_id) {
        // No subscribeOn is applied here, so the request and the local write run on the
        // subscriber's thread; the public live group is never stored.
        return RxUtils.nullToken(token) ?
                Observable.<Group>error(new IllegalArgumentException("token is null")) :
                mApi.info(token, group_id).doOnNext(new Action1<Group>() {
                    @Override
                    public void call(Group group) {
                        if (group != null) {
                            if (!Group.PUBLIC_LIVE_GROUP_ID.equals(group.getId())) {
                                addGroup(group);
                            }
                        }
                    }
                });
    }

    /**
     * After the server confirms, the local group row and its member rows are both deleted, so
     * local views drop the group without waiting for a sync.
     */
    @Override
    public Observable<Response> dismiss(@Query("token") String token,
                                        @Path("group_id") final Long group_id) {
        return RxUtils.nullToken(token) ?
                Observable.<Response>error(new IllegalArgumentException("token is null")) :
                mApi.dismiss(token, group_id).subscribeOn(Schedulers.io()).doOnNext(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        deleteGroup(group_id);
                        clearMembersOfGroup(group_id);
                    }
                });
    }

    @Override
    public Observable<MemberRecord> invite(@Field("token") String token,
                                           @Path("group_id") Long group_id,
                                           @Field("uids[]") long... uids) {
        return RxUtils.nullToken(token) ?
                Observable.<MemberRecord>error(new IllegalArgumentException("token is null")) :
                mApi.invite(token, group_id, uids);

    }

    @Override
    public Observable<PagedMemberRecords> members(@Query("token") String token,
                                                  @Path("group_id") Long group_id,
                                                  @Query("page") int page,
                                                  @Query("count") int page_size) {
        return RxUtils.nullToken(token) ?
                Observable.<PagedMemberRecords>error(new IllegalArgumentException("token is null")) :
                mApi.members(token, group_id, page, page_size);
    }

    /**
     * On success the group and its members are removed locally, the same as dismiss.
     */
    @Override
    public Observable<Response> quit(@Query("token") String token,
                                     @Path("group_id") final Long group_id,
                                     @Path("uid") Long uid) {
        return RxUtils.nullToken(token) ?
                Observable.<Response>error(new IllegalArgumentException("token is null")) :
                mApi.quit(token, group_id, uid).subscribeOn(Schedulers.io()).doOnNext(new Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        deleteGroup(group_id);
                        clearMembersOfGroup(group_id);
                    }
                });
    }

    @Override
    public Observable<Response> remove(@Field("token") String token,
                                       @Path("group_id") Long group_id,
                                       @Field("uids[]") long... uids) {
        return RxUtils.nullToken(token) ?
                Observable.<Response>error(new IllegalArgumentException("token is null")) :
                mApi.remove(token, group_id, uids);
    }

    @Override
    public Observable<PagedGroups> userGroups(@Query("token") String token,
                                              @Path("uid") Long uid,
                                              @Query("page") int page,
                                              @Query("count") int page_size) {
        return RxUtils.nullToken(token) ?
                Observable.<PagedGroups>error(new IllegalArgumentException("token is null")) :
                mApi.userGroups(token, uid, page, page_size);
    }

    @Override
    public Observable<HashResult> serverMemberHash(@Query("token") String token,
                                                   @Path("group_id") Long group_id) {
        return RxUtils.nullToken(token) ?
                Observable.<HashResult>error(new IllegalArgumentException("token is null")) :
                mApi.serverMemberHash(token, group_id);
    }

    @Override
    public Observable<HashResult> serverGroupsHash(@Query("token") String token,
                                                   @Path("uid") Long uid) {
        return RxUtils.nullToken(token) ?
                Observable.<HashResult>error(new IllegalArgumentException("token is null")) :
                mApi.serverGroupsHash(token, uid);
    }


    @Override
    public Observable<GroupStatus> groupStatus(@Query("token") String token,
                                               @Path("group_id") Long group_id) {

        return RxUtils.nullToken(token) ?
                Observable.<GroupStatus>error(new IllegalArgumentException("token is null")) :
                mApi.groupStatus(token, group_id);
    }

    /**
     * Sends all given ids in one request; fetchGroupStatusList keeps each call to at most 20 ids.
     */
    @Override
    public Observable<List<GroupStatus>> groupsStatus(@Query("token") String token,
                                                      @Query("group_ids[]") long... group_ids) {

        return RxUtils.nullToken(token) ?
                Observable.<List<GroupStatus>>error(new IllegalArgumentException("token is null")) :
                mApi.groupsStatus(token, group_ids);
    }

    @Override
    public Observable<Response> pushGroupMessage(@Field("token") String token,
                                                 @Path("group_id") Long group_id) {
        return RxUtils.nullToken(token) ?
                Observable.<Response>error(new IllegalArgumentException("token is null")) :
                mApi.pushGroupMessage(token, group_id);
    }


}
