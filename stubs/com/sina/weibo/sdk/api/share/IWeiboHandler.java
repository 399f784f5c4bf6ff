// Stand-in for the Weibo Android SDK v3 (com.sina.weibo.sdk.api.share.IWeiboHandler; not served by Maven
// Central).
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}
