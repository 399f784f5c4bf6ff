/*
 * Presenter contract that searches users by a query string and feeds a UserListView.
 */
package com.vallevo.livestreaming.ui.group_setting.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface UserSearchPresenter extends MvpPresenter<UserListView> {
    void searchUsers(String query);
}
