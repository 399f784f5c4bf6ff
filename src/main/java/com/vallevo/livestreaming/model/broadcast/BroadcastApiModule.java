package com.vallevo.livestreaming.model.broadcast;

import com.vallevo.livestreaming.model.di.ModelBaseModule;
import com.vallevo.livestreaming.model.utils.YoloRestApiFactory;

import d.e_2;
import d.f_2;

import retrofit.RestAdapter;

/**
 * Includes ModelBaseModule, so the RestAdapter this module needs comes from that module.
 */
@e_2(a = ModelBaseModule.class)
public class BroadcastApiModule {

    @f_2
    BroadcastApi provideBroadcastApi(RestAdapter restAdapter) {
        // Goes through the singleton: the adapter supplied on the first call is the only one ever
        // used.
        return BroadcastApiImpl.getInstance(YoloRestApiFactory.getRestApi(restAdapter, BroadcastApi.class));
    }
}
