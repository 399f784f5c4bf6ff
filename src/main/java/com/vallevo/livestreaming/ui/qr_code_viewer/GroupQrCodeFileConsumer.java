/*
 * Rx subscriber action that delivers each produced File to GroupQrCodeFragment.showQrImage, along
 * with the position fixed at creation.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import java.io.File;

final class GroupQrCodeFileConsumer implements rx.functions.Action1 {
    private final GroupQrCodeFragment fragment;
    /**
     * Captured once, so every file this consumer receives is reported at the same position.
     */
    private final int position;

    private GroupQrCodeFileConsumer(GroupQrCodeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    public static rx.functions.Action1 create(GroupQrCodeFragment fragment, int position) {
        return new GroupQrCodeFileConsumer(fragment, position);
    }

    @Override
    public void call(Object file) {
        fragment.showQrImage(position, (File) file);
    }
}
