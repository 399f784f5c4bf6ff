/*
 * Static file helpers: copying one file onto another, turning a path into a file uri and a content
 * or file uri back into a path, and downloading a url with OkHttp into a fixed path. call writes
 * the response body to path, and callSecond runs call and then rewrites the same file as a JPEG at
 * quality 80. compress and toFile wrap the functions that BoundStringCallSecond and
 * BoundStringCallFirst create from path and client, turning the path string they return into a
 * File. Download errors surface as unchecked exceptions through Exceptions.propagate, while
 * copyFile reports failure as false.
 */
package com.vallevo.common.utils.io;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * File helpers: local paths and uris, copies, and downloads into a given path.
 */
public final class FileLoggerConfig {

    /** JPEG quality of a compressed download. */
    private static final int COMPRESS_QUALITY = 80;

    private FileLoggerConfig() {
        // no instance
    }

    public static Uri toUri(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * Copies src over dst, creating dst's folder; false when anything fails.
     */
    public static boolean copyFile(File src, File dst) {
        File parent = dst.getParentFile();
        // mkdirs is tried only when the folder is missing, and the copy gives up if the folder
        // cannot be made; dst itself is overwritten, not appended to.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream, and only its first read bytes are valid, so
            // write uses that count rather than the buffer length.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Both streams are closed on every path, including the return inside try, and close
            // errors are ignored so they do not change the result.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Downloads the image at the given url with client and stores it as a JPEG at path.
     */
    public static Func1<String, File> compress(final OkHttpClient client, final String path) {
        // Created once from path and client and reused for every url the returned function
        // receives.
        final Func1<String, String> download = BoundStringCallSecond.create(path, client);
        return new Func1<String, File>() {
            @Override
            public File call(String url) {
                return new File(download.call(url));
            }
        };
    }

    /**
     * Downloads the given url with client into the file at path.
     */
    public static Func1<String, Observable<File>> toFile(final OkHttpClient client,
            final String path) {
        final Func1<String, String> download = BoundStringCallFirst.create(path, client);
        return new Func1<String, Observable<File>>() {
            @Override
            public Observable<File> call(String url) {
                // Starting from just(url) runs the download at subscription rather than here, and
                // an exception thrown inside map reaches the subscriber as onError.
                return Observable.just(url).map(download).map(new Func1<String, File>() {
                    @Override
                    public File call(String savedPath) {
                        return new File(savedPath);
                    }
                });
            }
        };
    }

    /**
     * The file path behind a content or file uri, or null when it has none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // A file uri carries the path itself; any other uri is asked of the content resolver.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
            // A null cursor or an empty result gives null, and only the first row is read;
            // getColumnIndexOrThrow throws IllegalArgumentException if the result has no such
            // column.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
            }
            return null;
        } finally {
            // Closed in finally, so the cursor is released even when the lookup throws or returns
            // early.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Downloads url into path and returns path.
     */
    static String call(String path, OkHttpClient client, String url) {
        try {
            // execute is synchronous, so the calling thread blocks for the whole download.
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            try {
                // Any status outside 200 to 299, such as 404, becomes an IOException that the
                // catch below rethrows unchecked.
                if (!response.isSuccessful()) {
                    throw new IOException("download failed: " + response.code());
                }
                File file = new File(path);
                File parent = file.getParentFile();
                // If the folder still cannot be made, the FileOutputStream below throws and the
                // download fails with that IOException.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    // bytes() reads the whole body into memory first, so memory use grows with the
                    // size of the file.
                    out.write(response.body().bytes());
                    out.flush();
                } finally {
                    closeQuietly(out);
                }
            } finally {
                // Runs even when the status check or the file write throws, so the response body
                // is always closed.
                response.body().close();
            }
        } catch (IOException e) {
            // Exceptions.propagate rethrows the checked IOException wrapped in a RuntimeException,
            // so callers need not declare it.
            throw Exceptions.propagate(e);
        }
        return path;
    }

    /**
     * Downloads url into path, then re-encodes it there as a JPEG; returns path.
     */
    static String callSecond(String path, OkHttpClient client, String url) {
        call(path, client, url);
        // decodeFile returns null when the bytes are not a decodable image, and that case is
        // raised as an unchecked IOException naming the url.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw Exceptions.propagate(new IOException("not an image: " + url));
        }
        OutputStream out = null;
        try {
            // Opening the same path truncates the downloaded original, so the file ends up holding
            // only the JPEG re-encode.
            out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
            out.flush();
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        } finally {
            closeQuietly(out);
            // recycle frees the bitmap's pixel memory whether or not the write succeeded.
            bitmap.recycle();
        }
        return path;
    }

    /**
     * Accepts null, so finally blocks can pass streams that were never opened.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
                // ignore
            }
        }
    }
}
