/*
 * A singleton that checks the token before asking the wrapped RoomApi for a chat room's online
 * user IDs.
 */
package com.vallevo.livestreaming.model.room;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.vallevo.common.utils.net.RxUtils;

import java.util.List;

import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

final class RoomDataManagerImpl implements RoomDataManager {

    private static volatile RoomDataManagerImpl INSTANCE = null;
    private RoomApi mApi;
    private StorIOSQLite mStorIOSQLite;

    private RoomDataManagerImpl(RoomApi api, StorIOSQLite storIOSQLite) {
        this.mApi = api;
        this.mStorIOSQLite = storIOSQLite;
    }

    /**
     * Keeps the api and storIOSQLite from the first call; later arguments are ignored.
     */
    public static RoomDataManagerImpl getInstance(@NonNull RoomApi api, @NonNull StorIOSQLite storIOSQLite) {
        if (RoomDataManagerImpl.INSTANCE == null) {
            synchronized (RoomDataManagerImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RoomDataManagerImpl(api, storIOSQLite);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<List<Long>> onlineUids(@Query("token") String token, @Path("room_id") Long room_id) {
        // Fails lazily. The subscriber gets the IllegalArgumentException through onError and no
        // request is sent. RxUtils.nullToken decides what counts as a missing token.
        if (RxUtils.nullToken(token)) return Observable.error(new IllegalArgumentException("token is null"));

        return mApi.onlineUids(token, room_id);
    }

}
