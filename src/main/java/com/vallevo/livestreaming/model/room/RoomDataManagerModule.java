/*
 * A Dagger module that builds RoomApi from the injected RestAdapter and wraps it in the
 * RoomDataManagerImpl singleton.
 */
package com.vallevo.livestreaming.model.room;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.vallevo.livestreaming.model.di.ModelBaseModule;
import com.vallevo.livestreaming.model.utils.YoloRestApiFactory;

import dagger.Module;
import dagger.Provides;

import retrofit.RestAdapter;

@Module(includes = ModelBaseModule.class)
public class RoomDataManagerModule {

    @Provides
    RoomDataManager provideRoomDataManager(RestAdapter yoloRestAdapter, StorIOSQLite storIOSQLite) {
        return RoomDataManagerImpl.getInstance(YoloRestApiFactory.getRestApi(yoloRestAdapter, RoomApi.class), storIOSQLite);
    }

    @Provides
    RoomApi provideRoomApi(RestAdapter yoloRestAdapter, StorIOSQLite storIOSQLite) {
        // Requests for RoomApi get the same token-checking manager, not the raw API.
        return provideRoomDataManager(yoloRestAdapter, storIOSQLite);
    }

}
