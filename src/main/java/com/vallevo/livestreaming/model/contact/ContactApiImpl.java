package com.vallevo.livestreaming.model.contact;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.UnreadCount;
import com.vallevo.livestreaming.model.user.User;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.Query;

import rx.Observable;

/**
 * Singleton wrapper that rejects calls lacking a token before a request goes out.
 */
final class ContactApiImpl implements ContactApi {

    private ContactApi mApi;

    private static volatile ContactApiImpl INSTANCE = null;

    private ContactApiImpl(ContactApi api) {
        mApi = api;
    }

    /**
     * Only the first api given is kept; later arguments are ignored once INSTANCE is set.
     */
    public static ContactApiImpl getInstance(@NonNull ContactApi api) {
        if (INSTANCE == null) {
            synchronized (ContactApiImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ContactApiImpl(api);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<Response> addContacts(@Field("token") String token, @Field("phones[]") String... phones) {
        // Errors are delivered through the Observable, not thrown, so subscribers must handle
        // onError.
        return RxUtils.nullToken(token) ?
                Observable.<Response>a(new IllegalArgumentException("token is null")) :
                mApi.addContacts(token, phones);
    }

    @Override
    public Observable<Response> deleteContact(@Field("token") String token, @Field("phones[]") String... phones) {
        return RxUtils.nullToken(token) ?
                Observable.<Response>a(new IllegalArgumentException("token is null")) :
                mApi.deleteContact(token, phones);
    }

    @Override
    public Observable<List<User>> matchContact(@Query("token") String token, @Query("phones[]") String... phones) {
        return RxUtils.nullToken(token) ?
                Observable.<List<User>>a(new IllegalArgumentException("token is null")) :
                mApi.matchContact(token, phones);
    }

    @Override
    public Observable<UnreadCount> unreadCount(@Query("token") String token) {
        return RxUtils.nullToken(token) ?
                Observable.<UnreadCount>a(new IllegalArgumentException("token is null")) :
                mApi.unreadCount(token);
    }

    @Override
    public Observable<Response> clearUnreadCount(@Query("token") String token) {
        return RxUtils.nullToken(token) ?
                Observable.<Response>a(new IllegalArgumentException("token is null")) :
                mApi.clearUnreadCount(token);
    }

    @Override
    public Observable<List<User>> getNewContactFriendsList(@Query("token") String token) {
        return RxUtils.nullToken(token) ?
                Observable.<List<User>>a(new IllegalArgumentException("token is null")) :
                mApi.getNewContactFriendsList(token);
    }

    @Override
    public Observable<Response> uploadContactAuthRecord(@Field("token") String token) {
        return RxUtils.nullToken(token) ?
                Observable.<Response>a(new IllegalArgumentException("token is null")) :
                mApi.uploadContactAuthRecord(token);
    }

    @Override
    public Observable<ContactHasAuthResult> hasContactAuthed(@Query("token") String token) {
        return RxUtils.nullToken(token) ?
                Observable.<ContactHasAuthResult>a(new IllegalArgumentException("token is null")) :
                mApi.hasContactAuthed(token);
    }
}
