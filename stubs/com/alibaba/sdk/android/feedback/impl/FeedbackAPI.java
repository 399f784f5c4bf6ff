// Stand-in for the Alibaba Cloud feedback SDK (com.alibaba.sdk.android.feedback.impl.FeedbackAPI, not
// served by Maven Central). Kept local: the extra app info is held in memory and no network is used.
// The real SDK opens its web feedback page from the Application given to its init(), which this app never
// calls, so openFeedbackActivity() has no screen to open and only records the request.
package com.alibaba.sdk.android.feedback.impl;

import org.json.JSONObject;

public class FeedbackAPI {

    private static JSONObject sAppExtInfo;
    private static int sOpenRequests;

    private FeedbackAPI() {
    }

    public static void setAppExtInfo(JSONObject extInfo) {
        sAppExtInfo = extInfo;
    }

    public static void openFeedbackActivity() {
        sOpenRequests++;
    }
}
