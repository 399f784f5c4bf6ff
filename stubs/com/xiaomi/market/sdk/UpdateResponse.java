// Stand-in for the Xiaomi market self-update SDK (com.xiaomi.market.sdk.UpdateResponse, not served by
// Maven Central): the description of an available update.
package com.xiaomi.market.sdk;

public class UpdateResponse {

    public String updateLog;
    public int versionCode;
    public String versionName;
}
