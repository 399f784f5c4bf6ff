/*
 * Keeps a local copy of the friend list in step with the server and runs friend actions (requests,
 * accept, delete, remark, star) through FriendInfoApi. Sync compares a lowercase SHA-1 of the
 * local friend uids with a server hash. On a match it joins cached user rows with friend rows;
 * otherwise it pages the full list from the server, replaces the friend table and caches the user
 * info. Edits call the API first, write locally in doOnNext only after the server emits, then
 * reload user info through UserRepo.
 */
package com.vallevo.livestreaming.model.user_info;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.vallevo.common.utils.h.Hashes;
import com.vallevo.livestreaming.model.HashResult;
import com.vallevo.livestreaming.model.user_info.types.ApiNewFriendRecord;
import com.vallevo.livestreaming.model.user_info.types.ApiUser;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.FriendInfo;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.NewFriendRecord;
import com.vallevo.livestreaming.model.user_info.types.PagedApiUser;
import com.vallevo.livestreaming.model.user_info.types.PagedNewFriendRecord;
import com.vallevo.livestreaming.model.user_info.types.UpdateFriendParam;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Reads and writes two local stores, friend rows in FriendDbAccessor and user rows in
 * UserDbAccessor, which getFriends and localFriendList join on uid.
 */
public class FriendRepo {
    private final UserDbAccessor mUserDbAccessor;
    private final FriendInfoApi mFriendInfoApi;
    private final FriendDbAccessor mFriendDbAccessor;
    private final UserRepo mUserRepo;

    @Inject
    FriendRepo(FriendInfoApi api, FriendDbAccessor fda, UserDbAccessor uda, UserRepo userRepo) {
        mFriendInfoApi = api;
        mFriendDbAccessor = fda;
        mUserDbAccessor = uda;
        mUserRepo = userRepo;
    }

    /**
     * The local snapshot is read only on subscribe, because fromCallable defers it. The server
     * hash is lowercased to match hashLocalFriendList. On a mismatch, refreshFriendList runs
     * inside the zip function and blocks that thread on every page request. The result is then
     * sorted in place.
     */
    public Observable<List<Friend>> getFriends() {
        return Observable.zip(Observable.fromCallable(() -> localFriendListHash()), mFriendInfoApi.friendListHash(), (friendListHash, serverHash) -> {
            String localHashStr = friendListHash.second;
            String serverHashStr = serverHash.hash().toLowerCase();
            if (TextUtils.equals(localHashStr, serverHashStr)) {
                List<FriendInfo> localInfoList = friendListHash.first;
                // With no friends, this skips the user-table lookup and returns an empty list.
                return localInfoList.isEmpty() ? Collections.<Friend>emptyList() : localFriendList(localInfoList);
            }
            return refreshFriendList();
        }).map(new Func1<List<Friend>, List<Friend>>() {
            @Override
            public List<Friend> call(List<Friend> friends) {
                UserSorter.sortFriends(friends);
                return friends;
            }
        });
    }

    /**
     * Reads the database on the caller's thread, with no server hash check, so the result may be
     * stale.
     */
    public List<Friend> getLocalFriends(){
        List<FriendInfo> localInfoList = mFriendDbAccessor.getAllFriendInfo();
        List<Friend> localFriendList = localFriendList(localInfoList);
        UserSorter.sortFriends(localFriendList);
        return localFriendList;
    }
    /**
     * Emits false when the hashes match. Otherwise it refreshes the tables and emits true, so a
     * caller that gets true has to re-read, for example through getLocalFriends.
     */
    public Observable<Boolean> checkFriendListUpdate(){
        return Observable.zip(Observable.fromCallable(new Callable<String>() {
            @Override
            public String call(){
                return hashLocalFriendList(mFriendDbAccessor.getAllFriendInfo());
            }
        }), mFriendInfoApi.friendListHash(), new Func2<String, HashResult, Boolean>() {
            @Override
            public Boolean call(String localHash, HashResult serverHash){
                String serverHashStr = serverHash.hash().toLowerCase();
                if (TextUtils.equals(localHash, serverHashStr)) {
                    return false;
                }
                // The returned list is discarded; only the table writes matter here.
                refreshFriendList();
                return true;
            }
        });
    }
    /**
     * Emits nothing until both the user row and the friend row have emitted. After that it emits
     * again whenever either one changes.
     */
    public Observable<Friend> observeFriendInfo(long uid) {
        return Observable.combineLatest(mUserDbAccessor.observeUserInfo(uid), mFriendDbAccessor.observeFriendInfo(uid), new Func2<UserInfoModel, FriendInfo, Friend>() {
            @Override
            public Friend call(UserInfoModel userInfo, FriendInfo friendInfo) {
                return Friend.compose(userInfo, friendInfo);
            }
        });
    }

    public Observable<Integer> friendCount() {
        return mFriendDbAccessor.friendCount();
    }

