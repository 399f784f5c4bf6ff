/*
 * Presenter contract for one group's options: leaving it and toggling do-not-disturb, pinning and
 * nickname display, each addressed by group id.
 */
package com.vallevo.livestreaming.ui.group_setting.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GroupOptionsPresenter extends MvpPresenter<GroupOptionsView> {
    void leaveGroup(long groupId);

    void setDoNotDisturb(long groupId, boolean enabled);

    void setPinned(long groupId, boolean pinned);

    void setShowNickname(long groupId, boolean show);
}
