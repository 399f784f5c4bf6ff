// Stand-in for the Xiaomi market self-update SDK (com.xiaomi.market.sdk.XiaomiUpdateListener, not served
// by Maven Central): told the outcome of an update check (0 update available, 1 no update, 2 no Wi-Fi,
// 3 no network, 4 failed, 5 local app info failed).
package com.xiaomi.market.sdk;

public interface XiaomiUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
