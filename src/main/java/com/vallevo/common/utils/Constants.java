package com.vallevo.common.utils;

public final class Constants {

    private Constants() {
        // no instance
    }

    /**
     * Local error codes put into a NetError; they are not positive, so ErrorProcessor does not
     * take them for server codes.
     */
    public static final class NetErrorCode {
        /**
         * Keep further local codes at zero or below, as ErrorProcessor requires.
         */
        public static final int SSL_HANDSHAKE_FAILED = -2;

        private NetErrorCode() {
        }
    }
}
