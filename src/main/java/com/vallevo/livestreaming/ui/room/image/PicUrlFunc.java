/*
 * Stateless shared singleton that extracts the picture URL string from a MediaUrl upload response;
 * UploadFunc maps results through it.
 */
package com.vallevo.livestreaming.ui.room.image;

import com.vallevo.livestreaming.model.multimedia.MediaUrl;

import rx.functions.Func1;

final class PicUrlFunc implements Func1 {
    private static final PicUrlFunc INSTANCE = new PicUrlFunc();

    private PicUrlFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object mediaUrl) {
        return ((MediaUrl) mediaUrl).getPic_url();
    }
}
