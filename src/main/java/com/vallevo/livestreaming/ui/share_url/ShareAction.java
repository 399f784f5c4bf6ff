/*
 * Sends a ShareInfoLoader.ShareContent to one platform through ShareUtil.shareMedia when an Rx
 * stream emits it. The context and platform code are fixed at create(), and each emission becomes
 * a separate share reported to the app-wide share listener.
 */
package com.vallevo.livestreaming.ui.share_url;

import android.content.Context;

import com.vallevo.livestreaming.app.ValleVoApp;

import me.shaohui.shareutil.ShareUtil;
import rx.functions.Action1;

final class ShareAction implements Action1 {
    private final Context context;
    private final int platform;

    private ShareAction(Context context, int platform) {
        this.context = context;
        this.platform = platform;
    }

    public static Action1 create(Context context, int platform) {
        return new ShareAction(context, platform);
    }

    @Override
    public void call(Object shareContent) {
        // The raw Action1 accepts any Object; an emission that is not a ShareContent throws
        // ClassCastException here.
        ShareInfoLoader.ShareContent pair = (ShareInfoLoader.ShareContent) shareContent;
        ShareUtil.shareMedia(context, platform,
                pair.getTitle(), pair.getDescription(),
                pair.getUrl(), pair.getImageUrl(), ValleVoApp.getInstance().getShareListener());
    }
}
