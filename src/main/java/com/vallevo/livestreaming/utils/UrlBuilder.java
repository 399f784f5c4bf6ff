/*
 * Builds the chat WebSocket URL with credentials and profile fields as query parameters, along
 * with two share-page URLs keyed by numeric ids.
 */
package com.vallevo.livestreaming.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL辅助类
 */
public final class UrlBuilder {

    /**
     * Placeholders in order: host, channel path, token, numeric uid, encoded name, encoded avatar
     * URL.
     */
    private static final String WEBSOCKET_URL_FORMAT = "wss://%s/%s" +
            "?token=%s&uid=%d&username=%s&avatar_url=%s";

    private UrlBuilder() {
    }

    public static String buildWebSocketUrl(String host, String channel, String token, Long uid,
                                           String name, String avator) {
        String encodedAvatar = "";
        String encodedName = "";
        try {
            // Only the name and avatar are URL-encoded, for example "a b" becomes "a+b"; host,
            // channel and token go in as given.
            encodedAvatar = URLEncoder.encode(avator, "UTF-8");
            encodedName = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If encoding throws, the affected fields stay empty strings and the URL is still built.
        return String.format(WEBSOCKET_URL_FORMAT, host, channel, token, uid, encodedName,
                encodedAvatar);
    }

    public static String buildBonusesUrl(long mId, long fId) {
        // The first id fills the path and the second becomes the viewer_uid query value.
        return String.format("https://share.example/bcs/%d/bonuses?viewer_uid=%d", mId, fId);
    }

    public static String buildUserUrl(long mId) {
        return String.format("https://share.example/users/%d", mId);
    }
}
