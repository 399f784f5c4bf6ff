/*
 * Presenter contract whose single call asks for the friend list.
 */
package com.vallevo.livestreaming.ui.search.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface SearchFriendPresenter extends MvpPresenter<SearchFriendView> {

  void loadFriends();
}
