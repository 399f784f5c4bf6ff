/*
 * Action1 that ends the contact-matching chain of uploadContacts. The matched user list arrives on
 * the main thread and goes to showUploadResult, which shows it and stops the progress state.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import com.vallevo.livestreaming.model.legacy.user.User;

import java.util.List;

import rx.functions.Action1;

final class ShowFriendListAction implements Action1 {
    private final ContactNewFriendPresenter presenter;

    private ShowFriendListAction(ContactNewFriendPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContactNewFriendPresenter presenter) {
        return new ShowFriendListAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.showUploadResult((List<User>)obj);
    }
}
