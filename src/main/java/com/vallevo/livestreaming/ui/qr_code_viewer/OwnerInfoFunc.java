package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.support.v4.k.l_2;

/**
 * Next step in the chain: resolves the group's owner for the file-and-group pair it receives.
 */
final class OwnerInfoFunc
        implements rx.d.p {
    private final GroupQrCodePresenter presenter;

    private OwnerInfoFunc(GroupQrCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.d.p create(
            GroupQrCodePresenter presenter
    ) {
        return new OwnerInfoFunc(presenter);
    }

    @Override
    public Object call(Object pair) {
        return presenter.fetchOwner((l_2) pair);
    }
}
