/*
 * flatMap step that takes the generated QR file and hands it to presenter.fetchGroup together with
 * the group id captured at creation. The returned Observable emits a (file, group) pair.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import java.io.File;

final class GroupFileFunc implements rx.functions.Func1 {
    private final GroupQrCodePresenter presenter;
    private final long groupId;

    private GroupFileFunc(GroupQrCodePresenter presenter, long groupId) {
        this.presenter = presenter;
        this.groupId = groupId;
    }

    public static rx.functions.Func1 create(
            GroupQrCodePresenter presenter, long groupId
    ) {
        return new GroupFileFunc(presenter, groupId);
    }

    @Override
    public Object call(Object file) {
        // The group id is the same for every file this instance receives.
        return presenter.fetchGroup(groupId, (File) file);
    }
}
