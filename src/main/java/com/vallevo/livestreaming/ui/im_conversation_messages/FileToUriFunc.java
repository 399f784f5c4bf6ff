/*
 * Stateless RxJava mapping that turns each emitted File into a file-scheme Uri. One shared
 * instance serves every caller.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.net.Uri;

import java.io.File;

import rx.functions.Func1;

final class FileToUriFunc implements Func1 {

    private static final FileToUriFunc instance = new FileToUriFunc();
    private FileToUriFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return Uri.fromFile((File) value);
    }
}
