/*
 * Dagger module that provides the group data manager, built from a Retrofit RestAdapter, a StorIO
 * SQLite instance and a named debug flag.
 */
package com.vallevo.livestreaming.model.group;

import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.vallevo.livestreaming.model.di.ModelBaseModule;
import com.vallevo.livestreaming.model.utils.YoloRestApiFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit.RestAdapter;

@Module(
        includes = ModelBaseModule.class
)
public class GroupDataManagerModule {

    @Provides
    GroupDataManager provideGroupDataManager (
            RestAdapter yoloRestApiFactory,
            StorIOSQLite storIEAlbumSQLiteAssetsHelper,
            @Named("debugGroupDataManager") boolean debugTrackerManager){
        // Creates the Retrofit proxy for GroupApi first, then passes it to
        // GroupDataManagerImpl.getInstance together with the storage and the flag.
        GroupDataManager dataManager = GroupDataManagerImpl.getInstance(YoloRestApiFactory.getRestApi(yoloRestApiFactory, GroupApi.class),storIEAlbumSQLiteAssetsHelper, debugTrackerManager);
        return dataManager;
    }

    /**
     * Because GroupDataManager extends GroupApi, code that injects GroupApi gets the data manager
     * itself, not the bare Retrofit proxy.
     */
    @Provides
    GroupApi provideGroupApi  (  RestAdapter yoloRestApiFactory,    StorIOSQLite storIEAlbumSQLiteAssetsHelper, @Named("debugGroupDataManager") boolean debugTrackerManager) {
        return provideGroupDataManager( yoloRestApiFactory, storIEAlbumSQLiteAssetsHelper, debugTrackerManager);
    }

}
