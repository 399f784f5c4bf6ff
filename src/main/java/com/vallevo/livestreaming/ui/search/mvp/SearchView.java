/*
 * Screen contract the search presenter drives: show one or many users, toggle a progress
 * indicator, and show empty or no-result states.
 */
package com.vallevo.livestreaming.ui.search.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.List;

public interface SearchView extends MvpView {

  void showUser(UserInfoModel user);

  void showUsers(List<UserInfoModel> users);


  void showProgress();

  void hideProgress();

  void showEmptyView();

  void showNoResult();

}
