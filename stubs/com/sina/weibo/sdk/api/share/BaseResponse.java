// Stand-in for the Weibo Android SDK v3 (com.sina.weibo.sdk.api.share.BaseResponse; not served by Maven
// Central): the answer the Weibo app sends back after a share (errCode 0 ok, 1 cancelled, 2 failed).
package com.sina.weibo.sdk.api.share;

public abstract class BaseResponse {

    public int errCode;
    public String errMsg;
    public String transaction;
    public String reqPackageName;
}
