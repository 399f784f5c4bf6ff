/*
 * Keeps the signed-in user's friendship data on the device in step with the server. Friends are
 * stored as User rows in a "Users" SQLite table through StorIO, and "new friend" request records
 * are kept as one JSON array string in default SharedPreferences, read and written with Gson. The
 * remote methods return an IllegalArgumentException observable when RxUtils.nullToken reports the
 * token as missing; otherwise they call FriendShipApi and, on success, write the result into the
 * table or the preference list. getFriends merges live table rows, empty-list events from a shared
 * subject, and a refresh that pages the server list only when the server hash differs from a SHA-1
 * of the local uids. One instance is shared, created lazily through getInstance.
 */
package com.vallevo.livestreaming.model.friendship;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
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

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;
import rx.schedulers.Schedulers;

/**
 * 好友关系管理
 */

final class FriendShipDataManagerImpl implements FriendshipDataManager{
    private final StorIOSQLite mStorIOSQLite;
    /**
     * JSON text of the new-friend list; it defaults to "[]", so parsing always yields a list even
     * before anything is stored.
     */
    private final Preference<String> mNewFriendPreference;
    private final FriendShipApi mFriendShipApi;
    final UserApi mUserApi;
    final Gson mGson;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile FriendShipDataManagerImpl INSTANCE = null;

    private FriendShipDataManagerImpl(FriendShipApi friendShipApi, StorIOSQLite storIOSQLite, Context context, UserApi userApi, Gson gson) {
        mUserApi = userApi;
        mGson = gson;
        mNewFriendPreference = RxSharedPreferences.create( PreferenceManager.getDefaultSharedPreferences( context ) ).getString( "pref_key_new_friends_list","[]" );
        mFriendShipApi = friendShipApi;
        mStorIOSQLite = storIOSQLite;
        // Serialized so events pushed from refreshes on different io threads reach subscribers one
        // at a time.
        mFriendClearedSubject = PublishSubject.<FriendClearedEvent>create().toSerialized();
    }

    /**
     * Only the first call builds the instance; later calls return it and ignore their arguments.
     * The gson and userApi parameters come in the opposite order from the constructor's, and the
     * call below swaps them back.
     */
    public static FriendShipDataManagerImpl getInstance(@NonNull FriendShipApi friendShipApi,
                                                        @NonNull StorIOSQLite storIOSQLite,
                                                        Context context,
                                                        Gson gson,
                                                        UserApi userApi) {
        // The unsynchronized check skips the lock once the instance exists; the second check
        // inside the lock stops two racing threads from both constructing it.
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
        // Blocks the calling thread until the write finishes, so callers must not run this on the
        // main thread.
        mStorIOSQLite.put()
            .object( user )
            .prepare()
            .executeAsBlocking();
    }

    /**
     * 更新好友备注
     *
     * @param friendUid 好友uid
     * @param friendRemark 好友备注
     */
    final void updateFriendRemark(Long friendUid,String friendRemark){
        // getFriend emits the current row or null, and first() takes that first emission, so this
        // blocks until the query runs; a uid with no row leaves everything unchanged.
        User friend = (User) getFriend(friendUid).toBlocking().first();
        if (friend != null){
            friend.setFriend_remark(friendRemark);
            putFriend(friend);

            //更新新朋友列表里的备注
            List<NewFriendRecord> records = getNewFriendRecordsSync();
            int nSize = records.size();
            for (int i = 0; i < nSize; i++) {
                NewFriendRecord record = records.get(i);
                if (record.friend_uid() == friendUid){
                    putNewFriendRecord(NewFriendRecord.builder(record).user(friend).build());
                    return;
                }
            }
        }
    }

    /**
     * Sets the star flag on the stored row; a uid with no row is a no-op.
     */
    final void starFriend(Long friendUid, boolean starred){
        User friend = (User) getFriend(friendUid).toBlocking().first();
        if ( null != friend){
            friend.setStarred(starred);
            putFriend(friend);
        }
    }

    /**
     * Removes the row by uid whether or not it exists; a missing uid deletes nothing.
     */
    final void deleteFriend(Long friendUid){
        mStorIOSQLite.delete()
                .byQuery( DeleteQuery.builder()
                        .table( "Users" )
                        .where( "uid = ?" )
                        .whereArgs( friendUid )
                        .build() )
                .prepare()
                .executeAsBlocking();
    }

    @Override
    public void clearFriends(){
        // No where clause, so every row of the table is deleted.
        mStorIOSQLite.delete()
                .byQuery( DeleteQuery.builder()
                        .table( "Users" )
                        .build() )
                .prepare()
                .executeAsBlocking();
    }


