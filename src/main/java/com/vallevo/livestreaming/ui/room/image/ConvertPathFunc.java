/*
 * Turns a local path into the compression stream for that file and tags each compressed File with
 * its source path.
 */
package com.vallevo.livestreaming.ui.room.image;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

final class ConvertPathFunc implements Func1 {
    private final Func1 func;

    private ConvertPathFunc(Func1 func) {
        this.func = func;
    }

    public static Func1 create(Func1 func) {
        return new ConvertPathFunc(func);
    }

    @Override
    public Object call(Object s) {
        // Keeping the source path in the Pair lets UploadCompleteAction find the file's position
        // in the original list.
        return (((Observable)this.func.call(new File((String)s))).map(PathPairFunc.create((String)s)));

    }
}
