/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.exceptions.HyphenateException): a
 * failed SDK call, with the SDK's error code.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
