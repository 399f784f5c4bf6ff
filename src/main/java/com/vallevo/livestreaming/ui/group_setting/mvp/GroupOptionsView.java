/*
 * View side of the group options screen, showing the group and each toggle as a checked flag plus
 * whether the control is enabled.
 */
package com.vallevo.livestreaming.ui.group_setting.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.group_info.Group;

public interface GroupOptionsView extends MvpView {
    void showGroup(Group group);

    void showMuteState(boolean checked, boolean enabled);

    void showNicknameState(boolean checked, boolean enabled);

    void showPinState(boolean checked, boolean enabled);
}
