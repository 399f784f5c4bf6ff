// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk.ErrorCode, not served by Maven Central).
package com.xiaomi.mipush.sdk;

public class ErrorCode {
    public static final long SUCCESS = 0L;

    private ErrorCode() {
    }
}
