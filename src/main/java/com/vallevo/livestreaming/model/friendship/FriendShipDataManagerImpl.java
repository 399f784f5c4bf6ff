package com.vallevo.livestreaming.model.friendship;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.m.l;
import android.text.TextUtils;

import com.b.a.a.j_2;
import com.b.a.a.n;
import com.g.a.c.d.a_2;
import com.g.a.c.d.e_2;
import com.g.a.c.d_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.UnreadCount;
import com.vallevo.livestreaming.model.friendship.entities.PatchFriendParam;
import com.vallevo.livestreaming.model.friendship.entities.PatchFriendResult;
import com.vallevo.livestreaming.model.friendship.newfriend.NewFriendRecord;
import com.vallevo.livestreaming.model.user.PagedUsers;
import com.vallevo.livestreaming.model.user.User;
import com.vallevo.livestreaming.model.user.UserApi;
import com.vallevo.livestreaming.model.user.UserSorter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.b_2;
import rx.bj;
import rx.bk;
import rx.d.z;
import rx.h.c_2;
import rx.h.o;
import rx.schedulers.Schedulers;

/**
 * 好友关系管理
 */

final class FriendShipDataManagerImpl implements FriendshipDataManager{
    private final d_2 mStorIOSQLite;
    private final j_2<String> mNewFriendPreference;
    private final FriendShipApi mFriendShipApi;
    final UserApi mUserApi;
    final Gson mGson;
    private static volatile FriendShipDataManagerImpl INSTANCE = null;

    private FriendShipDataManagerImpl(FriendShipApi friendShipApi, d_2 storIOSQLite, Context context, UserApi userApi, Gson gson) {
        mUserApi = userApi;
        mGson = gson;
        // New-friend records are kept as one JSON array in a preference, starting as "[]" so
        // parsing never meets a missing value.
        mNewFriendPreference = n.a( PreferenceManager.getDefaultSharedPreferences( context ) ).a( "pref_key_new_friends_list","[]" );
        mFriendShipApi = friendShipApi;
        mStorIOSQLite = storIOSQLite;
        // The cleared subject must exist before getFriends or refreshFriendList are used, because
        // both emit into it or subscribe to it.
        mFriendClearedSubject = c_2.<FriendClearedEvent>I().U();
    }

    public static FriendShipDataManagerImpl getInstance(@NonNull FriendShipApi friendShipApi,
                                                        @NonNull d_2 storIOSQLite,
                                                        Context context,
                                                        Gson gson,
                                                        UserApi userApi) {
        // Double-checked locking on a volatile field; only the arguments of the first call are
        // used, and later calls get that instance whatever they pass.
        if (INSTANCE == null){
            synchronized (FriendShipDataManagerImpl.class){
                if (INSTANCE == null){
                    INSTANCE = new FriendShipDataManagerImpl(friendShipApi,storIOSQLite,context,userApi,gson);
                }
            }
        }
        return INSTANCE;
    }


    @Override
    public void putFriend(User user){
        mStorIOSQLite.c()
            .a( user )
            .a()
            .c();
    }

    /**
     * 更新好友备注
     *
     * @param friendUid 好友uid
     * @param friendRemark 好友备注
     */
    final void updateFriendRemark(Long friendUid,String friendRemark){
        // Blocks until the stored friend is read; a uid with no row yields null and the update is
        // skipped.
        User friend = (User) getFriend(friendUid).E().b();
        if (friend != null){
            friend.setFriend_remark(friendRemark);
            putFriend(friend);

            //更新新朋友列表里的备注
            List<NewFriendRecord> records = getNewFriendRecordsSync();
            int nSize = records.size();
            for (int i = 0; i < nSize; i++) {
                NewFriendRecord record = records.get(i);
                // Only the first new-friend record for this uid gets the new remark, then the
                // method returns.
                if (record.friend_uid() == friendUid){
                    putNewFriendRecord(NewFriendRecord.builder(record).user(friend).build());
                    return;
                }
            }
        }
    }

