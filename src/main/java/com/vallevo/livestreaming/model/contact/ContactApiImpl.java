/*
 * Singleton wrapper around a ContactApi that passes each contact request to the wrapped instance.
 * Three token-taking calls, unreadCount, clearUnreadCount and getNewContactFriendsList, first ask
 * RxUtils.nullToken about the token, and when it reports the token missing they return an
 * Observable that errors with IllegalArgumentException without touching the wrapped API. The
 * phone-list and authorization calls pass straight through. getInstance must run first, and its
 * argument matters only on the first call.
 */
package com.vallevo.livestreaming.model.contact;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.UnreadCount;
import com.vallevo.livestreaming.model.legacy.user.User;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.Query;

import rx.Observable;

final class ContactApiImpl implements ContactApi {

    private ContactApi mApi;

    /**
     * volatile ensures threads that skip the lock in getInstance see a fully constructed object.
     */
    private static volatile ContactApiImpl INSTANCE = null;

    private ContactApiImpl(ContactApi api) {
        mApi = api;
    }

    /**
     * Same double-checked locking as in CommonApiImpl; every caller gets the first instance,
     * whatever api it passes.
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
    public Observable<Object> addContacts(@Field("phones[]") String... phones) {
        // The varargs array is handed on unchanged, so a call with no phones passes an empty array
        // to the wrapped API.
        return mApi.addContacts(phones);
    }

    @Override
    public Observable<Object> deleteContact(@Field("phones[]") String... phones) {
        return mApi.deleteContact(phones);
    }

    @Override
    public Observable<List<User>> matchContact(@Query("phones[]") String... phones) {
        return mApi.matchContact(phones);
    }

    @Override
    public Observable<UnreadCount> unreadCount(@Query("token") String token) {
        // The token is checked when the method is called, not when the Observable is subscribed,
        // so a token set after this call is not seen.
        return RxUtils.nullToken(token) ?
                Observable.<UnreadCount>error(new IllegalArgumentException("token is null")) :
                mApi.unreadCount(token);
    }

    @Override
    public Observable<Response> clearUnreadCount(@Query("token") String token) {
        return RxUtils.nullToken(token) ?
                Observable.<Response>error(new IllegalArgumentException("token is null")) :
                mApi.clearUnreadCount(token);
    }

    @Override
    public Observable<List<User>> getNewContactFriendsList(@Query("token") String token) {
        return RxUtils.nullToken(token) ?
                Observable.<List<User>>error(new IllegalArgumentException("token is null")) :
                mApi.getNewContactFriendsList(token);
    }

    @Override
    public Observable<Object> uploadContactAuthRecord() {
        // No token is passed here, so there is no null-token check.
        return mApi.uploadContactAuthRecord();
    }

    @Override
    public Observable<ContactHasAuthResult> hasContactAuthed() {
        return mApi.hasContactAuthed();
    }
}
