/*
 * Declares Retrofit multipart POST endpoints that each take one file part and return an RxJava
 * Observable of the parsed reply. Image uploads decode to MediaUrl and the audio upload decodes to
 * AudioUrl. Each path begins with a slash, so Retrofit resolves it against the host root of its
 * base URL and drops any path segments the base URL carries.
 */
package com.vallevo.livestreaming.model.multimedia;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface MultiMediaApi {

    /**
     * 上传Bc图片, call后返回地址
     */
    @POST("/multimedia/bcimgs")
    @Multipart
    Observable<MediaUrl> uploadBcImg(@Part MultipartBody.Part file);

    /**
     * 上传个人头像, call后返回地址 头像
     */
    @POST("/multimedia/headimgs")
    @Multipart
    Observable<MediaUrl> uploadHeadingImg(@Part MultipartBody.Part file);


    /**
     * 上传身份证图片, call后返回地址 身份证
     */
    @POST("/multimedia/idimgs")
    @Multipart
    Observable<MediaUrl> uploadIdImg(@Part MultipartBody.Part file);

    /**
     * 上传Bc背景图片, call后返回地址 背景
     */
    @POST("/multimedia/bcbackgroundimgs")
    @Multipart
    Observable<MediaUrl> uploadBcBackgroundImgs(@Part MultipartBody.Part file);

    /**
     * 上传音频 audio
     */
    @POST("/multimedia/audios")
    @Multipart
    Observable<AudioUrl> uploadAudio(@Part MultipartBody.Part file);


    /**
     * 上传群海报背景
     */
    @POST("/multimedia/group_template_bg_imgs")
    @Multipart
    Observable<MediaUrl> uploadGroupPosterBg(@Part MultipartBody.Part file);
}