    final void starFriend(Long friendUid, boolean starred){
        User friend = (User) getFriend(friendUid).E().b();
        if ( null != friend){
            friend.setStarred(starred);
            putFriend(friend);
        }
    }

    final void deleteFriend(Long friendUid){
        mStorIOSQLite.d()
                .a( a_2.d()
                        .a( "Users" )
                        .a( "uid = ?" )
                        .a( friendUid )
                        .a() )
                .a()
                .c();
    }

    @Override
    public void clearFriends(){
        mStorIOSQLite.d()
                .a( a_2.d()
                        .a( "Users" )
                        .a() )
                .a()
                .c();
    }


    final void putFriends(@NonNull List<User> userList){
        // The table is emptied first, so the stored friends always equal the given list; an empty
        // list leaves the table empty.
        clearFriends();
        if (!userList.isEmpty()){
            mStorIOSQLite.c()
                    .a( userList )
                    .a()
                    .c();
        }
    }

    public void addFriend(User user){

        // Users without a positive uid or a name or remark are silently ignored.
        if(null != user && user.getUid() > 0 && !TextUtils.isEmpty(user.getUsernameOrRemark())){
            user.setIs_friend(true);
            mStorIOSQLite.c()
                    .a( user )
                    .a()
                    .c();
        }

    }

    final o<FriendClearedEvent, FriendClearedEvent> mFriendClearedSubject;

    /**
     * 获得好友列表
     *
     * 先从本地获取好友列表并发出，
     * 然后从服务器获取列表并发出，
     * 如果服务器的列表不为空，则替换本地数据，发出从服务器取得的列表
     * 否则发出空列表
     *
     * @return 好友列表
     */
    @Override
    public b_2<List<User>> getFriends(final String token) {

        // Empty database results are dropped so a first empty read does not look like a real empty
        // list; an empty list reaches subscribers only through the cleared event.
        b_2<List<User>> dbObservable = getFriendsFromDb()
            .j( new z<List<User>, Boolean>() {
                @Override
                public Boolean call(List<User> users) {
                    return !users.isEmpty();
                }
            } );

        // Only events whose isAlive is true are forwarded, each mapped to an empty list.
        b_2<List<User>> clearedObservable = mFriendClearedSubject.j( new z<FriendClearedEvent, Boolean>() {
            @Override
            public Boolean call(FriendClearedEvent clearedEvent) {
                return clearedEvent.isAlive();
            }
        } ).p( new z<FriendClearedEvent, List<User>>() {
            @Override
            public List<User> call(FriendClearedEvent clearedEvent) {
                return Collections.emptyList();
            }
        } );

        b_2<List<User>> refreshObservable = refreshFriendList(token);
        // Database updates, cleared events and the refresh run merged, so the result keeps
        // emitting whenever the stored table changes, not just once.
        return b_2.c( dbObservable, clearedObservable, refreshObservable );
    }

