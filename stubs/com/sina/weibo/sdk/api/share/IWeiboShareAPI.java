// Stand-in for the Weibo Android SDK v3 (com.sina.weibo.sdk.api.share.IWeiboShareAPI; not served by Maven
// Central).
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {

    boolean registerApp();

    boolean isWeiboAppInstalled();

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);
}
