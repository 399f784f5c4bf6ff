package com.vallevo.livestreaming.model.search;

import android.support.annotation.NonNull;

import com.vallevo.livestreaming.model.legacy.user.User;

import retrofit2.http.Path;

import rx.Observable;

/**
 * Search wrapper that passes the lookup straight through to the API it wraps; the request's token
 * is added by YLAuthInterceptor.
 */
final class SearchApiImpl implements SearchApi {

    private static volatile SearchApiImpl INSTANCE = null;

    private SearchApi mApi;

    private SearchApiImpl(SearchApi api) {
        this.mApi = api;
    }

    /**
     * First caller wins; any api argument passed later is ignored.
     */
    public static SearchApiImpl getInstance(@NonNull SearchApi api) {
        if (SearchApiImpl.INSTANCE == null) {
            synchronized (SearchApiImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SearchApiImpl(api);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<User> getUserInfoByPhoneOrYoloId(@Path("phone_or_yolo_id") String phone_or_yolo_id
    ) {
        return mApi.getUserInfoByPhoneOrYoloId(phone_or_yolo_id);
    }
}
