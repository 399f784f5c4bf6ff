package com.vallevo.livestreaming.ui.search;

import com.vallevo.livestreaming.model.legacy.user.User;

/**
 * Callbacks for search events: closing, loading state, and actions on a chosen User.
 */
public interface SearchCallback {
  void onClose();
  void onUserSelected(User user);
  void onLoadingChanged(boolean isLoading);
  void onAddFriend(User user);
  void onViewProfile(User user);
}
