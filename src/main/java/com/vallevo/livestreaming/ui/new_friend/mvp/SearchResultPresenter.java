/*
 * Presenter contract for search results: update a user's friend status with extra data, and create
 * view holders for a parent and view type.
 */
package com.vallevo.livestreaming.ui.new_friend.mvp;

import android.view.ViewGroup;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface SearchResultPresenter extends MvpPresenter<SearchResultView> {

    void updateFriendStatus(long userId, int status, int appendData);
    void createViewHolder(ViewGroup parent, int viewType);
}
