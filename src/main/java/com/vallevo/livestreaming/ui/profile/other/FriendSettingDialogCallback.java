/*
 * Bridges a MaterialDialog button callback to FriendSettingFragment.onDeleteFriendConfirmed,
 * forwarding both the dialog and the pressed action.
 */
package com.vallevo.livestreaming.ui.profile.other;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class FriendSettingDialogCallback implements MaterialDialog.SingleButtonCallback {

    private final FriendSettingFragment fragment;

    private FriendSettingDialogCallback(FriendSettingFragment fragment) {
        this.fragment = fragment;
    }

    public static MaterialDialog.SingleButtonCallback create(FriendSettingFragment fragment) {
        return new FriendSettingDialogCallback(fragment);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        // The action is passed unfiltered, so the fragment has to tell buttons apart itself if
        // this callback is attached to more than one.
        fragment.onDeleteFriendConfirmed(dialog, action);
    }
}
