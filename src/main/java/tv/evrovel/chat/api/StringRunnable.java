/*
 * Emits one database page of messages and then completes the emitter. The page comes from the
 * conversation with the captured name, starting at the captured tag. The captured int sets the
 * page size.
 */
package tv.evrovel.chat.api;

import com.hyphenate.chat.EMClient;

/**
 * Lambda that passes the captured emitter and values to the provider.
 */
final class StringRunnable implements EasemobIMProvider.ThrowingAction {

    private final rx.Emitter subscriber;
    private final String name;
    private final String tag;
    private final int position;

    private StringRunnable(rx.Emitter subscriber, String name, String tag, int position) {
        this.subscriber = subscriber;
        this.name = name;
        this.tag = tag;
        this.position = position;
    }

    public static EasemobIMProvider.ThrowingAction create(rx.Emitter subscriber, String name, String tag, int position) {
        return new StringRunnable(subscriber, name, tag, position);
    }

    @Override
    public void run() throws Exception {
        // If getConversation returns null, this throws NullPointerException before onNext, so run
        // neither feeds nor completes the emitter.
        subscriber.onNext(EMClient.getInstance().chatManager().getConversation(name).loadMoreMsgFromDB(tag, position));
        subscriber.onCompleted();
    }
}