    /**
     * 刷新好友列表
     *
     *  1. 从服务器获取列表hash值, 然后和本地hash做比较
     *  2. 如果hash值不一致，获取列表写入db，否则判断hash是否为空，如果为空, 发出cleared事件，hash为空表示本地列表为空
     *
     * @return 不发出数据，完成时表示刷新结束
     */
    @Override
    public b_2<List<User>> refreshFriendList(final String token) {
        return getFriendsListHash(token)
            .d(Schedulers.io())
            .p( new z<HashResult, Boolean>() {
                @Override
                public Boolean call(HashResult hashResult) {
                    l<String, Boolean> local = getHash();
                    // The server hash is compared case-insensitively against the local one; any
                    // mismatch triggers a full paged download that replaces the whole local table.
                    if (!TextUtils.equals( hashResult.getHash().toLowerCase(), local.a.toLowerCase() )){

                        // hash值不一致，分页请求好友列表
                        List<User> userList = new ArrayList<>();
                        // Pages start at 1 and the server returns the next page number; a
                        // non-positive next ends the loop. Pages are fetched blocking, 100 users
                        // each, so a list of 250 friends takes three calls.
                        int next = 1;
                        while (next > 0) {
                            PagedUsers pagedUsers = (PagedUsers) getFriends( token, next, 100 ).E().b();
                            next = pagedUsers.getNext();
                            userList.addAll( pagedUsers.getUsers() );
                        }

                        int nSize = userList.size();
                        for (int i = 0; i < nSize; ++i) {
                            // Every downloaded user is marked as a friend before storage, since
                            // the table is read back as the friend list.
                            userList.get( i ).setIs_friend( true );
                        }

                        // An empty server list does not clear the table here; it only emits a
                        // cleared event, which getFriends turns into an empty list for
                        // subscribers.
                        if ( userList.isEmpty() ) {
                            mFriendClearedSubject.onNext(new FriendClearedEvent());
                        } else {
                            putFriends( userList );
                        }

                    } else {

                        //判断本地hash是否为空，如果为空，也表示好友列表为空, 发出cleared事件
                        if (local.b) {
                            mFriendClearedSubject.onNext(new FriendClearedEvent());
                        }

                    }

                    return true;
                }
            } )
            .l( new z<Boolean, b_2<List<User>>>() {
                @Override
                public b_2<List<User>> call(Boolean aBoolean) {
                    // The refresh emits no list itself; its completion only signals that the
                    // database was brought up to date, and database subscribers see the new rows.
                    return b_2.b();
                }
            } );
    }

    /**
     * 从db中获得好友列表
     *
     * @return 好友列表
     */
    final b_2<List<User>> getFriendsFromDb() {
        return mStorIOSQLite.b()
            .a( User.class )
            .a(e_2.j()
                .a( "Users" )
                .a() )
            .a()
            .b()
            .p( new z<List<User>, List<User>>() {
                @Override
                public List<User> call(List<User> users) {
                    //按昵称+Star排序
                    if ( !users.isEmpty()){
                        // Sorting works on a copy so the list handed over by the query is left as
                        // it was.
                        List<User> tempUsers = new ArrayList<>( users );
                        UserSorter.sortByNameAndStar(tempUsers);
                        return tempUsers;
                    }
                    return users;
                }
            } );
    }

    /**
     * 从db中获得一个好友
     *
     * @param friendUid 好友uid
     *
     * @return user
     */
    @Override
    public b_2<User> getFriend(final Long friendUid){
        return mStorIOSQLite.b()
                .a( User.class )
                .a(e_2.j()
                        .a( "Users" )
                        .a( "uid = ?" )
                        .a( friendUid )
                        .a() )
                .a()
                .b()
                .p( new z<List<User>, User>() {
                    @Override
                    public User call(List<User> users) {
                        // Emits null when no row matches the uid; blocking callers check for null.
                        return users.isEmpty() ? null : users.get( 0 );
                    }
                } );

    }

