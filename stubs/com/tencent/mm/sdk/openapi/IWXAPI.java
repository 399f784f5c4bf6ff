// Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi.IWXAPI, old libammsdk; not served by
// Maven Central).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
