// Stand-in for the Umeng feedback SDK (com.umeng.fb.push.FeedbackPush, not served by Maven Central).
// Push is plain here: no push service is contacted. It keeps the state the feedback screen sets (the open
// conversation, whether the screen is showing, the callbacks); no developer reply arrives by push.
package com.umeng.fb.push;

import android.content.Context;

public class FeedbackPush implements IFeedbackPush {

    private static FeedbackPush sInstance;

    public String conversation_id;
    public boolean fbFragmentTag;
    private IFeedbackPushCallbacks mCallbacks;

    private FeedbackPush(Context context) {
    }

    public static synchronized FeedbackPush getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FeedbackPush(context);
        }
        return sInstance;
    }

    @Override
    public void clearPushInfo() {
        // no push notification is ever posted, so there is nothing to clear
    }

    @Override
    public void setConversationId(String conversationId) {
        conversation_id = conversationId;
    }

    @Override
    public void setFBPushCallbacks(IFeedbackPushCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    public void setFbFragmentTag(boolean showing) {
        fbFragmentTag = showing;
    }
}