    //要从friend remark拿name
    public String usernameOrRemark(long targetUid, String username) {
        // Only the first matching row is read. With no row, or an empty remark, the given username
        // is returned unchanged.
        List<FriendInfo> fi = mFriendDbAccessor.get(targetUid);
        if (!fi.isEmpty()) {
            String usernameRemark = fi.get(0).friend_remark();
            if (!TextUtils.isEmpty(usernameRemark)) {
                username = usernameRemark;
            }
        }
        return username;
    }

    public Observable<FriendRequest> sendRequest(long targetUid, String greeting) {
        return sendRequest(targetUid, greeting, false);
    }

    /**
     * With needUpdateUser set, a response with status 4 first refreshes the target's user info and
     * then emits the same request. Any other status passes straight through.
     */
    public Observable<FriendRequest> sendRequest(long targetUid, String greeting, boolean needUpdateUser) {
        if (!needUpdateUser) {
            return mFriendInfoApi.sendRequest(targetUid, greeting);
        }
        return mFriendInfoApi.sendRequest(targetUid, greeting).flatMap(new Func1<FriendRequest, Observable<FriendRequest>>() {
            @Override
            public Observable<FriendRequest> call(FriendRequest fr) {
                final FriendRequest request = fr;
                if (request.status() == 4) {
                    return mUserRepo.refreshUserInfo(targetUid).map(new Func1<UserInfoModel, FriendRequest>() {
                        @Override
                        public FriendRequest call(UserInfoModel userInfoModel) {
                            return request;
                        }
                    });
                }
                return Observable.just(fr);
            }
        });
    }

    /**
     * Sends "{}" as the accept payload. The request emits only after refreshUserInfo for the
     * target succeeds, so an error from that refresh fails the whole call even though the server
     * already accepted.
     */
    public Observable<FriendRequest> acceptRequest(final long requestId, final long targetUid) {
        return mFriendInfoApi.acceptRequest(requestId, "{}").flatMap(new Func1<FriendRequest, Observable<FriendRequest>>() {
            @Override
            public Observable<FriendRequest> call(FriendRequest fr) {
                final FriendRequest request = fr;
                return mUserRepo.refreshUserInfo(targetUid).map(new Func1<UserInfoModel, FriendRequest>() {
                    @Override
                    public FriendRequest call(UserInfoModel useInfoModel) {
                        return request;
                    }
                });
            }
        });
    }

    /**
     * The local friend row is deleted only after the server emits. The target's user info is then
     * loaded with otherUserInfo(targetUid, false).
     */
    public Observable<UserInfoModel> deleteFriend(long targetUid) {
        return mFriendInfoApi.deleteFriend(targetUid).doOnNext(new Action1<Object>() {

            @Override
            public void call(Object o) {
                mFriendDbAccessor.delete(targetUid);
            }
        }).flatMap(new Func1<Object, Observable<UserInfoModel>>() {
            @Override
            public Observable<UserInfoModel> call(Object o) {
                return mUserRepo.otherUserInfo(targetUid, false);
            }
        });
    }

