/*
 * Forwards each media upload, one multipart part per call, to the MultiMediaApi it was built with,
 * and returns that API's Observable unchanged. It adds no checks, retries or threading. One shared
 * instance is created and then reused.
 */
package com.vallevo.livestreaming.model.multimedia;

import android.support.annotation.NonNull;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

import rx.Observable;

/**
 * Wraps another MultiMediaApi and passes each upload straight through; the request's token is
 * added by YLAuthInterceptor.
 */
final class MultiMediaApiImpl implements MultiMediaApi {

    /**
     * Volatile so that a thread which sees a non-null value in the unlocked check also sees the
     * fully constructed instance.
     */
    private static volatile MultiMediaApiImpl INSTANCE = null;

    private MultiMediaApi mApi;

    private MultiMediaApiImpl(MultiMediaApi api) {
        this.mApi = api;
    }

    /**
     * The first call builds the instance from its argument. Every later call returns that same
     * instance and ignores the api it is passed, so the delegate cannot be swapped afterwards.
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
    public Observable<MediaUrl> uploadHeadingImg(@Part MultipartBody.Part avatar) {
        return mApi.uploadHeadingImg(avatar);
    }

    @Override
    public Observable<MediaUrl> uploadBcImg(@Part MultipartBody.Part avatar) {
        return mApi.uploadBcImg(avatar);
    }

    @Override
    public Observable<MediaUrl> uploadIdImg(@Part MultipartBody.Part file) {
        return mApi.uploadIdImg(file);
    }

    @Override
    public Observable<MediaUrl> uploadBcBackgroundImgs(@Part MultipartBody.Part file) {
        return mApi.uploadBcBackgroundImgs(file);
    }


    @Override
    public Observable<AudioUrl> uploadAudio(@Part MultipartBody.Part audio) {
        return mApi.uploadAudio(audio);
    }

    @Override
    public Observable<MediaUrl> uploadGroupPosterBg(@Part MultipartBody.Part file) {
        return mApi.uploadGroupPosterBg(file);
    }

}
