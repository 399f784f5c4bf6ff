/*
 * Search presenter contract: look up users by keyword and send a friend request with a memo.
 */
package com.vallevo.livestreaming.ui.search.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface SearchPresenter extends MvpPresenter<SearchView> {

  void searchUsers(String keyword);

  void requestFriend(long whosUid, String memo);

}
