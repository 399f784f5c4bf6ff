// Stand-in for Advanced Luban by shaohui (me.shaohui.advancedluban.Luban, not served by Maven Central):
// compresses pictures to JPEG files in the app's cache folder (luban_disk_cache). THIRD_GEAR (3, default)
// scales the longer side down to at most 1280 px at quality 60; CUSTOM_GEAR (4) keeps shrinking the quality
// and then the size until the file is at most setMaxSize kilobytes. asObservable() gives the compressed
// file, asListObservable() the compressed files of a list.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class Luban {

    public static final int FIRST_GEAR = 1;
    public static final int THIRD_GEAR = 3;
    public static final int CUSTOM_GEAR = 4;

    private static final int MAX_SIDE = 1280;
    private static final String CACHE_DIR = "luban_disk_cache";

    private final File mCacheDir;
    private final List<File> mFiles;
    private int mGear = THIRD_GEAR;
    private int mMaxSizeKb;

    private Luban(Context context, List<File> files) {
        mCacheDir = new File(context.getCacheDir(), CACHE_DIR);
        mFiles = files;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, Collections.singletonList(file));
    }

    public static Luban compress(Context context, List<File> files) {
        return new Luban(context, new ArrayList<File>(files));
    }

    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    public Luban setMaxSize(int maxSizeKb) {
        mMaxSizeKb = maxSizeKb;
        return this;
    }

    public Observable<File> asObservable() {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws IOException {
                return compressOne(mFiles.get(0));
            }
        });
    }

    public Observable<List<File>> asListObservable() {
        return Observable.fromCallable(new Callable<List<File>>() {
            @Override
            public List<File> call() throws IOException {
                List<File> result = new ArrayList<File>();
                for (File file : mFiles) {
                    result.add(compressOne(file));
                }
                return result;
            }
        });
    }

    private File compressOne(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        if (mGear != FIRST_GEAR) {
            while (longSide / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), decode);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int quality = 60;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        if (mGear == CUSTOM_GEAR && mMaxSizeKb > 0) {
            while (out.size() / 1024 > mMaxSizeKb && quality > 10) {
                quality -= 10;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            while (out.size() / 1024 > mMaxSizeKb && bitmap.getWidth() > 16 && bitmap.getHeight() > 16) {
                Bitmap smaller = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                bitmap.recycle();
                bitmap = smaller;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
        }
        bitmap.recycle();
        if (!mCacheDir.exists() && !mCacheDir.mkdirs()) {
            throw new IOException("cannot create " + mCacheDir);
        }
        File target = new File(mCacheDir, System.nanoTime() + ".jpg");
        FileOutputStream fos = new FileOutputStream(target);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return target;
    }
}
