/*
 * Builds RxJava Func1 adapters that turn a path or a File into an upload Observable, for use in
 * operators such as flatMap. Image paths are compressed with Luban, wrapped as a multipart part
 * named pic and handed to the chosen MultiMediaApi method; audio files are sent uncompressed.
 */
package com.vallevo.livestreaming.model.multimedia;

import android.content.Context;
import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

import me.shaohui.advancedluban.Luban;

import rx.Observable;
import rx.functions.Func1;

public final class MultiMediaUtil {

    private MultiMediaUtil() {
    }

    public static Func1<String, Observable<MediaUrl>> uploadBcImg(MultiMediaApi api, final Context context) {
        return path -> compressAndUploadImage(context, path, api::uploadBcImg);
    }

    public static Func1<String, Observable<MediaUrl>> uploadHeadImg(MultiMediaApi api, final Context context) {
        return path -> compressAndUploadImage(context, path, api::uploadHeadingImg);
    }

    public static Func1<String, Observable<MediaUrl>> uploadIdImg(MultiMediaApi api, final Context context) {
        return path -> compressAndUploadImage(context, path, api::uploadIdImg);
    }

    public static Func1<String, Observable<MediaUrl>> uploadGroupPosterBg(MultiMediaApi api, final Context context) {
        return path -> compressAndUploadImage(context, path, api::uploadGroupPosterBg);
    }


    private static Observable<MediaUrl> compressAndUploadImage(Context context, String path, Func1<MultipartBody.Part, Observable<MediaUrl>> uploadInter) {
        Observable<MediaUrl> observable;
        // TextUtils.isEmpty also accepts null, so a null or empty path gives an error Observable
        // instead of throwing, and the failure reaches the subscriber.
        if (TextUtils.isEmpty(path)) {
            observable = Observable.error(new RuntimeException("File does not exist"));
        } else {
            // do compress action, blocking until the compressed file is ready
            File orginalFile = new File(path);
            // toBlocking().first() waits on the calling thread for Luban's first emitted file, and
            // throws if compression fails or emits nothing.
            File imageFile = (File) Luban.compress(context, orginalFile)
                    .asObservable()
                    .toBlocking()
                    .first();

            // create multipart
            RequestBody fileRQ = RequestBody
                    .create(MediaType.parse("multipart/form-data"), imageFile);
            // The server reads the image from form field pic, with the compressed file's name as
            // the filename.
            MultipartBody.Part fileRQMP = MultipartBody.Part.createFormData("pic", imageFile.getName(), fileRQ);

            // uploadInter is the MultiMediaApi image method bound by one of the public factories
            // above.
            observable = uploadInter.call(fileRQMP);
        }
        return observable;
    }

    public static Func1<File, Observable<AudioUrl>> uploadAudio(MultiMediaApi api) {
        return file -> {
            // create multipart
            RequestBody fileRQ = RequestBody
                    .create(MediaType.parse("multipart/form-data"), file);
            // Audio uses form field audio and sends the file exactly as given.
            MultipartBody.Part fileRQMP = MultipartBody.Part.createFormData("audio", file.getName(), fileRQ);
            return api.uploadAudio(fileRQMP);
        };
    }
}
