package com.vallevo.livestreaming.ui.search.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.user_info.types.Friend;

import java.util.List;

/**
 * Local friend search: receives the friend list to filter on.
 */
public interface SearchFriendView extends MvpView {

  /**
   * Gets the full list each time; filtering works on it locally.
   */
  void showFriends(List<Friend> friends);
}
