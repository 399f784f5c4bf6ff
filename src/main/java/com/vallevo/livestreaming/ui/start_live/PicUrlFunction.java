/*
 * Stateless, so one shared instance serves every call. It maps an upload result to its picture URL
 * string, which then becomes the cover argument for live creation.
 */
package com.vallevo.livestreaming.ui.start_live;

import com.vallevo.livestreaming.model.multimedia.MediaUrl;

import rx.functions.Func1;

final class PicUrlFunction implements Func1<MediaUrl, String> {
    private static final PicUrlFunction INSTANCE = new PicUrlFunction();

    private PicUrlFunction() {
    }

    public static Func1<MediaUrl, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String call(MediaUrl mediaUrl) {
        return mediaUrl.getPic_url();
    }
}
