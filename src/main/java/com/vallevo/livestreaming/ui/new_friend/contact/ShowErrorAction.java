/*
 * Error handler for sendFriendRequest. It casts the Throwable from the zipped chain and passes it
 * to handleError, which picks either the limit-exceeded view or the generic failure view.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import rx.functions.Action1;

final class ShowErrorAction implements Action1 {
    private final ContactNewFriendPresenter presenter;

    private ShowErrorAction(ContactNewFriendPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContactNewFriendPresenter presenter) {
        return new ShowErrorAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.handleError((Throwable)obj);
    }
}
