/*
 * Adds showing a user's card image with that user's info, and showing a message, to the base view.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.mvp;

import android.net.Uri;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

public interface QrCodeView extends QrCodeBaseView {

    void showUserCard(Uri imageUri, UserInfoModel userInfoModel);

    void showMessage(String message);
}
