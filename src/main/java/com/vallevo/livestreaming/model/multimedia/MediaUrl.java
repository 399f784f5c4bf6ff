/*
 * Carries the picture address returned by the image upload endpoints; Gson fills the
 * package-visible pic_url field.
 */
package com.vallevo.livestreaming.model.multimedia;

import com.google.gson.annotations.Expose;

public class MediaUrl {

    @Expose
    String pic_url;

    public MediaUrl(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPic_url() {
        return pic_url;
    }
}
