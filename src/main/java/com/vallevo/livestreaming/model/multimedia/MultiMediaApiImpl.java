package com.vallevo.livestreaming.model.multimedia;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;

import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

import rx.Observable;

/**
 * Wraps another MultiMediaApi and rejects a missing token locally before any upload request is
 * made.
 */
final class MultiMediaApiImpl implements MultiMediaApi {

    private static volatile MultiMediaApiImpl INSTANCE = null;

    private MultiMediaApi mApi;

    private MultiMediaApiImpl(MultiMediaApi api) {
        this.mApi = api;
    }

    /**
     * Double-checked locking on the volatile field; only the first call's api is kept, so later
     * callers passing a different api still get the first instance.
     */
    public static MultiMediaApiImpl getInstance(@NonNull MultiMediaApi api) {
        if (MultiMediaApiImpl.INSTANCE == null) {
            synchronized (MultiMediaApiImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MultiMediaApiImpl(api);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<MediaUrl> uploadHeadingImg(@Query("token") String token, @Part("pic") TypedFile avatar) {
        // A bad token becomes an error emitted by the Observable rather than a thrown exception,
        // so subscribers see it in onError.
        if (RxUtils.nullToken(token)) return Observable.error(new IllegalArgumentException("token is null"));

        return mApi.uploadHeadingImg(token, avatar);
    }

    @Override
    public Observable<MediaUrl> uploadBcImg(@Query("token") String token, @Part("pic") TypedFile avatar) {
        if (RxUtils.nullToken(token)) return Observable.error(new IllegalArgumentException("token is null"));

        return mApi.uploadBcImg(token, avatar);
    }


    @Override
    public Observable<AudioUrl> uploadAudio(@Query("token") String token, @Part("audio") TypedFile audio) {
        if (RxUtils.nullToken(token)) return Observable.error(new IllegalArgumentException("token is null"));

        return mApi.uploadAudio(token, audio);
    }

}
