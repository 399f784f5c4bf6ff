/*
 * Action1 subscriber for loadFriendSuggestions. It casts the emitted Boolean, which says whether
 * the cached friend list is empty, and passes it to onPermissionChecked on the main thread.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import rx.functions.Action1;

final class PermissionCheckedAction implements Action1 {
    private final ContactNewFriendPresenter presenter;

    private PermissionCheckedAction(ContactNewFriendPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContactNewFriendPresenter presenter) {
        return new PermissionCheckedAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.onPermissionChecked((Boolean)obj);
    }
}
