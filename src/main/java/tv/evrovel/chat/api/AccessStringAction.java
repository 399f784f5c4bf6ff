/*
 * Emits a conversation's messages to the rx Emitter passed to call. The conversation for the
 * captured id comes from the Easemob chat manager and is marked read. One list is then emitted and
 * the emitter completes. A missing conversation completes with no item.
 */
package tv.evrovel.chat.api;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.List;

import rx.functions.Action1;

/**
 * Lambda that passes the captured name and the emitter to the provider.
 */
final class AccessStringAction implements Action1 {

    private final String name;

    private AccessStringAction(String name) {
        this.name = name;
    }

    public static Action1 create(String name) {
        return new AccessStringAction(name);
    }

    @Override
    public void call(Object o) {
        rx.Emitter emitter = (rx.Emitter) o;
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(name);
        if (conversation == null) {
            emitter.onCompleted();
        } else {
            conversation.markAllMessagesAsRead();
            List<EMMessage> allMessages = conversation.getAllMessages();
            // For example, with 5 cached messages, 5 < 20, so a database page of 20 is emitted
            // instead of the 5. With 20 or more, the cached list is emitted as is.
            if (allMessages.size() < 20) {
                emitter.onNext(conversation.loadMoreMsgFromDB("", 20));
            } else {
                emitter.onNext(allMessages);
            }
            emitter.onCompleted();
        }
    }
}
