/*
 * Final subscriber action of loadUserCard: casts each emitted (file, user info) Pair and passes it
 * to presenter.showQrWithUser, which updates the view only while one is attached.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.support.v4.util.Pair;

final class ShowResultConsumer implements rx.functions.Action1 {
    private final GroupQrCodePresenter presenter;

    private ShowResultConsumer(GroupQrCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(GroupQrCodePresenter presenter) {
        return new ShowResultConsumer(presenter);
    }

    @Override
    public void call(Object pair) {
        presenter.showQrWithUser((Pair) pair);
    }
}
