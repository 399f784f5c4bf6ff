/*
 * Carries the error code of a failed token check, posted on the event bus.
 */
package com.vallevo.common.utils.net;

/**
 * token验证错误
 */
public class TokenErrorEvent {

    int mErrorCode;

    /**
     * token错误事件
     *
     * @param errorCode 错误码
     */
    public TokenErrorEvent(int errorCode) {
        this.mErrorCode = errorCode;
    }

    /**
     * 获取错误码
     */
    public int getErrorCode() {
        return mErrorCode;
    }
}
