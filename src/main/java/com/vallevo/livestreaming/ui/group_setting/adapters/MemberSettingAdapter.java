/*
 * Delegation adapter for the group settings grid. The item list holds real members followed by
 * optional add and remove placeholders, and the registered delegates pick a layout for each item
 * by checking its identity against those placeholders. setMembers replaces everything,
 * placeholders included, so addPlaceholders has to be called after it; each call appends the
 * placeholders again.
 */
package com.vallevo.livestreaming.ui.group_setting.adapters;

import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

public class MemberSettingAdapter extends com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter<List<UserInfoModel>> {

    /**
     * These are two distinct instances from newFakeUser, and only their identity matters, so they
     * must never be passed in as real members.
     */
    static final UserInfoModel addPlaceholder = UserRepo.newFakeUser();
    static final UserInfoModel removePlaceholder = UserRepo.newFakeUser();


    public MemberSettingAdapter(GroupMemberInSettingMemberDelegate.MemberListener memberListener, OperationDelegate.OperationListener operationListener, long ownerUid) {
        delegatesManager.addDelegate(new GroupMemberInSettingMemberDelegate(memberListener, ownerUid));
        delegatesManager.addDelegate(new OperationDelegate(operationListener));

        // 数据源
        List<UserInfoModel> users = new ArrayList<>();
        setItems(users);
    }

    public void setMembers(List<UserInfoModel> members) {
        items.clear();
        items.addAll(members);
        notifyDataSetChanged();
    }

    public void addPlaceholders(boolean removeable) {
        items.add(addPlaceholder);
        if(removeable) {
            items.add(removePlaceholder);
        }
        notifyDataSetChanged();
    }
}
