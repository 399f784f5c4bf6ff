/*
 * Func0 that marks the message with the captured id as listened, saves it through the chat
 * manager, and returns a one-item Observable of updateMessage's result.
 */
package tv.evrovel.chat.api;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import rx.functions.Func0;

/**
 * Lambda that looks up a value for the captured name through the provider.
 */
final class NamedLookupCallable implements Func0 {

    private final String name;

    private NamedLookupCallable(String name) {
        this.name = name;
    }

    public static Func0 create(String name) {
        return new NamedLookupCallable(name);
    }

    @Override
    public Object call() {
        EMMessage message = EMClient.getInstance().chatManager().getMessage(name);
        // If getMessage returns null, this line throws NullPointerException.
        message.setListened(true);
        return rx.Observable.just(EMClient.getInstance().chatManager().updateMessage(message));
    }
}
