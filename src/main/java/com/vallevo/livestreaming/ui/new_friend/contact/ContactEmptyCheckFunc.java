/*
 * RxJava Func1 that forwards its Boolean input to the presenter's isContactsEmpty, so
 * loadFriendSuggestions can turn its trigger value into whether the cached friend list is empty.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import rx.functions.Func1;

final class ContactEmptyCheckFunc implements Func1 {
    private final ContactNewFriendPresenter presenter;

    private ContactEmptyCheckFunc(ContactNewFriendPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(ContactNewFriendPresenter presenter) {
        return new ContactEmptyCheckFunc(presenter);
    }

    @Override
    public Object call(Object obj) {
        return presenter.isContactsEmpty((Boolean)obj);
    }
}
