/*
 * View that displays a list of users, with progress display inherited from ProgressView.
 */
package com.vallevo.livestreaming.ui.group_setting.mvp;

import com.vallevo.common.base.ProgressView;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.List;

public interface UserListView extends ProgressView {
    void showUsers(List<UserInfoModel> list);
}
