// Stand-in for the Umeng feedback SDK (com.umeng.fb, not served by Maven Central): told the outcome of
// Conversation.sync, with the user replies that were sent and the developer replies that arrived.
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

public interface SyncListener {

    void onReceiveDevReply(List<Reply> replies);

    void onSendUserReply(List<Reply> replies);
}
