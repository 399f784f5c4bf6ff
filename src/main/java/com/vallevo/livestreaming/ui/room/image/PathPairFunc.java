/*
 * Pairs a fixed source path with each compressed File emitted for it, producing the Pair that
 * UploadCompleteAction unpacks.
 */
package com.vallevo.livestreaming.ui.room.image;

import android.support.v4.util.Pair;

import java.io.File;

import rx.functions.Func1;

final class PathPairFunc implements Func1 {
    private final String path;

    private PathPairFunc(String path) {
        this.path = path;
    }

    public static Func1 create(String path) {
        return new PathPairFunc(path);
    }

    @Override
    public Object call(Object result) {
        return Pair.create(this.path, (File) result);
    }
}
