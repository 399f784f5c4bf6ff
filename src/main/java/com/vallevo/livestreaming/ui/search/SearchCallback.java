package com.vallevo.livestreaming.ui.search;

import com.vallevo.livestreaming.model.legacy.user.User;

/**
 * Callbacks for search events: closing, whether anything was found, and actions on a chosen User.
 */
public interface SearchCallback {
  void onClose();
  void onUserSelected(User user);
  void onFiltered(boolean hasResults);
  void onAddFriend(User user);
  void onViewProfile(User user);
}
