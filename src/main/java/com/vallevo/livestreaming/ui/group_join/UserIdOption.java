/*
 * Scan result carrying a user id. handle opens that profile through ScanResultDialogs and ignores
 * showDialog.
 */
package com.vallevo.livestreaming.ui.group_join;

class UserIdOption extends ScanResultAction {
    private final long userId;

    UserIdOption(long userId) {
        this.userId = userId;
    }

    @Override
    void handle(ScanResultDialogs scanResultDialogs, boolean showDialog) {
        scanResultDialogs.openProfile(userId);
    }
}
