// Stand-in for the Alibaba Cloud feedback SDK (com.alibaba.sdk.android.feedback.impl.FeedbackAPI, not
// served by Maven Central). Kept local, no network: openFeedbackActivity() opens FeedbackActivity, a plain
// feedback screen that keeps each message with the extra app info set here. The real SDK takes its
// Application from init(), which this app never calls; the stand-in starts its screen from the process's
// application.
package com.alibaba.sdk.android.feedback.impl;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;

import org.json.JSONObject;

public class FeedbackAPI {

    private static JSONObject sAppExtInfo;

    private FeedbackAPI() {
    }

    public static void setAppExtInfo(JSONObject extInfo) {
        sAppExtInfo = extInfo;
    }

    static JSONObject getAppExtInfo() {
        return sAppExtInfo;
    }

    public static void openFeedbackActivity() {
        Application app = ActivityThread.currentApplication();
        if (app != null) {
            app.startActivity(new Intent(app, FeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
