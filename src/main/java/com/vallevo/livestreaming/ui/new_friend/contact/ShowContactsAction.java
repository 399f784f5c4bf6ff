/*
 * Action1 that receives the cached friend list from the first uploadContacts chain on the main
 * thread and passes it, cast to List<User>, to the presenter's showContacts.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import com.vallevo.livestreaming.model.legacy.user.User;

import java.util.List;

import rx.functions.Action1;

final class ShowContactsAction implements Action1 {
    private final ContactNewFriendPresenter presenter;

    private ShowContactsAction(ContactNewFriendPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContactNewFriendPresenter presenter) {
        return new ShowContactsAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.showContacts((List<User>)obj);
    }
}