    /**
     * Replaces the whole table: clearing first means friends absent from the new list don't
     * survive, and an empty list leaves the table empty.
     */
    final void putFriends(@NonNull List<User> userList){
        clearFriends();
        if (!userList.isEmpty()){
            mStorIOSQLite.put()
                    .objects( userList )
                    .prepare()
                    .executeAsBlocking();
        }
    }

    /**
     * The user is dropped silently unless it is non-null, has a positive uid and a non-empty name
     * or remark; stored users are marked as friends first.
     */
    public void addFriend(User user){

        if(null != user && user.getUid() > 0 && !TextUtils.isEmpty(user.getUsernameOrRemark())){
            user.setIs_friend(true);
            mStorIOSQLite.put()
                    .object( user )
                    .prepare()
                    .executeAsBlocking();
        }

    }

    /**
     * Shared between refreshFriendList, which pushes events, and getFriends, which turns them into
     * empty lists; a PublishSubject keeps no past events, so only subscribers present when an
     * event is pushed see it.
     */
    final Subject<FriendClearedEvent, FriendClearedEvent> mFriendClearedSubject;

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
    public Observable<List<User>> getFriends(final String token) {

        // Empty table results are dropped here, so an empty list reaches subscribers only through
        // the cleared events below; the StorIO observable emits again whenever the table changes,
        // which is how rows written by the refresh reach subscribers.
        Observable<List<User>> dbObservable = getFriendsFromDb()
            .filter( new Func1<List<User>, Boolean>() {
                @Override
                public Boolean call(List<User> users) {
                    return !users.isEmpty();
                }
            } );

        // Events whose isAlive() returns false are discarded; the others each become an empty
        // list.
        Observable<List<User>> clearedObservable = mFriendClearedSubject.filter( new Func1<FriendClearedEvent, Boolean>() {
            @Override
            public Boolean call(FriendClearedEvent clearedEvent) {
                return clearedEvent.isAlive();
            }
        } ).map( new Func1<FriendClearedEvent, List<User>>() {
            @Override
            public List<User> call(FriendClearedEvent clearedEvent) {
                return Collections.emptyList();
            }
        } );

        // The refresh emits no lists, only completion or error, so values come from the other two
        // streams; merge completes only after all three sources complete, and an error from any of
        // them ends it.
        Observable<List<User>> refreshObservable = refreshFriendList(token);
        return Observable.merge( dbObservable, clearedObservable, refreshObservable );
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
    public Observable<List<User>> refreshFriendList(final String token) {
        // Runs on the io scheduler because the mapping below does blocking network and database
        // work.
        return getFriendsListHash(token)
            .subscribeOn(Schedulers.io())
            .map( new Func1<HashResult, Boolean>() {
                @Override
                public Boolean call(HashResult hashResult) {
                    Pair<String, Boolean> local = getHash();
                    // Hashes are compared case-insensitively, so "AB12" from the server matches a
                    // local "ab12".
                    if (!TextUtils.equals( hashResult.getHash().toLowerCase(), local.first.toLowerCase() )){

                        // hash值不一致，分页请求好友列表
                        List<User> userList = new ArrayList<>();
                        // Pages start at 1 with 100 users each; each response names the next page,
                        // and the loop stops once next is zero or less. With next values 2 then 0,
                        // two requests are made for at most 200 users.
                        int next = 1;
                        while (next > 0) {
                            PagedUsers pagedUsers = (PagedUsers) getFriends( token, next, 100 ).toBlocking().first();
                            next = pagedUsers.getNext();
                            userList.addAll( pagedUsers.getUsers() );
                        }

                        int nSize = userList.size();
                        // Every user in the server list is a friend, so the flag is set before the
                        // rows are stored.
                        for (int i = 0; i < nSize; ++i) {
                            userList.get( i ).setIs_friend( true );
                        }

                        // An empty server list clears the table and emits a cleared event,
                        // which getFriends turns into an empty list for subscribers.
                        if ( userList.isEmpty() ) {
                            clearFriends();
                            mFriendClearedSubject.onNext(new FriendClearedEvent());
                        } else {
                            putFriends( userList );
                        }

                    } else {

                        //判断本地hash是否为空，如果为空，也表示好友列表为空, 发出cleared事件
                        if (local.second) {
                            mFriendClearedSubject.onNext(new FriendClearedEvent());
                        }

                    }

                    // The value is only a carrier; the flatMap below turns it into an empty
                    // observable.
                    return true;
                }
            } )
            .flatMap( new Func1<Boolean, Observable<List<User>>>() {
                @Override
                public Observable<List<User>> call(Boolean aBoolean) {
                    return Observable.empty();
                }
            } );
    }

    /**
     * 从db中获得好友列表
     *
     * @return 好友列表
     */
    final Observable<List<User>> getFriendsFromDb() {
        // Reads every row of the table and re-emits on every table change.
        return mStorIOSQLite.get()
            .listOfObjects( User.class )
            .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                .table( "Users" )
                .build() )
            .prepare()
            .asRxObservable()
            .map( new Func1<List<User>, List<User>>() {
                @Override
                public List<User> call(List<User> users) {
                    //按昵称+Star排序
                    if ( !users.isEmpty()){
                        // Sorting works on a copy, leaving the list StorIO emitted in its original
                        // order; an empty list is passed through as is.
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
    public Observable<User> getFriend(final Long friendUid){
        // Emits the first row with this uid, or null when there is none, and again whenever the
        // table changes.
        return mStorIOSQLite.get()
                .listOfObjects( User.class )
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table( "Users" )
                        .where( "uid = ?" )
                        .whereArgs( friendUid )
                        .build() )
                .prepare()
                .asRxObservable()
                .map( new Func1<List<User>, User>() {
                    @Override
                    public User call(List<User> users) {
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
    public Observable<Integer> getFriendsCountInDb(final String token) {
        // Each subscription starts its own refresh and emits exactly one count followed by
        // completion.
        return Observable.create( new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                final Subscription refresh = refreshFriendList( token ).subscribe( new Subscriber<List<User>>() {
                    @Override
                    public void onCompleted() {
                        // Runs on the thread the refresh completes on, the io scheduler, so this
                        // blocking read stays off the main thread.
                        int count = ((List<User>)getFriendsFromDb().toBlocking().first()).size();
                        subscriber.onNext( count );
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh yields a count of 0 instead of an error, so subscribers
                        // can't tell a failure from an empty list.
                        subscriber.onNext( 0 );
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onNext(List<User> users) {

                    }
                } );

                // Unsubscribing downstream cancels a refresh still in flight; rx.android runs
                // onUnsubscribe on the main thread.
                subscriber.add( new rx.android.MainThreadSubscription() {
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
    final Pair<String, Boolean> getHash() {
        // Uids are sorted ascending and joined with no separator before hashing, so uids 12 and 3
        // give "312" in any order. The flag is true only when the table is empty.
        List<User> users = (List<User>) getFriendsFromDb().toBlocking().first();

        if ( users != null && users.size() > 0 ) {
            UserSorter.sortByUid( users );
            String queryString="";
            for ( int i = 0; i < users.size(); i++ ) {
                queryString += users.get(i).getUid();
            }
            // Sorting here is safe because getFriendsFromDb returns a fresh copy for a non-empty
            // table.
            return Pair.create( com.vallevo.common.utils.h.Hashes.sha1(queryString), false );
        } else {
            return Pair.create( com.vallevo.common.utils.h.Hashes.sha1("" ) , true);
        }
    }


    @Override
    @NonNull
    public String getRemarkSync(long friendUid, String defaultRemark){
        // Blocks on the query; the default is returned when there is no row or its remark is
        // empty.
        User friend = (User) getFriend(friendUid).toBlocking().first();
        if (null != friend && !TextUtils.isEmpty( friend.getFriend_remark())){
            return friend.getFriend_remark();
        }
        return defaultRemark;
    }


    //--------  新朋友列表  --------

    @Override
    public Observable<List<NewFriendRecord>> getNewFriendRecords() {
        // Emits the parsed current list and again after every change to the preference.
        return mNewFriendPreference.asObservable()
                .map( new Func1<String, List<NewFriendRecord>>() {
                    @Override
                    public List<NewFriendRecord> call(String s) {
                        return mGson.fromJson( s, new TypeToken<List<NewFriendRecord>>(){}.getType());
                    }
                } );

    }

    @Override
    public Observable<PagedFriendshipRequestResult> loadNewFriendRecordsFromCloud(final String token, final int page, int count) {
        // Each record's user gets the locally stored remark, or its username when there is none;
        // the server's list is changed in place.
        return getNewFriendRecords( token, page, count ).map( new Func1<PagedFriendshipRequestResult, PagedFriendshipRequestResult>() {
            @Override
            public PagedFriendshipRequestResult call(PagedFriendshipRequestResult result) {

                if (!result.getNew_friend_records().isEmpty()){
                    int nSize = result.getNew_friend_records().size();
                    for (int i = 0; i < nSize; i++) {
                        //好友申请要更新备注
                        NewFriendRecord record = result.getNew_friend_records().get( i );
                        User user = record.user();
                        user.setFriend_remark(getRemarkSync(user.getUid(), user.getUsername()));

                        result.getNew_friend_records().set( i , NewFriendRecord.builder(record).user(user).build());
                    }
                }
                return result;
            }
        } ).doOnNext( new rx.functions.Action1<PagedFriendshipRequestResult>() {
            @Override
            public void call(PagedFriendshipRequestResult result) {
                // Only page 1 resets local storage: the stored list is cleared and refilled with
                // page 1, so page 2 or later is returned but never stored.
                if ( page == 1){
                    clearNewFriendRecords();
                    addNewFriendRecords(result.getNew_friend_records());
                }
            }
        });
    }

    private List<NewFriendRecord> getNewFriendRecordsSync(){
        // Synchronous read of the stored list, used by the helpers below that edit and rewrite it.
        return mGson.fromJson( mNewFriendPreference.get(), new TypeToken<List<NewFriendRecord>>(){}.getType());
    }

    /**
     * Matching uses indexOf, so it follows NewFriendRecord's equals: a matching local record is
     * replaced in place, anything else is appended. The list is written back once at the end.
     */
    final void addNewFriendRecords(List<NewFriendRecord> records){
        List<NewFriendRecord> recordsLocal = getNewFriendRecordsSync();
        int nSize = records.size();
        for (int i = 0; i < nSize; i++) {
            int index = recordsLocal.indexOf( records.get( i ) );
            if (index >= 0){
                recordsLocal.set( index, records.get( i ) );
            }else {
                recordsLocal.add( records.get( i ) );
            }
        }
        mNewFriendPreference.set(mGson.toJson( recordsLocal ));
    }

    final void clearNewFriendRecords(){
        // Resets the stored list to an empty JSON array, the same form as the preference default.
        mNewFriendPreference.set( "[]" );
    }

    /**
     * 删除一条新好友记录
     *
     * @param id 记录id
     */
    final void deleteNewFriendRecord(long id){
        // Removes only the first record with this id and writes only when something was removed;
        // an unknown id leaves the preference untouched.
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
            mNewFriendPreference.set(mGson.toJson( recordsLocal ));
        }
    }

    /**
     * 更新或插入新朋友记录
     *
     * @param record 新朋友记录
     */
    final void putNewFriendRecord(NewFriendRecord record){
        // Upsert by record id: the first record with the same id is replaced, otherwise the record
        // is appended; the whole list is then rewritten.
        boolean isUpdated = false;
        List<NewFriendRecord> recordsLocal = getNewFriendRecordsSync();
        int nSize = recordsLocal.size();
        for (int i = 0; i < nSize; i++) {
            NewFriendRecord newFriendRecord = recordsLocal.get( i );
            if (newFriendRecord.id() == record.id()){
                recordsLocal.set( i, record );
                isUpdated = true;
                break;
            }
        }

        if (!isUpdated){
            recordsLocal.add( record );
        }

        mNewFriendPreference.set(mGson.toJson( recordsLocal ));
    }

    @Override
    public Observable<NewFriendRecord> sendRequest(@Field("token") final String token, @Field("friend_uid") final Long friendUid, @Field("verify_message") String verify_message) {
        // After the request succeeds the target user is fetched blockingly and attached to the
        // record. The friend row is stored only if the user is already a friend, and the record is
        // stored only then or when a record with that id is already stored; otherwise it is
        // returned without being saved.
        return  RxUtils.nullToken(token) ? Observable.error( new IllegalArgumentException("token is null") ) : mFriendShipApi.sendRequest(token, friendUid, verify_message)
                .subscribeOn( Schedulers.io() )
                .map( new Func1<NewFriendRecord, NewFriendRecord>() {
                    @Override
                    public NewFriendRecord call(NewFriendRecord record) {
                        User newUser = (User) mUserApi.user( token, friendUid.toString() ).toBlocking().first();
                        NewFriendRecord newRecord = NewFriendRecord.builder(record).user(newUser).build();
                        if (newUser.is_friend()){
                            putFriend(newUser);
                        }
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
        // Linear scan over the stored list, parsing the preference on every call.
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
    public Observable<NewFriendRecord> acceptRequest(@Query("token") final String token, @Path("request_id") Long requestId, @Body String body){
        // The accepted record is completed with the user fetched by its friend uid, and both the
        // record and the user row are stored before the record is emitted.
        return RxUtils.nullToken(token) ? Observable.error( new IllegalArgumentException("token is null") ) : mFriendShipApi.acceptRequest(token, requestId, body)
                .subscribeOn( Schedulers.io() )
                .map( new Func1<NewFriendRecord, NewFriendRecord>() {
                    @Override
                    public NewFriendRecord call(NewFriendRecord record) {
                        User user = (User) mUserApi.user( token, record.friend_uid() + "" ).toBlocking().first();
                        NewFriendRecord newRecord = NewFriendRecord.builder( record ).user( user ).build();
                        putNewFriendRecord(newRecord);
                        putFriend(user);
                        return newRecord;
                    }
                } );
    }

    @Override
    public Observable<Response> deleteNewFriendRecord(@Query("token") String token, @Path("record_id") final Long recordId){
        // The local record is removed only after the server responds, so a failed call keeps it.
        return RxUtils.nullToken(token) ? Observable.error( new IllegalArgumentException("token is null") ) : mFriendShipApi.deleteNewFriendRecord(token, recordId)
                .subscribeOn( Schedulers.io() )
                .doOnNext( new rx.functions.Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        deleteNewFriendRecord( recordId.longValue() );
                    }
                } );
    }

    /**
     * Plain passthrough; loadNewFriendRecordsFromCloud adds remark handling and local storage on
     * top of it.
     */
    @Override
    public Observable<PagedFriendshipRequestResult> getNewFriendRecords(@Query("token") String token, @Query("page") Integer page, @Query("count") Integer count){
        return RxUtils.nullToken(token) ? Observable.error( new IllegalArgumentException("token is null") ) : mFriendShipApi.getNewFriendRecords(token, page, count);
    }

    @Override
    public Observable<UnreadCount> getNewFriendRecordUnreadCount(@Query("token") String token){
        return RxUtils.nullToken(token) ? Observable.error( new IllegalArgumentException("token is null") ) : mFriendShipApi.getNewFriendRecordUnreadCount(token);
    }

    @Override
    public Observable<PatchFriendResult> updateFriendInfo(@Query("token") String token, @Path("friend_uid") final Long friendUid, @Body final PatchFriendParam patchFriendParam){
        // A non-empty remark in the request takes precedence, and only the remark is updated
        // locally; otherwise a non-null starred value updates the star. Both use the values the
        // server returned, not the request's values.
        return RxUtils.nullToken(token) ? Observable.error( new IllegalArgumentException("token is null") ) : mFriendShipApi.updateFriendInfo(token, friendUid, patchFriendParam)
                .subscribeOn( Schedulers.io() )
                .doOnNext( new rx.functions.Action1<PatchFriendResult>() {
                    @Override
                    public void call(PatchFriendResult result) {
                        if ( !TextUtils.isEmpty(patchFriendParam.getFriend_remark())){
                            updateFriendRemark(friendUid, result.getFriend_remark());

                        } else if (patchFriendParam.getStarred() != null){

                            starFriend(friendUid, result.getStarred());
                        }
                    }
                } );
    }

    @Override
    public Observable<Response> deleteFriend(@Query("token") final String token, @Path("friend_uid") final Long friendUid){
        return RxUtils.nullToken(token) ? Observable.error( new IllegalArgumentException("token is null") ) : mFriendShipApi.deleteFriend(token, friendUid)
                .subscribeOn( Schedulers.io() )
                .doOnNext( new rx.functions.Action1<Response>() {
                    @Override
                    public void call(Response response) {
                        // Only a 204 status removes the local row; afterwards page 1 of the
                        // new-friend records is reloaded blockingly, which clears and rewrites the
                        // stored list.
                        if (response.getStatus() == 204){
                            deleteFriend(friendUid);
                        }
                        loadNewFriendRecordsFromCloud(token, 1, 20).toBlocking().first();
                    }
                } );
    }

    @Override
    public Observable<PagedUsers> getFriends(@Query("token") String token, @Query("page") Integer page, @Query("count") Integer count){
        // Paged server call; refreshFriendList drives it page by page through the next value in
        // each result.
        return  RxUtils.nullToken(token) ? Observable.error( new IllegalArgumentException("token is null") ) : mFriendShipApi.getFriends(token, page, count);
    }

    @Override
    public Observable<List<User>> matchContact(@Query("token") String token, @Query("phones[]") String... phones){
        return RxUtils.nullToken(token) ? Observable.error( new IllegalArgumentException("token is null") ) : mFriendShipApi.matchContact(token, phones);
    }

    @Override
    public Observable<HashResult> getFriendsListHash(@Query("token") String token){
        // Server hash of the friend list, compared with getHash in refreshFriendList.
        return RxUtils.nullToken(token) ? Observable.error( new IllegalArgumentException("token is null") ) : mFriendShipApi.getFriendsListHash(token);
    }
}
