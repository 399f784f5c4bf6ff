/*
 * Forwards a ViewStub's inflate event, with the stub and the newly inflated view, to
 * GroupQrCodeFragment.onPosterInflated.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.view.View;
import android.view.ViewStub;

final class GroupQrCodeInflateListener implements ViewStub.OnInflateListener {
    private final GroupQrCodeFragment fragment;

    private GroupQrCodeInflateListener(GroupQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static ViewStub.OnInflateListener create(GroupQrCodeFragment fragment) {
        return new GroupQrCodeInflateListener(fragment);
    }

    @Override
    public void onInflate(ViewStub stub, View view) {
        // Runs when the stub inflates; the fragment receives the new view to work with.
        fragment.onPosterInflated(stub, view);
    }
}
