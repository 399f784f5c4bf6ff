/*
 * View contract for search results that adds error, user-not-found and QR-code display to progress
 * handling.
 */
package com.vallevo.livestreaming.ui.new_friend.mvp;

import android.net.Uri;

import com.vallevo.common.base.ProgressView;

public interface SearchResultView extends ProgressView {
    void showError(int code, String errorMessage);

    void showUserNotFound();

    void showQrCode(Uri uri);
}
