package com.vallevo.livestreaming.model.group;

import com.g.a.c.d_2;
import com.vallevo.livestreaming.model.di.ModelBaseModule;
import com.vallevo.livestreaming.model.utils.YoloRestApiFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit.RestAdapter;

@Module(
        a = ModelBaseModule.class
)
public class GroupDataManagerModule {

    /**
     * Returns the shared instance from getInstance, so each call receives the same manager.
     */
    @Provides
    GroupDataManager provideGroupDataManager (
            RestAdapter yoloRestApiFactory,
            d_2 storIEAlbumSQLiteAssetsHelper,
            @Named(a = "debugGroupDataManager") boolean debugTrackerManager){
        GroupDataManager dataManager = GroupDataManagerImpl.getInstance(YoloRestApiFactory.getRestApi(yoloRestApiFactory, GroupApi.class),storIEAlbumSQLiteAssetsHelper, debugTrackerManager);
        return dataManager;
    }

    /**
     * Serves GroupApi through the data manager, so both bindings resolve to one object.
     */
    @Provides
    GroupApi provideGroupApi  (  RestAdapter yoloRestApiFactory,    d_2 storIEAlbumSQLiteAssetsHelper, @Named(a = "debugGroupDataManager") boolean debugTrackerManager) {
        return provideGroupDataManager( yoloRestApiFactory, storIEAlbumSQLiteAssetsHelper, debugTrackerManager);
    }

}
