// Stand-in for the Umeng feedback SDK (com.umeng.fb.push, not served by Maven Central): the feedback
// push interface and its callback (obfuscated in the app's build as com.umeng.fb.push.c / c.a).
package com.umeng.fb.push;

public interface IFeedbackPush {

    interface IFeedbackPushCallbacks {
        void onAddPushDevReply();
    }

    void clearPushInfo();

    void setConversationId(String conversationId);

    void setFBPushCallbacks(IFeedbackPushCallbacks callbacks);

    void setFbFragmentTag(boolean showing);
}
