package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.support.v4.k.l_2;

/**
 * Final subscriber in the chain. It hands the file-and-user pair to the presenter for display.
 */
final class ShowResultConsumer implements rx.d.c_2 {
    private final GroupQrCodePresenter presenter;

    private ShowResultConsumer(GroupQrCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.d.c_2 create(GroupQrCodePresenter presenter) {
        return new ShowResultConsumer(presenter);
    }

    @Override
    public void call(Object pair) {
        presenter.showQrWithUser((l_2) pair);
    }
}
