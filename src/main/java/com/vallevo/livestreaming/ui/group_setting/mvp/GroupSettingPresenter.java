/*
 * Presenter contract for group administration: moderating members, inviting, searching, granting
 * admin, muting, transferring ownership and editing remarks. Members are addressed by numeric id,
 * except in inviteMember, which takes a string id.
 */
package com.vallevo.livestreaming.ui.group_setting.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GroupSettingPresenter extends MvpPresenter<GroupSettingView> {
    void blockMember(long id);

    void inviteMember(String id);

    void kickMember(long id);

    void removeMember(long id);

    void searchMember(String keyword);

    void setAdmin(long id, boolean admin);

    void setMuted(long id, boolean muted);

    void transferOwner(long id);

    void updateMemberRemark(long id, String remark, boolean enabled);
}
