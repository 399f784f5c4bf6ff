// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent, not served by Maven Central).
// Analytics is plain here: events are accepted and nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
