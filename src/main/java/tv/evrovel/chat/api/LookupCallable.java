/*
 * Defers EasemobIMProvider.clearConversationMessages for a captured conversation name and int,
 * returning that method's result when call runs; its exceptions propagate out of call, which
 * Observable.fromCallable reports as an error.
 */
package tv.evrovel.chat.api;

import java.util.concurrent.Callable;

/**
 * Lambda that clears the messages of a conversation when called.
 */
final class LookupCallable implements Callable<Object> {

    private final EasemobIMProvider service;
    private final String name;
    private final int position;

    private LookupCallable(EasemobIMProvider service, String name, int position) {
        this.service = service;
        this.name = name;
        this.position = position;
    }

    public static Callable<Object> create(EasemobIMProvider service, String name, int position) {
        return new LookupCallable(service, name, position);
    }

    @Override
    public Object call() throws Exception {
        return service.clearConversationMessages(name, position);
    }
}
