/*
 * Shows a user's QR poster in the snow style. bindData gives the YLPosterSnow view the user's id,
 * name, QR code and an empty template, then sets the avatar as its background. Long presses go to
 * the given listener.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import android.net.Uri;
import android.view.View;

import butterknife.BindView;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.group_poster.PosterTemplate;

import tv.evrovel.android.ylposter.YLPosterSnow;

public class SnowHolder extends PosterHolder {

    @BindView(R.id.mPoster)
    YLPosterSnow mPoster;

    public SnowHolder(View itemView, View.OnLongClickListener l) {
        super(itemView);
        // Relies on mPoster being bound by the time super returns; otherwise this throws.
        mPoster.setOnLongClickListener(l);
    }

    public void bindData(UserInfoModel user, Uri avatarUri, Uri qrCodeUri) {
        // The avatar, not the QR code, is kept as the poster URI.
        this.posterUri = avatarUri;
        mPoster.setup(user.yolo_id(), user.username(), qrCodeUri, PosterTemplate.EMPTY);
        mPoster.setBackgroundImage(avatarUri);
    }

    @Override
    public View getPosterView() {
        return mPoster;
    }

}
