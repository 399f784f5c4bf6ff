/*
 * Immutable settings for the OkHttp client and its auth interceptor: logging, two API switches,
 * client credentials, user agent and cache directory. The builder keeps the flags as boxed
 * Booleans, so an unset flag (null) can be told apart from false. build() gathers the name of
 * every unset property and throws once with all of them, or else creates the config.
 */
package com.vallevo.common.model;

import java.io.File;

/**
 * Settings of the shared OkHttp client and its auth interceptor. Instances come only from
 * builder(), and build() requires every property to be set.
 */
public final class OkHttpConfig {

    /**
     * When true, ModelBaseModule adds BODY-level HTTP logging.
     */
    private final boolean showLog;
    private final boolean apiMacEnabled;
    private final boolean apiDeviceIdEnabled;
    private final String basicAuthClientId;
    private final String basicAuthClientPass;
    private final String userAgent;
    /**
     * Directory of the 10 MiB HTTP cache that ModelBaseModule creates.
     */
    private final File cacheDir;

    private OkHttpConfig(boolean showLog, boolean apiMacEnabled, boolean apiDeviceIdEnabled,
            String basicAuthClientId, String basicAuthClientPass, String userAgent,
            File cacheDir) {
        this.showLog = showLog;
        this.apiMacEnabled = apiMacEnabled;
        this.apiDeviceIdEnabled = apiDeviceIdEnabled;
        this.basicAuthClientId = basicAuthClientId;
        this.basicAuthClientPass = basicAuthClientPass;
        this.userAgent = userAgent;
        this.cacheDir = cacheDir;
    }

    public boolean showLog() {
        return showLog;
    }

    public boolean apiMacEnabled() {
        return apiMacEnabled;
    }

    public boolean apiDeviceIdEnabled() {
        return apiDeviceIdEnabled;
    }

    public String basicAuthClientId() {
        return basicAuthClientId;
    }

    public String basicAuthClientPass() {
        return basicAuthClientPass;
    }

    public String userAgent() {
        return userAgent;
    }

    public File cacheDir() {
        return cacheDir;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Boxed so that null means never set; build() unboxes it into the primitive field only
         * after checking.
         */
        private Boolean showLog;
        private Boolean apiMacEnabled;
        private Boolean apiDeviceIdEnabled;
        private String basicAuthClientId;
        private String basicAuthClientPass;
        private String userAgent;
        private File cacheDir;

        Builder() {
        }

        public Builder showLog(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        public Builder apiMacEnabled(boolean apiMacEnabled) {
            this.apiMacEnabled = apiMacEnabled;
            return this;
        }

        public Builder apiDeviceIdEnabled(boolean apiDeviceIdEnabled) {
            this.apiDeviceIdEnabled = apiDeviceIdEnabled;
            return this;
        }

        public Builder basicAuthClientId(String basicAuthClientId) {
            this.basicAuthClientId = basicAuthClientId;
            return this;
        }

        public Builder basicAuthClientPass(String basicAuthClientPass) {
            this.basicAuthClientPass = basicAuthClientPass;
            return this;
        }

        public Builder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder cacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public OkHttpConfig build() {
            // Each unset property appends a space and its name in declaration order. For example,
            // with userAgent and cacheDir unset the message becomes "Missing required properties:
            // userAgent cacheDir".
            String missing = "";
            if (showLog == null) {
                missing += " showLog";
            }
            if (apiMacEnabled == null) {
                missing += " apiMacEnabled";
            }
            if (apiDeviceIdEnabled == null) {
                missing += " apiDeviceIdEnabled";
            }
            // Only null counts as missing, so empty strings pass for the string properties.
            if (basicAuthClientId == null) {
                missing += " basicAuthClientId";
            }
            if (basicAuthClientPass == null) {
                missing += " basicAuthClientPass";
            }
            if (userAgent == null) {
                missing += " userAgent";
            }
            if (cacheDir == null) {
                missing += " cacheDir";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing cannot throw here, since the checks above guarantee that the three Booleans
            // are non-null.
            return new OkHttpConfig(showLog, apiMacEnabled, apiDeviceIdEnabled, basicAuthClientId,
                    basicAuthClientPass, userAgent, cacheDir);
        }
    }
}
