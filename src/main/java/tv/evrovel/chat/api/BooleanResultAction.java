/*
 * Routes a BooleanResult that arrives as an rx Action1 argument to the owning
 * BooleanResultHandler, together with the ChatListener captured at creation, so the handler
 * receives both.
 */
package tv.evrovel.chat.api;

import com.vallevo.livestreaming.model.BooleanResult;

import rx.functions.Action1;
import tv.evrovel.im.core.ChatListener;

/**
 * Lambda that hands a {@link BooleanResult} to the owner together with the captured request.
 */
final class BooleanResultAction implements Action1 {

    private final BooleanResultHandler owner;
    private final ChatListener request;

    private BooleanResultAction(BooleanResultHandler owner, ChatListener request) {
        this.owner = owner;
        this.request = request;
    }

    public static Action1 create(BooleanResultHandler owner, ChatListener request) {
        return new BooleanResultAction(owner, request);
    }

    @Override
    public void call(Object o) {
        // An argument that isn't a BooleanResult throws ClassCastException here.
        owner.onResult(request, (BooleanResult) o);
    }
}
