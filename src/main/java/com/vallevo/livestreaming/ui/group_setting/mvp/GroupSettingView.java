/*
 * View callbacks for the group settings screen. The presenter reports group info with a count, the
 * group setting values, member lists with a count, three invite link strings, join mode and a pair
 * of switch flags, and wraps its work in showLoading and hideLoading.
 */
package com.vallevo.livestreaming.ui.group_setting.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.group_info.GroupSetting;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.List;

public interface GroupSettingView extends MvpView {
    void hideLoading();

    void showGroupInfo(Group group, int count);

    void showGroupSetting(GroupSetting groupSetting);

    void showInviteLink(String first, String second, String third);

    void showJoinMode(boolean enabled);

    void showLoading();

    void showMembers(List<UserInfoModel> list, int count);

    void showSwitches(boolean first, boolean second);

    void updateSwitches(boolean first, boolean second);
}
