/*
 * Compresses and uploads local images through MultiMediaApi and reports progress as lists of
 * ImageItem. uploadImages wires a Luban compressor and an upload function into UploadAllAction,
 * which compresses each path and then calls uploadSingleFile for each compressed file. Results are
 * gathered by their index in the input list. buildResultList supplies an interim list as soon as
 * the first image is uploaded.
 */
package com.vallevo.livestreaming.ui.room.image;

import android.content.Context;
import android.net.Uri;

import com.vallevo.livestreaming.model.multimedia.MediaUrl;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class ImageUploader
{
    private static final int MAX_SIZE_KB = 100;

    private ImageUploader()
    {

    }

    /**
     * Nothing runs until the returned Observable is subscribed. For an empty fileList it emits an
     * empty list. Otherwise it emits an interim list once index 0 uploads, when there is more than
     * one file, and a final list in input order.
     */
    public static Observable<List<ImageItem>> uploadImages( final Context context, final List<String> fileList, MultiMediaApi multiMediaApi )
    {
        return compressAndUpload( fileList, ContextCompressFunc.create( context ), UploadFunc.create( multiMediaApi ) );
    }

    /**
     * 上传背景墙图片。
     * @param file 本地文件
     * @param multiMediaApi 多媒体接口
     * @return 一个Observable，它会发射出一个MediaUrl对象
     */
    static Observable<MediaUrl> uploadBackgroundImage( String file, MultiMediaApi multiMediaApi )
    {
        File f = new File( file );
        // Sends the file as a multipart form part named pic that carries the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        return multiMediaApi.uploadBcBackgroundImgs(MultipartBody.Part.createFormData("pic", f.getName(), body));
    }

    private static Observable<List<ImageItem>> compressAndUpload(
        final List<String> fileList,
        final Func1<File, Observable<File>> compressFunc,
        final Func1<String, Observable<String>> uploadFunc )
    {
        return Observable.create( UploadAllAction.create( fileList, compressFunc, uploadFunc ) );
    }

    /**
     * Uploads the compressed file result rather than localFile. The request runs on the io
     * scheduler, and its subscription is added to subscriber, so unsubscribing cancels it. On
     * success, callback receives an ImageItem for index; on failure, the whole batch ends through
     * subscriber.onError.
     */
    static void uploadSingleFile( final int index,
                                         final String localFile,
                                         File result,
                                         Func1<String, Observable<String>> uploadFunc,
                                         final Subscriber<? super List<ImageItem>> subscriber,
                                         Action1<ImageItem> callback)
    {
        subscriber.add( Observable.just( result.getAbsolutePath() )
                .flatMap( ChainedFunc.create( uploadFunc ) )
                .map( UploadResultFunc.create( index, result ) )
                .subscribeOn( Schedulers.io() )
                .subscribe( callback,
                        ErrorForwardAction.create( subscriber ) ) );
    }

    // first entry is the uploaded one, the rest are still local files
    static List<ImageItem> buildResultList(List<String> fileList, ImageItem first) {
        // With three paths the list is first, then local items 1 and 2 with null upload URIs; a
        // single path yields only first. Later entries are rebuilt from their paths even if they
        // have already finished uploading.
        List<ImageItem> result = new ArrayList<ImageItem>();
        result.add(first);
        for (int i = 1; i < fileList.size(); i++) {
            result.add(new ImageItem(i, Uri.fromFile(new File(fileList.get(i))), null));
        }
        return result;
    }
}
