/*
 * Shows a group's default QR poster. bindData passes the group name, the parsed avatar URL and the
 * QR code image to the YLDefaultPoster view. Long presses go to the listener given at
 * construction.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer.holder;

import android.net.Uri;
import android.view.View;

import butterknife.BindView;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.model.group_info.Group;

import tv.evrovel.android.ylposter.YLDefaultPoster;

public class DefaultHolder extends PosterHolder {

    @BindView(R.id.mPoster)
    YLDefaultPoster mPoster;

    public DefaultHolder(View itemView, View.OnLongClickListener l) {
        super(itemView);
        mPoster.setOnLongClickListener(l);
    }

    public void bindData(Group group, Uri qrCodeUri) {
        // Unlike the user posters, the poster URI here is the QR code image.
        this.posterUri = qrCodeUri;
        // Uri.parse throws on a null string, so the group needs a non-null avatar_url.
        mPoster.bind(group.name(), Uri.parse(group.avatar_url()), qrCodeUri);
    }

    @Override
    public View getPosterView() {
        return mPoster;
    }

}
