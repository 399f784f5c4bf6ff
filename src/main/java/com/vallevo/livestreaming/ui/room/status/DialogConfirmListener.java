/*
 * Turns a dialog button press into a call on RoomStatusViewManager. create captures the manager, a
 * VerifyMessageDialog and a NullableLong. onClick forwards those three, plus the clicked dialog
 * and its DialogAction, to onFriendRequestConfirmed. The private constructor leaves create as the
 * only way to build one.
 */
package com.vallevo.livestreaming.ui.room.status;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.vallevo.livestreaming.ui.dialog.VerifyMessageDialog;
import com.vallevo.livestreaming.ui.events.NullableLong;

final class DialogConfirmListener implements MaterialDialog.SingleButtonCallback {
    private final RoomStatusViewManager manager;
    private final VerifyMessageDialog verifyMessageDialog;
    private final NullableLong nullableLong;

    private DialogConfirmListener(RoomStatusViewManager manager, VerifyMessageDialog verifyMessageDialog, NullableLong nullableLong) {
        this.manager = manager;
        this.verifyMessageDialog = verifyMessageDialog;
        this.nullableLong = nullableLong;
    }

    public static MaterialDialog.SingleButtonCallback create(RoomStatusViewManager manager, VerifyMessageDialog verifyMessageDialog, NullableLong nullableLong) {
        return new DialogConfirmListener(manager, verifyMessageDialog, nullableLong);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        // The action is passed on without filtering, so every button wired to this callback
        // reaches onFriendRequestConfirmed.
        this.manager.onFriendRequestConfirmed(this.verifyMessageDialog, this.nullableLong, dialog, action);
    }
}
