/*
 * Callback the view holders call with the bound message's uid when it is tapped.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

public interface ChatMessageListener {

    void onMessageClick(long userId);

}
