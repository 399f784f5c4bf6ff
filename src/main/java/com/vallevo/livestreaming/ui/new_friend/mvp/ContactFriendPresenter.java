/*
 * Presenter contract for the contact screen: upload contacts, load suggestions, and send a friend
 * request with a message.
 */
package com.vallevo.livestreaming.ui.new_friend.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ContactFriendPresenter extends MvpPresenter<ContactFriendView> {
    void uploadContacts();

    void loadFriendSuggestions();

    void sendFriendRequest(long uid, String message);
}
