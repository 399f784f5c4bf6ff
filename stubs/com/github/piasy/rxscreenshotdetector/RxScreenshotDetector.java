// Stand-in for RxScreenshotDetector by Piasy (com.github.piasy.rxscreenshotdetector.RxScreenshotDetector, not
// served by Maven Central): watches the media store and emits the path of each new screenshot (an image
// whose path contains "screenshot", added within the last 10 seconds) while subscribed.
package com.github.piasy.rxscreenshotdetector;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Cancellable;

public final class RxScreenshotDetector {

    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED
    };
    private static final String SORT_ORDER = MediaStore.Images.Media.DATE_ADDED + " DESC";
    private static final long DEFAULT_DETECT_WINDOW_SECONDS = 10;

    private RxScreenshotDetector() {
    }

    public static Observable<String> start(final Context context) {
        return Observable.create(new Action1<Emitter<String>>() {
            @Override
            public void call(final Emitter<String> emitter) {
                final ContentResolver resolver = context.getContentResolver();
                final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                    @Override
                    public void onChange(boolean selfChange, Uri uri) {
                        String path = latestScreenshot(resolver);
                        if (path != null) {
                            emitter.onNext(path);
                        }
                    }
                };
                resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
                emitter.setCancellation(new Cancellable() {
                    @Override
                    public void cancel() {
                        resolver.unregisterContentObserver(observer);
                    }
                });
            }
        }, Emitter.BackpressureMode.BUFFER);
    }

    static String latestScreenshot(ContentResolver resolver) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null, SORT_ORDER);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
            long now = System.currentTimeMillis() / 1000;
            if (path != null && path.toLowerCase(Locale.US).contains("screenshot")
                    && Math.abs(now - dateAdded) <= DEFAULT_DETECT_WINDOW_SECONDS) {
                return path;
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