    /**
     * 刷新好友列表后获取本地好友数量
     *
     * @param token token
     *
     * @return 同步后的本地好友数量
     */
    @Override
    public b_2<Integer> getFriendsCountInDb(final String token) {
        return b_2.a( new b_2.f_2<Integer>() {
            @Override
            public void call(final bj<? super Integer> subscriber) {
                final bk refresh = refreshFriendList( token ).b( new bj<List<User>>() {
                    @Override
                    public void onCompleted() {
                        // After the refresh completes, the count is read from the database, so it
                        // reflects the synced list.
                        int count = ((List<User>)getFriendsFromDb().E().b()).size();
                        subscriber.onNext( count );
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh reports zero friends and completes normally, so callers
                        // never see the error.
                        subscriber.onNext( 0 );
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onNext(List<User> users) {

                    }
                } );

                // Unsubscribing from the count also stops a refresh that is still running.
                subscriber.add( new com.vallevo.common.utils.i.a_2() {
                    @Override
                    protected void onUnsubscribe() {
                        if ( !refresh.isUnsubscribed() ) {
                            refresh.unsubscribe();
                        }
                    }
                } );
            }
        } );
    }

    /**
     * 获取本地好友列表hash值
     *
     * @return hash值
     */
    final l<String, Boolean> getHash() {
        List<User> users = (List<User>) getFriendsFromDb().E().b();

        if ( users != null && users.size() > 0 ) {
            // Users are sorted by uid and their uids concatenated before hashing, so the hash is
            // independent of storage order; for uids 3, 12 it hashes "312".
            UserSorter.sortByUid( users );
            String queryString="";
            for ( int i = 0; i < users.size(); i++ ) {
                queryString += users.get(i).getUid();
            }
            return l.a( com.vallevo.common.utils.h.Hashes.sha1(queryString), false );
        } else {
            // The Boolean is true only when the local list is empty; that flag drives the cleared
            // event in the refresh.
            return l.a( com.vallevo.common.utils.h.Hashes.sha1("" ) , true);
        }
    }


    @Override
    @NonNull
    public String getRemarkSync(long friendUid, String defaultRemark){
        User friend = (User) getFriend(friendUid).E().b();
        if (null != friend && !TextUtils.isEmpty( friend.getFriend_remark())){
            return friend.getFriend_remark();
        }
        return defaultRemark;
    }


    //--------  新朋友列表  --------

    @Override
    public b_2<List<NewFriendRecord>> getNewFriendRecords() {
        return mNewFriendPreference.f()
                .p( new z<String, List<NewFriendRecord>>() {
                    @Override
                    public List<NewFriendRecord> call(String s) {
                        return mGson.fromJson( s, new TypeToken<List<NewFriendRecord>>(){}.getType());
                    }
                } );

    }

    @Override
    public b_2<PagedFriendshipRequestResult> loadNewFriendRecordsFromCloud(final String token, final int page, int count) {
        return getNewFriendRecords( token, page, count ).p( new z<PagedFriendshipRequestResult, PagedFriendshipRequestResult>() {
            @Override
            public PagedFriendshipRequestResult call(PagedFriendshipRequestResult result) {

                if (!result.getNew_friend_records().isEmpty()){
                    int nSize = result.getNew_friend_records().size();
                    for (int i = 0; i < nSize; i++) {
                        //好友申请要更新备注
                        NewFriendRecord record = result.getNew_friend_records().get( i );
                        User user = record.user();
                        // Each request's user gets the locally stored remark, falling back to the
                        // username when no remark is set.
                        user.setFriend_remark(getRemarkSync(user.getUid(), user.getUsername()));

                        result.getNew_friend_records().set( i , NewFriendRecord.builder(record).user(user).build());
                    }
                }
                return result;
            }
        } ).c( new rx.d.c_2<PagedFriendshipRequestResult>() {
            @Override
            public void call(PagedFriendshipRequestResult result) {
                // Only the first page replaces the stored new-friend records; later pages are
                // returned but not stored.
                if ( page == 1){
                    clearNewFriendRecords();
                    addNewFriendRecords(result.getNew_friend_records());
                }
            }
        });
    }

    private List<NewFriendRecord> getNewFriendRecordsSync(){
        return mGson.fromJson( mNewFriendPreference.c(), new TypeToken<List<NewFriendRecord>>(){}.getType());
    }

    final void addNewFriendRecords(List<NewFriendRecord> records){
        List<NewFriendRecord> recordsLocal = getNewFriendRecordsSync();
        int nSize = records.size();
        for (int i = 0; i < nSize; i++) {
            // indexOf relies on NewFriendRecord equality; equal records are replaced in place,
            // others appended.
            int index = recordsLocal.indexOf( records.get( i ) );
            if (index >= 0){
                recordsLocal.set( index, records.get( i ) );
            }else {
                recordsLocal.add( records.get( i ) );
            }
        }
        mNewFriendPreference.a(mGson.toJson( recordsLocal ));
    }

    final void clearNewFriendRecords(){
        mNewFriendPreference.a( "[]" );
    }

    /**
     * 删除一条新好友记录
     *
     * @param id 记录id
     */
    final void deleteNewFriendRecord(long id){
        // Only the first record with the given id is removed, and the preference is rewritten only
        // if one was found.
        boolean isDeleted = false;
        List<NewFriendRecord> recordsLocal = getNewFriendRecordsSync();
        int nSize = recordsLocal.size();
        for (int i = 0; i < nSize; i++) {
            NewFriendRecord record = recordsLocal.get( i );
            if (record.id() == id){
                recordsLocal.remove( i );
                isDeleted = true;
                break;
            }
        }

        if (isDeleted){
            mNewFriendPreference.a(mGson.toJson( recordsLocal ));
        }
    }

    /**
     * 更新或插入新朋友记录
     *
     * @param record 新朋友记录
     */
    final void putNewFriendRecord(NewFriendRecord record){
        boolean isUpdated = false;
        List<NewFriendRecord> recordsLocal = getNewFriendRecordsSync();
        int nSize = recordsLocal.size();
        for (int i = 0; i < nSize; i++) {
            NewFriendRecord newFriendRecord = recordsLocal.get( i );
            // Records match by id; an unknown id is appended at the end.
            if (newFriendRecord.id() == record.id()){
                recordsLocal.set( i, record );
                isUpdated = true;
                break;
            }
        }

        if (!isUpdated){
            recordsLocal.add( record );
        }

        mNewFriendPreference.a(mGson.toJson( recordsLocal ));
    }

    @Override
    public b_2<NewFriendRecord> sendRequest(@Field("token") final String token, @Field("friend_uid") final Long friendUid, @Field("verify_message") String verify_message) {
        // A missing token fails the observable with IllegalArgumentException instead of calling
        // the server.
        return  RxUtils.nullToken(token) ? b_2.a( new IllegalArgumentException("token is null") ) : mFriendShipApi.sendRequest(token, friendUid, verify_message)
                .d( Schedulers.io() )
                .p( new z<NewFriendRecord, NewFriendRecord>() {
                    @Override
                    public NewFriendRecord call(NewFriendRecord record) {
                        // The target user is fetched again, blocking, to learn whether the request
                        // already made them friends.
                        User newUser = (User) mUserApi.user( token, friendUid.toString() ).E().b();
                        NewFriendRecord newRecord = NewFriendRecord.builder(record).user(newUser).build();
                        if (newUser.is_friend()){
                            putFriend(newUser);
                        }
                        // A record is stored only if the users are now friends or a record with
                        // this id already exists locally, so a plain outgoing request does not add
                        // a new entry.
                        if (newUser.is_friend() || hasNewFriendRecord(record.id())){
                            putNewFriendRecord(newRecord);
                        }
                        return newRecord;
                    }
                } );
    }

    /**
     * 本地是否已存在某条记录
     *
     * @param id id
     *
     * @return 是否存在
     */
    final boolean hasNewFriendRecord(long id){
        List<NewFriendRecord> recordsLocal = getNewFriendRecordsSync();
        int nSize = recordsLocal.size();
        for (int i = 0; i < nSize; i++) {
            if (recordsLocal.get( i ).id() == id){
                return true;
            }
        }
        return false;
    }


    @Override
    public b_2<NewFriendRecord> acceptRequest(@Query("token") final String token, @Path("request_id") Long requestId, @Body String body){
        return RxUtils.nullToken(token) ? b_2.a( new IllegalArgumentException("token is null") ) : mFriendShipApi.acceptRequest(token, requestId, body)
                .d( Schedulers.io() )
                .p( new z<NewFriendRecord, NewFriendRecord>() {
                    @Override
                    public NewFriendRecord call(NewFriendRecord record) {
                        // The accepted friend's profile is fetched by uid and both the record and
                        // the friend row are stored.
                        User user = (User) mUserApi.user( token, record.friend_uid() + "" ).E().b();
                        NewFriendRecord newRecord = NewFriendRecord.builder( record ).user( user ).build();
                        putNewFriendRecord(newRecord);
                        putFriend(user);
                        return newRecord;
                    }
                } );
    }

    @Override
    public b_2<Response> deleteNewFriendRecord(@Query("token") String token, @Path("record_id") final Long recordId){
        return RxUtils.nullToken(token) ? b_2.a( new IllegalArgumentException("token is null") ) : mFriendShipApi.deleteNewFriendRecord(token, recordId)
                .d( Schedulers.io() )
                .c( new rx.d.c_2<Response>() {
                    @Override
                    public void call(Response response) {
                        deleteNewFriendRecord( recordId.longValue() );
                    }
                } );
    }

    @Override
    public b_2<PagedFriendshipRequestResult> getNewFriendRecords(@Query("token") String token, @Query("page") Integer page, @Query("count") Integer count){
        return RxUtils.nullToken(token) ? b_2.a( new IllegalArgumentException("token is null") ) : mFriendShipApi.getNewFriendRecords(token, page, count);
    }

    @Override
    public b_2<UnreadCount> getNewFriendRecordUnreadCount(@Query("token") String token){
        return RxUtils.nullToken(token) ? b_2.a( new IllegalArgumentException("token is null") ) : mFriendShipApi.getNewFriendRecordUnreadCount(token);
    }

    @Override
    public b_2<PatchFriendResult> updateFriendInfo(@Query("token") String token, @Path("friend_uid") final Long friendUid, @Body final PatchFriendParam patchFriendParam){
        return RxUtils.nullToken(token) ? b_2.a( new IllegalArgumentException("token is null") ) : mFriendShipApi.updateFriendInfo(token, friendUid, patchFriendParam)
                .d( Schedulers.io() )
                .c( new rx.d.c_2<PatchFriendResult>() {
                    @Override
                    public void call(PatchFriendResult result) {
                        // A non-empty remark takes precedence; the starred flag is applied only
                        // when no remark was sent, with values taken from the server result.
                        if ( !TextUtils.isEmpty(patchFriendParam.getFriend_remark())){
                            updateFriendRemark(friendUid, result.getFriend_remark());

                        } else if (patchFriendParam.getStarred() != null){

                            starFriend(friendUid, result.getStarred());
                        }
                    }
                } );
    }

    @Override
    public b_2<Response> deleteFriend(@Query("token") final String token, @Path("friend_uid") final Long friendUid){
        return RxUtils.nullToken(token) ? b_2.a( new IllegalArgumentException("token is null") ) : mFriendShipApi.deleteFriend(token, friendUid)
                .d( Schedulers.io() )
                .c( new rx.d.c_2<Response>() {
                    @Override
                    public void call(Response response) {
                        // The local row is removed only on a 204 reply, while the first page of
                        // new-friend records is always reloaded, blocking, to reflect the change.
                        if (response.getStatus() == 204){
                            deleteFriend(friendUid);
                        }
                        loadNewFriendRecordsFromCloud(token, 1, 20).E().b();
                    }
                } );
    }

    @Override
    public b_2<PagedUsers> getFriends(@Query("token") String token, @Query("page") Integer page, @Query("count") Integer count){
        return  RxUtils.nullToken(token) ? b_2.a( new IllegalArgumentException("token is null") ) : mFriendShipApi.getFriends(token, page, count);
    }

    @Override
    public b_2<List<User>> matchContact(@Query("token") String token, @Query("phones[]") String... phones){
        return RxUtils.nullToken(token) ? b_2.a( new IllegalArgumentException("token is null") ) : mFriendShipApi.matchContact(token, phones);
    }

    @Override
    public b_2<HashResult> getFriendsListHash(@Query("token") String token){
        return RxUtils.nullToken(token) ? b_2.a( new IllegalArgumentException("token is null") ) : mFriendShipApi.getFriendsListHash(token);
    }
}
