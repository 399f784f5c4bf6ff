/*
 * Side step in the contact-matching chain, called through doOnNext with the matched users before
 * delivery moves to the main thread. It makes the presenter record the contact authorization and
 * set the preference flag.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import com.vallevo.livestreaming.model.legacy.user.User;

import java.util.List;

import rx.functions.Action1;

final class UploadContactAuthAction implements Action1 {
    private final ContactNewFriendPresenter presenter;

    private UploadContactAuthAction(ContactNewFriendPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContactNewFriendPresenter presenter) {
        return new UploadContactAuthAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.markContactsAuthorized((List<User>)obj);
    }
}
