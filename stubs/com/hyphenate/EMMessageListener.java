/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.EMMessageListener): told by
 * EMChatManager when messages arrive from the IM server.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    /** Chat messages (text, image, voice) that arrived; they are already stored in their conversations. */
    void onMessageReceived(List<EMMessage> messages);

    /** Command messages that arrived; they are not stored. */
    void onCmdMessageReceived(List<EMMessage> messages);
}
