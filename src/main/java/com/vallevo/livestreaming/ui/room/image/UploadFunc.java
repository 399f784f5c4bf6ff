/*
 * Uploads one file path through MultiMediaApi and maps the MediaUrl response to its picture URL
 * string.
 */
package com.vallevo.livestreaming.ui.room.image;

import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;

import rx.functions.Func1;

final class UploadFunc implements Func1 {
    private final MultiMediaApi api;

    private UploadFunc(MultiMediaApi api) {
        this.api = api;
    }

    public static Func1 create(MultiMediaApi api) {
        return new UploadFunc(api);
    }

    @Override
    public Object call(Object s) {
        return ImageUploader.uploadBackgroundImage((String) s, this.api).map(PicUrlFunc.getInstance());
    }
}
