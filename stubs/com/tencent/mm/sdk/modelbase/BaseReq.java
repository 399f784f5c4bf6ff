// Stand-in for the WeChat open SDK (com.tencent.mm.sdk.modelbase.BaseReq, old libammsdk; not served by
// Maven Central): a request WeChat sends to the app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
    public String openId;
}
