/*
 * Receives each source path paired with its compressed file and starts that file's upload through
 * ImageUploader.uploadSingleFile. It passes along the batch subscriber and the collector that
 * gathers results.
 */
package com.vallevo.livestreaming.ui.room.image;

import android.support.v4.util.Pair;

import java.io.File;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

final class UploadCompleteAction implements Action1 {
    private final List files;
    private final Func1 compressFunc;
    private final Subscriber subscriber;
    private final Action1 callback;

    private UploadCompleteAction(List files, Func1 compressFunc, Subscriber subscriber, Action1 callback) {
        this.files = files;
        this.compressFunc = compressFunc;
        this.subscriber = subscriber;
        this.callback = callback;
    }

    public static Action1 create(List files, Func1 compressFunc, Subscriber subscriber, Action1 callback) {
        return new UploadCompleteAction(files, compressFunc, subscriber, callback);
    }

    @Override
    public void call(Object pair) {
        Pair pathPair = (Pair)pair;
        // indexOf maps the source path back to its slot; with duplicate paths, every copy resolves
        // to the first occurrence's index. The stored function is passed as the upload function.
        ImageUploader.uploadSingleFile(this.files.indexOf(pathPair.first), (String)pathPair.first, (File)pathPair.second, this.compressFunc, this.subscriber, this.callback);
    }
}
