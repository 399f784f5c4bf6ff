/*
 * Subscriber action for shareCard: casts each captured File and passes it to
 * presenter.showQrImage, which shows the file's path only if a view is attached.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import java.io.File;

final class GroupQrCodePresenterFileConsumer implements rx.functions.Action1 {
    private final GroupQrCodePresenter presenter;

    private GroupQrCodePresenterFileConsumer(GroupQrCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(GroupQrCodePresenter presenter) {
        return new GroupQrCodePresenterFileConsumer(presenter);
    }

    @Override
    public void call(Object file) {
        presenter.showQrImage((File) file);
    }
}
