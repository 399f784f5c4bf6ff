/*
 * View contract for the friend-record list: full replacement, appending, updating or inserting a
 * single record, removal by id, plus error, empty and loading states.
 */
package com.vallevo.livestreaming.ui.new_friend.mvp;

import com.vallevo.common.base.ProgressView;
import com.vallevo.livestreaming.model.user_info.types.NewFriendRecord;

import java.util.List;

public interface NewFriendListView extends ProgressView{

    void showRecords(List<NewFriendRecord> records);

    void appendRecords(List<NewFriendRecord> records);

    void updateRecord(NewFriendRecord newRecord);

    void addRecord(NewFriendRecord record);

    void removeRecord(long id);

    void showError();

    void showEmpty();

    void hideEmpty();

    void showLoading();

    void hideLoading();

}
