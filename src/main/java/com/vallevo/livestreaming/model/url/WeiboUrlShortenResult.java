/*
 * Holds a URL-shortening response as a list of UrlsEntity entries, each pairing a long url with
 * its short form plus object id, object type, an int type and a boolean result flag. Every field
 * has a setter, and getUrls returns the stored list itself, so callers share and can change it.
 */
package com.vallevo.livestreaming.model.url;

import java.util.List;

public class WeiboUrlShortenResult {
    /**
     * Stays null until setUrls is called, so callers must handle a missing list.
     */
    private List<UrlsEntity> urls;

    public void setUrls(List<UrlsEntity> urls) {
        this.urls = urls;
    }

    public List<UrlsEntity> getUrls() {
        return urls;
    }

    /**
     * Unset fields keep Java defaults: the Strings are null, result is false and type is 0.
     */
    public static class UrlsEntity {
        private String object_type;
        private boolean result;
        private String url_short;
        private String object_id;
        private String url_long;
        private int type;

        public void setObject_type(String object_type) {
            this.object_type = object_type;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public void setUrl_short(String url_short) {
            this.url_short = url_short;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public void setUrl_long(String url_long) {
            this.url_long = url_long;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getObject_type() {
            return object_type;
        }

        /**
         * Boolean getter uses the is prefix, so it reads as isResult rather than getResult.
         */
        public boolean isResult() {
            return result;
        }

        public String getUrl_short() {
            return url_short;
        }

        public String getObject_id() {
            return object_id;
        }

        public String getUrl_long() {
            return url_long;
        }

        public int getType() {
            return type;
        }
    }
}
