package com.vallevo.livestreaming.model.search;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.model.user.User;

import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Search wrapper that refuses a missing token before calling the API it wraps.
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
    public Observable<User> getUserInfoByPhoneOrYoloId(@Query("token") String token,
                                                @Path("phone_or_yolo_id") String phone_or_yolo_id
    ) {
        if (RxUtils.nullToken(token)) return Observable.error(new IllegalArgumentException("token is null"));
        return mApi.getUserInfoByPhoneOrYoloId(token, phone_or_yolo_id);
    }
}
