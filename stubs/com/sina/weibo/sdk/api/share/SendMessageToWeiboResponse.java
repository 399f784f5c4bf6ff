// Stand-in for the Weibo Android SDK v3 (com.sina.weibo.sdk.api.share.SendMessageToWeiboResponse; not
// served by Maven Central): the answer to a share.
package com.sina.weibo.sdk.api.share;

public class SendMessageToWeiboResponse extends BaseResponse {
}
