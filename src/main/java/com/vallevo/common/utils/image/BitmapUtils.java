package com.vallevo.common.utils.image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实用 bitmap 方法
 */
@SuppressWarnings("UnusedDeclaration")
public final class BitmapUtils {

    /**
     * The shrink methods compare this byte count with the JPEG output length, not with a pixel
     * count.
     */
    public static final int SMALL_SIZE_LIMIT = 32768;
    /**
     * 2 * 32768 * 32 = 2097152 bytes.
     */
    public static final int LARGE_SIZE_LIMIT = 2 * SMALL_SIZE_LIMIT * 32;
    public static final int PNG_QUALITY = 85;
    private static final String AVATAR_RESIZE_QUERY = "?x-oss-process=image/resize,h_100,w_100/circle,r_50/format,png";
    private static final String RESIZE_QUERY_FORMAT = "?x-oss-process=image/resize,h_%d,w_%d/circle,r_%d/format,png";
    private static final int DEFAULT_JPEG_QUALITY = 80;
    private static final int THUMBNAIL_QUALITY = 80;

    private BitmapUtils() {
    }

    /**
     * 生成头像lazy加载url
     */
    public static String toCircleAvatarUrl(String originUrl) {
        return appendParams(originUrl, AVATAR_RESIZE_QUERY);
    }

    /**
     * The circle radius is half the size, so 200 gives h_200,w_200 and r_100.
     */
    public static String toResizedUrl(String originUrl, int size) {
        return appendParams(originUrl, String.format(RESIZE_QUERY_FORMAT, size, size, size / 2));
    }

    /**
     * The query is appended as is, so originUrl must not already carry a query string.
     */
    private static String appendParams(String originUrl, String query) {
        return originUrl + query;
    }

    /**
     * 位图到byte[]
     *
     * @param bitmap to convert
     * @return jpeg bytes
     */
    public static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, DEFAULT_JPEG_QUALITY, os);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return os.toByteArray();
    }

    /**
     * Null or empty URLs count as the default avatar as well.
     */
    public static boolean isDefaultAvatar(String avatarUrl) {
        return TextUtils.isEmpty(avatarUrl) ||
                TextUtils.equals("https://image.cdn.example/default/avatar.png", avatarUrl) ||
                TextUtils.equals("http://image-bucket.storage.example/default/avatar.png", avatarUrl);
    }

    /**
     * 将view到处到媒体库。
     *
     * @param resolver content resolver.
     * @param view     view to dump.
     * @return Observable to save
     * @throws NullPointerException invalid view dumped to null bitmap
     */
    public static Observable<String> dumpViewToMediaStore(ContentResolver resolver, View view) {
        return Observable.create(MediaStoreSaveAction.create(view, resolver), Emitter.BackpressureMode.BUFFER);
    }

    public static Observable<Bitmap> captureViewBitmap(View view) {
        return Observable.create(ViewBitmapAction.create(view), Emitter.BackpressureMode.BUFFER);
    }

    /**
     * 保存view到存储空间。
     *
     * @param view view
     * @return Observable to save file
     * @throws NullPointerException  invalid view dumped to null bitmap
     * @throws FileNotFoundException no file permission
     */
    public static Observable<File> captureViewFile(final View view) {
        return Observable.create(ViewBitmapFileAction.create(view), Emitter.BackpressureMode.BUFFER)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(BitmapFileSaveFunc.create(view));
    }

    /**
     * The file name uses the current millisecond time, so two saves in the same millisecond write
     * to the same file.
     */
    public static Observable<File> saveBitmapToPng(Context context, Bitmap bitmap) {
        // Failures while opening or writing the file are returned as an error Observable instead
        // of being thrown.
        String name = "capture_" + System.currentTimeMillis() + ".png";
        File savePath = new File(context.getExternalFilesDir(null), name);
        try {
            @SuppressWarnings("GoodTime")
            FileOutputStream fos = new FileOutputStream(savePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, fos);
            fos.flush();
            fos.close();
            return Observable.just(savePath);
        } catch (IOException e) {
            return Observable.error(e);
        }
    }

    /**
     * 位图到byte[]
     *
     * @param bitmap  to convert
     * @param quality jpeg 压缩质量
     * @return jpeg bytes
     */
    public static byte[] toJpegBytesWithQuality(@NonNull Bitmap bitmap, @NonNull int quality) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return os.toByteArray();
    }

    /**
     * JPEG bytes of the source scaled to w x h. The scaled copy is recycled inside
     * toJpegBytesWithQuality, while the source bitmap stays usable for a retry; at the same size
     * createScaledBitmap hands back the source itself, which is then compressed without recycling.
     */
    private static byte[] toScaledJpegBytes(Bitmap bitmap, int w, int h) {
        Bitmap shrink = Bitmap.createScaledBitmap(bitmap, w, h, true);
        if (shrink != bitmap) {
            return toJpegBytesWithQuality(shrink, DEFAULT_JPEG_QUALITY);
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, DEFAULT_JPEG_QUALITY, os);
        return os.toByteArray();
    }

    /**
     * 压缩位图转byte[]，不超过32k
     *
     * @param bitmap    to shrink
     * @param sizeLimit size limit of bytes
     * @return small bytes
     */
    public static byte[] shrinkToSmallLimit(@NonNull Bitmap bitmap, @NonNull final int sizeLimit) {
        int scale = 1;
        Bitmap shrink = bitmap;
        byte[] data = null;
        int h = shrink.getHeight() / scale;
        int w = shrink.getWidth() / scale;
        while (h * w > sizeLimit) {
            scale++;
            h = shrink.getHeight() / scale;
            w = shrink.getWidth() / scale;
        }
        data = toScaledJpegBytes(bitmap, w, h);
        // If the JPEG is still over 32768 bytes, the pixel budget is halved and the source is
        // scaled again.
        if (data.length > SMALL_SIZE_LIMIT) {
            return shrinkToSmallLimit(bitmap, sizeLimit / 2);
        }
        return data;
    }

    /**
     * 压缩位图转byte[]，不超过2M
     *
     * @param bitmap    to shrink
     * @param sizeLimit size limit of bytes
     * @return large bytes
     */
    public static byte[] shrinkToLargeLimit(@NonNull Bitmap bitmap, @NonNull final int sizeLimit) {
        int scale = 1;
        Bitmap shrink = bitmap;
        byte[] data = null;
        int h = shrink.getHeight() / scale;
        int w = shrink.getWidth() / scale;
        while (h * w > sizeLimit) {
            scale++;
            h = shrink.getHeight() / scale;
            w = shrink.getWidth() / scale;
        }
        data = toScaledJpegBytes(bitmap, w, h);
        if (data.length > LARGE_SIZE_LIMIT) {
            return shrinkToLargeLimit(bitmap, sizeLimit / 2);
        }
        return data;
    }

    /**
     * 获取图像的宽高
     *
     * @param file 文件路径
     */
    public static int[] getImageSize(String file) {
        int[] imageSize = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(file, options);
        imageSize[0] = options.outWidth;
        imageSize[1] = options.outHeight;
        return imageSize;
    }

}