    /**
     * The remark is written locally after the server update. The reloaded user info is then cast
     * to Friend, so this relies on otherUserInfo returning a Friend for this uid.
     */
    public Observable<Friend> updateRemark(final long uid, final String remark) {
        final UpdateFriendParam ufp = UpdateFriendParam.updateRemark(remark);
        return mFriendInfoApi.updateFriendInfo(uid, ufp).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                mFriendDbAccessor.updateRemark(uid, remark);
            }
        }).flatMap(new Func1<Object, Observable<UserInfoModel>>() {
            @Override
            public Observable<UserInfoModel> call(Object o) {
                return mUserRepo.otherUserInfo(uid, false);
            }
        }).map(new Func1<UserInfoModel, Friend>() {
            @Override
            public Friend call(UserInfoModel uim) {
                return (Friend) uim;
            }
        });
    }

    /**
     * Follows the same order as updateRemark: server update, local star flag, user info reload,
     * cast to Friend.
     */
    public Observable<Friend> starFriend(final long uid, final boolean flag) {
        final UpdateFriendParam param = UpdateFriendParam.starFriend(flag);
        return mFriendInfoApi.updateFriendInfo(uid, param).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                mFriendDbAccessor.starFriend(uid, flag);
            }
        }).flatMap(new Func1<Object, Observable<UserInfoModel>>() {
            @Override
            public Observable<UserInfoModel> call(Object o) {
                return mUserRepo.otherUserInfo(uid, false);
            }
        }).map(new Func1<UserInfoModel, Friend>() {
            @Override
            public Friend call(UserInfoModel uim) {
                return (Friend) uim;
            }
        });
    }

    /**
     * Observable.just takes an already computed value, so the database query runs when this method
     * is called, not on subscribe.
     */
    public Observable<Boolean> checkFriendship(long targetUid) {
        return Observable.just(mFriendDbAccessor.get(targetUid)).map(new Func1<List<FriendInfo>, Boolean>() {
            @Override
            public Boolean call(List<FriendInfo> friend_infos) {
                return !friend_infos.isEmpty();
            }
        });
    }

    /**
     * Each API record is converted in order, and the list is paired with the server's next page
     * value.
     */
    public Observable<Pair<List<NewFriendRecord>, Integer>> getNewFriendRecords(int page, int pagesize) {
        return mFriendInfoApi.getNewFriendRecords(page, pagesize).map(new Func1<PagedNewFriendRecord, Pair<List<NewFriendRecord>, Integer>>() {

            @Override
            public Pair<List<NewFriendRecord>, Integer> call(PagedNewFriendRecord pagedNewFriendRecord) {
                List<ApiNewFriendRecord> rawData = pagedNewFriendRecord.new_friend_records();
                List<NewFriendRecord> target = new ArrayList<>(rawData.size());
                NewFriendRecord nfr;
                for (ApiNewFriendRecord each : rawData) {
                    nfr = NewFriendRecord.transform(each);
                    target.add(nfr);
                }
                return Pair.create(target, pagedNewFriendRecord.next());
            }
        });
    }


    /**
     * Returns the friend rows together with their hash, so getFriends builds the list from the
     * same snapshot it compared.
     */
    final Pair<List<FriendInfo>, String> localFriendListHash() {
        List<FriendInfo> friendInfo = mFriendDbAccessor.getAllFriendInfo();
        String friendListHash = hashLocalFriendList(friendInfo);
        return Pair.create(friendInfo, friendListHash);
    }

    /**
     * Uids are joined with no separator in the order getAllFriendInfo returns them, for example 12
     * and 345 give "12345". The same set in a different order therefore hashes differently.
     */
    private String hashLocalFriendList(List<FriendInfo> friendInfo){
        int infoSize = friendInfo.size();
        String queue = "";
        for (int i = 0; i < infoSize; i++) {
            queue += friendInfo.get(i).uid();
        }
        return Hashes.sha1(queue).toLowerCase();
    }
    /**
     * The output has one entry per cached user, in the cache's order. Friends whose user row is
     * missing are left out after the log line below.
     */
    private List<Friend> localFriendList(List<FriendInfo> friendInfo) {
        List<UserInfoModel> fromCache = mUserDbAccessor.getIn(extractUids(friendInfo));

        if (fromCache.size() != friendInfo.size()) {
            //some friends are missing from the user cache
            Timber.e("getFriends -> localFriendList, not all friend cached!");
        }

        // Sized from the cache hits rather than the friend rows, because only cached users produce
        // entries.
        final List<Friend> localFriendList = new ArrayList<>(fromCache.size());

        for (int i = 0, LEN = fromCache.size(); i < LEN; i++) {
            UserInfoModel user = fromCache.get(i);
            localFriendList.add(findAndCompose(user, friendInfo));
        }
        return localFriendList;
    }


    /**
     * A linear search per user. If no friend row has the user's uid, compose receives null for the
     * friend info.
     */
    private Friend findAndCompose(UserInfoModel user, List<FriendInfo> friendInfo) {
        FriendInfo friend_info = null;
        for (int i = 0, LEN = friendInfo.size(); i < LEN; i++) {
            if (friendInfo.get(i).uid() == user.uid()) {
                friend_info = friendInfo.get(i);
                break;
            }
        }
        return Friend.compose(user, friend_info);
    }


    /**
     * Fetches pages of 100 starting at page 1 and follows next until it is zero or below. If any
     * page errors, toBlocking rethrows and neither table is written.
     */
    private List<Friend> refreshFriendList() {
        final List<Friend> result = new ArrayList<>();

        // 好友是全部获取
        int page = 1, pageSize = 100;
        PagedApiUser pagedApiUser = null;
        // 页码 <= 0时， 意味着已经获取到了最后一页
        while (page > 0) {
            // Blocks the current thread until the page arrives, so this method must not run on a
            // thread that cannot wait.
            pagedApiUser = mFriendInfoApi.friendList(page, pageSize).toBlocking().first();
            page = pagedApiUser.next();

            // 过滤非好友
            List<ApiUser> users = pagedApiUser.users();
            for (int i = 0, LEN = users.size(); i < LEN; i++) {
                UserInfoModel infoModel = ApiUser.API_USER_MAPPER.call(users.get(i));
                if (infoModel instanceof Friend) {
                    result.add((Friend) infoModel);
                } else {
                    Timber.e("Server returned a non-friend, " + infoModel);
                }
            }
        }

        // The friend table is fully replaced only after every page has loaded, so it never holds a
        // partial list from this refresh.
        mFriendDbAccessor.replace(result);
        // 缓存全部好友的用户信息
        mUserDbAccessor.put(result);
        return result;
    }

    /**
     * Builds the uid array in the same order as the input, for the batched getIn lookup.
     */
    private long[] extractUids(List<FriendInfo> friendInfo) {
        long[] uids = new long[friendInfo.size()];
        for (int i = 0, LEN = friendInfo.size(); i < LEN; i++) {
            uids[i] = friendInfo.get(i).uid();
        }
        return uids;
    }

}
