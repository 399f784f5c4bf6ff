/*
 * Shows a user's QR poster in the adhere style. bindData gives the YLPosterAdhere view the user's
 * id, name, QR code image and an empty template, then sets the avatar as its background. Long
 * presses on the poster go to the listener passed to the constructor.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import android.net.Uri;
import android.view.View;

import butterknife.BindView;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.group_poster.PosterTemplate;

import tv.evrovel.android.ylposter.YLPosterAdhere;

public class AdhereHolder extends PosterHolder {

    @BindView(R.id.mPoster)
    YLPosterAdhere mPoster;

    public AdhereHolder(View itemView, View.OnLongClickListener l) {
        super(itemView);
        // mPoster must already be bound when super returns; if it were still null, this call would
        // throw a NullPointerException.
        mPoster.setOnLongClickListener(l);
    }

    public void bindData(UserInfoModel user, Uri avatarUri, Uri qrCodeUri) {
        // The poster URI is the avatar, not the QR code, so hasPosterUri is true only when an
        // avatar was given.
        this.posterUri = avatarUri;
        mPoster.setup(user.yolo_id(), user.username(), qrCodeUri, PosterTemplate.EMPTY);
        mPoster.setBackgroundImage(avatarUri);
    }

    @Override
    public View getPosterView() {
        return mPoster;
    }

}
