/*
 * Gives Dagger a FriendshipDataManager. The FriendShipApi proxy, built from the RestAdapter of the
 * included module, is combined with a StorIOSQLite store, Context, Gson and UserApi in
 * FriendShipDataManagerImpl.
 */
package com.vallevo.livestreaming.model.friendship;

import android.content.Context;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.google.gson.Gson;
import com.vallevo.livestreaming.model.di.ModelBaseModule;
import com.vallevo.livestreaming.model.user.UserApi;
import com.vallevo.livestreaming.model.utils.YoloRestApiFactory;

import dagger.Module;
import dagger.Provides;

import retrofit.RestAdapter;

/**
 * 必须要有上下文
 */
@Module(
        includes = { ModelBaseModule.class, } )
public class FriendshipDataManagerModule {


    @Provides
    FriendshipDataManager provideFriendShipService( RestAdapter yolo_rest, StorIOSQLite storIOSQLite, Context context,Gson gson,UserApi userApi ) {

        FriendShipApi api = YoloRestApiFactory.getRestApi( yolo_rest, FriendShipApi.class );

        // A new proxy is built on every provide call before it is passed in here.
        return FriendShipDataManagerImpl.getInstance( api, storIOSQLite, context, gson,userApi );
    }


}
