/*
 * RxJava map step that copies a user list without the signed-in user and sorts the copy with
 * UserSorter.sortFriends. A single stateless instance serves every call.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.UserSorter;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

final class FilterSelfFunc implements Func1 {
  private static final FilterSelfFunc INSTANCE = new FilterSelfFunc();

  private FilterSelfFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {  
    // Unchecked cast: the upstream must emit a List of UserInfoModel or a ClassCastException
    // follows, and the input list itself is never modified.
    List<UserInfoModel> friends = (List<UserInfoModel>) value;
    List<UserInfoModel> result = new ArrayList<>();
    for (UserInfoModel u : friends) {
      if (!ValleVoApp.isMyself(u.uid())) {
        result.add(u);
      }
    }
    UserSorter.sortFriends(result);
    return result;
  }
}
