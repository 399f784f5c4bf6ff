/*
 * Builds the ImageItem for a finished upload from its batch index, the compressed file and the
 * returned URL.
 */
package com.vallevo.livestreaming.ui.room.image;

import android.net.Uri;

import java.io.File;

import rx.functions.Func1;

final class UploadResultFunc implements Func1 {
    private final int index;
    private final File file;

    private UploadResultFunc(int index, File file) {
        this.index = index;
        this.file = file;
    }

    public static Func1 create(int index, File file) {
        return new UploadResultFunc(index, file);
    }

    @Override
    public Object call(Object uploadResult) {
        // The local URI points at the compressed file; a non-null parsed URL makes isUploaded
        // true.
        return new ImageItem(this.index, Uri.fromFile(this.file), Uri.parse((String)uploadResult));
    }
}
