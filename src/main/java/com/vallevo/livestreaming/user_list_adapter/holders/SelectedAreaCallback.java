/*
 * Callback given to the picked-friends adapter. When it emits a user model, the holder deselects
 * that user in the main selectable adapter and refreshes its own views.
 */
package com.vallevo.livestreaming.user_list_adapter.holders;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.user_list_adapter.adapters.UserListSelectableAdapter;

import rx.functions.Action1;

@SuppressWarnings("WeakerAccess")
final class SelectedAreaCallback implements Action1 {
    private final SelectedAreaHolder holder;
    private final UserListSelectableAdapter adapter;

    private SelectedAreaCallback(SelectedAreaHolder holder, UserListSelectableAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public static Action1 create(SelectedAreaHolder holder, UserListSelectableAdapter adapter) {
        return new SelectedAreaCallback(holder, adapter);
    }

    @Override
    public void call(Object userInfoModel) {
        // Deselection goes through the holder, not straight to the adapter. That way the hint, the
        // clear button and the count listener are updated as well.
        holder.deselectUser(adapter, (UserInfoModel) userInfoModel);
    }
}
