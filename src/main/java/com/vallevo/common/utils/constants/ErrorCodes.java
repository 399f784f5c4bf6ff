package com.vallevo.common.utils.constants;

/**
 * Server error codes the common layer reacts to (see YLApiErrorProcessor for the same numbers).
 */
public final class ErrorCodes {
    // 用户被封
    public static final Integer ACCOUNT_BANNED = 10011;
    public static final Integer ACCOUNT_LOCKED = 10013;
    // token错误
    public static final Integer TOKEN_INVALID = 10009;
    public static final Integer TOKEN_EXPIRED = 10010;
    /**
     * YLAuthInterceptor also throws this locally when the token or MAC key is empty.
     */
    public static final Integer TOKEN_MISSING = 20101;

    private ErrorCodes() {
        // no instance
    }
}
