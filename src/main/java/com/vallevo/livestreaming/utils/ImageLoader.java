/*
 * Image helpers built on Fresco: two methods load a URI into a drawee view with resizing,
 * progressive rendering and auto-rotation, and three return RxJava observables that emit the
 * disk-cached image as a file, a bitmap or a copied path, fetching it first if needed. Those
 * observables use getCacheFile and the shared executor here through the package's OnSubscribe
 * classes. saveImage blocks on the bitmap observable and inserts the result into the system
 * gallery, reporting the outcome with a toast.
 */
package com.vallevo.livestreaming.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.DefaultExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;

import java.io.File;

import rx.Emitter;
import rx.Observable;

public final class ImageLoader {

    /**
     * Sized by processor count and shared by the cached-image actions for their download
     * callbacks.
     */
    static final DefaultExecutorSupplier executorSupplier = new DefaultExecutorSupplier(Runtime.getRuntime().availableProcessors());

    private ImageLoader() {}

    /**
     * Width and height go straight into ResizeOptions; animated images start playing on their own.
     */
    public static void loadImage(SimpleDraweeView imageView, Uri uri,
            int width, int height) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .setProgressiveRenderingEnabled(true)
                .setRotationOptions(RotationOptions.autoRotate())
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .build();

        imageView.setController(controller);
    }

    /**
     * Fallback size for loadShapedImage when a dimension is zero or negative.
     */
    private static final int DEFAULT_WIDTH = 458;
    private static final int DEFAULT_HEIGHT = 300;

    public static void loadShapedImage(ShapedDraweeView imageView, Uri uri,
            int width, int height) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);

        // Each dimension is replaced on its own, e.g. 0 by 200 becomes 458 by 200.
        if (width <= 0) {
            width = DEFAULT_WIDTH;
        }
        if (height <= 0) {
            height = DEFAULT_HEIGHT;
        }

        ImageRequest imageRequest = builder
                .setResizeOptions(new ResizeOptions(width, height))
                .setProgressiveRenderingEnabled(true)
                .setRotationOptions(RotationOptions.autoRotate())
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .build();

        imageView.setController(controller);


    }

    /**
     * 保存图片到相册
     *
     */
    public static void saveImage(Context context, String imageUrl) {

        Bitmap bitmap;
        try {
            // toBlocking().first() waits on the calling thread until the bitmap arrives or the
            // download fails.
            bitmap = ImageLoader.loadCachedBitmap(context, Uri.parse(imageUrl))
                    .toBlocking()
                    .first();
        } catch (RuntimeException e) {
            ToastUtils.show(R.string.pic_save_fail);
            return;
        }

        // Gallery title from the time in milliseconds, e.g. 1234 gives yolo_1234; the description
        // is empty.
        String saveImagePath = "yolo_" + System.currentTimeMillis();
        // 其次把文件插入到系统图库
        String insertImage = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bitmap,
                saveImagePath, "");
        // insertImage returns the new item's URI string, or null on failure, so an empty result
        // means the save failed.
        if(TextUtils.isEmpty(insertImage)) {
            ToastUtils.show(R.string.pic_save_fail);
            return;
        }

        ToastUtils.show(R.string.pic_save_success);
    }


    /**
     * 读取缓存中的图片 返回图片文件
     */

    public static Observable<File> loadCachedFile(Context context, Uri uri) {
        // BUFFER keeps emissions for a slow subscriber; each subscription starts a new lookup.
        return Observable
                .create(CachedFileOnSubscribe.create(uri, context),
                        Emitter.BackpressureMode.BUFFER);
    }

    /**
     * 读取缓存中的图片 返回图片Bitmap
     */

    public static Observable<Bitmap> loadCachedBitmap(Context context, Uri uri) {
        return Observable
                .create(CachedBitmapOnSubscribe.create(uri, context),
                        Emitter.BackpressureMode.BUFFER);
    }

    /**
     * 读取缓存中的图片 返回图片 path
     */

    public static Observable<String> loadCachedPath(Context context, Uri uri) {
        return Observable
                .create(CachedPathOnSubscribe.create(uri, context),
                        Emitter.BackpressureMode.BUFFER);
    }


    /**
     * Looks in Fresco's main disk cache under the request's encoded cache key; a hit returns the
     * cached file and a miss returns the request's source file, so callers still check exists().
     */
    static File getCacheFile(ImageRequest imageRequest) {
        FileCache cache = ImagePipelineFactory.getInstance().getMainFileCache();
        CacheKey key = DefaultCacheKeyFactory.getInstance()
                .getEncodedCacheKey(imageRequest, false);
        File original = imageRequest.getSourceFile();
        return cache.hasKey(key) ? ((FileBinaryResource) cache.getResource(key)).getFile() : original;
    }

    public static Uri buildResUri(int res, String packageName) {
        return Uri.parse("res://" + packageName + "/" + res);
    }


}
