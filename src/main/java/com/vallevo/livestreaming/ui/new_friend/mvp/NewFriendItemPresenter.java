/*
 * Presenter contract for friend records: reply to, reject or accept a single record, plus loading,
 * refreshing and clearing the list.
 */
package com.vallevo.livestreaming.ui.new_friend.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.model.user_info.types.NewFriendRecord;

public interface NewFriendItemPresenter extends MvpPresenter<NewFriendListView> {

    void replyToRequest(NewFriendRecord record, String message);

    void rejectRequest(NewFriendRecord record);

    void acceptRequest(NewFriendRecord record);

    void loadRecords();

    void refreshRecords();

    void clearRecords();
}
